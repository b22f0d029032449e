package com.zenrevo.daas.network;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.zenrevo.daas.network";
  /**
   * @deprecated APPLICATION_ID is misleading in libraries. For the library package name use LIBRARY_PACKAGE_NAME
   */
  @Deprecated
  public static final String APPLICATION_ID = "com.zenrevo.daas.network";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 202111010;
  public static final String VERSION_NAME = "1.0.0";
  // Field from default config.
  public static final String BASE_URL = "https://api.portal.example";
  // Field from default config.
  public static final boolean IS_DEBUG = true;
  // Field from default config.
  public static final String APP_BASE_API = "/api-app-portal/v1";
  // Field from default config.
  public static final String LOGIN_BASE_API = "/api-auth";
}
