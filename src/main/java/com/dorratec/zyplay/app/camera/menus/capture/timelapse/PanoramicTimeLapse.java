/*
 * Runs a panorama sequence. From two waypoints it builds a grid of numVer rows by numHor columns
 * of yaw/pitch points, visited in snake order, and the stabilizer pauses shutterTime at each
 * point. A persisted preference flag marks a panorama as running, so start toggles: when the flag
 * is set it stops the device instead of starting. Every device update counts a shot, and the first
 * update also posts START with the grid size as the total. Disconnect, battery-low and error post
 * COMPLETE, STOP and ERROR, and each clears the flag.
 */
package com.dorratec.zyplay.app.camera.menus.capture.timelapse;

import android.annotation.SuppressLint;

import device.connection.AttitudePoint;
import app.callback.StabilizerStatusListener;
import com.dorratec.device.DeviceManager;
import com.dorratec.device.MoveParams;
import com.dorratec.zyplay.app.camera.CameraUtils;
import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;
import app.timelapse.LiveDataBase;
import app.muxer.Logger;
import app.control.AppPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * 全景延时
 */
public class PanoramicTimeLapse extends LiveDataBase {

    /**
     * Passed to the device as the pause at each grid point.
     */
    public long shutterTime;
    public List<WayPoints> wayPoints;

    public List<AttitudePoint> pathPoints;

    public boolean useCcsControl;

    public boolean running;

    public int numHor;
    public int numVer;
    public boolean clockwise;
    public TimeLapseState state;
    public int shotCount;
    public int totalShots;

    /**
     * Set on the first device update so START is posted once; every finishing method clears it.
     */
    public boolean started;

    public PanoramicTimeLapse(List<WayPoints> wayPoints, int numHor, int numVer, long shutterTime, boolean clockwise,
            boolean useCcsControl) {

        Logger.log("numHor = " + numHor + "   numVer = " + numVer + "   shutterTime = " + shutterTime + "  clockwise = " + clockwise);
        this.wayPoints = wayPoints;
        this.numHor = numHor;
        this.numVer = numVer;
        this.shutterTime = shutterTime;
        this.clockwise = clockwise;

        this.useCcsControl = useCcsControl;

        state = new TimeLapseState();
        state.setCameraType(5);
        state.setType(1);

        // This mode is never stopped by the screen becoming inactive, whatever the caller wants.
        stopWhenInactive = false;
    }

    @Override
    public void resetCameraSettings() {
        CameraUtils.resetSetting();
        super.resetCameraSettings();
    }


    @SuppressLint("CheckResult")
    @Override
    public void start() {
        if (!DeviceManager.isConnected()) {
            state.setState(TimeLapseState.State.DEVICE_DISCONNECT);
            setValue(state);
            return;
        }
        if (!DeviceManager.Holder.getInstance().getVersion().isSupported()) {
            state.setState(TimeLapseState.State.DEVICE_VERSION_LOW);
            setValue(state);
            return;
        }
        // A second start while the flag is set acts as a stop.
        if (AppPreferences.isPanoramicRunning()) {
            stop();
        } else {
            startPanoramic();
        }
    }

