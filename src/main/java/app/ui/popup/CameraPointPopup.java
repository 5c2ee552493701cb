/*
 * Popup whose content shows a point's pitch and yaw in degrees, and whose delete button closes it
 * before calling an optional listener. The constructor inflates the layout, binds the two text
 * views and the button, and then writes the values, so setValues depends on initView having run
 * first.
 */
package app.ui.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorratec.zyplay.R;

import app.ui.binding.CamPopPanPointBinding;

/**
 * Popup showing a camera point's pitch and yaw, with a delete action.
 */
public class CameraPointPopup extends PopupWindow {

    public TextView yawView;
    public TextView pitchView;
    public View.OnClickListener clickListener;

    public CameraPointPopup(Context context, String name, int pitch, int yaw) {
        super(context);

        initView(context);

        setValues(name, pitch, yaw);
    }

    public final void bindViews(CamPopPanPointBinding binding) {
        yawView = binding.camPopPanPointYaw;
        pitchView = binding.camPopPanPointPitch;

        binding.camDelete.setOnClickListener(this::onConfirmClick);
    }

    public final void setValues(String name, int pitch, int yaw) {
        // Values are written as whole degrees, so a pitch of 30 shows as 30°.
        pitchView.setText(pitch + "°");
        yawView.setText(yaw + "°");
    }

    public final void initView(Context context) {

        // getLayoutId is called from the constructor, so a subclass override runs before that
        // subclass's own fields are set.
        View view = View.inflate(context, getLayoutId(), null);
        CamPopPanPointBinding binding = CamPopPanPointBinding.bind(view);

        this.setContentView(view);
        bindViews(binding);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.setOutsideTouchable(true);
    }

    /**
     * Dismisses the popup first, then passes the clicked delete view to the listener, if one was
     * set.
     */
    public void onConfirmClick(View v) {
        dismiss();
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    public int getLayoutId() {
        return R.layout.black_card_pop_cam_point;
    }

    public void setClickListener(View.OnClickListener mDeleteListener) {
        this.clickListener = mDeleteListener;
    }
}
