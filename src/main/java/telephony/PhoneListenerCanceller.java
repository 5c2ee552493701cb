/*
 * Stops a telephony listener when an RxJava stream is cancelled. cancel registers the same
 * listener again with LISTEN_NONE, which ends all callbacks to it.
 */
package telephony;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import io.reactivex.functions.Cancellable;

public final class PhoneListenerCanceller implements Cancellable {

	public final TelephonyManager telephonyManager;
	public final PhoneStateListener phoneStateListener;

	public PhoneListenerCanceller(TelephonyManager telephonyManager, PhoneStateListener phoneStateListener) {
		this.telephonyManager = telephonyManager;
		this.phoneStateListener = phoneStateListener;
	}

	@Override
	public final void cancel() {
		telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
	}
}
