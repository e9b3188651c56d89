/*
 * Lists hymns stored under "Himnario/Himnos" in the Firebase Realtime Database inside a
 * RecyclerView, and lets the user narrow the list by category, by free-text search or to their own
 * uploads. Each loader (full list, own hymns, category, search) makes one single-value read. It
 * clears the eight shared parallel lists, refills them in snapshot order, installs a new
 * SearchAdapter over those same lists, and restores the scroll state saved in onPause. The "data"
 * extra picks the first load. The spinner, the search box and the "my hymns" text then trigger
 * reloads. Tapping a row copies that row's displayed fields into extras for DetalleHimno.
 */
package com.norsarel.himnariov2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.norsarel.himnariov2.includes.AppThems;
import com.norsarel.himnariov2.includes.IdsAdmob;
import com.norsarel.himnariov2.includes.PublicidadBanner;
import com.norsarel.himnariov2.model.SearchAdapter;
import com.norsarel.himnariov2.model.ViewHolder;

import java.util.ArrayList;

/**
 * Also acts as the category spinner's listener, so spinner selections arrive in onItemSelected
 * below.
 */
public class ListaAgregados extends AppCompatActivity implements AdapterView.OnItemSelectedListener
{

    /**
     * Shows whichever result set the last finished loader produced; each loader replaces its
     * adapter wholesale rather than updating it.
     */
    private RecyclerView mPostRV;
    // the main object in this pattern. It's gonna handle all the Array's works
    SearchAdapter searchAdapter;

    /**
     * Points at the hymn node; every loader queries this reference, and onCreate marks it
     * keepSynced so reads can be served from the local copy.
     */
    private DatabaseReference listaRef;
    DatabaseReference databaseReference;
    String user;
    /**
     * Filled only when the "my hymns" text is tapped by a signed-in user; both point into
     * "Himnario/Usuarios".
     */
    private DatabaseReference mUsuario,mUserRef;
    /**
     * Parallel lists: index i in each of the eight describes the same hymn. Every loader clears
     * all eight and appends to all eight together, so their sizes stay equal. The adapter is
     * handed these same list objects, so a later loader's clear affects what the old adapter sees.
     */
    ArrayList<String> fullId,fullTitulo, fullHimno, fullAutor, fullCategoria, fullQuie_Lo_Sube, fullIdUsuario, fullFecha;
    /**
     * Holds the exact category string last chosen in the spinner; it must match the stored
     * "categoria" values character for character, accents included.
     */
    String categoria;

    private int mScrollPosition;

    /**
     * Layout-manager scroll state captured in onPause; null until the first pause, and applied the
     * next time any loader installs an adapter.
     */
    Parcelable state;

    ImageButton atras;

    TextView info,titulotoolbar;

    /**
     * Loading indicator; loaders hide it only when their result has at least one hymn.
     */
    LinearLayout contencarga;

    /**
     * Opened on "myPreferences" in onCreate; MisHimnos writes the "idusuario" key through the
     * editor below.
     */
    SharedPreferences mPref;
    SharedPreferences.Editor editor;

