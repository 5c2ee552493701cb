/*
 * Fixed build constants: release build, debugging off, and the application package name.
 */
package filter;

public final class AppConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.dorratec.exfilter";

}
