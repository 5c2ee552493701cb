/*
 * Base for timelapse phases, built as LiveData<Object> whose values are either Integer codes or
 * TimelapseStep objects. Subclasses implement isRunning, start and stop, and publish through
 * setStartState, setStopState or setValue. While it has active observers it also watches
 * CameraStateObservable, and every notification from it calls stop(). When the last observer goes
 * away, it stops first if stopOnInactive is set and then unregisters.
 */
package camera.timelapse;

import androidx.annotation.MainThread;
import androidx.lifecycle.LiveData;

import com.dorratec.zyplay.app.camera.CameraStateObservable;

import java.util.Observable;
import java.util.Observer;

public abstract class TimelapseState extends LiveData<Object> implements Observer {

    public static final int STATE_IDLE = 0;

    public static final int STATE_STARTING = 1;

    public static final int STATE_STARTED = 2;

    public static final int STATE_STEP_STARTED = 3;

    public static final int STATE_STEP_STOPPED = 4;

    public static final int STATE_STEP_PAUSED = 5;

    public static final int STATE_STEP_RESUMED = 6;
    /**
     * ACTION codes 1 to 6 share their values with STATE codes 1 to 6, so an observer sees only the
     * integer and must know which set is meant.
     */
    public static final int ACTION_START = 1;
    public static final int ACTION_STOP = 2;
    public static final int ACTION_STEP = 3;
    public static final int ACTION_PAUSE = 4;
    public static final int ACTION_RESUME = 5;
    public static final int ACTION_SKIP = 6;
    public static final int ACTION_REVERSE = 7;
    public static final int ACTION_RESET = 8;
    public static final int ACTION_SYNC = 9;
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_ALT = 1;
    public static final int STATE_ERROR = 10;

    public boolean stopOnInactive = true;

    public boolean stopNeedSendCommand = true;

    public abstract boolean isRunning();

    public abstract void start();

    public abstract void stop();

    public boolean shouldSendStopCommand() {
        return stopNeedSendCommand;
    }

    public boolean isStopAllowed() {
        // The base class always answers false; subclasses may override it.
        return false;
    }

    public void setStartState(int stateStart) {
        setValue(stateStart);
    }

    @MainThread
    public void setStopState(int stateStop) {
        setValue(stateStop);
    }

    public void setStopNeedSendCommand(boolean stopNeedSendCommand) {
        this.stopNeedSendCommand = stopNeedSendCommand;
    }

    @MainThread
    public void postPausedState() {
        // Publishes ACTION_SYNC, an action code, as the value.
        setValue(ACTION_SYNC);
    }

    @Override
    public void onActive() {
        CameraStateObservable.getInstance().addObserver(this);
    }

    @Override
    public void onInactive() {
        if (stopOnInactive) {
            stop();
        }
        CameraStateObservable.getInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable o, Object arg) {
        stop();
    }


}
