/*
 * Maps each PelmeFenMessage to its getPelmeFen value; any other input type fails the cast with
 * ClassCastException.
 */
package app.device.rx;

import app.device.message.PelmeFenMessage;

import io.reactivex.functions.Function;

public final class FrameTextMapper implements Function {
  public FrameTextMapper() {}

  public FrameTextMapper(int i) {}

  @Override
  public Object apply(Object param1Object) {
    return ((PelmeFenMessage)param1Object).getPelmeFen();
  }
}
