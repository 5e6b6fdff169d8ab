package com.teltario.commonui;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.teltario.commonui";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "fulldpi";
  public static final int VERSION_CODE = 1510100010;
  public static final String VERSION_NAME = "1.1.0.2_210607";
}
