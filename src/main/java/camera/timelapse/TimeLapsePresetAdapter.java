/*
 * List adapter for saved time-lapse presets that shows each preset's name and marks one row as
 * checked. An item click moves the mark and redraws only the old and new rows. Taps on the edit
 * and delete views go to child-click callbacks instead.
 */
package camera.timelapse;

import android.view.View;
import android.widget.Checkable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.data.db.entities.TimeLapsePresetEntity;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class TimeLapsePresetAdapter extends BaseQuickAdapter<TimeLapsePresetEntity, BaseViewHolder> implements OnItemClickListener {
    /**
     * Starts at 0, so the first row shows as checked before any click or setCheckedPosition call.
     */
    public int checkedPosition;

    public TimeLapsePresetAdapter() {
        super(R.layout.item_time_lapse_preset);
        addChildClickViewIds(R.id.edit, com.dorratec.editor.R.id.delete);
        setOnItemClickListener(this);
    }

    @Override
    public void convert(BaseViewHolder helper, TimeLapsePresetEntity item) {
        helper.setText(R.id.name, item.getName());
        Checkable checkedImage = helper.getView(R.id.checked_image);
        // Compared with the row's layout position, so the mark follows row order, not a preset's
        // identity.
        checkedImage.setChecked(helper.getLayoutPosition() == checkedPosition);
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    /**
     * Returns this for chaining but does not notify, so rows already on screen keep the old mark
     * until they are rebound.
     */
    public TimeLapsePresetAdapter setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
        return this;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        int oldPosition = checkedPosition;
        this.checkedPosition = position;
        // Both rows are redrawn so the old check clears and the new one appears; clicking the
        // checked row just redraws that row twice.
        notifyItemChanged(oldPosition);
        notifyItemChanged(position);
    }
}
