/*
 * Shows the hymns of one category as a list read from a SQLite database, and lets the user open or
 * edit one of them. The category comes from the "titulo" intent extra and is stored in
 * titulo_baner before llenarLista runs its query. llenarLista and BuscarHimnos both rebuild the
 * shared himnos list and a matching array of labels, so a row's position in the ListView is also
 * its index in himnos. A tap uses that index to send the hymn's number, tipo and url to VerHimno,
 * and a long press offers editing through EditarHimno. The list is reloaded on each resume, and
 * the scroll position saved in onPause is kept.
 */
package com.norsarel.himnariov2;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import com.norsarel.himnariov2.BDSQLITE.Favoritos;
import com.norsarel.himnariov2.BDSQLITE.Himnos;
import com.norsarel.himnariov2.BDSQLITE.MyDatabaseAssets;
import com.norsarel.himnariov2.includes.AppThems;
import com.norsarel.himnariov2.includes.IdsAdmob;
import com.norsarel.himnariov2.includes.PublicidadBanner;

import java.util.ArrayList;

public class ListadoHimnos extends AppCompatActivity {

    ArrayAdapter adaptador;
    private MyDatabaseAssets admin;
    private SQLiteDatabase bd;
    private Cursor fila;
    private ListView lista;
    String titulo_baner;
    private Button lupaBuscar;
    private Object mActionMode;
    EditText Buscador;
    Button CancelH;
    TextView Titulo;
    Dialog dialog;
    LinearLayout BuscadorLinear;
    /**
     * Scroll and selection state of the list, taken in onPause and reapplied by llenarLista so
     * that returning from another screen keeps the user's place.
     */
    Parcelable state;
    ArrayAdapter adaptadorb;
    RelativeLayout relativeBar;
    String[] arreglo;
    /**
     * Rows from the last query, in the same order as the adapter's labels; the click handlers
     * index it by list position, so it must be rebuilt whenever the adapter is.
     */
    private ArrayList<Himnos> himnos = new ArrayList<>();
    private ArrayList<Favoritos> favoritos = new ArrayList<>();//tabla en la BD Favoritos

    /**
     * Set by both click listeners; the edit button of the long-press dialog reads it later, after
     * the dialog has been shown.
     */
    private int himnoSeleccionado = -1;//lleva el numero de himno seleccionado en la lista


