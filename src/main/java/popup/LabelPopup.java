/*
 * The popup is transparent and shows one text label. A tap on its root view is forwarded to
 * onClickListener, which is read at tap time, so it may be set or replaced after construction;
 * while it is null, taps do nothing.
 */
package popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;

import app.ui.binding.CamPopPanPointBinding;

/**
 * The small letter (A, B, ...) that marks a panorama corner on the preview; a tap on it tells
 * onClickListener, which shows the point's details.
 */
public class LabelPopup extends PopupWindow {

    @Nullable
    public View.OnClickListener onClickListener;
    public final CamPopPanPointBinding binding;

    public LabelPopup(Context context, String label) {
        super(context);
        binding = CamPopPanPointBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touches outside the popup are not delivered to it, so it stays open while the preview
        // beneath is used.
        setOutsideTouchable(false);
        setLabel(label);
        binding.getRoot().setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(v);
            }
        });
    }

    /**
     * Can be called again later to rename the marker without rebuilding the popup.
     */
    public void setLabel(String label) {
        binding.pointName.setText(label);
    }
}
