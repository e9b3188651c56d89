/*
 * Lets the user edit one hymn's title and lyrics, stored in the himnos table under its numero key,
 * and save the changes back. onCreate reads that number from the "id" extra, binds the views, and
 * calls reflejarCampos, which loads the row into the fields and the action bar. The save button
 * validates both fields, uppercases the title, and updates the same row. After a successful save
 * it shows an interstitial ad and closes the screen. A banner ad, keep-screen-on, and portrait
 * status-bar handling are set up alongside. refresScreen can restyle colours, text sizes and fonts
 * from Configuraciones preferences.
 */
package com.norsarel.himnariov2;

import android.content.ContentValues;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.norsarel.himnariov2.BDSQLITE.MyDatabaseAssets;
import com.norsarel.himnariov2.includes.AppThems;
import com.norsarel.himnariov2.includes.IdsAdmob;
import com.norsarel.himnariov2.includes.PublicidadBanner;
import com.norsarel.himnariov2.includes.PublicidadIntertistialAd;

import java.util.Calendar;

public class EditarHimno extends AppCompatActivity {
    /**
     * Value of the numero column that identifies the row being edited; it is used both for the
     * SELECT in reflejarCampos and for the UPDATE in the save handler. It stays 0 when onCreate
     * finds no int under the "id" extra.
     */
    private int himnoEditar;
    /**
     * Helper for the hymn database; it is replaced with a new instance on each load and each save.
     */
    private MyDatabaseAssets admin;
    /**
     * Database handle opened by reflejarCampos. The save handler opens its own local handle that
     * shadows this field.
     */
    private SQLiteDatabase bd;
    /**
     * Cursor over the row read by reflejarCampos; it is closed right after the fields are filled.
     */
    private Cursor fila;
    private ContentValues registro;

    private Button Nota, MenuConfig, Volver, Confi;
    private TextView MostrarNota;
    private RelativeLayout FondoHimnos, FondoBaner;

    TextView titulobaner;
    private TextView Tipo;
    int ano;
    int mes;
    int dia;
    Calendar calendario = Calendar.getInstance();
    FloatingActionMenu materialDesignFAM;
    FloatingActionButton btn1;
    FloatingActionButton btn2;
    FloatingActionButton btn3;
    FloatingActionButton btn4;
    protected PowerManager.WakeLock wakelock;
    RadioButton rbNegro, rbBlanco;
    String fecha_sistema;
    String categoria;
    String id;


    TextView titulotoolbar;
    /**
     * Both full_ fields point at the same tvhimno and tvtitulo views as Himno and Titulo.
     * refresScreen rebinds them before restyling.
     */
    EditText full_himno;
    EditText full_titulo;

    EditText Titulo, Himno;
    Spinner Notas;

    /**
     * Created in onCreate so the ad exists before the save handler calls mostrar() on a successful
     * update.
     */
    PublicidadIntertistialAd intertistialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Constructed before setContentView, so whatever it applies to the activity is in place
        // before the layout is inflated.
        new AppThems(this);
        setContentView(R.layout.activity_editar_himno);
        // The display stays on while this window is visible, so it does not time out while the
        // user is typing long lyrics.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        Toolbar toolbar = findViewById(R.id.toolbar);
        // getSupportActionBar() only returns this toolbar's action bar after this call. Without
        // it, the setTitle below and the title and subtitle in reflejarCampos would have no bar to
        // act on.
        setSupportActionBar(toolbar);
        // Cleared first; reflejarCampos later sets the hymn title here when the row is found,
        // otherwise the bar stays blank.
        getSupportActionBar().setTitle("");

