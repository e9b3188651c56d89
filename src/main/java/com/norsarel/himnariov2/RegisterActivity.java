/*
 * Runs an account sign-up screen that creates a Firebase Auth user from a display name, an email
 * and a password, then stores a profile for that user in the Realtime Database. onCreate wires the
 * views, a show/hide toggle for the password and a live length counter, and the create button's
 * handler. The handler checks connectivity, the password length and that no field is empty before
 * it calls register_user. register_user chains two asynchronous Firebase tasks: account creation,
 * then the profile write. The shared preferences editor and progress dialog built in onCreate are
 * reused by those callbacks, so onCreate must have run before any registration starts.
 */
package com.norsarel.himnariov2;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.iid.FirebaseInstanceId;
import com.norsarel.himnariov2.includes.AppThems;

import java.util.HashMap;

/**
 * Screen that collects sign-up data and, on success, moves on to AgregarHimno and removes itself
 * from the back stack.
 */
public class RegisterActivity extends AppCompatActivity {

    //Toolbar
    private Toolbar mToolbar;

    /**
     * The name and email fields are TextInputLayouts, so their text is read through getEditText();
     * the password is a plain EditText and is read directly.
     */
    private TextInputLayout mDisplayName;
    private TextInputLayout mEmail;
    private EditText mPassword;
    private Button mCreateBtn;
    /**
     * Built once in onCreate and reused for every attempt: the click handler shows it, and the
     * Firebase callbacks dismiss or hide it.
     */
    private ProgressDialog mRegProgress;

    private FirebaseAuth mAuth;

    /**
     * Reassigned on each successful sign-up to point at the new user's profile node.
     */
    private DatabaseReference mDatabase;
    ImageButton ojo;
    /**
     * Password visibility state for the eye button: 1 means masked, 2 means shown as plain text;
     * any other value makes the button do nothing.
     */
    int ban = 1;
    /**
     * contador shows the password length as text and is parsed back by the create button, so it
     * doubles as the length check's input; aviso is the short-password warning.
     */
    TextView contador, aviso;

    //Preferencias
    SharedPreferences.Editor editor;
    /**
     * Holds the "myPreferences" file; editor comes from it and is later used by register_user to
     * save the new user's id.
     */
    SharedPreferences mPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        //Contexto color tema
        new AppThems(this);

        setContentView(R.layout.activity_register);

        //Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        // The title is blanked so the toolbar layout's own header views are not covered by the
        // action bar title.
        ab.setTitle("");

