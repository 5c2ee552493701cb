/*
 * Lists scene modes and marks one selected position with selected text and a lighter background.
 * Until a position is set, the first bound item whose checked flag equals 1 becomes the selection.
 */
package app.camera.adapter2;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.menus.ptz.SceneModeAdapter.SceneMode2;

import java.util.List;

public class PtzModeAdapter extends BaseQuickAdapter<SceneMode2, BaseViewHolder> {

    /**
     * -1 means nothing is selected yet, which lets convert adopt a checked item.
     */
    public int selectedPosition = -1;

    public PtzModeAdapter(@Nullable List<SceneMode2> data) {
        super(R.layout.item_pair, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SceneMode2 item) {

        // Runs only while nothing is selected, so a later checked item never replaces the first
        // one adopted.
        if (selectedPosition == -1 && item.getChecked() == 1) {
            selectedPosition = helper.getLayoutPosition();
        }

        helper.getView(R.id.tv_item).setSelected(selectedPosition == helper.getLayoutPosition());

        helper.getView(R.id.ctl_pair).setBackgroundColor(Color.parseColor((selectedPosition == helper.getLayoutPosition() ? "#121212" : "#000000")));

        // text
        switch (item.getName()) {
            case "ptz_motion":
                helper.setText(R.id.tv_item, R.string.ptz_motion);
                break;
            case "ptz_follow_device":
                helper.setText(R.id.tv_item, R.string.ptz_follow_device);
                break;
            case "ptz_walking":
                helper.setText(R.id.tv_item, R.string.ptz_walking);
                break;
            // Names without a matching resource are shown as they are.
            default:
                helper.setText(R.id.tv_item, item.getName());
                break;
        }
    }

    /**
     * Returns this for chaining; every row is refreshed because the old and new selected rows both
     * change.
     */
    public PtzModeAdapter setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
        return this;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

}
