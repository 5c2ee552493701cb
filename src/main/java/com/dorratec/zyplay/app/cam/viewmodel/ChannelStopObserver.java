/*
 * Countdown listener that calls markConnectFailure on its view model when the timer completes.
 * Errors, ticks and subscription are ignored, so a timer error does nothing here.
 */
package com.dorratec.zyplay.app.cam.viewmodel;

import io.reactivex.disposables.Disposable;

import app.storage.TimerHelper;

public final class ChannelStopObserver implements TimerHelper.CountdownListener {
    public final ChannelViewModel viewModel;

    public ChannelStopObserver(ChannelViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onComplete() {
        this.viewModel.markConnectFailure();
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onTick(Long value) {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }
}
