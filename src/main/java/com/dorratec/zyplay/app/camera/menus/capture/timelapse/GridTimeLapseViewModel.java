/*
 * Moves a gimbal through a grid of yaw/pitch points between two waypoints, shoots at each point,
 * and publishes progress through a TimeLapseState value. start checks the connection and firmware
 * support, then either cancels an active move or calls startGridMove. startGridMove builds a
 * serpentine point list and hands it to the device with a per-point stay of shutterTime. The move
 * callback starts the time-lapse at the first reached point, shoots and counts each shot, and maps
 * stop, complete and error to their final states. ConnectionState's active flag is set when a move
 * begins, cleared by each final handler, and read by start and stop.
 */
package com.dorratec.zyplay.app.camera.menus.capture.timelapse;

import android.annotation.SuppressLint;

import base.TimeLapseLiveData;

import callback.PanoramicMoveCallback;

import com.dorratec.device.DeviceManager;
import com.dorratec.device.MoveParams;
import com.dorratec.zyplay.app.camera.CameraHelper;
import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;

import app.device.rx.Point2;

import java.util.ArrayList;
import java.util.List;

import app.common.Logger;

import status.ConnectionState;

public class GridTimeLapseViewModel extends TimeLapseLiveData {
    /**
     * Null until startGridMove runs, and null again if point generation fails.
     */
    public List<Point2> plannedPoints;
    public boolean moving;
    /**
     * Set by the first reached point, not when the move begins; moving is set when the move
     * begins.
     */
    public boolean running;
    public int totalShots;
    public int currentShot;
    public long shutterTime;
    public boolean clockwise;
    public List<WayPoints> wayPoints;
    public int horizontalCount;
    public int verticalCount;
    public TimeLapseState state;
    public boolean useCcsControl;

    public GridTimeLapseViewModel(
            List<WayPoints> wayPoints,
            int horizontalCount,
            int verticalCount,
            long shutterTime,
            boolean clockwise,
            boolean usCssControl
    ) {
        Logger.debug("numHor = " + horizontalCount + "   numVer = " + verticalCount + "   shutterTime = " + shutterTime + "  clockwise = " + clockwise);
        this.wayPoints = wayPoints;
        this.horizontalCount = horizontalCount;
        this.verticalCount = verticalCount;
        this.shutterTime = shutterTime;
        this.clockwise = clockwise;
        this.useCcsControl = usCssControl;
        state = new TimeLapseState();
        state.setMode(5);
        state.setSaveForm(1);
        this.stopWhenInactive = false;
    }

    @Override
    public boolean isMoving() {
        return moving;
    }

    @Override
    public void shoot() {
        // The shutter command goes to the crane before the base class handles the shot.
        CameraHelper.sendShootToCrane();
        super.shoot();
    }

    @SuppressLint("CheckResult")
    @Override
    public void start() {
        if (!DeviceManager.isConnected()) {
            state.setState(TimeLapseState.State.DEVICE_DISCONNECT);
            setValue(state);
            return;
        }
        if (!DeviceManager.Holder.getInstance().getVersionInfo().isSupported()) {
            state.setState(TimeLapseState.State.DEVICE_VERSION_LOW);
            setValue(state);
            return;
        }

        // start acts as a toggle: while a move is active, calling it cancels the move instead of
        // starting another.
        if (ConnectionState.isActive()) {
            stop();
        } else {
            startGridMove();
        }
    }

