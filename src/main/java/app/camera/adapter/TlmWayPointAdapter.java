/*
 * Shows up to a cap of five timelapse waypoints, each row giving a letter label and the pan, tilt
 * and roll angles in whole degrees. It also registers the close button so the item child click
 * listener receives its taps.
 */
package app.camera.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;

import java.util.List;

public class TlmWayPointAdapter extends BaseQuickAdapter<WayPoints, BaseViewHolder> {
    public static final int POINT_LIMIT = 5;

    public TlmWayPointAdapter(@Nullable List<WayPoints> data) {
        super(R.layout.item_cam_dialog_tlm_point, data);
        addChildClickViewIds(R.id.item_cam_tlm_close);
    }

    @Override
    public void convert(BaseViewHolder helper, WayPoints item) {
        int position = helper.getLayoutPosition();
        // Points are labelled A, B, C, ... by their position
        helper.setText(R.id.cam_point_name, "" + (char) (position + 65))
                .setText(R.id.cam_ptz_pan, (int)item.getYawAngel() + "°")
                .setText(R.id.cam_ptz_tilt, (int)item.getPitchAngle() + "°")
                .setText(R.id.cam_ptz_roll, (int)item.getRollAngle() + "°")
                .setVisible(R.id.cam_line_top,position != 0);
    }

}
