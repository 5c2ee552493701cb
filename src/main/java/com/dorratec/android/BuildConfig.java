package com.dorratec.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dorratec.android";
  public static final String BUILD_TYPE = "release";
}
