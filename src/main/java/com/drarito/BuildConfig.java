package com.drarito;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
