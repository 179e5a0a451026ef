/*
 * Wraps the "user_info" preferences file. Each getInstance builds a new wrapper over the same
 * file, so all instances see the same data. Every write goes through apply(): later reads see it
 * at once, and the disk write happens in the background. savedUserInfo stores the login fields and
 * sets is_login. delectedUserInfo removes every key in USER_KEYS and clears the application's
 * isLogin flag, so the two form the login and logout pair.
 */
package com.evrinix.weifeng.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.evrinix.weifeng.application.DemoApplication;
import com.evrinix.weifeng.model.LoginUserInfoEntity;

/**
 * The app's preferences, reached through the application so that it works in field initialisers.
 * An unset string reads as "".
 */
public class SharePrefsUtil {

    /**
     * Tests read this file by the same name, so renaming it breaks them.
     */
    private static final String NAME = "user_info";
    /**
     * These are the keys logout removes, including the child_* and user_balance keys that
     * savedUserInfo does not write. A new per-user key that is left out of this list survives a
     * logout.
     */
    private static final String[] USER_KEYS = {"token", "real_name", "hx_account", "hx_password",
            "nick_name", "user_phone", "is_login", "child_list", "child_name", "child_id",
            "child_unit_id", "child_hx_account", "user_balance"};

    private final SharedPreferences prefs;

    private SharePrefsUtil(Context context) {
        prefs = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static SharePrefsUtil getInstance() {
        return new SharePrefsUtil(DemoApplication.getInstance());
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public void putString(String key, String value) {
        // apply() makes the value readable immediately, even though the disk write is deferred.
        prefs.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void savedUserInfo(LoginUserInfoEntity.DataBean data) {
        // A single editor and a single apply(), so all seven values land together. The phone is
        // stored under "user_phone" rather than "phone".
        prefs.edit()
                .putString("token", data.token)
                .putString("real_name", data.real_name)
                .putString("hx_account", data.hx_account)
                .putString("hx_password", data.hx_password)
                .putString("nick_name", data.nick_name)
                .putString("user_phone", data.phone)
                .putBoolean("is_login", true)
                .apply();
    }

    /** Logs the user out: the login data, the chosen child and the cached balance are forgotten. */
    public void delectedUserInfo() {
        SharedPreferences.Editor editor = prefs.edit();
        // All removals go into one editor and take effect in one apply().
        for (String key : USER_KEYS) {
            editor.remove(key);
        }
        editor.apply();
        // After this, is_login reads as absent, so getBoolean("is_login", def) returns def.
        DemoApplication.getInstance().isLogin = false;
    }
}
