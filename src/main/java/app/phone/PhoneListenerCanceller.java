/*
 * Unregisters a phone-state listener as an RxJava Cancellable: cancel listens again with
 * LISTEN_NONE on the same TelephonyManager, which stops every callback to that listener.
 */
package app.phone;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import io.reactivex.functions.Cancellable;

public final class PhoneListenerCanceller implements Cancellable {
    public final TelephonyManager telephonyManager;
    public final PhoneStateListener phoneListener;

    public PhoneListenerCanceller(TelephonyManager telephonyManager, PhoneStateListener phoneListener) {
        this.telephonyManager = telephonyManager;
        this.phoneListener = phoneListener;
    }

    @Override
    public final void cancel() {
        this.telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
    }
}
