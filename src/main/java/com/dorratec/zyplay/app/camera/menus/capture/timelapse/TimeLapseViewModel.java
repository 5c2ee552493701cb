/*
 * Drives a path shot (time-lapse) on the device and reports its progress as a TimeLapseState
 * value. A capturing instance builds a PathShot from its waypoints and timing settings in start(),
 * and cameraType chooses a single-photo, distance-weighted or grid path. sendPath hands the path
 * to the device, and the listener's callbacks flow through the static handle* methods into
 * startWithCounts, onProgress, updateUploadProgress and the complete, error and unsupported
 * setters. The no-argument instance captures nothing: it waits for ProgressType events on the BLE
 * bus, then queries the device for a path shot already underway. Both kinds share running,
 * totalCount and deviceReachable, and a CamEvent that marks the device unreachable turns later
 * progress into a stop.
 */
package com.dorratec.zyplay.app.camera.menus.capture.timelapse;

import android.os.Looper;

import app.callback2.ProgressListener;
import app.device.events.BleEventBus;
import app.device.events.BoxWorkingModeNotifier;
import app.storage.TimerHelper;
import app.viewmodel.util.WayPointConverter;

import camera.timelapse.ProgressCallback;
import camera.timelapse.ProgressType;
import camera.timelapse.TimelapseState;

import com.dorratec.device.DeviceManager;
import com.dorratec.device.entities.PathShot;
import com.dorratec.device.internal.DeviceLogger;
import com.dorratec.zyplay.app.cam.data.CamEvent;
import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;

import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import geometry.DistanceValidator;

/**
 * Receives events from BleEventBus, and for the watching instance also from
 * BoxWorkingModeNotifier, through update(); onInactive detaches it from both.
 */
public class TimeLapseViewModel extends TimelapseState implements Observer {
    public static final String TAG = "d";
    /**
     * Single mutable state object that each transition edits and republishes; it is null for the
     * no-argument instance until something assigns it, which stopTimeLapse and update check for.
     */
    public TimeLapseState state;
    /**
     * Set true by start counts, upload progress or the first observed progress event, and false by
     * every terminal transition; update uses it so only one device query is issued while state is
     * still null.
     */
    public boolean running;
    /**
     * Sum of the per-segment counts passed to startWithCounts; progress is measured against it,
     * and reaching it counts as completion.
     */
    public int totalCount;
    /**
     * buildDistanceShot reads every waypoint; buildGridPath reads only the first two, as opposite
     * corners.
     */
    public List<WayPoints> pointList;
    /**
     * intervalTime is the shot interval for photo capture and the per-column step time in grid
     * paths; exposureTime is copied into every transition; totalTime is split across distance
     * segments, used whole by the single-photo path, and reported only when saveFrom is 0.
     */
    public long intervalTime, exposureTime, totalTime;

    /**
     * Grid size for buildGridPath, as columns of yaw steps and rows of pitch steps; both stay 0
     * under every constructor except the grid one.
     */
    public int numHorizontal, numVertical;

    /**
     * cameraType picks the path builder in start(); saveFrom 1 means photo transitions and any
     * other value means video, while 0 also allows stop and reports totalTime.
     */
    public int cameraType, saveFrom;
    /**
     * Cleared by a Wi-Fi disconnect, subordinate-host or viewer event; nothing in this class sets
     * it back, so afterwards every start, progress or upload update turns into a stop.
     */
    public boolean deviceReachable = true;
    // true when only observing a time-lapse already running on the device
    public boolean noCapture;

    /**
     * Grid constructor: it chains to the four-argument form, so exposureTime and totalTime stay 0,
     * and the grid sizes are set only after the state is built and the observer registered.
     */
    public TimeLapseViewModel(int cameraType, int saveFrom, List<WayPoints> pointList, long intervalTime, int numHorizontal, int numVertical) {
        this(cameraType, saveFrom, pointList, intervalTime);
        this.numHorizontal = numHorizontal;
        this.numVertical = numVertical;
    }

    /**
     * Main constructor for capturing instances: it stores the settings, builds the initial state
     * and subscribes to BleEventBus; stopOnInactive is inherited from TimelapseState.
     */
    public TimeLapseViewModel(int cameraType, int saveFrom, List<WayPoints> pointList, long intervalTime, long exposureTime, long totalTime,
                       boolean stopOnInactive) {
        this.saveFrom = saveFrom;
        this.pointList = pointList;
        this.intervalTime = intervalTime;
        this.exposureTime = exposureTime;
        this.totalTime = totalTime;
        this.cameraType = cameraType;
        this.stopOnInactive = stopOnInactive;
        noCapture = false;
        initState(cameraType, saveFrom);
        registerObserver();
    }

