/*
 * Ignores its input and returns the result of observeState0 on the held MoveController, fetched
 * anew on every call rather than cached.
 */
package app.device.rx;

import com.dorratec.device.MoveController;

import io.reactivex.functions.Function;

public final class ConnectionStatusFunction implements Function {
  public final MoveController connection;

  public ConnectionStatusFunction(MoveController connection) {
    this.connection = connection;
  }

  @Override
  public Object apply(Object param1Object) {
    return connection.observeState0();
  }
}
