/*
 * Builds a motion time-lapse path of up to five way points, each holding yaw, pitch and roll. The
 * last entry in the list tracks the device's live attitude, which a repeating timer polls while
 * the device is connected. Adding a point keeps that entry at its current angles and appends a new
 * tracking entry. initWayPoints must run before startTimer and before any list method, because
 * wayPoints starts null. The view is told when the list changes, when it fills up, and when a new
 * point is too close to the previous one; presets go through the app database DAO.
 */
package com.dorratec.zyplay.app.blackcard.cameramode.movetimelapse;


import app.core.Timers;

import com.dorratec.device.DeviceManager;
import com.dorratec.zyplay.app.camera.CameraUtils;
import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;
import com.dorratec.zyplay.app.data.db.AppDatabase;
import com.dorratec.zyplay.app.data.db.entities.TimeLapsePresetEntity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import device.connection.AttitudePoint;

public class MoveTimeLapsePresenter implements MoveTimeLapseContract.Presenter {
    /**
     * When the list holds this many entries, addWayPoint stops appending, and the fifth (tracking)
     * entry stays at its current angles.
     */
    public static final int MAX_WAY_POINTS = 5;

    public MoveTimeLapseContract.View view;

    /**
     * While true, applyAttitude leaves the last entry alone and only records the attitude fields.
     */
    public boolean reachedMax = false;
    public boolean stopped = false;
    public List<WayPoints> wayPoints;
    public Timers.TimerTask timerDisposable;
    /**
     * Period in milliseconds between attitude polls, passed to Timers.repeatForever.
     */
    public long timerInterval = 1000L;
    /**
     * Latest polled attitude, used for new points and for the distance check in canAddPoint.
     */
    public int yaw = 0;
    public int pitch = 0;
    public int roll = 0;

