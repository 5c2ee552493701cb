/*
 * Runs a time lapse driven only by timers, with no waypoints. start disposes any earlier timer and
 * then starts one of two RxJava timers based on saveForm. It then posts START with a shot total
 * from CameraUtils.countIntervals. With saveForm 0 a one-second ticker sends the record command,
 * reports progress by time, and sends the command again on completion or error. Otherwise a ticker
 * fires every interval milliseconds, and each tick resets camera settings and counts a shot.
 * Disposing either timer, through stop or cancelTimer, runs finishStopped, so a stopped run posts
 * STOP.
 */
package com.dorratec.zyplay.app.camera.menus.capture.timelapse;

import com.dorratec.device.DeviceManager;
import com.dorratec.zyplay.app.camera.CameraUtils;
import app.timelapse.LiveDataBase;
import app.muxer.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 间隔延时
 */
public class IntervalTimeLapse extends LiveDataBase {

    public boolean running;

    public int saveForm;

    public TimeLapseState state;


    public long interval;
    public long totalTime;

    public int shotCount;
    /**
     * Set by beginCapture; onShotCaptured divides by it to get progress.
     */
    public int totalShots;

    public Disposable timer;

    public IntervalTimeLapse(int saveForm, long interval, long totalTime, boolean stopWhenActicityStoped) {
        this.saveForm = saveForm;
        this.interval = interval;
        this.totalTime = totalTime;
        this.stopWhenInactive = stopWhenActicityStoped;

        state = new TimeLapseState();
        state.setCameraType(2);
        state.setType(saveForm);
    }


    @Override
    public void resetCameraSettings() {
        CameraUtils.resetSetting();
        super.resetCameraSettings();
    }

    @Override
    public void start() {
        // If an earlier timer is still live, disposing it runs its finishStopped before the new
        // run posts START.
        cancelTimer();
        if (saveForm == 0) {
            startSecondTimer();
        } else {
            startIntervalTimer();
        }
        beginCapture();
    }

    @Override
    public void stop() {
        cancelTimer();
        DeviceManager.Holder.getInstance().stopTimelapse(null);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public boolean isSaveToCamera() {
        return saveForm == 0;
    }

    public final void updateProgress(float aFloat) {
        state.setState(TimeLapseState.State.TIMELAPSE_RUNNING);
        state.setProgress(aFloat);
        setValue(state);
    }

    /**
     * The field is not nulled; the isDisposed check keeps a repeated call from disposing twice.
     */
    public final void cancelTimer() {
        if (timer != null && !timer.isDisposed()) {
            timer.dispose();
        }
    }

    public final void finishComplete() {
        running = false;
        state.setState(TimeLapseState.State.TIMELAPSE_COMPLETE);
        postValue(state);
    }

    public final void finishError() {
        running = false;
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

    public final void beginCapture() {
        // Unlike the other modes, this one makes the CSS call unconditionally.
        DeviceManager.Holder.getInstance().setCssControlEnable(null);
        running = true;
        shotCount = 0;
        totalShots = CameraUtils.countIntervals(totalTime, interval);
        state.setState(TimeLapseState.State.TIMELAPSE_START);
        state.setTotalCount(totalShots);
        state.setTotalTime(totalTime);
        setValue(state);
    }

    public final void finishStopped() {
        running = false;
        // Mode 0 sends the record command again on stop; the other modes restore camera settings.
        if (saveForm == 0) {
            CameraUtils.sendRecordToCrane();
        } else {
            CameraUtils.resetSetting();
        }
        state.setState(TimeLapseState.State.TIMELAPSE_STOP);
        postValue(state);
    }

    public final void startSecondTimer() {
        CameraUtils.sendRecordToCrane();
        // totalSeconds + 1 ticks give progress from 0 to exactly 1. For example, 30000 ms gives 31
        // ticks in steps of 1/30.
        final int totalSeconds = (int) (totalTime / 1000);
        timer = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(totalSeconds + 1)
                .map(t -> (float) t / totalSeconds)    /*因为从0s开始，所以这里 +1秒 0 ~ 1 */
                .filter(progress -> progress <= 1.0f)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(IntervalTimeLapse.this::finishStopped)
                .subscribe(this::onProgress, throwable -> onError(throwable), () -> IntervalTimeLapse.this.onComplete());
    }


    public final void startIntervalTimer() {
        // The first shot comes after 100 ms and then one every interval, inside a window of
        // totalTime + interval. For example, 10000 and 1000 give shots at 100 through 10100 ms,
        // which is 11 ticks.
        timer = Observable.interval(100, interval, TimeUnit.MILLISECONDS)
                .take(totalTime + interval, TimeUnit.MILLISECONDS) // 再多拍一次
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(IntervalTimeLapse.this::finishStopped)
                .subscribe((aLong) -> onTick(aLong),
                        throwable -> handleError(throwable),
                        () -> IntervalTimeLapse.this.finishComplete());
    }

    private void onTick(Long tick) throws Exception {
        resetCameraSettings();
        Logger.log("aLong = " + tick);
        onShotCaptured();
    }

    private void onProgress(Float progress) throws Exception {
        Logger.log("aFloat = " + progress);
        updateProgress(progress);
    }

    private void onError(Throwable throwable) throws Exception {
        CameraUtils.sendRecordToCrane();
        finishError();
    }

    /**
     * Mode 0 completion: the record command is sent, progress is forced to 1, then COMPLETE is
     * posted.
     */
    private void onComplete() throws Exception {
        CameraUtils.sendRecordToCrane();
        updateProgress(1.0f);
        finishComplete();
    }

    private void handleError(Throwable throwable) throws Exception {
        finishError();
    }

}
