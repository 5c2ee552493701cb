/*
 * Compile-time constants naming this build's package, build type and flavor, with debugging
 * switched off.
 */
package app.common2;

/**
 * Build info
 */
public final class BuildInfo {
    public static final boolean DEBUG = false;

    public static final String PACKAGE_NAME = "com.dorratec.community";

    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR = "yyb";
}
