/*
 * Permission request adapter whose request step asks the held DeviceFragment for location
 * permission; the grant and denial callbacks do nothing here.
 */
package app.device.accessory;

import com.dorratec.zyplay.app.device.DeviceFragment;

import permission.PermissionRequest;

public final class DeviceFragmentCallback implements PermissionRequest {
    public final DeviceFragment fragment;

    public DeviceFragmentCallback(DeviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void request() {
        DeviceFragment.requestLocationOf(fragment);
    }

    @Override
    public void onGranted() {
    }

    @Override
    public void onDenied() {
    }
}
