/*
 * Listens for a change of some observed value and asks the held ProductViewModel to refresh,
 * whatever the new Boolean is.
 */
package app.cam.sync;

import androidx.lifecycle.Observer;

public final class BooleanObserver implements Observer {
    public final ProductViewModel viewModel;

    public BooleanObserver(ProductViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        ProductViewModel productViewModel = this.viewModel;
        Boolean bool = (Boolean) obj;
        productViewModel.refresh();
    }
}