    @Override
    public void stop() {
        try {
            // Does nothing unless the flag is set; exceptions from the device calls are printed
            // and swallowed. The flag itself is cleared only by the listener's finishing methods.
            if (!AppPreferences.isPanoramicRunning()) {
                return;
            }
            DeviceManager.Holder.getInstance().stopPanoramic();
            if (useCcsControl) {
                DeviceManager.Holder.getInstance().stopCcs(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    /**
     * Only a completed run restores default camera settings; error and stop leave them as they
     * are.
     */
    public final void finishComplete() {
        started = false;
        running = false;
        AppPreferences.setPanoramicRunning(false);
        CameraUtils.setDefaultSettings();
        state.setState(TimeLapseState.State.TIMELAPSE_COMPLETE);
        postValue(state);
    }

    public final void finishError() {
        started = false;
        running = false;
        AppPreferences.setPanoramicRunning(false);
        state.setState(TimeLapseState.State.TIMELAPSE_ERROR);
        postValue(state);
    }

    public final void onShotCaptured() {
        shotCount += 1;
        state.setCurrentCount(shotCount);
        state.setProgress((float) shotCount / totalShots);
        state.setState(TimeLapseState.State.TIMELAPSE_RUNNING);
        setValue(state);
    }

    public final void startTimelapse() {
        started = true;

        shotCount = 0;
        totalShots = pathPoints.size();

        state.setState(TimeLapseState.State.TIMELAPSE_START);
        state.setTotalCount(totalShots);
        setValue(state);
    }

    public final void finishStopped() {
        started = false;
        running = false;
        AppPreferences.setPanoramicRunning(false);
        state.setState(TimeLapseState.State.TIMELAPSE_STOP);
        postValue(state);
    }

    public final List<AttitudePoint> buildPanoramicPoints(List<WayPoints> pointsList, int numHor, int numVer) {
        // Returns null unless there are exactly two waypoints.
        if (pointsList.size() != 2) {
            return null;
        }
        // 计算两个点之间的差值
        WayPoints firstPoint = pointsList.get(0);
        WayPoints lastPoint = pointsList.get(1);
        float yawDelta = lastPoint.getYawAngel() - firstPoint.getYawAngel();
        float yawRemainDelta;
        if (clockwise) {
            yawRemainDelta = yawDelta;
        } else {
            // Counter-clockwise spans the other way round. For example, yaw -30 to 60 gives 270
            // instead of 90.
            yawRemainDelta = 360 - Math.abs(yawDelta);
        }

        float pitchDelta = lastPoint.getPitchAngle() - firstPoint.getPitchAngle();
        // A count below 2 divides by 1, so a single column or row sits on the first waypoint.
        float horinzalStep = yawRemainDelta / (numHor < 2 ? 1 : (numHor - 1));
        float verticalStep = pitchDelta / (numVer < 2 ? 1 : (numVer - 1));

        float basePitchAngle = firstPoint.getPitchAngle();
        float baseYawAngle = firstPoint.getYawAngel();

        // 逐行蛇形遍历：奇偶行方向交替
        boolean iteratorAdd = true;
        List<AttitudePoint> pointsGroup = new ArrayList<>();
        float yawAngle;
        for (int i = 0; i < numVer; i++) {
            // Even rows walk columns upward and odd rows walk them back. For example, 3 columns by
            // 2 rows gives 0,1,2 then 2,1,0.
            int j = iteratorAdd ? 0 : numHor - 1;
            while (iteratorAdd ? j < numHor : j >= 0) {
                AttitudePoint point = new AttitudePoint();
                if (clockwise) {
                    // Clockwise yaw is not wrapped, so it can leave the ±180 range.
                    yawAngle = baseYawAngle + j * horinzalStep;
                    point.yaw = yawAngle;
                } else {
                    // Counter-clockwise walks away from the last yaw and wraps once. For example,
                    // from -30 to 60 with 4 columns (step 90) it gives -30, -120, 150, 60, which
                    // ends on the last waypoint.
                    if (firstPoint.getYawAngel() > lastPoint.getYawAngel()) {
                        yawAngle = baseYawAngle + j * horinzalStep;
                        if (yawAngle > 180) {
                            point.yaw = yawAngle - 360;
                        } else {
                            point.yaw = yawAngle;
                        }
                    } else {
                        yawAngle = baseYawAngle - j * horinzalStep;
                        if (yawAngle < -180) {
                            point.yaw = yawAngle + 360;
                        } else {
                            point.yaw = yawAngle;
                        }
                    }
                }
                point.pitch = basePitchAngle + i * verticalStep;
                pointsGroup.add(point);
                if (iteratorAdd) {
                    j++;
                } else {
                    j--;
                }
            }
            iteratorAdd = !iteratorAdd;
        }
        return pointsGroup;
    }

    public final void startPanoramic() {
        // Produces numHor × numVer points; that count becomes totalShots.
        pathPoints = buildPanoramicPoints(wayPoints, numHor, numVer);

        Logger.log(pathPoints.toString());

        if (useCcsControl) {
            DeviceManager.Holder.getInstance().startCcs(null);
        }

        running = true;
        // The flag is set before moving so a later start or stop sees the run.
        AppPreferences.setPanoramicRunning(true);

        final MoveParams.Builder builder = new MoveParams.Builder(pathPoints);
        builder.stayDuration = shutterTime;
        MoveParams moveParams = builder.build();
        DeviceManager.Holder.getInstance().startMoving(moveParams, createCallback());
    }

    private StabilizerStatusListener createCallback() {
        return new StabilizerStatusListener() {
            @Override
            public void onUpdated() {
                if (!started) {
                    startTimelapse();
                }
                // Each update is one shot: camera settings are reset before the count advances.
                resetCameraSettings();
                onShotCaptured();
            }

            @Override
            public void onConnected() {

            }

            @Override
            public void onDisconnected() {
                finishComplete();
            }

            @Override
            public void onBatteryLow() {
                finishStopped();
            }

            @Override
            public void onError4(Throwable e) {
                finishError();
            }
        };
    }

}
