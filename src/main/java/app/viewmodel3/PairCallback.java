/*
 * Reply handler for the sub-mode query. It carries the index from the start command and passes it
 * with the Integer reply to StabilizerViewModel, so both arrive together. Errors are dropped.
 */
package app.viewmodel3;

import callback.ValueCallback;

public final class PairCallback implements ValueCallback {
    public final StabilizerViewModel viewModel;
    public final Integer key;

    @Override
    public void onError(Throwable e) {}

    @Override
    public final void call(Object p1) {
        StabilizerViewModel.handleSubModeResult(this.viewModel, this.key, (Integer) p1);
    }

    public PairCallback(StabilizerViewModel viewModel, Integer key) {
        super();
        this.viewModel = viewModel;
        this.key = key;
    }
}
