/*
 * Runs as a custom RxAndroidBle operation that asks the connected peer to use the LE 2M PHY for
 * both sending and receiving, when the phone supports it, and then emits true at once.
 */
package app.async;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.os.Build;

import androidx.annotation.NonNull;

import com.polidea.rxandroidble2.internal.connection.RxBleGattCallback;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import com.polidea.rxandroidble2.RxBleCustomOperation;

public class BluetoothPhyConfigurator implements RxBleCustomOperation<Boolean> {

    @NonNull
    @Override
    public Observable<Boolean> asObservable(BluetoothGatt gatt, RxBleGattCallback bleConnectionInfo, Scheduler scheduler) throws Throwable {
        // setPreferredPhy and isLe2MPhySupported exist only from API 26, so older devices skip
        // straight to the true result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (BluetoothAdapter.getDefaultAdapter().isLe2MPhySupported()) {
                gatt.setPreferredPhy(
                        BluetoothDevice.PHY_LE_2M_MASK,
                        BluetoothDevice.PHY_LE_2M_MASK,
                        BluetoothDevice.PHY_OPTION_NO_PREFERRED
                );
            }
        }
        return Observable.just(true);
    }
}
