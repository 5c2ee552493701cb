/*
 * Activity-result callback that binds the current device on the fragment whenever the launched
 * activity returns.
 */
package app.device.listeners;

import androidx.activity.result.ActivityResultCallback;

import com.dorratec.zyplay.app.me.mydevice.DeviceListFragment;

public final class DeviceListResultCallback implements ActivityResultCallback {
    public final DeviceListFragment fragment;

    public DeviceListResultCallback(DeviceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        // The result object is ignored, so binding is attempted whatever was returned, including a
        // cancel.
        fragment.bindCurrentDevice();
    }
}
