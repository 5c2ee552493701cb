package control;

import android.content.Context;
import android.content.pm.PackageManager;

import appcontext.AppContext;

/**
 * Whether this phone can link to a gimbal at all: the gimbals talk Bluetooth LE.
 */
public final class DeviceSupport {

    private DeviceSupport() {
    }

    public static boolean isSupported() {
        Context context = AppContext.getInstance().getContext();
        return context != null
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }
}
