/*
 * Signs a user in with Firebase email and password. The login button first checks that both fields
 * hold text, then calls signInWithEmailAndPassword. On success the completion listener stores the
 * user's uid under "idusuario" in the "myPreferences" preferences, opens AgregarHimno and
 * finishes. On failure it shows a toast and leaves the form as it was. The register link opens
 * RegisterActivity on top of this screen.
 */
package com.norsarel.himnariov2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.norsarel.himnariov2.includes.AppThems;

/**
 * Inicio de sesion con correo y contraseña; lleva a AgregarHimno, o a RegisterActivity para crear
 * una cuenta.
 */
public class LoginActivity extends AppCompatActivity {

    private EditText mEmail;
    private EditText mPassword;
    private FirebaseAuth mAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme has to be set before setContentView, since setTheme only affects views
        // inflated afterwards.
        new AppThems(this);
        setContentView(R.layout.activity_login);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null only because the toolbar was installed as the action bar
        // just above.
        getSupportActionBar().setTitle("Iniciar sesión");

        mAuth = FirebaseAuth.getInstance();
        mEmail = findViewById(R.id.login_email);
        mPassword = findViewById(R.id.login_password);

        findViewById(R.id.login_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = mEmail.getText().toString();
                String password = mPassword.getText().toString();

                // Only empty fields are caught here; a single space passes this check and is sent
                // on to Firebase.
                if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password)) {
                    Toast.makeText(LoginActivity.this, "Por favor, escribir el correo y la contraseña", Toast.LENGTH_SHORT).show();
                } else {
                    mAuth.signInWithEmailAndPassword(email, password).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(@NonNull Task<AuthResult> task) {
                            // Only a successful task has a signed-in user, and the uid saved below
                            // is read from that user.
                            if (task.isSuccessful()) {
                                // el uid de quien sube los himnos, como lo guarda RegisterActivity
                                getApplicationContext().getSharedPreferences("myPreferences", MODE_PRIVATE).edit()
                                        .putString("idusuario", mAuth.getCurrentUser().getUid()).apply();

                                startActivity(new Intent(LoginActivity.this, AgregarHimno.class));
                                // Finishing removes the login from the back stack, so Back from
                                // AgregarHimno does not return to it.
                                finish();
                            } else {
                                Toast.makeText(LoginActivity.this, "No se pudo iniciar sesión. Revise el correo y la contraseña.", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                }
            }
        });

        findViewById(R.id.login_registrar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen is not finished, so Back from RegisterActivity comes back to the
                // login form.
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
            }
        });
    }
}
