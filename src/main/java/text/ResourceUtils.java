package text;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import resources.StringResources;

/** Reads a string resource for MeGetCodeView; an id of -1 (an attribute left unset) gives null. */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static String getString(@NonNull Resources resources, int resId) {
        return StringResources.getString(resources, resId);
    }
}
