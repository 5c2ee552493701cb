/*
 * Appends an integer key to a builder, then logs the builder's whole contents.
 */
package com.dorratec.android;

import logger.AppLogger;

public final class LogUtils {
    public static void appendAndLog(StringBuilder sb, int key) {
        sb.append(key);
        AppLogger.log(sb.toString());
    }
}
