/*
 * Turns rocker input into device commands. Joystick angles map to pan, tilt, roll or pitch-and-yaw
 * speeds, and the mapping depends on the cached workingMode. The cached mode is refreshed by
 * loadState and changed only inside device callbacks after a working-mode button write. Power mode
 * is re-read from the device after each change, not assumed.
 */
package com.dorratec.zyplay.app.camera.menus.ptz;

import com.dorratec.device.DeviceManager;
import com.dorratec.protocol.constants.PowerMode;
import com.dorratec.protocol.constants.WorkingMode;
import com.dorratec.zyplay.R;

import app.callback2.ValueCallback2;

import java.util.Objects;

public class RockerPresenterImpl implements RockerContract.RockerPresenter {
    public static final String TAG = "PtzRockerPresenter";

    /**
     * Starts as PF until loadState or a mode-button callback replaces it; onJoystickMoved branches
     * on this value.
     */
    public WorkingMode workingMode = WorkingMode.PF;

    public final RockerContract.RockerView2 view;


    public RockerPresenterImpl(RockerContract.RockerView2 view) {
        this.view = Objects.requireNonNull(view, "view == null");
        this.view.setPresenter(this);
    }


    @Override
    public void resetPosition() {
        DeviceManager.DeviceHolder.getInstance().resetPosition(null);
    }

    @Override
    public void loadState() {
        // Errors are ignored, so workingMode keeps its previous value if the read fails.
        DeviceManager.DeviceHolder.getInstance().getWorkingMode(new ValueCallback2<WorkingMode>() {
            @Override
            public void onError2(Throwable err) {

            }

            @Override
            public void call(WorkingMode mode) {
                workingMode = mode;
                view.showWorkingMode(mode);
            }
        });
        DeviceManager.DeviceHolder.getInstance().getPowerMode(new ValueCallback2<PowerMode>() {
            @Override
            public void onError2(Throwable err) {

            }

            @Override
            public void call(PowerMode val) {
                view.showPowerMode(val);
            }
        });
    }

    @Override
    public void setPowerMode(PowerMode mode) {
        // After the write, the power mode is read back from the device and shown, so the view
        // reflects the device rather than the requested value.
        DeviceManager.DeviceHolder.getInstance().setPowerMode(mode, val -> reloadPowerMode(this, null));
    }

    @Override
    public void stopMotion() {
        DeviceManager.DeviceHolder.getInstance().stopMotion(null);
    }

    /**
     * The mode-apply helpers run only from setWorkingMode callbacks, so the cached mode and the
     * view follow the device's reply.
     */
    public static void applyLockingMode(RockerPresenterImpl presenterImpl, Void val) {
        presenterImpl.workingMode = WorkingMode.L;
        presenterImpl.view.showWorkingMode(WorkingMode.L);
    }

    public static void applyFollowingMode(RockerPresenterImpl presenterImpl, Void val) {
        presenterImpl.workingMode = WorkingMode.F;
        presenterImpl.view.showWorkingMode(WorkingMode.F);
    }

    public static void applyPanFollowingMode(RockerPresenterImpl presenterImpl, Void val) {
        presenterImpl.workingMode = WorkingMode.PF;
        presenterImpl.view.showWorkingMode(WorkingMode.PF);
    }

    public static void reloadPowerMode(RockerPresenterImpl presenterImpl, Void val) {
        DeviceManager.DeviceHolder.getInstance().getPowerMode(presenterImpl.view::showPowerMode);
    }

    @Override
    public void onButtonClicked(int id) {
        switch (id) {
            case R.id.rocker_following_button:
                DeviceManager.DeviceHolder.getInstance().setWorkingMode(WorkingMode.F, val -> applyFollowingMode(this, null));
                break;
            case R.id.rocker_locking_button:
                DeviceManager.DeviceHolder.getInstance().setWorkingMode(WorkingMode.L, val -> applyLockingMode(this, null));
                break;
            case R.id.rocker_pan_following_button:
                DeviceManager.DeviceHolder.getInstance().setWorkingMode(WorkingMode.PF, val -> applyPanFollowingMode(this, null));
                break;
        }
    }



    @Override
    public void onJoystickMoved(int angle, int distance) {
        // Nothing is sent while no device is connected.
        if (!DeviceManager.isConnected()) {
            return;
        }

        switch (workingMode) {
            // Follow mode drives tilt only: angles up to 90 or above 270 send 3796, and the rest
            // send 300.
            case F:
                if (isFrontAngle(angle)) {
                    sendTiltSpeed(3796);

                } else {
                    sendTiltSpeed(300);
                }
                break;

            // Lock mode splits the circle into sectors. For example, angle 120 falls in 105 to 165
            // and sends pitch and yaw 300, 300, while 250 falls in 195 to 255 and sends 3796, 300.
            // Angles of 15 or less, or above 345, reach the final roll 3796.
            case L:
                if (15 < angle && angle <= 75) {
                    sendPitchYaw(300, 3796);
                    break;
                }

                if (75 < angle && angle <= 105) {
                    sendPanSpeed(300);
                    break;
                }

                if (105 < angle && angle <= 165) {
                    sendPitchYaw(300, 300);
                    break;
                }

                if (165 < angle && angle <= 195) {
                    sendRollSpeed(300);
                    break;
                }

                if (195 < angle && angle <= 255) {
                    sendPitchYaw(3796, 300);
                    break;
                }

                if (255 < angle && angle <= 285) {
                    sendPanSpeed(3796);
                    break;
                }

                if (285 < angle && angle <= 345) {
                    sendPitchYaw(3796, 3796);
                    break;
                }
                sendRollSpeed(3796);
                break;

            case PF:
                // Pan-follow drives pan only, for example 200 gives isBackAngle true and sends
                // 3796, and 90 sends 300.
                if (isBackAngle(angle)) {
                    sendPanSpeed(3796);

                } else {
                    sendPanSpeed(300);
                }
                break;

            default:
                break;
        }
    }


    public final boolean isFrontAngle(int angle) {
        return angle <= 90 || angle > 270;
    }

    public final boolean isBackAngle(int angle) {
        // True for 0 or less, or above 180; for example 181 is true and 180 is false.
        return angle <= 0 || angle > 180;
    }

    private int speedForDistance(int distance) {
        return 300;
    }

    public final void sendPitchYaw(int pitchSpeed, int yawSpeed) {
        // Pitch and yaw speeds go to moveToAngles with a fixed 2048 as the second argument and no
        // callback.
        DeviceManager.DeviceHolder.getInstance().moveToAngles(pitchSpeed, 2048, yawSpeed,null);
    }

    private void sendRollSpeed(int speed) {
        DeviceManager.DeviceHolder.getInstance().setRollSpeed(speed,null);
    }

    private void sendPanSpeed(int speed) {
        DeviceManager.DeviceHolder.getInstance().setPanSpeed(speed,null);
    }

    private void sendTiltSpeed(int speed) {
        DeviceManager.DeviceHolder.getInstance().setTiltSpeed(speed,null);
    }


    @Override
    public void release() {

    }

    @Override
    public void start() {

    }
}
