package com.evrinix.weifeng.http;

import com.evrinix.weifeng.BuildConfig;

public class AppConfig {

    /** The server's base path, without a trailing slash; the system property webServiceUrl overrides it. */
    public static String webServiceUrl = System.getProperty("webServiceUrl", BuildConfig.webServiceUrl);
}
