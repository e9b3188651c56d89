package com.norsarel.himnariov2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Shared steps of the tests: open screens as the app does, follow them, read what they show. */
final class Pantallas {

    private Pantallas() {
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static <T extends Activity> T abrir(Class<T> clase, Intent intent) {
        T activity = Robolectric.buildActivity(clase, intent).setup().get();
        idle();
        return activity;
    }

    static <T extends Activity> T abrir(Class<T> clase) {
        return abrir(clase, new Intent(app(), clase));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent of the next activity that desde started, or null. */
    static Intent iniciada(Activity desde) {
        return shadowOf(desde).getNextStartedActivity();
    }

    /** Opens the next activity that desde started, with the intent it gave, as the host would. */
    static Activity siguiente(Activity desde) {
        Intent intent = iniciada(desde);
        try {
            return abrir(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void menu(Activity activity, int id) {
        shadowOf(activity).clickMenuItem(id);
        idle();
    }

    static List<String> filas(ListView lista) {
        List<String> filas = new ArrayList<>();
        for (int i = 0; i < lista.getAdapter().getCount(); i++) {
            filas.add(lista.getAdapter().getItem(i).toString());
        }
        return filas;
    }

    /** Every network that getAllNetworkInfo lists (what the app checks) is disconnected. */
    static void sinConexion() {
        ConnectivityManager red = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : red.getAllNetworkInfo()) {
            shadowOf(red).setNetworkInfo(info.getType(), ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, info.getType(), 0, false, NetworkInfo.State.DISCONNECTED));
        }
    }

    /** A new empty Firebase (database and accounts), as at the first start of the app. */
    static void firebaseNuevo() throws Exception {
        for (Class<?> clase : new Class<?>[]{FirebaseAuth.class, FirebaseDatabase.class}) {
            Field instance = clase.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    static String texto(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Fills RegisterActivity's form with the name Ana and taps create. */
    static void crear(RegisterActivity r, String correo, String clave) {
        ((TextInputLayout) r.findViewById(R.id.register_display_name)).getEditText().setText("Ana");
        ((TextInputLayout) r.findViewById(R.id.register_email)).getEditText().setText(correo);
        ((EditText) r.findViewById(R.id.reg_password)).setText(clave);
        r.findViewById(R.id.reg_create_btn).performClick();
        idle();
    }

    /** Taps row fila of the list lista of desde and opens what that starts. */
    static Activity tocar(Activity desde, int lista, int fila) {
        ((ListView) desde.findViewById(lista)).performItemClick(null, fila, fila);
        return siguiente(desde);
    }

    /** Opens MainActivity, taps its button boton and opens what that starts. */
    static Activity desdeInicio(int boton) {
        MainActivity main = abrir(MainActivity.class);
        main.findViewById(boton).performClick();
        return siguiente(main);
    }
}
