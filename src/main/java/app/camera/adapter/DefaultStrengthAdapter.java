package app.camera.adapter;

import androidx.core.util.Pair;

import com.dorratec.protocol.constants.Strength;
import com.dorratec.zyplay.R;

import y0.f_2;

public class DefaultStrengthAdapter extends StrengthAdapter {

    public DefaultStrengthAdapter() {
        super(R.layout.item_motor_strength);
    }

    @Override
    public void C(f_2 helper, Pair<String, Strength> item) {
        int position = helper.getLayoutPosition();
        helper.O(R.id.tv_motor_strength, item.first);
        // The mark needs both the selected row and showing == true, so setShowing(false) hides it
        // while the selection is kept.
        helper.S(R.id.iv_selected, position == getSelectedPosition() && isShowing());
    }
}
