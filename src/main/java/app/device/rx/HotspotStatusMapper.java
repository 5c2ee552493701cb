/*
 * Passes each HotspotStatus item to Stabilizer.mapHotspotStatus and emits the returned value, so a
 * stream can convert hotspot status reports inline.
 */
package app.device.rx;

import com.dorratec.device.Stabilizer;
import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;

import io.reactivex.functions.Function;

public final class HotspotStatusMapper implements Function {

    public HotspotStatusMapper() {
    }

    @Override
    public Object apply(Object column) throws Exception {
        return Stabilizer.mapHotspotStatus((HotspotStatus) column);
    }

    public HotspotStatusMapper(int i) {
    }
}
