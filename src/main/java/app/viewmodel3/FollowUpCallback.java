/*
 * Reply handler for the sub-mode start command. It casts the reply to Integer and hands it to
 * StabilizerViewModel as the index for the follow-up query. Errors are dropped.
 */
package app.viewmodel3;

import callback.ValueCallback;

public final class FollowUpCallback implements ValueCallback {
    public final StabilizerViewModel viewModel;

    @Override
    public void onError(Throwable e) {}

    @Override
    public final void call(Object rsp) {
        StabilizerViewModel.handleSubModeStart(this.viewModel, (Integer) rsp);
    }

    public FollowUpCallback(StabilizerViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }
}
