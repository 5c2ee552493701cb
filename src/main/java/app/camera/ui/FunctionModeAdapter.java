/*
 * Binds FunctionModeItem entries into cells that each take a quarter of the screen width, with the
 * item's icon drawn above its description. selectedPosition starts at 0 and marks which cell's
 * text view is in the selected state.
 */
package app.camera.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.common.util.Windows;
import com.dorratec.zyplay.R;

import java.util.List;

public class FunctionModeAdapter extends BaseQuickAdapter<FunctionModeItem, BaseViewHolder> {

    public FunctionModeAdapter(@Nullable List<FunctionModeItem> data) {
        super(R.layout.item_function_mode, data);
    }

    public int selectedPosition = 0;

    @Override
    public void convert(BaseViewHolder helper, FunctionModeItem item) {
        View root = helper.getView(R.id.cl_root);
        ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
        Drawable topDrawable = item.getIcon();
        TextView describe = helper.getView(R.id.function_tv_describe);
        // Four items fit across the screen width.
        layoutParams.width = Windows.getScreenSize(describe.getContext()).getWidth() / 4;
        root.setLayoutParams(layoutParams);

        describe.setText(item.getDescription());
        // Drawables passed to setCompoundDrawables are drawn with their own bounds, so the bounds
        // are set here to the drawable's minimum size.
        topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
        describe.setCompoundDrawables(null, topDrawable, null, null);
        // Both branches set the state, so a reused holder never keeps a stale selection.
        if (selectedPosition == helper.getAdapterPosition()) {
            describe.setSelected(true);
        } else {
            describe.setSelected(false);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Nothing is refreshed here, so the caller must notify the adapter before the new selection
     * shows.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
