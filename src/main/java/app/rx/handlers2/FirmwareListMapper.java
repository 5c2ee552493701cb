/*
 * Maps an emitted list to whatever the view model's wrapDevices builds from that list and its
 * boundDevices field. That field is read on each call, not captured at construction.
 */
package app.rx.handlers2;

import com.dorratec.device.firmware.FirmwareUpgradeViewModel;

import io.reactivex.functions.Function;

import java.util.List;

public final class FirmwareListMapper implements Function<List, Object> {
    public final FirmwareUpgradeViewModel viewModel;

    public FirmwareListMapper(FirmwareUpgradeViewModel firmwareUpgradeViewModel) {
        this.viewModel = firmwareUpgradeViewModel;
    }

    @Override
    public final Object apply(List list) {
        return this.viewModel.wrapDevices(list, this.viewModel.boundDevices);
    }
}
