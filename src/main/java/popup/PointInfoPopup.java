package popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;

import app.ui.binding.PopCamPointDetailBinding;

/**
 * The details of a panorama corner: its letter, pitch and yaw angles and a delete button, which
 * tells listener and closes the popup. A tap outside closes it too.
 */
public class PointInfoPopup extends PopupWindow {

    @Nullable
    public View.OnClickListener listener;
    public final PopCamPointDetailBinding binding;

    public PointInfoPopup(Context context, String label, int pitch, int yaw) {
        super(context);
        binding = PopCamPointDetailBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
        binding.camPopPanPointName.setText(label);
        binding.camPopPanPointPitch.setText(pitch + "°");
        binding.camPopPanPointYaw.setText(yaw + "°");
        binding.camDelete.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dismiss();
        });
    }
}
