/*
 * Shows the string of each integer-string pair as a row and highlights one selected position with
 * the selected state and background "#121212", while other rows get "#000000". Selection is set by
 * position or by matching a pair's integer, and each change rebinds every row.
 */
package app.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.zyplay.R;

import java.util.List;

public class PairListAdapter extends BaseQuickAdapter<Pair<Integer, String>, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted until it is changed.
     */
    public int selectedPosition = 0;

    public PairListAdapter(@Nullable List<Pair<Integer, String>> data) {
        super(R.layout.item_pair, data);
    }

    public PairListAdapter(int layoutResId, @Nullable List<Pair<Integer, String>> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Pair<Integer, String> item) {
        TextView tvItem = helper.getView(R.id.tv_item);
        ConstraintLayout cl_pair = helper.getView(R.id.ctl_pair);
        tvItem.setText(item.second);
        if (helper.getLayoutPosition() == selectedPosition) {
            tvItem.setSelected(true);
            cl_pair.setBackgroundColor(Color.parseColor("#121212"));
        } else {
            tvItem.setSelected(false);
            cl_pair.setBackgroundColor(Color.parseColor("#000000"));
        }

        // The pixel text size from the view's first bind is cached in its tag. A recycled view
        // that was shrunk to 10sp for "1/30" therefore gets its layout size back when it shows
        // another label.
        Object defaultSize = tvItem.getTag(R.id.tv_item);
        if (defaultSize == null) {
            defaultSize = tvItem.getTextSize();
            tvItem.setTag(R.id.tv_item, defaultSize);
        }
        if(TextUtils.equals(item.second,"1/30")){
            tvItem.setTextSize(TypedValue.COMPLEX_UNIT_SP,10f);
        } else {
            tvItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float) defaultSize);
        }
    }

    public void setSelectedPosition(int pos) {
        selectedPosition = pos;
        notifyDataSetChanged();
    }

    public void selectByValue(int value) {
        List<Pair<Integer, String>> items = getData();
        for(int i = 0; i < items.size(); i++) {
            // The Integer is unboxed and compared by value. The first match wins, and no match
            // leaves both the selection and the rows unchanged.
            if(items.get(i).first == value) {
                selectedPosition = i;
                notifyDataSetChanged();
                return;
            }
        }
    }
}
