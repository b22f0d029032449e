package com.zenrevo.daas.sip;

public final class BuildConfig {
  @Deprecated
  public static final String APPLICATION_ID = "com.zenrevo.daas.sip";
  public static final boolean IS_DEBUG = true;
  public static final String LIBRARY_PACKAGE_NAME = "com.zenrevo.daas.sip";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "";
  public static final String VERSION_NAME = "1.0.0";
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final int VERSION_CODE = 202111010;
}
