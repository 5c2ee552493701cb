/*
 * Holds the settings of one time-lapse run and builds a task object for the chosen mode, then
 * subscribes a lifecycle observer to that task. start, applyParams and configure all lead to
 * configure, which stores the settings and replaces task according to mode. Call bindLifecycle
 * before configure if the new task should be observed, because configure subscribes only when an
 * owner is already stored. The other methods read the stored settings or forward to the current
 * task.
 */
package camera.timelapse;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;
import com.dorratec.zyplay.app.camera.menus.capture.timelapse.CraneMovingTimeLapseViewModel;
import com.dorratec.zyplay.app.camera.menus.capture.timelapse.IntervalTimeLapseViewModel;

import java.util.List;

public class TimeLapseController {
    public int mode;
    public List<WayPoints> wayPoints;
    public long interval;
    public long totalTime;
    public int saveForm;

    public TimeLapseController() {

    }

    /**
     * Current task for the last recognised mode (0 to 4); null until configure first runs with one
     * of those modes.
     */
    public TimelapseState task;

    public LifecycleOwner owner;
    public Observer<Object> observer;

    /**
     * Always passes stopAllowed = true, unlike applyParams, which takes it from the params.
     */
    public void start(int mode, List<WayPoints> wayPoints, long interval, long totalTime, int saveForm) {
        configure(mode, wayPoints, interval, totalTime, saveForm, true);
    }

    /**
     * Fields are written before the switch, so the getters report new values even when the mode is
     * unknown and the old task stays: after mode 1 then mode 7, getMode returns 7 but task is
     * still the one built for mode 1.
     */
    public void configure(int mode, List<WayPoints> wayPoints, long interval, long totalTime, int saveForm, boolean stopAllowed) {
        this.wayPoints = wayPoints;
        this.interval = interval;
        this.totalTime = totalTime;
        this.mode = mode;
        this.saveForm = saveForm;
        // Unknown modes keep the previous task
        switch (mode) {
            case 0:
                task = new CountdownTimerState(totalTime, interval);
                break;
            case 1:
                task = new TimelapseController(wayPoints, totalTime);
                break;
            case 2:
                task = new IntervalTimeLapseViewModel(saveForm, interval, totalTime, stopAllowed);
                break;
            case 3:
                task = new CraneMovingTimeLapseViewModel(saveForm, wayPoints, interval, totalTime, stopAllowed, true);
                break;
            case 4:
                task = new WaypointPlayer(wayPoints);
                break;
            default:
                break;
        }
        // With no prior bindLifecycle call, owner is null and the new task is built but not
        // observed.
        if (task != null && owner != null) {
            task.observe(owner, observer);
        }
    }

    public void applyParams(TimeLapseParams params) {
        // The params' stopWhenInactive flag becomes configure's stopAllowed argument.
        configure(params.getMode(), params.getWayPoints(), params.getInterval(), params.getTotalTime(), params.getSaveForm(), params.isStopWhenInactive());
    }

    public long getInterval() {
        return interval;
    }

    public int getMode() {
        return mode;
    }

    public int getSaveForm() {
        return saveForm;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public List<WayPoints> getWayPoints() {
        return wayPoints;
    }

    public boolean isTaskRunning() {
        return task != null && task.isRunning();
    }

    public boolean isTaskPaused() {
        return task != null && task.isStopAllowed();
    }

    /**
     * Only stores the pair; a task that already exists is not subscribed until the next configure
     * call.
     */
    public void bindLifecycle(LifecycleOwner owner, Observer<Object> observer) {
        this.owner = owner;
        this.observer = observer;
    }

    /**
     * Only sets a flag on the task and stops nothing itself; with no task this is a no-op.
     */
    public void stop(boolean stopCmd) {
        if (task != null) {
            task.setStopNeedSendCommand(stopCmd);
        }
    }

    public void release() {
        task.start();
    }

    /**
     * A task that is not running, or a null task, is left untouched.
     */
    public void pause() {
        if (task != null && task.isRunning()) {
            task.stop();
        }
    }

    public void resume() {
        if (task != null) {
            task.stop();
        }
    }

    public TimeLapseController(int ignored) {
    }

}
