/*
 * Robolectric tests of the favourites list. Favourites come either from VerHimno's favourites menu
 * item or from four rows inserted straight into the favoritos table, and the list is always
 * reached through MainActivity's favourites button. The tests then filter by the category spinner,
 * sort, search and delete. Each constant is an adapter item's toString: the title, four spaces,
 * the tone, an extra mark when the row has a url, then the type on a second line. Deletions go
 * through an alert confirmed by aceptar, and cuantos counts the rows left in the table.
 */
package com.norsarel.himnariov2;

import static com.norsarel.himnariov2.Pantallas.abrir;
import static com.norsarel.himnariov2.Pantallas.app;
import static com.norsarel.himnariov2.Pantallas.desdeInicio;
import static com.norsarel.himnariov2.Pantallas.filas;
import static com.norsarel.himnariov2.Pantallas.idle;
import static com.norsarel.himnariov2.Pantallas.iniciada;
import static com.norsarel.himnariov2.Pantallas.menu;
import static com.norsarel.himnariov2.Pantallas.tocar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import com.norsarel.himnariov2.BDSQLITE.AdminSQLiteOpenHelperFavoritos;
import com.norsarel.himnariov2.BDSQLITE.varsf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ListadoFavoritosTest {

    /**
     * This row has an empty tone, so the title is followed only by the four spaces.
     */
    private static final String TRONO = "ANTE TU TRONO    \nAdoración";
    private static final String INVITACION = "LA INVITACIÓN    Mi\nCoro Evangelistico";
    /**
     * ALEGRES is the only row saved with a url, so it is the only one with the mark after the
     * tone.
     */
    private static final String ALEGRES = "ALEGRES CANTAREMOS    Do  \uD83C\uDFA7\nAlabanza";
    private static final String IRE = "IRÉ DONDE ME ENVÍES    Re\nCoro Misionero";

    @Test
    public void listaElFavoritoGuardadoYLoAbreEnModoFavoritos() {
        // Category row 1, hymn row 1 is FIRME EN TU PROMESA. Its favourites menu item stores it,
        // and it becomes the only favourite.
        menu(tocar(tocar(abrir(MainActivity.class), R.id.lvcategorias, 1), R.id.lvhimnos, 1), R.id.menu_favoritos);

        Activity favoritos = desdeInicio(R.id.btnfavoritos);
        ListView lista = favoritos.findViewById(R.id.lvhimnos);
        assertEquals(Collections.singletonList("FIRME EN TU PROMESA    Re\nHimno de Fe y Alabanza"), filas(lista));

        // Tapping the row starts VerHimno with the hymn number and indcate "Favoritos". Opening
        // that intent shows the stored title.
        lista.performItemClick(null, 0, 0);
        Intent ver = iniciada(favoritos);
        assertEquals(VerHimno.class.getName(), ver.getComponent().getClassName());
        assertEquals("Favoritos", ver.getStringExtra("indcate"));
        assertEquals(1, ver.getIntExtra("id", -1));
        Activity himno = abrir(VerHimno.class, ver);
        assertEquals("FIRME EN TU PROMESA", ((TextView) himno.findViewById(R.id.tvtitulo)).getText().toString());
    }

    @Test
    public void alabanzaAgrupaTresTiposYOtroHimnarioSoloElSuyo() {
        ListadoFavoritos pantalla = conFavoritos();
        Spinner spinner = pantalla.findViewById(R.id.splistcate);
        ListView lista = pantalla.findViewById(R.id.lvhimnos);

        // Spinner positions are used as they stand. Position 6 lists the three rows typed Coro
        // Evangelistico, Alabanza and Coro Misionero, in the order they were inserted. Position 5
        // lists only the Adoración row, and position 8 lists none.
        spinner.setSelection(6);
        // setSelection delivers its callback through the main looper, so the looper is drained
        // before the list is read.
        idle();
        assertEquals(Arrays.asList(INVITACION, ALEGRES, IRE), filas(lista));

        spinner.setSelection(5);
        idle();
        assertEquals(Collections.singletonList(TRONO), filas(lista));

        spinner.setSelection(8);
        idle();
        assertEquals(0, lista.getAdapter().getCount());
        // An empty result makes tvinfo visible.
        assertEquals(View.VISIBLE, pantalla.findViewById(R.id.tvinfo).getVisibility());
    }

    @Test
    public void ordenarMuestraTodosPorTitulo() {
        ListadoFavoritos pantalla = conFavoritos();
        ((Spinner) pantalla.findViewById(R.id.splistcate)).setSelection(5);
        // The spinner first narrows the list to one row. Pressing ordenar then lists all four
        // favourites by title, ignoring that selection.
        idle();
        pantalla.findViewById(R.id.btnordenar).performClick();
        assertEquals(Arrays.asList(ALEGRES, TRONO, IRE, INVITACION), filas(pantalla.findViewById(R.id.lvhimnos)));
    }

    @Test
    public void eliminaElFavoritoPulsadoYLuegoTodos() {
        ListadoFavoritos pantalla = conFavoritos();
        ((Spinner) pantalla.findViewById(R.id.splistcate)).setSelection(6);
        idle();
        ListView lista = pantalla.findViewById(R.id.lvhimnos);
        // Long-pressing position 1 of the filtered list picks ALEGRES; its delete button and then
        // the confirmation remove it.
        lista.getOnItemLongClickListener().onItemLongClick(lista, null, 1, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.btneliminarlong).performClick();
        aceptar();
        assertEquals("Eliminado con exito", ShadowToast.getTextOfLatestToast());
        // After a deletion the list shows every remaining favourite in insertion order, including
        // TRONO from outside the selected group.
        assertEquals(Arrays.asList(INVITACION, IRE, TRONO), filas(lista));
        assertEquals(3, cuantos());

        // Delete-all from the menu, once confirmed, empties the table and closes the screen.
        menu(pantalla, R.id.action_delete);
        aceptar();
        assertEquals(0, cuantos());
        assertTrue(pantalla.isFinishing());
    }

    @Test
    public void buscaEnTituloYLetraYAvisaCuandoNoHayNada() {
        ListadoFavoritos pantalla = conFavoritos();
        ListView lista = pantalla.findViewById(R.id.lvhimnos);
        SearchView buscador = (SearchView) shadowOf(pantalla).getOptionsMenu().findItem(R.id.action_search).getActionView();

        // setQuery with false does not submit, so filtering follows the text change. "trono"
        // matches a title, while "sembradores" matches only IRE's text, showing that both fields
        // are searched.
        buscador.setQuery("trono", false);
        assertEquals(Collections.singletonList(TRONO), filas(lista));
        buscador.setQuery("sembradores", false);
        assertEquals(Collections.singletonList(IRE), filas(lista));

        buscador.setQuery("xyz", false);
        assertEquals(0, lista.getAdapter().getCount());
        // A search with no match opens an alert titled "Estado de Búsqueda". Its negative button,
        // once the looper runs, brings back all four rows.
        ShadowAlertDialog aviso = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Estado de Búsqueda", aviso.getTitle().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(4, lista.getAdapter().getCount());
    }

    /** Four favourites written as VerHimno writes them, then the list opened from MainActivity. */
    private ListadoFavoritos conFavoritos() {
        // The numbers are inserted out of order (15, 12, 17, 10). The unsorted lists show
        // insertion order, so they differ from both number order and title order.
        favorito(15, "LA INVITACIÓN", "Ven, amigo", "Coro Evangelistico", "Mi", "");
        favorito(12, "ALEGRES CANTAREMOS", "Alegres cantaremos", "Alabanza", "Do", "https://example.com/himnos/12.html");
        favorito(17, "IRÉ DONDE ME ENVÍES", "Somos sembradores", "Coro Misionero", "Re", "");
        favorito(10, "ANTE TU TRONO", "Ante tu trono me inclino", "Adoración", "", "");
        return (ListadoFavoritos) desdeInicio(R.id.btnfavoritos);
    }

    private static void favorito(int numero, String titulo, String himno, String tipo, String nota, String url) {
        ContentValues fila = new ContentValues();
        fila.put("numero", numero);
        fila.put("titulo", titulo);
        fila.put("himno", himno);
        fila.put("fecha", "3/5/2024 ");
        fila.put("tipo", tipo);
        fila.put("nota", nota);
        fila.put("url", url);
        bd().insert("favoritos", null, fila);
    }

    private static SQLiteDatabase bd() {
        // Every call opens the favourites helper with the name and version from varsf. The rows it
        // writes are the ones the screen then lists.
        return new AdminSQLiteOpenHelperFavoritos(app(), varsf.bd, null, varsf.version).getWritableDatabase();
    }

    private static long cuantos() {
        // Counts all rows of favoritos, whatever their type.
        return DatabaseUtils.queryNumEntries(bd(), "favoritos");
    }

    private static void aceptar() {
        // Taps the latest alert's positive button, then drains the looper so the deletion and the
        // reload finish before the asserts.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }
}
