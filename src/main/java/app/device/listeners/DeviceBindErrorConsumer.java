/*
 * Routes each Throwable it accepts into DeviceBindViewModel.handleError for the view model
 * captured at construction.
 */
package app.device.listeners;

import com.dorratec.zyplay.app.me.mydevice.DeviceBindViewModel;

import java.util.function.Consumer;

public final class DeviceBindErrorConsumer implements Consumer {
    public final DeviceBindViewModel viewModel;

    public DeviceBindErrorConsumer(DeviceBindViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object value) {
        // A value that is not a Throwable fails this cast.
        DeviceBindViewModel.handleError(viewModel, (Throwable) value);
    }
}
