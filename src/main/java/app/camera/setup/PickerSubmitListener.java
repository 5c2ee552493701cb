package app.camera.setup;

import android.view.View;

import com.bigkoo.pickerview.a_2;

/**
 * Forwards any click to the picker's I(). The clicked view is ignored.
 */
public final class PickerSubmitListener implements View.OnClickListener {
    public final a_2 picker;

    public PickerSubmitListener(a_2 picker) {
        this.picker = picker;
    }

    @Override
    public final void onClick(View view) {
        this.picker.I();
    }
}
