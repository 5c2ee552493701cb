/*
 * Chooses the device-list display from the scan state and the scanned devices. The constructor
 * registers itself with the view, and only updateDeviceList does any work; start and release are
 * empty.
 */
package com.dorratec.zyplay.app.device;

import java.util.List;

import accessory.ScannedDevice;

public class DeviceListPresenterImpl implements DeviceListContract.DeviceListPresenter {

    public DeviceListContract.DeviceListView view;

    public DeviceListPresenterImpl(DeviceListContract.DeviceListView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void updateDeviceList(BleDeviceListDialogFragment.DeviceState blueState, List<ScannedDevice> mDevices, boolean listConnected) {
        // In any state other than SCAN, the view is left unchanged.
        if (blueState == BleDeviceListDialogFragment.DeviceState.SCAN) {
            if (mDevices != null && !mDevices.isEmpty()) {
                boolean connecting = false;
                for (ScannedDevice d : mDevices
                ) {
                    if (d.isConnecting()) {
                        connecting = true;
                        break;
                    }
                }
                // While any device is still connecting, nothing is pushed. For example, two
                // devices with one connecting produce no view calls.
                if (!connecting) {
                    view.setListConnected(listConnected);
                    view.showConnectedState();
                }
            } else {
                // A null or empty list resets the flag to false whatever listConnected says.
                view.setListConnected(false);
                view.hideScanning();
            }
        }
    }

    @Override
    public void release() {

    }
}
