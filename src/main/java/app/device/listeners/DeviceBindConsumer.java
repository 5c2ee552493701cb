/*
 * Forwards each DeviceInfo2 accepted through a java.util.function.Consumer to
 * DeviceBindViewModel.handleDeviceInfo for the captured view model.
 */
package app.device.listeners;

import app.device.rx.DeviceInfo2;

import com.dorratec.zyplay.app.me.mydevice.DeviceBindViewModel;

import java.util.function.Consumer;

public final class DeviceBindConsumer implements Consumer {
    public final DeviceBindViewModel viewModel;

    public DeviceBindConsumer(DeviceBindViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object value) {
        // A value of another type fails this cast before the view model sees it.
        DeviceBindViewModel.handleDeviceInfo(viewModel, (DeviceInfo2) value);
    }
}
