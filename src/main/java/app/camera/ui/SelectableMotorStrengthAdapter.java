/*
 * A concrete strength list using item_motor_strength that shows each label and marks the selected
 * row.
 */
package app.camera.ui;

import androidx.core.util.Pair;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.protocol.constants.Strength;
import com.dorratec.zyplay.R;

public class SelectableMotorStrengthAdapter extends MotorStrengthAdapter {

    public SelectableMotorStrengthAdapter() {
        super(R.layout.item_motor_strength);
    }

    @Override
    public void convert(BaseViewHolder helper, Pair<String, Strength> item) {
        int position = helper.getLayoutPosition();
        helper.setText(R.id.tv_motor_strength, item.first);
        // Example: with the selected index at 2 and showSelection false, row 2 shows no mark.
        helper.setVisible(R.id.iv_selected, position == getSelectedPosition() && isShowSelection());
    }

}
