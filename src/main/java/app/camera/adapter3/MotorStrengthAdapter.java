package app.camera.adapter3;

import androidx.core.util.Pair;

import com.dorratec.protocol.constants.Strength;
import com.dorratec.zyplay.R;

import app.camera.adapter.StrengthAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MotorStrengthAdapter extends StrengthAdapter {

    public MotorStrengthAdapter() {
        super(R.layout.item_cam_motor_strength);
    }

    @Override
    public void convert(BaseViewHolder helper, Pair<String, Strength> item) {
        helper.setText(R.id.tv_motor_strength, item.first);
        // The divider is hidden only on the last data row; every other row shows it.
        helper.setVisible(com.dorratec.ui.R.id.divider, helper.getLayoutPosition() - getHeaderLayoutCount() != getData().size() - 1);
    }
}
