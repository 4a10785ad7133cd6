package com.norvinia.apps.lighter;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
