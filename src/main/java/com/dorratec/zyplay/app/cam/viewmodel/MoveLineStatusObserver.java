/*
 * Forwards each value callback to TimeLapseViewModel.forwardMoveStatus for the held view model,
 * casting the argument to MoveLineStatus; errors are ignored.
 */
package com.dorratec.zyplay.app.cam.viewmodel;

import app.callback.ValueCallback2;

import com.dorratec.protocol.message.bl.otherevent.MoveLineStatus;

public final class MoveLineStatusObserver implements ValueCallback2 {

    public final TimeLapseViewModel viewModel;

    public MoveLineStatusObserver(TimeLapseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call(Object arg0) {
        // An argument of another type makes this cast throw ClassCastException.
        TimeLapseViewModel.forwardMoveStatus(this.viewModel, (MoveLineStatus) arg0);
    }

    @Override
    public void onError4(Throwable arg0) {
    }
}
