/*
 * Settings screen where the user picks one of sixteen background themes, turns night mode on or
 * off, and chooses a text size and a font, each through a dialog or switch built in onCreate.
 * Theme and night mode changes are saved to preferences, and then the activity relaunches itself
 * through restartApp so onCreate reads the new look again. A theme choice is refused with a toast
 * while night mode is on. Text size and font codes are kept in their own preference files, and the
 * static mostrarPrefe readers let other screens read them with any Context. The toolbar arrow and
 * the system back key both start MainActivity and close this screen.
 */
package com.norsarel.himnariov2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.norsarel.himnariov2.includes.AppThems;
import com.norsarel.himnariov2.includes.IdsAdmob;
import com.norsarel.himnariov2.includes.PublicidadBanner;
import com.norsarel.himnariov2.model.SharedPref;

/**
 * Activity that owns every settings control. Each listener is an anonymous class created in
 * onCreate, and they all share the fields below.
 */
public class Configuraciones extends AppCompatActivity {

    /**
     * Holds the sixteen buttons of the theme dialog opened most recently. They are looked up again
     * each time that dialog is built, so once it closes they still point at views of the dismissed
     * dialog.
     */
    Button btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9,
            btn10, btn11, btn12, btn13, btn14, btn15, btn16;

    /**
     * theme is the theme number loaded once in onCreate from the "VALUES" file, with default 1. It
     * only changes when the activity is recreated after a save.
     */
    int theme, cont;

    /**
     * Handle to the "VALUES" preferences file, where the key "THEME" stores the selected theme
     * number from 1 to 16.
     */
    SharedPreferences sharedPreferences;

    /**
     * Night-mode store. It is created in onCreate after the theme dialog listener is registered.
     * That order works because the listener only reads it on a click, which comes after onCreate
     * has finished.
     */
    SharedPref sharedpref;
    /**
     * Shows and toggles night mode. Its checked state is set before its listener is attached.
     */
    private Switch myswitch;
    private SeekBar seekBar;

