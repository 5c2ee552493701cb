/*
 * Starts an upgrade on the held view model for each emitted Boolean. The value is never checked,
 * so false starts an upgrade just as true does.
 */
package app.rx.handlers2;

import com.dorratec.device.firmware.FirmwareUpgradeViewModel;

import io.reactivex.functions.Consumer;

public final class FirmwareUpgradeConsumer implements Consumer<Boolean> {
    public final FirmwareUpgradeViewModel viewModel;

    public FirmwareUpgradeConsumer(FirmwareUpgradeViewModel firmwareUpgradeViewModel) {
        this.viewModel = firmwareUpgradeViewModel;
    }

    @Override
    public final void accept(Boolean value) {
        this.viewModel.startUpgrade();
    }
}
