/*
 * An RxJava Predicate that keeps only the DeviceEvent items for which the static
 * DeviceManager.isRelevantEvent returns true; other types fail the cast.
 */
package app.device.rx;

import app.event.DeviceEvent;

import com.dorratec.device.DeviceManager;

import io.reactivex.functions.Predicate;

public final class DeviceEventFilter implements Predicate {
    public DeviceEventFilter() {
    }

    @Override
    public final boolean test(Object obj) {
        return DeviceManager.isRelevantEvent((DeviceEvent) obj);
    }

    public DeviceEventFilter(int i) {
    }
}
