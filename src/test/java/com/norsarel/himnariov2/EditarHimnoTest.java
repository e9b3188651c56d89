/*
 * Robolectric tests of the hymn editor. EditarHimno is reached from the all-hymns list's
 * long-press dialog, from VerHimno's menu, or directly with an id. guardar fills the title and
 * text and saves, and each test then checks the toast, the stored row read back through guardado,
 * and whether the editor finished.
 */
package com.norsarel.himnariov2;

import static com.norsarel.himnariov2.Pantallas.abrir;
import static com.norsarel.himnariov2.Pantallas.app;
import static com.norsarel.himnariov2.Pantallas.menu;
import static com.norsarel.himnariov2.Pantallas.siguiente;
import static com.norsarel.himnariov2.Pantallas.texto;
import static com.norsarel.himnariov2.Pantallas.tocar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.widget.ListView;
import android.widget.TextView;

import com.norsarel.himnariov2.BDSQLITE.MyDatabaseAssets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditarHimnoTest {

    /** Types the title and text and taps btneditar. */
    private static void guardar(Activity editar, String titulo, String himno) {
        ((TextView) editar.findViewById(R.id.tvtitulo)).setText(titulo);
        ((TextView) editar.findViewById(R.id.tvhimno)).setText(himno);
        // The fields are set before the click so the save reads them. Each call overwrites both
        // fields, which lets the empty-title and empty-text cases be tried one after the other on
        // the same screen.
        editar.findViewById(R.id.btneditar).performClick();
    }

    /** titulo and himno of the hymn numero in the hymn DB. */
    private static String guardado(int numero) {
        // Each call opens its own readable connection. The number is bound as a string argument,
        // so 3 becomes "3".
        Cursor fila = new MyDatabaseAssets(app()).getReadableDatabase()
                .rawQuery("SELECT titulo, himno FROM himnos WHERE numero = ?", new String[]{"" + numero});
        // Precondition: a row for numero exists. With none, moveToFirst returns false and the
        // getString reads fail, so callers pass only stored numbers such as 3 and 10.
        fila.moveToFirst();
        // Title and text are joined with "|" so one assertEquals checks both, for example "CAMINO
        // DE LA ESPERANZA|Nueva letra\ndel himno".
        String himno = fila.getString(0) + "|" + fila.getString(1);
        fila.close();
        return himno;
    }

    @Test
    public void editarDesdeLaListaGuardaTituloEnMayusculasYLetra() {
        // Row 0 of lvcategorias opens the all-hymns list. There, position 2 holds hymn number 3,
        // as the "HIMNO 3" label below confirms.
        Activity todos = tocar(abrir(MainActivity.class), R.id.lvcategorias, 0);
        ListView lista = todos.findViewById(R.id.lvhimnos);
        // The long-click listener is called directly with a null view, and position and id are
        // both 2.
        lista.getOnItemLongClickListener().onItemLongClick(lista, null, 2, 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.btneditarlong).performClick();
        Activity editar = siguiente(todos);

        assertEquals("CAMINO DE ESPERANZA", texto(editar, R.id.tvtitulo));
        assertTrue(texto(editar, R.id.tvhimno).startsWith("Por la senda que has trazado\n"));
        assertEquals("HIMNO 3", texto(editar, R.id.txttipo));

        // The title is typed in lower case so the next two asserts show that the save upper-cases
        // it, both in the toast and in the stored row.
        guardar(editar, "camino de la esperanza", "Nueva letra\ndel himno");
        assertEquals("Se guardaron los cambios para CAMINO DE LA ESPERANZA", ShadowToast.getTextOfLatestToast());
        assertEquals("CAMINO DE LA ESPERANZA|Nueva letra\ndel himno", guardado(3));
        // Only a successful save finishes the editor; the rejected saves in the next test leave it
        // open.
        assertTrue(editar.isFinishing());
    }

    @Test
    public void tituloOLetraVaciosSeRechazan() {
        // VerHimno gets the same extras a list tap passes: hymn 10, category "Adoración", and
        // empty url and indcate.
        Intent paso = new Intent(app(), VerHimno.class).putExtra("id", 10).putExtra("categoria", "Adoración")
                .putExtra("url", "").putExtra("indcate", "");
        VerHimno ver = abrir(VerHimno.class, paso);
        menu(ver, R.id.menu_editar);
        // Choosing edit finishes VerHimno as well as starting EditarHimno.
        assertTrue(ver.isFinishing());
        Activity editar = siguiente(ver);
        String antes = guardado(10);
        // The editor opens filled with the title and text of the stored row for the id.
        assertEquals(antes, texto(editar, R.id.tvtitulo) + "|" + texto(editar, R.id.tvhimno));

        guardar(editar, "", "Letra");
        assertEquals("Por favor, escribir el titulo", ShadowToast.getTextOfLatestToast());
        guardar(editar, "Titulo", "");
        assertEquals("Por favor, escribir el Himno", ShadowToast.getTextOfLatestToast());
        // Neither rejected save changed the row.
        assertEquals(antes, guardado(10));
        assertFalse(editar.isFinishing());
    }

    @Test
    public void sinFilaParaElNumeroNoSePudoEditar() {
        // No hymn has number 99. Saving reports failure, keeps the typed title in the field and
        // leaves the screen open.
        EditarHimno editar = abrir(EditarHimno.class, new Intent(app(), EditarHimno.class).putExtra("id", 99));
        guardar(editar, "Titulo", "Letra");
        assertEquals("No se pudo editar", ShadowToast.getTextOfLatestToast());
        assertEquals("Titulo", texto(editar, R.id.tvtitulo));
        assertFalse(editar.isFinishing());
    }
}
