/*
 * Rx mapping step that casts each value to HotspotStatusReportMessage and returns its hotspot
 * status; the int constructor argument is ignored.
 */
package app.device.rx;

import app.device.message.HotspotStatusReportMessage;

import io.reactivex.functions.Function;

public final class HotspotStatusReportMapper implements Function {
  public HotspotStatusReportMapper() {
  }

  public HotspotStatusReportMapper(int i) {
  }

  @Override
  public final Object apply(Object value) {
    return ((HotspotStatusReportMessage) value).getHotspotStatus();
  }
}