        ImageButton btnflechaatras=findViewById(R.id.btnflechaatras);
        // The back arrow closes the screen with the same slide animation that onBackPressed uses,
        // so both exits look alike.
        btnflechaatras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.right_in, R.anim.right_out);
            }
        });


        categoria = getIntent().getStringExtra("categoria");
        titulobaner = findViewById(R.id.tvtitulobaner);
        id = getIntent().getStringExtra("id");

        // Runs after setContentView because it looks up the statusBar view from the inflated
        // layout.
        navigationBarStatusBar();

        // getExtras() is null when the intent carries no extras at all; in that case himnoEditar
        // keeps its default of 0.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Bundle.getInt returns 0 when "id" is absent or does not hold an int. The lookup and
            // the update then target the row whose numero is 0, if one exists.
            himnoEditar = extras.getInt("id");
        }


        // All four views must be bound before reflejarCampos runs, because it writes into them
        // directly.
        Titulo = findViewById(R.id.tvtitulo);
        Himno = findViewById(R.id.tvhimno);
        MostrarNota = findViewById(R.id.tvnota);
        Tipo = findViewById(R.id.txttipo);


        // Runs after himnoEditar is set and the views are bound. It fills the editors so the user
        // starts from the stored text.
        reflejarCampos();

        new PublicidadBanner(this).adViewBottom(findViewById(R.id.adViewBottom), IdsAdmob.idBanner);
        intertistialAd = new PublicidadIntertistialAd(this, IdsAdmob.idInterstial);


        ImageButton btn_guardarcambios = findViewById(R.id.btneditar);
        // Save flow: read both editors, uppercase the title, reject an empty title or empty lyrics
        // with a toast, otherwise update the row whose numero is himnoEditar. Only when at least
        // one row changes does it show the ad, clear the fields and finish.
        btn_guardarcambios.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String TituloEditar = Titulo.getText().toString();
                String HimnoEditar = Himno.getText().toString();

                String TituloEditarMay;
                // Uses the default locale. For example, "Cristo vive" is stored as "CRISTO VIVE".
                // The uppercase form is also what the success toast shows.
                TituloEditarMay = TituloEditar.toUpperCase();

                // A fresh helper and writable handle are opened on every tap and closed at the end
                // of the handler.
                admin = new MyDatabaseAssets(EditarHimno.this);
                if (admin != null) {
                    SQLiteDatabase bd = admin.getWritableDatabase();

                    ContentValues registro;
                    registro = new ContentValues();
                    // The keys are column names in himnos; only titulo and himno are written, and
                    // numero and the note column are left unchanged.
                    registro.put("titulo", TituloEditarMay);
                    registro.put("himno", HimnoEditar);


                    // Only an exactly empty string fails these checks. A title or lyrics made only
                    // of spaces passes and is saved as typed.
                    if (TituloEditarMay.equals("")) {
                        Toast.makeText(EditarHimno.this, "Por favor, escribir el titulo", Toast.LENGTH_SHORT).show();
                    } else if (HimnoEditar.equals("")) {
                        Toast.makeText(EditarHimno.this, "Por favor, escribir el Himno", Toast.LENGTH_SHORT).show();

                    } else {
                        // update returns how many rows matched numero = himnoEditar. It is 0 when
                        // no hymn has that number, for example when himnoEditar fell back to 0 and
                        // no such row exists.
                        int cant = bd.update("himnos", registro, "numero = " + himnoEditar, null);
                        if (cant > 0) {
                            // Shown before finish(), so the ad appears over whatever screen lies
                            // beneath once this one closes.
                            intertistialAd.mostrar();


                            Toast.makeText(EditarHimno.this, "Se guardaron los cambios para " + TituloEditarMay, Toast.LENGTH_SHORT).show();
                            // The editors are cleared just before the activity finishes, so the
                            // saved text is not left on screen during the exit.
                            Titulo.setText("");
                            Himno.setText("");
                            finish();

                        } else {
                            // Reached when no row matched. The screen stays open with the user's
                            // text intact so they can retry.
                            Toast.makeText(EditarHimno.this, "No se pudo editar", Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Reached on every path through the handler, including the two validation
                    // toasts, so the writable handle is closed each time.
                    bd.close();
                }
            }
        });


    }


    /**
     * Only acts in portrait; in landscape nothing here runs and the layout's statusBar view keeps
     * its XML state. The three version blocks are not exclusive. On API 19–20 only the KITKAT
     * block runs, so the bar view shows colorPrimaryDark. On API 21 and above both later blocks
     * run, so the view ends up GONE. On API 18 and below it is hidden and the window goes
     * fullscreen.
     */
    public void navigationBarStatusBar() {
        Configuration configuration = this.getResources().getConfiguration();
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {//Only run when phone is portrait mode
            //apply below code up to jellybean MR2
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {//<=18
                TypedValue typedValue = new TypedValue();
                //get primary color from the theme
                getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
                // typedValue.data holds the resolved colour because resolveAttribute was asked to
                // follow references (last argument true).
                int color = typedValue.data;
                FrameLayout statusBar = findViewById(R.id.statusBar);
                statusBar.setBackgroundColor(color);
                statusBar.setVisibility(View.GONE);
                // Fullscreen hides the system status bar on these older versions, so the hidden
                // statusBar view leaves no gap.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            //apply below code above jellybean
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//>=19

                TypedValue typedValue = new TypedValue();
                //get primary dark color from the theme
                getTheme().resolveAttribute(R.attr.colorPrimaryDark, typedValue, true);
                int color = typedValue.data;
                FrameLayout statusBar = findViewById(R.id.statusBar);
                statusBar.setBackgroundColor(color);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//>=21
                TypedValue typedValue = new TypedValue();
                //get primary dark color from the theme
                getTheme().resolveAttribute(R.attr.colorPrimaryDark, typedValue, true);
                int color = typedValue.data;
                FrameLayout statusBar = findViewById(R.id.statusBar);
                statusBar.setVisibility(View.GONE);
                statusBar.setBackgroundColor(color);

            }
        }
    }


    /**
     * Applies three independent preferences read from Configuraciones: a colour scheme (1–16), a
     * text size (even values 14–36), and a font (10, 20, 30, 40 or 50). Any value outside those
     * lists leaves that aspect as the layout and theme defined it.
     */
    private void refresScreen() {
        // Each scheme value pairs a translucent background for linear_fondo with a primary toolbar
        // colour and a darker status-bar colour of the same hue. For example, 6 gives the Azul
        // set.
        int prefeFondo = Configuraciones.mostrarPrefeFondo(EditarHimno.this);
        if (prefeFondo == 1) {
            LinearLayout id_fondo = findViewById(R.id.linear_fondo);
            id_fondo.setBackgroundResource(R.color.colorTransparentRojo);
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setBackgroundResource(R.color.colorPrimaryRojo);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                // setStatusBarColor only takes effect when the window draws the system bar
                // backgrounds, so this flag is added first in every branch.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkRojo));
            }

        } else if (prefeFondo == 2) {
            LinearLayout id_fondo = findViewById(R.id.linear_fondo);
            id_fondo.setBackgroundResource(R.color.colorTransparentRosado);
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setBackgroundResource(R.color.colorPrimaryRosado);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkRosado));
            }
        } else if (prefeFondo == 3) {
            LinearLayout id_fondo = findViewById(R.id.linear_fondo);
            id_fondo.setBackgroundResource(R.color.colorTransparentMorado);
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setBackgroundResource(R.color.colorPrimaryMorado);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkMorado));
            }
        } else if (prefeFondo == 4) {
            LinearLayout id_fondo = findViewById(R.id.linear_fondo);
            id_fondo.setBackgroundResource(R.color.colorTransparentMoradoOscuro);
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setBackgroundResource(R.color.colorPrimaryMoradoOscuro);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkMoradoOscuro));
            }
        } else if (prefeFondo == 5) {
            LinearLayout id_fondo = findViewById(R.id.linear_fondo);
            id_fondo.setBackgroundResource(R.color.colorTransparentIndigo);
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setBackgroundResource(R.color.colorPrimaryIndigo);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkIndigo));
            }
        } else if (prefeFondo == 6) {
            LinearLayout id_fondo = findViewById(R.id.linear_fondo);
            id_fondo.setBackgroundResource(R.color.colorTransparentAzul);
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setBackgroundResource(R.color.colorPrimaryAzul);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkAzul));
            }
        } else if (prefeFondo == 7) {
            LinearLayout id_fondo = findViewById(R.id.linear_fondo);
            id_fondo.setBackgroundResource(R.color.colorTransparentAzulClaro);
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setBackgroundResource(R.color.colorPrimaryAzulClaro);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkAzulClaro));
            }
        } else if (prefeFondo == 8) {
            LinearLayout id_fondo = findViewById(R.id.linear_fondo);
            id_fondo.setBackgroundResource(R.color.colorTransparentCian);
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setBackgroundResource(R.color.colorPrimaryCian);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkCian));
            }
        } else if (prefeFondo == 9) {
            LinearLayout id_fondo = findViewById(R.id.linear_fondo);
            id_fondo.setBackgroundResource(R.color.colorTransparentVerdeAzulado);
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setBackgroundResource(R.color.colorPrimaryVerdeAzulado);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkVerdeAzulado));
            }
        } else if (prefeFondo == 10) {
            LinearLayout id_fondo = findViewById(R.id.linear_fondo);
            id_fondo.setBackgroundResource(R.color.colorTransparentVerde);
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setBackgroundResource(R.color.colorPrimaryVerde);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkVerde));
            }
        } else if (prefeFondo == 11) {
            LinearLayout id_fondo = findViewById(R.id.linear_fondo);
            id_fondo.setBackgroundResource(R.color.colorTransparentVerdeClaro);
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setBackgroundResource(R.color.colorPrimaryVerdeClaro);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkVerdeClaro));
            }
        } else if (prefeFondo == 12) {
            LinearLayout id_fondo = findViewById(R.id.linear_fondo);
            id_fondo.setBackgroundResource(R.color.colorTransparentLima);
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setBackgroundResource(R.color.colorPrimaryLima);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkLima));
            }
        } else if (prefeFondo == 13) {
            LinearLayout id_fondo = findViewById(R.id.linear_fondo);
            id_fondo.setBackgroundResource(R.color.colorTransparentAmarillo);
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setBackgroundResource(R.color.colorPrimaryAmarillo);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkAmarillo));
            }
        } else if (prefeFondo == 14) {
            LinearLayout id_fondo = findViewById(R.id.linear_fondo);
            id_fondo.setBackgroundResource(R.color.colorTransparentAmber);
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setBackgroundResource(R.color.colorPrimaryAmber);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkAmber));
            }
        } else if (prefeFondo == 15) {
            LinearLayout id_fondo = findViewById(R.id.linear_fondo);
            id_fondo.setBackgroundResource(R.color.colorTransparentNaranja);
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setBackgroundResource(R.color.colorPrimaryNaranja);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkNaranja));
            }
        } else if (prefeFondo == 16) {
            LinearLayout id_fondo = findViewById(R.id.linear_fondo);
            id_fondo.setBackgroundResource(R.color.colorTransparentNaranjaOscuro);
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setBackgroundResource(R.color.colorPrimaryNaranjaOscuro);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkNaranjaOscuro));
            }
        }


        // The title is always two units larger than the lyrics. For example, 18 gives a title of
        // 20 and lyrics of 18. setTextSize(float) interprets these numbers as scaled pixels, so
        // the user's system font scale still applies.
        int prefeTamano = Configuraciones.mostrarPrefeTamano(this);
        if (prefeTamano == 14) {
            full_titulo = findViewById(R.id.tvtitulo);
            full_himno = findViewById(R.id.tvhimno);
            full_titulo.setTextSize(16);
            full_himno.setTextSize(14);
        } else if (prefeTamano == 16) {
            full_titulo = findViewById(R.id.tvtitulo);
            full_himno = findViewById(R.id.tvhimno);
            full_titulo.setTextSize(18);
            full_himno.setTextSize(16);
        } else if (prefeTamano == 18) {
            full_titulo = findViewById(R.id.tvtitulo);
            full_himno = findViewById(R.id.tvhimno);
            full_titulo.setTextSize(20);
            full_himno.setTextSize(18);
        } else if (prefeTamano == 20) {
            full_titulo = findViewById(R.id.tvtitulo);
            full_himno = findViewById(R.id.tvhimno);
            full_titulo.setTextSize(22);
            full_himno.setTextSize(20);
        } else if (prefeTamano == 22) {
            full_titulo = findViewById(R.id.tvtitulo);
            full_himno = findViewById(R.id.tvhimno);
            full_titulo.setTextSize(24);
            full_himno.setTextSize(22);
        } else if (prefeTamano == 24) {
            full_titulo = findViewById(R.id.tvtitulo);
            full_himno = findViewById(R.id.tvhimno);
            full_titulo.setTextSize(26);
            full_himno.setTextSize(24);
        } else if (prefeTamano == 26) {
            full_titulo = findViewById(R.id.tvtitulo);
            full_himno = findViewById(R.id.tvhimno);
            full_titulo.setTextSize(28);
            full_himno.setTextSize(26);
        } else if (prefeTamano == 28) {
            full_titulo = findViewById(R.id.tvtitulo);
            full_himno = findViewById(R.id.tvhimno);
            full_titulo.setTextSize(30);
            full_himno.setTextSize(28);
        } else if (prefeTamano == 30) {
            full_titulo = findViewById(R.id.tvtitulo);
            full_himno = findViewById(R.id.tvhimno);
            full_titulo.setTextSize(32);
            full_himno.setTextSize(30);
        } else if (prefeTamano == 32) {
            full_titulo = findViewById(R.id.tvtitulo);
            full_himno = findViewById(R.id.tvhimno);
            full_titulo.setTextSize(34);
            full_himno.setTextSize(32);
        } else if (prefeTamano == 34) {
            full_titulo = findViewById(R.id.tvtitulo);
            full_himno = findViewById(R.id.tvhimno);
            full_titulo.setTextSize(36);
            full_himno.setTextSize(34);
        } else if (prefeTamano == 36) {
            full_titulo = findViewById(R.id.tvtitulo);
            full_himno = findViewById(R.id.tvhimno);
            full_titulo.setTextSize(38);
            full_himno.setTextSize(36);
        }


        // The title and the toolbar banner title get the chosen face in bold, and the lyrics get
        // it at regular weight. The same asset font is used for all three views in each branch.
        int prefeTipo = Configuraciones.mostrarPrefeTipo(this);
        if (prefeTipo == 10) {
            full_titulo = findViewById(R.id.tvtitulo);
            titulotoolbar = findViewById(R.id.tvtitulobaner);
            full_himno = findViewById(R.id.tvhimno);

            // Typeface.createFromAsset throws if the path is not found in assets, so each file
            // name here must match a font shipped under assets/fonts.
            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/bariol.ttf");
            full_titulo.setTypeface(tf, Typeface.BOLD);
            Typeface tfToolbar = Typeface.createFromAsset(getAssets(), "fonts/bariol.ttf");
            titulotoolbar.setTypeface(tfToolbar, Typeface.BOLD);
            Typeface tf3 = Typeface.createFromAsset(getAssets(), "fonts/bariol.ttf");
            full_himno.setTypeface(tf3);

        } else if (prefeTipo == 20) {
            full_titulo = findViewById(R.id.tvtitulo);
            titulotoolbar = findViewById(R.id.tvtitulobaner);
            full_himno = findViewById(R.id.tvhimno);

            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Fonarto XT.ttf");
            full_titulo.setTypeface(tf, Typeface.BOLD);
            Typeface tfToolbar = Typeface.createFromAsset(getAssets(), "fonts/Fonarto XT.ttf");
            titulotoolbar.setTypeface(tfToolbar, Typeface.BOLD);
            Typeface tf3 = Typeface.createFromAsset(getAssets(), "fonts/Fonarto XT.ttf");
            full_himno.setTypeface(tf3);
        } else if (prefeTipo == 30) {
            full_titulo = findViewById(R.id.tvtitulo);
            titulotoolbar = findViewById(R.id.tvtitulobaner);
            full_himno = findViewById(R.id.tvhimno);

            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/ENGR.TTF");
            full_titulo.setTypeface(tf, Typeface.BOLD);
            Typeface tfToolbar = Typeface.createFromAsset(getAssets(), "fonts/ENGR.TTF");
            titulotoolbar.setTypeface(tfToolbar, Typeface.BOLD);
            Typeface tf3 = Typeface.createFromAsset(getAssets(), "fonts/ENGR.TTF");
            full_himno.setTypeface(tf3);
        } else if (prefeTipo == 40) {
            full_titulo = findViewById(R.id.tvtitulo);
            titulotoolbar = findViewById(R.id.tvtitulobaner);
            full_himno = findViewById(R.id.tvhimno);

            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/MeriendaOne.ttf");
            full_titulo.setTypeface(tf, Typeface.BOLD);
            Typeface tfToolbar = Typeface.createFromAsset(getAssets(), "fonts/MeriendaOne.ttf");
            titulotoolbar.setTypeface(tfToolbar, Typeface.BOLD);
            Typeface tf3 = Typeface.createFromAsset(getAssets(), "fonts/MeriendaOne.ttf");
            full_himno.setTypeface(tf3);

        } else if (prefeTipo == 50) {
            full_titulo = findViewById(R.id.tvtitulo);
            titulotoolbar = findViewById(R.id.tvtitulobaner);
            full_himno = findViewById(R.id.tvhimno);
            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/sumber.otf");
            full_titulo.setTypeface(tf, Typeface.BOLD);
            Typeface tfToolbar = Typeface.createFromAsset(getAssets(), "fonts/sumber.otf");
            titulotoolbar.setTypeface(tfToolbar, Typeface.BOLD);
            Typeface tf3 = Typeface.createFromAsset(getAssets(), "fonts/sumber.otf");
            full_himno.setTypeface(tf3);

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Loads the row for himnoEditar and copies it into the action bar and editors. It assumes
     * columns in the order numero, title, lyrics, note, because indexes 0–3 are read. When no row
     * matches, moveToFirst is false and every field stays as the layout left it.
     */
    private void reflejarCampos() {

        admin = new MyDatabaseAssets(this);
        if (admin != null) {
            bd = admin.getWritableDatabase();

            String queryHimno = "SELECT * FROM himnos WHERE numero = " + himnoEditar;

            fila = bd.rawQuery(queryHimno, null);

            if (fila.moveToFirst()) {

                // Overrides the empty title set in onCreate with the stored hymn title. The
                // subtitle shows the number; for example, row 45 reads "HIMNO 45".
                getSupportActionBar().setTitle("" + fila.getString(1));
                getSupportActionBar().setSubtitle("HIMNO " + fila.getInt(0));

                Titulo.setText(fila.getString(1));
                Himno.setText(fila.getString(2));
                // The note column is only displayed. The save handler never writes it back, so the
                // stored note is preserved.
                MostrarNota.setText(fila.getString(3));
                Tipo.setText("HIMNO " + fila.getInt(0));

            }
            // Closes the cursor and then the helper, which also closes the bd handle it returned.
            // The field then refers to a closed database until the next load.
            fila.close();
            admin.close();

        }

    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.right_in, R.anim.right_out);

    }
}
