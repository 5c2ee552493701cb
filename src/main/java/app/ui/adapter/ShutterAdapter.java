/*
 * Shows shutter speed labels as rows with one selected position, which starts at 0 and can be set
 * by index or by label text.
 */
package app.ui.adapter;

import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.zyplay.R;

import java.util.List;

public class ShutterAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public int selectedPosition = 0;

    public ShutterAdapter(@Nullable List<String> data) {
        super(R.layout.item_time_laspe_preset, data);
    }

    public ShutterAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        TextView tvItem = helper.getView(R.id.tv_item);
        tvItem.setText(item);
        // The selected state is written in both branches because row views are reused.
        if (helper.getLayoutPosition() == selectedPosition) {
            tvItem.setSelected(true);
        } else {
            tvItem.setSelected(false);
        }
        // Both branches set a size, so a recycled view never keeps the smaller 10sp given to
        // "1/30s"; other labels use 12sp.
        if(item.equals("1/30s")){
            tvItem.setTextSize(TypedValue.COMPLEX_UNIT_SP,10f);
        }else{
            tvItem.setTextSize(TypedValue.COMPLEX_UNIT_SP,12f);
        }
    }

    public void setSelectedPosition(int pos) {
        selectedPosition = pos;
        notifyDataSetChanged();
    }

    /**
     * Text that is not in the list leaves the selection as it is; with duplicate labels, indexOf
     * picks the first.
     */
    public void selectByContent(String content) {
        List<String> items = getData();
        if (!items.contains(content)) {
            return;
        }

        selectedPosition = items.indexOf(content);
        notifyDataSetChanged();
    }
}
