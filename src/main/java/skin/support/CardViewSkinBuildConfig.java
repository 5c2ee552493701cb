/*
 * Compile-time constants describing the card view skin plugin's name, build type and version.
 */
package skin.support;

public final class CardViewSkinBuildConfig {
    public static final boolean debug = false;

    public static final String pluginName = "skin.support.cardview";

    public static final String buildType = "release";

    public static final String versionName = "1.0";

    public static final int versionCode = 1;
}
