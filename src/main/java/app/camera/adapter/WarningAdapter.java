/*
 * Shows each string in the data as the text of one warning row, inflated from the warning item
 * layout, with no further per-row binding.
 */
package app.camera.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.zyplay.R;

import java.util.List;

public class WarningAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public WarningAdapter(List<String> data) {
        super(R.layout.item_cam_warn, data);
    }

    @Override
    public void convert(final BaseViewHolder helper, String item) {
        helper.setText(R.id.cam_tip, item);
    }


}
