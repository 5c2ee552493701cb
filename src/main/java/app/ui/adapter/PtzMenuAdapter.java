/*
 * Lists scene modes as selectable rows, highlighting the selected one and showing localized text
 * for three known mode names. Selection starts unset and is taken from the first checked item met
 * while binding, or set directly with setCheckedIndex.
 */
package app.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.menus.ptz.SceneModeAdapter;

import java.util.List;

public class PtzMenuAdapter extends BaseQuickAdapter<SceneModeAdapter.SceneMode2, BaseViewHolder> {

    /**
     * -1 means no selection yet; while it holds, convert may adopt a checked row.
     */
    public int selectedPosition = -1;

    public PtzMenuAdapter(@Nullable List<SceneModeAdapter.SceneMode2> data) {
        super(R.layout.item_pair, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SceneModeAdapter.SceneMode2 item) {
        // Until a selection is set, the first checked item becomes the selected one
        if (selectedPosition == -1 && item.getChecked() == 1) {
            selectedPosition = helper.getLayoutPosition();
        }

        TextView tvItem = helper.getView(R.id.tv_item);
        ConstraintLayout cl_pair = helper.getView(R.id.ctl_pair);

        // The selected state and the background follow the same comparison: "#121212" for the
        // selected row and "#000000" for the rest.
        tvItem.setSelected(selectedPosition == helper.getLayoutPosition());
        cl_pair.setBackgroundColor(Color.parseColor(selectedPosition == helper.getLayoutPosition() ? "#121212" : "#000000"));

        String name = item.getName();
        // Names other than the three keys are shown exactly as stored.
        switch (name) {
            case "ptz_walking":
                helper.setText(R.id.tv_item, R.string.ptz_walking);
                break;
            case "ptz_follow_device":
                helper.setText(R.id.tv_item, R.string.ptz_follow_device);
                break;
            case "ptz_motion":
                helper.setText(R.id.tv_item, R.string.ptz_motion);
                break;
            default:
                helper.setText(R.id.tv_item, item.getName());
                break;
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Returns this for chaining. Passing -1 lets the next bound checked row take the selection
     * again.
     */
    public PtzMenuAdapter setCheckedIndex(int pos) {
        selectedPosition = pos;
        notifyDataSetChanged();
        return this;
    }
}
