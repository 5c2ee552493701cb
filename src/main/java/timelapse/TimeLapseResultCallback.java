/*
 * Callback that casts each delivered value to Point2 and passes it, together with its presenter,
 * to the static MoveTimeLapsePresenterImpl.updateAngles. Errors reach an empty handler and are
 * dropped.
 */
package timelapse;

import app.device.rx.Point2;

import app.callback2.ValueCallback2;

import com.dorratec.zyplay.app.blackcard.cameramode.movetimelapse.MoveTimeLapsePresenterImpl;

public final class TimeLapseResultCallback implements ValueCallback2 {

    public final MoveTimeLapsePresenterImpl owner;

    public TimeLapseResultCallback(MoveTimeLapsePresenterImpl owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object angle) {
        MoveTimeLapsePresenterImpl.updateAngles(owner, (Point2) angle);
    }

    @Override
    public void onError2(Throwable throwable) {
    }
}
