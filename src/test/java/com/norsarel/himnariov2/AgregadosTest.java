/*
 * Robolectric tests of the added-hymns screens: the ListaAgregados list with its category spinner,
 * search and "mis himnos" filter, AgregarHimno with its checks, and DetalleHimno with favourites,
 * edit, delete, share and text settings. Hymns are written straight into Himnario/Himnos in the
 * shape AgregarHimno uses and read back with single-value listeners. The screens are reached and
 * driven through the Pantallas helpers. Rows are found by their position in the on-screen list,
 * which orders hymns by title, so several tests pick row 0 or 1 from that order.
 */
package com.norsarel.himnariov2;

import static com.norsarel.himnariov2.Pantallas.abrir;
import static com.norsarel.himnariov2.Pantallas.crear;
import static com.norsarel.himnariov2.Pantallas.desdeInicio;
import static com.norsarel.himnariov2.Pantallas.firebaseNuevo;
import static com.norsarel.himnariov2.Pantallas.idle;
import static com.norsarel.himnariov2.Pantallas.iniciada;
import static com.norsarel.himnariov2.Pantallas.menu;
import static com.norsarel.himnariov2.Pantallas.siguiente;
import static com.norsarel.himnariov2.Pantallas.texto;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.*;
import com.norsarel.himnariov2.BDSQLITE.AdminSQLiteOpenHelperFavoritos;
import com.norsarel.himnariov2.BDSQLITE.varsf;
import com.norsarel.himnariov2.model.Himnos;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class AgregadosTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test; assertions that find Himnario/Himnos empty, or that take its
        // first child as the only hymn, rely on what this call sets up.
        firebaseNuevo();
    }

    private static DatabaseReference himnos() {
        // Same path the app reads, so hymns uploaded here appear in ListaAgregados.
        return FirebaseDatabase.getInstance().getReference("Himnario/Himnos");
    }

    /** A hymn stored as AgregarHimno stores it; gives its key. */
    private static String subir(String titulo, String letra, String autor, String categoria, String uid) {
        // push() makes a fresh child key on the client, and that key is also stored inside the
        // hymn as its own id.
        DatabaseReference ref = himnos().push();
        // This Himnos is the model class, not the database row; every hymn made here carries "Ana"
        // as the uploader name, which the detail test reads back.
        ref.setValue(new Himnos(ref.getKey(), uid, titulo, letra, autor, categoria, "Ana", "1/1/2024 "));
        return ref.getKey();
    }

    /**
     * Returns at once, so it gives a snapshot only if onDataChange ran during
     * addListenerForSingleValueEvent; if the read is cancelled or arrives later, the result is
     * null.
     */
    private static DataSnapshot leer(DatabaseReference ref) {
        final DataSnapshot[] leido = new DataSnapshot[1];
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                leido[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        return leido[0];
    }

    private static List<String> campos(DataSnapshot himno, String... campos) {
        List<String> valores = new ArrayList<>();
        for (String campo : campos) {
            // One value per requested child, in the order asked, with null where the child is
            // missing.
            valores.add(himno.child(campo).getValue(String.class));
        }
        return valores;
    }

    /** Signs up "Ana" through RegisterActivity; gives the new uid. */
    private static String registrar() {
        RegisterActivity r = abrir(RegisterActivity.class);
        crear(r, "ana@correo.com", "secreta");
        iniciada(r);
        // The uid is read after the sign-up, so it is the one RegisterActivity created.
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    private static ListaAgregados lista() {
        // Opened from the home button, so the list gets the same extras MainActivity sends.
        return (ListaAgregados) desdeInicio(R.id.btnagregados);
    }

    private static ViewGroup filasRv(Activity lista) {
        // Rows are the children of post_rv's first child; titulos and detalle depend on that
        // nesting.
        return (ViewGroup) ((ViewGroup) lista.findViewById(R.id.post_rv)).getChildAt(0);
    }

    private static List<String> titulos(Activity lista) {
        List<String> titulos = new ArrayList<>();
        // Titles come in on-screen order, and tests compare them as exact lists.
        for (int i = 0; i < filasRv(lista).getChildCount(); i++) {
            titulos.add(((TextView) filasRv(lista).getChildAt(i).findViewById(R.id.tvtitulo)).getText().toString());
        }
        return titulos;
    }

    private static DetalleHimno detalle(Activity lista, int fila) {
        filasRv(lista).getChildAt(fila).performClick();
        // The click starts DetalleHimno from the list, and the cast takes the screen that
        // siguiente returns as that detail screen.
        return (DetalleHimno) siguiente(lista);
    }

    private static void elegir(Activity activity, int spinner, int posicion) {
        ((Spinner) activity.findViewById(spinner)).setSelection(posicion);
        // Spinner selections reach their listener through the main looper, so idle runs it before
        // the caller asserts.
        idle();
    }

    private static void aceptar() {
        // Confirms the most recent dialog, the one opened by the click just before.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The favourites table as "idfa titulo tipo" rows. */
    private static List<String> favoritos() {
        List<String> filas = new ArrayList<>();
        // Opens the app's own favourites database by the same name and version; try-with-resources
        // closes the cursor and the helper. A row reads like "4120 ALELUYA Alabanza".
        try (AdminSQLiteOpenHelperFavoritos admin = new AdminSQLiteOpenHelperFavoritos(Pantallas.app(), varsf.bd, null, varsf.version);
             Cursor c = admin.getReadableDatabase().rawQuery("select idfa, titulo, tipo from favoritos", null)) {
            while (c.moveToNext()) {
                filas.add(c.getInt(0) + " " + c.getString(1) + " " + c.getString(2));
            }
        }
        return filas;
    }

    @Test
    public void listaPorTituloFiltraPorCategoriaYElMenuAbreAgregarHimno() {
        subir("SANTO", "santo", "Luis", "Adoración", "u1");
        subir("ALELUYA", "aleluya", "Eva", "Alabanza", "u2");
        subir("GLORIA", "gloria", "Eva", "Especiales", "u1");
        ListaAgregados lista = lista();
        // The hymns were uploaded as SANTO, ALELUYA and GLORIA, but the list shows them by title.
        assertEquals(asList("ALELUYA", "GLORIA", "SANTO"), titulos(lista));
        // Position 3 keeps only the Alabanza hymn; position 1 brings back all three.
        elegir(lista, R.id.categorias_spinner, 3);
        assertEquals(asList("ALELUYA"), titulos(lista));
        elegir(lista, R.id.categorias_spinner, 1);
        assertEquals(3, titulos(lista).size());

        // In this list the action_delete item opens AgregarHimno.
        menu(lista, R.id.action_delete);
        assertEquals(AgregarHimno.class.getName(), iniciada(lista).getComponent().getClassName());
    }

    @Test
    public void buscaEnTituloLetraYAutorConQuinceResultadosComoMucho() {
        subir("LUZ DEL MUNDO", "vive", "Eva", "Alabanza", "u1");
        subir("SANTO", "Tu luz me guía", "Eva", "Adoración", "u1");
        subir("GLORIA", "gloria", "Luz Marina", "Especiales", "u1");
        subir("ALELUYA", "aleluya", "Eva", "Alabanza", "u1");
        // Sixteen more hymns that all match "canto", one more than the limit checked below.
        for (int i = 0; i < 16; i++) {
            subir("CORO " + i, "Canto nuevo", "Eva", "Especiales", "u2");
        }
        ListaAgregados lista = lista();
        SearchView buscador = (SearchView) shadowOf(lista).getOptionsMenu().findItem(R.id.action_search).getActionView();

        // "luz" matches a title, a line of lyrics and an author regardless of case, and does not
        // match ALELUYA; the order is not fixed, so the check uses a set.
        buscador.setQuery("luz", false);
        idle();
        assertEquals(3, titulos(lista).size());
        assertEquals(new HashSet<>(asList("LUZ DEL MUNDO", "SANTO", "GLORIA")), new HashSet<>(titulos(lista)));
        buscador.setQuery("canto", false);
        idle();
        // All sixteen CORO hymns match, but at most fifteen rows are shown.
        assertEquals(15, titulos(lista).size());
    }

    @Test
    public void misHimnosMuestraSoloLosDelUsuario() {
        // Creating the account also signs it in, so the uid on the next line is this user's.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ana@correo.com", "secreta");
        subir("SANTO", "santo", "Luis", "Adoración", FirebaseAuth.getInstance().getCurrentUser().getUid());
        subir("ALELUYA", "aleluya", "Eva", "Alabanza", "otro");
        ListaAgregados lista = lista();
        // With a signed-in user, the button keeps only hymns whose uid matches, so only SANTO
        // stays.
        lista.findViewById(R.id.txtmishimnos).performClick();
        idle();
        assertEquals(asList("SANTO"), titulos(lista));

        // a later change to the user's record leaves the list that was chosen afterwards
        lista.findViewById(R.id.txtmishimnos).performClick();
        elegir(lista, R.id.categorias_spinner, 1);
        FirebaseDatabase.getInstance().getReference("Himnario/Usuarios")
                .child(FirebaseAuth.getInstance().getCurrentUser().getUid()).child("nombre").setValue("Ana");
        idle();
        // Both hymns, in title order, as spinner position 1 gave them.
        assertEquals(asList("ALELUYA", "SANTO"), titulos(lista));
    }

    @Test
    public void agregaUnHimnoConElUsuarioYLoMuestraEnSusHimnos() {
        // A session is needed; without one, AgregarHimno sends the user to LoginActivity.
        String uid = registrar();
        ListaAgregados lista = lista();
        menu(lista, R.id.action_delete);
        AgregarHimno agregar = (AgregarHimno) siguiente(lista);

        ((EditText) agregar.findViewById(R.id.ettitulo)).setText("NUEVO");
        // Spinner position 2 is saved as the category "Alabanza".
        elegir(agregar, R.id.spinner, 2);
        ((EditText) agregar.findViewById(R.id.ethimno)).setText("letra nueva");
        agregar.findViewById(R.id.btnguardar).performClick();

        // This is the only hymn under the path, so the first child is the new one.
        DataSnapshot himno = leer(himnos()).getChildren().iterator().next();
        // "Ana" is the name registrar signed up with, carried into quien_lo_sube.
        assertEquals(asList("NUEVO", "Alabanza", "letra nueva", uid, "Ana"),
                campos(himno, "titulo", "categoria", "himno", "idusuario", "quien_lo_sube"));
        Intent despues = iniciada(agregar);
        assertEquals("guardado", despues.getStringExtra("data"));
        assertEquals(uid, despues.getStringExtra("idusuario"));
        // The intent AgregarHimno started, carrying "guardado" and the uid, opens a list holding
        // only this user's hymn.
        assertEquals(asList("NUEVO"), titulos(abrir(ListaAgregados.class, despues)));
    }

    @Test
    public void agregarPideTituloCategoriaYLetra() {
        registrar();
        AgregarHimno agregar = abrir(AgregarHimno.class);
        EditText titulo = agregar.findViewById(R.id.ettitulo);
        View guardar = agregar.findViewById(R.id.btnguardar);

        // Each click reports only the first missing piece: title, then category, then lyrics.
        guardar.performClick();
        assertEquals("Por favor ingrese el título", String.valueOf(titulo.getError()));
        titulo.setText("NUEVO");
        guardar.performClick();
        assertEquals("Falta elegir la categoria", ShadowToast.getTextOfLatestToast());
        // Position 0 counts as no category; position 1 is accepted.
        elegir(agregar, R.id.spinner, 1);
        guardar.performClick();
        assertEquals("Escribe el himno", String.valueOf(((EditText) agregar.findViewById(R.id.ethimno)).getError()));

        // The failed attempts wrote nothing and started no screen.
        assertNull(leer(himnos()).getValue(Object.class));
        assertNull(iniciada(agregar));
    }

    @Test
    public void sinSesionAgregarHimnoLlevaAIniciarSesion() {
        ListaAgregados lista = lista();
        menu(lista, R.id.action_delete);
        Activity agregar = siguiente(lista);
        assertEquals(LoginActivity.class.getName(), iniciada(agregar).getComponent().getClassName());
        // AgregarHimno finishes itself right after starting the login, so Back does not return to
        // it.
        assertTrue(agregar.isFinishing());
    }

    @Test
    public void elDetalleMuestraElHimnoYLoPoneYQuitaDeFavoritos() {
        subir("ALELUYA", "aleluya al Rey", "Eva", "Alabanza", "u2");
        DetalleHimno detalle = detalle(lista(), 0);
        // Author and uploader are separate: "Eva" was given as author, and "Ana" is what subir
        // stores as uploader.
        assertEquals(asList("ALELUYA", "aleluya al Rey", "Eva", "Ana"), asList(texto(detalle, R.id.tvtitulo),
                texto(detalle, R.id.tvhimno), texto(detalle, R.id.tvautor), texto(detalle, R.id.tvquienlosube)));

        View favorito = detalle.findViewById(R.id.btn_2_favoritos);
        favorito.performClick();
        assertEquals("Favorito Guardado", ShadowToast.getTextOfLatestToast());
        // One row with idfa 4120, holding the hymn's category as tipo.
        assertEquals(asList("4120 ALELUYA Alabanza"), favoritos());
        // A second click on a saved favourite asks for confirmation before removing it.
        favorito.performClick();
        aceptar();
        assertEquals("Favorito eliminado", ShadowToast.getTextOfLatestToast());
        assertEquals(asList(), favoritos());
    }

    @Test
    public void soloElAutorEditaYEliminaSuHimnoEnFirebase() {
        String uid = registrar();
        // ALELUYA sorts before SANTO, so row 0 is the other user's hymn and row 1 is this user's.
        String ajeno = subir("ALELUYA", "aleluya", "Eva", "Alabanza", "otro");
        String propio = subir("SANTO", "santo", "Luis", "Adoración", uid);
        ListaAgregados lista = lista();
        DetalleHimno otro = detalle(lista, 0);
        // Edit and delete are hidden on a hymn whose uid differs from the signed-in user's.
        assertEquals(View.GONE, otro.findViewById(R.id.btn_3_editar).getVisibility());
        assertEquals(View.GONE, otro.findViewById(R.id.btn_4_eliminar).getVisibility());

        DetalleHimno suyo = detalle(lista, 1);
        assertEquals(View.VISIBLE, suyo.findViewById(R.id.btn_4_eliminar).getVisibility());
        // The edit fields appear on the detail screen itself, which is where they are looked up.
        suyo.findViewById(R.id.btn_3_editar).performClick();
        ((EditText) suyo.findViewById(R.id.ettitulo)).setText("SANTO SANTO");
        ((EditText) suyo.findViewById(R.id.ethimno)).setText("santo, santo");
        elegir(suyo, R.id.spinner, 2);
        suyo.findViewById(R.id.btneditar).performClick();
        DataSnapshot himno = leer(himnos().child(propio));
        assertEquals(asList("SANTO SANTO", "santo, santo", "Alabanza"), campos(himno, "titulo", "himno", "categoria"));
        // Saving an edit starts the next screen with "guardado", as adding does.
        assertEquals("guardado", iniciada(suyo).getStringExtra("data"));

        detalle(lista, 1).findViewById(R.id.btn_4_eliminar).performClick();
        aceptar();
        assertEquals("Se ha eliminado el himno", ShadowToast.getTextOfLatestToast());
        assertNull(leer(himnos().child(propio)).getValue(Object.class));
        // Deleting removes only this user's hymn; the other one is untouched.
        assertEquals(asList("ALELUYA"), campos(leer(himnos().child(ajeno)), "titulo"));
    }

    @Test
    public void compartirDesdeElDetalleEnviaTituloYLetra() {
        subir("ALELUYA", "aleluya al Rey", "Eva", "Alabanza", "u2");
        DetalleHimno detalle = detalle(lista(), 0);
        detalle.findViewById(R.id.btn_5_compartir).performClick();
        // Sharing wraps an ACTION_SEND intent in a chooser.
        Intent chooser = iniciada(detalle);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent envio = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, envio.getAction());
        // The text starts with the title, a blank line and the lyrics; startsWith allows anything
        // after that.
        assertTrue(envio.getStringExtra(Intent.EXTRA_TEXT).startsWith("ALELUYA\n\naleluya al Rey"));
    }

    @Test
    public void elDetalleAplicaElTamanoYLaLetraElegidosAlVolver() {
        subir("ALELUYA", "aleluya", "Eva", "Alabanza", "u2");
        ListaAgregados lista = lista();
        filasRv(lista).getChildAt(0).performClick();
        // Built by hand from the intent the click started, so the test can pause and resume it
        // around the settings screen.
        ActivityController<DetalleHimno> controlador = Robolectric.buildActivity(DetalleHimno.class, iniciada(lista)).setup();
        DetalleHimno detalle = controlador.get();
        detalle.findViewById(R.id.btn_configuraciones).performClick();
        // Pausing and later resuming mimics leaving for settings and coming back; the new size and
        // font show up only after resume.
        controlador.pause();
        Activity ajustes = siguiente(detalle);
        // Radio index 6 gives 28sp for the title and 26sp for the lyrics, as checked below.
        ajustes.findViewById(R.id.btntamanotexto).performClick();
        ((RadioGroup) ShadowDialog.getLatestDialog().findViewById(R.id.radioGroupTamanoTexto)).getChildAt(6).performClick();
        // Index 3 is the "Merienda One" option.
        ajustes.findViewById(R.id.btntipofuente).performClick();
        ((RadioGroup) ShadowDialog.getLatestDialog().findViewById(R.id.radioGroupTipoTexto)).getChildAt(3).performClick();
        controlador.resume();
        idle();

        TextView letra = detalle.findViewById(R.id.tvhimno);
        // getTextSize reports pixels, so the sp values are scaled by scaledDensity for the
        // comparison.
        float sp = detalle.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(28 * sp, ((TextView) detalle.findViewById(R.id.tvtitulo)).getTextSize(), 0.01f);
        assertEquals(26 * sp, letra.getTextSize(), 0.01f);
        assertEquals("fonts/MeriendaOne.ttf", shadowOf(letra.getTypeface()).getFontDescription().getFamilyName());
    }
}
