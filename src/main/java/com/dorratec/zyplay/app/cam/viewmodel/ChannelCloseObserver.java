/*
 * Adapts a timer tick listener to a ChannelViewModel: when the timer completes it calls
 * ChannelViewModel.markConnectPrepare on the held view model, while ticks, errors and subscription
 * are ignored.
 */
package com.dorratec.zyplay.app.cam.viewmodel;

import io.reactivex.disposables.Disposable;

import app.core.Timers;

public final class ChannelCloseObserver implements Timers.TickListener {

    public final ChannelViewModel viewModel;

    public ChannelCloseObserver(ChannelViewModel viewModel) {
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
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onTick(Long timer) {

    }
}
