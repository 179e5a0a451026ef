/*
 * Reads this app's versionCode and versionName from the package manager, and a channel string from
 * the application's manifest meta-data.
 */
package com.evrinix.weifeng.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class VersionUtil {


    public static  Integer getVersionCode(Context context)//获取版本号(内部识别号)
    {
        PackageManager pm = context.getPackageManager();
        // Falls back to 0 if the package lookup fails.
        Integer versionCode=0;
        try {
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode= pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getVersionName(Context context) //获取版本名
    {
        PackageManager pm = context.getPackageManager();
        // Falls back to "" on lookup failure; versionName itself can be null when the manifest
        // sets none.
        String versionName = "";
        try {
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            versionName= pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 获取应用程序的AndroidManifest.xml文件里面的<meta-data>的相关信息。
     */
    public static String getQuDaoId(Context context) throws PackageManager.NameNotFoundException {
        // metaData is null when the application declares no meta-data, and then the next line
        // throws NullPointerException instead of the declared exception.
        ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),PackageManager.GET_META_DATA);
        // A missing key returns null, as does a numeric value such as 100, which the manifest
        // stores as an Integer.
        return appInfo.metaData.getString("UMENG_CHANNEL");
    }

}