    /**
     * Interval-only form; exposureTime and totalTime default to 0 and stopOnInactive to false.
     */
    public TimeLapseViewModel(int cameraType, int saveFrom, List<WayPoints> pointList, long intervalTime) {
        this(cameraType, saveFrom, pointList, intervalTime, 0, 0, false);
    }

    /**
     * Watching instance: start returns early and state stays null, so the first ProgressType event
     * from the bus triggers a device query in update.
     */
    public TimeLapseViewModel() {
        noCapture = true;
        stopOnInactive = false;
        BoxWorkingModeNotifier.getInstance().addObserver(this);
        registerObserver();
    }

    /**
     * Marks completion at once but publishes the state only when the 500 timer's onComplete fires;
     * the other timer callbacks do nothing.
     */
    private void onTimeLapseComplete() {
        running = false;
        state.setState(TimeLapseState.State.TIMELAPSE_COMPLETE);
        TimerHelper.startDelay(500L, new TimerHelper.SafeTimerListener() {
            @Override
            public void onTick(Long tick) {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                postValue(state);
            }
        });
    }

    /**
     * Terminal failure reported by the device listener; the state is published immediately.
     */
    private void onTimeLapseError() {
        running = false;
        state.setState(TimeLapseState.State.TIMELAPSE_ERROR);
        postValue(state);
    }

    /**
     * Shared stop path for user stops, unreachable devices and lost connections; the null check
     * covers a watching instance before any state exists.
     */
    private void stopTimeLapse() {
        if (state == null) {
            return;
        }
        running = false;
        state.setState(TimeLapseState.State.TIMELAPSE_STOP);
        postValue(state);
    }

    /**
     * Reached from the listener's onUnsupported; unlike stopTimeLapse it assumes state exists.
     */
    public final void onDeviceNotSupported() {
        running = false;
        state.setState(TimeLapseState.State.DEVICE_NOT_SUPPORT);
        postValue(state);
    }

