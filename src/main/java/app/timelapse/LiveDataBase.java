package app.timelapse;

import androidx.lifecycle.LiveData;

/**
 * The base of the timelapse tasks that TimelapseController runs (countdown, way-point move,
 * gradual, interval and crane-moving timelapses). A task publishes its progress as this LiveData's
 * value: an Integer status, a KeyFrameParams or a TimeLapseState, so observers check the type.
 */
public abstract class LiveDataBase extends LiveData<Object> {

    /** When set, losing the last active observer (the screen stopped) stops the task. */
    public boolean stopWhenInactive = true;

    /** Whether stop() also sends the stop command to the device. */
    public boolean stopNeedSendCommand = true;

    public abstract boolean isRunning();

    public abstract void start();

    public abstract void stop();

    public void stop(boolean stopNeedSendCommand) {
        this.stopNeedSendCommand = stopNeedSendCommand;
        stop();
    }

    public boolean isPaused() {
        return false;
    }

    /** Whether the shots are kept on the camera rather than in the phone's album. */
    public boolean isSaveToCamera() {
        return false;
    }

    /** Called before each shot; subclasses put the camera's settings back. */
    public void resetCameraSettings() {
    }

    /** Uses setValue, so it must be called on the main thread. */
    public void setStatus(int status) {
        setValue(status);
    }

    public void postStatus(int status) {
        postValue(status);
    }

    @Override
    public void onInactive() {
        super.onInactive();
        if (stopWhenInactive && isRunning()) {
            stop();
        }
    }
}
