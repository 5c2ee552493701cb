/*
 * Compile-time constants: debug off, release build type, location package name.
 */
package app.location;

public final class LocationConfig {

    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";

    public static final String LOCATION_PACKAGE = "com.dorratec.location";
}
