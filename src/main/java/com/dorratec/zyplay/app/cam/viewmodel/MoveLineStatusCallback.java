/*
 * Carries a move line status reply back into TimeLapseViewModel, which posts params when the
 * status is MOVING or STARTED. The reply is cast to MoveLineStatus first.
 */
package com.dorratec.zyplay.app.cam.viewmodel;

import com.dorratec.protocol.message.bl.otherevent.MoveLineStatus;

import callback.ResultCallback;

public final class MoveLineStatusCallback implements ResultCallback {
    public final TimeLapseViewModel timeLapseViewModel;

    public MoveLineStatusCallback(TimeLapseViewModel timeLapseViewModel) {
        this.timeLapseViewModel = timeLapseViewModel;
    }

    @Override // callback.ResultCallback
    public final void call(Object status) {
        TimeLapseViewModel.onMoveLineStatus(this.timeLapseViewModel, (MoveLineStatus) status);
    }

    @Override // callback.ResultCallback
    public void onError(Throwable error) {
    }
}
