/*
 * Pairs an ActiveInfo fixed at construction with each DeviceInfo2 it later accepts and hands both
 * to DeviceBindViewModel.handleActiveDeviceInfo.
 */
package app.device.listeners;

import app.device.rx.DeviceInfo2;

import com.dorratec.device.entities.ActiveInfo;
import com.dorratec.zyplay.app.me.mydevice.DeviceBindViewModel;

import java.util.function.Consumer;

public final class DeviceBindInfoConsumer implements Consumer {
    public final DeviceBindViewModel viewModel;
    public final ActiveInfo activeInfo;

    public DeviceBindInfoConsumer(DeviceBindViewModel viewModel, ActiveInfo activeInfo) {
        this.viewModel = viewModel;
        this.activeInfo = activeInfo;
    }

    @Override
    public final void accept(Object value) {
        // The stored activeInfo is reused on every call; a different ActiveInfo needs a new
        // consumer instance.
        DeviceBindViewModel.handleActiveDeviceInfo(viewModel, activeInfo, (DeviceInfo2) value);
    }
}
