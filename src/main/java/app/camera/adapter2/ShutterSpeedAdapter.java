/*
 * Lists shutter speed pairs of a numeric value and a label, highlighting the row at
 * selectedPosition with selected text and a lighter background. The selection is set either by
 * position or by numeric value.
 */
package app.camera.adapter2;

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

public class ShutterSpeedAdapter extends BaseQuickAdapter<Pair<Integer, String>, BaseViewHolder> {

    public int selectedPosition = 0;

    public ShutterSpeedAdapter(int layoutId, @Nullable List<Pair<Integer, String>> data) {
        super(layoutId, data);
    }

    public ShutterSpeedAdapter(@Nullable List<Pair<Integer, String>> data) {
        super(R.layout.item_pair, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Pair<Integer, String> item) {

        TextView tvItemText = helper.getView(R.id.tv_item);
        ConstraintLayout layout = helper.getView(R.id.ctl_pair);


        tvItemText.setText(item.second);

        if (helper.getLayoutPosition() == selectedPosition) {
            tvItemText.setSelected(true);
            layout.setBackgroundColor(Color.parseColor("#121212"));
        } else {
            tvItemText.setSelected(false);
            layout.setBackgroundColor(Color.parseColor("#000000"));
        }

        // The original size in pixels is cached in the view's own tag on first bind, since a
        // recycled view shrunk to 10sp for "1/30" would otherwise report the shrunken size.
        Object defaultSize = tvItemText.getTag(R.id.tv_item);
        if (defaultSize == null) {
            defaultSize = tvItemText.getTextSize();
            tvItemText.setTag(R.id.tv_item, defaultSize);
        }
        if (TextUtils.equals(item.second,"1/30")) {
            tvItemText.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
        } else {
            // getTextSize gives pixels, hence COMPLEX_UNIT_PX: a view first bound at 42px returns
            // to 42px for every label except "1/30".
            tvItemText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float) defaultSize);
        }
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void selectByValue(int value) {
        List<Pair<Integer, String>> datas = this.getData();
        for (int i = 0; i < datas.size(); i++) {
            Pair<Integer, String> pair = datas.get(i);
            // The first pair whose value matches wins; with no match the selection stays and
            // nothing is redrawn.
            if (pair.first == value) {
                selectedPosition = i;
                notifyDataSetChanged();
                return;
            }
        }
    }
}
