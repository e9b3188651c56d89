/*
 * Robolectric tests of the two hymn lists. Row 0 of MainActivity's categories opens the all-hymns
 * list, which has an EditText search over text, title and type. Other rows open ListadoHimnos for
 * one hymnbook, with a SearchView over its titles. tocarHimno and editar follow a tap, or a
 * long-press followed by edit, to the started intent and check its target. conexionesAbiertas
 * counts open connections to the hymn database file, to show that each search closes its own.
 */
package com.norsarel.himnariov2;

import static com.norsarel.himnariov2.Pantallas.abrir;
import static com.norsarel.himnariov2.Pantallas.filas;
import static com.norsarel.himnariov2.Pantallas.idle;
import static com.norsarel.himnariov2.Pantallas.iniciada;
import static com.norsarel.himnariov2.Pantallas.tocar;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDebug;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ListadosTest {

    private static final String FE = "Himno de Fe y Alabanza";

    /** Opens row fila of MainActivity's list and follows it. */
    private static Activity himnario(int fila) {
        return tocar(abrir(MainActivity.class), R.id.lvcategorias, fila);
    }

    private static Intent tocarHimno(Activity activity, int posicion) {
        ListView lista = activity.findViewById(R.id.lvhimnos);
        // Taps with a null view, using the same value for position and id.
        lista.performItemClick(null, posicion, posicion);
        Intent paso = iniciada(activity);
        assertEquals(VerHimno.class.getName(), paso.getComponent().getClassName());
        return paso;
    }

    private static Intent editar(Activity activity, int posicion) {
        ListView lista = activity.findViewById(R.id.lvhimnos);
        // A long-press, then the dialog's edit button, the same path the editor tests use.
        lista.getOnItemLongClickListener().onItemLongClick(lista, null, posicion, posicion);
        ShadowDialog.getLatestDialog().findViewById(R.id.btneditarlong).performClick();
        Intent paso = iniciada(activity);
        assertEquals(EditarHimno.class.getName(), paso.getComponent().getClassName());
        return paso;
    }

    private static void buscar(ListadoHimnos activity, String texto) {
        SearchView buscador = (SearchView) shadowOf(activity).getOptionsMenu()
                .findItem(R.id.action_search).getActionView();
        // The query is not submitted; the list filters on the text change, and the looper is
        // drained so the change takes effect.
        buscador.setQuery(texto, false);
        idle();
    }

    /** How many connections to the hymn database are open now. */
    private static int conexionesAbiertas() {
        int abiertas = 0;
        // SQLiteDebug reports every open connection in the process; only names ending in the hymn
        // file are counted.
        for (SQLiteDebug.DbStats base : SQLiteDebug.getDatabaseInfo().dbStats) {
            if (base.dbName.endsWith("Himnario0004.db")) {
                abiertas++;
            }
        }
        return abiertas;
    }

    @Test
    public void unHimnarioListaSusHimnosYAbreOEditaElTocado() {
        Activity himnario = himnario(1);
        assertEquals(FE, ((TextView) himnario.findViewById(R.id.tvtitulobaner)).getText().toString());
        // One hymnbook's rows put the tone (and a mark when there is a url) before the title. The
        // third hymn has neither, so its row starts with a space.
        assertEquals(Arrays.asList("🎧 Sol CUANDO DESPIERTA EL DÍA", "Re FIRME EN TU PROMESA", " CAMINO DE ESPERANZA"),
                filas(himnario.findViewById(R.id.lvhimnos)));

        Intent ver = tocarHimno(himnario, 0);
        assertEquals(1, ver.getIntExtra("id", 0));
        assertEquals(FE, ver.getStringExtra("categoria"));
        assertEquals("https://example.com/himnos/1.html", ver.getStringExtra("url"));
        // A plain list tap passes an empty indcate, unlike the favourites list.
        assertEquals("", ver.getStringExtra("indcate"));

        assertEquals(2, editar(himnario, 1).getIntExtra("id", 0));
    }

    @Test
    public void laBusquedaDelHimnarioFiltraTitulosSoloDeSuTipo() {
        ListadoHimnos himnario = (ListadoHimnos) himnario(1);
        ListView lista = himnario.findViewById(R.id.lvhimnos);

        // "de" is also in titles of other hymnbooks (MI CANTO DE HOY, DANZA DE VICTORIA...)
        buscar(himnario, "de");
        // Only this hymnbook's two titles containing "de" remain. Positions now refer to the
        // filtered list, so position 1 opens and edits hymn 3, not 2.
        assertEquals(Arrays.asList("🎧 Sol CUANDO DESPIERTA EL DÍA", " CAMINO DE ESPERANZA"), filas(lista));
        assertEquals(3, tocarHimno(himnario, 1).getIntExtra("id", 0));
        assertEquals(3, editar(himnario, 1).getIntExtra("id", 0));

        buscar(himnario, "");
        // An empty query brings back all three rows.
        assertEquals(3, filas(lista).size());
    }

    @Test
    public void todosListaLosHimnosYAbreOEditaElTocado() {
        Activity todos = himnario(0);
        ListView lista = todos.findViewById(R.id.lvhimnos);
        // All-hymns rows are the title, three spaces, the tone, then the type on a second line.
        // The last of the 22 rows has an empty tone.
        assertEquals(22, filas(lista).size());
        assertEquals("CUANDO DESPIERTA EL DÍA   Sol\n" + FE, filas(lista).get(0));
        assertEquals("FELIZ DÍA, HERMANO   \nCumpleaños", filas(lista).get(21));

        Intent ver = tocarHimno(todos, 5);
        // In the unfiltered list, position 5 is hymn 6 and position 7 is hymn 8, one below the
        // number.
        assertEquals(6, ver.getIntExtra("id", 0));
        assertEquals("Lluvias de Bendición", ver.getStringExtra("categoria"));
        assertEquals("https://example.com/himnos/6.html", ver.getStringExtra("url"));
        assertEquals("", ver.getStringExtra("indcate"));

        assertEquals(8, editar(todos, 7).getIntExtra("id", 0));
    }

    @Test
    public void todosBuscaEnLetraTituloYTipoYLimpiar() {
        Activity todos = himnario(0);
        ListView lista = todos.findViewById(R.id.lvhimnos);
        EditText buscador = todos.findViewById(R.id.editTextBH);

        // "sandalias" matches only a hymn's text, "invitaci" a partial title, and "Cumpleaños" a
        // type, covering all three searched fields.
        buscador.setText("sandalias");
        assertEquals(Arrays.asList("IRÉ DONDE ME ENVÍES   Mi\nCoro Misionero"), filas(lista));
        assertEquals(17, tocarHimno(todos, 0).getIntExtra("id", 0));

        buscador.setText("invitaci");
        assertEquals(Arrays.asList("LA INVITACIÓN   Do\nCoro Evangelistico"), filas(lista));

        buscador.setText("Cumpleaños");
        assertEquals(Arrays.asList("UN AÑO MÁS DE VIDA   Re\nCumpleaños", "FELIZ DÍA, HERMANO   \nCumpleaños"), filas(lista));
        // Within the two Cumpleaños rows, position 1 edits hymn 22.
        assertEquals(22, editar(todos, 1).getIntExtra("id", 0));

        // btnlimpiar empties the field, and the empty text restores the full list.
        todos.findViewById(R.id.btnlimpiar).performClick();
        assertEquals("", buscador.getText().toString());
        assertEquals(22, filas(lista).size());
    }

    @Test
    public void cadaLetraBuscadaCierraSuConexion() {
        Activity todos = himnario(0);
        // The baseline is taken after the screen opens. Only connections left open by the searches
        // would change the count, and each successive letter starts a new search.
        int abiertas = conexionesAbiertas();
        EditText buscador = todos.findViewById(R.id.editTextBH);
        buscador.setText("s");
        buscador.setText("sa");
        assertEquals(abiertas, conexionesAbiertas());

        ListadoHimnos himnario = (ListadoHimnos) himnario(1);
        abiertas = conexionesAbiertas();
        buscar(himnario, "d");
        buscar(himnario, "de");
        assertEquals(abiertas, conexionesAbiertas());
    }
}
