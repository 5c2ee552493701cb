package push;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Base of the vendor push channel registrars: reads the keys of each channel from the
 * application's meta-data in the manifest.
 */
public abstract class VendorRegistrarBase {

    /**
     * Registers the vendor channels that the meta-data names.
     */
    public abstract void registerVendors(Application context);

    /**
     * The application's manifest meta-data, or null when there is none or it can't be read.
     */
    public Bundle getMetaData(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
