/*
 * Runs a time lapse without sending a move path, using one RxJava timer whose subscription is kept
 * in timer. start() disposes any earlier timer. Photo mode then ticks every interval to send the
 * shoot command and count shots, and video mode sends the record command and posts progress once a
 * second. startTimeLapse then publishes the start state and the shot total. Disposing a live
 * timer, as stop() does, sends the record or shoot command again and posts TIMELAPSE_STOP, while
 * natural completion posts TIMELAPSE_COMPLETE.
 */
package com.dorratec.zyplay.app.camera.menus.capture.timelapse;

import com.dorratec.device.DeviceManager;
import com.dorratec.zyplay.app.camera.CameraUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import camera.timelapse.TimelapseState;

import app.muxer.Logger;

public class IntervalTimeLapseViewModel extends TimelapseState {

    public int saveMode;
    public long interval;
    public long totalTime;
    public int totalShots;
    public int shotCount;
    public Disposable timer;
    public TimeLapseState state;
    public boolean running;

    public IntervalTimeLapseViewModel(int saveMode, long interval, long totalTime, boolean stopOnInactive) {
        this.saveMode = saveMode;
        this.interval = interval;
        this.totalTime = totalTime;
        this.stopOnInactive = stopOnInactive;
        state = new TimeLapseState(0);
        state.cameraType = 2;
        state.setType(saveMode);
    }

    private void updateProgress(float progress) {
        state.setState(TimeLapseState.State.TIMELAPSE_RUNNING);
        state.setProgress(progress);
        setValue(state);
    }

    /**
     * The first tick comes after 100 ms, then one every interval ms, until totalTime + interval ms
     * have passed. Example: interval 2000 and totalTime 10000 give a 12000 ms window with ticks at
     * 100, 2100 … 10100, which is six shots.
     */
    private void startIntervalTimer() {
        timer = Observable.interval(100, interval, TimeUnit.MILLISECONDS) // 第一个数字代表首次开始的延迟时间
                .take(totalTime + interval, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(this::stopTimeLapse)
                .subscribe(tick -> {
                    postPausedState();
                    Logger.log("aLong = " + tick);
                    onShotTaken();
                }, throwable -> onTimeLapseError(), this::onTimeLapseComplete);
    }

    /**
     * take(time + 1) emits indices 0 to time, so progress runs 0, 1/time … 1.0. Completion and
     * error both send the record command again before posting their state.
     */
    private void startProgressTimer() {
        CameraUtils.sendRecordCommand();

        int time = (int) (totalTime / 1000);
        timer = Observable
                .interval(0, 1, TimeUnit.SECONDS)   //第一个数字代表首次开始的延迟时间
                .take(time + 1)
                .map(i -> ((float) i / (float) time))
                .filter(value -> value <= 1f)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(this::stopTimeLapse)
                .subscribe(x -> {
                    Logger.log("aFloat = " + x);
                    updateProgress(x);
                }, throwable -> {
                    CameraUtils.sendRecordCommand();
                    onTimeLapseError();
                }, () -> {
                    CameraUtils.sendRecordCommand();
                    updateProgress(1f);
                    onTimeLapseComplete();
                });

    }

    /**
     * Disposing a live timer fires doOnDispose and so stopTimeLapse. A timer that has already
     * completed reports isDisposed, is skipped, and posts no stop.
     */
    private void disposeTimer() {
        if (timer != null && !timer.isDisposed()) {
            timer.dispose();
        }
    }

    private void onTimeLapseComplete() {
        running = false;
        state.setState(TimeLapseState.State.TIMELAPSE_COMPLETE);
        postValue(state);
    }

    private void onTimeLapseError() {
        running = false;
        state.setState(TimeLapseState.State.TIMELAPSE_ERROR);
        postValue(state);
    }

    private void onShotTaken() {
        shotCount++;
        state.setCurrentCount(shotCount);
        // The progress ratio depends on totalShots from computeFrameCount, not on the actual
        // number of ticks.
        state.setProgress((float) shotCount / totalShots);
        state.setState(TimeLapseState.State.TIMELAPSE_RUNNING);
        setValue(state);
    }

    private void startTimeLapse() {
        DeviceManager.DeviceHolder.getInstance().resetCcs(null);
        running = true;
        shotCount = 0;
        totalShots = CameraUtils.computeFrameCount(totalTime, interval);
        state.setState(TimeLapseState.State.TIMELAPSE_START);
        state.setTotalCount(totalShots);
        state.setTotalTime(totalTime);
        setValue(state);
    }

    private void stopTimeLapse() {
        running = false;
        if (saveMode == 0) {
            CameraUtils.sendRecordCommand();
        } else {
            CameraUtils.sendShootCommand();
        }
        state.setState(TimeLapseState.State.TIMELAPSE_STOP);
        postValue(state);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public boolean isStopAllowed() {
        return saveMode == 0;
    }

    @Override
    public void postPausedState() {
        CameraUtils.sendShootCommand();
        super.postPausedState();
    }

    @Override
    public void start() {
        // Any live timer from an earlier start is disposed first, which posts a stop for it before
        // the new run begins.
        disposeTimer();
        if (saveMode == 0) {
            startProgressTimer();
        } else {
            startIntervalTimer();
        }
        startTimeLapse();
    }

    @Override
    public void stop() {
        // Disposing the live timer runs stopTimeLapse through doOnDispose, and then the device is
        // told to stop its time lapse.
        disposeTimer();
        DeviceManager.DeviceHolder.getInstance().stopTimelapse(null);
    }

}
