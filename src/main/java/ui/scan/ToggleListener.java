/*
 * Declares a single callback that receives the new checked state.
 */
package ui.scan;

public interface ToggleListener {

    void onToggled(boolean isChecked);
}
