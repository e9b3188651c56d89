/*
 * Builds a smart banner ad, adds it to a caller-supplied RelativeLayout and starts loading it,
 * then hides that container when RelativeTime.getTimeAgo returns a value below 2.
 */
package com.norsarel.himnariov2.includes;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class PublicidadBanner {

    Context context;


    public PublicidadBanner(Context context) {
        this.context = context;
    }


    /**
     * viewAd must be a RelativeLayout or the cast throws ClassCastException.
     */
    public void adViewBottom(View viewAd, String idBanner){

        AdView mAdView = new AdView(context);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(idBanner);
        ((RelativeLayout) viewAd).addView(mAdView);

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        // A null result counts as 555, so the banner stays visible; the ad is requested even when
        // the container ends up hidden.
        long time = RelativeTime.getTimeAgo(context) != null ? RelativeTime.getTimeAgo(context) : 555;
        if (time < 2){
            viewAd.setVisibility(View.GONE);
        }
    }
}
