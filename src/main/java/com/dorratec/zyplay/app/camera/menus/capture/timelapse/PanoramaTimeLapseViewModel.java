/*
 * Runs a panorama capture. Two waypoints set a yaw and pitch range, which buildPanoramaPoints
 * splits into a grid of horizontalCount by verticalCount positions visited row by row, back and
 * forth. sendPanoramaPath sends the grid as one move with shutterTime of stay per point, sets a
 * shared panoramic-running flag in SettingsCache and counts a shot on each move success. The move
 * listener turns stop, cancel and error into final states and clears that flag. While the flag is
 * set, start() acts as stop().
 */
package com.dorratec.zyplay.app.camera.menus.capture.timelapse;

import android.annotation.SuppressLint;

import app.device.rx.Point2;

import app.control.SettingsCache;

import com.dorratec.device.DeviceManager;
import com.dorratec.device.MoveParams;
import com.dorratec.zyplay.app.camera.CameraUtils;
import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;

import app.callback2.ConnectionListener;

import java.util.ArrayList;
import java.util.List;

import camera.timelapse.TimelapseState;

import app.muxer.Logger;

public class PanoramaTimeLapseViewModel extends TimelapseState {

    public List<WayPoints> waypoints;
    public List<Point2> plannedPoints;
    public int horizontalCount;
    public int verticalCount;
    public long shutterTime;
    public boolean clockwise;
    public int totalShots;
    public boolean useCssControl;
    /**
     * capturing is set on the first move success and guards postTimeLapseStart. moving is set when
     * the path is sent and backs isRunning.
     */
    public boolean capturing;// 正在拍摄
    public boolean moving;// 正在移动
    public int shotCount;
    public TimeLapseState state;

    public PanoramaTimeLapseViewModel(List<WayPoints> waypoints, int horizontalCount, int verticalCount,
                                      long shutterTime, boolean clockwise, boolean useCssControl) {
        Logger.log("numHor = " + horizontalCount + "   numVer = " + verticalCount + "   shutterTime = "
                + shutterTime + "  clockwise = " + clockwise);
        this.waypoints = waypoints;
        this.horizontalCount = horizontalCount;
        this.verticalCount = verticalCount;
        this.shutterTime = shutterTime;
        this.clockwise = clockwise;
        this.useCssControl = useCssControl;

        state = new TimeLapseState(0);
        state.cameraType = 5;
        state.setType(1);
        stopOnInactive = false;
    }

    /**
     * Unlike the stop and error paths, completion also calls CameraUtils.resetStrengthCallback.
     */
    private void postTimeLapseComplete() {
        capturing = false;
        moving = false;
        SettingsCache.setPanoramicRunning(false);
        CameraUtils.resetStrengthCallback();
        state.setState(TimeLapseState.State.TIMELAPSE_COMPLETE);
        postValue(state);
    }

    private void postTimeLapseError() {
        capturing = false;
        moving = false;
        SettingsCache.setPanoramicRunning(false);
        state.setState(TimeLapseState.State.TIMELAPSE_ERROR);
        postValue(state);
    }

    private void postTimeLapseStart() {
        capturing = true;
        shotCount = 0;
        totalShots = plannedPoints.size();
        state.setState(TimeLapseState.State.TIMELAPSE_START);
        state.setTotalCount(totalShots);
        setValue(state);
    }

    private void postTimeLapseStop() {
        capturing = false;
        moving = false;
        SettingsCache.setPanoramicRunning(false);
        state.setState(TimeLapseState.State.TIMELAPSE_STOP);
        postValue(state);
    }

    public final void postShotTaken() {
        shotCount++;
        state.setCurrentCount(shotCount);
        state.setProgress((float) shotCount / totalShots);
        state.setState(TimeLapseState.State.TIMELAPSE_RUNNING);
        setValue(state);
    }

