/*
 * Adapts an Rx Consumer so each emitted pair goes to the view model's mirrorPair, together with
 * the two stored suppliers.
 */
package tracking;

import androidx.core.util.Pair;
import androidx.core.util.Supplier;

import io.reactivex.functions.Consumer;

public final class TrackerPairConsumer implements Consumer {
    public final TrackerViewModel viewModel;
    public final Supplier frontSupplier;
    public final Supplier portraitSupplier;

    public TrackerPairConsumer(TrackerViewModel trackerViewModel, Supplier supplier, Supplier supplier2) {
        this.viewModel = trackerViewModel;
        this.frontSupplier = supplier;
        this.portraitSupplier = supplier2;
    }

    @Override
    public void accept(Object pair) {
        // The unchecked cast makes any emission that is not a Pair throw ClassCastException here.
        this.viewModel.mirrorPair((Pair) pair, this.frontSupplier, this.portraitSupplier);
    }
}
