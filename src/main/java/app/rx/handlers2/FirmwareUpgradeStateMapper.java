/*
 * Maps each Boolean emission to the view model's upgrade state at that moment. The Boolean's value
 * is ignored, so only the timing of emissions matters.
 */
package app.rx.handlers2;

import com.dorratec.device.firmware.FirmwareUpgradeViewModel;

import io.reactivex.functions.Function;

public final class FirmwareUpgradeStateMapper implements Function<Boolean, Object> {
    public final FirmwareUpgradeViewModel viewModel;

    public FirmwareUpgradeStateMapper(FirmwareUpgradeViewModel firmwareUpgradeViewModel) {
        this.viewModel = firmwareUpgradeViewModel;
    }

    @Override
    public final Object apply(Boolean value) {
        return this.viewModel.getUpgradeState();
    }
}
