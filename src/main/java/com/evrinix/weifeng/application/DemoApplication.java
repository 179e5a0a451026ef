package com.evrinix.weifeng.application;

import android.app.Application;

import com.evrinix.weifeng.MyEventBusIndex;
import com.evrinix.weifeng.utils.SharePrefsUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

public class DemoApplication extends Application {

    private static DemoApplication instance;

    /** Nick name and avatar last announced by a chat command message. */
    public static String nick;
    public static String avatar;
    /** True once the chat login has loaded groups and conversations. */
    public static boolean hx_isAready;
    /** Camera open API key, secret and access token (left empty here). */
    public static String AppKey = "";
    public static String appSecret = "";
    public static String accessToken = "";
    /** Which screen started the last WeChat payment and its amount, for the pay result. */
    public static int cur_source;
    public static double cur_money;

    public boolean isLogin;
    public boolean isStartApp;

    public static DemoApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        isLogin = SharePrefsUtil.getInstance().getBoolean("is_login", false);
        try {
            EventBus.builder().addIndex(new MyEventBusIndex()).installDefaultEventBus();
        } catch (EventBusException e) {
            // The default bus is already installed: it outlives one application object when
            // several are created in one process (tests).
        }
    }
}
