/*
 * Lists time-lapse presets by name and marks the row at selectedPosition as selected. Names
 * matching one of ten fixed keys are replaced with text from string resources before display,
 * while any other name is shown as stored.
 */
package app.camera.adapter2;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.data.db.entities.TimeLapsePresetEntity;

import java.util.List;

public class TimeLapsePresetAdapter extends BaseQuickAdapter<TimeLapsePresetEntity, BaseViewHolder> {

    /**
     * Starts at 0, so the first preset is highlighted until another position is set.
     */
    public int selectedPosition = 0;

    public TimeLapsePresetAdapter(@Nullable List<TimeLapsePresetEntity> data) {
        super(R.layout.item_time_laspe_preset, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TimeLapsePresetEntity item) {

        TextView textView = helper.getView(R.id.tv_item);
        String itemText = item.getName();
        // Six keys map one-to-one to plain strings; the other four share the pre_set_plan_seven
        // format and differ only in the two arguments passed.
        switch (itemText) {
            case "ptz_default_a_one":
                itemText = ResourceUtils.getString(textView, R.string.pre_set_plan_one);
                break;
            case "ptz_default_b_two":
                itemText = ResourceUtils.getString(textView, R.string.pre_set_plan_two);
                break;
            case "ptz_default_c_three":
                itemText = ResourceUtils.getString(textView, R.string.pre_set_plan_three);
                break;
            case "ptz_default_d_four":
                itemText = ResourceUtils.getString(textView, R.string.pre_set_plan_four);
                break;
            case "ptz_default_e_five":
                itemText = ResourceUtils.getString(textView, R.string.pre_set_plan_five);
                break;
            case "ptz_default_f_six":
                itemText = ResourceUtils.getString(textView, R.string.pre_set_plan_six);
                break;
            case "ptz_default_i_nine":
                // Case order does not follow the key letters, which a switch ignores. Each of
                // these keys passes "5" or "10" and a range with an arrow in one direction; for
                // example, ptz_default_h_eight passes "10" and "4.0→1.0".
                itemText = ResourceUtils.formatString(textView, R.string.pre_set_plan_seven, "5", "1.0\u21924.0");
                break;
            case "ptz_default_g_seven":
                itemText = ResourceUtils.formatString(textView, R.string.pre_set_plan_seven, "5", "4.0\u21921.0");
                break;
            case "ptz_default_h_eight":
                itemText = ResourceUtils.formatString(textView, R.string.pre_set_plan_seven, "10", "4.0\u21921.0");
                break;
            case "ptz_default_j_ten":
                itemText = ResourceUtils.formatString(textView, R.string.pre_set_plan_seven, "10", "1.0\u21924.0");
                break;
            // Unmatched names keep the stored text unchanged.
            default:
                break;
        }

        textView.setText(itemText);

        // Selected state is set on both branches because recycled rows may carry the previous
        // highlight.
        if (helper.getLayoutPosition() == selectedPosition) {
            textView.setSelected(true);

        } else {
            textView.setSelected(false);
        }
    }

    /**
     * Refreshes all rows since the old and new selected rows both change.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
