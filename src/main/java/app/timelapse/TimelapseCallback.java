/*
 * Adapts a ResultCallback to a timelapse controller: each successful result is cast to Point2 and
 * passed, together with the stored controller, to MoveTimelapseController.handlePoint.
 */
package app.timelapse;

import app.control.Point2;

import callback.ResultCallback;

import com.dorratec.zyplay.app.blackcard.cameramode.movetimelapse.MoveTimelapseController;

public final class TimelapseCallback implements ResultCallback {

    public final MoveTimelapseController timelapseController;

    public TimelapseCallback(MoveTimelapseController timelapseController) {
        this.timelapseController = timelapseController;
    }

    /**
     * Errors are swallowed; no controller call is made.
     */
    @Override
    public void onError(Throwable e) {

    }

    /**
     * The cast throws ClassCastException if the result is not a Point2.
     */
    @Override
    public final void call(Object o) {
        MoveTimelapseController.handlePoint(timelapseController, (Point2) o);
    }
}
