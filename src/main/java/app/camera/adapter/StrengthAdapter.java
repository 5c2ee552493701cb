/*
 * Holds the selected position and a showing flag for strength lists, and refreshes the rows when
 * either changes. Its convert draws nothing, so a subclass such as DefaultStrengthAdapter renders
 * each row.
 */
package app.camera.adapter;

import androidx.core.util.Pair;

import com.dorratec.protocol.constants.Strength;

import java.util.ArrayList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class StrengthAdapter extends BaseQuickAdapter<Pair<String, Strength>, BaseViewHolder> {

    /**
     * -1 matches no row, so nothing is selected at first.
     */
    public int selectedPosition = -1;
    public boolean showing = true;

    public StrengthAdapter(int layoutResId) {
        super(layoutResId, new ArrayList<>());
    }

    @Override
    public void convert(BaseViewHolder helper, Pair<String, Strength> item) {
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public boolean isShowing() {
        return showing;
    }

    public void setShowing(boolean showing) {
        // Setting the same value again skips the refresh.
        if (this.showing != showing) {
            this.showing = showing;
            notifyDataSetChanged();
        }
    }
}
