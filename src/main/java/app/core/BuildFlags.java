/*
 * Logging and crash-report flags both mirror BuildConfig.DEBUG, false here.
 */
package app.core;

public final class BuildFlags {
    public static final boolean logEnabled = BuildConfig.DEBUG;
    
    public static final boolean crashReportEnabled = BuildConfig.DEBUG;
}
