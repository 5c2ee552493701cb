/*
 * Lists camera manufacturers by their label in the strength-item layout and shows a tick on the
 * one at the selected position.
 */
package app.camera.adapter;

import android.util.Pair;

import androidx.annotation.Nullable;

import com.dorratec.protocol.constants.CameraManufacturer;
import com.dorratec.zyplay.R;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ManufacturerAdapter extends BaseQuickAdapter<Pair<String, CameraManufacturer>, BaseViewHolder> {

    /**
     * Starts at -1, which matches no layout position, so no row is ticked until a selection is
     * made.
     */
    public int selectedPosition = -1;

    public ManufacturerAdapter(@Nullable List<Pair<String, CameraManufacturer>> data) {
        super(R.layout.item_motor_strength, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Pair<String, CameraManufacturer> item) {
        int position = helper.getLayoutPosition();
        helper.setText(R.id.tv_motor_strength, item.first);
        helper.setVisible(R.id.iv_selected, position == selectedPosition);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // The whole list is redrawn so the old tick clears and the new one shows.
        notifyDataSetChanged();
    }
}
