/*
 * Lists plain string options and marks the row at selectedPosition as selected. The selection
 * changes by position or by finding a string, and each change redraws all rows.
 */
package app.camera.adapter2;

import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.zyplay.R;

import java.util.List;

public class StringOptionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public int selectedPosition = 0;

    public StringOptionAdapter(int layoutId, @Nullable List<String> data) {
        super(layoutId, data);
    }

    public StringOptionAdapter(@Nullable List<String> data) {
        super(R.layout.item_time_laspe_preset, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {

        TextView textView = helper.getView(R.id.tv_item);

        textView.setText(item);

        if (helper.getLayoutPosition() == selectedPosition) {
            textView.setSelected(true);
        } else {
            textView.setSelected(false);
        }

        // Text size is set on both branches, 10sp for "1/30s" and 12sp otherwise, so a recycled
        // row never keeps the smaller size.
        if (item.equals("1/30s")) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

        }
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * indexOf picks the first equal string, so with duplicates the earliest one is selected; a
     * value not in the list leaves the selection unchanged.
     */
    public void selectByValue(String value) {
        List<String> values = getData();
        if (values.contains(value)) {
            selectedPosition = values.indexOf(value);
            notifyDataSetChanged();
        }
    }
}
