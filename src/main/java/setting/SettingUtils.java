package setting;

import android.content.Context;
import android.content.pm.PackageManager;

import app.common2.AppInfo;

/** Helpers of the settings store: the app's version and its info set up for the SDKs. */
public final class SettingUtils {
    private SettingUtils() {
    }

    public static void initSdk(Context context) {
        AppInfo.init(context);
    }

    /** The installed version name, or "" when the package cannot be read. */
    public static String getAppVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
