/*
 * A single test that MainActivity shows the category array and starts the right screen from each
 * entry point. Row 0 opens ListadoTodos, row 6 opens ListadoHimnos with its label as "titulo", and
 * the three buttons open favourites, added hymns and settings.
 */
package com.norsarel.himnariov2;

import static com.norsarel.himnariov2.Pantallas.abrir;
import static com.norsarel.himnariov2.Pantallas.filas;
import static com.norsarel.himnariov2.Pantallas.iniciada;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void muestraLosHimnariosYLlevaACadaPantalla() {
        MainActivity main = abrir(MainActivity.class);
        ListView lista = main.findViewById(R.id.lvcategorias);
        // The list shows R.array.category exactly, in order.
        assertEquals(Arrays.asList(main.getResources().getStringArray(R.array.category)), filas(lista));

        lista.performItemClick(null, 0, 0);
        // getNextStartedActivity removes the intent it returns, so each check reads only what the
        // click just before started.
        assertEquals(ListadoTodos.class.getName(), iniciada(main).getComponent().getClassName());

        lista.performItemClick(null, 6, 6);
        Intent himnario = iniciada(main);
        assertEquals(ListadoHimnos.class.getName(), himnario.getComponent().getClassName());
        // The row's label, "Alabanza", is passed as the titulo extra.
        assertEquals("Alabanza", himnario.getStringExtra("titulo"));

        main.findViewById(R.id.btnfavoritos).performClick();
        assertEquals(ListadoFavoritos.class.getName(), iniciada(main).getComponent().getClassName());

        main.findViewById(R.id.btnagregados).performClick();
        Intent agregados = iniciada(main);
        assertEquals(ListaAgregados.class.getName(), agregados.getComponent().getClassName());
        // The button's intent must not carry "guardado" in data. An absent extra reads as null and
        // also passes.
        assertNotEquals("guardado", agregados.getStringExtra("data"));

        main.findViewById(R.id.btnconfiguraciones).performClick();
        assertEquals(Configuraciones.class.getName(), iniciada(main).getComponent().getClassName());
    }
}
