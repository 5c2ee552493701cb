package base;

/**
 * What a button of the gimbal's panel does on each phase of a press; a button leaves the phases it
 * does not use as they are.
 */
public interface ButtonCallback {

    default void onPressed() {
    }

    default void onRelease() {
    }

    default void onLongPress() {
    }

    default void onHold() {
    }

    default void onHoldEnd() {
    }
}
