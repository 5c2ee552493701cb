// Stand-in for Twitter Kit for Android (not on Maven Central), written from the app's callers:
// where the kit logs.
package com.twitter.sdk.android.core;

public interface Logger {
    void log(int priority, String tag, String msg);
}
