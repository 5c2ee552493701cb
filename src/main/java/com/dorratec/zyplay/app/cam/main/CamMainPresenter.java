/*
 * Turns camera screen controls into calls on the device returned by DeviceManager.DeviceHolder.
 * Except for resetGimbal, every command first checks CameraUtils.isControllable and silently does
 * nothing when it is false. Gimbal targets and pan speed are reduced to three fixed levels per
 * axis: 300, 2048 as the centre value, and 3796.
 */
package com.dorratec.zyplay.app.cam.main;

import com.dorratec.device.DeviceManager;
import com.dorratec.zyplay.app.camera.CameraUtils;

import java.util.Objects;

public class CamMainPresenter implements CamMainContract.CamMainControl {
    public static final String TAG = "CamMainPresenter";
    public CamMainContract.CamMainView view;


    public CamMainPresenter(CamMainContract.CamMainView view) {
        // A null view throws here, at construction time.
        this.view = Objects.requireNonNull(view);
    }

    @Override
    public void start() {
    }

    private int progressToSpeedStep(int progress) {
        int step = progress / 16;
        int speedStep = step + 1;
        if (progress > 50) {
            speedStep = step - 2;
        }
        return speedStep;
    }

    private int getLowSpeed(int speedStep) {
        int maxSpeed = 300;
        return maxSpeed;
    }

    private int getHighSpeed(int speedStep) {
        int maxSpeed = 3796;
        return maxSpeed;
    }

    private boolean isCameraConnected() {
        return CameraUtils.isControllable();
    }

    private void sendGimbalAngles(int pitch, int roll, int yaw) {
        DeviceManager.DeviceHolder.get().moveGimbal(pitch, roll, yaw, null);
    }

    private void sendPanSpeed(int speed) {
        DeviceManager.DeviceHolder.get().setPanSpeed(speed, null);
    }

    @Override
    public void stopMoving() {
        if (!isCameraConnected()) return;
        DeviceManager.DeviceHolder.get().stopMotion();
    }

    @Override
    public void resetGimbal() {
        // The only device command that runs without the controllable check.
        DeviceManager.DeviceHolder.get().centerGimbal(null);
    }

    /**
     * The angle picks one of eight sectors. Those around 45°, 135°, 225° and 315° are 60° wide,
     * and those around 90°, 180° and 270° are 30° wide. Anything above 345° or up to 15°,
     * including negative values, falls into the else branch. For example, 90 gives pitch 300 and
     * yaw 2048, and 200 gives pitch 3796 and yaw 300. Roll is always sent as 2048.
     */
    @Override
    public void rotateToAngle(int degree, int length) {
        if (!isCameraConnected()) return;

        int pitch;
        int roll = 2048;
        int yaw;

        if (degree > 15 && degree <= 75) {
                pitch = 300;
                yaw = 3796;
        } else if (degree > 75 && degree <= 105) {
                pitch = 300;
                yaw = 2048;
        } else if (degree > 105 && degree <= 165) {
                pitch = 300;
                yaw = 300;
        } else if (degree > 165 && degree <= 195) {
                pitch = 2048;
                yaw = 300;
        } else if (degree > 195 && degree <= 255) {
                pitch = 3796;
                yaw = 300;
        } else if (degree > 255 && degree <= 285) {
                pitch = 3796;
                yaw = 2048;
        } else if (degree > 285 && degree <= 345) {
                pitch = 3796;
                yaw = 3796;
        } else {
                pitch = 2048;
                yaw = 3796;
        }
        sendGimbalAngles(pitch, roll, yaw);
    }

    @Override
    public void setSpeed(int progress) {
        // 50 is the neutral midpoint and sends nothing, and this is checked before the connection
        // check. Above 50 the speed is 3796 and below it 300, so 70 sends 3796 and 20 sends 300.
        if (progress == 50) {
            return;
        }
        if (!isCameraConnected()) return;
        int speed = progress > 50 ? 3796 : 300;
        sendPanSpeed(speed);
    }

    @Override
    public void setZoom(float progress) {
        if (!isCameraConnected()) return;
        DeviceManager.DeviceHolder.get().zoom(progress, CameraUtils.getFirstNcValue());
    }

    /**
     * Each value inside the open range (-moveX, moveX) maps to 2048, any other positive value to
     * 3796, and the rest to 300. A command is sent only if some value leaves the range. values[2]
     * becomes pitch, values[1] roll and values[0] yaw, so a correction needs at least three
     * values. Example: moveX 5 and values {-8, 2, 6} give angles {300, 2048, 3796}, sent as pitch
     * 3796, roll 2048, yaw 300.
     */
    @Override
    public void correctForbiddenArea(float[] values, float moveX) {
        if (!isCameraConnected()) return;
        int[] angles = new int[values.length];
        boolean hasCorrectiveAction = false;
        for (int i = 0; i < values.length; i++) {
            float value = values[i];
            if (value > -moveX && value < moveX) {
                angles[i] = 2048;
            } else if (value > 0) {
                angles[i] = 3796;
            } else {
                angles[i] = 300;
            }
            if (angles[i] != 2048) {
                hasCorrectiveAction = true;
            }
        }
        if (hasCorrectiveAction) {
            sendGimbalAngles(angles[2], angles[1], angles[0]);
        }
    }

    @Override
    public void startRecording() {
        if (!isCameraConnected()) return;
        DeviceManager.DeviceHolder.get().startRecord();
    }

    @Override
    public void stopRecording() {
        if (!isCameraConnected()) return;
        DeviceManager.DeviceHolder.get().stopRecord();
    }

    @Override
    public void lockAutoExposure() {
        if (!isCameraConnected()) return;
        DeviceManager.DeviceHolder.get().lockExposure();
    }

    @Override
    public void setFocus(float progress) {
        if (!isCameraConnected()) return;
        DeviceManager.DeviceHolder.get().focus(progress, CameraUtils.getSecondNcValue());
    }

    @Override
    public void capture() {
        if (!isCameraConnected()) return;
        // The photo callback ignores its result.
        DeviceManager.DeviceHolder.get().takePhoto(taken -> { });
    }

    @Override
    public void release() {
    }

    /**
     * Leaves view null.
     */
    public CamMainPresenter() {
    }
}
