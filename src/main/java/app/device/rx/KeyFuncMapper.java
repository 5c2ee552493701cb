/*
 * Rx mapping step that casts each value to KeyFuncGetMessage and converts it with
 * Stabilizer.fromKeyFunc; the int argument is ignored.
 */
package app.device.rx;

import com.dorratec.device.Stabilizer;

import app.device.message.KeyFuncGetMessage;

import io.reactivex.functions.Function;

public final class KeyFuncMapper implements Function {
  public KeyFuncMapper() {
  }

  public KeyFuncMapper(int i) {
  }

  @Override
  public final Object apply(Object value) {
    return Stabilizer.fromKeyFunc((KeyFuncGetMessage) value);
  }
}
