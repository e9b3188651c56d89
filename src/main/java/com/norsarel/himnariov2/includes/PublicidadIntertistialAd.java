/*
 * Wraps one interstitial ad. The constructor requests it right away and a listener requests a
 * fresh one after each close, so mostrar can show a loaded ad whenever RelativeTime.getTimeAgo
 * allows it.
 */
package com.norsarel.himnariov2.includes;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class PublicidadIntertistialAd {

    Context context;
    InterstitialAd interstitialAd;
    String id;



    public PublicidadIntertistialAd(Context context, String id) {
        this.context = context;
        this.id = id;

        // preparar Ad
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(id);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest);


        // Reloading on close keeps an ad ready for the next mostrar call.
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                super.onAdClosed();

                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

    }





    /**
     * Shows nothing and does not wait if the value is below 2 or no ad has finished loading; a
     * null value counts as 555, which passes the check.
     */
    public void mostrar(){


        long time = RelativeTime.getTimeAgo(context) != null ? RelativeTime.getTimeAgo(context) : 555;

        if (time >= 2){
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }
    }
}
