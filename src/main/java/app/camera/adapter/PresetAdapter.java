/*
 * Lists saved presets by name and ticks the row at selectedPosition. Taps on a row's edit, delete
 * and content views all go to one child click listener.
 */
package app.camera.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.data.db.entities.IPreset;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class PresetAdapter extends BaseQuickAdapter<IPreset, BaseViewHolder> {

    /**
     * Defaults to the first row, so row 0 is ticked before any selection is made.
     */
    public int selectedPosition = 0;

    public PresetAdapter(@Nullable List<IPreset> data) {
        super(R.layout.item_default_plan, data);
        // The rows' buttons report through the adapter's child click listener.
        addChildClickViewIds(R.id.tv_plan_edit, R.id.tv_plan_delete, R.id.content_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, IPreset item) {
        int position = helper.getLayoutPosition();
        helper.setText(R.id.tv_plan_name, item.getName());
        helper.setVisible(R.id.iv_selected, position == selectedPosition);

    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        // No refresh is requested here, so callers must notify the adapter before the tick moves.
        this.selectedPosition = selectedPosition;
    }

    
    /**
     * Hands the given view to setEmptyView, to be shown while the list has no presets.
     */
    public void f1(View emptyView) {
        setEmptyView(emptyView);
    }
}
