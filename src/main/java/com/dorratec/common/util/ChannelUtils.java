/*
 * Reads the channel from the manifest meta-data once per call, without caching, and compares names
 * ignoring case.
 */
package com.dorratec.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import appcontext.AppContextHolder;

/**
 * The store the app was published to: the manifest's meta-data {@value #META_CHANNEL}, or
 * {@value #DEFAULT_CHANNEL} when the manifest names none.
 */
public final class ChannelUtils {
    public static final String META_CHANNEL = "CHANNEL";
    public static final String DEFAULT_CHANNEL = "GooglePlay";

    private ChannelUtils() {
    }

    public static String getChannel() {
        Context context = AppContextHolder.getInstance().getContext();
        try {
            // Without GET_META_DATA, metaData is not loaded and the default would be returned.
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            // toString lets a non-string value such as a number count as the channel.
            Object value = meta == null ? null : meta.get(META_CHANNEL);
            if (value != null && !TextUtils.isEmpty(value.toString())) {
                return value.toString();
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // fall back to the default
        }
        return DEFAULT_CHANNEL;
    }

    public static boolean isChannel(String channel) {
        // "googleplay" matches the default; a null argument gives false.
        return getChannel().equalsIgnoreCase(channel);
    }
}