    public MoveTimeLapsePresenter(MoveTimeLapseContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void updatePreset(TimeLapsePresetEntity timeLapsePresetEntity) {
        AppDatabase.getDefaultInstance().getTimeLapsePresetDao().insertPreset(timeLapsePresetEntity);
    }

    private void applyAttitude(AttitudePoint point) {
        // The cast drops the fraction, so 12.9 degrees is stored as 12.
        yaw = (int) point.getYaw();
        pitch = (int) point.getPitch();
        roll = (int) point.getRoll();
        // The last way point follows the live attitude until the list is full or the timer stops
        if (!reachedMax && !stopped) {
            ((WayPoints) wayPoints.get(wayPoints.size() + (-1))).setYawAngel(yaw).setPitchAngle(pitch).setRollAngle(roll);
            view.onWayPointsChanged(false);
        }
    }

    // True when no unlocked axis spans at least 5 degrees over the way points
    @Override
    public boolean isPathTooClose(List<WayPoints> wayPointsList) {
        ArrayList<Float> rolls = new ArrayList<>();
        ArrayList<Float> pitches = new ArrayList<>();
        ArrayList<Float> yaws = new ArrayList<>();
        for (WayPoints point : wayPointsList) {
            // Angles equal to 65535 are left out of the span; roll is counted even when pitch or
            // yaw is locked.
            if (point.getRollAngle() != 65535) {
                rolls.add(point.getRollAngle());
            }
            if (!view.isPitchLocked() && point.getPitchAngle() != 65535) {
                pitches.add(point.getPitchAngle());
            }
            if (!view.isYawLocked() && point.getYawAngel() != 65535) {
                yaws.add(point.getYawAngel());
            }
        }
        // Example: pitches 10 and 14 span 4, which is not exceeded; yaws 0 and 5 span 5, which is
        // exceeded, so the path is not too close.
        boolean rollFalg = isSpanExceeded(rolls);
        boolean yawFalg = false;
        boolean pitchFalg = false;
        if (pitches.size() != 0) {
            pitchFalg = isSpanExceeded(pitches);
        }
        if (yaws.size() != 0) {
            yawFalg = isSpanExceeded(yaws);
        }
        return !rollFalg && !yawFalg && !pitchFalg;
    }

    @Override
    public void addWayPoint() {
        // canAddPoint measures the live attitude against the last fixed point, not against the
        // tracking entry itself.
        if (canAddPoint()) {
            // At five entries no new point is appended; setting reachedMax keeps the tracking
            // entry at its current angles as the final point.
            if (wayPoints.size() == MAX_WAY_POINTS) {
                reachedMax = true;
                view.onFullScreenChanged(true);
            } else {
                appendCurrentPoint();
            }
            view.onWayPointsChanged(true);
        } else {
            view.showTooCloseHint();
        }
    }

    public final void pollAttitude() {
        // Skipped while disconnected; otherwise the session's callback feeds applyAttitude.
        if (!isCameraReady()) return;
        DeviceManager.DeviceSession.getInstance().execute(point -> applyAttitude(point));
    }

    @Override
    public void setWayPoints(List<WayPoints> wayPoints) {
        // The existing list object is refilled, so it must already have been created by
        // initWayPoints.
        this.wayPoints.clear();
        this.wayPoints.addAll(wayPoints);
        // Exactly five given points count as full; fewer get a fresh tracking entry appended after
        // them.
        if (wayPoints.size() == MAX_WAY_POINTS) {
            reachedMax = true;
            view.onFullScreenChanged(true);
        } else {
            if (reachedMax) {
                reachedMax = false;
                view.onFullScreenChanged(false);
            }
            appendCurrentPoint();
        }
        view.onWayPointsChanged(true);
    }

    public final void appendCurrentPoint() {
        WayPoints point = new WayPoints();
        point.setRollAngle(roll);
        point.setPitchAngle(pitch);
        point.setYawAngel(yaw);
        wayPoints.add(point);
    }

    public final boolean isSpanExceeded(List<Float> dataList) {
        // The limit is inclusive: a maximum of 20 and a minimum of 15 give 5, which counts as
        // exceeded.
        return Collections.max(dataList) - Collections.min(dataList) >= 5.0f;
    }

    @Override
    public boolean isPresetNameTaken(String name) {
        return AppDatabase.getDefaultInstance().getTimeLapsePresetDao().getPresetByName(name) != null;
    }

    public final boolean canAddPoint() {
        boolean isRollChanged;
        boolean isPitchChanged;
        boolean isYawChanged;
        // With one entry or none there is no fixed point to compare against, so adding is allowed.
        if (wayPoints.size() > 1) {
            // size - 2 is the newest fixed point, because size - 1 is the tracking entry. Example:
            // fixed roll 10, live roll 14, pitch and yaw locked, gives false.
            WayPoints point = (WayPoints) wayPoints.get(wayPoints.size() + (-2));
            isRollChanged = Math.abs(point.getRollAngle() - roll) >= 5.0f;
            isPitchChanged = !view.isPitchLocked() && Math.abs(point.getPitchAngle() - pitch) >= 5.0f;
            isYawChanged = !view.isYawLocked() && Math.abs(point.getYawAngel() - yaw) >= 5.0f;
            return isYawChanged || isPitchChanged || isRollChanged;
        }
        return true;
    }

    @Override
    public void removeWayPoint(int position) {
        wayPoints.remove(position);
        // A full list had no tracking entry, so after a removal one is appended to resume
        // following the attitude.
        if (reachedMax) {
            reachedMax = false;
            view.onFullScreenChanged(false);
            appendCurrentPoint();
        }
        view.onWayPointsChanged(true);
    }

    @Override
    public void initWayPoints() {
        wayPoints = new ArrayList<>();
        appendCurrentPoint();
    }

    @Override
    public void stopTimer() {
        // stopped is set before cancelling, so a poll result that arrives afterwards no longer
        // moves the last entry.
        stopped = true;
        Timers.cancelTask(timerDisposable);
    }

    @Override
    public void updateTotalTime(int totalTime) {
        // Example: 3725 gives 1h, 2m and 5s, so "1h2m5s"; zero parts are dropped, so 3600 gives
        // "1h" and 0 gives an empty string.
        int hour = totalTime / 3600;
        int minute = (totalTime - hour * 3600) / 60;
        int second = totalTime % 60;
        String hourDis = hour == 0 ? "" : (String.valueOf(hour) + "h");
        String minuteDis = minute == 0 ? "" : (String.valueOf(minute) + "m");
        String secondDis = second != 0 ? (String.valueOf(second) + "s") : "";
        String duration = hourDis + minuteDis + secondDis;
        view.setTotalTimeText(duration);
    }

    public final boolean isCameraReady() {
        return DeviceManager.isConnected();
    }

    @Override
    public List<WayPoints> getFilteredWayPoints(boolean isYawLock, boolean isPitchLock, boolean isRollLock) {
        return CameraUtils.applyAxisLocks(wayPoints, isPitchLock, isYawLock);
    }

    @Override
    public void savePreset(TimeLapsePresetEntity timeLapsePresetEntity) {
        AppDatabase.getDefaultInstance().getTimeLapsePresetDao().insertPreset(timeLapsePresetEntity);
    }

    @Override
    public List<WayPoints> getWayPoints() {
        // Returns the presenter's own list, so changes made by callers change its state.
        return this.wayPoints;
    }

    @Override
    public void release() {

    }

    @Override
    public void startTimer() {
        stopped = false;
        // The first tick comes after 0 ms and then one every timerInterval; the handle is kept so
        // stopTimer can cancel it.
        timerDisposable = Timers.repeatForever(0L, timerInterval, new Timers.ErrorListener() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onTick(Long value) {
                pollAttitude();
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void start() {

    }
}
