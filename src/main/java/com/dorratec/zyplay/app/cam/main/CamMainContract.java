/*
 * Defines the MVP pair for the camera screen. The view is an MvpView bound to a CamMainControl,
 * and the control, a Playable, carries the gimbal, zoom, focus, exposure, recording and capture
 * commands that CamMainPresenter implements.
 */
package com.dorratec.zyplay.app.cam.main;

import ui.MvpView;
import ui.Playable;

public interface CamMainContract {

    interface CamMainView extends MvpView<CamMainControl> {

    }

    interface CamMainControl extends Playable {
        void stopMoving();

        void resetGimbal();

        void rotateToAngle(int degree, int length);

        void setSpeed(int progress);

        void setZoom(float progress);

        void correctForbiddenArea(float[] values, float moveX);

        void startRecording();

        void stopRecording();

        void lockAutoExposure();

        void setFocus(float progress);

        void capture();
    }

}
