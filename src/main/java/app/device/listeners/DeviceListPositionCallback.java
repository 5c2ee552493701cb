/*
 * Permission callback that, once granted, calls DeviceListFragment.requestPermissionsFor with the
 * position captured at construction; a denial does nothing.
 */
package app.device.listeners;

import com.dorratec.zyplay.app.me.mydevice.DeviceListFragment;

import permission.ActionCallback;

public final class DeviceListPositionCallback implements ActionCallback {
    public final DeviceListFragment fragment;
    public final int position;

    public DeviceListPositionCallback(DeviceListFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onGranted() {
        // position is fixed at construction, so this uses that value even if the list has changed
        // since.
        DeviceListFragment.requestPermissionsFor(fragment, position);
    }

    @Override
    public void onDenied() {

    }
}