    /**
     * Reports offline upload progress. On the main looper thread it uses setValue so the value
     * applies immediately, and on any other thread it uses postValue.
     */
    public final void updateUploadProgress(int uploadProgress) {
        if (!deviceReachable) {
            stopTimeLapse();
        } else {
            running = true;
            state.setState(TimeLapseState.State.TIMELAPSE_OFFLINE_UPLOAD);
            state.setUploadProgress(uploadProgress);
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                setValue(state);
            } else {
                postValue(state);
            }
        }
    }


    /**
     * Builds a path through every waypoint in order, alternating point and transition (P T P ...
     * P). n waypoints give n points and n-1 transitions, and totalTime is shared out in proportion
     * to each segment's distance.
     */
    public final PathShot buildDistanceShot() {
        double totalDistance = DistanceValidator.totalDistance(WayPointConverter.fromWayPoints(pointList));
        PathShot pathShot = new PathShot();


        // saveFrom 1 gives photo transitions; every other value gives video.
        PathShot.Transition.CaptureType captureType = (saveFrom == 1) ? PathShot.Transition.CaptureType.PHOTO : PathShot.Transition.CaptureType.VIDEO;

        PathShot.Point point;
        PathShot.Transition transition;
        for (int i = 0; i < pointList.size(); i++) {
            WayPoints mWayPoint = pointList.get(i);

            point = new PathShot.Point();
            point.setYaw(mWayPoint.getYawAngel());
            point.setRoll(mWayPoint.getRollAngle());
            point.setPitch(mWayPoint.getPitchAngle());
            point.setZoom(mWayPoint.getWt());
            point.setFocus(mWayPoint.getAf());

            pathShot.add(point);

            transition = new PathShot.Transition();
            transition.setCaptureType(captureType);
            transition.setExposureTime((int) exposureTime);
            // 视频拍摄 静止时间固定1000毫秒
            transition.setShotInterval(saveFrom == 1 ? (int) intervalTime : 1000);


            // The last waypoint gets no outgoing transition; its transition object is built but
            // never added.
            if (i != pointList.size() - 1) {
                WayPoints nextWayPoint = pointList.get(i + 1);

                int distance = DistanceValidator.distance(WayPointConverter.fromWayPoint(mWayPoint),
                        WayPointConverter.fromWayPoint(nextWayPoint));

                // distance is an int and totalDistance a double, so the ratio is computed in
                // floating point before truncation; e.g. distance 30, totalDistance 100 and
                // totalTime 10000 give 3000.
                int time = (int) (distance / totalDistance * totalTime);
                transition.setElapsedTime(time);
                DeviceLogger.debug("totalTime = " + totalTime + "  time = " + time + "   totalDistance = " + totalDistance + "   distance = " + distance);

                pathShot.add(transition);
            }
        }
        return pathShot;
    }


    /**
     * Builds a serpentine grid between two corner waypoints: each of numVertical rows steps pitch,
     * each row visits one to three yaw stops, and the direction reverses on every other row.
     */
    public final PathShot buildGridPath() {

        DeviceLogger.debug("mPointList = " + pointList.toString());

        PathShot pathShot = new PathShot();

        PathShot.Transition.CaptureType captureType = (saveFrom == 1) ? PathShot.Transition.CaptureType.PHOTO : PathShot.Transition.CaptureType.VIDEO;

        // Only the first two waypoints are used, as opposite corners; a list shorter than two
        // throws here.
        WayPoints firstPoint = pointList.get(0);
        WayPoints lastPoint = pointList.get(1);

        // An angle of 65535 is replaced by 0 before the offsets are computed.
        float yawStart = (firstPoint.getYawAngel() == 65535 ? 0 : firstPoint.getYawAngel());
        float yawEnd = (lastPoint.getYawAngel() == 65535 ? 0 : lastPoint.getYawAngel());
        float pitchStart = (firstPoint.getPitchAngle() == 65535 ? 0 : firstPoint.getPitchAngle());
        float pitchEnd = (lastPoint.getPitchAngle() == 65535 ? 0 : lastPoint.getPitchAngle());

        float pitchOffset = pitchEnd - pitchStart;
        float yawOffset = yawEnd - yawStart;

        // The divisor is at least 1, so a single row or column does not divide by zero; e.g. pitch
        // 0 to 30 over 4 rows gives 10 per row.
        float pitchInterval = pitchOffset / (numVertical < 2 ? 1 : (numVertical - 1));
        float yawInterval = yawOffset / (numHorizontal < 2 ? 1 : (numHorizontal - 1));


        boolean directionPositive = true;
        // num is the count of yaw stops per row: one for a single column, otherwise the two ends.
        int num = numHorizontal == 1 ? 1 : 2;

        // A yaw span wider than 180 adds a middle stop.
        if (Math.abs(yawOffset) > 180) {
            num++;
        }

        // Column step between stops, by integer division: numHorizontal 5 with num 3 gives 2, so
        // stops fall on columns 0, 2 and 4; with num 2 it gives 4.
        int interval = (num == 1) ? 0 : (numHorizontal - 1) / (num - 1);
        int k;

        for (int i = 0; i < numVertical; i++) {
            for (int j = 0; j < num; j++) {
                // Forward rows visit columns 0, interval and so on, with the last stop forced to
                // numHorizontal-1 to absorb rounding; backward rows start at numHorizontal-1 and
                // count down, e.g. 4, 2, 0.
                if (directionPositive) {
                    // +
                    k = (j != num - 1 ? j * interval : numHorizontal - 1);
                } else {
                    // -
                    k = j != 0 ? (num - 1 - j) * interval : numHorizontal - 1;
                }

                PathShot.Point point = new PathShot.Point();
                // e.g. yaw 0 to 200 over 5 columns gives yawInterval 50, so columns 0, 2 and 4 map
                // to 0, 100 and 200; roll is 0, and zoom and focus come from the first corner.
                point.setYaw(k * yawInterval + yawStart);
                point.setPitch(i * pitchInterval + pitchStart);
                point.setRoll(0);
                point.setZoom(firstPoint.getWt());
                point.setFocus(firstPoint.getAf());

                pathShot.add(point);


                // The final point of the last row ends the path without a trailing transition.
                if (i == numVertical - 1 && j == num - 1) {
                    break;
                }

                PathShot.Transition transition = new PathShot.Transition();
                transition.setCaptureType(captureType);
                transition.setExposureTime((int) exposureTime);
                // 视频拍摄 静止时间固定1000毫秒
                transition.setShotInterval(saveFrom == 1 ? (int) intervalTime : 1000);

                // timeCount is the number of columns to the next stop in the same row; a move to
                // the next row (j == num-1) keeps 1.
                int timeCount = 1;

                if (j != num - 1) {
                    if (directionPositive) {
                        // e.g. with numHorizontal 5 and interval 2, the stop after k 0 is 2, so
                        // timeCount is 2; the stop after k 2 is the forced 4, so timeCount is
                        // again 2.
                        int nt = (j + 1 == num - 1) ? numHorizontal - 1 : (j + 1) * interval;
                        timeCount = Math.abs(nt - k);
                    } else {
                        int nt = (num - 1 - (j + 1)) * interval;
                        timeCount = Math.abs(nt - k);
                    }
                }
                // The very first move gets one extra interval.
                if (i == 0 && j == 0) {
                    timeCount += 1;
                }
                // Elapsed time scales with the columns crossed: with intervalTime 2000, a
                // two-column move gives 4000.
                transition.setElapsedTime((int) (timeCount * intervalTime));
                pathShot.add(transition);
            }
            // Flip direction so the next row starts where this one ended.
            directionPositive = !directionPositive;
        }
        return pathShot;
    }

    /**
     * Single-position path: one default Point is added on both sides of a photo transition whose
     * elapsed time is totalTime.
     */
    public final PathShot buildSinglePhotoPath() {
        PathShot pathShot = new PathShot();

        PathShot.Point point = new PathShot.Point();
        pathShot.add(point);


        PathShot.Transition transition = new PathShot.Transition();
        transition.setCaptureType(PathShot.Transition.CaptureType.PHOTO);
        transition.setExposureTime((int) exposureTime);
        transition.setShotInterval((int) intervalTime);
        transition.setElapsedTime((int) totalTime);

        pathShot.add(transition);

        // Same Point instance as the start, giving a zero-length move.
        pathShot.add(point);


        return pathShot;
    }


    /**
     * Fresh state with count 0, marked as an offline time-lapse; it replaces the previous state
     * object, so older references no longer see updates.
     */
    public final void initState(int cameraType, int saveFrom) {
        state = new TimeLapseState(0);
        state.cameraType = cameraType;
        state.setType(saveFrom);
        state.setOfflineTimeLapse(true);
    }

    /**
     * 发送离线轨迹
     */
    public final void sendPath(PathShot pathShot) {
        DeviceLogger.debug("PathShot = " + pathShot);

        // Each listener callback is forwarded through a static handler to the matching instance
        // method; totalCount stays 0 until onStarted has run.
        DeviceManager.DeviceHolder.get().startPathShot(pathShot, new ProgressListener() {

            @Override
            public void onUnsupported() {
                DeviceLogger.warn("#onUnsupported#");

                TimeLapseViewModel.handleUnsupported(TimeLapseViewModel.this);
            }

            @Override
            public void onFailed(Throwable e) {
                DeviceLogger.error("#onFailed#", e);

                TimeLapseViewModel.handleFailed(TimeLapseViewModel.this);
            }

            @Override
            public void onStarted(int[] totals) {
                DeviceLogger.debug("#onStarted#  " + Arrays.toString(totals));

                TimeLapseViewModel.handleStarted(TimeLapseViewModel.this, totals);
            }

            @Override
            public void onProgress(int index) {
                DeviceLogger.debug("#onProgress#  " + index);

                TimeLapseViewModel.handleProgress(TimeLapseViewModel.this, index);
            }

            @Override
            public void onUploadProgress(int uploadProgress) {
                DeviceLogger.debug("#onUploadProgress#  " + uploadProgress);

                TimeLapseViewModel.handleUploadProgress(TimeLapseViewModel.this, uploadProgress);
            }

            @Override
            public void onCompleted() {
                DeviceLogger.debug("#onCompleted#  ");

                TimeLapseViewModel.handleCompleted(TimeLapseViewModel.this);
            }
        });
    }


    @Override
    public boolean isRunning() {
        return running;
    }

    /**
     * Only saveFrom 0 allows stopping.
     */
    @Override
    public boolean isStopAllowed() {
        return saveFrom == 0;
    }

    /**
     * cameraType 2, 3 and 5 select the single-photo, distance and grid paths; any other value, or
     * a watching instance, sends nothing.
     */
    @Override
    public void start() {
        if (noCapture) {
            return;
        }
        PathShot pathShot = null;

        switch (cameraType) {
            case 2:
                pathShot = buildSinglePhotoPath();
                break;
            case 3:
                pathShot = buildDistanceShot();
                break;
            case 5:
                pathShot = buildGridPath();
                break;
            default:
                break;
        }

        if (pathShot == null) {
            return;
        }

        sendPath(pathShot);
    }

    /**
     * Tells the device to stop first, then publishes TIMELAPSE_STOP locally.
     */
    @Override
    public void stop() {
        DeviceManager.DeviceHolder.get().stopPathShot();
        stopTimeLapse();
    }

    @Override
    public void onInactive() {
        super.onInactive();
        // Deleting an observer that was never added to a java.util.Observable has no effect, which
        // covers capturing instances that only joined BleEventBus.
        BoxWorkingModeNotifier.getInstance().deleteObserver(this);
        BleEventBus.getInstance().deleteObserver(this);
    }

    /**
     * Called by the main and no-argument constructors.
     */
    public final void registerObserver() {
        BleEventBus.getInstance().addObserver(this);
    }


    /**
     * ProgressType events advance or finish the run, and some CamEvent values mark the device
     * unreachable.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof ProgressType) {
            int progress = ((ProgressType) arg).getProgress();
            DeviceLogger.debug("progress = " + progress);

            // No state yet means a watching instance sees a run already in progress: it publishes
            // PREPARE_START, resets totalCount and asks the device for the current path shot, and
            // running keeps repeated events from issuing more queries.
            if (state == null) {
                if (!running) {
                    TimeLapseState prepareState = new TimeLapseState(0);
                    prepareState.state = TimeLapseState.State.TIMELAPSE_PREPARE_START;
                    setValue(prepareState);
                    running = true;
                    totalCount = 0;
                    DeviceManager.DeviceHolder.get().queryPathShot(new ProgressCallback(this));
                }
            } else {
                // Once state exists, reaching totalCount completes the run; e.g. with totalCount
                // 30, progress 30 completes and progress 29 reports 29/30.
                if (progress >= totalCount) {
                    onTimeLapseComplete();
                } else {
                    onProgress(progress);
                }
            }
        }

        // A Wi-Fi loss, or the device becoming subordinate host or viewer, marks it unreachable
        // and stops; other events are ignored.
        if (arg instanceof CamEvent) {
            CamEvent event = (CamEvent) arg;
            switch (event) {
                case EVENT_WIFI_DISCONNECT:
                case EVENT_DEVICE_SUBORDINATE_HOST:
                case EVENT_DEVICE_VIEWER:
                    deviceReachable = false;
                    stopTimeLapse();
                    break;
                default:
                    break;
            }
        }

    }


    /**
     * Running update; the fraction is computed in float, e.g. 30 of 120 gives 0.25.
     */
    public final void onProgress(int progress) {
        if (!deviceReachable) {
            stopTimeLapse();
        } else {
            state.setState(TimeLapseState.State.TIMELAPSE_RUNNING);
            state.setCurrentCount(progress);
            state.setProgress(progress / (float) totalCount);
            setValue(state);
        }
    }

    /**
     * Adds the device's per-segment counts onto totalCount, e.g. {10, 20} gives 30 from a starting
     * 0. update resets totalCount before its query, and a capturing instance starts from the
     * field's initial 0.
     */
    public final void startWithCounts(int[] totals) {
        if (!deviceReachable) {
            stopTimeLapse();
        } else {
            running = true;
            for (int i : totals) {
                totalCount += i;
            }
            DeviceLogger.debug("totalCount = " + totalCount);
            state.setState(TimeLapseState.State.TIMELAPSE_START);
            state.setTotalCount(totalCount);
            // totalTime is reported only for saveFrom 0.
            if (saveFrom == 0) {
                state.setTotalTime(totalTime);
            }
            postValue(state);
        }
    }


    /**
     * Gives the model a new state (camera type 2, saveFrom 0) before applying the counts, since
     * startWithCounts writes to state.
     */
    public static void resetAndStart(TimeLapseViewModel model, int[] totals) {
        model.initState(2, 0);
        model.startWithCounts(totals);
    }

    /**
     * Static bridges from the listener in sendPath to the instance methods.
     */
    public static void handleStarted(TimeLapseViewModel model, int[] totals) {
        model.startWithCounts(totals);
    }

    public static void handleProgress(TimeLapseViewModel model, int progress) {
        model.onProgress(progress);
    }

    public static void handleUploadProgress(TimeLapseViewModel model, int uploadProgress) {
        model.updateUploadProgress(uploadProgress);
    }


    public static void handleCompleted(TimeLapseViewModel model) {
        model.onTimeLapseComplete();
    }

    public static void handleUnsupported(TimeLapseViewModel model) {
        model.onDeviceNotSupported();
    }


    public static void handleFailed(TimeLapseViewModel model) {
        model.onTimeLapseError();
    }

    /**
     * Accessors for code that holds the model; postState publishes any value through postValue.
     */
    public static TimeLapseState getState(TimeLapseViewModel model) {
        return model.state;
    }

    public static void postState(TimeLapseViewModel model, Object value) {
        model.postValue(value);
    }

}
