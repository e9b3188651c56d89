/*
 * Builds the home screen: a list whose rows come from R.array.category, plus buttons for
 * favourites, added hymns and settings. The first row opens ListadoTodos, and every other row
 * opens ListadoHimnos with its own text. The theme is applied before the layout is inflated.
 */
package com.norsarel.himnariov2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.norsarel.himnariov2.includes.AppThems;

/**
 * Pantalla de inicio: los himnarios de R.array.category y los accesos a favoritos, himnos
 * agregados y configuraciones.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new AppThems(this);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // An empty title keeps the toolbar free of text.
        getSupportActionBar().setTitle("");

        ListView lista = findViewById(R.id.lvcategorias);
        // ArrayAdapter.createFromResource without a field id needs barra_layout to have a TextView
        // at its root.
        lista.setAdapter(ArrayAdapter.createFromResource(this, R.array.category, R.layout.barra_layout));
        lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // "Todos" es la primera fila; las demas son el tipo de cada himnario
                Intent paso;
                if (position == 0) {
                    paso = new Intent(MainActivity.this, ListadoTodos.class);
                } else {
                    paso = new Intent(MainActivity.this, ListadoHimnos.class);
                    // The row's text, not its position, is sent as "titulo", so renaming an entry
                    // in the array changes what ListadoHimnos receives.
                    paso.putExtra("titulo", parent.getItemAtPosition(position).toString());
                }
                startActivity(paso);
                // The animation applies to the activity just started, so this call must come after
                // startActivity.
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
            }
        });

        findViewById(R.id.btnfavoritos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, ListadoFavoritos.class));
            }
        });

        findViewById(R.id.btnagregados).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, ListaAgregados.class);
                intent.putExtra("data", "todos");
                startActivity(intent);
            }
        });

        // Configuraciones vuelve abriendo MainActivity de nuevo, con el tema elegido
        findViewById(R.id.btnconfiguraciones).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(Configuraciones.makeIntent(MainActivity.this));
                // Finishing this copy keeps a single MainActivity on the stack once
                // Configuraciones starts a new one.
                finish();
            }
        });
    }
}
