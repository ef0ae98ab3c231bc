package com.ixlavex.Ojichu;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
