/*
 * Holds an Integer mode parameter that starts at MODE_AUTO and takes one of four mode constants;
 * each set is logged before being handed to the base parameter.
 */
package app.photo;

import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.camera.base.LogUtil;
import parameter.BaseParameter;

public class PhotoControl extends BaseParameter<Integer> {
  public static final int MODE_AUTO = 1;
  public static final int MODE_MANUAL = 2;
  public static final int MODE_TIMED = 3;
  public static final int MODE_OFF = 4;

  @RestrictTo(RestrictTo.Scope.LIBRARY) public PhotoControl() {
    value = MODE_AUTO;
  }

  @Override public void set(Integer newValue) {
    LogUtil.log("photo control set integer=", newValue);
    super.set(newValue);
  }

  /**
   * Kept only in source, with no members, so it marks values without checking them at runtime.
   */
  @Retention(RetentionPolicy.SOURCE)
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP) public @interface PhotoControlMode {
  }
}
