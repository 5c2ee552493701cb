/*
 * LiveData observer that ignores the new value and calls checkAndConnect on its fragment after
 * every change.
 */
package app.device;

import androidx.lifecycle.Observer;

import com.dorratec.zyplay.app.device.DeviceFragment;

public final class DeviceConnectedObserver implements Observer {

    public final DeviceFragment fragment;

    public DeviceConnectedObserver(DeviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        this.fragment.checkAndConnect();
    }
}
