/*
 * Lays out function modes as fixed-width cells that show an icon above a label. The cell at
 * selectedPosition is marked as selected so that its state-dependent styling applies.
 */
package app.camera.adapter;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dorratec.common.util.Windows;
import com.dorratec.zyplay.R;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class FunctionModeAdapter extends BaseQuickAdapter<FunctionModeItem, BaseViewHolder> {

    /**
     * Defaults to 0, so the first mode is selected until a caller changes it.
     */
    public int selectedPosition = 0;

    public FunctionModeAdapter(@Nullable List<FunctionModeItem> data) {
        super(R.layout.item_function_mode, data);
    }

    @Override
    public void convert(BaseViewHolder helper, FunctionModeItem item) {
        ViewGroup.LayoutParams layoutParams = helper.getView(R.id.cl_root).getLayoutParams();
        Drawable drawable = item.getIcon();
        TextView textView = helper.getView(R.id.function_tv_describe);
        int screenWidth = Windows.getScreenSize(textView.getContext()).getWidth();
        // Each cell is a quarter of the screen width, so four fit across; on a 1080-pixel-wide
        // screen each cell is 270 wide.
        int margin = screenWidth / 4;
        layoutParams.width = margin;

        helper.getView(R.id.cl_root).setLayoutParams(layoutParams);

        textView.setText(item.getDescribe());
        // setCompoundDrawables draws nothing without bounds, so the icon is first given its
        // minimum size; this also means the icon must not be null.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, drawable, null, null);
        if (selectedPosition == helper.getAdapterPosition()) {
            textView.setSelected(true);
        } else {
            textView.setSelected(false);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        // No refresh is requested here, so callers must notify the adapter before the selection
        // redraws.
        this.selectedPosition = selectedPosition;
    }
}
