/*
 * Shows stored time-lapse presets as rows, turns the fixed default preset keys into localized text
 * and marks one selected position. Names outside the ten known keys are shown as stored. The
 * selection starts at 0 and changes through setSelectedPosition, which rebinds all rows.
 */
package app.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.data.db.entities.TimeLapsePresetEntity;

import java.util.List;

public class TimeLapsePresetAdapter extends BaseQuickAdapter<TimeLapsePresetEntity, BaseViewHolder> {

    public int selectedPosition = 0;

    public TimeLapsePresetAdapter(@Nullable List<TimeLapsePresetEntity> data) {
        super(R.layout.item_time_laspe_preset, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TimeLapsePresetEntity item) {
        TextView tvItem = helper.getView(R.id.tv_item);
        String name = item.getName();
        // Four keys share the pre_set_plan_seven template and differ only in its two arguments.
        // For example, "ptz_default_h_eight" fills it with "10" and "4.0→1.0", while
        // "ptz_default_j_ten" uses "10" and "1.0→4.0".
        switch (name) {
            case "ptz_default_g_seven":
                name = ResourceUtil.formatString(tvItem, R.string.pre_set_plan_seven, "5", "4.0→1.0");
                break;
            case "ptz_default_i_nine":
                name = ResourceUtil.formatString(tvItem, R.string.pre_set_plan_seven, "5", "1.0→4.0");
                break;
            case "ptz_default_h_eight":
                name = ResourceUtil.formatString(tvItem, R.string.pre_set_plan_seven, "10", "4.0→1.0");
                break;
            case "ptz_default_j_ten":
                name = ResourceUtil.formatString(tvItem, R.string.pre_set_plan_seven, "10", "1.0→4.0");
                break;
            // The remaining six keys each map to their own plain string resource, with no
            // arguments.
            case "ptz_default_a_one":
                name = ResourceUtil.getString(tvItem, R.string.pre_set_plan_one);
                break;
            case "ptz_default_b_two":
                name = ResourceUtil.getString(tvItem, R.string.pre_set_plan_two);
                break;
            case "ptz_default_c_three":
                name = ResourceUtil.getString(tvItem, R.string.pre_set_plan_three);
                break;
            case "ptz_default_d_four":
                name = ResourceUtil.getString(tvItem, R.string.pre_set_plan_four);
                break;
            case "ptz_default_e_five":
                name = ResourceUtil.getString(tvItem, R.string.pre_set_plan_five);
                break;
            case "ptz_default_f_six":
                name = ResourceUtil.getString(tvItem, R.string.pre_set_plan_six);
                break;
            // Unmatched names fall through, so the stored name is displayed unchanged.
            default:
                break;
        }
        tvItem.setText(name);
        // The selected state is written in both branches because row views are recycled.
        if (helper.getLayoutPosition() == selectedPosition) {
            tvItem.setSelected(true);
        } else {
            tvItem.setSelected(false);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int pos) {
        selectedPosition = pos;
        // A full rebind clears the old row's selected state as well as marking the new one.
        notifyDataSetChanged();
    }

}
