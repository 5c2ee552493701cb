/*
 * Keeps the focus mode as an integer parameter, starting at MODE_AUTO, together with a list of
 * focus-area integers. Mode changes are logged and then passed to BaseParameter.set. The area list
 * is one final list whose contents are replaced in place, never swapped for a new list.
 */
package cameraparams;

import androidx.annotation.RestrictTo;

import app.camera.base.LogUtil;
import parameter.BaseParameter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * 设置 对焦模式和 设置区域
 *
 */
public class FocusValue extends BaseParameter<Integer>  {

  /**
   * Created once in the constructor; because getFocusAreas returns this same list, a caller
   * holding it sees every later setFocusAreas.
   */
  public final List<Integer> focusAreas;

  public static final int MODE_AUTO = 1;
  public static final int MODE_CONTINUOUS = 2;
  public static final int MODE_MANUAL = 3;
  public static final int MODE_FIXED = 4;


  @Retention(RetentionPolicy.SOURCE)
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public @interface FocusDef {
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public FocusValue() {
    value = MODE_AUTO;
    focusAreas = new ArrayList<>();
  }

  @Override public void set(Integer value) {
    LogUtil.log("set focus integer=", value);
    super.set(value);
  }

  /**
   * 设置对焦区域
   */
  public void setFocusAreas(List<Integer> focusAreas) {
    // Clearing first makes the list hold exactly the given areas instead of appending to the old
    // ones.
    this.focusAreas.clear();
    this.focusAreas.addAll(focusAreas);
  }

  @SuppressWarnings("unused")
  public List<Integer> getFocusAreas() {
    return focusAreas;
  }
}
