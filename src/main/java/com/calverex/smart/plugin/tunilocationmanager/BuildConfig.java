package com.calverex.smart.plugin.tunilocationmanager;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "com.calverex.smart.plugin.tunilocationmanager";
  public static final String LIBRARY_PACKAGE_NAME = "com.calverex.smart.plugin.tunilocationmanager";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "2.2.3";
  public static final String PLUGIN_VERSION = "2.2.3";
}
