/*
 * Compile-time constants: debugging off, a release build type and a library package name.
 */
package app.share3;

public final class QqShareConfig {

    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.dorratec.share.qq";
    public static final String BUILD_TYPE = "release";

}
