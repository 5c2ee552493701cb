/*
 * Shows waypoints labelled by position with each point's time in seconds, for example 3 shown as
 * "3 s". The close and seconds buttons are registered for child clicks, so the item child click
 * listener receives them.
 */
package app.camera.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;

import java.util.List;

public class WayPointAdapter extends BaseQuickAdapter<WayPoints, BaseViewHolder> {
    public static final int POINT_LIMIT = 5;

    public WayPointAdapter(@Nullable List<WayPoints> data) {
        super(R.layout.item_cam_dialog_fp_point, data);
        addChildClickViewIds(R.id.item_cam_fp_close, R.id.cam_item_second_btn);
    }

    @Override
    public void convert(BaseViewHolder helper, WayPoints item) {
        int position = helper.getLayoutPosition();
        // Points are labelled A, B, C, ... by their position
        helper.setText(R.id.cam_point_name, "" + (char) (position + 65))
                .setText(R.id.cam_item_second_text, item.getTime() + " s")
                .setVisible(R.id.cam_view_second, position != 0);
    }
}
