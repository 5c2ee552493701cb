/*
 * Handles the reply to CMD_VIDEO_MODE_INFO, pairing it with the sub-mode captured when the request
 * was sent and handing both to onSubModeResponse.
 */
package app.viewmodel2;

import app.callback2.ValueCallback2;

public final class SubModeCallback implements ValueCallback2<Integer> {
    public final Integer subMode;
    public final GoproViewModel viewModel;

    public SubModeCallback(GoproViewModel viewModel, Integer subMode) {
        this.viewModel = viewModel;
        this.subMode = subMode;
    }

    @Override
    public final void call(Integer mode) {
        GoproViewModel.onSubModeResponse(viewModel, subMode, mode);
    }

    @Override
    public void onError2(Throwable e) {
    }
}
