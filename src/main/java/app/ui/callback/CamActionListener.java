/*
 * Listener with three callbacks: one when shown, one when dismissed, and one receiving an integer
 * action.
 */
package app.ui.callback;

public interface CamActionListener {
    void onDismiss3();
    void onSelected(int action);
    void onShow();
}
