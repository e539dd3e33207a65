package com.welvavan.crazyeights;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
