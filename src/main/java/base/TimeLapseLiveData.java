package base;

import camera.timelapse.TimelapseState;

/**
 * The base of the timelapses that move the gimbal through planned points and shoot at each (the
 * grid timelapse). It is a {@link TimelapseState}, so the timelapse view model runs it like the
 * others; a run publishes its progress as this LiveData's value.
 */
public abstract class TimeLapseLiveData extends TimelapseState {

    /** When set, losing the last active observer (the screen stopped) stops the run. */
    public boolean stopWhenInactive = true;

    /** Whether the gimbal is moving through the points now. */
    public boolean isMoving() {
        return false;
    }

    /** A run lasts as long as its move. */
    @Override
    public boolean isRunning() {
        return isMoving();
    }

    /**
     * One shot at a point reached. Subclasses send the shot to the device; the base adds nothing.
     */
    public void shoot() {
    }

    @Override
    public void onInactive() {
        stopOnInactive = stopWhenInactive;
        super.onInactive();
    }
}
