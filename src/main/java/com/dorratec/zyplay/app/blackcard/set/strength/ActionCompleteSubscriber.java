/*
 * Device callback that, once an action completes, renews the view model's subscriptions to the
 * live pitch, roll and yaw readings; the delivered value is ignored.
 */
package com.dorratec.zyplay.app.blackcard.set.strength;

import app.callback2.ValueCallback2;

public final class ActionCompleteSubscriber implements ValueCallback2 {
    public final StrengthViewModel viewModel;

    public ActionCompleteSubscriber(StrengthViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError2(Throwable e) {

    }

    @Override
    public final void call(Object ignored) {
        this.viewModel.registerDeviceCallbacks();
    }
}
