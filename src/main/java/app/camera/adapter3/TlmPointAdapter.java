package app.camera.adapter3;

import androidx.annotation.Nullable;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;

import java.util.List;

import y0.c_2;
import y0.f_2;

public class TlmPointAdapter extends c_2<WayPoints, f_2> {

    public static final int MAX_POINT_COUNT = 5;


    public TlmPointAdapter(@Nullable List<WayPoints> data) {
        super(R.layout.item_cam_dialog_tlm_point, data);
    }

    @Override
    public void C(f_2 helper, WayPoints item) {
        // The casts drop fractions toward zero, so 12.7 shows as 12° and -3.9 as -3°.
        int itemPosition = helper.getLayoutPosition();
        // 点位名称按位置显示为 A、B、C……
        helper.O(R.id.cam_point_name, "" + (char) (65 + itemPosition))
                .O(R.id.cam_ptz_pan, (int) item.getYawAngel() + "°")
                .O(R.id.cam_ptz_tilt, (int) item.getPitchAngle() + "°")
                .O(R.id.cam_ptz_roll, (int) item.getRollAngle() + "°")
                .S(R.id.cam_line_top, itemPosition != 0)
                .c(R.id.item_cam_tlm_close);
    }

}
