package app.camera.adapter3;

import com.dorratec.zyplay.R;

import java.util.List;

import y0.c_2;
import y0.f_2;

/**
 * One row per warning string; each string goes to cam_tip unchanged.
 */
public class WarningAdapter extends c_2<String, f_2> {

    public WarningAdapter(List<String> data) {
        super(R.layout.item_cam_warn, data);
    }
    @Override
    public void C(f_2 helper, String item) {
        helper.O(R.id.cam_tip, item);
    }
}
