/*
 * Rx mapping step that casts each value to QueryCcsAvailable and returns its params; the int
 * constructor argument is ignored.
 */
package app.device.rx;

import app.device.message.QueryCcsAvailable;

import io.reactivex.functions.Function;

public final class CcsAvailableMapper implements Function {
  public CcsAvailableMapper() {
  }

  public CcsAvailableMapper(int i) {
  }

  @Override
  public final Object apply(Object value) {
    return ((QueryCcsAvailable) value).getParams();
  }
}
