/*
 * Shows one hymn's title, lyrics, musical note and listening address. When the "indcate" extra is
 * "Favoritos" it reads them from the favoritos table by idfa; otherwise it reads the himnos table
 * by numero. The current key lives in himnoEditar, and reflejarCampos, Siguiente, Anterior and the
 * menu handlers all query with it; numeroHimno turns it into a hymn number where one is needed.
 * The menu opens the listening page, toggles a favorite, saves a note, opens the editor, shares
 * the text, and picks text size or typeface. Size and typeface go to SharedPreferences, and the
 * activity then restarts itself so refresScreen applies them.
 */
package com.norsarel.himnariov2;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.norsarel.himnariov2.BDSQLITE.AdminSQLiteOpenHelperFavoritos;
import com.norsarel.himnariov2.BDSQLITE.Himnos;
import com.norsarel.himnariov2.BDSQLITE.MyDatabaseAssets;
import com.norsarel.himnariov2.BDSQLITE.varsf;
import com.norsarel.himnariov2.includes.AppThems;
import com.norsarel.himnariov2.includes.IdsAdmob;
import com.norsarel.himnariov2.includes.PublicidadBanner;
import com.norsarel.himnariov2.includes.PublicidadIntertistialAd;

import java.util.ArrayList;
import java.util.Calendar;

public class VerHimno extends AppCompatActivity {
    private Button Volver,Nota,Confi,MenuConfig;
    private TextView Tipo,Titulo,Himno,MostrarNota,txturl;
    /**
     * Helper for the himnos database. reflejarCampos, Siguiente, Anterior and several menu actions
     * replace it with a new MyDatabaseAssets, so a connection opened from it can come from an
     * earlier instance.
     */
    private MyDatabaseAssets admin;
    /**
     * Helper for the favorites database, built from varsf.bd and varsf.version. onCreate sets it
     * before Siguiente can run, because Siguiente opens bdf from it on its first line; Siguiente
     * and Anterior then build a new one.
     */
    private AdminSQLiteOpenHelperFavoritos adminf;
    /**
     * The hymn connection is assigned by reflejarCampos and reopened by Siguiente; Anterior reads
     * through it without reopening it, and onDestroy closes it. In Favoritos mode reflejarCampos
     * points it at the favorites database. bdf is opened and closed inside each Siguiente or
     * Anterior call.
     */
    private SQLiteDatabase bd,bdf;
    /**
     * Cursor shared by the display methods; each one closes it after reading the single row it
     * needs.
     */
    private Cursor fila;
    TextView titulotoolbar;
    /**
     * Key of the row on screen: numero in himnos mode, idfa in Favoritos mode. It is 0 when the
     * intent has no extras. Siguiente raises it only while it is at most 10000, and Anterior
     * lowers it only while it is above 1. From 10000, Siguiente gives 10001 and then stays there;
     * from 2, Anterior gives 1 and then stays there.
     */
    private int himnoEditar;
    private int himnoEditarF;
    Spinner Notas;


    private ArrayList<Himnos> himnos=new ArrayList<Himnos>();
    TextView full_titulo,full_himno, titulobaner;
    /**
     * Read once, when the activity is created, so every favorite saved from this screen gets the
     * date the screen was opened, not the date of the click.
     */
    Calendar calendario=Calendar.getInstance();

    FloatingActionButton btn1;
    FloatingActionButton btn2;
    FloatingActionButton btn3;
    FloatingActionButton btn4;

    /**
     * Month, day and year joined by "/" with a trailing space; month and day are not zero-padded.
     * It is built from calendario just before each favorite insert.
     */
    String fecha_sistema;
    int ano, mes, dia;


    /**
     * Values for the favorite insert, rebuilt on each save.
     */
    private ContentValues registro;
    FloatingActionMenu materialDesignFAM;
    ImageButton siguiente, anterior, fullscreen;
    RadioButton rbNegro, rbBlanco;
    private RelativeLayout FondoHimnos, FondoBaner;
    Toolbar toolbar;
    Cursor filacount;
     String id;
     /**
      * Decides which table every lookup uses; reflejarCampos calls equals on it, so the intent
      * must supply it or onCreate throws.
      */
     String indcate;
     String url;
     /**
      * Shown in the banner title; the banner text is later stored as the favorite's tipo column.
      */
     String categoria;
    /**
     * 0 for the normal window, 1 after the fullscreen button; onBackPressed reads it to decide
     * between leaving fullscreen and closing the screen.
     */
    int banscreen=0;
    /**
     * Created in onCreate and shown each time the listen action runs with a connection.
     */
    PublicidadIntertistialAd intertistialAd;

    protected PowerManager.WakeLock wakelock;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built before setContentView, so whatever it applies to the activity comes before the
        // layout is inflated.
        new AppThems(this);
        setContentView(R.layout.activity_ver_himno);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //Mantener la pantalla encendida

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // An empty title keeps the action bar blank until reflejarCampos sets the hymn title in
        // himnos mode; Favoritos mode leaves it empty.
        getSupportActionBar().setTitle("");

