/*
 * Turns scan updates into view calls and acts only on the SCAN state. A null or empty list shows
 * the no-devices state. A non-empty list shows the list and passes on the scanning flag, unless
 * some device is still connecting.
 */
package com.dorratec.zyplay.app.device;

import java.util.List;

import app.device.DeviceState;

public class BleDeviceListPresenterImpl implements BleDeviceListContract.BleDeviceListPresenter {

    public BleDeviceListContract.BleDeviceListView view;

    /**
     * Registers itself on the view during construction, so view must be non-null.
     */
    public BleDeviceListPresenterImpl(BleDeviceListContract.BleDeviceListView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void onDevicesScanned(BleDeviceListDialogFragment.DeviceState scanState, List<DeviceState> devices, boolean scanning) {
        if (scanState == BleDeviceListDialogFragment.DeviceState.SCAN) {
            if (devices == null || devices.isEmpty()) {
                // The scan indicator is forced off here even when scanning is true.
                view.showScanState(false);
                view.showNoDevices();
            } else {
                boolean connecting = false;
                for (DeviceState device : devices) {
                    if (device.isConnecting()) {
                        connecting = true;
                        break;
                    }
                }
                // a device that is still connecting leaves the view unchanged
                if (!connecting) {
                    view.showScanState(scanning);
                    view.showDeviceList();
                }
            }
        }
    }

    @Override
    public void start() {
        // nothing
    }

    @Override
    public void release() {
        // nothing
    }
}
