/*
 * Keeps the HDR setting as an integer that starts off. set only logs before delegating, and
 * isEnabled2 is true only for MODE_ON.
 */
package app.camera.mode;

import app.camera.base.LogUtil;

import parameter.BaseParameter;

public class HdrMode extends BaseParameter<Integer> {

  public static final int MODE_OFF = 0;
  public static final int MODE_ON = 1;

  public HdrMode() {
    super();
    this.value = MODE_OFF;
  }

  @Override
  public void set(Integer value) {
    LogUtil.log("set hdr integer=", value);
    super.set(value);
  }

  /**
   * 开启hdr
   */
  public boolean isEnabled2() {
    return value == MODE_ON;
  }
}
