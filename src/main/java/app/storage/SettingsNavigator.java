/*
 * Opens system settings screens, trying the Wi-Fi settings screen first and the main settings
 * screen when that one cannot start. Before each start, canResolveIntent asks PackageManager
 * whether any default activity matches the intent. The intent is then passed either to the
 * context's startActivity or to an ActivityResultLauncher. An ActivityNotFoundException is logged
 * and turned into false.
 */
package app.storage;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;

import java.util.List;

import app.common.Logger;

public class SettingsNavigator {

    public static boolean openWifiSettings(Context context) {
        // Returns true if either screen started. The general settings screen is tried only when
        // the Wi-Fi screen cannot be resolved or fails to start.
        if (startSafely(context, new Intent(Settings.ACTION_WIFI_SETTINGS))) {
            return true;
        }
        return startSafely(context, new Intent(Settings.ACTION_SETTINGS));
    }

    public static boolean openWifiSettingsForResult(Context context, ActivityResultLauncher<Intent> launcher) {
        if (startForResult(context, new Intent(Settings.ACTION_WIFI_SETTINGS), launcher)) {
            return true;
        }
        return startForResult(context, new Intent(Settings.ACTION_SETTINGS), launcher);
    }

    public static boolean startSafely(Context context, Intent intent) {
        // A null context or null intent also ends here with false, so nothing is started.
        if (!canResolveIntent(context, intent)) {
            return false;
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Logger.error(e, "跳转界面失败, action: %s", intent.getAction());
            return false;
        }
    }

    public static boolean startForResult(Context context, Intent intent, ActivityResultLauncher<Intent> launcher) {
        if (!canResolveIntent(context, intent)) {
            return false;
        }
        try {
            // The result goes to whatever callback the launcher was registered with. Here the
            // context is used only for the resolve check.
            launcher.launch(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Logger.error(e, "跳转界面失败, action: %s", intent.getAction());
            return false;
        }
    }

    public static boolean canResolveIntent(Context context, Intent intent) {
        if (context == null || intent == null) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        int count;
        // Android 13 and later take the flags as a ResolveInfoFlags object, while older versions
        // take the int directly. MATCH_DEFAULT_ONLY keeps only activities that accept the default
        // category, which is what startActivity needs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            List<ResolveInfo> activities = packageManager.queryIntentActivities(
                    intent,
                    PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY)
            );
            count = activities.size();
        } else {
            List<ResolveInfo> activities = packageManager.queryIntentActivities(
                    intent,
                    PackageManager.MATCH_DEFAULT_ONLY
            );
            count = activities.size();
        }
        // An empty list means no activity can handle the intent.
        if (count <= 0) {
            return false;
        }
        return true;
    }
}