    /**
     * Builds an explicit intent that opens this screen, so callers need not name the class
     * themselves.
     */
    public static Intent makeIntent(Context context) {
        return new Intent(context, Configuraciones.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The theme helper is created with this activity before setContentView, so whatever it
        // applies happens before the layout is inflated.
        new AppThems(this);
        setContentView(R.layout.activity_configuraciones);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The action bar title is cleared because the screen name is shown in the layout's own
        // TextView, set just below.
        getSupportActionBar().setTitle("");

        ImageButton atras = findViewById(R.id.btnflechaatras);
        // Leaves by starting MainActivity and finishing, the same path as onBackPressed, instead
        // of returning through the back stack. The transition is overridden right after finish so
        // right_in and right_out play on this exit.
        atras.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Configuraciones.this, MainActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.right_in, R.anim.right_out);
            }
        });

        // titulo barra tool
        TextView titulo = findViewById(R.id.tvtitulobaner);
        titulo.setText("Configuraciones");

        // publicidad baner
        PublicidadBanner banner = new PublicidadBanner(Configuraciones.this);
        View rootView = findViewById(R.id.adViewBottom);
        // Hands the bottom container view and the banner id constant from IdsAdmob to the banner
        // helper.
        banner.adViewBottom(rootView, IdsAdmob.idBanner);

        // tema guardado
        sharedPreferences = getSharedPreferences("VALUES",Context.MODE_PRIVATE);
        // Read once here. If no theme has been saved yet, the value is 1, so the first button is
        // the one marked in the dialog.
        theme = sharedPreferences.getInt("THEME",1);

        Button btncolorfondo = findViewById(R.id.btncolorfondo);
        // Builds a fresh dialog on every click, marks the current theme, and wires each of the
        // sixteen buttons to save its own number.
        btncolorfondo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Made final so the button listeners below can dismiss this same dialog.
                final Dialog dialogF = new Dialog(Configuraciones.this);
                dialogF.setContentView(R.layout.colorfondo);
                dialogF.setTitle("ELEGIR COLOR DE FONDO");

                // marca el boton del tema actual
                switch (theme)
                {
                    // Only the button whose number equals the saved theme gets the
                    // radiobutton_on_background drawable on its left. For example, a saved 5 marks
                    // btn5 only. A value outside 1 to 16 leaves every button unmarked.
                    case 1 :
                        btn1 = dialogF.findViewById(R.id.btn1) ;
                        btn1.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.radiobutton_on_background,0,0,0);
                        break;

                    case 2 :
                        btn2 = dialogF.findViewById(R.id.btn2) ;
                        btn2.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.radiobutton_on_background,0,0,0);
                        break;

                    case 3 :
                        btn3 = dialogF.findViewById(R.id.btn3) ;
                        btn3.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.radiobutton_on_background,0,0,0);
                        break;

                    case 4 :
                        btn4 = dialogF.findViewById(R.id.btn4) ;
                        btn4.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.radiobutton_on_background,0,0,0);
                        break;

                    case 5 :
                        btn5 = dialogF.findViewById(R.id.btn5) ;
                        btn5.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.radiobutton_on_background,0,0,0);
                        break;

                    case 6 :
                        btn6 = dialogF.findViewById(R.id.btn6) ;
                        btn6.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.radiobutton_on_background,0,0,0);
                        break;

                    case 7 :
                        btn7 = dialogF.findViewById(R.id.btn7) ;
                        btn7.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.radiobutton_on_background,0,0,0);
                        break;

                    case 8 :
                        btn8 = dialogF.findViewById(R.id.btn8) ;
                        btn8.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.radiobutton_on_background,0,0,0);
                        break;

                    case 9 :
                        btn9 = dialogF.findViewById(R.id.btn9) ;
                        btn9.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.radiobutton_on_background,0,0,0);
                        break;

                    case 10 :
                        btn10 = dialogF.findViewById(R.id.btn10) ;
                        btn10.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.radiobutton_on_background,0,0,0);
                        break;

                    case 11 :
                        btn11 = dialogF.findViewById(R.id.btn11) ;
                        btn11.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.radiobutton_on_background,0,0,0);
                        break;

                    case 12 :
                        btn12 = dialogF.findViewById(R.id.btn12) ;
                        btn12.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.radiobutton_on_background,0,0,0);
                        break;

                    case 13 :
                        btn13 = dialogF.findViewById(R.id.btn13) ;
                        btn13.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.radiobutton_on_background,0,0,0);
                        break;

                    case 14 :
                        btn14 = dialogF.findViewById(R.id.btn14) ;
                        btn14.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.radiobutton_on_background,0,0,0);
                        break;

                    case 15 :
                        btn15 = dialogF.findViewById(R.id.btn15) ;
                        btn15.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.radiobutton_on_background,0,0,0);
                        break;

                    case 16 :
                        btn16 = dialogF.findViewById(R.id.btn16) ;
                        btn16.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.radiobutton_on_background,0,0,0);
                        break;
                }

                // Every button handler follows the same steps. It dismisses the dialog; if night
                // mode is on, it shows the desactive_modo_nocturno message and saves nothing.
                // Otherwise it stores its own number under "THEME" and relaunches so onCreate
                // applies the new theme.
                btn1 = dialogF.findViewById(R.id.btn1) ;
                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogF.dismiss();
                        // Night mode takes priority over the color theme, so no theme can be
                        // picked while it is active.
                        if (sharedpref.loadNightModeState() == true){
                            Toast.makeText(Configuraciones.this, getString(R.string.desactive_modo_nocturno), Toast.LENGTH_SHORT).show();
                        } else {
                            // apply writes to disk in the background but updates the in-memory
                            // preferences at once, so the relaunched activity already reads the
                            // new value.
                            sharedPreferences.edit().putInt("THEME",1).apply();
                            restartApp();
                        }
                    }
                });

                btn2 = dialogF.findViewById(R.id.btn2) ;
                btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogF.dismiss();
                        if (sharedpref.loadNightModeState() == true){
                            Toast.makeText(Configuraciones.this, getString(R.string.desactive_modo_nocturno), Toast.LENGTH_SHORT).show();
                        } else {
                            sharedPreferences.edit().putInt("THEME",2).apply();
                            restartApp();
                        }
                    }
                });

                btn3 = dialogF.findViewById(R.id.btn3) ;
                btn3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogF.dismiss();
                        if (sharedpref.loadNightModeState() == true){
                            Toast.makeText(Configuraciones.this, getString(R.string.desactive_modo_nocturno), Toast.LENGTH_SHORT).show();
                        } else {
                            sharedPreferences.edit().putInt("THEME",3).apply();
                            restartApp();
                        }
                    }
                });

                btn4 = dialogF.findViewById(R.id.btn4) ;
                btn4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogF.dismiss();
                        if (sharedpref.loadNightModeState() == true){
                            Toast.makeText(Configuraciones.this, getString(R.string.desactive_modo_nocturno), Toast.LENGTH_SHORT).show();
                        } else {
                            sharedPreferences.edit().putInt("THEME",4).apply();
                            restartApp();
                        }
                    }
                });

                btn5 = dialogF.findViewById(R.id.btn5) ;
                btn5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogF.dismiss();
                        if (sharedpref.loadNightModeState() == true){
                            Toast.makeText(Configuraciones.this, getString(R.string.desactive_modo_nocturno), Toast.LENGTH_SHORT).show();
                        } else {
                            sharedPreferences.edit().putInt("THEME",5).apply();
                            restartApp();
                        }
                    }
                });

                btn6 = dialogF.findViewById(R.id.btn6) ;
                btn6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogF.dismiss();
                        if (sharedpref.loadNightModeState() == true){
                            Toast.makeText(Configuraciones.this, getString(R.string.desactive_modo_nocturno), Toast.LENGTH_SHORT).show();
                        } else {
                            sharedPreferences.edit().putInt("THEME",6).apply();
                            restartApp();
                        }
                    }
                });

                btn7 = dialogF.findViewById(R.id.btn7) ;
                btn7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogF.dismiss();
                        if (sharedpref.loadNightModeState() == true){
                            Toast.makeText(Configuraciones.this, getString(R.string.desactive_modo_nocturno), Toast.LENGTH_SHORT).show();
                        } else {
                            sharedPreferences.edit().putInt("THEME",7).apply();
                            restartApp();
                        }
                    }
                });

                btn8 = dialogF.findViewById(R.id.btn8) ;
                btn8.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogF.dismiss();
                        if (sharedpref.loadNightModeState() == true){
                            Toast.makeText(Configuraciones.this, getString(R.string.desactive_modo_nocturno), Toast.LENGTH_SHORT).show();
                        } else {
                            sharedPreferences.edit().putInt("THEME",8).apply();
                            restartApp();
                        }
                    }
                });

                btn9 = dialogF.findViewById(R.id.btn9) ;
                btn9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogF.dismiss();
                        if (sharedpref.loadNightModeState() == true){
                            Toast.makeText(Configuraciones.this, getString(R.string.desactive_modo_nocturno), Toast.LENGTH_SHORT).show();
                        } else {
                            sharedPreferences.edit().putInt("THEME",9).apply();
                            restartApp();
                        }
                    }
                });

                btn10 = dialogF.findViewById(R.id.btn10) ;
                btn10.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogF.dismiss();
                        if (sharedpref.loadNightModeState() == true){
                            Toast.makeText(Configuraciones.this, getString(R.string.desactive_modo_nocturno), Toast.LENGTH_SHORT).show();
                        } else {
                            sharedPreferences.edit().putInt("THEME",10).apply();
                            restartApp();
                        }
                    }
                });

                btn11 = dialogF.findViewById(R.id.btn11) ;
                btn11.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogF.dismiss();
                        if (sharedpref.loadNightModeState() == true){
                            Toast.makeText(Configuraciones.this, getString(R.string.desactive_modo_nocturno), Toast.LENGTH_SHORT).show();
                        } else {
                            sharedPreferences.edit().putInt("THEME",11).apply();
                            restartApp();
                        }
                    }
                });

                btn12 = dialogF.findViewById(R.id.btn12) ;
                btn12.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogF.dismiss();
                        if (sharedpref.loadNightModeState() == true){
                            Toast.makeText(Configuraciones.this, getString(R.string.desactive_modo_nocturno), Toast.LENGTH_SHORT).show();
                        } else {
                            sharedPreferences.edit().putInt("THEME",12).apply();
                            restartApp();
                        }
                    }
                });

                btn13 = dialogF.findViewById(R.id.btn13) ;
                btn13.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogF.dismiss();
                        if (sharedpref.loadNightModeState() == true){
                            Toast.makeText(Configuraciones.this, getString(R.string.desactive_modo_nocturno), Toast.LENGTH_SHORT).show();
                        } else {
                            sharedPreferences.edit().putInt("THEME",13).apply();
                            restartApp();
                        }
                    }
                });

                btn14 = dialogF.findViewById(R.id.btn14) ;
                btn14.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogF.dismiss();
                        if (sharedpref.loadNightModeState() == true){
                            Toast.makeText(Configuraciones.this, getString(R.string.desactive_modo_nocturno), Toast.LENGTH_SHORT).show();
                        } else {
                            sharedPreferences.edit().putInt("THEME",14).apply();
                            restartApp();
                        }
                    }
                });


                btn15 = dialogF.findViewById(R.id.btn15) ;
                btn15.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogF.dismiss();
                        if (sharedpref.loadNightModeState() == true){
                            Toast.makeText(Configuraciones.this, getString(R.string.desactive_modo_nocturno), Toast.LENGTH_SHORT).show();
                        } else {
                            sharedPreferences.edit().putInt("THEME",15).apply();
                            restartApp();
                        }
                    }
                });

                btn16 = dialogF.findViewById(R.id.btn16) ;
                btn16.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogF.dismiss();
                        if (sharedpref.loadNightModeState() == true){
                            Toast.makeText(Configuraciones.this, getString(R.string.desactive_modo_nocturno), Toast.LENGTH_SHORT).show();
                        } else {
                            sharedPreferences.edit().putInt("THEME",16).apply();
                            restartApp();
                        }
                    }
                });

                // Shown only after all sixteen listeners are attached.
                dialogF.show();

            }
        });

        // Called after setContentView because it looks up the statusBar view in the inflated
        // layout.
        navigationBarStatusBar(); /// FUNCION DE BARRA DE ESTADO

        // BTN MODO NOCTURNO
        sharedpref = new SharedPref(this);

        myswitch = findViewById(R.id.myswitch);

        // The state and label are set before the listener below is attached, so this initial
        // setChecked does not trigger a save and a relaunch.
        if (sharedpref.loadNightModeState() == true) {
            myswitch.setChecked(true);
            myswitch.setText("Desactivar modo nocturno");
        } else {
            myswitch.setText("Activar modo nocturno");
        }

        // Either direction stores the new state and relaunches the activity at once, so the whole
        // screen is rebuilt under the new mode.
        myswitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean check) {
                if (check) {
                    sharedpref.setNightModeState(true);
                    restartApp();

                }
                else {
                    sharedpref.setNightModeState(false);
                    restartApp();
                }
            }
        });

        // btn tamano texto
        Button btntamanotexto = findViewById(R.id.btntamanotexto);
        // Builds one radio button per value in the tamano_texto integer array and checks the one
        // equal to the stored size.
        btntamanotexto.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                final Dialog dialogF = new Dialog(Configuraciones.this);
                dialogF.setContentView(R.layout.tamanotexto);
                dialogF.setTitle("ELEGIR TAMAÑO DEL TEXTO");

                // Buttons are added to this group in code, so the group's content depends only on
                // the resource array.
                RadioGroup rb = dialogF.findViewById(R.id.radioGroupTamanoTexto);

                // Each value is both the number stored as the preference and the size the button's
                // label is drawn at.
                int[] array = getResources().getIntArray(R.array.tamano_texto);

                for (int i = 0; i < array.length; i++) {

                    final int numtamano = array[i];

                    RadioButton rbn = new RadioButton(Configuraciones.this);

                    // Each value from 14 to 36 in steps of 2 gets the same label drawn at that
                    // size, so the button previews the size itself. A value not listed here gives
                    // a button with no text at the default size.
                    if (numtamano == 14) {
                        rbn.setText("Tamaño de Texto");
                        rbn.setTextSize(14);
                    }

                    if (numtamano == 16) {
                        rbn.setText("Tamaño de Texto");
                        rbn.setTextSize(16);
                    }

                    if (numtamano == 18) {
                        rbn.setText("Tamaño de Texto");
                        rbn.setTextSize(18);
                    }

                    if (numtamano == 20) {
                        rbn.setText("Tamaño de Texto");
                        rbn.setTextSize(20);
                    }

                    if (numtamano == 22) {
                        rbn.setText("Tamaño de Texto");
                        rbn.setTextSize(22);
                    }

                    if (numtamano == 24) {
                        rbn.setText("Tamaño de Texto");
                        rbn.setTextSize(24);
                    }

                    if (numtamano == 26) {
                        rbn.setText("Tamaño de Texto");
                        rbn.setTextSize(26);
                    }

                    if (numtamano == 28) {
                        rbn.setText("Tamaño de Texto");
                        rbn.setTextSize(28);
                    }

                    if (numtamano == 30) {
                        rbn.setText("Tamaño de Texto");
                        rbn.setTextSize(30);
                    }

                    if (numtamano == 32) {
                        rbn.setText("Tamaño de Texto");
                        rbn.setTextSize(32);
                    }

                    if (numtamano == 34) {
                        rbn.setText("Tamaño de Texto");
                        rbn.setTextSize(34);
                    }

                    if (numtamano == 36) {
                        rbn.setText("Tamaño de Texto");
                        rbn.setTextSize(36);
                    }

                    // A click saves the size and cancels the dialog without relaunching. numtamano
                    // is final, so each listener keeps its own value; for example, the button for
                    // 24 always saves 24.
                    rbn.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            guardarPrefeTamano(numtamano);
                            dialogF.cancel();
                        }
                    });

                    // The button is added before it is checked. RadioGroup hooks up children as
                    // they are added, so the checked state set below is tracked by the group.
                    rb.addView(rbn);

                    // The stored size is read again for each button. With nothing saved it is 20,
                    // so the button for 20 is checked if the array contains it.
                    if (numtamano == mostrarPrefeTamano(Configuraciones.this)) {
                        rbn.setChecked(true);
                    }

                }
                dialogF.show();
            }
        });

        // boton de tipo de letra
        Button btntipofuente = findViewById(R.id.btntipofuente);
        // Same pattern as the size dialog, but the tipo_texto values are font codes instead of
        // sizes.
        btntipofuente.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                final Dialog dialogF = new Dialog(Configuraciones.this);
                dialogF.setContentView(R.layout.tipoletra);
                dialogF.setTitle("ELEGIR TIPO DE TEXTO");

                RadioGroup rb = dialogF.findViewById(R.id.radioGroupTipoTexto);

                int[] array = getResources().getIntArray(R.array.tipo_texto);

                for (int i = 0; i < array.length; i++) {

                    final int numTipo = array[i];

                    RadioButton rbn = new RadioButton(Configuraciones.this);

                    // Codes 10 to 50 map to five fonts loaded from assets, each drawn bold at size
                    // 20 as a preview. Any other code gives an unlabeled button.
                    if (numTipo == 10) {
                        rbn.setText("Bariol");
                        rbn.setTextSize(20);
                        rbn.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/bariol.ttf"), Typeface.BOLD);
                    } else if (numTipo == 20) {
                        rbn.setText("Fonarto XT");
                        rbn.setTextSize(20);
                        rbn.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Fonarto XT.ttf"), Typeface.BOLD);
                    } else if (numTipo == 30) {
                        rbn.setText("ENGRAVERS MT");
                        rbn.setTextSize(20);
                        rbn.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/ENGR.TTF"), Typeface.BOLD);
                    } else if (numTipo == 40) {
                        rbn.setText("Merienda One");
                        rbn.setTextSize(20);
                        rbn.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/MeriendaOne.ttf"), Typeface.BOLD);
                    } else if (numTipo == 50) {
                        rbn.setText("Sumber");
                        rbn.setTextSize(20);
                        rbn.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sumber.otf"), Typeface.BOLD);
                    }

                    // Saves the numeric code, not a font file name, so code reading
                    // mostrarPrefeTipo has to use the same code-to-font mapping.
                    rbn.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            guardarPrefeTipo(numTipo);
                            dialogF.cancel();
                        }
                    });

                    rb.addView(rbn);

                    // With no stored value the code defaults to 10, so Bariol is checked on first
                    // use.
                    if (numTipo == mostrarPrefeTipo(Configuraciones.this)) {
                        rbn.setChecked(true);
                    }

                }
                dialogF.show();
            }
        });

    }

    // color de fondo guardar
    private void guardarPrefeFondo(int valor) {
        // Kept in its own file, "Appprefondo", under the key "Num fondo". apply writes without
        // blocking the caller.
        SharedPreferences prefs = getSharedPreferences("Appprefondo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Num fondo", valor);
        editor.apply();
    }

    // mostrar guardado por color de fondo
    public static int mostrarPrefeFondo(Context context) {

        SharedPreferences prefser = context.getSharedPreferences("Appprefondo", Context.MODE_PRIVATE);
        // Static so any Context can read it without this activity. Returns 7 when nothing has been
        // stored.
        return prefser.getInt("Num fondo", 7);
    }

    // color de letra guardar
    private void guardarPrefeColor(int valor) {
        // Same pattern, using the file "Appprecolor" and the key "Num color".
        SharedPreferences prefs = getSharedPreferences("Appprecolor", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Num color", valor);
        editor.apply();
    }

    // mostrar guardado por color de letra
    public static int mostrarPrefeColor(Context context) {

        SharedPreferences prefser = context.getSharedPreferences("Appprecolor", Context.MODE_PRIVATE);
        // Returns 10 when nothing has been stored.
        return prefser.getInt("Num color", 10);
    }

    // tamano letra guardar
    private void guardarPrefeTamano(int valor) {
        // Written by the size dialog into "Apppretamano". The value is one of the tamano_texto
        // entries.
        SharedPreferences prefs = getSharedPreferences("Apppretamano", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Num tamano", valor);
        editor.apply();
    }

    // mostrar guardado por tamano letra
    public static int mostrarPrefeTamano(Context context) {
        SharedPreferences prefser = context.getSharedPreferences("Apppretamano", Context.MODE_PRIVATE);
        // The default is 20, which is also the size preselected in the dialog until the user saves
        // one.
        return prefser.getInt("Num tamano", 20);
    }

    // tipo de texto guardar
    private void guardarPrefeTipo(int valor) {
        // Written by the font dialog into "Apppretipo".
        SharedPreferences prefs = getSharedPreferences("Apppretipo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Num tipo", valor);
        editor.apply();
    }

    // mostrar guardado por tipo de texto
    public static int mostrarPrefeTipo(Context context) {

        SharedPreferences prefser = context.getSharedPreferences("Apppretipo", Context.MODE_PRIVATE);
        // The default is 10, the code of the first font option.
        return prefser.getInt("Num tipo", 10);
    }

    // METODO PARA AJUSTAR LA BARRA DE ESTADO EN VERTICAL
    public void navigationBarStatusBar()  {

        // Acts only in portrait. In landscape the statusBar view keeps whatever the layout gives
        // it.
        if(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){

            // Up to API 18, the placeholder view is colored with colorPrimary but hidden, and the
            // window is set to full screen.
            if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2){

                TypedValue typedValue = new TypedValue();
                // Passing true resolves references, so typedValue.data holds the final color
                // value.
                getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
                final int color = typedValue.data;

                FrameLayout statusBar = findViewById(R.id.statusBar);
                statusBar.setBackgroundColor(color);
                statusBar.setVisibility(View.GONE);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            }
            // These checks are separate ifs, not else-if. On API 21 and above, both this block and
            // the next run; on API 19 and 20, only this one runs, so the view stays visible in
            // colorPrimaryDark.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){

                TypedValue typedValue = new TypedValue();
                getTheme().resolveAttribute(R.attr.colorPrimaryDark, typedValue, true);
                final int color = typedValue.data;

                FrameLayout statusBar = findViewById(R.id.statusBar);
                statusBar.setBackgroundColor(color);

            }
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                TypedValue typedValue = new TypedValue();
                getTheme().resolveAttribute(R.attr.colorPrimaryDark, typedValue, true);
                final int color = typedValue.data;

                FrameLayout statusBar = findViewById(R.id.statusBar);
                // From API 21 the placeholder is hidden even though it is colored, so it only
                // shows on API 19 and 20.
                statusBar.setVisibility(View.GONE);
                statusBar.setBackgroundColor(color);

            }
        }
    }

    @Override
    public void onBackPressed() {

        // Starts MainActivity instead of calling super, so back always lands on the main screen,
        // even if another screen opened this one.
        startActivity(new Intent(this, MainActivity.class));
        finish();
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    /**
     * Relaunches this screen by finishing it and starting the same intent it was opened with, so
     * onCreate runs again and reloads the theme and night mode. Callers save their preference
     * before calling it.
     */
    public void restartApp() {

        finish();
        // getIntent still returns this instance's intent after finish, so the new instance gets
        // the same extras.
        Intent i = getIntent();
        startActivity(i);
    }

}
