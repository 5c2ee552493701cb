/*
 * Holds an Integer photo time that starts at 0 and logs each new value before the base parameter
 * stores it.
 */
package app.photo;

import androidx.annotation.RestrictTo;

import app.camera.base.LogUtil;
import parameter.BaseParameter;

public class PhotoTime extends BaseParameter<Integer> {
  @RestrictTo(RestrictTo.Scope.LIBRARY) public PhotoTime() {
    value = 0;
  }

  @Override public void set(Integer newValue) {
    LogUtil.log("photo time set integer=", newValue);
    super.set(newValue);
  }
}
