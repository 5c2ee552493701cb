/*
 * Compile-time constants that hold a debug flag, a build-type string and the library package name.
 */
package permission;

public final class PermissionConstants {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String LIBRARY_PACKAGE = "com.dorratec.permission";

}
