/*
 * Ignores its input and sends the stored request through the stored MoveController, returning
 * whatever request yields.
 */
package app.device.rx;

import com.dorratec.device.MoveController;

import io.reactivex.functions.Function;

public final class ConnectionRequestFunction implements Function {
  public final MoveController connection;
  public final Point2 request;

  public ConnectionRequestFunction(MoveController connection, Point2 request) {
    this.connection = connection;
    this.request = request;
  }

  @Override
  public Object apply(Object param1Object) {
    // The same request object is reused on every call.
    return this.connection.request(this.request);
  }
}