    @Override
    public void stop() {
        try {
            // Does nothing when no move is active; exceptions from cancelling or disabling control
            // are printed and not rethrown.
            boolean active = ConnectionState.isActive();
            if (!active) {
                return;
            }
            DeviceManager.current().cancelMove();

            if (useCcsControl) {
                DeviceManager.Holder.getInstance().disableCcsControl(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void startTimeLapse() {
        running = true;
        currentShot = 0;
        // The total is the grid size, for example 4 columns by 3 rows gives 12.
        totalShots = plannedPoints.size();
        state.setState(TimeLapseState.State.TIMELAPSE_START);
        state.setTotalCount(totalShots);
        setValue(state);
    }

    public final void stopTimeLapse() {
        running = false;
        moving = false;
        ConnectionState.setActive(false);
        state.setState(TimeLapseState.State.TIMELAPSE_STOP);
        postValue(state);
    }

    public final void completeTimeLapse() {
        running = false;
        moving = false;
        ConnectionState.setActive(false);
        CameraHelper.resetCraneToDefaults();
        if (useCcsControl) {
            DeviceManager.Holder.getInstance().disableCcsControl(null);
        }
        state.setState(TimeLapseState.State.TIMELAPSE_COMPLETE);
        postValue(state);
    }

    public final void failTimeLapse() {
        running = false;
        if (useCcsControl) {
            DeviceManager.Holder.getInstance().disableCcsControl(null);
        }
        moving = false;
        ConnectionState.setActive(false);
        state.setState(TimeLapseState.State.TIMELAPSE_ERROR);
        postValue(state);
    }

    public final void onShotTaken() {
        currentShot++;
        state.setShotCount(currentShot);
        // Progress is a fraction of the grid, so 3 of 12 shots gives 0.25; totalShots is at least
        // one here because a point has already been reached.
        state.setProgress((float) currentShot / totalShots);
        state.setState(TimeLapseState.State.TIMELAPSE_RUNNING);
        setValue(state);
    }

    public final List<Point2> generateGridPoints(List<WayPoints> wayPoints, int numHor, int numVer) {
        // Exactly two waypoints are needed; the null result is reported by startGridMove as an
        // error.
        if (wayPoints.size() != 2) {
            return null;
        }
        WayPoints wayPoint1 = wayPoints.get(0);
        WayPoints wayPoint2 = wayPoints.get(1);


        float yawAngleDiff = wayPoint2.getYawAngel() - wayPoint1.getYawAngel();
        // Counter-clockwise sweeps take the long way round, for example yaw 30 to -60 is -90
        // clockwise but 270 counter-clockwise.
        if (!clockwise) {
            yawAngleDiff = 360 - Math.abs(yawAngleDiff);
        }
        float pitchAngleDiff = wayPoint2.getPitchAngle() - wayPoint1.getPitchAngle();

        // The span is split into numHor-1 gaps so the first and last columns land on the two
        // waypoints, for example 270 over 4 columns gives steps of 90; with fewer than two columns
        // the divisor is 1.
        float horizontalAngleStep = yawAngleDiff / (numHor < 2 ? 1 : numHor - 1);

        float verticalAngleStep = pitchAngleDiff / (numVer < 2 ? 1 : numVer - 1);

        float currentYawAngle = wayPoint1.getYawAngel();
        float currentPitchAngle = wayPoint1.getPitchAngle();

        List<Point2> points = new ArrayList<>();

        // 逐行往返（蛇形）排列格点
        boolean forward = true;

        for (int i = 0; i < numVer; i++) {
            // Rows alternate direction, left to right and then right to left, so each next point
            // is next to the last one.
            for (int j = forward ? 0 : numHor - 1; forward ? j < numHor : j >= 0; j += forward ? 1 : -1) {
                Point2 p = new Point2();
                if (clockwise) {
                    p.yaw = currentYawAngle + j * horizontalAngleStep;
                } else if (wayPoint1.getYawAngel() > wayPoint2.getYawAngel()) {
                    if (currentYawAngle + j * horizontalAngleStep > 180) {
                        p.yaw = currentYawAngle + j * horizontalAngleStep - 360;
                    } else {
                        p.yaw = currentYawAngle + j * horizontalAngleStep;
                    }
                } else {
                    // Otherwise offsets are subtracted and wrapped below -180, for example -60,
                    // -150, -240 becomes 120, -330 becomes 30.
                    if (currentYawAngle - j * horizontalAngleStep < -180) {
                        p.yaw = currentYawAngle - j * horizontalAngleStep + 360;
                    } else {
                        p.yaw = currentYawAngle - j * horizontalAngleStep;
                    }
                }
                // Pitch is fixed for each row and steps evenly from the first waypoint's pitch to
                // the second's.
                p.pitch = currentPitchAngle + i * verticalAngleStep;
                points.add(p);
            }
            forward = !forward;
        }
        return points;
    }

    public final void startGridMove() {
        plannedPoints = generateGridPoints(wayPoints, horizontalCount, verticalCount);
        if (plannedPoints == null) {
            state.setState(TimeLapseState.State.TIMELAPSE_ERROR);
            setValue(state);
            return;
        }
        Logger.debug(plannedPoints.toString());

        // CCS control is turned on before the move; stop, completeTimeLapse and failTimeLapse turn
        // it off again.
        if (useCcsControl) {
            DeviceManager.current().enableCcsControl(null);
        }

        moving = true;
        ConnectionState.setActive(true);

        MoveParams.Builder builder = new MoveParams.Builder(plannedPoints);
        // The device stays at each point for shutterTime so the shot can be taken there.
        builder.stayDuration = shutterTime;

        DeviceManager.current().move(builder.build(), new PanoramicMoveCallback() {
            @Override
            public void onMoveStart() {

            }

            @Override
            public void onPointReached() {
                // The first reached point starts the time-lapse and resets the shot counter; later
                // points only shoot and count.
                if (!running) {
                    startTimeLapse();
                }
                shoot();
                onShotTaken();
            }

            @Override
            public void onMoveStop() {
                stopTimeLapse();
            }

            @Override
            public void onMoveComplete() {
                completeTimeLapse();
            }

            @Override
            public void onMoveError(Throwable t) {
                failTimeLapse();
            }
        });
    }


}
