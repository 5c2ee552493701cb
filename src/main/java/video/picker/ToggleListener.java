/*
 * Single callback reporting a toggle's new enabled state.
 */
package video.picker;

public interface ToggleListener {
    void onToggle(boolean enable);
}
