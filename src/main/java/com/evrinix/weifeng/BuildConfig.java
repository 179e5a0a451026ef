package com.evrinix.weifeng;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.evrinix.weifeng";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "weifeng";
  public static final int VERSION_CODE = 20;
  public static final String VERSION_NAME = "1.2.8";
  // Fields from product flavor: weifeng
  public static final boolean debug = false;
  public static final String webServiceUrl = "https://www.campus-service.example/zhxy";
}
