/*
 * Holds the compile-time constants for the player application: its identifiers, build type and
 * flavor, version code and name, switches for debug, logging and mocking, the environment tag, and
 * the base endpoints for user-center, camera and statistics requests.
 */
package app.locale;

public final class AppBuildConfig {
    public static final String APPLICATION_ID = "com.example.player";

    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG = false;
    public static final boolean LOG_ENABLED = false;
    public static final boolean MOCK_ENABLED = false;

    public static final String ENVIRONMENT = "prd";

    public static final String FLAVOR = "yyb";

    public static final int VERSION_CODE = 585;

    public static final String VERSION_NAME = "2.11.10";

    public static final String API_URL = "https://api.vendor.example/route/usercenter/v1/";

    public static final String CAM_API_URL = "https://api.vendor.example/route/cami/v1/";

    public static final String STAT_API_URL = "https://statapi.vendor.example/";

}
