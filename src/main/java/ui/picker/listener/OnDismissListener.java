package ui.picker.listener;

/**
 * Told when a picker has been dismissed; o is the picker (a BasePickerView).
 */
public interface OnDismissListener {
    void onDismiss(Object o);
}
