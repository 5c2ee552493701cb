/*
 * Plain integer parameter that adds nothing to BaseParameter beyond starting its value at 0.
 */
package cameraparams;

import androidx.annotation.RestrictTo;

import parameter.BaseParameter;

/**
 * 默认的 通用参数结构
 *
 */
public class DefaultIntValue extends BaseParameter<Integer> {

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public DefaultIntValue() {
    value = 0;
  }

}
