// Stand-in for the Baidu Map SDK's SDKInitializer (the SDK is not on Maven Central).
// Written from the app's callers: it only records that the SDK was set up and the privacy consent.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static volatile boolean initialized;
    private static volatile boolean agreePrivacy;

    public static void initialize(Context context) {
        initialized = true;
    }

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isAgreePrivacy() {
        return agreePrivacy;
    }
}
