package base;

/**
 * What a configurable gimbal key does for each kind of press; a key leaves the presses it does not
 * use as they are.
 */
public interface SettingsAction {

    default void onPress() {
    }

    default void onRelease() {
    }

    default void onClick() {
    }

    default void onDoubleClick() {
    }

    default void onTripleClick() {
    }

    default void onLongPress() {
    }

    default void onLongPressEnd() {
    }
}
