/*
 * RxJava mapper that ignores its input and returns an Observable over the view model's
 * pendingItems. The list is read at apply time and iterated by fromIterable when the Observable is
 * subscribed.
 */
package app.rx.handlers2;

import com.dorratec.device.firmware.FirmwareUpgradeViewModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class FirmwarePendingFunction implements Function {
    public final FirmwareUpgradeViewModel viewModel;

    public FirmwarePendingFunction(FirmwareUpgradeViewModel firmwareUpgradeViewModel) {
        this.viewModel = firmwareUpgradeViewModel;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        return Observable.fromIterable(this.viewModel.pendingItems);
    }
}
