/*
 * Robolectric tests of the account screens: signing up on RegisterActivity, with its password
 * counter, show-password button, offline check and duplicate email, and signing in on
 * LoginActivity. Each test checks the FirebaseAuth current user, the uid saved under "idusuario"
 * in "myPreferences", and which screen, if any, opens next. Accounts that exist before a test are
 * made by cuentaSinSesion, which signs its user out so the screens start with no session.
 */
package com.norsarel.himnariov2;

import static com.norsarel.himnariov2.Pantallas.abrir;
import static com.norsarel.himnariov2.Pantallas.app;
import static com.norsarel.himnariov2.Pantallas.crear;
import static com.norsarel.himnariov2.Pantallas.desdeInicio;
import static com.norsarel.himnariov2.Pantallas.firebaseNuevo;
import static com.norsarel.himnariov2.Pantallas.iniciada;
import static com.norsarel.himnariov2.Pantallas.siguiente;
import static com.norsarel.himnariov2.Pantallas.sinConexion;
import static com.norsarel.himnariov2.Pantallas.texto;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class CuentasTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test; the assertNull(usuario()) checks rely on no user being signed in
        // at the start.
        firebaseNuevo();
    }

    private static RegisterActivity registro() {
        LoginActivity login = abrir(LoginActivity.class);
        // Reached through the login's register link, as a user would reach it.
        login.findViewById(R.id.login_registrar).performClick();
        return (RegisterActivity) siguiente(login);
    }

    /** Signs up "Ana" on the RegisterActivity form. */
    private static void entrar(LoginActivity login, String correo, String clave) {
        ((EditText) login.findViewById(R.id.login_email)).setText(correo);
        ((EditText) login.findViewById(R.id.login_password)).setText(clave);
        // Fires LoginActivity's listener: empty fields give a toast at once, and otherwise the
        // Firebase sign-in runs.
        login.findViewById(R.id.login_btn).performClick();
    }

    /** An account made earlier whose user is now signed out; gives its uid. */
    private static String cuentaSinSesion(String correo, String clave) throws Exception {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // Creating the account also signs it in, which the next lines undo.
        auth.createUserWithEmailAndPassword(correo, clave);
        String uid = auth.getCurrentUser().getUid();
        // Clears the private currentUser field by reflection, leaving the account in place but
        // nobody signed in; this depends on that field name in the FirebaseAuth class on the test
        // classpath.
        Field actual = FirebaseAuth.class.getDeclaredField("currentUser");
        actual.setAccessible(true);
        actual.set(auth, null);
        return uid;
    }

    private static String usuarioGuardado() {
        // Mode 0 is MODE_PRIVATE; this reads the same file and key that LoginActivity writes.
        return app().getSharedPreferences("myPreferences", 0).getString("idusuario", null);
    }

    private static FirebaseUser usuario() {
        return FirebaseAuth.getInstance().getCurrentUser();
    }

    private static void sigueEn(Activity activity) {
        // Staying means no screen was started and this one is not finishing.
        assertNull(iniciada(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void creaLaCuentaGuardaElUsuarioYAbreAgregarHimno() {
        RegisterActivity r = registro();
        crear(r, "ana@correo.com", "secreta1");

        // RegisterActivity saves the same uid that LoginActivity saves on sign-in.
        assertEquals(usuario().getUid(), usuarioGuardado());
        assertTrue(r.isFinishing());
        // AgregarHimno shows what Himnario/Usuarios/<uid> holds
        AgregarHimno agregar = (AgregarHimno) siguiente(r);
        assertEquals("Ana", texto(agregar, R.id.tvtitulobaner));
        assertEquals("ana@correo.com", texto(agregar, R.id.tvsubtitulobaner));
        // The uid text is only checked to be non-empty.
        assertFalse(texto(agregar, R.id.tvidusuario).isEmpty());
    }

    @Test
    public void elContadorYElAvisoPidenSeisCaracteresOMas() {
        RegisterActivity r = registro();
        TextView aviso = r.findViewById(R.id.tvaviso);
        crear(r, "ana@correo.com", "abc12");
        // Five characters: the counter shows "5", the warning shows and no account is made.
        assertEquals("5", texto(r, R.id.tvcontador));
        assertEquals(View.VISIBLE, aviso.getVisibility());
        assertNull(usuario());
        sigueEn(r);

        // Six characters is the smallest accepted length: the warning hides and the account
        // exists.
        crear(r, "ana@correo.com", "abc123");
        assertEquals(View.GONE, aviso.getVisibility());
        assertNotNull(usuario());
    }

    @Test
    public void elOjoMuestraYOcultaLaContrasena() {
        RegisterActivity r = registro();
        EditText clave = r.findViewById(R.id.reg_password);
        ImageButton ojo = r.findViewById(R.id.btnojo);
        // Masking keeps only the variation bits, since the input type also holds class bits.
        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD, clave.getInputType() & InputType.TYPE_MASK_VARIATION);

        ojo.performClick();
        // Shown means the plain text class with no variation and the ic_ojotch icon; a second
        // click restores the password variation and ic_ojo.
        assertEquals(InputType.TYPE_CLASS_TEXT, clave.getInputType());
        assertEquals(R.drawable.ic_ojotch, shadowOf(ojo.getDrawable()).getCreatedFromResId());
        ojo.performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, clave.getInputType());
        assertEquals(R.drawable.ic_ojo, shadowOf(ojo.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void sinConexionAvisaYNoCreaLaCuenta() {
        RegisterActivity r = registro();
        // Offline is set after the form opens, so only the create step meets it.
        sinConexion();
        crear(r, "ana@correo.com", "secreta1");
        ViewGroup aviso = (ViewGroup) ShadowToast.getLatestToast().getView();
        // The toast uses a custom view, so its text is read from the view's first child.
        assertEquals("No hay conexión a internet", ((TextView) aviso.getChildAt(0)).getText().toString());
        assertNull(usuario());
        sigueEn(r);
    }

    @Test
    public void unCorreoYaUsadoDejaElRegistroConUnAviso() throws Exception {
        cuentaSinSesion("ana@correo.com", "otra123");
        RegisterActivity r = registro();
        crear(r, "ana@correo.com", "secreta1");
        // The email belongs to the account made above, so sign-up fails with this message and no
        // one is signed in.
        assertEquals("Cannot Sign in. Please check the form and try again.", ShadowToast.getTextOfLatestToast());
        assertNull(usuario());
        sigueEn(r);
    }

    @Test
    public void iniciaSesionDesdeMisHimnosYAbreAgregarHimno() throws Exception {
        String uid = cuentaSinSesion("ana@correo.com", "secreta1");
        Activity lista = desdeInicio(R.id.btnagregados);
        // With no session, the "mis himnos" button opens LoginActivity.
        lista.findViewById(R.id.txtmishimnos).performClick();
        LoginActivity login = (LoginActivity) siguiente(lista);

        entrar(login, "ana@correo.com", "secreta1");
        assertEquals(uid, usuario().getUid());
        // Signing in stores the existing account's uid under the same key sign-up uses.
        assertEquals(uid, usuarioGuardado());
        assertEquals(AgregarHimno.class.getName(), iniciada(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void unInicioVacioOFallidoDejaElLoginConUnAviso() throws Exception {
        cuentaSinSesion("ana@correo.com", "secreta1");
        LoginActivity login = abrir(LoginActivity.class);
        // An empty password is caught before Firebase; the wrong one below reaches Firebase and
        // fails.
        entrar(login, "ana@correo.com", "");
        assertEquals("Por favor, escribir el correo y la contraseña", ShadowToast.getTextOfLatestToast());
        entrar(login, "ana@correo.com", "otra123");
        assertEquals("No se pudo iniciar sesión. Revise el correo y la contraseña.", ShadowToast.getTextOfLatestToast());
        assertNull(usuario());
        sigueEn(login);
    }
}
