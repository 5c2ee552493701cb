/*
 * Callback interface with a single argument-free onEvent notification.
 */
package app.timelapse;

public interface TimelapseListener {
    void onEvent();
}
