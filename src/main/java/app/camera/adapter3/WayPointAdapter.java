/*
 * Shows each waypoint as a row with a letter label and its time in seconds. The close button and a
 * second button report through child clicks.
 */
package app.camera.adapter3;

import androidx.annotation.Nullable;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class WayPointAdapter extends BaseQuickAdapter<WayPoints, BaseViewHolder> {

    public static final int MAX_POINT_COUNT = 5;

    public WayPointAdapter(@Nullable List<WayPoints> data) {
        super(R.layout.item_cam_dialog_fp_point, data);
        // The rows' buttons report through the adapter's child click listener.
        addChildClickViewIds(R.id.item_cam_fp_close, R.id.cam_item_second_btn);
    }

    @Override
    public void convert(BaseViewHolder helper, WayPoints item) {
        // Row 0 hides the seconds view, so only rows from the second one on show a time; a time of
        // 3 renders as "3 s".
        int itemPosition = helper.getLayoutPosition();
        // 点位名称按位置显示为 A、B、C……
        helper.setText(R.id.cam_point_name, "" + (char) (65 + itemPosition))
                .setText(R.id.cam_item_second_text, item.getTime() + " s")
                .setVisible(R.id.cam_view_second, itemPosition != 0);
    }

}
