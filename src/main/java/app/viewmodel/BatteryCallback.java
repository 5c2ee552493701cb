/*
 * Passes a battery-level result to its view model through BatteryViewModel.updateLevel, and
 * ignores errors.
 */
package app.viewmodel;

import callback.ValueCallback;

/**
 * 电量查询结果回调
 */
public final class BatteryCallback implements ValueCallback {
    public final BatteryViewModel viewModel;

    public BatteryCallback(BatteryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call(Object value) {
        // The value must be an Integer; any other type throws ClassCastException here.
        BatteryViewModel.updateLevel(viewModel, (Integer) value);
    }

    @Override
    public void onError(Throwable throwable) {
        // do nothing
    }
}
