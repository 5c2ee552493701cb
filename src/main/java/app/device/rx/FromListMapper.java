/*
 * Rx mapping step that casts its input to a raw List and converts it with Stabilizer.fromList.
 */
package app.device.rx;

import com.dorratec.device.Stabilizer;

import io.reactivex.functions.Function;

import java.util.List;

public final class FromListMapper implements Function {
  public FromListMapper() {
  }

  public FromListMapper(int i) {
  }

  @Override
  public final Object apply(Object value) {
    return Stabilizer.fromList((List) value);
  }
}
