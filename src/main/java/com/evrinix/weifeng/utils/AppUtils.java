/*
 * Static helpers that read device facts from Build and Settings.Secure, and screen sizes from the
 * current resources' display metrics.
 */
package com.evrinix.weifeng.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class AppUtils {

    /** The device identifier sent at login; the Android id, as the IMEI needs a privileged permission. */
    public static String getIMEI(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dip) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel. At density
        // 1.5, 3 dip gives 4.5 + 0.5 = 5, and 10 dip gives 15.5, which truncates to 15.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
