package app.camera.setup;

import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;

/**
 * Forwards any click to the picker's dismiss(). The clicked view is ignored.
 */
public final class PickerDismissListener implements View.OnClickListener {
    public final OptionsPickerView picker;

    public PickerDismissListener(OptionsPickerView picker) {
        this.picker = picker;
    }

    @Override
    public final void onClick(View view) {
        this.picker.dismiss();
    }
}
