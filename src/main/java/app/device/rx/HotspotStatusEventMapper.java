/*
 * Rx mapping step that casts each value to HotspotStatusEventMessage and returns its hotspot
 * status; the int constructor argument is ignored.
 */
package app.device.rx;

import app.device.message.HotspotStatusEventMessage;

import io.reactivex.functions.Function;

public final class HotspotStatusEventMapper implements Function {
  public HotspotStatusEventMapper() {
  }

  public HotspotStatusEventMapper(int i) {
  }

  @Override
  public final Object apply(Object value) {
    return ((HotspotStatusEventMessage) value).getHotspotStatus();
  }
}