    @Override
    public void onPause() {
        // Saved before super.onPause so the scroll position is kept while DetalleHimno or
        // AgregarHimno is in front; it is applied only when a loader next rebuilds the list, since
        // onStart does not reload.
        state = mPostRV.getLayoutManager().onSaveInstanceState();

        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        // Runs before setContentView so whatever it applies is in place before the layout
        // inflates.
        new AppThems(this);
        setContentView(R.layout.activity_lista_agregados);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Himnos Agregados");

        // The toolbar arrow mirrors onBackPressed: finish with the right-slide animations.
        atras =findViewById(R.id.btnflechaatras);
        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.right_in, R.anim.right_out);
            }
        });

        // The editor is created once and reused by every MisHimnos callback.
        mPref=getApplicationContext().getSharedPreferences("myPreferences",MODE_PRIVATE);
        editor = mPref.edit();

        PublicidadBanner pub=new PublicidadBanner(this);
        pub.adViewBottom(findViewById(R.id.adViewBottom), IdsAdmob.idBanner);
        // Must follow setContentView because it looks up the statusBar view in the inflated
        // layout.
        navigationBarStatusBar();

        // The lists must exist before any loader or spinner callback runs, because every loader
        // clears them first.
        fullId = new ArrayList<>();
        fullTitulo = new ArrayList<>();
        fullHimno = new ArrayList<>();
        fullAutor = new ArrayList<>();
        fullCategoria = new ArrayList<>();
        fullQuie_Lo_Sube = new ArrayList<>();
        fullFecha = new ArrayList<>();
        fullIdUsuario = new ArrayList<>();

        contencarga=findViewById(R.id.linearcarga);
        info=findViewById(R.id.tvinfo);

        // Connect the database
        listaRef = FirebaseDatabase.getInstance().getReference().child("Himnario/Himnos");
        // Keeps the local cache of the hymn node current, which lets later single-value reads
        // answer offline once the hymns have been downloaded at least once.
        listaRef.keepSynced(true);

        // display the list
        mPostRV = findViewById(R.id.post_rv);
        // Rows do not change the RecyclerView's own size, so adapter changes need not re-measure
        // it.
        mPostRV.setHasFixedSize(true);


        mPostRV.setLayoutManager(new LinearLayoutManager(this));
        TextView txtmishimnos = findViewById(R.id.txtmishimnos);
        // A signed-in user's own uploads are loaded after their user node is read; a signed-out
        // user is sent to LoginActivity and this screen closes.
        txtmishimnos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                FirebaseAuth mAuth=FirebaseAuth.getInstance();
                if(mAuth.getCurrentUser()!=null){
                    // Built from the current user's uid; the read below goes through
                    // mUsuario.child(user), which reaches the same node.
                    mUserRef= FirebaseDatabase.getInstance().getReference().child("Himnario/Usuarios").child(mAuth.getCurrentUser().getUid());
                    user=mAuth.getCurrentUser().getUid();
                    mUsuario= FirebaseDatabase.getInstance().getReference().child("Himnario/Usuarios");
                    DatabaseReference rUsuario=mUsuario.child(user);
                    // A single read, like the ones used for the list: each tap loads MisHimnos once.
                    rUsuario.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot snapshot) {
                            String idu,correo,device;
                            String nombre;
                            // The snapshot key is the uid used in the path, so MisHimnos receives
                            // the signed-in user's id and filters hymns on it.
                            idu=snapshot.getKey();
                            correo=snapshot.child("correo").getValue(String.class);
                            nombre=snapshot.child("nombre").getValue(String.class);
                            device=snapshot.child("device_token").getValue(String.class);
                            MisHimnos(idu);
                        }

                        @Override
                        public void onCancelled(DatabaseError error) {

                        }
                    });
                }else
                {
                    Intent intent=new Intent(ListaAgregados.this,LoginActivity.class);
                    startActivity(intent);
                    finish();
                }

            }
        });

        // The listener is attached before the adapter. If the spinner reports its initial position
        // 0, the switch in onItemSelected has no case for it, so no extra load happens.
        Spinner spinner = findViewById(R.id.categorias_spinner);
        spinner.setOnItemSelectedListener(this);

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.categorias_array, R.layout.spinner_categorias);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        // The offline notice stays visible until a loader receives at least one hymn and hides it.
        if(!verificaConexion(this)){
            info.setText("En este momento no tienes conexion a internet.\nDebes conectarte a una red y esperar a que carguen los himnos para que posteriormente puedas acceder a ellos sin internet");
            info.setVisibility(View.VISIBLE);
        }
        // The caller must supply the "data" extra. The value "guardado" shows only the hymns whose
        // "idusuario" equals the "idusuario" extra; any other value shows the full list ordered by
        // title.
        String idus;
        idus=getIntent().getStringExtra("idusuario");
        String data;
        data=getIntent().getStringExtra("data");
        if (data.equals("guardado")){
            MisHimnos(idus);
        }else
        {
            ListaHimnos();
        }


    }

    /**
     * Maps spinner positions to loads: 1 reloads everything, and 2 to 5 filter by a fixed category
     * string. Position 0 and anything past 5 leave the current list unchanged. Example: picking
     * position 3 sets categoria to "Alabanza" and calls FiltroHimnosCategorias("Alabanza"), which
     * runs an equalTo query on "categoria".
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        switch (position) {
            case 1:
                ListaHimnos();
                break;

            case 2:
                categoria = "Adoración";
                FiltroHimnosCategorias(categoria);
                break;

            case 3:
                categoria = "Alabanza";
                FiltroHimnosCategorias(categoria);
                break;

            case 4:
                categoria = "Especiales";
                FiltroHimnosCategorias(categoria);
                break;

            case 5:
                categoria = "Cumpleaños";
                FiltroHimnosCategorias(categoria);
                break;
        }
    }

    /**
     * With nothing selected, the currently displayed list is kept.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {

    }

    /**
     * Only defers to the superclass; returning to this screen does not reload the list.
     */
    @Override
    protected void onStart()
    {
        super.onStart();
    }

    /**
     * Case-insensitive substring search over title, lyrics and author, reading the whole unordered
     * hymn node each time and keeping at most 15 matches. Each call starts its own read, so while
     * typing, the callback that finishes last decides what is shown.
     */
    private void BuscadorHimnos(final String s)
    {
        listaRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot himno) {

                fullId.clear();
                fullTitulo.clear();
                fullHimno.clear();
                fullAutor.clear();
                fullCategoria.clear();
                fullQuie_Lo_Sube.clear();
                fullIdUsuario.clear();
                fullFecha.clear();
                // Drops the old row views before the new adapter is attached.
                mPostRV.removeAllViews();

                // Counts accepted hymns so the loop can stop at the cap below.
                int limitador = 0;
                for(DataSnapshot dataSnapshot : himno.getChildren())
                {
                    String id = dataSnapshot.getKey();
                    String titulo = dataSnapshot.child("titulo").getValue(String.class);
                    String textoHimno = dataSnapshot.child("himno").getValue(String.class);
                    String autor = dataSnapshot.child("autor").getValue(String.class);
                    String categ = dataSnapshot.child("categoria").getValue(String.class);
                    String quiensube = dataSnapshot.child("quien_lo_sube").getValue(String.class);
                    String idh=dataSnapshot.child("idh").getValue(String.class);
                    String idusuario=dataSnapshot.child("idusuario").getValue(String.class);
                    String fecha = dataSnapshot.child("fecha").getValue(String.class);

                    // match against title, lyrics or author
                    if (titulo.toLowerCase().contains(s.toLowerCase())) {
                        fullTitulo.add(titulo);
                        fullHimno.add(textoHimno);
                        fullAutor.add(autor);
                        fullId.add(idh);
                        fullCategoria.add(categ);
                        fullQuie_Lo_Sube.add(quiensube);
                        fullIdUsuario.add(idusuario);
                        fullFecha.add(fecha);
                        limitador++;
                    }
                    else if (textoHimno.toLowerCase().contains(s.toLowerCase())) {
                        fullTitulo.add(titulo);
                        fullHimno.add(textoHimno);
                        fullAutor.add(autor);
                        fullId.add(idh);
                        fullCategoria.add(categ);
                        fullQuie_Lo_Sube.add(quiensube);
                        fullIdUsuario.add(idusuario);
                        fullFecha.add(fecha);
                        limitador++;
                    }
                    else if (autor.toLowerCase().contains(s.toLowerCase())) {
                        fullTitulo.add(titulo);
                        fullHimno.add(textoHimno);
                        fullAutor.add(autor);
                        fullId.add(idh);
                        fullCategoria.add(categ);
                        fullQuie_Lo_Sube.add(quiensube);
                        fullIdUsuario.add(idusuario);
                        fullFecha.add(fecha);
                        limitador++;
                    }
                    // Checked after every child, so at most 15 hymns are kept. An empty query
                    // matches every hymn, which yields the first 15 in snapshot order.
                    if (limitador ==15) break;
                }

                // A fresh adapter is built on each result; it reads the shared lists just filled
                // above.
                searchAdapter = new SearchAdapter(ListaAgregados.this, fullId, fullTitulo, fullHimno, fullAutor, fullCategoria, fullQuie_Lo_Sube, fullIdUsuario,fullFecha);
                mPostRV.setAdapter(searchAdapter);

                // Reapplies the scroll state saved in onPause, if any, to the new adapter's rows.
                if (state != null) {
                    mPostRV.getLayoutManager().onRestoreInstanceState(state);

                }

                // The click listener belongs to this adapter instance, so it must be set again
                // every time an adapter is replaced.
                searchAdapter.setOnClickListener(new ViewHolder.ClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        // "id" is the row's position in the currently shown result, not a database
                        // key; "idh" carries the hymn's own id.
                        String himnoPosition = position + "";
                        // The extras are read back from the tapped row's TextViews, so
                        // DetalleHimno receives exactly what the adapter bound into those views.
                        TextView mId = view.findViewById(R.id.tvid);
                        TextView mTitle = view.findViewById(R.id.tvtitulo);
                        TextView mSong = view.findViewById(R.id.tvhimno);
                        TextView mAutor = view.findViewById(R.id.tvautor);
                        TextView mCategoria = view.findViewById(R.id.tvcategoria);
                        TextView quiensube=view.findViewById(R.id.tvquienlosube);
                        TextView idusuario=view.findViewById(R.id.tvidusuario);
                        TextView fecha=view.findViewById(R.id.tvfecha);

                        // IntentUse to send information
                        Intent intent = new Intent(view.getContext(), DetalleHimno.class);
                        intent.putExtra("id", himnoPosition);
                        intent.putExtra("idh", mId.getText().toString());
                        intent.putExtra("titulo", mTitle.getText().toString());
                        intent.putExtra("himno", mSong.getText().toString());
                        intent.putExtra("autor", mAutor.getText().toString());
                        intent.putExtra("categoria", mCategoria.getText().toString());
                        intent.putExtra("quien_lo_sube", quiensube.getText().toString());
                        intent.putExtra("idusuario", idusuario.getText().toString());
                        intent.putExtra("fecha", fecha.getText().toString());
                        startActivity(intent);
                        // Started from view.getContext(), so the left-slide transition applies to
                        // this activity's launch of DetalleHimno.
                        overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                });
            }

            @Override
            public void onCancelled(DatabaseError error)
            {
            }
        });
    }

    /**
     * Loads every hymn with one read, ordered by the "titulo" child, so the list appears in title
     * order.
     */
    private void ListaHimnos() {

        listaRef.orderByChild("titulo").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot himno) {

                fullId.clear();
                fullTitulo.clear();
                fullHimno.clear();
                fullAutor.clear();
                fullCategoria.clear();
                fullQuie_Lo_Sube.clear();
                fullIdUsuario.clear();
                fullFecha.clear();
                // Same reset as the other loaders: all eight lists are cleared first, so a late
                // callback fully replaces an earlier result instead of appending to it.
                mPostRV.removeAllViews();

                for(DataSnapshot dataSnapshot : himno.getChildren())
                {
                    String id = dataSnapshot.getKey();
                    String titulo = dataSnapshot.child("titulo").getValue(String.class);
                    String textoHimno = dataSnapshot.child("himno").getValue(String.class);
                    String autor = dataSnapshot.child("autor").getValue(String.class);
                    String categ = dataSnapshot.child("categoria").getValue(String.class);
                    String quiensube = dataSnapshot.child("quien_lo_sube").getValue(String.class);
                    String idh=dataSnapshot.child("idh").getValue(String.class);
                    String idusuario=dataSnapshot.child("idusuario").getValue(String.class);
                    String fecha = dataSnapshot.child("fecha").getValue(String.class);
                    fullTitulo.add(titulo);
                    fullHimno.add(textoHimno);
                    fullAutor.add(autor);
                    fullFecha.add(fecha);
                    fullId.add(idh);
                    fullCategoria.add(categ);
                    fullQuie_Lo_Sube.add(quiensube);
                    fullIdUsuario.add(idusuario);
                    // These hide calls sit inside the loop, so an empty hymn node leaves the
                    // loading indicator and any offline notice on screen.
                    info.setVisibility(View.GONE);
                    contencarga.setVisibility(View.GONE);
                }

                searchAdapter = new SearchAdapter(ListaAgregados.this, fullId, fullTitulo, fullHimno, fullAutor, fullCategoria, fullQuie_Lo_Sube, fullIdUsuario, fullFecha);
                mPostRV.setAdapter(searchAdapter);

                // The saved scroll state is applied even when the new list differs from the one it
                // was saved on.
                if (state != null) {
                    mPostRV.getLayoutManager().onRestoreInstanceState(state);

                }

                searchAdapter.setOnClickListener(new ViewHolder.ClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        String himnoPosition = position + "";
                        TextView mId = view.findViewById(R.id.tvid);
                        TextView mTitle = view.findViewById(R.id.tvtitulo);
                        TextView mSong = view.findViewById(R.id.tvhimno);
                        TextView mAutor = view.findViewById(R.id.tvautor);
                        TextView mCategoria = view.findViewById(R.id.tvcategoria);
                        TextView quiensube=view.findViewById(R.id.tvquienlosube);
                        TextView idusuario=view.findViewById(R.id.tvidusuario);
                        TextView fecha=view.findViewById(R.id.tvfecha);

                        // IntentUse to send information
                        Intent intent = new Intent(view.getContext(), DetalleHimno.class);
                        intent.putExtra("id", himnoPosition);
                        intent.putExtra("idh", mId.getText().toString());
                        intent.putExtra("titulo", mTitle.getText().toString());
                        intent.putExtra("himno", mSong.getText().toString());
                        intent.putExtra("autor", mAutor.getText().toString());
                        intent.putExtra("categoria", mCategoria.getText().toString());
                        intent.putExtra("quien_lo_sube", quiensube.getText().toString());
                        intent.putExtra("idusuario", idusuario.getText().toString());
                        intent.putExtra("fecha",fecha.getText().toString());
                        startActivity(intent);
                        overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {
                    }
                });
            }

            @Override
            public void onCancelled(DatabaseError error)
            {

            }
        });
    }

    /**
     * Loads only the hymns whose "idusuario" child equals idu, using an equalTo query on that
     * child.
     */
    private void MisHimnos(String idu) {

        // A null idu (for example, no "idusuario" extra) becomes an equalTo(null) query.
        listaRef.orderByChild("idusuario").equalTo(idu).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot himno) {

                fullId.clear();
                fullTitulo.clear();
                fullHimno.clear();
                fullAutor.clear();
                fullCategoria.clear();
                fullQuie_Lo_Sube.clear();
                fullIdUsuario.clear();
                fullFecha.clear();
                mPostRV.removeAllViews();

                for(DataSnapshot dataSnapshot : himno.getChildren())
                {
                    String id = dataSnapshot.getKey();
                    String titulo = dataSnapshot.child("titulo").getValue(String.class);
                    String textoHimno = dataSnapshot.child("himno").getValue(String.class);
                    String autor = dataSnapshot.child("autor").getValue(String.class);
                    String categ = dataSnapshot.child("categoria").getValue(String.class);
                    String quiensube = dataSnapshot.child("quien_lo_sube").getValue(String.class);
                    String idh=dataSnapshot.child("idh").getValue(String.class);
                    String idusuario=dataSnapshot.child("idusuario").getValue(String.class);
                    String fecha = dataSnapshot.child("fecha").getValue(String.class);
                    fullTitulo.add(titulo);
                    fullHimno.add(textoHimno);
                    fullAutor.add(autor);
                    fullFecha.add(fecha);
                    fullId.add(idh);
                    fullCategoria.add(categ);
                    fullQuie_Lo_Sube.add(quiensube);
                    fullIdUsuario.add(idusuario);
                    info.setVisibility(View.GONE);
                    contencarga.setVisibility(View.GONE);
                    // Every matching hymn carries the same idusuario because of the equalTo
                    // filter, so the stored value ends up equal to idu. It is written only when at
                    // least one hymn matches, and apply queues an asynchronous write on each
                    // iteration.
                    editor.putString("idusuario",idusuario);
                    editor.apply();
                }

                searchAdapter = new SearchAdapter(ListaAgregados.this, fullId, fullTitulo, fullHimno, fullAutor, fullCategoria, fullQuie_Lo_Sube, fullIdUsuario, fullFecha);
                // The adapter gets the same shared lists, so a search or category load run
                // afterwards replaces this user's list.
                mPostRV.setAdapter(searchAdapter);

                if (state != null) {
                    mPostRV.getLayoutManager().onRestoreInstanceState(state);

                }

                searchAdapter.setOnClickListener(new ViewHolder.ClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        String himnoPosition = position + "";
                        TextView mId = view.findViewById(R.id.tvid);
                        TextView mTitle = view.findViewById(R.id.tvtitulo);
                        TextView mSong = view.findViewById(R.id.tvhimno);
                        TextView mAutor = view.findViewById(R.id.tvautor);
                        TextView mCategoria = view.findViewById(R.id.tvcategoria);
                        TextView quiensube=view.findViewById(R.id.tvquienlosube);
                        TextView idusuario=view.findViewById(R.id.tvidusuario);
                        TextView fecha=view.findViewById(R.id.tvfecha);

                        // IntentUse to send information
                        Intent intent = new Intent(view.getContext(), DetalleHimno.class);
                        intent.putExtra("id", himnoPosition);
                        intent.putExtra("idh", mId.getText().toString());
                        intent.putExtra("titulo", mTitle.getText().toString());
                        intent.putExtra("himno", mSong.getText().toString());
                        intent.putExtra("autor", mAutor.getText().toString());
                        intent.putExtra("categoria", mCategoria.getText().toString());
                        intent.putExtra("quien_lo_sube", quiensube.getText().toString());
                        intent.putExtra("idusuario", idusuario.getText().toString());
                        intent.putExtra("fecha",fecha.getText().toString());
                        startActivity(intent);
                        overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {
                    }
                });
            }

            @Override
            public void onCancelled(DatabaseError error)
            {

            }
        });
    }



    /**
     * Loads only the hymns whose "categoria" child equals cat exactly; a category with no hymns
     * produces an empty list.
     */
    private void FiltroHimnosCategorias(String cat)
    {
        // equalTo does an exact comparison, so "Alabanza" does not match "alabanza" or a value
        // with trailing spaces.
        listaRef.orderByChild("categoria").equalTo(cat).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot himno) {

                fullId.clear();
                fullTitulo.clear();
                fullHimno.clear();
                fullAutor.clear();
                fullCategoria.clear();
                fullQuie_Lo_Sube.clear();
                fullIdUsuario.clear();
                fullFecha.clear();
                mPostRV.removeAllViews();

                // Children come back in the order of the "categoria" index; since all share one
                // category value, ties are ordered by key.
                for(DataSnapshot dataSnapshot : himno.getChildren())
                {
                    String id = dataSnapshot.getKey();
                    String titulo = dataSnapshot.child("titulo").getValue(String.class);
                    String textoHimno = dataSnapshot.child("himno").getValue(String.class);
                    String autor = dataSnapshot.child("autor").getValue(String.class);
                    String categ = dataSnapshot.child("categoria").getValue(String.class);
                    String quiensube = dataSnapshot.child("quien_lo_sube").getValue(String.class);
                    String idh=dataSnapshot.child("idh").getValue(String.class);
                    String idusuario=dataSnapshot.child("idusuario").getValue(String.class);
                    String fecha = dataSnapshot.child("fecha").getValue(String.class);
                    fullTitulo.add(titulo);
                    fullHimno.add(textoHimno);
                    fullAutor.add(autor);
                    fullFecha.add(fecha);
                    fullId.add(idh);
                    fullCategoria.add(categ);
                    fullQuie_Lo_Sube.add(quiensube);
                    fullIdUsuario.add(idusuario);
                    // Hidden only when the category has at least one hymn, as in the other
                    // loaders.
                    info.setVisibility(View.GONE);
                    contencarga.setVisibility(View.GONE);
                }

                searchAdapter = new SearchAdapter(ListaAgregados.this, fullId, fullTitulo, fullHimno, fullAutor, fullCategoria, fullQuie_Lo_Sube, fullIdUsuario, fullFecha);
                mPostRV.setAdapter(searchAdapter);

                if (state != null) {
                    // The scroll state saved from a different list is reused here as well, so the
                    // restored offset can land anywhere in the filtered rows.
                    mPostRV.getLayoutManager().onRestoreInstanceState(state);

                }

                searchAdapter.setOnClickListener(new ViewHolder.ClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        String himnoPosition = position + "";
                        TextView mId = view.findViewById(R.id.tvid);
                        TextView mTitle = view.findViewById(R.id.tvtitulo);
                        TextView mSong = view.findViewById(R.id.tvhimno);
                        TextView mAutor = view.findViewById(R.id.tvautor);
                        TextView mCategoria = view.findViewById(R.id.tvcategoria);
                        TextView quiensube=view.findViewById(R.id.tvquienlosube);
                        TextView idusuario=view.findViewById(R.id.tvidusuario);
                        TextView fecha=view.findViewById(R.id.tvfecha);

                        // IntentUse to send information
                        Intent intent = new Intent(view.getContext(), DetalleHimno.class);
                        intent.putExtra("id", himnoPosition);
                        intent.putExtra("idh", mId.getText().toString());
                        intent.putExtra("titulo", mTitle.getText().toString());
                        intent.putExtra("himno", mSong.getText().toString());
                        intent.putExtra("autor", mAutor.getText().toString());
                        intent.putExtra("categoria", mCategoria.getText().toString());
                        intent.putExtra("quien_lo_sube", quiensube.getText().toString());
                        intent.putExtra("idusuario", idusuario.getText().toString());
                        intent.putExtra("fecha",fecha.getText().toString());
                        startActivity(intent);
                        overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {
                    }
                });
            }

            @Override
            public void onCancelled(DatabaseError error)
            {

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Toolbar Menu
        getMenuInflater().inflate(R.menu.menu_favoritos, menu);
        // The menu is shared with another screen; its action_delete item is reused here as the
        // "add hymn" button, hence the icon swap below.
        MenuItem searchItem = menu.findItem(R.id.action_search);
        MenuItem permisos = menu.findItem(R.id.action_delete);
        permisos.setIcon(android.R.drawable.ic_menu_add);

        // Expects the search item's action view to be an androidx SearchView; the cast fails
        // otherwise.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        // Both submit and every keystroke start a new Firebase read through BuscadorHimnos.
        // Clearing the box sends "", which shows the first 15 hymns instead of the previous full
        // or filtered list.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s)
            {
                BuscadorHimnos(s);
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                BuscadorHimnos(s);
                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The reused delete item opens AgregarHimno; all other items go to the default handling.
        if(item.getItemId() == R.id.action_delete)
        {
            Intent intent = new Intent(this, AgregarHimno.class);
            startActivity(intent);
            overridePendingTransition(R.anim.zoom_back_in, R.anim.zoom);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Adjusts the custom statusBar view in portrait only; in landscape nothing changes. Up to API
     * 18 it hides the view and makes the window fullscreen. From API 19 it colours the view with
     * colorPrimaryDark, and from API 21 it also hides it. So on API 19 and 20 the coloured view
     * stays visible.
     */
    public void navigationBarStatusBar(){

        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                TypedValue typedValue = new TypedValue();
                Resources.Theme theme = this.getTheme();
                // Resolves the theme attribute to a colour; with resolveRefs true, typedValue.data
                // holds the final colour value rather than a reference.
                theme.resolveAttribute(R.attr.colorPrimary, typedValue, true);
                final int statusBarColor = typedValue.data;
                FrameLayout statusBar = findViewById(R.id.statusBar);
                statusBar.setBackgroundColor(statusBarColor);
                statusBar.setVisibility(View.GONE);
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            // Both this branch and the next run on API 21 and above, so the colour set here is
            // overwritten and the view then hidden.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                TypedValue typedValue = new TypedValue();
                Resources.Theme theme = this.getTheme();
                theme.resolveAttribute(R.attr.colorPrimaryDark, typedValue, true);
                final int statusBarColor = typedValue.data;
                FrameLayout statusBar = findViewById(R.id.statusBar);
                statusBar.setBackgroundColor(statusBarColor);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                TypedValue typedValue = new TypedValue();
                Resources.Theme theme = this.getTheme();
                theme.resolveAttribute(R.attr.colorPrimaryDark, typedValue, true);
                final int statusBarColor = typedValue.data;
                FrameLayout statusBar = findViewById(R.id.statusBar);
                statusBar.setVisibility(View.GONE);
                statusBar.setBackgroundColor(statusBarColor);
            }
        }
    }

    /**
     * Reports whether any of the first two entries from getAllNetworkInfo is CONNECTED. Example:
     * with three entries where only the third is connected, it returns false. An empty array
     * returns false.
     */
    public static boolean verificaConexion(Context ctx) {
        boolean bConectado = false;
        ConnectivityManager connec = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No sólo wifi, también GPRS
        NetworkInfo[] redes = connec.getAllNetworkInfo();
        // The loop never reads past the array, even when it holds fewer than two entries.
        for (int i = 0; i < 2 && i < redes.length; i++) {
            // ¿Tenemos conexión? ponemos a true
            if (redes[i].getState() == NetworkInfo.State.CONNECTED) {
                bConectado = true;
            }}
        return bConectado;
    }

    /**
     * Overrides the default back handling to finish with the same right-slide animation as the
     * toolbar arrow, without calling super.
     */
    @Override
    public void onBackPressed() {

        finish();

        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }
}
