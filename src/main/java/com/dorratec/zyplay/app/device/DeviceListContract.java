/*
 * Pairs a device-list view with its presenter: the view exposes scanning, tip, empty, loading and
 * connected displays plus a list-connected flag, and the presenter turns scan state and scanned
 * devices into those displays.
 */
package com.dorratec.zyplay.app.device;

import java.util.List;

import accessory.ScannedDevice;

import mvp.BasePresenter;
import mvp.BaseView;

public class DeviceListContract {

    public interface DeviceListView extends BaseView<DeviceListPresenter> {
        void showScanning();

        void hideScanning();

        void showTip(String tip);

        void showEmptyState();

        void showLoading();


        void showConnectedState();

        void setListConnected(boolean listConnected);
    }

    public interface DeviceListPresenter extends BasePresenter {
        void updateDeviceList(BleDeviceListDialogFragment.DeviceState blueState, List<ScannedDevice> mDevices, boolean listConnected);
    }
}
