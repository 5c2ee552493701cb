/*
 * RxJava Function that ignores its input and returns the result of continueUpgrade on the given
 * view model, so an upstream item can drive the upgrade forward.
 */
package firmware;

import com.dorratec.device.firmware.FirmwareUpgradeViewModel;

import io.reactivex.functions.Function;

public final class FirmwareUpgradeFunction implements Function {
    public final FirmwareUpgradeViewModel viewModel;

    public FirmwareUpgradeFunction(FirmwareUpgradeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object obj) {
        return this.viewModel.continueUpgrade();
    }
}