        ImageButton btnflecha = findViewById(R.id.btnflechaatras);
        // The back arrow behaves like the system back key: it closes the screen with the same
        // slide animation.
        btnflecha.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {


                finish();
                overridePendingTransition(R.anim.right_in, R.anim.right_out);

            }
        });


        //Preferencias
        mPref = getApplicationContext().getSharedPreferences("myPreferences", MODE_PRIVATE);
        // A single editor is kept for the activity's lifetime; register_user's success path writes
        // through it, which is why it is created before any button can be pressed.
        editor = mPref.edit();

        mRegProgress = new ProgressDialog(this);

        // Android Fields
        mAuth = FirebaseAuth.getInstance();
        mDisplayName = findViewById(R.id.register_display_name);
        mEmail = findViewById(R.id.register_email);
        mPassword = findViewById(R.id.reg_password);
        mCreateBtn = findViewById(R.id.reg_create_btn);


        ojo = findViewById(R.id.btnojo);
        // Each tap flips the password between masked and plain, swapping the icon to match the new
        // state.
        ojo.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {

                if (ban == 1) {
                    // TYPE_CLASS_TEXT alone drops the password variation, so the characters become
                    // readable.
                    mPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                    ban = 2;
                    ojo.setImageResource(R.drawable.ic_ojotch);
                } else if (ban == 2) {
                    // The password variation has to be combined with the text class; setting it
                    // without TYPE_CLASS_TEXT would not restore masking.
                    mPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ban = 1;
                    ojo.setImageResource(R.drawable.ic_ojo);

                }
            }
        });

        contador = findViewById(R.id.tvcontador);
        aviso = findViewById(R.id.tvaviso);

        mPassword.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updated after every edit with the current character count, e.g. typing "abc"
                // leaves "3" in the counter, which the create button later reads.
                contador.setText(String.valueOf(mPassword.length()));

            }
        });


        mCreateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                try {


                    // Connectivity is checked first; when offline no validation runs and only the
                    // custom toast is shown.
                    if (verificaConexion(RegisterActivity.this)) {

                        // The length comes from the counter's text, not from the password field.
                        // If that text is not a valid integer, parseInt throws and the catch at
                        // the end of this handler absorbs it, so the click has no visible effect.
                        int contadorpas = Integer.parseInt(contador.getText().toString());

                        // Six characters is the minimum: with 5 typed the warning appears and
                        // nothing is sent; with 6 or more the warning is hidden and the remaining
                        // checks run.
                        if (contadorpas < 6) {
                            aviso.setVisibility(View.VISIBLE);
                        } else {
                            aviso.setVisibility(View.GONE);

                            String display_name = mDisplayName.getEditText().getText().toString();
                            String email = mEmail.getEditText().getText().toString();
                            String password = mPassword.getText().toString();

                            // If any of the three fields is empty the click ends here with no
                            // message and no dialog.
                            if (!TextUtils.isEmpty(display_name) && !TextUtils.isEmpty(email) &&
                                    !TextUtils.isEmpty(password)) {

                                mRegProgress.setTitle("Regisrando");
                                mRegProgress.setMessage("Por favor espere mientras se crea el registro!");
                                // Touching outside the dialog does not dismiss it, so it stays
                                // until a Firebase callback closes it.
                                mRegProgress.setCanceledOnTouchOutside(false);
                                mRegProgress.show();
                                // Returns at once; the outcome arrives in the completion listeners
                                // inside register_user.
                                register_user(display_name, email, password);

                            }

                        }

                    } else {

                        // The toast layout is inflated with the activity's relativeLayout1 view as
                        // its root.
                        View layout = getLayoutInflater().inflate(R.layout.toast_conexion,
                                (ViewGroup) findViewById(R.id.relativeLayout1));

                        Toast toast = new Toast(getApplicationContext());
                        toast.setDuration(Toast.LENGTH_LONG);
                        // The toast is placed at the top of the screen, moved 20 pixels on each
                        // axis.
                        toast.setGravity(Gravity.TOP, 20, 20);

                        toast.setView(layout);


                        toast.show();
                    }


                } catch (Exception e) {
                    // Any exception in the handler, including a failed parse of the counter, is
                    // only printed, and the screen stays as it was.
                    e.printStackTrace();
                }


            }
        });


        // ColorThem
        navigationBarStatusBar();


    }

    // ColorThem
    private void refresScreen() {

        // The stored background choice picks one colour set: values 1 to 16 each colour the create
        // button, the toolbar, the background layout and, on Lollipop and later, the status bar;
        // any other value leaves the layout's own colours untouched.
        int colorfondo = Configuraciones.mostrarPrefeFondo(RegisterActivity.this);

        // Every branch repeats the same four steps and differs only in the colour resources; a new
        // colour needs a new branch of this form.
        if (colorfondo == 1) {

            Button btncrear = findViewById(R.id.reg_create_btn);
            btncrear.setBackgroundResource(R.color.colorPrimaryRojo);

            Toolbar mActionBarToolbar = findViewById(R.id.toolbar);
            mActionBarToolbar.setBackgroundResource((R.color.colorPrimaryRojo));


            LinearLayout fondo = findViewById(R.id.linear_fondo);
            fondo.setBackgroundResource(R.color.colorTransparentRojo);

            // Window.setStatusBarColor exists only from Lollipop on, and the status bar colour is
            // applied only when the window draws system bar backgrounds, so the flag is added
            // first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window windows = this.getWindow();
                windows.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                windows.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkRojo));
            }
        } else if (colorfondo == 2) {

            Button btncrear = findViewById(R.id.reg_create_btn);
            btncrear.setBackgroundResource(R.color.colorPrimaryRosado);

            Toolbar mActionBarToolbar = findViewById(R.id.toolbar);
            mActionBarToolbar.setBackgroundResource((R.color.colorPrimaryRosado));


            LinearLayout fondo = findViewById(R.id.linear_fondo);
            fondo.setBackgroundResource(R.color.colorTransparentRosado);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window windows = this.getWindow();
                windows.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                windows.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkRosado));
            }
        } else if (colorfondo == 3) {

            Button btncrear = findViewById(R.id.reg_create_btn);
            btncrear.setBackgroundResource(R.color.colorPrimaryMorado);

            Toolbar mActionBarToolbar = findViewById(R.id.toolbar);
            mActionBarToolbar.setBackgroundResource((R.color.colorPrimaryMorado));


            LinearLayout fondo = findViewById(R.id.linear_fondo);
            fondo.setBackgroundResource(R.color.colorTransparentMorado);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window windows = this.getWindow();
                windows.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                windows.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkMorado));
            }
        } else if (colorfondo == 4) {

            Button btncrear = findViewById(R.id.reg_create_btn);
            btncrear.setBackgroundResource(R.color.colorPrimaryMoradoOscuro);

            Toolbar mActionBarToolbar = findViewById(R.id.toolbar);
            mActionBarToolbar.setBackgroundResource((R.color.colorPrimaryMoradoOscuro));


            LinearLayout fondo = findViewById(R.id.linear_fondo);
            fondo.setBackgroundResource(R.color.colorTransparentMoradoOscuro);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window windows = this.getWindow();
                windows.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                windows.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkMoradoOscuro));
            }
        } else if (colorfondo == 5) {

            Button btncrear = findViewById(R.id.reg_create_btn);
            btncrear.setBackgroundResource(R.color.colorPrimaryIndigo);

            Toolbar mActionBarToolbar = findViewById(R.id.toolbar);
            mActionBarToolbar.setBackgroundResource((R.color.colorPrimaryIndigo));


            LinearLayout fondo = findViewById(R.id.linear_fondo);
            fondo.setBackgroundResource(R.color.colorTransparentIndigo);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window windows = this.getWindow();
                windows.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                windows.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkIndigo));
            }
        } else if (colorfondo == 6) {

            Button btncrear = findViewById(R.id.reg_create_btn);
            btncrear.setBackgroundResource(R.color.colorPrimaryAzul);

            Toolbar mActionBarToolbar = findViewById(R.id.toolbar);
            mActionBarToolbar.setBackgroundResource((R.color.colorPrimaryAzul));


            LinearLayout fondo = findViewById(R.id.linear_fondo);
            fondo.setBackgroundResource(R.color.colorTransparentAzul);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window windows = this.getWindow();
                windows.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                windows.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkAzul));
            }
        } else if (colorfondo == 7) {

            Button btncrear = findViewById(R.id.reg_create_btn);
            btncrear.setBackgroundResource(R.color.colorPrimaryAzulClaro);

            Toolbar mActionBarToolbar = findViewById(R.id.toolbar);
            mActionBarToolbar.setBackgroundResource((R.color.colorPrimaryAzulClaro));


            LinearLayout fondo = findViewById(R.id.linear_fondo);
            fondo.setBackgroundResource(R.color.colorTransparentAzulClaro);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window windows = this.getWindow();
                windows.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                windows.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkAzulClaro));
            }
        } else if (colorfondo == 8) {

            Button btncrear = findViewById(R.id.reg_create_btn);
            btncrear.setBackgroundResource(R.color.colorPrimaryCian);

            Toolbar mActionBarToolbar = findViewById(R.id.toolbar);
            mActionBarToolbar.setBackgroundResource((R.color.colorPrimaryCian));


            LinearLayout fondo = findViewById(R.id.linear_fondo);
            fondo.setBackgroundResource(R.color.colorTransparentCian);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window windows = this.getWindow();
                windows.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                windows.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkCian));
            }
        } else if (colorfondo == 9) {

            Button btncrear = findViewById(R.id.reg_create_btn);
            btncrear.setBackgroundResource(R.color.colorPrimaryVerdeAzulado);

            Toolbar mActionBarToolbar = findViewById(R.id.toolbar);
            mActionBarToolbar.setBackgroundResource((R.color.colorPrimaryVerdeAzulado));


            LinearLayout fondo = findViewById(R.id.linear_fondo);
            fondo.setBackgroundResource(R.color.colorTransparentVerdeAzulado);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window windows = this.getWindow();
                windows.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                windows.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkVerdeAzulado));
            }
        } else if (colorfondo == 10) {

            Button btncrear = findViewById(R.id.reg_create_btn);
            btncrear.setBackgroundResource(R.color.colorPrimaryVerde);

            Toolbar mActionBarToolbar = findViewById(R.id.toolbar);
            mActionBarToolbar.setBackgroundResource((R.color.colorPrimaryVerde));


            LinearLayout fondo = findViewById(R.id.linear_fondo);
            fondo.setBackgroundResource(R.color.colorTransparentVerde);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window windows = this.getWindow();
                windows.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                windows.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkVerde));
            }
        } else if (colorfondo == 11) {

            Button btncrear = findViewById(R.id.reg_create_btn);
            btncrear.setBackgroundResource(R.color.colorPrimaryVerdeClaro);

            Toolbar mActionBarToolbar = findViewById(R.id.toolbar);
            mActionBarToolbar.setBackgroundResource((R.color.colorPrimaryVerdeClaro));


            LinearLayout fondo = findViewById(R.id.linear_fondo);
            fondo.setBackgroundResource(R.color.colorTransparentVerdeClaro);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window windows = this.getWindow();
                windows.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                windows.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkVerdeClaro));
            }
        } else if (colorfondo == 12) {

            Button btncrear = findViewById(R.id.reg_create_btn);
            btncrear.setBackgroundResource(R.color.colorPrimaryLima);

            Toolbar mActionBarToolbar = findViewById(R.id.toolbar);
            mActionBarToolbar.setBackgroundResource((R.color.colorPrimaryLima));


            LinearLayout fondo = findViewById(R.id.linear_fondo);
            fondo.setBackgroundResource(R.color.colorTransparentLima);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window windows = this.getWindow();
                windows.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                windows.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkLima));
            }
        } else if (colorfondo == 13) {

            Button btncrear = findViewById(R.id.reg_create_btn);
            btncrear.setBackgroundResource(R.color.colorPrimaryAmarillo);

            Toolbar mActionBarToolbar = findViewById(R.id.toolbar);
            mActionBarToolbar.setBackgroundResource((R.color.colorPrimaryAmarillo));


            LinearLayout fondo = findViewById(R.id.linear_fondo);
            fondo.setBackgroundResource(R.color.colorTransparentAmarillo);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window windows = this.getWindow();
                windows.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                windows.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkAmarillo));
            }
        } else if (colorfondo == 14) {

            Button btncrear = findViewById(R.id.reg_create_btn);
            btncrear.setBackgroundResource(R.color.colorPrimaryAmber);

            Toolbar mActionBarToolbar = findViewById(R.id.toolbar);
            mActionBarToolbar.setBackgroundResource((R.color.colorPrimaryAmber));


            LinearLayout fondo = findViewById(R.id.linear_fondo);
            fondo.setBackgroundResource(R.color.colorTransparentAmber);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window windows = this.getWindow();
                windows.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                windows.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkAmber));
            }
        } else if (colorfondo == 15) {

            Button btncrear = findViewById(R.id.reg_create_btn);
            btncrear.setBackgroundResource(R.color.colorPrimaryNaranja);

            Toolbar mActionBarToolbar = findViewById(R.id.toolbar);
            mActionBarToolbar.setBackgroundResource((R.color.colorPrimaryNaranja));


            LinearLayout fondo = findViewById(R.id.linear_fondo);
            fondo.setBackgroundResource(R.color.colorTransparentNaranja);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window windows = this.getWindow();
                windows.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                windows.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkNaranja));
            }
        } else if (colorfondo == 16) {

            Button btncrear = findViewById(R.id.reg_create_btn);
            btncrear.setBackgroundResource(R.color.colorPrimaryNaranjaOscuro);

            Toolbar mActionBarToolbar = findViewById(R.id.toolbar);
            mActionBarToolbar.setBackgroundResource((R.color.colorPrimaryNaranjaOscuro));


            LinearLayout fondo = findViewById(R.id.linear_fondo);
            fondo.setBackgroundResource(R.color.colorTransparentNaranjaOscuro);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window windows = this.getWindow();
                windows.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                windows.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkNaranjaOscuro));
            }
        }

    }

    // ColorThem
    public void navigationBarStatusBar() {

        // In landscape the status bar frame is left as the layout defines it.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

            // Status Bar for version 4.3 and lower
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {

                // On Android 4.3 and lower the frame is coloured with colorPrimary, then hidden,
                // and the window goes fullscreen, so no status bar area remains.
                TypedValue typedValue = new TypedValue();
                getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
                final int color = typedValue.data;
                FrameLayout statusBar = findViewById(R.id.statusBar);
                statusBar.setBackgroundColor(color);

                statusBar.setVisibility(View.GONE);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


            }

            // From KitKat on the frame that stands in for the status bar is painted
            // colorPrimaryDark; on KitKat itself its visibility is left as the layout sets it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                TypedValue typedValue = new TypedValue();
                getTheme().resolveAttribute(R.attr.colorPrimaryDark, typedValue, true);
                final int color = typedValue.data;
                FrameLayout statusBar = findViewById(R.id.statusBar);
                statusBar.setBackgroundColor(color);
            }


            // On Lollipop and later both this block and the previous one run; this one hides the
            // frame again, so only the colour from the theme remains set on it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                TypedValue typedValue = new TypedValue();
                getTheme().resolveAttribute(R.attr.colorPrimaryDark, typedValue, true);
                final int color = typedValue.data;
                FrameLayout statusBar = findViewById(R.id.statusBar);
                statusBar.setVisibility(View.GONE);
                statusBar.setBackgroundColor(color);

            }
        }

    }


    //Verifica conexion
    public static boolean verificaConexion(Context ctx) {
        // Stays false unless one of the checked networks reports CONNECTED, so an empty network
        // list gives false.
        boolean bConectado = false;
        ConnectivityManager connec = (ConnectivityManager) ctx.getSystemService(CONNECTIVITY_SERVICE);
        // No sólo wifi, también GPRS
        NetworkInfo[] redes = connec.getAllNetworkInfo();
        // Only the first two entries of the list are examined: with three networks where only the
        // third is connected, the result is false.
        for (int i = 0; i < 2 && i < redes.length; i++) {
            // ¿Tenemos conexión? ponemos a true
            if (redes[i].getState() == NetworkInfo.State.CONNECTED) {
                bConectado = true;
            }
        }
        return bConectado;
    }


    //Registro del usuario en Firebase
    private void register_user(final String display_name, String email, String password) {

        // The password has already passed the six-character check, and Firebase validates the
        // email format itself; both listeners below run on the main thread, so touching views in
        // them is allowed.
        mAuth.createUserWithEmailAndPassword(email, password)
                .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {

                            // After a successful creation the new account is the current user of
                            // the shared FirebaseAuth instance, which gives the id used for the
                            // profile path.
                            FirebaseUser current_user = FirebaseAuth.getInstance().getCurrentUser();
                            String uid = current_user.getUid();

                            // apply() writes the id to disk asynchronously, so the preference is
                            // visible to other readers of "myPreferences" right away but may not
                            // yet be saved if the process dies at once.
                            editor.putString("idusuario", uid);
                            editor.apply();

                            // Profiles live under Himnario/Usuarios/<uid>; e.g. an id of abc123
                            // writes to Himnario/Usuarios/abc123.
                            mDatabase = FirebaseDatabase.getInstance().getReference().child("Himnario/Usuarios").child(uid);
                            String device_token = FirebaseInstanceId.getInstance().getToken();

                            // The stored profile has three string keys: the display name, the
                            // email and the device token used for push messages.
                            HashMap<String, String> userMap = new HashMap<>();
                            userMap.put("nombre", display_name);
                            userMap.put("correo", email);
                            userMap.put("device_token", device_token);


                            // setValue replaces whatever is already at the node with exactly these
                            // three keys.
                            mDatabase.setValue(userMap).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {


                                    if (task.isSuccessful()) {
                                        // Only when both the account and the profile are written
                                        // does the dialog close for good and the screen move on.
                                        mRegProgress.dismiss();

                                        // finish() after starting AgregarHimno removes the
                                        // registration screen, so back from the next screen does
                                        // not return here.
                                        Intent mainIntent = new Intent(RegisterActivity.this, AgregarHimno.class);
                                        startActivity(mainIntent);
                                        finish();
                                        overridePendingTransition(R.anim.zoom_back_in, R.anim.zoom);

                                    } else {
                                        // At this point the auth account already exists and only
                                        // the profile write failed; the dialog is hidden rather
                                        // than dismissed so the next attempt can show it again.
                                        mRegProgress.hide();
                                        Toast.makeText(RegisterActivity.this, "Cannot Sign in. Please check the form and try again.", Toast.LENGTH_LONG).show();
                                    }
                                }
                            });


                        } else {
                            mRegProgress.hide();
                            // The same message is used for both failures, so the user cannot tell
                            // whether account creation or the profile write failed.
                            Toast.makeText(RegisterActivity.this, "Cannot Sign in. Please check the form and try again.", Toast.LENGTH_LONG).show();
                        }

                    }
                });


    }


    /**
     * The back key finishes directly with the slide-out animation instead of the default
     * transition.
     */
    @Override
    public void onBackPressed() {


        //Animaciones
        finish();
        overridePendingTransition(R.anim.right_in, R.anim.right_out);


    }


    @Override
    protected void onResume() {
        super.onResume();
    }


}
