package com.evrivio.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.evrivio.android";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 201017;
  public static final String VERSION_NAME = "2.1.16";
}
