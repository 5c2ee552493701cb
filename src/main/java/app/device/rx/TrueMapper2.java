/*
 * Rx mapping step that turns any input into Boolean.TRUE.
 */
package app.device.rx;

import io.reactivex.functions.Function;

public final class TrueMapper2 implements Function {
  public TrueMapper2() {
  }

  public TrueMapper2(int i) {
  }

  @Override
  public final Object apply(Object value) {
    return Boolean.TRUE;
  }
}
