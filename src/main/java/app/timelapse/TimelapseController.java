/*
 * Builds one timelapse task from a mode and its settings, then forwards start, stop and state
 * queries to it. configure picks the task class by mode and, if setObserver was called first,
 * attaches the observer so the caller receives the task's emitted values under the owner's
 * lifecycle. A task lasts until the next configure replaces it, and start needs a configured task.
 */
package app.timelapse;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;
import com.dorratec.zyplay.app.camera.menus.capture.timelapse.IntervalTimeLapse;
import com.dorratec.zyplay.app.camera.menus.capture.timelapse.CraneMovingTimeLapse;

import java.util.List;

public class TimelapseController {

    public int mode;

    public int saveForm;

    public long interval;

    public long totalTime;

    public List<WayPoints> wayPoints;

    public LiveDataBase task;

    public LifecycleOwner owner;
    public Observer<Object> observer;

    public TimelapseController() {
    }

    public void setObserver(LifecycleOwner owner, Observer<Object> observer) {
        this.owner = owner;
        this.observer = observer;
    }

    public void configure(int mode, List<WayPoints> wayPoints, long interval,
                          long totalTime, int saveForm, boolean stopWhenInactive) {
        this.wayPoints = wayPoints;
        this.interval = interval;
        this.totalTime = totalTime;
        this.mode = mode;
        this.saveForm = saveForm;
        // Mode 0 builds a countdown, 1 a waypoint move task, 2 an interval task, 3 a crane moving
        // task and 4 a gradual task. Any other mode keeps the previous task, or null on first use.
        switch (mode) {
            case 4:
                // 渐变延时
                task = new GradualTimelapseTask(wayPoints);
                break;
            case 2:
                // 无轨迹延时
                task = new IntervalTimeLapse(saveForm, interval, totalTime, stopWhenInactive);
                break;
            case 1:
                // 轨迹延时
                task = new TimelapseMoveTask(wayPoints, totalTime);
                break;
            case 3:
                task = new CraneMovingTimeLapse(saveForm, wayPoints, interval, totalTime, stopWhenInactive, true);
                break;
            case 0:
                task = new CountdownTimelapseTask(totalTime, interval);
                break;
        }
        // An observer set after this call is not attached to the task already built, so call
        // setObserver before configure.
        if (task != null && owner != null) {
            task.observe(owner, observer);
        }
    }

    public void configure(TimelapseParams params) {
        configure(params.getMode(), params.getWayPoints(), params.getInterval(),
                params.getTotalTime(), params.getSaveForm(), params.isStopWhenInactive());
    }

    /**
     * Passes the flag through to the task's one-argument stop overload; with no task, nothing
     * happens.
     */
    public void stop(boolean stopNeedSendCommand) {
        if (task != null) {
            task.stop(stopNeedSendCommand);
        }
    }


    /**
     * Stops the task only when it reports running; an idle or missing task is left alone.
     */
    public void resumeIfRunning() {
        if (task != null && task.isRunning()) {
            task.stop();
        }
    }

    /**
     * There is no null check: calling this before any configure has built a task throws
     * NullPointerException.
     */
    public void start() {
        task.start();
    }

    public void stopTask() {
        if (task != null) {
            task.stop();
        }
    }

    public List<WayPoints> getWayPoints() {
        return wayPoints;
    }

    public int getSaveForm() {
        return saveForm;
    }

    public long getInterval() {
        return interval;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public int getMode() {
        return mode;
    }

    public void configure(int mode, List<WayPoints> wayPoints, long interval,
                          long totalTime, int saveForm) {
        // Shorthand with stopWhenInactive set to true; among the shown modes only the interval and
        // crane tasks receive that flag.
        configure(mode, wayPoints, interval, totalTime, saveForm, true);
    }

    public boolean isRunning() {
        return task != null && task.isRunning();
    }

    public boolean isPaused() {
        return task != null && task.isPaused();
    }
}
