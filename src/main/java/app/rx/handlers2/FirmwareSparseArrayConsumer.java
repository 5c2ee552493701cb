/*
 * RxJava consumer that ignores each emitted value and calls updateItems on the view model with the
 * SparseArray captured at construction. Every emission therefore pushes the same array, in
 * whatever state it then holds.
 */
package app.rx.handlers2;

import android.util.SparseArray;

import com.dorratec.device.firmware.FirmwareUpgradeViewModel;

import io.reactivex.functions.Consumer;

public final class FirmwareSparseArrayConsumer implements Consumer {
    public final SparseArray items;
    public final FirmwareUpgradeViewModel viewModel;

    public FirmwareSparseArrayConsumer(FirmwareUpgradeViewModel firmwareUpgradeViewModel, SparseArray sparseArray) {
        this.viewModel = firmwareUpgradeViewModel;
        this.items = sparseArray;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        this.viewModel.updateItems(this.items);
    }
}
