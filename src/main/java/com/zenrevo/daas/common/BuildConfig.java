package com.zenrevo.daas.common;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.zenrevo.daas.common";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 202111010;
  public static final String VERSION_NAME = "1.0.0";
  // Field from default config.
  public static final int CUSTOM_ENV = 0;
  // Field from default config.
  public static final boolean IS_OVERSEAS = false;
}
