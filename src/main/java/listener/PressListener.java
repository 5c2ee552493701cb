package listener;

/**
 * Told how a key on the device is pressed: a press, a long press, a continuous press, a hold or a
 * swipe. Each method does nothing unless overridden.
 */
public abstract class PressListener {

    /** The argument is not used. */
    public PressListener(int unused) {
    }

    public void onPress() {
    }

    public void onLongPress() {
    }

    public void onContinuousPress() {
    }

    public void onHold() {
    }

    public void onSwipe() {
    }

    /** The key is let go after a press. */
    public void onRelease() {
    }
}
