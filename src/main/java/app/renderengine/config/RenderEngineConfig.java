/*
 * Holds the compile-time identifiers for the render engine module: its application id, its build
 * type and its debug switch.
 */
package app.renderengine.config;

public final class RenderEngineConfig {
    public static final String APPLICATION_ID = "com.example.renderengine";

    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG = false;
}