    @Override
    public void onPause(){
        // Saved before the screen is left, so the reload in onResume can put the list back where
        // it was.
        state = lista.onSaveInstanceState();
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new AppThems(this);

        setContentView(R.layout.activity_listado_himnos);

        //toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");


        ImageButton imageButton = findViewById(R.id.btnflechaatras);

        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.right_in, R.anim.right_out);
            }
        });



        Intent intent = getIntent();
        String titulo = intent.getStringExtra("titulo");
        // Must be set before llenarLista below, because its query filters on this value.
        titulo_baner = titulo;


        lista = findViewById(R.id.lvhimnos);
        llenarLista();//llenar listview
        navigationBarStatusBar();

        TextView textView = findViewById(R.id.tvtitulobaner);
        textView.setText(titulo);

        //Publicidad
        PublicidadBanner banner = new PublicidadBanner(this);
        banner.adViewBottom(findViewById(R.id.adViewBottom), IdsAdmob.idBanner);
    }


    @Override
    public void onResume() {
        super.onResume();
        // removeAll with the list itself empties it; llenarLista only appends, so without this
        // every row would show twice. On first launch onCreate fills the list, then this clears it
        // and refills it.
        himnos.removeAll(himnos);
        // Reloading on each resume picks up any database changes made while another screen was in
        // front.
        llenarLista();
        onClick();
    }


    //clics en el la lista
    public void onClick() {

        lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //posicion del elemento que presiono
                himnoSeleccionado = position;

                // The position maps straight into himnos because arreglo was built from it index
                // by index; for example, the third row shown is himnos.get(2).
                Himnos himno = himnos.get(himnoSeleccionado);

                Intent paso = new Intent(ListadoHimnos.this, VerHimno.class);
                paso.putExtra("id", himno.getNumero());
                paso.putExtra("categoria", himno.getTipo());
                paso.putExtra("url", himno.getUrl());
                // Every hymn opened from this screen is sent with an empty indcate.
                paso.putExtra("indcate", "");
                startActivity(paso);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);

            }
        });

        lista.setChoiceMode(lista.CHOICE_MODE_SINGLE);

        lista.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                himnoSeleccionado = position;

                final Dialog dialogConfig = new Dialog(ListadoHimnos.this);

                dialogConfig.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogConfig.requestWindowFeature(Window.FEATURE_RIGHT_ICON);

                dialogConfig.setContentView(R.layout.menu_long);

                Button botonEditar= dialogConfig.findViewById(R.id.btneditarlong);
                botonEditar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogConfig.cancel();
                        // Reads the position kept from the long press that opened this dialog.
                        Himnos himno = himnos.get(himnoSeleccionado);

                        Intent paso = new Intent(ListadoHimnos.this, EditarHimno.class);
                        paso.putExtra("id", himno.getNumero());
                        startActivity(paso);
                    }
                });

                dialogConfig.show();

                // Returning true consumes the long press, so the ordinary item click does not also
                // open VerHimno.
                return true;
            }
        });

    }


    //llenamos el lovtview con los elementos de la BD
    private void llenarLista() {

        // A new database helper is created for each load and closed at the end, so no connection
        // stays open between loads.
        admin = new MyDatabaseAssets(ListadoHimnos.this);

        if (admin != null) {//si la variable DB es diferente a null

            bd = admin.getWritableDatabase();

            // The category is bound as a parameter instead of being concatenated into the SQL, and
            // rows come back sorted by numero ascending.
            fila = bd.rawQuery("SELECT * FROM himnos WHERE tipo = ? ORDER BY numero ASC",
                    new String[]{String.valueOf(titulo_baner)});

            // On an empty result moveToFirst returns false, which leaves himnos empty and the list
            // blank.
            if (fila.moveToFirst()) {
                do {
                    // Columns are read by position, 0 to 6, so this depends on the himnos table
                    // keeping that column order; column 0 is read as an int.
                    himnos.add(new Himnos(fila.getInt(0), fila.getString(1),
                            fila.getString(2), fila.getString(3),
                            fila.getString(4), fila.getString(5), fila.getString(6)));
                } while (fila.moveToNext());
            }
            fila.close();
            admin.close();
        }

        //formateamos para mostrar en el listview
        arreglo = new String[himnos.size()];
        for (int i = 0; i < arreglo.length; i++) {
            // With nota 12 and titulo Gracia, the label is "12 Gracia" when the url is empty, or
            // "🎧 12 Gracia" when a url is present.
            if (himnos.get(i).getUrl().equals("")) {
                arreglo[i] = (himnos.get(i).getNota() + " " + himnos.get(i).getTitulo());
            } else {
                arreglo[i] = ("🎧 "+himnos.get(i).getNota() + " " + himnos.get(i).getTitulo());
            }

        }

        adaptador = new ArrayAdapter(ListadoHimnos.this, R.layout.barra_layout, arreglo);

        lista.setAdapter(adaptador);

        // The restore must come after setAdapter because the saved position refers to rows of the
        // new adapter; state is null until the first onPause.
        if(state != null){
            lista.onRestoreInstanceState(state);
        }

    }



    //metoodo de buscar en la base de datos
    public void BuscarHimnos(String himno) {
        //borrar para que no se acumulen
        himnos.clear();
        // The clear above keeps results from piling up across calls; each search queries the
        // database again instead of filtering the rows already loaded.
        admin = new MyDatabaseAssets(ListadoHimnos.this);//reeferencia a la BBDD
        if (admin != null) {//si la variable BD es diferente a null
            // The term is bound as "%term%", so "gracia" matches any title containing it, and an
            // empty term matches every non-null title in the category.
            bd = admin.getWritableDatabase();

            //abrir un cursor y consultar elemento usando el contenido de un texbox
            //QUERY de SQLite
            fila = bd.rawQuery("SELECT * FROM himnos WHERE titulo LIKE ? AND tipo = ?",
                    new String[]{"%" + himno + "%", String.valueOf(titulo_baner)});
            // For this category a second query replaces the first cursor, which is closed, also
            // takes both chorus tipos, and orders by title instead.
            if(titulo_baner.equals("Alabanza")){
                // The first cursor is closed before it is replaced, so it is not left open.
                fila.close();
                fila = bd.rawQuery("SELECT * FROM himnos WHERE  titulo LIKE ? AND (tipo = 'Alabanza' OR tipo = 'Coro Evangelistico' OR tipo = 'Coro Misionero') ORDER BY titulo ASC",
                        new String[]{"%" + himno + "%"});
            }


            if (fila.moveToFirst()) {/**asigna el primer elemento*/
                do {//asigna la infomacion obtenida de la BD
                    //la primera columna es 0, se empieza contar desde ahi
                    himnos.add(new Himnos(fila.getInt(0), fila.getString(1),
                            fila.getString(2), fila.getString(3),
                            fila.getString(4), fila.getString(5), fila.getString(6)));
                } while (fila.moveToNext());/**mientras halla un elemento*/
            }
            fila.close();
            admin.close();
        }

        //formateamos para mostrar en el listview
        String[] arreglo = new String[himnos.size()];
        for (int i = 0; i < arreglo.length; i++) {
            if (himnos.get(i).getUrl().equals("")) {
                arreglo[i] = (himnos.get(i).getNota() + " " + himnos.get(i).getTitulo());
            } else {
                arreglo[i] = ("🎧 "+himnos.get(i).getNota() + " " + himnos.get(i).getTitulo());
            }

        }

        adaptador = new ArrayAdapter(ListadoHimnos.this, R.layout.barra_layout, arreglo);

        // The adapter is replaced without reapplying the saved state, so the results are shown
        // from the top.
        lista.setAdapter(adaptador);
    }

    // Cargar iconos al action bar
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_main, menu);

        // Both the submit callback and the text-change callback of this SearchView run
        // BuscarHimnos, so the list is filtered again on every keystroke.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                BuscarHimnos(query);
                // Returning false leaves the SearchView to do its default handling once the search
                // has run.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                BuscarHimnos(newText);
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    public void navigationBarStatusBar()
    {
        // Only portrait orientation changes anything; in landscape the statusBar view keeps its
        // layout defaults.
        if(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
        {
            //Para sdk 18 (Jellybean) oculta barra de estado
            if(android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2)
            {
                // Up to API 18 the view gets colorPrimary and is hidden, and the window switches
                // to full screen.
                TypedValue tv = new TypedValue();
                this.getTheme().resolveAttribute(R.attr.colorPrimary, tv, true);
                int color = tv.data;

                FrameLayout statusBar = findViewById(R.id.statusBar);
                statusBar.setBackgroundColor(color);
                statusBar.setVisibility(View.GONE);
                this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            //STATUSBAR PARA SDK MENORES A 21
            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT)
            {
                // The version checks are separate ifs, so this block also runs on API 21 and
                // later; the block below then hides the same view.
                TypedValue tv = new TypedValue();
                this.getTheme().resolveAttribute(R.attr.colorPrimaryDark, tv, true);
                int color = tv.data;
                ((FrameLayout)findViewById(R.id.statusBar)).setBackgroundColor(color);
            }
            //STATUSBAR PARA SDK 21 A EN ADELANTE
            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
            {
                TypedValue tv = new TypedValue();
                this.getTheme().resolveAttribute(R.attr.colorPrimaryDark, tv, true);
                int color = tv.data;

                FrameLayout statusBar = findViewById(R.id.statusBar);
                statusBar.setVisibility(View.GONE);
                statusBar.setBackgroundColor(color);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Uses the right-side animations, the reverse of the left_in/left_out pair used when
        // VerHimno is opened.
        finish();
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }
}
