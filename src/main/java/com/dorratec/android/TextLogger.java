/*
 * Appends an integer to the caller's builder, changing it, then logs its full text.
 */
package com.dorratec.android;

import debug.DebugLog;

public final class TextLogger {

    public static void appendAndLog(StringBuilder sb, int i) {

        sb.append(i);

        DebugLog.log(sb.toString());
    }
}
