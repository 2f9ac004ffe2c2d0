/*
 * Defines the app's custom JPush message permission name as a constant for code.
 */
package net.garvilin.seabuy;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "net.garvilin.seabuy.permission.JPUSH_MESSAGE";
    }
}
