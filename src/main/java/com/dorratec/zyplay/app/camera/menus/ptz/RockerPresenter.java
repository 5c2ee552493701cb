/*
 * Turns rocker joystick input into gimbal axis speed commands on the shared device session and
 * keeps the view in step with the device's working and power modes. The workingMode field decides
 * which axes a move drives: pan in PF, tilt in F, and roll, pan or combined tilt and pan in L.
 * loadState copies both modes from the device into the view. Mode button clicks send a new mode
 * along with a callback object built around this presenter, and the static accessor and apply
 * methods expose the presenter's state and private mode setters.
 */
package com.dorratec.zyplay.app.camera.menus.ptz;

import app.callback.ValueCallback2;

import com.dorratec.device.DeviceManager;
import com.dorratec.protocol.constants.PowerMode;
import com.dorratec.protocol.constants.WorkingMode;
import com.dorratec.zyplay.R;

import java.util.Objects;

import rocker.FollowingModeCallback;
import rocker.LockingModeCallback;
import rocker.PanFollowModeCallback;
import rocker.PowerModeCallback;
import rocker.RegisterViewCallback;

public class RockerPresenter implements RockerContract.RockerPresenterContract {

    public static final String TAG = "PtzRockerPresenter";

    public final RockerContract.RockerViewContract view;
    /**
     * Starts as PF, so moves drive pan until loadState or a mode setter stores the device's mode.
     */
    public WorkingMode workingMode = WorkingMode.PF;


    public RockerPresenter(RockerContract.RockerViewContract view) {
        this.view = Objects.requireNonNull(view, "view == null");
        // The presenter hands itself to the view before the constructor returns; the final view
        // field is already assigned at that point.
        view.setPresenter(this);
    }

    // Public Methods


    @Override
    public void release() {

    }

    @Override
    public void start() {

    }

    @Override
    public void moveRocker(int angleInDegree, int offsetInPercent) {
        // Rocker input is dropped while no device is connected, so no speed command is sent.
        if (!DeviceManager.isConnected()) {
            return;
        }

        // With the speed of 300 that computeSpeed returns, negativeSpeed is 4096 - 300 = 3796.
        int speed = computeSpeed(offsetInPercent);
        // the opposite direction is sent as 4096 minus the speed
        int negativeSpeed = 4096 - speed;

        switch (workingMode) {
            case PF: {
                // Example: angle 200 counts as left, so pan gets 3796, while angle 90 does not, so
                // pan gets 300.
                if (isLeftAngle(angleInDegree)) {
                    panAt(negativeSpeed);
                } else {
                    panAt(speed);
                }
                break;
            }
            case F: {
                if (isBackwardAngle(angleInDegree)) {
                    tiltAt(negativeSpeed);
                } else {
                    tiltAt(speed);
                }
                break;
            }
            // Locking mode splits the circle into bands around each multiple of 45 degrees: near 0
            // and 180 it rolls, near 90 and 270 it pans, and the diagonals drive tilt and pan
            // together; angles up to 15 and above 345 both roll with negativeSpeed.
            case L: {
                if (angleInDegree <= 15) {
                    rollAt(negativeSpeed);
                } else if (angleInDegree <= 75) {
                    // At 45 degrees this sends tilt 300 and pan 3796.
                    moveByAngles(speed, negativeSpeed);
                } else if (angleInDegree <= 105) {
                    panAt(speed);
                } else if (angleInDegree <= 165) {
                    moveByAngles(speed, speed);
                } else if (angleInDegree <= 195) {
                    rollAt(speed);
                } else if (angleInDegree <= 255) {
                    moveByAngles(negativeSpeed, speed);
                } else if (angleInDegree <= 285) {
                    panAt(negativeSpeed);
                } else if (angleInDegree <= 345) {
                    moveByAngles(negativeSpeed, negativeSpeed);
                } else {
                    rollAt(negativeSpeed);
                }
                break;
            }
            // Any other working mode ignores the rocker.
            default: {
            }
        }
    }

    @Override
    public void onModeButtonClick(int rockerButtonId) {
        // Ids other than the three mode buttons are ignored, and workingMode is not changed in
        // this method.
        switch (rockerButtonId) {
            case R.id.rocker_following_button: {
                DeviceManager.DeviceSession.getInstance().setWorkingMode(WorkingMode.F, new FollowingModeCallback(this));
                break;
            }
            case R.id.rocker_pan_following_button: {
                DeviceManager.DeviceSession.getInstance().setWorkingMode(WorkingMode.PF, new PanFollowModeCallback(this));
                break;
            }
            case R.id.rocker_locking_button: {
                DeviceManager.DeviceSession.getInstance().setWorkingMode(WorkingMode.L, new LockingModeCallback(this));
                break;
            }
        }
    }

