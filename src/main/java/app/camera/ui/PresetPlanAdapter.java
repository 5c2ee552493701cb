/*
 * Lists saved presets by name and marks the selected row, which starts at 0, the first row. The
 * edit, delete and content views are registered as child click targets, so a click listener can
 * tell them apart.
 */
package app.camera.ui;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.data.db.entities.IPreset;

import java.util.List;

public class PresetPlanAdapter extends BaseQuickAdapter<IPreset, BaseViewHolder> {

    public int selectedPosition = 0;

    public PresetPlanAdapter(@Nullable List<IPreset> data) {
        super(R.layout.item_default_plan, data);
        addChildClickViewIds(R.id.tv_plan_edit, R.id.tv_plan_delete, R.id.content_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, IPreset item) {
        int position = helper.getLayoutPosition();
        helper.setText(R.id.tv_plan_name, item.getName());
        helper.setVisible(R.id.iv_selected, selectedPosition == position);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * The adapter is not notified here, so the caller must refresh it before the new mark shows.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition ;
    }

}
