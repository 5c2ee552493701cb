/*
 * Holds a photo path String that starts empty. Reads go through FileNameUtil with a ".jpg" suffix,
 * and a helper returns the app's external files directory.
 */
package app.photo;

import android.content.Context;

import androidx.annotation.RestrictTo;

import parameter.BaseParameter;
import utils.FileNameUtil;

public class PhotoFilePath extends BaseParameter<String> {
  @RestrictTo(RestrictTo.Scope.LIBRARY) public PhotoFilePath(Context context) {
    value = "";
  }

  public final String getPhotoDirectory(Context context) {
    // getExternalFilesDir returns null when shared storage is unavailable, so callers get an empty
    // string instead.
    if (context.getExternalFilesDir(null) == null) return "";
    return context.getExternalFilesDir(null).getAbsolutePath();
  }

  @Override public String get() {
    // Returns the built path, not the raw stored value.
    return FileNameUtil.buildPath(value, ".jpg", null);
  }

  @Override public void set(String value) {
    super.set(value);
  }
}
