/*
 * Owns the way-point list for the moving time-lapse and keeps its last entry following the gimbal.
 * startTimer polls the device for attitude every timerPeriod ms through TimeLapseResultCallback,
 * and updateAngles stores a reading and copies it into the last entry unless the list is full or
 * polling is paused. addWayPoint checks the reading against the previous point on unlocked axes,
 * then appends a fresh point, which freezes the one before it. addWayPoint stops appending at
 * MAX_WAY_POINTS entries, and removing one while full clears full mode and appends a new live
 * point. Presets go straight to the app database DAO.
 */
package com.dorratec.zyplay.app.blackcard.cameramode.movetimelapse;

import app.device.rx.Point2;

import timer.TimerUtil;

import com.dorratec.device.DeviceManager;
import com.dorratec.zyplay.app.camera.CameraUtils;
import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;
import com.dorratec.zyplay.app.data.db.AppDatabase;
import com.dorratec.zyplay.app.data.db.entities.TimeLapsePresetEntity;

import timelapse.TimeLapseResultCallback;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MoveTimeLapsePresenterImpl implements MoveTimeLapseContract.MoveTimeLapsePresenter {
    public static final int MAX_WAY_POINTS = 5;

    public MoveTimeLapseContract.MoveTimeLapseView view;
    public List<WayPoints> wayPoints;
    public TimerUtil.TimerSubscription timerHandle;
    public long timerPeriod = 1000L;
    /**
     * Latest attitude reading, copied into each point that addCurrentWayPoint creates; zero before
     * the first reading.
     */
    public float yaw = 0f, pitch = 0f, roll = 0f;
    /**
     * Set once an add is tried at five entries; it stops updateAngles editing the last point and
     * puts the view in full mode.
     */
    public boolean maxReached = false;
    public boolean paused = false;

    public MoveTimeLapsePresenterImpl(MoveTimeLapseContract.MoveTimeLapseView view) {
        this.view = view;
        view.setPresenter(this);
    }


    private boolean isDeviceConnected() {
        return DeviceManager.isConnected();
    }

    /**
     * Compares the reading with the entry before the live point: roll always, pitch and yaw only
     * when unlocked, with any change of 5 degrees or more counting. Example: previous yaw 10 and
     * current yaw 14, with other axes equal, gives false and the too-close hint. With one entry
     * there is nothing to compare, so it returns true.
     */
    public final boolean hasAngleChanged() {
        if (wayPoints.size() > 1) {
            WayPoints previous = wayPoints.get(wayPoints.size() - 2);
            boolean rollChanged = Math.abs(previous.getRollAngle() - roll) >= 5f;
            boolean pitchChanged = !view.isPitchLocked() && Math.abs(previous.getPitchAngle() - pitch) >= 5f;
            boolean yawChanged = !view.isYawLocked() && Math.abs(previous.getYawAngel() - yaw) >= 5f;
            return yawChanged || pitchChanged || rollChanged;
        }
        return true;
    }

    public final boolean isSpreadAtLeast5(List<Float> dataList) {
        // The list must be non-empty, as Collections.max throws NoSuchElementException on an empty
        // list.
        return Collections.max(dataList) - Collections.min(dataList) >= 5f;
    }

    public final void addCurrentWayPoint() {
        WayPoints wp = new WayPoints();
        wp.setRollAngle(roll);
        wp.setPitchAngle(pitch);
        wp.setYawAngel(yaw);
        wayPoints.add(wp);
    }


    @Override
    public void start() {

    }

    @Override
    public void updatePreset(TimeLapsePresetEntity timeLapsePresetEntity) {
        AppDatabase.getDefaultInstance().getTimeLapsePresetDao().insertPreset(timeLapsePresetEntity);
    }

    @Override
    public void addWayPoint() {
        // Appending a fresh point freezes the previous live one at the reading it had. At five
        // entries nothing is appended; full mode instead stops updates, which freezes the current
        // last point.
        if (hasAngleChanged()) {
            if (wayPoints.size() == MAX_WAY_POINTS) {
                maxReached = true;
                view.setFullMode(true);
            } else {
                addCurrentWayPoint();
            }
            view.refreshWayPoints(true);
        } else {
            view.showMoveTooCloseHint();
        }
    }

    @Override
    public void setWayPoints(List<WayPoints> newCapturePoints) {
        // Clearing and refilling keeps the same list object that the fragment got from
        // getWayPoints.
        wayPoints.clear();
        wayPoints.addAll(newCapturePoints);
        if (newCapturePoints.size() == MAX_WAY_POINTS) {
            maxReached = true;
            view.setFullMode(true);
        } else {
            maxReached = false;
            view.setFullMode(false);
            addCurrentWayPoint();
        }
        view.refreshWayPoints(true);
    }



    @Override
    public List<WayPoints> getWayPointsWithLocks(boolean isYawLocked, boolean isPitchLocked, boolean isRollLocked) {
        return CameraUtils.applyWayPointLocks(wayPoints, isPitchLocked, isYawLocked);
    }

    // True when no unlocked axis spans at least 5 degrees across the points.
    @Override
    public boolean isSpanWithinLimits(List<WayPoints> points) {
        List<Float> rolls = new ArrayList<>();
        List<Float> pitches = new ArrayList<>();
        List<Float> yaws = new ArrayList<>();
        for (WayPoints point : points) {
            // Angles equal to 65535f are left out of their axis's list.
            if (point.getRollAngle() != 65535f) {
                rolls.add(point.getRollAngle());
            }
            if (!view.isPitchLocked() && point.getPitchAngle() != 65535f) {
                pitches.add(point.getPitchAngle());
            }
            if (!view.isYawLocked() && point.getYawAngel() != 65535f) {
                yaws.add(point.getYawAngel());
            }
        }
        boolean rollSpan = isSpreadAtLeast5(rolls);
        // An empty pitch or yaw list, as when that axis is locked, counts as no spread. Example:
        // yaws 0, 3 and 4 span 4, which is no spread; yaws 0 and 6 span 6.
        boolean pitchSpan = pitches.size() != 0 ? isSpreadAtLeast5(pitches) : false;
        boolean yawSpan = yaws.size() != 0 ? isSpreadAtLeast5(yaws) : false;
        return !rollSpan && !yawSpan && !pitchSpan;
    }

    @Override
    public List<WayPoints> getWayPoints() {
        return wayPoints;
    }

    @Override
    public void savePreset(TimeLapsePresetEntity timeLapsePresetEntity) {
        AppDatabase.getDefaultInstance().getTimeLapsePresetDao().insertPreset(timeLapsePresetEntity);
    }

    @Override
    public boolean hasPresetNamed(String name) {
        return AppDatabase.getDefaultInstance().getTimeLapsePresetDao().getPresetByName(name) != null;
    }

    @Override
    public void initWayPoints() {
        // A new list with one point at the last reading.
        wayPoints = new ArrayList<>();
        addCurrentWayPoint();
    }

    @Override
    public void removeWayPoint(int position) {
        // An out-of-range position removes nothing, but full mode is still cleared and a new live
        // point appended.
        if (position >= 0 && position < wayPoints.size()) {
            wayPoints.remove(position);
        }
        if (maxReached) {
            maxReached = false;
            view.setFullMode(false);
            addCurrentWayPoint();
        }
        view.refreshWayPoints(true);
    }

    @Override
    public void stopTimer() {
        // paused also stops updateAngles from editing the trailing point. startTimer clears it.
        paused = true;
        TimerUtil.cancelQuietly(timerHandle);
    }

    @Override
    public void startTimer() {
        paused = false;
        // Ticks start at once and repeat every timerPeriod ms; each tick asks the device for
        // attitude only while connected.
        timerHandle = TimerUtil.startIntervalUnbounded(0L, timerPeriod, new TimerUtil.TimerObserver() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onTick(Long tick) {
                subscribeAttitude();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void updateTotalTimeText(int totlaTimeSeconds) {
        // Example: 3723 s gives 1h, 2m and 3s, shown as 1h2m3s; zero parts are left out, so 3600
        // shows 1h.
        int hour = totlaTimeSeconds / 3600;
        int minute = (totlaTimeSeconds - hour * 3600) / 60;
        int second = totlaTimeSeconds % 60;
        String hourText = hour == 0 ? "" : (hour + "h");
        String minuteText = minute == 0 ? "" : (minute + "m");
        String secondText = second == 0 ? "" : (second + "s");
        view.setTimeText(hourText + minuteText + secondText);
    }


    private void subscribeAttitude() {
        if (!DeviceManager.isConnected()) {
            return;
        }
        DeviceManager.Companion.getInstance().requestAttitude(new TimeLapseResultCallback(this));
    }

    // Keeps the trailing way point in sync with the live gimbal attitude.
    public static void updateAngles(MoveTimeLapsePresenterImpl presenter, Point2 angle) {
        presenter.yaw = angle.getYaw();
        presenter.pitch = angle.getPitch();
        presenter.roll = angle.getRoll();
        // The reading is stored even when full or paused, so the next added point uses current
        // angles.
        if (presenter.maxReached || presenter.paused) {
            return;
        }
        presenter.wayPoints.get(presenter.wayPoints.size() - 1)
                .setYawAngel(presenter.yaw)
                .setPitchAngle(presenter.pitch)
                .setRollAngle(presenter.roll);
        presenter.view.refreshWayPoints(false);
    }

    @Override
    public void release() {

    }
}