        ImageButton btnflechaatras = findViewById(R.id.btnflechaatras);
        btnflechaatras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // finish comes first, then the right_in/right_out pair replaces the default exit
                // animation; onBackPressed uses the same pair.
                finish();
                overridePendingTransition(R.anim.right_in, R.anim.right_out);

            }
        });

        categoria = getIntent().getStringExtra("categoria");
        indcate = getIntent().getStringExtra("indcate");

        titulobaner = findViewById(R.id.tvtitulobaner);
        titulobaner.setText(categoria);

        txturl = findViewById(R.id.txturl);
        id= getIntent().getStringExtra("id");
        // Runs before Titulo and Himno are assigned below, so refresScreen looks up the two text
        // views itself.
        refresScreen();


        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The key is read as an int under "id". If there are no extras it stays 0, and
            // reflejarCampos then finds no row and leaves the layout's text.
            himnoEditar= extras.getInt("id");
        }

        Titulo = findViewById(R.id.tvtitulo);
        Himno = findViewById(R.id.tvhimno);
        MostrarNota= findViewById(R.id.tvnota);
        Tipo= findViewById(R.id.txttipo);
        // Needs the four text views found just above and himnoEditar already set; it leaves the
        // hymn connection open in bd.
        reflejarCampos();
        navigationBarStatusBar();
        new PublicidadBanner(this).adViewBottom(findViewById(R.id.adViewBottom), IdsAdmob.idBanner);

        // Kept as a field so the same instance is reused on every press of the listen action.
        intertistialAd = new PublicidadIntertistialAd(this, IdsAdmob.idInterstial);

        siguiente=findViewById(R.id.imgbtnsig);
        siguiente.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Siguiente();
            }
        });

        anterior=findViewById(R.id.imgbtnatras);
        anterior.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Anterior();
            }
        });

        fullscreen=findViewById(R.id.btnfullscreen);
        fullscreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The button only enters fullscreen; leaving it goes through onBackPressed, which
                // clears the flag and shows the toolbar again.
                if (banscreen==0){
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);

                    toolbar.setVisibility(View.GONE);

                    banscreen=1;
                }

            }
        });

        // Created after reflejarCampos, so this admin replaces the helper reflejarCampos made; the
        // bd connection already opened stays in use.
        admin=new MyDatabaseAssets(this);
        adminf = new AdminSQLiteOpenHelperFavoritos(this,varsf.bd, null, varsf.version);

    }

    /**
     * Loads the row for himnoEditar into the views. Favorites columns are read by position: 2
     * title, 3 lyrics, 6 note, 7 address. Himnos columns are 0 number, 1 title, 2 lyrics, 3 note,
     * 6 address. Both layouts depend on the tables' column order under SELECT *. With no matching
     * row the views keep their previous text.
     */
    private void reflejarCampos() {


        if (indcate.equals("Favoritos")){
            bd=new AdminSQLiteOpenHelperFavoritos(this,varsf.bd, null, varsf.version).getWritableDatabase();
            // The int key is joined into the SQL text; for example, himnoEditar 12 gives "WHERE
            // idfa = 12".
            fila=bd.rawQuery("SELECT * FROM favoritos WHERE idfa = "+himnoEditar,null);

            if (fila.moveToFirst()){
                Titulo.setText(fila.getString(2));
                Himno.setText(fila.getString(3));
                MostrarNota.setText(fila.getString(6));
                txturl.setText(fila.getString(7));
            }
            fila.close();

        }else{
            admin=new MyDatabaseAssets(this);

            if (admin != null) {
                /*Llamas el constructor SQLiteOpenHelper Subclase para crear / abrir archivo de base de datos*/
                bd = admin.getWritableDatabase();
                fila = bd.rawQuery("SELECT * FROM himnos WHERE numero = " + himnoEditar, null);

                if (fila.moveToFirst()) {
                    // Only himnos mode sets the action bar; for hymn 12 the subtitle reads "HIMNO
                    // 12", taken from column 0.
                    getSupportActionBar().setTitle(""+fila.getString(1));
                    getSupportActionBar().setSubtitle("HIMNO "+fila.getInt(0));
                    Titulo.setText(fila.getString(1));
                    Himno.setText(fila.getString(2));
                    MostrarNota.setText(fila.getString(3));
                    txturl.setText(fila.getString(6));

                }
                fila.close();

            }

        }

    }

    /**
     * The hymn's numero: himnoEditar, or in Favoritos mode the numero kept in column 1 of the
     * favorite whose idfa is himnoEditar.
     */
    private int numeroHimno() {
        if (indcate.equals("Favoritos")){
            SQLiteDatabase bd = new AdminSQLiteOpenHelperFavoritos(this,varsf.bd, null, varsf.version).getWritableDatabase();
            Cursor fila=bd.rawQuery("SELECT * FROM favoritos WHERE idfa = ?",new String[]{""+himnoEditar});
            // If no favorite has this idfa, the key itself is returned as the hymn number. For
            // example, idfa 3 holding numero 45 gives 45, while a missing idfa 3 gives 3.
            int numero = fila.moveToFirst() ? fila.getInt(1) : himnoEditar;
            fila.close();
            // This bd is a local that shadows the field, so closing it leaves the hymn connection
            // used by Anterior and onDestroy untouched.
            bd.close();
            return numero;
        }
        return himnoEditar;
    }

    /**
     * Advances to the next key and redraws. Favoritos mode reads through bdf, and himnos mode
     * through bd, reopened just below. If no row has the new key, the views keep the previous hymn
     * while himnoEditar already holds the new value, so the next press counts on from there.
     */
    private void Siguiente() {
        bdf=adminf.getWritableDatabase();
        // The previous connection is closed before admin, which may be a new helper, opens one.
        bd.close();
        bd=admin.getWritableDatabase();
        if (indcate.equals("Favoritos")){
            filacount=bdf.rawQuery("SELECT * FROM favoritos  ORDER BY idfa ASC", null);
        }else {
            filacount=bd.rawQuery("SELECT * FROM himnos  ORDER BY numero ASC", null);
        }
        filacount.close();
        // The guard caps the key at 10001 and does not check how many rows the table holds.
        if (himnoEditar<=10000){
            himnoEditar+=1;
        }

        adminf = new AdminSQLiteOpenHelperFavoritos(this,varsf.bd, null, varsf.version);
        if (adminf !=null){
            if (indcate.equals("Favoritos")){

                // Favorites are stepped by idfa, so an idfa with no row, such as one whose
                // favorite was deleted, leaves the display unchanged.
                fila=bdf.rawQuery("SELECT * FROM favoritos WHERE idfa = "+himnoEditar,null);

                if (fila.moveToFirst()){
                    Titulo.setText(fila.getString(2));
                    Himno.setText(fila.getString(3));
                    MostrarNota.setText(fila.getString(6));
                    txturl.setText(fila.getString(7));
                }
                fila.close();

            }else {
                admin=new MyDatabaseAssets(this);
                // Uses bd, which was reopened from admin at the top of this call; the
                // MyDatabaseAssets just built only takes effect on the next call.
                fila=bd.rawQuery("SELECT * FROM himnos WHERE numero = "+himnoEditar,null);
                if (fila.moveToFirst()){
                    getSupportActionBar().setTitle(""+fila.getString(1));
                    getSupportActionBar().setSubtitle("HIMNO "+fila.getInt(0));
                    Titulo.setText(fila.getString(1));
                    Himno.setText(fila.getString(2));
                    MostrarNota.setText(fila.getString(3));
                    txturl.setText(fila.getString(6));
                }
                fila.close();

            }

        }
        // Only the favorites connection is closed here; bd stays open for Anterior and onDestroy.
        bdf.close();

    }

    /**
     * Steps back one key and redraws. In himnos mode it reads through the bd connection left open
     * by reflejarCampos or Siguiente, so that connection must still be open; the favorites
     * connection is opened and closed within the call.
     */
    private void Anterior() {


        // The floor is 1: a key of 1 stays 1, and a key of 0 from missing extras stays 0.
        if (himnoEditar> 1){
            himnoEditar-=1;
        }

        adminf =new AdminSQLiteOpenHelperFavoritos(this,varsf.bd, null, varsf.version);

        // The check is on admin, which onCreate always sets, so the body runs on every call.
        if (admin !=null){
            bdf=adminf.getWritableDatabase();
            if (indcate.equals("Favoritos")){

                fila=bdf.rawQuery("SELECT * FROM favoritos WHERE idfa = "+himnoEditar,null);

                if (fila.moveToFirst()){
                    Titulo.setText(fila.getString(2));
                    Himno.setText(fila.getString(3));
                    MostrarNota.setText(fila.getString(6));
                    txturl.setText(fila.getString(7));
                }
                fila.close();

            }else {
                admin=new MyDatabaseAssets(this);
                fila=bd.rawQuery("SELECT * FROM himnos WHERE numero = "+himnoEditar,null);
                if (fila.moveToFirst()){
                    getSupportActionBar().setTitle(""+fila.getString(1));
                    getSupportActionBar().setSubtitle("HIMNO "+fila.getInt(0));
                    Titulo.setText(fila.getString(1));
                    Himno.setText(fila.getString(2));
                    MostrarNota.setText(fila.getString(3));
                    txturl.setText(fila.getString(6));
                }
                fila.close();

            }
            bdf.close();
        }

    }



    /**
     * Applies the stored text size and typeface, read through Configuraciones. It is called from
     * onCreate and onResume, and the size and typeface dialogs restart the activity so onCreate
     * runs it again with the new values.
     */
    private void refresScreen() {

        int tamano = Configuraciones.mostrarPrefeTamano(VerHimno.this);

        // Each step sets the body to the stored value and the title two points above it, e.g. 24
        // gives a title of 26 and a body of 24. Values not listed keep the sizes from the layout.
        if (tamano == 14){
            full_titulo =findViewById(R.id.tvtitulo);
            full_himno=findViewById(R.id.tvhimno);
            full_titulo.setTextSize(16);
            full_himno.setTextSize(14);
        }
        else if (tamano == 16){
            full_titulo =findViewById(R.id.tvtitulo);
            full_himno=findViewById(R.id.tvhimno);
            full_titulo.setTextSize(18);
            full_himno.setTextSize(16);
        }
        else if (tamano == 18){
            full_titulo =findViewById(R.id.tvtitulo);
            full_himno=findViewById(R.id.tvhimno);
            full_titulo.setTextSize(20);
            full_himno.setTextSize(18);

        }
        else if (tamano == 20){
            full_titulo =findViewById(R.id.tvtitulo);
            full_himno=findViewById(R.id.tvhimno);
            full_titulo.setTextSize(22);
            full_himno.setTextSize(20);
        }
        else if (tamano == 22){
            full_titulo =findViewById(R.id.tvtitulo);
            full_himno=findViewById(R.id.tvhimno);
            full_titulo.setTextSize(24);
            full_himno.setTextSize(22);
        }
        else if (tamano == 24){
            full_titulo =findViewById(R.id.tvtitulo);
            full_himno=findViewById(R.id.tvhimno);
            full_titulo.setTextSize(26);
            full_himno.setTextSize(24);
        }
        else if (tamano == 26){
            full_titulo =findViewById(R.id.tvtitulo);
            full_himno=findViewById(R.id.tvhimno);
            full_titulo.setTextSize(28);
            full_himno.setTextSize(26);
        }
        else if (tamano == 28){
            full_titulo =findViewById(R.id.tvtitulo);
            full_himno=findViewById(R.id.tvhimno);
            full_titulo.setTextSize(30);
            full_himno.setTextSize(28);
        }
        else if (tamano == 30){
            full_titulo =findViewById(R.id.tvtitulo);
            full_himno=findViewById(R.id.tvhimno);
            full_titulo.setTextSize(32);
            full_himno.setTextSize(30);
        }
        else if (tamano == 32){
            full_titulo =findViewById(R.id.tvtitulo);
            full_himno=findViewById(R.id.tvhimno);
            full_titulo.setTextSize(34);
            full_himno.setTextSize(32);
        }
        else if (tamano == 34){
            full_titulo =findViewById(R.id.tvtitulo);
            full_himno=findViewById(R.id.tvhimno);
            full_titulo.setTextSize(36);
            full_himno.setTextSize(34);
        }
        else if (tamano == 36){
            full_titulo =findViewById(R.id.tvtitulo);
            full_himno=findViewById(R.id.tvhimno);
            full_titulo.setTextSize(38);
            full_himno.setTextSize(36);
        }

        // Each code from 10 to 50 maps to one font file under assets/fonts: the hymn title and
        // banner title get it in bold, the lyrics in regular weight. Any other code keeps the
        // layout's typeface.
        int tipo = Configuraciones.mostrarPrefeTipo(VerHimno.this);

        if (tipo == 10){
            full_titulo =findViewById(R.id.tvtitulo);
            titulotoolbar = findViewById(R.id.tvtitulobaner);
            full_himno=findViewById(R.id.tvhimno);
            Typeface type_normal = Typeface.createFromAsset(getAssets(),"fonts/bariol.ttf");
            full_titulo.setTypeface(type_normal, Typeface.BOLD);
            Typeface type_normal2 = Typeface.createFromAsset(getAssets(),"fonts/bariol.ttf");
            titulotoolbar.setTypeface(type_normal2, Typeface.BOLD);
            Typeface type_normal1 = Typeface.createFromAsset(getAssets(),"fonts/bariol.ttf");
            full_himno.setTypeface(type_normal1);
        }
        else if (tipo == 20){
            full_titulo =findViewById(R.id.tvtitulo);
            titulotoolbar = findViewById(R.id.tvtitulobaner);
            full_himno=findViewById(R.id.tvhimno);
            Typeface type_normal = Typeface.createFromAsset(getAssets(),"fonts/Fonarto XT.ttf");
            full_titulo.setTypeface(type_normal, Typeface.BOLD);
            Typeface type_normal2 = Typeface.createFromAsset(getAssets(),"fonts/Fonarto XT.ttf");
            titulotoolbar.setTypeface(type_normal2, Typeface.BOLD);
            Typeface type_normal1 = Typeface.createFromAsset(getAssets(),"fonts/Fonarto XT.ttf");
            full_himno.setTypeface(type_normal1);
        }
        else if (tipo == 30){
            full_titulo =findViewById(R.id.tvtitulo);
            titulotoolbar = findViewById(R.id.tvtitulobaner);
            full_himno=findViewById(R.id.tvhimno);
            Typeface type_normal = Typeface.createFromAsset(getAssets(),"fonts/ENGR.TTF");
            full_titulo.setTypeface(type_normal, Typeface.BOLD);
            Typeface type_normal2 = Typeface.createFromAsset(getAssets(),"fonts/ENGR.TTF");
            titulotoolbar.setTypeface(type_normal2, Typeface.BOLD);
            Typeface type_normal1 = Typeface.createFromAsset(getAssets(),"fonts/ENGR.TTF");
            full_himno.setTypeface(type_normal1);
        }
        else if (tipo == 40){
            full_titulo =findViewById(R.id.tvtitulo);
            titulotoolbar = findViewById(R.id.tvtitulobaner);
            full_himno=findViewById(R.id.tvhimno);
            Typeface type_normal = Typeface.createFromAsset(getAssets(),"fonts/MeriendaOne.ttf");
            full_titulo.setTypeface(type_normal, Typeface.BOLD);
            Typeface type_normal2 = Typeface.createFromAsset(getAssets(),"fonts/MeriendaOne.ttf");
            titulotoolbar.setTypeface(type_normal2, Typeface.BOLD);
            Typeface type_normal1 = Typeface.createFromAsset(getAssets(),"fonts/MeriendaOne.ttf");
            full_himno.setTypeface(type_normal1);
        }
        else if (tipo == 50){
            full_titulo =findViewById(R.id.tvtitulo);
            titulotoolbar = findViewById(R.id.tvtitulobaner);
            full_himno=findViewById(R.id.tvhimno);
            Typeface type_normal = Typeface.createFromAsset(getAssets(),"fonts/sumber.otf");
            full_titulo.setTypeface(type_normal, Typeface.BOLD);
            Typeface type_normal2 = Typeface.createFromAsset(getAssets(),"fonts/sumber.otf");
            titulotoolbar.setTypeface(type_normal2, Typeface.BOLD);
            Typeface type_normal1 = Typeface.createFromAsset(getAssets(),"fonts/sumber.otf");
            full_himno.setTypeface(type_normal1);
        }
    }

    /**
     * Only changes anything in portrait. It paints and hides the statusBar frame by API level, and
     * the branches overlap. On API 18 and lower the frame gets colorPrimary, is hidden and the
     * window goes fullscreen. On 19 and 20 only the second branch runs, so the frame stays visible
     * in colorPrimaryDark. On 21 and higher the second and third branches both run, leaving the
     * frame hidden.
     */
    public void navigationBarStatusBar() {
        Configuration configuration = getResources().getConfiguration();

        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {

            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                TypedValue typedValueColor = new TypedValue();
                // resolveAttribute with resolveRefs true yields the resolved color value in data,
                // so data can be used directly as a color int.
                getTheme().resolveAttribute(R.attr.colorPrimary, typedValueColor, true);
                final int color = typedValueColor.data;

                FrameLayout statusBar = findViewById(R.id.statusBar);
                statusBar.setBackgroundColor(color);

                statusBar.setVisibility(View.GONE);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                TypedValue typedValueColor = new TypedValue();
                getTheme().resolveAttribute(R.attr.colorPrimaryDark, typedValueColor, true);
                final int color = typedValueColor.data;

                FrameLayout statusBar = findViewById(R.id.statusBar);

                statusBar.setBackgroundColor(color);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                TypedValue typedValueColor = new TypedValue();
                getTheme().resolveAttribute(R.attr.colorPrimaryDark, typedValueColor, true);
                final int color = typedValueColor.data;

                FrameLayout statusBar = findViewById(R.id.statusBar);

                statusBar.setVisibility(View.GONE);

                statusBar.setBackgroundColor(color);
            }

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the size and typeface preferences each time the screen returns to the
        // foreground, in case they were changed elsewhere while it was paused.
        refresScreen();
    }

    @Override
    protected void onDestroy() {
        // The hymn connection stays open while the screen shows, for Anterior; it goes here.
        bd.close();
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {
        // The first back press after the fullscreen button restores the window and toolbar and
        // resets banscreen; only a press in normal mode closes the screen.
        if (banscreen==1){
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            toolbar.setVisibility(View.VISIBLE);
            banscreen=0;

        }else {
            finish();
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_vista_himno, menu);
        return true;
    }

    /**
     * Dispatches on the menu item id; every handled item returns true, and unknown ids fall
     * through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.menu_escuchar) {

            // Without a connected network, only a custom toast from toast_conexion appears at the
            // top, and no ad or page is shown.
            if (!verificaConexion(VerHimno.this)) {

                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.toast_conexion, (ViewGroup) findViewById(R.id.relativeLayout1));

                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setGravity(Gravity.TOP, 20, 20);
                toast.setView(layout);
                toast.show();
            } else {
                // The ad is shown before the address lookup, so it appears whether or not the hymn
                // has an address.
                intertistialAd.mostrar();

                if (indcate.equals("Favoritos")){
                    // A local connection that shadows the field; it reads the address from column
                    // 7 and the title from column 2 of the favorite.
                    SQLiteDatabase bd = new AdminSQLiteOpenHelperFavoritos(this,varsf.bd, null, varsf.version).getWritableDatabase();
                    Cursor fila=bd.rawQuery("SELECT * FROM favoritos WHERE idfa = "+himnoEditar,null);

                    if (fila.moveToFirst()) {
                        String url=fila.getString(7);
                        // An empty address column means there is nothing to play, so the sorry
                        // dialog appears instead of VerHtml.
                        if(url.equals("")){
                            dialogNoUrl();
                        }else {
                            Intent intent = new Intent(this, VerHtml.class);
                            intent.putExtra("url", fila.getString(7));
                            intent.putExtra("titulo", fila.getString(2));
                            startActivity(intent);
                        }
                    }

                }else {
                    admin=new MyDatabaseAssets(this);
                    SQLiteDatabase bd;
                    if (admin != null) {
                        bd = admin.getWritableDatabase();
                        Cursor fila = bd.rawQuery("SELECT * FROM himnos WHERE numero = " + himnoEditar, null);


                        if (fila.moveToFirst()) {
                            // In himnos mode the address is column 6 and the title column 1, the
                            // same positions reflejarCampos uses.
                            String url=fila.getString(6);
                            if(url.equals("")){
                                dialogNoUrl();
                            }else {
                                Intent intent = new Intent(this, VerHtml.class);
                                intent.putExtra("url", fila.getString(6));
                                intent.putExtra("titulo",fila.getString(1));
                                startActivity(intent);
                            }
                        }
                    }
                }
            }
            return true;
        } else if (id == R.id.menu_favoritos) {

            // Month is zero-based in Calendar, hence the + 1; the values come from calendario,
            // fixed when the activity was created.
            dia = calendario.get(Calendar.DAY_OF_MONTH);
            mes = calendario.get(Calendar.MONTH) + 1;
            ano = calendario.get(Calendar.YEAR);
            fecha_sistema = mes + "/" + dia + "/" + ano + " ";

            AdminSQLiteOpenHelperFavoritos admin = new AdminSQLiteOpenHelperFavoritos(this, varsf.bd, null, varsf.version);
            SQLiteDatabase db = admin.getReadableDatabase();
            SQLiteDatabase db2 = admin.getWritableDatabase();
            String titular="";
            titular=Titulo.getText().toString();
            // Favorites are checked and deleted by hymn number, not idfa, so the same hymn reached
            // from either mode finds the same favorite and is never inserted twice.
            final int numero = numeroHimno();

            Cursor fila = db2.rawQuery("select * from favoritos where numero =" + numero, null);
            // No favorite with this number: a new row is inserted. Otherwise the dialog below
            // offers to remove the existing one.
            if (!fila.moveToFirst()) {
                registro = new ContentValues();
                registro.put("numero", numero);
                // Stored values come from what the screen shows rather than from the database, so
                // the favorite keeps the current note, address and banner category as its tipo.
                registro.put("titulo", titular);
                registro.put("himno", Himno.getText().toString());
                registro.put("fecha", fecha_sistema);
                registro.put("tipo", titulobaner.getText().toString());
                registro.put("nota", MostrarNota.getText().toString());
                registro.put("url", txturl.getText().toString());
                db2.insert("favoritos", null, registro);
                db2.close();
                Toast.makeText(this, "Se ha guardado en favoritos", Toast.LENGTH_LONG).show();

            } else {
                db2.close();

                AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                builder1.setMessage("El himno ("+titular+") ya esta en la lista de Favoritos");
                builder1.setTitle("Favoritos");
                builder1.setIcon(R.mipmap.ic_launcher);
                builder1.setPositiveButton("Quitar de Favoritos",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                AdminSQLiteOpenHelperFavoritos db = new AdminSQLiteOpenHelperFavoritos(VerHimno.this, varsf.bd, null, varsf.version);
                                SQLiteDatabase bdFav = VerHimno.this.admin.getReadableDatabase();
                                SQLiteDatabase db2 = db.getWritableDatabase();
                                // Deletes every favorite with this number; the toast appears only
                                // when exactly one row was removed, so a count of 0 or 2 shows
                                // nothing.
                                int contador_eliminados = db2.delete("favoritos", "numero=" + numero, null);
                                if(contador_eliminados == 1) {
                                    Toast.makeText(getApplicationContext(), "Favorito eliminado", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                builder1.setNegativeButton(
                        "Cancelar",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                //acción de cancelar
                                dialog.cancel();
                            }
                        });

                AlertDialog alert11 = builder1.create();
                alert11.show();
            }
            return true;

        } else if (id == R.id.menu_nota) {


            //Creamos el objeto de la clase Dialog
            final Dialog dialog = new Dialog(VerHimno.this);
            //establecemos el contenido de nuestro dialog
            dialog.setContentView(R.layout.nota_musical);
            // The note dialog offers the entries of R.array.notas; the placeholder entry "Elegir
            // la Nota" is rejected with a toast and the dialog stays open.
            dialog.setTitle("AGREGAR NOTA MUSICAL");
            Notas = dialog.findViewById(R.id.spnotas);
            // opcion de notas
            ArrayAdapter<CharSequence> adapterNotas=ArrayAdapter.createFromResource(this,R.array.notas,R.layout.barra_layout);
            Notas.setAdapter(adapterNotas);

            Button btnNotas=dialog.findViewById(R.id.btnnotas);
            btnNotas.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    SQLiteDatabase bd;
                    MyDatabaseAssets admin=new MyDatabaseAssets(VerHimno.this);
                    bd = admin.getWritableDatabase();

                    String nota = Notas.getSelectedItem().toString();

                    ContentValues registro = new ContentValues();
                    registro.put("nota", nota);
                    if (nota.equals("Elegir la Nota")){
                        Toast.makeText(getApplicationContext(), "Por favor, Elegir la nota", Toast.LENGTH_LONG).show();

                    }else {
                        // Guardar y mostrar
                        long cant = bd.update("himnos", registro, "numero=" + numeroHimno(), null);
                        if (cant > 0) {

                            Toast.makeText(VerHimno.this, "Haz agregado la nota musical", Toast.LENGTH_LONG).show();
                            dialog.cancel();
                            // Re-reads the row so the note text reflects what was just stored in
                            // the table this mode displays.
                            reflejarCampos();

                        } else {
                            Toast.makeText(VerHimno.this,"Ocurrio un error", Toast.LENGTH_LONG).show();
                        }

                    }
                }
            });

            dialog.show();

            return true;

        }else if (id == R.id.menu_editar) {

           // The editor receives the hymn number as an int "id"; finishing here means that going
           // back from the editor does not return to this screen with the text from before the
           // edit.
           Intent intent = new Intent(this, EditarHimno.class);
            intent.putExtra("id",numeroHimno());
            startActivity(intent);
            finish();
            return true;

        }else if (id == R.id.menu_compartir) {

            if (indcate.equals("Favoritos")){
                SQLiteDatabase bd = new AdminSQLiteOpenHelperFavoritos(this,varsf.bd, null, varsf.version).getWritableDatabase();
                Cursor fila=bd.rawQuery("SELECT * FROM favoritos WHERE idfa = "+himnoEditar,null);

                if (fila.moveToFirst()) {

                    // The shared text is the title, a blank line, the lyrics, and then a fixed
                    // trailer with the app's name; favorites supply columns 2 and 3, and hymns
                    // columns 1 and 2.
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");

                    sharingIntent.putExtra(Intent.EXTRA_TEXT, fila.getString(2) + "\n\n" + fila.getString(3) + "\n\n\nHIMNARIO CRISTIANO\nhttps://play.google.com/store/apps/details?id=com.norsarel.himnariov2");
                    startActivity(Intent.createChooser(sharingIntent, "Compartir con"));


                }

            }else {
                admin=new MyDatabaseAssets(this);
                SQLiteDatabase bd;
                if (admin != null) {
                    bd = admin.getWritableDatabase();
                    Cursor fila = bd.rawQuery("SELECT * FROM himnos WHERE numero = " + himnoEditar, null);


                    if (fila.moveToFirst()) {

                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");

                        sharingIntent.putExtra(Intent.EXTRA_TEXT, fila.getString(1) + "\n\n" + fila.getString(2) + "\n\n\n\nHIMNARIO CRISTIANO\nhttps://play.google.com/store/apps/details?id=com.norsarel.himnariov2");
                        startActivity(Intent.createChooser(sharingIntent, "Share with"));

                    }
                }
            }
            return true;

        } else if (id == R.id.menu_tamano) {

            //Creamos el objeto de la clase Dialog
            final Dialog dialog = new Dialog(this);
            //establecemos el contenido de nuestro dialog
            dialog.setContentView(R.layout.tamanotexto);
            dialog.setTitle("ELEGIR TAMAÑO DEL TEXTO");
            RadioGroup radioGrupo = dialog.findViewById(R.id.radioGroupTamanoTexto);

            // One radio button is built per entry of R.array.tamano_texto. Each label is drawn at
            // the size it offers, so entry 20 shows "Tamaño de Texto" at size 20; an entry outside
            // 14 to 36 gets a blank button at the default size.
            int[] tamanos = getResources().getIntArray(R.array.tamano_texto);

            //recorrer el array de tamaños para ir creando los radio buttons dinamicamente
            for (final int numtamano : tamanos) {
                RadioButton radiobuttons = new RadioButton(this);

                if (numtamano == 14) {
                    radiobuttons.setText("Tamaño de Texto");
                    //indicamos el tamaño
                    radiobuttons.setTextSize(14);
                }
                if (numtamano == 16) {
                    radiobuttons.setText("Tamaño de Texto");
                    radiobuttons.setTextSize(16);
                }

                if (numtamano == 18) {
                    radiobuttons.setText("Tamaño de Texto");
                    radiobuttons.setTextSize(18);
                }
                if (numtamano == 20) {
                    radiobuttons.setText("Tamaño de Texto");
                    radiobuttons.setTextSize(20);
                }
                if (numtamano == 22) {
                    radiobuttons.setText("Tamaño de Texto");
                    radiobuttons.setTextSize(22);
                }
                if (numtamano == 24) {
                    radiobuttons.setText("Tamaño de Texto");
                    radiobuttons.setTextSize(24);
                }
                if (numtamano == 26) {
                    radiobuttons.setText("Tamaño de Texto");
                    radiobuttons.setTextSize(26);
                }
                if (numtamano == 28) {
                    radiobuttons.setText("Tamaño de Texto");
                    radiobuttons.setTextSize(28);
                }
                if (numtamano == 30) {
                    radiobuttons.setText("Tamaño de Texto");
                    radiobuttons.setTextSize(30);
                }
                if (numtamano == 32) {
                    radiobuttons.setText("Tamaño de Texto");
                    radiobuttons.setTextSize(32);
                }
                if (numtamano == 34) {
                    radiobuttons.setText("Tamaño de Texto");
                    radiobuttons.setTextSize(34);
                }
                if (numtamano == 36) {
                    radiobuttons.setText("Tamaño de Texto");
                    radiobuttons.setTextSize(36);
                }

                radiobuttons.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //llamamos al metodo para guardar las preferencias al seleccionar el item
                        guardarPrefeTamano(numtamano);
                        dialog.cancel();

                        finish();
                        // Restarting with getIntent() reruns onCreate with the extras the screen
                        // was opened with, so it returns to the originally opened hymn, not to one
                        // reached with Siguiente or Anterior.
                        startActivity(getIntent());
                    }
                });

                radioGrupo.addView(radiobuttons);

                // The stored size is compared with each entry; if it matches none, no button
                // starts checked.
                if (numtamano == Configuraciones.mostrarPrefeTamano(VerHimno.this)) {
                    radiobuttons.setChecked(true);
                }
            }

            dialog.show();

            return true;
        }
        else if (id == R.id.menu_tipo)
        {

            //Creamos el objeto de la clase Dialog
            final Dialog dialog = new Dialog(this);
            //establecemos el contenido de nuestro dialog
            dialog.setContentView(R.layout.tipoletra);
            dialog.setTitle("ELEGIR TIPO DE TEXTO");
            RadioGroup radioGrupo = dialog.findViewById(R.id.radioGroupTipoTexto);

            // One button per code in R.array.tipo_texto, each previewed in bold at size 20 in the
            // font refresScreen uses for that code; codes outside 10 to 50 get a blank button.
            int[] tipos = getResources().getIntArray(R.array.tipo_texto);

            //recorrer el array de tipos para ir creando los radio buttons dinamicamente
            for (final int numTipo : tipos)
            {

                RadioButton radiobuttons = new RadioButton(this);

                if(numTipo == 10)
                {
                    radiobuttons.setText("Bariol");
                    radiobuttons.setTextSize(20);
                    radiobuttons.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/bariol.ttf"), Typeface.BOLD);

                }
                else if (numTipo == 20)
                {
                    radiobuttons.setText("Fonarto XT");
                    radiobuttons.setTextSize(20);
                    radiobuttons.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/Fonarto XT.ttf"), Typeface.BOLD);
                }
                else if (numTipo == 30)
                {
                    radiobuttons.setText("ENGRAVERS MT");
                    radiobuttons.setTextSize(20);
                    radiobuttons.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/ENGR.TTF"), Typeface.BOLD);
                }
                else if (numTipo == 40)
                {
                    radiobuttons.setText("Merienda One");
                    radiobuttons.setTextSize(20);
                    radiobuttons.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/MeriendaOne.ttf"), Typeface.BOLD);
                }
                else if (numTipo == 50)
                {
                    radiobuttons.setText("Sumber");
                    radiobuttons.setTextSize(20);
                    radiobuttons.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/sumber.otf"), Typeface.BOLD);
                }

                radiobuttons.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        //llamamos al metodo para guardar las preferencias al seleccionar el item
                        guardarPrefeTipo(numTipo);
                        dialog.cancel();
                        finish();
                        // Same restart as the size dialog: onCreate runs refresScreen again with
                        // the new typeface.
                        startActivity(getIntent());

                    }
                });

                radioGrupo.addView(radiobuttons);

                if (numTipo == Configuraciones.mostrarPrefeTipo(VerHimno.this))
                {
                    radiobuttons.setChecked(true);
                }
            }

            dialog.show();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /* METODO PARA GUARDAR LAS PREFERENCIAS */
    private void guardarPrefeTipo(int tipo) {
        //llamamos al metodo getSharedPreferences pasando como parametros el nombre del archivo y el modo
        SharedPreferences.Editor editor = getSharedPreferences("Apppretipo" , MODE_PRIVATE).edit();
        //le indicamos los datos que vamos a guardar, en este caso el numero seleccionado por el usuario
        editor.putInt("Num tipo" , tipo);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the activity started right after reads the new value.
        editor.apply();
    }

    /* METODO PARA GUARDAR LAS PREFERENCIAS */
    private void guardarPrefeTamano(int tamano) {
        //llamamos al metodo getSharedPreferences pasando como parametros el nombre del archivo y el modo
        SharedPreferences.Editor editor = getSharedPreferences("Apppretamano" , MODE_PRIVATE).edit();
        //le indicamos los datos que vamos a guardar, en este caso el numero seleccionado por el usuario
        editor.putInt("Num tamano" , tamano);
        // Same pattern as guardarPrefeTipo, with its own file and key for the size code.
        editor.apply();
    }

    /**
     * Restarts with the intent this screen was opened with, the same way the size and typeface
     * dialogs do.
     */
    public void restartApp() {

        finish();
        startActivity(getIntent());
    }

    //Dialog cuando no hay url
    private void dialogNoUrl() {
        // A single button that only dismisses; the listen action returns to this screen without
        // opening a page.
        new android.app.AlertDialog.Builder(this)
                .setTitle("Lo sentimos")
                .setMessage("Este himno no está disponible para escuchar")
                .setIcon(R.drawable.ic_triste)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }})
                .show();
    }

    /**
     * Returns true if any entry from getAllNetworkInfo is CONNECTED. An empty array gives false.
     */
    public static boolean verificaConexion(Context ctx) {
        boolean bConectado = false;
        // Every network is checked, not only Wi-Fi, and the loop has no early exit, so it scans
        // the whole array even after a connected network is found.
        ConnectivityManager connec = (ConnectivityManager) ctx.getSystemService(CONNECTIVITY_SERVICE);
        // No sólo wifi, también GPRS
        NetworkInfo[] redes = connec.getAllNetworkInfo();
        // se revisan todas las redes
        for (int i = 0; i < redes.length; i++) {
            // ¿Tenemos conexión? ponemos a true
            if (redes[i].getState() == NetworkInfo.State.CONNECTED) {
                bConectado = true;
            }
        }
        return bConectado;
    }
}
