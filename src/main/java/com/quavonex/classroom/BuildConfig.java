package com.quavonex.classroom;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "online";
  public static final String API_HOST = "http://www.edu-portal.example/mobileApp/";
  public static final String LIBRARY_PACKAGE_NAME = "com.quavonex.classroom";
}
