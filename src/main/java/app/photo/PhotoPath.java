/*
 * Holds a photo file path as a string parameter whose getter returns it with a .jpg suffix, plus a
 * helper that returns the app's external files directory.
 */
package app.photo;

import android.content.Context;

import androidx.annotation.RestrictTo;

import app.parameter.BaseParameter;

import app.util.FileNameUtils;

/**
 * 照片存储路径
 */

public class PhotoPath extends BaseParameter<String> {


    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public PhotoPath(Context context) {
        mValue = "";
    }


    @Override
    public String get() {
        return FileNameUtils.appendSuffix(mValue, ".jpg", null);
    }


    public final String getPhotoDirectory(Context context) {
        // getExternalFilesDir returns null when shared storage is unavailable, and an empty string
        // is returned then.
        if (context.getExternalFilesDir(null) == null){
            return "";
        }
        return context.getExternalFilesDir(null).getAbsolutePath();
    }

    @Override
    public void set(String value) {
        super.set(value);
    }

}
