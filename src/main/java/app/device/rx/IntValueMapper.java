/*
 * Rx mapping step that casts each value to IntValueMessage and returns its value; the int
 * constructor argument is ignored.
 */
package app.device.rx;

import app.device.message.IntValueMessage;

import io.reactivex.functions.Function;

public final class IntValueMapper implements Function {
  public IntValueMapper() {
  }

  public IntValueMapper(int i) {
  }

  @Override
  public final Object apply(Object value) {
    return ((IntValueMessage) value).getValue();
  }
}
