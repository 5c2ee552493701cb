package app.ui3;

import android.content.Context;

import com.dorratec.common.util.ResourceUtil;

/** Resource ids by name, for the text adapters' "@string/name" values. */
public final class ResourceLookup {
    private ResourceLookup() {
    }

    /** The id of the app's resource of this type named {@code name}, or 0. */
    public static int getIdentifier(Context context, String name, String type) {
        return ResourceUtil.getIdentifier(context, name, type);
    }
}
