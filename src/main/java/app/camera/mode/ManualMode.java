/*
 * Keeps an integer setting that starts as MODE_MANUAL, logs each set before delegating it, and
 * tests the value against its two constants.
 */
package app.camera.mode;

import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.camera.base.LogUtil;

import parameter.BaseParameter;

public class ManualMode extends BaseParameter<Integer> {

  @Retention(RetentionPolicy.SOURCE)
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public @interface ManualModeDef{

  }

  public static final int MODE_MANUAL = 1;
  public static final int MODE_LOCKED = 2;

  public ManualMode() {
    super();
    this.value = MODE_MANUAL;
  }

  @Override
  public void set(Integer value) {
    LogUtil.log("manual set=", value);
    super.set(value);
  }

  /**
   * Any value other than 1 or 2 makes both isManual and isLocked false.
   */
  public boolean isManual(){
      return  value == MODE_MANUAL;
  }

  public boolean isLocked (){
      return value == MODE_LOCKED;
  }
}
