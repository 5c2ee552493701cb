/*
 * Build-time constants: a release build type, debug turned off, and the application id.
 */
package app.config;

public final class AppConfig {
    
    public static final String BUILD_TYPE = ("release");

    
    public static final boolean DEBUG = false;

    
    public static final String APPLICATION_ID = "com.example.editor";
}
