/*
 * Listens for a change of an observed Pair value and asks the held ProductViewModel to refresh.
 * The refresh is the same whatever the pair holds.
 */
package app.cam.sync;

import android.util.Pair;

import androidx.lifecycle.Observer;

public final class HostPairObserver implements Observer {
    public final ProductViewModel viewModel;

    public HostPairObserver(ProductViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        ProductViewModel productViewModel = this.viewModel;
        Pair pair = (Pair) obj;
        productViewModel.refresh();
    }
}
