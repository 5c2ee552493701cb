/*
 * Countdown listener that calls ChannelViewModel.markConnectPrepare with its view model when the
 * timer completes. Errors, ticks and subscription are ignored, so a timer error is not reported
 * from here.
 */
package com.dorratec.zyplay.app.cam.viewmodel;

import io.reactivex.disposables.Disposable;

import app.storage.TimerHelper;

public final class ChannelCompleteObserver implements TimerHelper.CountdownListener {
    public final ChannelViewModel viewModel;

    public ChannelCompleteObserver(ChannelViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onComplete() {
        ChannelViewModel.markConnectPrepare(this.viewModel);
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
