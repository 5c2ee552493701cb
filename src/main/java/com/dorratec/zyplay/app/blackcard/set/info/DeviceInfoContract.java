/*
 * Pairs the device-info presenter, which has only the Playable lifecycle, with a view that renders
 * one DeviceInfo2 snapshot.
 */
package com.dorratec.zyplay.app.blackcard.set.info;

import app.device.rx.DeviceInfo2;

import ui.MvpView;
import ui.Playable;

public interface DeviceInfoContract {

    interface Presenter extends Playable {

    }

    interface View2 extends MvpView<Presenter> {
        void showDeviceInfo(DeviceInfo2 info);
    }
}
