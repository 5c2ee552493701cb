/*
 * Finds the name of the current process by the route each Android release allows, ending with the
 * package name.
 */
package com.dorratec.common.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

/** The name of the process this code runs in (the package name for the main process). */
public final class ProcessUtils {
    private ProcessUtils() {
    }

    public static String getCurrentProcessName(Context context) {
        // From Android 9, Application.getProcessName answers directly and the context is not
        // needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            // Finds this process by matching its pid in the list of running app processes.
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        // Reached when there is no service, no list, or no entry with a matching pid.
        return context.getPackageName();
    }
}
