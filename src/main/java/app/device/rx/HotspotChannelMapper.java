/*
 * Rx mapping step that casts each value to HotspotChannelMessage and returns its band id; the int
 * constructor argument is ignored.
 */
package app.device.rx;

import app.device.message.HotspotChannelMessage;

import io.reactivex.functions.Function;

public final class HotspotChannelMapper implements Function {
  public HotspotChannelMapper() {
  }

  public HotspotChannelMapper(int i) {
  }

  @Override
  public final Object apply(Object value) {
    return ((HotspotChannelMessage) value).getBandId();
  }
}
