/*
 * Fixed render-engine build settings: debugging off, release build type, business package name.
 */
package renderconfig;

public final class RenderEngineConfig {
    public static final boolean DEBUG_ENABLED = false;
    public static final String BUILD_TYPE = "release";
    public static final String BUSINESS_PACKAGE = "com.dorratec.renderengine.business";
}
