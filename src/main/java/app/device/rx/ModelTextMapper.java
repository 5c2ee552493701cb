/*
 * Maps each HotspotSsidMessage to its getHotspotStatus value; any other input type fails the cast
 * with ClassCastException.
 */
package app.device.rx;

import app.device.message.HotspotSsidMessage;

import io.reactivex.functions.Function;

public final class ModelTextMapper implements Function {
  public ModelTextMapper() {}

  public ModelTextMapper(int i) {}

  @Override
  public Object apply(Object param1Object) {
    return ((HotspotSsidMessage)param1Object).getHotspotStatus();
  }
}
