package app.camera.adapter3;

import androidx.annotation.Nullable;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;

import java.util.List;

import y0.c_2;
import y0.f_2;

public class WayPointAdapter extends c_2<WayPoints, f_2> {

    public static final int MAX_POINT_COUNT = 5;

    public WayPointAdapter(@Nullable List<WayPoints> data) {
        super(R.layout.item_cam_dialog_fp_point, data);
    }

    @Override
    public void C(f_2 helper, WayPoints item) {
        // Positions 0 to 4 give A to E. Later positions continue past E in character order.
        int itemPosition = helper.getLayoutPosition();
        // 点位名称按位置显示为 A、B、C……
        helper.O(R.id.cam_point_name, "" + (char) (65 + itemPosition))
                .O(R.id.cam_item_second_text, item.getTime() + " s")
                .c(R.id.item_cam_fp_close)
                .S(R.id.cam_view_second, itemPosition != 0)
                .c(R.id.cam_item_second_btn);
    }

}
