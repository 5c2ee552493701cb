/*
 * Connects RockerView callbacks to the rocker screen: each move submits a command to the
 * activity's queue that calls onJoystickMoved with the angle and magnitude, and moves while
 * disconnected and plain offset callbacks are ignored.
 */
package com.dorratec.zyplay.app.camera.menus.ptz;

import com.dorratec.playcommon.widget.view.RockerView;

import app.muxer.PollTimer;

public class RockerListener implements RockerView.RockerListener {

    public final PtzRockerActivity activity;

    public RockerListener(PtzRockerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRockerOffset(int xOffset, int yOffset) {

    }

    @Override
    public void onRockerMoved(int action, int angle, float offset, int magnitude) {
        if(!PtzRockerActivity.isConnected(activity)) return;
        PollTimer q = PtzRockerActivity.getCommandQueue(activity);
        q.submit(() -> PtzRockerActivity.getPresenter(activity).onJoystickMoved(angle, magnitude));
    }
}
