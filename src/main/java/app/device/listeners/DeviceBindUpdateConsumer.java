/*
 * Passes each DeviceInfo2 it accepts to DeviceBindViewModel.handleDeviceUpdate on the view model
 * captured at construction.
 */
package app.device.listeners;

import app.device.rx.DeviceInfo2;

import com.dorratec.zyplay.app.me.mydevice.DeviceBindViewModel;

import java.util.function.Consumer;

public final class DeviceBindUpdateConsumer implements Consumer {
    public final DeviceBindViewModel viewModel;

    public DeviceBindUpdateConsumer(DeviceBindViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object value) {
        // Any other value type fails this cast with ClassCastException.
        DeviceBindViewModel.handleDeviceUpdate(viewModel, (DeviceInfo2) value);
    }
}
