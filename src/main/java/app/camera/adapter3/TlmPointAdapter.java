/*
 * Shows each waypoint as a row with a letter label and its pan, tilt and roll angles in whole
 * degrees, so a fractional angle such as 12.7 shows as 12°. The close button reports through child
 * clicks.
 */
package app.camera.adapter3;

import androidx.annotation.Nullable;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class TlmPointAdapter extends BaseQuickAdapter<WayPoints, BaseViewHolder> {

    public static final int MAX_POINT_COUNT = 5;


    public TlmPointAdapter(@Nullable List<WayPoints> data) {
        super(R.layout.item_cam_dialog_tlm_point, data);
        // The rows' buttons report through the adapter's child click listener.
        addChildClickViewIds(R.id.item_cam_tlm_close);
    }

    @Override
    public void convert(BaseViewHolder helper, WayPoints item) {
        // The label and the top line follow the layout position and are recomputed on each bind:
        // position 2 gives "C" and shows the line, while position 0 hides it.
        int itemPosition = helper.getLayoutPosition();
        // 点位名称按位置显示为 A、B、C……
        helper.setText(R.id.cam_point_name, "" + (char) (65 + itemPosition))
                .setText(R.id.cam_ptz_pan, (int) item.getYawAngel() + "°")
                .setText(R.id.cam_ptz_tilt, (int) item.getPitchAngle() + "°")
                .setText(R.id.cam_ptz_roll, (int) item.getRollAngle() + "°")
                .setVisible(R.id.cam_line_top, itemPosition != 0);
    }

}
