package app.common2;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dorratec.common.util.Devices;

/**
 * What the app tells about itself in reports and requests: its version, this phone's id and the
 * device id of the API. Sdks holds the settings of the outside SDKs: set on every start (init) and
 * marked agreed once the user accepted the privacy terms (initAfterAgreed).
 */
public final class AppInfo {
    public static volatile String versionName = "";
    public static volatile int versionCode;
    public static volatile String packageName = "";
    /** This phone's id (Devices.getDeviceId). */
    public static volatile String phoneId = "";
    /** The device id of the API, set after the privacy agreement. */
    public static volatile String deviceId = "";

    private AppInfo() {
    }

    public static void init(Context context) {
        packageName = context.getPackageName();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            versionName = info.versionName == null ? "" : info.versionName;
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException ignored) {
            // keeps the defaults
        }
        phoneId = Devices.getDeviceId(context);
    }

    /** The notification icon. */
    public static final class Icon {
        public static volatile int smallIcon;

        private Icon() {
        }
    }

    public static final class Sdks {
        public static volatile boolean debug;
        public static volatile boolean agreed;
        public static volatile Application application;

        private Sdks() {
        }

        /** Runs on every start, before the privacy query: nothing here needs the user's agreement. */
        public static void init(Application app, boolean isDebug, int smallIcon) {
            application = app;
            debug = isDebug;
            Icon.smallIcon = smallIcon;
        }

        /** Runs after the user agreed to the privacy terms. */
        public static void initAfterAgreed(Application app) {
            application = app;
            agreed = true;
        }
    }
}