    /**
     * Returns null unless exactly two waypoints are given. Pitch steps row by row, yaw steps by
     * the span over horizontalCount - 1, and each row reverses direction. Example, clockwise, 3 by
     * 2, yaw 0 to 90, pitch 0 to 30: (0,0), (45,0), (90,0), (90,30), (45,30), (0,30). A count of 1
     * keeps that axis at the start angle.
     */
    public final List<Point2> buildPanoramaPoints(List<WayPoints> waypoints, int horizontalCount, int verticalCount) {
        if (waypoints.size() != 2) {
            return null;
        }
        WayPoints start = waypoints.get(0);
        WayPoints end = waypoints.get(1);
        float yawDelta = end.getYawAngel() - start.getYawAngel();
        if (!clockwise) {
            // Counter-clockwise takes the other way round the circle: 360 minus the absolute
            // clockwise span.
            yawDelta = 360 - Math.abs(yawDelta);
        }
        float pitchDelta = end.getPitchAngle() - start.getPitchAngle();
        float yawIncrement = yawDelta / (horizontalCount > 1 ? horizontalCount - 1 : 1);
        float pitchIncrement = pitchDelta / (verticalCount > 1 ? verticalCount - 1 : 1);
        float yawBase = start.getYawAngel();
        float pitchBase = start.getPitchAngle();
        boolean forward = true;

        List<Point2> samples = new ArrayList<>();
        for (int i = 0; i < verticalCount; i++) {
            // forward sets this row's sweep direction, and j stops at horizontalCount going up or
            // at -1 going down.
            for (int j = forward ? 0 : horizontalCount - 1; forward ? j < horizontalCount : j >= 0; ) {
                Point2 p = new Point2();
                float offset = j * yawIncrement;
                // Clockwise yaw is the base plus the offset, with no wrap. Counter-clockwise adds
                // offsets when start is above end and subtracts them otherwise, wrapping once
                // across ±180. Example: start -90, end 90, three columns: span 180, step 90, yaws
                // -90, -180, then -270 wrapped to 90.
                if (clockwise) {
                    p.yaw = offset + yawBase;
                } else {
                    if (start.getYawAngel() > end.getYawAngel()) {
                        float v = offset + yawBase;
                        if (v > 180) {
                            p.yaw = v - 360;
                        } else {
                            p.yaw = v;
                        }
                    } else {
                        float v = yawBase - offset;
                        if (v < -180) {
                            p.yaw = v + 360;
                        } else {
                            p.yaw = v;
                        }
                    }
                }
                p.pitch = i * pitchIncrement + pitchBase;
                samples.add(p);
                if (forward) {
                    j++;
                } else {
                    j--;
                }
            }
            forward = !forward;
        }
        return samples;
    }

    public final void sendPanoramaPath() {
        // plannedPoints must not be null here, since it is logged at once; that needs exactly two
        // waypoints.
        plannedPoints = buildPanoramaPoints(waypoints, horizontalCount, verticalCount);
        Logger.log(plannedPoints.toString());
        if (useCssControl) {
            DeviceManager.DeviceHolder.getInstance().startCcs(null);
        }
        moving = true;
        SettingsCache.setPanoramicRunning(true);
        MoveParams.Builder builder = new MoveParams.Builder(plannedPoints);
        builder.stayDuration = shutterTime;
        MoveParams p = builder.build();
        DeviceManager.DeviceHolder.getInstance().executeMove(p, new ConnectionListener() {
            @Override
            public void onSuccess() {
                // The first success publishes the start state and total; every success, including
                // the first, then sends the shoot command and counts a shot.
                if (!capturing) {
                    postTimeLapseStart();
                }
                postPausedState();
                postShotTaken();
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onError2(Throwable throwable) {
                postTimeLapseError();
            }

            @Override
            public void onStop() {
                postTimeLapseStop();
            }

            @Override
            public void onCancelled() {
                postTimeLapseComplete();
            }
        });
    }

    @Override
    public boolean isRunning() {
        return moving;
    }

    @Override
    public void postPausedState() {
        CameraUtils.sendShootCommand();
        super.postPausedState();
    }

    @SuppressLint("CheckResult")
    @Override
    public void start() {
        if (!DeviceManager.isConnected()) {
            state.setState(TimeLapseState.State.DEVICE_DISCONNECT);
            setValue(state);
            return;
        }

        if (!DeviceManager.DeviceHolder.INSTANCE.getVersionInfo().isVersionSupported()) {
            state.setState(TimeLapseState.State.DEVICE_VERSION_LOW);
            setValue(state);
            return;
        }

        // While a panorama is marked running, start() stops it instead of starting a new one.
        if (SettingsCache.isPanoramicRunning()) {
            stop();
            return;
        }
        sendPanoramaPath();
    }

    @Override
    public void stop() {
        // Acts only while the panorama flag is set and posts no state itself. Exceptions from the
        // device calls are printed and swallowed.
        try {
            if (SettingsCache.isPanoramicRunning()) {
                DeviceManager.DeviceHolder.getInstance().stopPanoramaMove();
                if (useCssControl) {
                    DeviceManager.DeviceHolder.INSTANCE.stopCcs(null);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
