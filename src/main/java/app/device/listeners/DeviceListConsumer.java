/*
 * Forwards each DeviceInfo2 it accepts to DeviceListFragment.showBindConfirm with the fragment
 * captured at construction.
 */
package app.device.listeners;

import app.device.rx.DeviceInfo2;

import com.dorratec.zyplay.app.me.mydevice.DeviceListFragment;

import java.util.function.Consumer;

public final class DeviceListConsumer implements Consumer {
    public final DeviceListFragment fragment;

    public DeviceListConsumer(DeviceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object value) {
        // A value that is not a DeviceInfo2 throws ClassCastException here.
        DeviceListFragment.showBindConfirm(fragment, (DeviceInfo2) value);
    }
}
