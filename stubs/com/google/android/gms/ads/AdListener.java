// Stand-in for com.google.android.gms.ads.AdListener: ad events, of which only the close is used.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdClosed() {
    }
}
