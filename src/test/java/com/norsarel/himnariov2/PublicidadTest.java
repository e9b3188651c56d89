package com.norsarel.himnariov2;

import static com.norsarel.himnariov2.Pantallas.abrir;
import static com.norsarel.himnariov2.Pantallas.app;
import static com.norsarel.himnariov2.Pantallas.iniciada;
import static com.norsarel.himnariov2.Pantallas.menu;
import static com.norsarel.himnariov2.Pantallas.siguiente;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PublicidadTest {

    private static final long MINUTO = TimeUnit.MINUTES.toMillis(1);

    @Test
    public void desdeElSegundoDiaSeVeElBannerYElIntersticialSinCargarNoDetieneAlUsuario() {
        instaladaHace(TimeUnit.DAYS.toMillis(2) + MINUTO);
        MainActivity main = abrir(MainActivity.class);
        ((ListView) main.findViewById(R.id.lvcategorias)).performItemClick(null, 1, 1);
        Activity himnos = siguiente(main);
        ((ListView) himnos.findViewById(R.id.lvhimnos)).performItemClick(null, 0, 0);
        Activity himno = siguiente(himnos);

        ViewGroup banner = himno.findViewById(R.id.adViewBottom);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);

        menu(himno, R.id.menu_escuchar);
        Intent audio = iniciada(himno);
        assertEquals(VerHtml.class.getName(), audio.getComponent().getClassName());
        assertEquals("https://example.com/himnos/1.html", audio.getStringExtra("url"));
    }

    @Test
    public void enLosDosPrimerosDiasElBannerSeOculta() {
        instaladaHace(TimeUnit.DAYS.toMillis(2) - MINUTO);
        MainActivity main = abrir(MainActivity.class);
        main.findViewById(R.id.btnconfiguraciones).performClick();
        Activity config = siguiente(main);
        ViewGroup banner = config.findViewById(R.id.adViewBottom);
        assertEquals(View.GONE, banner.getVisibility());
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    private static void instaladaHace(long millis) {
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName())
                .firstInstallTime = System.currentTimeMillis() - millis;
    }
}
