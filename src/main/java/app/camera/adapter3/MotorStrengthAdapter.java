package app.camera.adapter3;

import androidx.core.util.Pair;

import com.dorratec.protocol.constants.Strength;
import com.dorratec.zyplay.R;

import app.camera.adapter.StrengthAdapter;
import y0.f_2;

public class MotorStrengthAdapter extends StrengthAdapter {

    public MotorStrengthAdapter() {
        super(R.layout.item_cam_motor_strength);
    }

    @Override
    public void C(f_2 helper, Pair<String, Strength> item) {
        helper.O(R.id.tv_motor_strength, item.first);
        // The argument is false only when the layout position equals the size of the list from
        // P().
        helper.S(com.dorratec.ui.R.id.divider, helper.getLayoutPosition() != P().size());
    }
}
