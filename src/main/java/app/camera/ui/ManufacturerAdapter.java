/*
 * Lists manufacturer choices as label/value pairs, showing the label and a check mark on the
 * selected row. selectedPosition starts at -1, so no row is marked until setSelectedPosition is
 * called.
 */
package app.camera.ui;

import android.util.Pair;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.protocol.constants.CameraManufacturer;
import com.dorratec.zyplay.R;

import java.util.List;

public class ManufacturerAdapter extends BaseQuickAdapter<Pair<String, CameraManufacturer>, BaseViewHolder> {

    public ManufacturerAdapter(@Nullable List<Pair<String, CameraManufacturer>> data) {
        super(R.layout.item_motor_strength, data);
    }

    public int selectedPosition = -1;

    @Override
    public void convert(BaseViewHolder helper, Pair<String, CameraManufacturer> item) {
        int position = helper.getLayoutPosition();
        helper.setText(R.id.tv_motor_strength, item.first);
        // The mark shows only where the holder's layout position equals the stored index.
        helper.setVisible(R.id.iv_selected, position == selectedPosition);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Every row is rebound, so both the old and the new check marks update.
        notifyDataSetChanged();
    }
}
