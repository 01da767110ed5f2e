package com.beldania.swipeback.library;

/**
 * BuildConfig
 *
 */

public final class BuildConfig {


    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.beldania.swipeback.library";
    public static final String BUILD_TYPE = "release";
    public static final int COMPILE_SDK_VERSION = 5;

}
