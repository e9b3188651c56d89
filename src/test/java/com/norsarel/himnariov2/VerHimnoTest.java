/*
 * Robolectric tests drive the hymn viewer the way a user would: they open it from the lists or
 * from an intent built off a database row, then page through hymns, toggle favorites, pick a note,
 * share, listen, and set text size and typeface. The helpers hide the repeated steps. ver builds
 * the launch intent from the row, pasar clicks and checks the title, compartido pulls the shared
 * text, and consulta reads rows back. Persistence is checked by querying the databases again
 * through new helper instances rather than through the activity. That means each expected row or
 * empty string reflects what the viewer wrote to disk.
 */
package com.norsarel.himnariov2;

import static com.norsarel.himnariov2.Pantallas.abrir;
import static com.norsarel.himnariov2.Pantallas.app;
import static com.norsarel.himnariov2.Pantallas.desdeInicio;
import static com.norsarel.himnariov2.Pantallas.idle;
import static com.norsarel.himnariov2.Pantallas.iniciada;
import static com.norsarel.himnariov2.Pantallas.menu;
import static com.norsarel.himnariov2.Pantallas.siguiente;
import static com.norsarel.himnariov2.Pantallas.sinConexion;
import static com.norsarel.himnariov2.Pantallas.texto;
import static com.norsarel.himnariov2.Pantallas.tocar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.norsarel.himnariov2.BDSQLITE.AdminSQLiteOpenHelperFavoritos;
import com.norsarel.himnariov2.BDSQLITE.MyDatabaseAssets;
import com.norsarel.himnariov2.BDSQLITE.varsf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VerHimnoTest {

    private static final String FAVORITOS = "SELECT numero || '|' || titulo || '|' || tipo || '|' || nota || '|' || url FROM favoritos";

    /** VerHimno as the lists open it: id is the numero, or the idfa when indcate is "Favoritos". */
    private static VerHimno ver(int id, String indcate) {
        // Any non-empty indcate selects the favorites table, so "Favoritos" is not compared
        // literally here.
        boolean fav = !indcate.isEmpty();
        // In favorites the id is matched against idfa, and in himnos against numero. It is bound
        // as a string parameter.
        Cursor fila = (fav ? favoritos() : new MyDatabaseAssets(app())).getReadableDatabase().rawQuery("SELECT tipo, url FROM "
                + (fav ? "favoritos WHERE idfa" : "himnos WHERE numero") + " = ?", new String[]{"" + id});
        // The result of moveToFirst is not checked, so an id with no row makes the getString calls
        // throw instead of opening the screen.
        fila.moveToFirst();
        Intent paso = new Intent(app(), VerHimno.class).putExtra("id", id).putExtra("categoria", fila.getString(0));
        // Only a hymn intent carries url. A favorites intent carries just id, categoria and
        // indcate.
        if (!fav) {
            paso.putExtra("url", fila.getString(1));
        }
        fila.close();
        return abrir(VerHimno.class, paso.putExtra("indcate", indcate));
    }

    private static SQLiteOpenHelper favoritos() {
        // Uses the app's own database name and version constants, so the test reads the same
        // favorites file the activity writes.
        return new AdminSQLiteOpenHelperFavoritos(app(), varsf.bd, null, varsf.version);
    }

    /** The first column of the rows found, joined by ";". */
    private static String consulta(SQLiteOpenHelper bd, String sql, String... valores) {
        Cursor fila = bd.getReadableDatabase().rawQuery(sql, valores);
        StringBuilder filas = new StringBuilder();
        while (fila.moveToNext()) {
            // The separator goes before every row but the first, and no rows give "", which the
            // tests use to assert that nothing is stored. A NULL column would be appended as the
            // text "null".
            filas.append(filas.length() > 0 ? ";" : "").append(fila.getString(0));
        }
        fila.close();
        return filas.toString();
    }

    private static void pasar(Activity activity, int boton, String titulo) {
        activity.findViewById(boton).performClick();
        assertEquals(titulo, texto(activity, R.id.tvtitulo));
    }

    private static String compartido(Activity activity) {
        menu(activity, R.id.menu_compartir);
        // Sharing must start a chooser whose EXTRA_INTENT is an ACTION_SEND. Its EXTRA_TEXT is
        // what gets returned.
        Intent chooser = iniciada(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent envio = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, envio.getAction());
        return envio.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void muestraElHimnoTocadoYPasaAlSiguienteYAnterior() {
        // Taps position 1 in both lists, the second category and then its second hymn. The result
        // must be a VerHimno showing hymn 2.
        VerHimno ver = (VerHimno) tocar(tocar(abrir(MainActivity.class), R.id.lvcategorias, 1), R.id.lvhimnos, 1);

        assertEquals("FIRME EN TU PROMESA", texto(ver, R.id.tvtitulo));
        assertTrue(texto(ver, R.id.tvhimno).startsWith("Firme estoy en tu promesa,"));
        assertEquals("Re", texto(ver, R.id.tvnota));
        assertEquals("Himno de Fe y Alabanza", texto(ver, R.id.tvtitulobaner));
        // The toolbar subtitle carries the hymn number, so it tracks paging separately from the
        // title.
        assertEquals("HIMNO 2", ver.toolbar.getSubtitle().toString());

        pasar(ver, R.id.imgbtnsig, "CAMINO DE ESPERANZA");
        assertEquals("HIMNO 3", ver.toolbar.getSubtitle().toString());
        pasar(ver, R.id.imgbtnatras, "FIRME EN TU PROMESA");

        // Full screen hides the toolbar. The first back press only restores it, and the activity
        // finishes on the second.
        ver.findViewById(R.id.btnfullscreen).performClick();
        assertEquals(View.GONE, ver.toolbar.getVisibility());
        ver.onBackPressed();
        assertEquals(View.VISIBLE, ver.toolbar.getVisibility());
        assertFalse(ver.isFinishing());
        ver.onBackPressed();
        assertTrue(ver.isFinishing());
    }

    @Test
    public void antesDelPrimeroSeQuedaEnElUno() {
        // At hymn 1, going back keeps the same title and subtitle instead of moving below 1. Going
        // forward still reaches hymn 2.
        VerHimno ver = ver(1, "");
        pasar(ver, R.id.imgbtnatras, "CUANDO DESPIERTA EL DÍA");
        assertEquals("HIMNO 1", ver.toolbar.getSubtitle().toString());
        pasar(ver, R.id.imgbtnsig, "FIRME EN TU PROMESA");
    }

    @Test
    public void enFavoritosPasaYCompartePorIdfa() {
        // Favorites are added for hymns 5 and 9. The asserts then expect idfa 1 to show hymn 5 and
        // the next favorite to be hymn 9.
        menu(ver(5, ""), R.id.menu_favoritos);
        menu(ver(9, ""), R.id.menu_favoritos);

        VerHimno ver = ver(1, "Favoritos");
        assertEquals("A TI ELEVO MI CANCIÓN", texto(ver, R.id.tvtitulo));
        pasar(ver, R.id.imgbtnsig, "SEMILLA DE FE");
        // The shared text must follow the favorite shown after paging, not the one the screen was
        // opened with.
        assertTrue(compartido(ver).startsWith("SEMILLA DE FE\n\nPequeña es la semilla"));
        pasar(ver, R.id.imgbtnatras, "A TI ELEVO MI CANCIÓN");
        // Going back from the first favorite stays on it, and going forward from there still
        // reaches the second.
        pasar(ver, R.id.imgbtnatras, "A TI ELEVO MI CANCIÓN");
        pasar(ver, R.id.imgbtnsig, "SEMILLA DE FE");
    }

    @Test
    public void laNotaElegidaSeGuardaYMuestraPeroElegirLaNotaSeRechaza() {
        VerHimno ver = ver(3, "");
        // Clicking the note button with no note chosen shows a toast and leaves hymn 3's nota as
        // the empty string.
        menu(ver, R.id.menu_nota);
        Dialog dialogo = ShadowDialog.getLatestDialog();
        dialogo.findViewById(R.id.btnnotas).performClick();
        assertEquals("Por favor, Elegir la nota", ShadowToast.getTextOfLatestToast());
        String nota = "SELECT nota FROM himnos WHERE numero = ?";
        assertEquals("", consulta(new MyDatabaseAssets(app()), nota, "3"));

        Spinner notas = dialogo.findViewById(R.id.spnotas);
        // Spinner position 5 is expected to be "Mi". It must appear both on screen and in hymn 3's
        // stored row.
        notas.setSelection(5);
        idle();
        dialogo.findViewById(R.id.btnnotas).performClick();
        assertEquals("Haz agregado la nota musical", ShadowToast.getTextOfLatestToast());
        assertEquals("Mi", texto(ver, R.id.tvnota));
        assertEquals("Mi", consulta(new MyDatabaseAssets(app()), nota, "3"));
    }

    @Test
    public void favoritoSeAgregaUnaVezYSeQuitaConElDialogo() {
        VerHimno ver = ver(12, "");
        menu(ver, R.id.menu_favoritos);
        assertEquals("Se ha guardado en favoritos", ShadowToast.getTextOfLatestToast());
        // Adding a favorite copies numero, title, category, note and url of hymn 12 into a single
        // row.
        String fila = "12|ALEGRES CANTAREMOS|Alabanza|Sol|https://example.com/himnos/12.html";
        assertEquals(fila, consulta(favoritos(), FAVORITOS));

        // A second tap on the favorite item must not insert a duplicate. It offers a "Quitar de
        // Favoritos" dialog, and its positive button deletes the row.
        menu(ver, R.id.menu_favoritos);
        assertEquals(fila, consulta(favoritos(), FAVORITOS));
        AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Quitar de Favoritos", dialogo.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialogo.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Favorito eliminado", ShadowToast.getTextOfLatestToast());
        assertEquals("", consulta(favoritos(), FAVORITOS));
    }

    @Test
    public void desdeFavoritosLaNotaEditarYQuitarSonDelHimnoMostrado() {
        menu(ver(4, ""), R.id.menu_favoritos);
        menu(ver(12, ""), R.id.menu_favoritos);
        menu(ver(1, ""), R.id.menu_favoritos);
        // Position 1 of the favorites list is the second one added, hymn 12. The note, edit and
        // remove actions that follow must all target numero 12.
        VerHimno ver = (VerHimno) tocar(desdeInicio(R.id.btnfavoritos), R.id.lvhimnos, 1);
        assertEquals("ALEGRES CANTAREMOS", texto(ver, R.id.tvtitulo));

        menu(ver, R.id.menu_nota);
        Dialog dialogo = ShadowDialog.getLatestDialog();
        ((Spinner) dialogo.findViewById(R.id.spnotas)).setSelection(5);
        idle();
        dialogo.findViewById(R.id.btnnotas).performClick();
        assertEquals("Mi", consulta(new MyDatabaseAssets(app()), "SELECT nota FROM himnos WHERE numero = ?", "12"));

        menu(ver, R.id.menu_editar);
        // The editor is launched with the hymn's numero as id, not the list position or the idfa.
        assertEquals(12, iniciada(ver).getIntExtra("id", -1));

        menu(ver, R.id.menu_favoritos);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Only hymn 12's favorite is removed, leaving the rows for 4 and 1.
        assertEquals("4;1", consulta(favoritos(), "SELECT numero FROM favoritos"));
    }

    @Test
    public void compartirEnviaTituloYLetra() {
        String texto = compartido(ver(4, ""));
        // The shared text is the title, a blank line, then the full lyrics down to the last verse.
        assertTrue(texto.startsWith("MI CANTO DE HOY\n\nUn canto nuevo traigo hoy,\n"));
        assertTrue(texto.contains("te sepa siempre agradecer."));
    }

    @Test
    public void escucharAbreLaPaginaQueGiraYMuestraErrorSiFalla() {
        VerHimno ver = ver(6, "");
        menu(ver, R.id.menu_escuchar);
        // Listening to hymn 6, which has a url, opens VerHtml. It loads that url and shows the
        // hymn title in its banner.
        VerHtml html = (VerHtml) siguiente(ver);
        WebView web = html.findViewById(R.id.webview);
        assertEquals("https://example.com/himnos/6.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("LLUVIA EN EL DESIERTO", texto(html, R.id.tvtitulobaner));

        // The rotate button toggles between landscape and portrait on each click.
        html.findViewById(R.id.btnrotar).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, html.getRequestedOrientation());
        html.findViewById(R.id.btnrotar).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, html.getRequestedOrientation());

        // After a load error is reported to the page's WebViewClient, the bundled error.html asset
        // is loaded in place of the remote page.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "sin red", "https://example.com/himnos/6.html");
        assertEquals("file:///android_asset/error.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void escucharSinUrlOSinConexionNoAbrePagina() {
        // Hymn 7 gives no page to open. Listening shows a "Lo sentimos" dialog and starts nothing.
        VerHimno ver = ver(7, "");
        menu(ver, R.id.menu_escuchar);
        assertNull(iniciada(ver));
        assertEquals("Lo sentimos", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        // verificaConexion reads getAllNetworkInfo: every network there goes disconnected
        sinConexion();
        // With every network disconnected, even hymn 1 starts nothing. A custom toast appears
        // instead.
        ver = ver(1, "");
        menu(ver, R.id.menu_escuchar);
        assertNull(iniciada(ver));
        // The toast uses its own view. The message is the TextView at its first child.
        ViewGroup toast = (ViewGroup) ShadowToast.getLatestToast().getView();
        assertEquals("No hay conexión a internet", ((TextView) toast.getChildAt(0)).getText().toString());
    }

    @Test
    public void tamanoYLetraElegidosSeGuardanYLosAplicaElHimnoReabierto() {
        VerHimno ver = ver(1, "");
        menu(ver, R.id.menu_tamano);
        RadioGroup tamanos = ShadowDialog.getLatestDialog().findViewById(R.id.radioGroupTamanoTexto);
        // Radio button 8 stores a size of 30 in the preferences straight away, before any
        // reopening.
        tamanos.getChildAt(8).performClick();
        assertEquals(30, Configuraciones.mostrarPrefeTamano(app()));

        VerHimno reabierto = (VerHimno) siguiente(ver);
        assertEquals("CUANDO DESPIERTA EL DÍA", texto(reabierto, R.id.tvtitulo));
        float sp = reabierto.getResources().getDisplayMetrics().scaledDensity;
        // Sizes are read in pixels and divided by scaledDensity to get sp. The title is 32 sp, two
        // above the 30 sp chosen for the lyrics.
        assertEquals(32f, ((TextView) reabierto.findViewById(R.id.tvtitulo)).getTextSize() / sp, 0.01f);
        assertEquals(30f, ((TextView) reabierto.findViewById(R.id.tvhimno)).getTextSize() / sp, 0.01f);

        menu(reabierto, R.id.menu_tipo);
        RadioGroup tipos = ShadowDialog.getLatestDialog().findViewById(R.id.radioGroupTipoTexto);
        assertEquals("Merienda One", ((TextView) tipos.getChildAt(3)).getText().toString());
        // Radio button 3, labelled "Merienda One", stores 40 as the type preference. The reopened
        // hymn uses that family and keeps the 30 sp size.
        tipos.getChildAt(3).performClick();
        assertEquals(40, Configuraciones.mostrarPrefeTipo(app()));

        TextView himno = siguiente(reabierto).findViewById(R.id.tvhimno);
        assertTrue(shadowOf(himno.getTypeface()).getFontDescription().getFamilyName().contains("MeriendaOne"));
        assertEquals(30f, himno.getTextSize() / sp, 0.01f);
    }
}
