/*
 * Asks the GATT connection to prefer the LE 2M PHY for both transmit and receive when the platform
 * and the local adapter support it, then emits true in every case.
 */
package app.io.rx;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.os.Build;

import androidx.annotation.NonNull;

import blegatt.GattOptions;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import bleoperation.PhyRequester;

public class Le2MPhyRequester implements PhyRequester<Boolean> {
    @NonNull
    @Override
    public Observable<Boolean> requestLe2MPhy(BluetoothGatt gatt, GattOptions globalOptions, Scheduler timeoutScheduler) throws Throwable {
        // On Android 8.0+ prefer 2M PHY if the adapter supports it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return Observable.just(true);
        }
        // Support is checked on the default adapter. Unsupported hardware skips the request but
        // still yields true, and the emitted true does not wait for any PHY update; globalOptions
        // and timeoutScheduler are unused.
        final boolean supported = BluetoothAdapter.getDefaultAdapter().isLe2MPhySupported();
        if (supported) {
            gatt.setPreferredPhy(BluetoothDevice.PHY_LE_2M_MASK, BluetoothDevice.PHY_LE_2M_MASK,
                    BluetoothDevice.PHY_OPTION_NO_PREFERRED);
        }
        return Observable.just(true);
    }
}
