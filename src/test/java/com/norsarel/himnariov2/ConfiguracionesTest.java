/*
 * Robolectric tests of the settings screen. Picking a colour saves "THEME" and reopens the screen
 * in that theme, and Back from there returns to MainActivity. Night mode gives the night theme and
 * refuses colour changes, and the chosen text size and font reach the hymn view. Theme colours are
 * compared by resolving colorPrimary and colorPrimaryDark against each activity's theme.
 */
package com.norsarel.himnariov2;

import static com.norsarel.himnariov2.Pantallas.abrir;
import static com.norsarel.himnariov2.Pantallas.desdeInicio;
import static com.norsarel.himnariov2.Pantallas.iniciada;
import static com.norsarel.himnariov2.Pantallas.siguiente;
import static com.norsarel.himnariov2.Pantallas.tocar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConfiguracionesTest {

    @Test
    public void elColorElegidoPasaALaSiguientePantallaYAtrasVuelveAlInicio() {
        Activity config = desdeInicio(R.id.btnconfiguraciones);
        config.findViewById(R.id.btncolorfondo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn6).performClick();
        // btn6 stores 6, and AppThems reads temas[6 - 1], AppTheme_Azul, which the next screen is
        // checked against.
        assertEquals(6, config.getSharedPreferences("VALUES", Context.MODE_PRIVATE).getInt("THEME", 1));

        Activity nueva = siguiente(config);
        // Choosing a colour restarts Configuraciones itself so the new theme applies.
        assertEquals(Configuraciones.class, nueva.getClass());
        assertEquals(nueva.getColor(R.color.colorPrimaryAzul), color(nueva.getTheme(), R.attr.colorPrimary));
        assertEquals(nueva.getColor(R.color.colorPrimaryDarkAzul), color(nueva.getTheme(), R.attr.colorPrimaryDark));

        nueva.onBackPressed();
        Activity main = siguiente(nueva);
        assertEquals(MainActivity.class, main.getClass());
        // MainActivity reads the same saved value, so it keeps the blue theme.
        assertEquals(nueva.getColor(R.color.colorPrimaryAzul), color(main.getTheme(), R.attr.colorPrimary));
    }

    @Test
    public void elModoNocturnoDaElTemaNocturnoYRechazaCambiarElColor() {
        Activity config = desdeInicio(R.id.btnconfiguraciones);
        ((Switch) config.findViewById(R.id.myswitch)).setChecked(true);
        // Turning the switch on restarts the screen, which then shows the switch checked with its
        // new label.
        Activity nocturna = siguiente(config);
        Switch interruptor = nocturna.findViewById(R.id.myswitch);
        assertTrue(interruptor.isChecked());
        assertEquals("Desactivar modo nocturno", interruptor.getText().toString());
        // A fresh theme with AppTheme_Nocturno applied gives the night colours to compare against.
        Resources.Theme noche = nocturna.getResources().newTheme();
        noche.applyStyle(R.style.AppTheme_Nocturno, true);
        assertEquals(color(noche, R.attr.colorPrimary), color(nocturna.getTheme(), R.attr.colorPrimary));
        assertEquals(color(noche, R.attr.colorPrimaryDark), color(nocturna.getTheme(), R.attr.colorPrimaryDark));

        nocturna.findViewById(R.id.btncolorfondo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn3).performClick();
        // In night mode the colour buttons only show a toast: nothing is saved and no screen is
        // started.
        assertEquals(nocturna.getString(R.string.desactive_modo_nocturno), ShadowToast.getTextOfLatestToast());
        assertFalse(nocturna.getSharedPreferences("VALUES", Context.MODE_PRIVATE).contains("THEME"));
        assertNull(iniciada(nocturna));

        interruptor.setChecked(false);
        Activity diurna = siguiente(nocturna);
        assertFalse(((Switch) diurna.findViewById(R.id.myswitch)).isChecked());
        // With no THEME saved, AppThems falls back to 1, the first entry, AppTheme_Rojo.
        assertEquals(diurna.getColor(R.color.colorPrimaryRojo), color(diurna.getTheme(), R.attr.colorPrimary));
    }

    @Test
    public void tamanoYFuenteElegidosLosAplicaVerHimno() {
        Activity config = desdeInicio(R.id.btnconfiguraciones);
        config.findViewById(R.id.btntamanotexto).performClick();
        RadioGroup tamanos = ShadowDialog.getLatestDialog().findViewById(R.id.radioGroupTamanoTexto);
        tamanos.getChildAt(8).performClick();
        // Picking a size closes its dialog right away.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        config.findViewById(R.id.btntipofuente).performClick();
        RadioGroup fuentes = ShadowDialog.getLatestDialog().findViewById(R.id.radioGroupTipoTexto);
        assertEquals("Merienda One", ((TextView) fuentes.getChildAt(3)).getText().toString());
        fuentes.getChildAt(3).performClick();

        // Settings carry over: category row 1, then the first hymn, opens the hymn view that
        // applies them.
        Activity himno = tocar(tocar(abrir(MainActivity.class), R.id.lvcategorias, 1), R.id.lvhimnos, 0);
        TextView letra = himno.findViewById(R.id.tvhimno);
        // Radio index 8 gives 30sp; applyDimension turns it into pixels, the unit getTextSize
        // reports.
        float sp30 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30, himno.getResources().getDisplayMetrics());
        assertEquals(sp30, letra.getTextSize(), 0.01f);
        assertEquals("fonts/MeriendaOne.ttf", shadowOf(letra.getTypeface()).getFontDescription().getFamilyName());
    }

    private static int color(Resources.Theme tema, int atributo) {
        TypedValue valor = new TypedValue();
        // Asserting the lookup makes a missing attribute fail instead of returning an unset value.
        assertTrue(tema.resolveAttribute(atributo, valor, true));
        return valor.data;
    }
}
