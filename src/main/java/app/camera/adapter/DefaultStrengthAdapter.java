/*
 * Renders each strength option's label in the strength-item layout and shows a tick on the row
 * that StrengthAdapter holds as selected.
 */
package app.camera.adapter;

import androidx.core.util.Pair;

import com.dorratec.protocol.constants.Strength;
import com.dorratec.zyplay.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class DefaultStrengthAdapter extends StrengthAdapter {

    public DefaultStrengthAdapter() {
        super(R.layout.item_motor_strength);
    }

    @Override
    public void convert(BaseViewHolder helper, Pair<String, Strength> item) {
        int position = helper.getLayoutPosition();
        helper.setText(R.id.tv_motor_strength, item.first);
        // The tick stays hidden on every row while showing is false, even on the selected
        // position.
        helper.setVisible(R.id.iv_selected, position == getSelectedPosition() && isShowing());
    }
}
