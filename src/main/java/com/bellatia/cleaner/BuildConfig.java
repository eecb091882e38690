package com.bellatia.cleaner;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
