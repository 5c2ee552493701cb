package ui.picker.listener;

/**
 * Told when a picker has closed; o is the picker.
 */
public interface OnDismissListener {
    void onDismiss(Object o);
}
