/*
 * A non-focusable hint popup that inflates its layout without a parent and wraps it to its content
 * size.
 */
package popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dorratec.zyplay.R;

/**
 * A hint at the record button of the camera screen; a tap anywhere closes it.
 */
public class RecordPopup extends PopupWindow {

    public RecordPopup(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_cam_tip_record, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        // Outside touches already close it; this click listener lets a tap on the hint itself
        // close it too.
        view.setOnClickListener(v -> dismiss());
    }
}
