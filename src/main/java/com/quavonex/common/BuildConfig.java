package com.quavonex.common;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.quavonex.common";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "online";
  public static final String API_HOST = "https://api.example/mobileApp/";
}
