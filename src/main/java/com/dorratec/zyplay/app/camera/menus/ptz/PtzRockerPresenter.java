/*
 * Turns panel input into gimbal commands through the DeviceManager singleton and shows
 * device-reported modes in the view. The constructor binds the presenter to the view, and
 * subscribeStates reads both modes. Mode and power changes refresh the view from their completion
 * callbacks. Every joystick event reads the cached workingMode to pick which axis speeds to send.
 */
package com.dorratec.zyplay.app.camera.menus.ptz;

import callback.ResultCallback;

import com.dorratec.device.DeviceManager;
import com.dorratec.protocol.constants.PowerMode;
import com.dorratec.protocol.constants.WorkingMode;
import com.dorratec.zyplay.R;

import java.util.Objects;

public class PtzRockerPresenter implements PtzContract2.RockerPresenter {

    public static final String TAG = "PtzRockerPresenter";

    public final PtzContract2.RockerView2 view;

    /**
     * Stays PF until the device reports a mode or a mode change calls back; joystick directions
     * follow this value, not the device directly.
     */
    public WorkingMode workingMode = WorkingMode.PF;

    public PtzRockerPresenter(PtzContract2.RockerView2 view) {
        Objects.requireNonNull(view, "view == null");
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    /**
     * Unknown IDs send nothing. Because workingMode changes only in the callback, the joystick
     * keeps its old mapping until that callback fires.
     */
    @Override
    public void onModeButtonClicked(int clickedButtonId) {
        // 按钮的样式在设置成功的回调中更新
        switch (clickedButtonId) {
            case R.id.rocker_following_button:
                DeviceManager.getInstance().setWorkingMode(WorkingMode.F, this::setFollowMode);
                break;
            case R.id.rocker_locking_button:
                DeviceManager.getInstance().setWorkingMode(WorkingMode.L, this::setLockingMode);
                break;
            case R.id.rocker_pan_following_button:
                DeviceManager.getInstance().setWorkingMode(WorkingMode.PF, this::setPanFollowMode);
                break;
            default:
        }
    }

    /**
     * The Boolean result is not inspected, so the mode is recorded whenever the device calls back.
     */
    private void setPanFollowMode(Boolean o) {
        // 成功后更新 view
        view.showWorkingMode(workingMode = WorkingMode.PF);
    }

    private void setLockingMode(Boolean o) {
        view.showWorkingMode(workingMode = WorkingMode.L);
    }

    private void setFollowMode(Boolean o) {
        view.showWorkingMode(workingMode = WorkingMode.F);
    }

    @Override
    public void subscribeStates() {
        // 初始化工作模式
        DeviceManager.getInstance().getWorkingMode(new ResultCallback<WorkingMode>() {
            // Errors are ignored, leaving workingMode at its previous value.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void call(WorkingMode mode) {
                view.showWorkingMode(workingMode = mode);
            }
        });

        // 初始化电源模式
        DeviceManager.DeviceManagerHolder.getInstance().getPowerMode(new ResultCallback<PowerMode>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void call(PowerMode mode) {
                view.showPowerMode(mode);
            }
        });
    }

    /**
     * Reads the power mode back after setPowerMode calls back, so the view shows what the device
     * reports rather than what was requested.
     */
    private void requestModeUpdate(Boolean o) {
        DeviceManager.getInstance().getPowerMode(view::showPowerMode);
    }

    @Override
    public void onJoystickMoved(int angle, int distance) {
        if (!DeviceManager.isConnected()) {
            return;
        }

        // computeSpeed gives 300 for any distance, so speed is 300 and invSpeed is 3796; each
        // direction and its opposite use this pair.
        int speed = computeSpeed(distance);
        int invSpeed = 4096 - speed;
        switch (workingMode) {
            // Lock mode uses eight sectors. The 60-degree diagonals drive pitch and pan together
            // through moveGimbal. The 30-degree sectors at 90 and 270 drive pan, and the one at
            // 180 drives roll. The else branch catches angles above 345 or up to 15, including any
            // outside 0..360, so angle 10 sends roll 3796.
            case L:
                if (angle > 15 && angle <= 75) {
                    moveGimbal(speed, invSpeed);
                } else if (angle > 75 && angle <= 105) {
                    setPanSpeed(speed);
                } else if (angle > 105 && angle <= 165) {
                    moveGimbal(speed, speed);
                } else if (angle > 165 && angle <= 195) {
                    setRollSpeed(speed);
                } else if (angle > 195 && angle <= 255) {
                    moveGimbal(invSpeed, speed);
                } else if (angle > 255 && angle <= 285) {
                    setPanSpeed(invSpeed);
                } else if (angle > 285 && angle <= 345) {
                    moveGimbal(invSpeed, invSpeed);
                } else {
                    setRollSpeed(invSpeed);
                }
                break;
            case PF:
                // Angle 200 is in the left half and sends pan 3796; angle 90 sends pan 300.
                if (isLeftHalf(angle)) {
                    setPanSpeed(invSpeed);
                } else {
                    setPanSpeed(speed);
                }
                break;
            case F:
                // Forward means angle up to 90 or above 270 and sends tilt 3796; angle 180 sends
                // tilt 300.
                if (isForwardAngle(angle)) {
                    setTiltSpeed(invSpeed);
                } else {
                    setTiltSpeed(speed);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setPowerMode(PowerMode powerMode) {
        DeviceManager.getInstance().setPowerMode(powerMode, this::requestModeUpdate);
    }

    @Override
    public void centerGimbal() {
        // No callback is passed, so neither the view nor workingMode is updated.
        DeviceManager.getInstance().centerGimbal(null);
    }

    @Override
    public void lockGimbal() {
        DeviceManager.getInstance().lockGimbal(null);
    }

    public final int computeSpeed(int joystickLevel) {
        return 300;
    }

    /**
     * Exactly 180 counts as the right half; 0 and negative angles count as the left half.
     */
    public final boolean isLeftHalf(int angle) {
        return (angle <= 0 || angle > 180);
    }

    public final boolean isForwardAngle(int angle) {
        return (angle <= 90 || angle > 270);
    }

    /**
     * The middle axis argument is fixed at 0x800 and no completion callback is passed.
     */
    public final void moveGimbal(int pitchSpeed, int panSpeed) {
        DeviceManager.getInstance().setAxisSpeeds(pitchSpeed, 0x800, panSpeed, null);
    }

    public final void setPanSpeed(int speed) {
        DeviceManager.getInstance().setPanSpeed(speed, null);
    }

    public final void setTiltSpeed(int speed) {
        DeviceManager.getInstance().setTiltSpeed(speed, null);
    }

    public final void setRollSpeed(int speed) {
        DeviceManager.getInstance().setRollSpeed(speed, null);
    }

    @Override
    public void release() {

    }

}
