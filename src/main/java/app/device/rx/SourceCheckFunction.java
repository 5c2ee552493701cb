/*
 * Ignores its input and returns the held PacketBuffer's toHexString, computed again on each call.
 */
package app.device.rx;

import io.reactivex.functions.Function;

public final class SourceCheckFunction implements Function {
  public final PacketBuffer source;

  public SourceCheckFunction(PacketBuffer source) {
    this.source = source;
  }

  @Override
  public Object apply(Object param1Object) {
    return this.source.toHexString();
  }
}
