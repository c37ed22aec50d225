package com.garnotro.osha;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.garnotro.osha";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 444;

  public static final String VERSION_NAME = "55.4";
}