    @Override
    public void loadState() {
        // workingMode is updated only when the query succeeds; on error the previous mode stays in
        // use.
        DeviceManager.DeviceSession.getInstance().getWorkingMode(new ValueCallback2<WorkingMode>() {

            @Override
            public void call(WorkingMode value) {
                workingMode = value;
                view.showWorkingMode(value);
            }

            @Override
            public void onError4(Throwable error) {
            }
        });

        // The power mode is only shown, not stored in the presenter.
        DeviceManager.DeviceSession.getInstance().getPowerMode(new ValueCallback2<PowerMode>() {
            @Override
            public void call(PowerMode value) {
                view.showPowerMode(value);
            }

            @Override
            public void onError4(Throwable error) {

            }
        });
    }

    @Override
    public void setPowerMode(PowerMode mode) {
        DeviceManager.DeviceSession.getInstance().setPowerMode(mode, new PowerModeCallback(this));
    }

    @Override
    public void stopRocker() {
        // These commands pass no callback, so no result reaches the presenter or the view.
        DeviceManager.DeviceSession.getInstance().stopMoving(null);
    }

    @Override
    public void calibrate() {
        DeviceManager.DeviceSession.getInstance().calibrate(null);
    }

    public final void panAt(int speed) {
        DeviceManager.DeviceSession.getInstance().setPanSpeed(speed, null);
    }

    public final void tiltAt(int speed) {
        DeviceManager.DeviceSession.getInstance().setTiltSpeed(speed, null);
    }

    public final void rollAt(int speed) {
        DeviceManager.DeviceSession.getInstance().setRollSpeed(speed, null);
    }

    public final void moveByAngles(int tiltSpeed, int panSpeed) {
        // Only tilt and pan vary; the middle argument is always 2048 here.
        DeviceManager.DeviceSession.getInstance().moveAxes(tiltSpeed, 2048, panSpeed, null);
    }

    public final int computeSpeed(int offsetInPercent) {
        return 300;
    }

    /**
     * Zero and negative angles also count as left, so angle 0 pans with negativeSpeed.
     */
    public final boolean isLeftAngle(int angleInDegree) {
        // 180 < a <= 360
        return angleInDegree <= 0 || angleInDegree > 180;
    }

    public final boolean isBackwardAngle(int angleInDegree) {
        // Angles 0 to 90 and 271 to 360 count as backward and tilt with negativeSpeed; 91 to 270
        // tilt with speed.
        return angleInDegree <= 90 || angleInDegree > 270;
    }

    /**
     * These static accessors and the apply methods below let code outside the class read or set
     * workingMode, read the view, and run the private mode setters.
     */
    public static WorkingMode getWorkingModeOf(RockerPresenter instance) {
        return instance.workingMode;
    }

    public static RockerContract.RockerViewContract getViewOf(RockerPresenter instance) {
        return instance.view;
    }

    public static WorkingMode setWorkingModeOf(RockerPresenter instance, WorkingMode value) {
        return instance.workingMode = value;
    }

    public static void applyFollowingMode(RockerPresenter instance, Void result) {
        instance.setFollowingMode(result);
    }

    public static void applyLockingMode(RockerPresenter instance, Void result) {
        instance.setLockingMode(result);
    }

    public static void applyPanFollowMode(RockerPresenter instance, Void result) {
        instance.setPanFollowMode(result);
    }

    public static void applyRegisterView(RockerPresenter instance, Void result) {
        instance.registerView(result);
    }

    /**
     * The Void argument is unused; the power mode result goes to a RegisterViewCallback that wraps
     * the view.
     */
    private void registerView(Void result) {
        DeviceManager.DeviceSession.getInstance().getPowerMode(new RegisterViewCallback(view));
    }

    /**
     * Each mode setter stores its mode and then shows it, so the next moveRocker call uses that
     * mode's axis mapping.
     */
    private void setFollowingMode(Void result) {
        workingMode = WorkingMode.F;
        view.showWorkingMode(workingMode);
    }

    private void setLockingMode(Void result) {
        workingMode = WorkingMode.L;
        view.showWorkingMode(workingMode);
    }

    private void setPanFollowMode(Void result) {
        workingMode = WorkingMode.PF;
        view.showWorkingMode(workingMode);
    }
}
