/*
 * Shows one hymn whose fields arrive as extras on the launching Intent. The user can save or
 * remove it as a local SQLite favorite, or share its text. When the user id saved in preferences
 * matches the uploader or the administrator id, the user can also edit or delete the matching
 * record under "Himnario/Himnos" in Firebase Realtime Database. onCreate reads the extras and
 * derives a numeric favorite key from the category and id. It fills both the reading views and the
 * edit form, and wires every floating-menu button. The edit button only swaps layouts; the form's
 * own save button does the write. refresScreen applies the saved text size and font, and onResume
 * runs it again so settings changed in Configuraciones show on return.
 */
package com.norsarel.himnariov2;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.norsarel.himnariov2.BDSQLITE.AdminSQLiteOpenHelperFavoritos;
import com.norsarel.himnariov2.BDSQLITE.varsf;
import com.norsarel.himnariov2.includes.AppThems;
import com.norsarel.himnariov2.includes.IdsAdmob;
import com.norsarel.himnariov2.includes.PublicidadBanner;
import com.norsarel.himnariov2.includes.PublicidadIntertistialAd;

public class DetalleHimno extends AppCompatActivity {
    /**
     * The full_* views hold what is displayed; full_id carries the "idh" extra, and the edit and
     * delete handlers read it back as the key for their Firebase queries, so it must keep that
     * value.
     */
    TextView full_id, full_titulo, full_himno, full_autor, full_quien_lo_sube, full_categoria, full_fecha, titulobaner, titulotoolbar;

    SharedPreferences mPref;
    SharedPreferences.Editor editor;

    /**
     * categoria is the "categoria" extra and picks the favorite prefix; iden is that prefix joined
     * to the "id" extra, kept as text until it is parsed.
     */
    String categoria, iden ;
    private DatabaseReference mUsuario;

    /**
     * Rebuilt on every favorite insert, so no value carries over from a previous save.
     */
    private ContentValues  registro;

    FloatingActionMenu materialDesignFAM;

    FloatingActionButton btn1_configuraciones, btn2_favoritos, btn3_editar, btn4_eliminar, btn5_compartir;

    PublicidadIntertistialAd intertistialAd;

    /**
     * Edit toggle state: 1 means the reading layout is shown, 2 means the edit form is shown; any
     * other value would make the edit button do nothing.
     */
    int ban =1;
    LinearLayout lineditar, linhimno;
    TextView tvcategoria;
    private EditText ettitulo,ethimno, etautor;
    Button btneditar;
    /**
     * Points at the "Himnario/Himnos" node; both edit and delete search its children by their
     * "idh" child.
     */
    DatabaseReference databaseReference;
    private FirebaseAuth mAuth;
    private DatabaseReference mUserRef;
    /**
     * user is only assigned when a Firebase user is signed in, so it stays null otherwise and
     * ListaAgregados then receives null as "idusuario"; id is the raw "id" extra.
     */
    String user, id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //este objeto debe ir instanciado antes del setContentView, para aplicar los temas en tiempo de ejecución
        new AppThems(this);

        setContentView(R.layout.activity_detalle_himno);
        //mantiene la pantalla encendida
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        // getSupportActionBar below depends on this call having installed the toolbar as the
        // action bar.
        setSupportActionBar(toolbar);
        //sin titulo en el toolbar
        getSupportActionBar().setTitle("");

