// Stand-in for com.google.android.gms.ads.AdSize: only the banner size the project asks for.
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
