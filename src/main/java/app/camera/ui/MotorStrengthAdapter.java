/*
 * Base adapter for strength choices stored as label/Strength pairs. It starts with an empty list,
 * and the subclass supplies the layout. It tracks a selected index (-1 means none) and a
 * showSelection flag, and both setters rebind every row.
 */
package app.camera.ui;

import androidx.core.util.Pair;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.protocol.constants.Strength;

import java.util.ArrayList;

public class MotorStrengthAdapter extends BaseQuickAdapter<Pair<String, Strength>, BaseViewHolder> {

    public MotorStrengthAdapter(int layoutResId) {
        super(layoutResId, new ArrayList<Pair<String, Strength>>());
    }

    public int selectedPosition = -1;

    public boolean showSelection = true;

    @Override
    public void convert(BaseViewHolder helper, Pair<String, Strength> item) {
        // Binding is done by subclasses.
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public boolean isShowSelection() {
        return showSelection;
    }

    public void setShowSelection(boolean showSelection) {
        // The adapter is refreshed only when the flag actually changes.
        if (this.showSelection != showSelection) {
            this.showSelection = showSelection;
            notifyDataSetChanged();
        }
    }
}
