/*
 * Listens for a change of the box working mode and asks the held ProductViewModel to refresh. The
 * refresh is the same for every BoxWorkingMode value.
 */
package app.cam.sync;

import androidx.lifecycle.Observer;

import com.dorratec.protocol.constants.BoxWorkingMode;

public final class ModeObserver implements Observer {
    public final ProductViewModel viewModel;

    public ModeObserver(ProductViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        ProductViewModel productViewModel = this.viewModel;
        BoxWorkingMode boxWorkingMode = (BoxWorkingMode) obj;
        productViewModel.refresh();
    }
}
