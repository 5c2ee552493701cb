/*
 * Accepts a HotspotStatus through ValueCallback2 and discards it; errors are discarded too.
 */
package app.dialogs;

import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;

import app.callback2.ValueCallback2;

// Callback that does nothing

public final class HotspotStatusNoopCallback implements ValueCallback2 {

    public HotspotStatusNoopCallback() {
    }

    public HotspotStatusNoopCallback(int ignored) {
    }

    @Override
    public final void call(Object value) {
        // The cast still throws ClassCastException for any value that is not a HotspotStatus or
        // null.
        HotspotStatus status = (HotspotStatus) value;
    }

    @Override
    public void onError2(Throwable e) {
    }
}
