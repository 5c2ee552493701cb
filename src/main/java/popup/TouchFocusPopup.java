package popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.ui.binding.CamTipTouchFocusPopBinding;

/**
 * A hint over the camera preview that a tap on the picture focuses there; a tap anywhere closes
 * it.
 */
public class TouchFocusPopup extends PopupWindow {

    public final CamTipTouchFocusPopBinding binding;

    public TouchFocusPopup(Context context) {
        super(context);
        binding = CamTipTouchFocusPopBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        binding.getRoot().setOnClickListener(v -> dismiss());
    }
}
