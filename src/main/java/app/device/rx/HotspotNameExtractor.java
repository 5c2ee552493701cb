/*
 * Maps each HotspotInfoMessage to its getHotspotName result; any other item type fails the cast
 * with ClassCastException.
 */
package app.device.rx;

import app.device.message.HotspotInfoMessage;

import io.reactivex.functions.Function;

public final class HotspotNameExtractor implements Function {
    public HotspotNameExtractor() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((HotspotInfoMessage) obj).getHotspotName();
    }

    public HotspotNameExtractor(int i) {
    }
}
