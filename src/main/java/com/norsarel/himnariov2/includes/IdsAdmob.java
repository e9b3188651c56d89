package com.norsarel.himnariov2.includes;

/**
 * AdMob ad unit IDs, given to PublicidadBanner and PublicidadIntertistialAd when ads are
 * requested.
 */
public class IdsAdmob {

    public static  String idBanner = "ca-app-pub-0000000000000000/BANNER_ID"; // Banner el Himnario app
    public static  String idInterstial = "ca-app-pub-0000000000000000/INTERSTITIAL_ID";  // Intesticial el Himnario
    public static  String idBonificado = "ca-app-pub-0000000000000000/REWARDED_ID";




}
