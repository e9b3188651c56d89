package com.norsarel.himnariov2.includes;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.concurrent.TimeUnit;

public class RelativeTime {

    /**
     * Dias completos desde que se instalo la app, o null si no se puede leer la fecha de
     * instalacion.
     */
    public static Long getTimeAgo(Context context) {
        try {
            long instalada = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - instalada);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
