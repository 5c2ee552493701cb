// Stand-in for Twitter Kit for Android (not on Maven Central), written from the app's callers:
// initialize only keeps the configuration; nothing is contacted.
package com.twitter.sdk.android.core;

public class Twitter {
    private static volatile TwitterConfig config;

    public static void initialize(TwitterConfig twitterConfig) {
        config = twitterConfig;
    }

    public static boolean isInitialized() {
        return config != null;
    }
}