        ImageButton btnflecha = findViewById(R.id.btnflechaatras);
        btnflecha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish comes first so the right_in/right_out pair animates this screen's exit;
                // onBackPressed and the save and delete paths use the same pair.
                finish();
                overridePendingTransition(R.anim.right_in, R.anim.right_out);

            }
        });

        categoria = getIntent().getStringExtra("categoria");
        titulobaner = findViewById(R.id.tvtitulobaner);
        // The banner shows the category exactly as received in the Intent.
        titulobaner.setText(categoria);

        id = getIntent().getStringExtra("id");

        //el identificador del favorito se forma con un prefijo segun la categoria
        if (categoria.equals("Congregacional")) {
            // The id is appended as text, not added. For example, id "7" gives "1237" here but
            // "4127" for Alabanza, so the same id in different categories gets different favorite
            // keys.
            iden = "123" + id;
        }else if (categoria.equals("Cántico")){
            iden = "234" + id;
        } else if (categoria.equals("Adoración")) {
            iden = "333" + id;
        }else if (categoria.equals("Alabanza")) {
            iden = "412" + id;
        } else if (categoria.equals("Especiales")) {
            iden = "5123" + id;
        } else if (categoria.equals("Cumpleaños")) {
            iden = "6" + id;
        }

        // The joined digits must fit in an int (at most 2147483647), or parseInt throws
        // NumberFormatException. It is final so the favorite listeners below can capture it; with
        // "Alabanza" and "7" it is 4127.
        final int identificador = Integer.parseInt(iden);

        //muestra los datos recibidos del intent
        String titulo = getIntent().getStringExtra("titulo");
        String himno = getIntent().getStringExtra("himno");
        String autor = getIntent().getStringExtra("autor");
        String quienlosube = getIntent().getStringExtra("quien_lo_sube");
        // Uploader's id, compared below with the id saved in preferences to decide whether edit
        // and delete are offered.
        String idusuario = getIntent().getStringExtra("idusuario");
        // idh, not id, is what goes into full_id and later identifies the Firebase record.
        String idh = getIntent().getStringExtra("idh");
        String fecha = getIntent().getStringExtra("fecha");

        // All hymns live under this one path; edits and deletes address a child of it by key.
        databaseReference = FirebaseDatabase.getInstance().getReference("Himnario/Himnos");

        full_id = findViewById(R.id.tvid);
        full_titulo = findViewById(R.id.tvtitulo);
        full_himno = findViewById(R.id.tvhimno);
        full_autor = findViewById(R.id.tvautor);
        full_quien_lo_sube = findViewById(R.id.tvquienlosube);
        full_fecha = findViewById(R.id.tvfecha);

        //pone los colores al statusbar (la parte de notificación en android)
        navigationBarStatusBar();


        lineditar = findViewById(R.id.linear_editar);
        linhimno = findViewById(R.id.linear_vistahimno);

        // estableciendo los textos
        full_titulo.setText(titulo);
        full_himno.setText(himno);
        full_autor.setText(autor);
        full_quien_lo_sube.setText(quienlosube);
        full_fecha.setText(fecha);
        // full_id is set from idh, so the Firebase handlers use idh even though the favorite key
        // was built from id.
        full_id.setText(idh);

        //trae el id del usuario guardado en preferencias para comprobar si es el mismo que quien subio. si es igual lo deja modificar
        mPref =   getApplicationContext().getSharedPreferences("myPreferences", MODE_PRIVATE);
        editor = mPref.edit();
        // Id saved under "idusuario" in the private "myPreferences" file; when no value is saved,
        // the second argument is returned instead.
        final String idpref=   mPref.getString("idusuario", "");

        btn1_configuraciones = findViewById(R.id.btn_configuraciones);
        btn2_favoritos = findViewById(R.id.btn_2_favoritos);
        btn3_editar = findViewById(R.id.btn_3_editar);
        btn4_eliminar = findViewById(R.id.btn_4_eliminar);
        btn5_compartir = findViewById(R.id.btn_5_compartir);

        //muestra las opciones de EDITAR y ELIMINAR solo a quien subio el himno o al administrador
        if(idusuario.equals(idpref) || idpref.equals("ADMIN_UID_PLACEHOLDER")){
            btn3_editar.setVisibility(View.VISIBLE);
            btn4_eliminar.setVisibility(View.VISIBLE);
        }

        mAuth = FirebaseAuth.getInstance();
        // getCurrentUser is null when nobody is signed in; the uid is only read in the non-null
        // case.
        if (mAuth.getCurrentUser() != null){
            user = mAuth.getCurrentUser().getUid();
            if(user.equals(idusuario)){

            }
        }


        //este metodo aplica el tamaño y tipo de letra guardados en preferencias
        refresScreen();

        //banner adds
        PublicidadBanner banner = new PublicidadBanner(this);
        View bannerView = findViewById(R.id.adViewBottom);
        banner.adViewBottom(bannerView, IdsAdmob.idBanner);

        //intertistialadd
        intertistialAd = new PublicidadIntertistialAd(this, IdsAdmob.idInterstial);

        // The menu holding the five buttons; each handler closes it with close(true), which
        // animates the collapse.
        materialDesignFAM = findViewById(R.id.material_design_android_floating_action_menu);


        btn1_configuraciones.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                materialDesignFAM.close(true);

                // Configuraciones builds its own Intent; the zoom animations replace the default
                // transition.
                Intent intent = Configuraciones.makeIntent(DetalleHimno.this);
                startActivity(intent);
                //efecto de transicion
                overridePendingTransition(R.anim.zoom_back_in, R.anim.zoom);

            }
        });


        btn2_favoritos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                materialDesignFAM.close(true);
                //guardar favoritos
                AdminSQLiteOpenHelperFavoritos admin = new AdminSQLiteOpenHelperFavoritos(DetalleHimno.this, varsf.bd, null, varsf.version);
                SQLiteDatabase bd = admin.getReadableDatabase();

                SQLiteDatabase baseDatos = admin.getWritableDatabase();
                //cursor
                Cursor fila = baseDatos.rawQuery("select * from favoritos where idfa =" + identificador, null);
                if (fila.moveToFirst() != true) {
                    // Values come from the views, which at this point still show the Intent's
                    // values.
                    String titulo = full_titulo.getText().toString();
                    String himno = full_himno.getText().toString();
                    String autor = full_autor.getText().toString();
                    String quien_lo_sube = full_quien_lo_sube.getText().toString();

                    registro = new ContentValues();
                    registro.put("idfa", identificador);
                    registro.put("titulo", titulo);
                    registro.put("himno", himno);
                    registro.put("tipo", categoria);
                    // Only idfa, titulo, himno and tipo carry hymn data; nota and url are stored
                    // as empty strings.
                    registro.put("nota", "");
                    registro.put("url", "");

                    //insertamos
                    baseDatos.insert("favoritos", null, registro);
                    // Cursor and database are closed in both branches before any toast or dialog
                    // appears.
                    fila.close();
                    baseDatos.close();
                    Toast.makeText(DetalleHimno.this, "Favorito Guardado", Toast.LENGTH_LONG).show();

                } else {
                    fila.close();
                    baseDatos.close();
                    AlertDialog.Builder builder = new AlertDialog.Builder(DetalleHimno.this);
                    // titulo here is the onCreate local captured by the listener, i.e. the title
                    // from the Intent, not the edited field.
                    builder.setMessage("El himno (" + titulo + ") ya esta en la lista de Favoritos");
                    builder.setTitle("Favoritos");
                    builder.setIcon(R.mipmap.ic_launcher);
                    builder.setPositiveButton("Quitar de Favoritos", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            //eliminar de FAVORITOS
                            AdminSQLiteOpenHelperFavoritos admin = new AdminSQLiteOpenHelperFavoritos(DetalleHimno.this, varsf.bd, null, varsf.version);
                            SQLiteDatabase bd = admin.getReadableDatabase();

                            SQLiteDatabase baseDatos = admin.getWritableDatabase();

                            // delete returns the number of rows it removed; the toast only appears
                            // when exactly one row matched, so a count of zero passes silently.
                            int cantidad = baseDatos.delete("favoritos", "idfa=" + identificador, null);
                            baseDatos.close();
                            if (cantidad == 1){
                                Toast.makeText(getApplicationContext(), "Favorito eliminado", Toast.LENGTH_SHORT).show();
                            }

                        }
                    });
                    builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // cancel just dismisses; the favorite row is left in place.
                            dialog.cancel();
                        }
                    });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
            }
        });

        btn3_editar.setImageResource(R.drawable.ic_editar);
        btn3_editar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                materialDesignFAM.close(true);

                //alterna entre la vista del himno y el formulario de edicion
                if (ban == 1) {
                    lineditar.setVisibility(View.VISIBLE);
                    linhimno.setVisibility(View.GONE);
                    btn3_editar.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);

                    ban = 2;
                } else if (ban == 2) {
                    lineditar.setVisibility(View.GONE);
                    linhimno.setVisibility(View.VISIBLE);
                    btn3_editar.setImageResource(R.drawable.ic_editar);
                    ban = 1;
                }

            }
        });

        btn5_compartir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // Shared text is the title, a blank line, the lyrics, then a fixed app footer; it
                // is read from the views, so it matches what is shown.
                sendIntent.putExtra(Intent.EXTRA_TEXT, full_titulo.getText().toString() + "\n\n" + full_himno.getText().toString() + "\n\n\nHIMNARIO CRISTIANO\n" + "https://play.google.com/store/apps/details?id=com.norsarel.himnariov2");
                // createChooser makes Android show the app picker on every share.
                startActivity(Intent.createChooser(sendIntent, "Compartir con"));
            }
        });








        //ACTUALIZAR HIMNO INICIO
        tvcategoria = findViewById(R.id.tvcategoria);
        ettitulo = findViewById(R.id.ettitulo);
        ethimno = findViewById(R.id.ethimno);
        etautor = findViewById(R.id.etautor);

        // The form starts from the Intent values, and tvcategoria starts with the original
        // category, so saving without using the spinner writes that category back unchanged.
        tvcategoria.setText(categoria);
        ettitulo.setText(titulo);
        ethimno.setText(himno);
        etautor.setText(autor);




        //SPINNER
        Spinner spinner = findViewById(R.id.spinner);
        // Array positions match the switch cases below; entry 0 is only a prompt. There is no
        // entry for Congregacional or Cántico.
        String combo[] = {"Categoria", "Himnos de Adoración", "Coros de Alabanza", "Himnos Especiales", "Himnos de Cumpleaños"};

        //enlaza las opciones con el spinner
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, combo);
        spinner.setAdapter(adapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Android also reports the spinner's initial selection at position 0, which is why
                // case 0 must leave tvcategoria alone. For example, picking position 2 sets
                // "Alabanza".
                switch (position) {
                    case 0: //no muestra nada
                        break;
                    case 1:
                        tvcategoria.setText("Adoración");
                        break;
                    case 2:
                        tvcategoria.setText("Alabanza");
                        break;
                    case 3:
                        tvcategoria.setText("Especiales");
                        break;
                    case 4:
                        tvcategoria.setText("Cumpleaños");
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        btneditar = findViewById(R.id.btneditar);
        btneditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Read at click time, so it holds the idh set in onCreate.
                final String idh = full_id.getText().toString();

                // With an empty idh nothing is queried and the click does nothing visible.
                if (!TextUtils.isEmpty(idh)) {

                    // Matches every child whose "idh" equals this value; every match is updated,
                    // not only the first.
                    Query query = databaseReference.orderByChild("idh").equalTo(idh);
                    query.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {

                            // The four fields are written by four separate setValue calls, each
                            // started without waiting for the others, so they are not applied as
                            // one atomic update.
                            for (DataSnapshot ds : dataSnapshot.getChildren()) {

                                //aqui actualiza
                                String ref = ds.getKey();
                                databaseReference.child(ref).child("titulo").setValue(ettitulo.getText().toString());
                                databaseReference.child(ref).child("himno").setValue(ethimno.getText().toString());
                                databaseReference.child(ref).child("categoria").setValue(tvcategoria.getText().toString());
                                databaseReference.child(ref).child("autor").setValue(etautor.getText().toString());
                            }

                            // The toast and navigation run even when the query matched no children
                            // and nothing was written.
                            Toast.makeText(DetalleHimno.this, "Se han realizado los cambios", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(DetalleHimno.this, ListaAgregados.class);
                            // user is the signed-in uid, or null when nobody is signed in.
                            intent.putExtra("idusuario", user);//user
                            intent.putExtra("data", "guardado");
                            startActivity(intent);
                            // finish after startActivity removes this screen from the back stack,
                            // so Back from the list does not return to it.
                            finish();
                            overridePendingTransition(R.anim.right_in, R.anim.right_out);

                        }
                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            // Called when the database refuses or aborts the read; the screen
                            // stays open with the form unchanged.
                            Toast.makeText(DetalleHimno.this, "No se pudieron realizar los cambios", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

            }
        });
        //ACTUALIZAR HIMNO FIN



        //ELIMINAR HIMNO INICIO
        btn4_eliminar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDesignFAM.close(true);

                AlertDialog.Builder builder = new AlertDialog.Builder(DetalleHimno.this);
                // Back and taps outside do not dismiss the dialog; only its two buttons close it.
                builder.setCancelable(false);
                builder.setMessage("¿Realmente desea elimiar este himno?");
                builder.setTitle("Eliminar Himno");
                builder.setIcon(android.R.drawable.ic_delete);
                builder.setPositiveButton("Si, Eliminar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        final String idh = full_id.getText().toString();

                        if (!TextUtils.isEmpty(idh)) {

                            // Same idh query as the edit path; every matching child is removed.
                            Query query = databaseReference.orderByChild("idh").equalTo(idh);
                            query.addListenerForSingleValueEvent(new ValueEventListener() {
                                @Override
                                public void onDataChange(DataSnapshot dataSnapshot) {

                                    for (DataSnapshot ds : dataSnapshot.getChildren()) {

                                        //aqui elimina
                                        String ref = ds.getKey();
                                        // removeValue deletes the whole child node, including all
                                        // its fields.
                                        databaseReference.child(ref).removeValue();

                                    }

                                    Toast.makeText(DetalleHimno.this, "Se ha eliminado el himno", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(DetalleHimno.this, ListaAgregados.class);
                                    intent.putExtra("idusuario", user);//user
                                    intent.putExtra("data", "guardado");
                                    startActivity(intent);
                                    finish();
                                    overridePendingTransition(R.anim.right_in, R.anim.right_out);

                                }
                                @Override
                                public void onCancelled(DatabaseError databaseError) {
                                    Toast.makeText(DetalleHimno.this, "No se pudo eliminar el himno", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                });
                builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();

            }
        });
        //ELIMINAR HIMNO FIN



    }


    /**
     * Applies the saved size and font. The title is always 2 larger than the lyrics, e.g. a saved
     * size of 20 gives title 22 and lyrics 20. Values outside 14 to 36 in steps of 2 leave the
     * layout's sizes.
     */
    private void refresScreen(){
        //tamaños

        final int tamtexto = Configuraciones.mostrarPrefeTamano(this);

        if (tamtexto == 14) {
            // The lookups return the same views already stored by onCreate, so reassigning the
            // fields is harmless.
            full_titulo = findViewById(R.id.tvtitulo);
            full_himno = findViewById(R.id.tvhimno);

            full_titulo.setTextSize(16);
            full_himno.setTextSize(14);
        } else if (tamtexto == 16) {
            full_titulo = findViewById(R.id.tvtitulo);
            full_himno = findViewById(R.id.tvhimno);

            full_titulo.setTextSize(18);
            full_himno.setTextSize(16);
        } else if (tamtexto == 18) {
            full_titulo = findViewById(R.id.tvtitulo);
            full_himno = findViewById(R.id.tvhimno);

            full_titulo.setTextSize(20);
            full_himno.setTextSize(18);
        } else if (tamtexto == 20) {
            full_titulo = findViewById(R.id.tvtitulo);
            full_himno = findViewById(R.id.tvhimno);

            full_titulo.setTextSize(22);
            full_himno.setTextSize(20);
        } else if (tamtexto == 22) {
            full_titulo = findViewById(R.id.tvtitulo);
            full_himno = findViewById(R.id.tvhimno);

            full_titulo.setTextSize(24);
            full_himno.setTextSize(22);
        } else if (tamtexto == 24) {
            full_titulo = findViewById(R.id.tvtitulo);
            full_himno = findViewById(R.id.tvhimno);

            full_titulo.setTextSize(26);
            full_himno.setTextSize(24);
        } else if (tamtexto == 26) {
            full_titulo = findViewById(R.id.tvtitulo);
            full_himno = findViewById(R.id.tvhimno);

            full_titulo.setTextSize(28);
            full_himno.setTextSize(26);
        } else if (tamtexto == 28) {
            full_titulo = findViewById(R.id.tvtitulo);
            full_himno = findViewById(R.id.tvhimno);

            full_titulo.setTextSize(30);
            full_himno.setTextSize(28);
        } else if (tamtexto == 30) {
            full_titulo = findViewById(R.id.tvtitulo);
            full_himno = findViewById(R.id.tvhimno);

            full_titulo.setTextSize(32);
            full_himno.setTextSize(30);
        } else if (tamtexto == 32) {
            full_titulo = findViewById(R.id.tvtitulo);
            full_himno = findViewById(R.id.tvhimno);

            full_titulo.setTextSize(34);
            full_himno.setTextSize(32);
        } else if (tamtexto == 34) {
            full_titulo = findViewById(R.id.tvtitulo);
            full_himno = findViewById(R.id.tvhimno);

            full_titulo.setTextSize(36);
            full_himno.setTextSize(34);
        } else if (tamtexto == 36) {
            full_titulo = findViewById(R.id.tvtitulo);
            full_himno = findViewById(R.id.tvhimno);

            full_titulo.setTextSize(38);
            full_himno.setTextSize(36);
        }






        // Font codes 10, 20, 30, 40 and 50 each pick one asset font; any other code keeps the
        // current typefaces.
        final int tipotexto = Configuraciones.mostrarPrefeTipo(this);
        if (tipotexto == 10) {

            //Las variables se instancian a sus usos dependiendo donde se ejecuta el codigo
            full_titulo = findViewById(R.id.tvtitulo);
            // tvtitulobaner is the same view stored in titulobaner, so the banner title gets the
            // font too.
            titulotoolbar = findViewById(R.id.tvtitulobaner);
            full_himno = findViewById(R.id.tvhimno);


            // The title and banner use the bold style, and the lyrics use the regular one. Each
            // path must match a file under assets/fonts, or createFromAsset fails.
            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/bariol.ttf");
            full_titulo.setTypeface(tf, Typeface.BOLD);
            Typeface tf1 = Typeface.createFromAsset(getAssets(), "fonts/bariol.ttf");
            titulotoolbar.setTypeface(tf1, Typeface.BOLD);

            Typeface tf3 = Typeface.createFromAsset(getAssets(), "fonts/bariol.ttf");
            full_himno.setTypeface(tf3);
        } else if (tipotexto == 20) {
            full_titulo = findViewById(R.id.tvtitulo);
            titulotoolbar = findViewById(R.id.tvtitulobaner);
            full_himno = findViewById(R.id.tvhimno);


            Typeface tf2 = Typeface.createFromAsset(getAssets(), "fonts/Fonarto XT.ttf");
            full_titulo.setTypeface(tf2, Typeface.BOLD);
            Typeface tf11 = Typeface.createFromAsset(getAssets(), "fonts/Fonarto XT.ttf");
            titulotoolbar.setTypeface(tf11, Typeface.BOLD);

            Typeface tf33 = Typeface.createFromAsset(getAssets(), "fonts/Fonarto XT.ttf");
            full_himno.setTypeface(tf33);
        } else if (tipotexto == 30) {
            full_titulo = findViewById(R.id.tvtitulo);
            titulotoolbar = findViewById(R.id.tvtitulobaner);
            full_himno = findViewById(R.id.tvhimno);


            Typeface tf2 = Typeface.createFromAsset(getAssets(), "fonts/ENGR.TTF");
            full_titulo.setTypeface(tf2, Typeface.BOLD);
            Typeface tf11 = Typeface.createFromAsset(getAssets(), "fonts/ENGR.TTF");
            titulotoolbar.setTypeface(tf11, Typeface.BOLD);

            Typeface tf33 = Typeface.createFromAsset(getAssets(), "fonts/ENGR.TTF");
            full_himno.setTypeface(tf33);
        } else if (tipotexto == 40) {
            full_titulo = findViewById(R.id.tvtitulo);
            titulotoolbar = findViewById(R.id.tvtitulobaner);
            full_himno = findViewById(R.id.tvhimno);


            Typeface tf4 = Typeface.createFromAsset(getAssets(), "fonts/MeriendaOne.ttf");
            full_titulo.setTypeface(tf4, Typeface.BOLD);
            Typeface tf14 = Typeface.createFromAsset(getAssets(), "fonts/MeriendaOne.ttf");
            titulotoolbar.setTypeface(tf14, Typeface.BOLD);

            Typeface tf5 = Typeface.createFromAsset(getAssets(), "fonts/MeriendaOne.ttf");
            full_himno.setTypeface(tf5);
        } else if (tipotexto == 50) {
            full_titulo = findViewById(R.id.tvtitulo);
            titulotoolbar = findViewById(R.id.tvtitulobaner);
            full_himno = findViewById(R.id.tvhimno);


            Typeface f1 = Typeface.createFromAsset(getAssets(), "fonts/sumber.otf");
            full_titulo.setTypeface(f1, Typeface.BOLD);
            Typeface f11 = Typeface.createFromAsset(getAssets(), "fonts/sumber.otf");
            titulotoolbar.setTypeface(f11, Typeface.BOLD);

            Typeface f2 = Typeface.createFromAsset(getAssets(), "fonts/sumber.otf");
            full_himno.setTypeface(f2);
        }
    }

    /**
     * Tints the custom statusBar view only in portrait; in landscape nothing is changed.
     */
    public void navigationBarStatusBar() {
        //Orientacion Vertical
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // chequea la version de android
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                //Automatically update toolbar color in runtime
                TypedValue typed_value = new TypedValue();
                getTheme().resolveAttribute(R.attr.colorPrimary, typed_value, true);
                int color = typed_value.data;
                FrameLayout statusBar = findViewById(R.id.statusBar);
                statusBar.setBackgroundColor(color);
                statusBar.setVisibility(View.GONE);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }

            //Para usar el statusbar como area de notificaciones
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                //Automatically update statusbar color in runtime
                TypedValue typed_value = new TypedValue();
                getTheme().resolveAttribute(R.attr.colorPrimaryDark, typed_value, true);
                int color = typed_value.data;
                //Actualiza el Color barra de notificaciones
                FrameLayout statusBar = findViewById(R.id.statusBar);
                statusBar.setBackgroundColor(color);
            }
            //para android 5.0 o superior
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //Automatically update statusbar color in runtime
                TypedValue typed_value = new TypedValue();
                getTheme().resolveAttribute(R.attr.colorPrimaryDark, typed_value, true);
                int color = typed_value.data;
                //Actualiza el Color barra de notificaciones
                FrameLayout statusBar = findViewById(R.id.statusBar);
                statusBar.setVisibility(View.GONE);
                statusBar.setBackgroundColor(color);
            }
        }
    }




    @Override
    public void onBackPressed() {
        // Closes with the same right_in/right_out animation as the toolbar arrow.
        finish();
        overridePendingTransition(R.anim.right_in, R.anim.right_out);

    }

    @Override
    protected void onResume() {
        // super.onResume must run before the view work that follows.
        super.onResume();

        //vuelve a aplicar las preferencias al regresar a la pantalla
        refresScreen();
    }
}
