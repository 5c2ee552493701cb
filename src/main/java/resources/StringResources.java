package resources;

import android.content.res.Resources;

import androidx.annotation.NonNull;

/** Reads a string resource; an id of -1 (an attribute left unset) gives null. */
public final class StringResources {
    private StringResources() {
    }

    public static String getString(@NonNull Resources resources, int resId) {
        return resId == -1 ? null : resources.getString(resId);
    }
}
