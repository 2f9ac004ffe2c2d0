package net.garvilin.seabuy;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
