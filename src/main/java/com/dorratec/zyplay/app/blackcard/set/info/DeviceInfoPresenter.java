/*
 * Reads the current device info synchronously from the DeviceManager singleton holder when started
 * and hands it straight to the view.
 */
package com.dorratec.zyplay.app.blackcard.set.info;

import app.device.rx.DeviceInfo2;

import com.dorratec.device.DeviceManager;

public class DeviceInfoPresenter implements DeviceInfoContract.Presenter {

    public DeviceInfoContract.View2 view;

    public DeviceInfoPresenter(DeviceInfoContract.View2 view) {
        this.view = view;
        // Registers itself on the view inside the constructor, so creating the presenter is enough
        // to wire both sides.
        view.setPresenter(this);
    }

    @Override
    public void start() {
        DeviceInfo2 info = DeviceManager.DeviceHolder.getInstance().getDeviceInfo();
        view.showDeviceInfo(info);
    }

    @Override
    public void release() {

    }
}
