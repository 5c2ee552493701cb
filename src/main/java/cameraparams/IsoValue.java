/*
 * Separates the ISO shown in the UI, held in the inherited value, from the ISO actually applied,
 * held in isoValue. get returns the applied number, not value. setManualIso updates the applied
 * number and notifies the single IsoListener, while applyValue only stores the UI value through
 * BaseParameter.set.
 */
package cameraparams;

import androidx.annotation.RestrictTo;

import debug.DebugLog;
import media.Logger;
import parameter.BaseParameter;

/**
 * iso  设置
 *
 */
public class IsoValue extends BaseParameter<Integer>  {

  /**
   * 实际设置的 iso 数值
   */
  public int isoValue=0;

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public IsoValue() {
    value = 100;
    max = 200;
    min = 100;
    // Both start at 100, so the UI value and get agree until setManualIso or applyValue moves one
    // of them.
    isoValue = value;

  }

  /**
   * 对内提供 具体数值
   */
  @Override public Integer get() {
    // The log shows the UI value but the return is isoValue: after applyValue(150) with no manual
    // set, get still returns 100.
    DebugLog.log("preview iso get mt="+ value);
    return isoValue;
  }

  /**
   * 按照 实际iso 数值 设置
   */
  public void setManualIso(int transMT) {
    Logger.log("preview iso set manual value=",transMT);
    isoValue=transMT;
    notifyListener(isoValue);
  }

  public final void notifyListener(Integer transMT) {
    if (listener != null) {
      listener.onValueChanged(transMT);
    }
  }

  public IsoListener listener;

  public void setListener(IsoListener listener) {
    this.listener = listener;
  }

  /**
   * Also drops the IsoListener, which is held apart from the listeners BaseParameter clears.
   */
  @Override public void clearListeners() {
    super.clearListeners();
    listener = null;
  }

  /**
   * 只保存ui值
   */
  public void applyValue(Integer value) {
    super.set(value);
  }

  public interface IsoListener {
    void onValueChanged(int transMT);
  }

}
