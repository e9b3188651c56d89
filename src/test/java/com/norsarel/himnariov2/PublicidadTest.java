/*
 * Robolectric tests of ad display by install age. instaladaHace moves the package's first install
 * time back, then a hymn screen or the settings screen is opened and its adViewBottom container is
 * checked. Two days plus or minus a minute puts the install on either side of the point where the
 * banner turns from hidden to visible. In both cases an AdView sits in the container. The first
 * test also opens audio from the hymn's menu, which must still start VerHtml with the hymn's url
 * when no interstitial ad has loaded.
 */
package com.norsarel.himnariov2;

import static com.norsarel.himnariov2.Pantallas.abrir;
import static com.norsarel.himnariov2.Pantallas.app;
import static com.norsarel.himnariov2.Pantallas.desdeInicio;
import static com.norsarel.himnariov2.Pantallas.iniciada;
import static com.norsarel.himnariov2.Pantallas.menu;
import static com.norsarel.himnariov2.Pantallas.tocar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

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
        // Two days and one minute ago, just past the two-day mark.
        instaladaHace(TimeUnit.DAYS.toMillis(2) + MINUTO);
        // Category row 1, hymn row 0 is hymn 1, whose url the audio intent must carry.
        Activity himno = tocar(tocar(abrir(MainActivity.class), R.id.lvcategorias, 1), R.id.lvhimnos, 0);

        ViewGroup banner = himno.findViewById(R.id.adViewBottom);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The container holds exactly one child, the AdView.
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);

        // menu_escuchar starts VerHtml at once, without waiting on an ad.
        menu(himno, R.id.menu_escuchar);
        Intent audio = iniciada(himno);
        assertEquals(VerHtml.class.getName(), audio.getComponent().getClassName());
        assertEquals("https://example.com/himnos/1.html", audio.getStringExtra("url"));
    }

    @Test
    public void enLosDosPrimerosDiasElBannerSeOculta() {
        // One minute short of two days: the banner is gone but the AdView is still added.
        instaladaHace(TimeUnit.DAYS.toMillis(2) - MINUTO);
        Activity config = desdeInicio(R.id.btnconfiguraciones);
        ViewGroup banner = config.findViewById(R.id.adViewBottom);
        assertEquals(View.GONE, banner.getVisibility());
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    private static void instaladaHace(long millis) {
        // Robolectric's mutable PackageInfo is changed so the install time read through the
        // package manager is millis before now.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName())
                .firstInstallTime = System.currentTimeMillis() - millis;
    }
}
