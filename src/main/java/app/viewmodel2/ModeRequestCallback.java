/*
 * Handles the reply to CMD_SUB_MODE by starting the mode-info query, carrying the received
 * sub-mode forward to it.
 */
package app.viewmodel2;

import app.callback2.ValueCallback2;

public final class ModeRequestCallback implements ValueCallback2<Integer> {
    public final GoproViewModel viewModel;

    public ModeRequestCallback(GoproViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call(Integer subMode) {
        GoproViewModel.requestModeInfo(viewModel, subMode);
    }

    @Override
    public void onError2(Throwable e) {
    }
}
