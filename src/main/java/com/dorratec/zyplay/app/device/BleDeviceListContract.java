/*
 * Defines the view and presenter pair for a list of scanned devices. The presenter receives each
 * scan update and answers by calling the view's display methods, and the view is given its
 * presenter through setPresenter.
 */
package com.dorratec.zyplay.app.device;

import java.util.List;

import app.device.DeviceState;
import ui.MvpView;
import ui.Playable;

public class BleDeviceListContract {
    public interface BleDeviceListView extends MvpView<BleDeviceListPresenter> {
        void showScanning();
        void showNoDevices();
        void showDeviceList();
        void showError(String msg);
        void hideLoading();
        void showEmpty();
        void showScanState(boolean scaning);
        void showConnectFailed();
        void rotateTo(int orientation);
    }
    public interface BleDeviceListPresenter extends Playable {
        void onDevicesScanned(BleDeviceListDialogFragment.DeviceState scanState, List<DeviceState> devices, boolean scaning);
    }
}
