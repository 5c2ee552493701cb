/*
 * Lists warning strings one per row, putting each string unchanged into the row's tip text view.
 */
package app.camera.adapter3;

import com.dorratec.zyplay.R;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class WarningAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public WarningAdapter(List<String> data) {
        super(R.layout.item_cam_warn, data);
    }
    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.cam_tip, item);
    }
}
