/*
 * Compile-time constants for the build type, debug switch and package name.
 */
package app.map;

public final class MapConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.dorratec.map";
}
