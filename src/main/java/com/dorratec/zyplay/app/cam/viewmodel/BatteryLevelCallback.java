/*
 * Adapts a device battery reply to BatteryViewModel: each reply value is cast to Integer and
 * stored as that model's battery level.
 */
package com.dorratec.zyplay.app.cam.viewmodel;

import callback.ResultCallback;

public final class BatteryLevelCallback implements ResultCallback {
    public final BatteryViewModel viewModel;

    public BatteryLevelCallback(BatteryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // callback.ResultCallback
    public final void call(Object level) {
        BatteryViewModel.postBatteryLevel(this.viewModel, (Integer) level);
    }

    @Override // callback.ResultCallback
    public void onError(Throwable error) {
    }
}
