/*
 * RxJava filter test: keeps an OtherStatus item only when DeviceManager.acceptsOtherStatus returns
 * true for it; other item types throw ClassCastException.
 */
package app.device.rx;

import com.dorratec.device.DeviceManager;
import com.dorratec.protocol.message.bl.other.OtherStatus;

import io.reactivex.functions.Predicate;

public final class OtherStatusPredicate implements Predicate {

    public OtherStatusPredicate() {
    }

    @Override
    public boolean test(Object select) throws Exception {
        return DeviceManager.acceptsOtherStatus((OtherStatus) select);
    }

    public OtherStatusPredicate(int i) {
    }
}
