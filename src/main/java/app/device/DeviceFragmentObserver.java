/*
 * A Boolean Observer that refreshes the fragment's connect button each time the observed value
 * changes.
 */
package app.device;

import androidx.lifecycle.Observer;

import com.dorratec.zyplay.app.device.DeviceFragment;

/**
 * 数据状态观察
 */
public final class DeviceFragmentObserver implements Observer<Boolean> {
    public final DeviceFragment fragment;

    public DeviceFragmentObserver(DeviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean value) {
        // The value is not read, so true, false and null all trigger the same refresh.
        fragment.updateConnectButton();
    }

}
