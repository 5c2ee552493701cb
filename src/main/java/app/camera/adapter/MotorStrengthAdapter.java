package app.camera.adapter;

import androidx.core.util.Pair;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.protocol.constants.Strength;
import com.dorratec.zyplay.R;

/**
 * Binds one motor strength row: the label comes from the pair's first value, and the divider
 * depends on the row's position.
 */
public class MotorStrengthAdapter extends StrengthAdapter {
    public MotorStrengthAdapter() {
        super(R.layout.item_cam_motor_strength);
    }

    @Override
    public void convert(final BaseViewHolder helper, Pair<String, Strength> item) {
        helper.setText(R.id.tv_motor_strength, item.first);
        // The divider is hidden only on the last data row; every other
        // row shows it.
        boolean isDividerVisible = helper.getLayoutPosition() - getHeaderLayoutCount() != getData().size() - 1;
        helper.setVisible(com.dorratec.ui.R.id.divider, isDividerVisible);
    }

}
