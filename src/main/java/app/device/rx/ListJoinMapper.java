/*
 * Rx mapping step that casts its input to a raw List and passes it to DeviceManager.mapAndJoin.
 */
package app.device.rx;

import com.dorratec.device.DeviceManager;

import io.reactivex.functions.Function;

import java.util.List;

public final class ListJoinMapper implements Function {
  public ListJoinMapper() {
  }

  public ListJoinMapper(int i) {
  }

  @Override
  public final Object apply(Object list) {
    return DeviceManager.mapAndJoin((List) list);
  }
}
