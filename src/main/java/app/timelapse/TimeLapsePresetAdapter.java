/*
 * Lists time-lapse preset entities and tracks one checked row by position, showing the checked
 * image only on the row whose layout position equals checkedPosition. h1 moves that position.
 */
package app.timelapse;

import android.view.View;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.data.db.entities.TimeLapsePresetEntity;

import y0.c_2;
import y0.f_2;

public class TimeLapsePresetAdapter extends c_2<TimeLapsePresetEntity, f_2>
        implements c_2.k_2 {

    public int checkedPosition;

    public TimeLapsePresetAdapter() {
        super(R.layout.item_time_lapse_preset, null);

        // Passes itself to A1 as the c_2.k_2 it implements.
        A1(this);
    }

    @Override
    public void C(f_2 helper, TimeLapsePresetEntity item) {
        helper.O(R.id.name, item.getName())
                .s(R.id.checked_image, helper.getLayoutPosition() == checkedPosition)
                .c(R.id.edit)
                .c(com.dorratec.editor.R.id.delete);
    }

    @Override
    public void h1(c_2 adapter, View view, int position) {
        // Both the old and the new row are notified so each rebinds through C against the new
        // checkedPosition; choosing the checked row again notifies it twice.
        int last = checkedPosition;
        checkedPosition = position;
        notifyItemChanged(last);
        notifyItemChanged(position);
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    /**
     * Changes the field without notifying any row, so the caller must refresh the list for the
     * check to move; the field starts at 0, the first row.
     */
    public TimeLapsePresetAdapter setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
        return this;
    }
}
