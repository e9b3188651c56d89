package com.norsarel.himnariov2.includes;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.norsarel.himnariov2.R;
import com.norsarel.himnariov2.model.SharedPref;

/**
 * Aplica a la actividad el tema guardado por Configuraciones ("VALUES", "THEME", de 1 a 16), o el
 * tema nocturno mientras el modo nocturno esta activo. Se crea antes de setContentView.
 */
public class AppThems {

    // en el orden de los botones btn1 a btn16 de Configuraciones
    private static final int[] temas = {
            R.style.AppTheme_Rojo, R.style.AppTheme_Rosado, R.style.AppTheme_Morado,
            R.style.AppTheme_MoradoOscuro, R.style.AppTheme_Indigo, R.style.AppTheme_Azul,
            R.style.AppTheme_AzulClaro, R.style.AppTheme_Cian, R.style.AppTheme_VerdeAzulado,
            R.style.AppTheme_Verde, R.style.AppTheme_VerdeClaro, R.style.AppTheme_Lima,
            R.style.AppTheme_Amarillo, R.style.AppTheme_Amber, R.style.AppTheme_Naranja,
            R.style.AppTheme_NaranjaOscuro};

    public AppThems(Activity activity) {

        if (new SharedPref(activity).loadNightModeState()) {
            activity.setTheme(R.style.AppTheme_Nocturno);
        } else {
            SharedPreferences sharedPreferences = activity.getSharedPreferences("VALUES", Context.MODE_PRIVATE);
            int theme = sharedPreferences.getInt("THEME", 1);
            activity.setTheme(temas[theme - 1]);
        }
    }
}
