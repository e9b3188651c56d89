/*
 * Screen where a signed-in user writes a hymn and saves it to the Firebase Realtime Database under
 * Himnario/Himnos. onCreate wires the views, reads the user's record once to fill the collapsing
 * banner, maps the spinner choice into the category label and installs the save handler. onStart
 * sends anyone without a current user to LoginActivity. The save handler stamps the form fields
 * and banner title with the current day, writes a Himnos record under a fresh push key, clears the
 * form, shows a custom toast and an interstitial, then opens ListaAgregados with the user id and
 * closes itself.
 */
package com.norsarel.himnariov2;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.norsarel.himnariov2.includes.AppThems;
import com.norsarel.himnariov2.includes.IdsAdmob;
import com.norsarel.himnariov2.includes.PublicidadBanner;
import com.norsarel.himnariov2.includes.PublicidadIntertistialAd;
import com.norsarel.himnariov2.model.Himnos;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AgregarHimno extends AppCompatActivity {

    List<Himnos> himnos;
    private EditText titulo;
    private EditText autor;
    private EditText himno;
    /**
     * Holds the category chosen in the spinner; an empty text here blocks saving with the
     * missing-category toast.
     */
    TextView categoria;
    Button guardar;
    /**
     * Filled with the device_token value from the user's record, read in onCreate.
     */
    TextView ipusuario;
    DatabaseReference databaseReference;
    /**
     * This Calendar is taken again on every save, so each save is stamped with the date it was
     * made.
     */
    Calendar calendario = Calendar.getInstance();
    /**
     * Day, 1-based month and year of the last save, joined into fecha_sistema.
     */
    int dia, mes, ano;
    String fecha_sistema;
    private PublicidadIntertistialAd intertistialAd;
    /**
     * Static, so it is shared by every instance; the save handler only proceeds while it is null
     * or empty, so a non-empty value makes the save button do nothing.
     */
    public static String usuarioId;
    CollapsingToolbarLayout collapsingToolbarLayout;
    /**
     * Its text, the user's nombre once the read completes, is stored with each hymn; if the read
     * has not finished, whatever text it holds at that moment is saved.
     */
    TextView titulobaner;
    /**
     * Uid of the user signed in when onCreate ran; stored as the hymn's owner and passed on as
     * idusuario.
     */
    String user;
    TextView subtitulobaner;
    private DatabaseReference mUserRef;
    private FirebaseAuth mAuth;
    private DatabaseReference mUsuario;
    Button btnCancelar;
    Button btnGuardar;
    EditText etDescripcion;
    EditText etContrasena;
    EditText etUsuario;
    Button salir;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Called before setContentView, so anything it sets on the activity is in place when the
        // layout inflates.
        new AppThems(AgregarHimno.this);
        setContentView(R.layout.activity_agregar_himno);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");

        ImageButton btnflechaatras = findViewById(R.id.btnflechaatras);
        btnflechaatras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Replaces the default exit animation; it is called right after finish so the
                // transition applies to this closing screen.
                overridePendingTransition(R.anim.right_in, R.anim.right_out);
            }
        });

        collapsingToolbarLayout = findViewById(R.id.toolbar_layout);
        titulobaner = findViewById(R.id.tvtitulobaner);
        subtitulobaner = findViewById(R.id.tvsubtitulobaner);
        ipusuario = findViewById(R.id.tvidusuario);

        categoria = findViewById(R.id.tvcategoria);
        titulo = findViewById(R.id.ettitulo);
        himno = findViewById(R.id.ethimno);
        autor = findViewById(R.id.etautor);

        // Needs the layout set first, since it looks up the statusBar view.
        navigationBarStatusBar();

        mAuth = FirebaseAuth.getInstance();
        // Skipped when nobody is signed in, which leaves the banner texts and the user field
        // unset.
        if (mAuth.getCurrentUser() != null) {
            mUserRef = FirebaseDatabase.getInstance().getReference().child("Himnario/Usuarios").child(mAuth.getCurrentUser().getUid());
            user = mAuth.getCurrentUser().getUid();

            mUsuario = FirebaseDatabase.getInstance().getReference().child("Himnario/Usuarios");
            // A single read of the user's record fills the banner. A missing child gives a null
            // value.
            mUsuario.child(user).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    String usuarioID = snapshot.getKey();
                    String email = snapshot.child("correo").getValue(String.class);
                    subtitulobaner.setText(email);
                    String txttitulo = snapshot.child("nombre").getValue(String.class);
                    titulobaner.setText(txttitulo);
                    collapsingToolbarLayout.setTitle(txttitulo);
                    String device_token = snapshot.child("device_token").getValue(String.class);
                    ipusuario.setText(device_token);

                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                }
            });
        }

        PublicidadBanner adslistAgregardos = new PublicidadBanner(AgregarHimno.this);
        RelativeLayout relativeLayoutBannerAgregardos = findViewById(R.id.adViewBottom);
        adslistAgregardos.adViewBottom(relativeLayoutBannerAgregardos, IdsAdmob.idBanner);

        // Kept in a field because the save handler shows it later with mostrar.
        intertistialAd = new PublicidadIntertistialAd(AgregarHimno.this, IdsAdmob.idInterstial);

        Spinner s = findViewById(R.id.spinner);

        // Spinner entries come from the opcionesagregar array; position 0 has no case below, so
        // choosing it leaves categoria as it was.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.opcionesagregar, R.layout.spinner_favoritos);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        s.setAdapter(adapter);

        s.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Example: picking position 2 sets Alabanza; any position above 4 falls through
                // without a change.
                switch (position) {
                    case 1:
                        categoria.setText("Adoración");
                        break;
                    case 2:
                        categoria.setText("Alabanza");
                        break;
                    case 3:
                        categoria.setText("Especiales");
                        break;
                    case 4:
                        categoria.setText("Cumpleaños");
                        break;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        //Referencia a la base de datos (entidad)
        himnos = new ArrayList<>();
        // Every hymn from every user goes under this single node, keyed by push id.
        databaseReference = FirebaseDatabase.getInstance().getReference("Himnario/Himnos");


        //botón de guardar
        guardar = findViewById(R.id.btnguardar);
        guardar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String txttitulo = titulo.getText().toString();
                String txtcategoria = categoria.getText().toString();
                String txthimno = himno.getText().toString();
                String txtautor = autor.getText().toString();
                String txttitulobaner = titulobaner.getText().toString();

                /// Obtener fecha del sistema
                calendario = Calendar.getInstance();
                dia = calendario.get(Calendar.DAY_OF_MONTH);
                // Calendar.MONTH counts from 0, so the + 1 turns index 2 into 3; day 5 then gives
                // fecha_sistema beginning "5/3/", followed by the year and a trailing space.
                mes = calendario.get(Calendar.MONTH) + 1;
                ano = calendario.get(Calendar.YEAR);
                fecha_sistema = dia + "/" + mes + "/" + ano + " ";

                // The whole save path sits inside this check, so it runs only while the static
                // usuarioId is null or empty.
                if (TextUtils.isEmpty(usuarioId)) {

                    // Checks run in the order title, category, hymn text and stop at the first
                    // empty one; the author may be left empty, and text made only of spaces
                    // passes.
                    if (txttitulo.equals("")) {

                        titulo.setError("Por favor ingrese el título");

                    } else if (txtcategoria.equals("")) {

                        Toast.makeText(AgregarHimno.this, "Falta elegir la categoria", Toast.LENGTH_SHORT).show();

                    } else if (txthimno.equals("")) {

                        himno.setError("Escribe el himno");

                    } else {

                        // push().getKey() creates a new unique, time-ordered key on the client, so
                        // each save adds a record instead of replacing an existing one.
                        String id = databaseReference.push().getKey();
                        // This local variable hides the himnos list field. The list itself is
                        // never filled here. user is null when no user was signed in at onCreate;
                        // onStart sends that case to the login screen.
                        Himnos himnos = new Himnos(id, user, txttitulo, txthimno, txtautor, txtcategoria, txttitulobaner, fecha_sistema);

                        // The write is started but not awaited; no listener checks its result
                        // before the form is cleared and the screen moves on.
                        databaseReference.child(id).setValue(himnos);

                        titulo.setText("");
                        categoria.setText("");
                        himno.setText("");
                        autor.setText("");
                        titulo.requestFocus();

                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.toast_agregado, (ViewGroup) findViewById(R.id.relativeLayout2));
                        Context context = getApplicationContext();
                        Toast toast = new Toast(context);
                        toast.setDuration(Toast.LENGTH_LONG);
                        // Centred vertically and moved 20 pixels on each axis from that position.
                        toast.setGravity(Gravity.CENTER_VERTICAL, 20, 20);
                        toast.setView(layout);
                        toast.show();

                        intertistialAd.mostrar();

                        // ListaAgregados receives the owner's uid and a data flag of guardado;
                        // finish removes this screen so back does not return to the cleared form.
                        Intent siguiente = new Intent(AgregarHimno.this, ListaAgregados.class);
                        siguiente.putExtra("idusuario", user);
                        siguiente.putExtra("data", "guardado");
                        startActivity(siguiente);
                        finish();

                    }
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // mAuth is assigned in onCreate, which runs before onStart, so it is set here; a user who
        // signed out while the screen was stopped is also redirected when it returns.
        if (mAuth.getCurrentUser() == null) {
            startActivity(new Intent(AgregarHimno.this, LoginActivity.class));
            finish();
        }
    }

    /**
     * The version blocks below are not exclusive: on API 21 and up both the KITKAT and LOLLIPOP
     * blocks run, the second hiding the view after it was coloured.
     */
    public void navigationBarStatusBar() {
        Configuration configuration = getResources().getConfiguration();

        // Landscape leaves the status bar view as the layout defines it.
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // The view is coloured with colorPrimary and then hidden in the same block.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                TypedValue typedValue = new TypedValue();
                AgregarHimno.this.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
                int color = typedValue.data;
                FrameLayout statusBar = findViewById(R.id.statusBar);
                statusBar.setBackgroundColor(color);
                statusBar.setVisibility(View.GONE);
                // On API 18 and below the system status bar is hidden along with the view.
                this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            // On API 19 and 20 this is the only block that runs, so the view stays visible with
            // colorPrimaryDark.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                TypedValue typedValue = new TypedValue();
                AgregarHimno.this.getTheme().resolveAttribute(R.attr.colorPrimaryDark, typedValue, true);
                int color = typedValue.data;
                FrameLayout statusBar = findViewById(R.id.statusBar);
                statusBar.setBackgroundColor(color);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                TypedValue typedValue = new TypedValue();
                AgregarHimno.this.getTheme().resolveAttribute(R.attr.colorPrimaryDark, typedValue, true);
                int color = typedValue.data;
                FrameLayout statusBar = findViewById(R.id.statusBar);
                statusBar.setVisibility(View.GONE);
                statusBar.setBackgroundColor(color);
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        // Back behaves like the arrow button: it closes the screen with the same slide animation.
        overridePendingTransition(R.anim.right_in, R.anim.right_out);}


}
