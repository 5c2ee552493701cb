/*
 * Maps a scanned device list to view updates: an empty or null list shows an empty view, otherwise
 * the view goes idle unless some device is connecting.
 */
package com.dorratec.zyplay.app.device;

import java.util.List;

import app.device.accessory.ConnectableDevice;

public class BleDeviceListPresenter implements BleDeviceListContract.Presenter {

    public BleDeviceListContract.View2 view;

    public BleDeviceListPresenter(BleDeviceListContract.View2 view) {
        this.view = view;
        // Registers itself so the view can call back into it.
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void release() {

    }

    @Override
    public void handleDeviceList(BleDeviceListDialogFragment.DeviceState type, List<ConnectableDevice> devices, boolean connectable) {
        // Other states leave the view untouched.
        if (type == BleDeviceListDialogFragment.DeviceState.SCAN) {
            if (devices == null || devices.isEmpty()) {
                view.setConnectable(false);
                view.showEmptyList();
            } else {
                boolean found = false;
                for (ConnectableDevice device : devices) {
                    if (device.isConnecting()) {
                        found = true;
                        break;
                    }
                }
                // If any device is connecting, the view's state and connectable flag stay
                // unchanged.
                if (!found) {
                    view.setConnectable(connectable);
                    view.showIdle();
                }
            }
        }
    }
}
