/*
 * Lists every hymn in the database with its title, nota and tipo, and filters that list as the
 * user types into a search field. llenarLista loads all rows once in onCreate, ordered by numero.
 * On each text change, BuscarHimnos replaces the shared himnos list and the adapter, matching the
 * term against the himno, titulo and tipo columns. Row positions index into himnos, so a tap opens
 * VerHimno and a long press offers EditarHimno for the hymn shown at that position. Rows are not
 * reloaded on resume, so the list changes only through the search field.
 */
package com.norsarel.himnariov2;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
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
import androidx.appcompat.widget.Toolbar;

import com.norsarel.himnariov2.BDSQLITE.Favoritos;
import com.norsarel.himnariov2.BDSQLITE.Himnos;
import com.norsarel.himnariov2.BDSQLITE.MyDatabaseAssets;
import com.norsarel.himnariov2.includes.AppThems;
import com.norsarel.himnariov2.includes.IdsAdmob;
import com.norsarel.himnariov2.includes.PublicidadBanner;

import java.util.ArrayList;

public class ListadoTodos extends AppCompatActivity {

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
    Parcelable state;
    ArrayAdapter adaptadorb;
    RelativeLayout relativeBar;
    String[] arreglo;
    /**
     * Rows behind the labels currently shown, in the same order; list positions are used directly
     * as indexes into it.
     */
    private ArrayList<Himnos> himnos = new ArrayList<>();
    private ArrayList<Favoritos> favoritos = new ArrayList<>();//tabla en la BD Favoritos

    /**
     * Written by both click listeners; the long-press dialog's edit button reads it afterwards.
     */
    private int himnoSeleccionado = -1;//lleva el numero de himno seleccionado en la lista


    @Override
    public void onPause(){
        // The state saved here is reapplied only by llenarLista, which runs from onCreate.
        state = lista.onSaveInstanceState();
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new AppThems(this);

        setContentView(R.layout.activity_listado_todos);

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


        //Publicidad
        PublicidadBanner banner = new PublicidadBanner(this);
        banner.adViewBottom(findViewById(R.id.adViewBottom), IdsAdmob.idBanner);


        lista = findViewById(R.id.lvhimnos);
        // Loads the full list once; onResume does not repeat this.
        llenarLista();//llenar listview
        navigationBarStatusBar();


        //Buscador EditText

        Buscador = findViewById(R.id.editTextBH);

        ImageButton limpiarBuscador = findViewById(R.id.btnlimpiar);

        limpiarBuscador.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires onTextChanged, which runs BuscarHimnos(""). That brings
                // back every row with a non-null himno, titulo or tipo, but without the numero
                // ordering of llenarLista.
                Buscador.setText("");
            }
        });

        Buscador.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Reads the field's full text rather than only the changed span, and queries the
                // database on every keystroke.
                String cadena = Buscador.getText().toString();
                BuscarHimnos(cadena);

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }


    @Override
    public void onResume() {
        super.onResume();
        // Only the listeners are attached here; himnos is not cleared or reloaded, so row
        // positions stay valid until the next search.
        onClick();
    }


    //clics en el la lista
    public void onClick() {

        lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //posicion del elemento que presiono
                himnoSeleccionado = position;

                // The position indexes himnos directly because arreglo was built from it in the
                // same order.
                Himnos himno = himnos.get(himnoSeleccionado);

                Intent paso = new Intent(ListadoTodos.this, VerHimno.class);
                paso.putExtra("id", himno.getNumero());
                paso.putExtra("categoria", himno.getTipo());
                paso.putExtra("url", himno.getUrl());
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

                final Dialog dialogConfig = new Dialog(ListadoTodos.this);

                dialogConfig.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogConfig.requestWindowFeature(Window.FEATURE_RIGHT_ICON);

                dialogConfig.setContentView(R.layout.menu_long);

                Button botonEditar= dialogConfig.findViewById(R.id.btneditarlong);
                botonEditar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogConfig.cancel();
                        // Uses the position stored by the long press that opened this dialog.
                        Himnos himno = himnos.get(himnoSeleccionado);

                        Intent paso = new Intent(ListadoTodos.this, EditarHimno.class);
                        paso.putExtra("id", himno.getNumero());
                        startActivity(paso);
                    }
                });

                dialogConfig.show();

                // Returning true consumes the long press, so the normal item click does not also
                // fire.
                return true;
            }
        });

    }


    //llenamos el lovtview con los elementos de la BD
    private void llenarLista() {

        // The helper is created for this load and closed at its end, so no connection is held
        // between loads.
        admin = new MyDatabaseAssets(ListadoTodos.this);

        if (admin != null) {//si la variable DB es diferente a null

            bd = admin.getWritableDatabase();


            // No filter and no arguments: every hymn of every tipo is returned, ascending by
            // numero.
            fila = bd.rawQuery("SELECT * FROM himnos  ORDER BY numero ASC", null);

            if (fila.moveToFirst()) {
                do {
                    // Columns 0 to 6 are read by position, so the table's column order must match
                    // the Himnos constructor.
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
            // With titulo Gracia, nota 12 and tipo Alabanza, the label is "Gracia   12" on one
            // line and "Alabanza" on the next; no url marker is added here.
            arreglo[i] = (himnos.get(i).getTitulo() + "   " + himnos.get(i).getNota() + "\n" + himnos.get(i).getTipo());
        }

        adaptador = new ArrayAdapter(ListadoTodos.this, R.layout.barra_layout_favorito, arreglo);

        lista.setAdapter(adaptador);

        if(state != null){
            lista.onRestoreInstanceState(state);
        }

    }



    //metoodo de buscar en la base de datos
    public void BuscarHimnos(String himno) {
        //borrar para que no se acumulen
        himnos.clear();
        // Each call runs a new query and rebuilds himnos and the adapter, so results never
        // accumulate.
        admin = new MyDatabaseAssets(ListadoTodos.this);//reeferencia a la BBDD
        if (admin != null) {//si la variable BD es diferente a null
            bd = admin.getWritableDatabase();

            //abrir un cursor y consultar elemento usando el contenido de un texbox
            //QUERY de SQLite
            String patron = "%" + himno + "%";
            fila = bd.rawQuery("SELECT * FROM himnos WHERE  himno  LIKE ? OR titulo  LIKE ? OR tipo  LIKE ?",
                    new String[]{patron, patron, patron});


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

            arreglo[i] = (himnos.get(i).getTitulo() + "   " + himnos.get(i).getNota()+"\n" + himnos.get(i).getTipo());

        }

        adaptador = new ArrayAdapter(ListadoTodos.this, R.layout.barra_layout_favorito, arreglo);

        // The new adapter is set without reapplying the saved state, so the results are shown from
        // the top.
        lista.setAdapter(adaptador);
    }



    public void navigationBarStatusBar()
    {
        // Nothing changes in landscape; only portrait adjusts the statusBar view.
        if(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
        {
            //Para sdk 18 (Jellybean) oculta barra de estado
            if(android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2)
            {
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
                // This is a separate if, so it also runs on API 21 and later before the next block
                // hides the view.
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
        // Plays the right-side animations, mirroring the left_in/left_out pair used when VerHimno
        // is opened.
        finish();
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }
}
