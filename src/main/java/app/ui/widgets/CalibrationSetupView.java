/*
 * Offers two calibration entry buttons, six-side and motor, from a layout inflated once and shown
 * through resetContent. A click first checks the device connection and shows a toast if there is
 * none. Otherwise it notifies the optional outer listener, opens the matching dialog in the
 * hosting activity and attaches a dismiss observer to that dialog.
 */
package app.ui.widgets;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.dorratec.device.DeviceManager;
import com.dorratec.playcommon.base.SpcBaseDialogFragment;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.common.dialog.MotorCalibrationDialog;
import com.dorratec.zyplay.common.dialog.SixSideCalibrationDialog;

import app.dialogs.DialogDismissObserver;

import muxer.ToastUtil;

public class CalibrationSetupView extends FrameLayout implements View.OnClickListener {

    public View.OnClickListener clickListener;
    public View layout;

    public CalibrationSetupView(@NonNull Context context) {
        // With no outer listener, clicks only open the dialogs.
        this(context, null);
    }

    public CalibrationSetupView(@NonNull Context context, View.OnClickListener listener) {
        super(context);
        clickListener = listener;
        // Inflated without a parent, so nothing is visible until resetContent adds the layout.
        layout = View.inflate(context, R.layout.widget_setup_calibration, null);
        View root = layout.findViewById(R.id.camera_setup_calibration_choose_layout);
        root.setBackgroundColor(Color.TRANSPARENT);
        layout.findViewById(R.id.camera_setup_calibration_six_side_button).setOnClickListener(this);
        layout.findViewById(R.id.camera_setup_calibration_motor_button).setOnClickListener(this);
    }

    public void resetContent() {
        // Clearing first lets this be called repeatedly, because adding the same layout while it
        // is still a child would throw.
        removeAllViews();
        addView(layout);
    }

    @Override
    public void onClick(View v) {
        if (!DeviceManager.isConnected()) {
            ToastUtil.show(v, R.string.camera_hint_unconnected);
            return;
        }
        // Dispatches on the clicked view's id; views other than the two buttons are ignored.
        switch (v.getId()) {
            case R.id.camera_setup_calibration_six_side_button:
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                SpcBaseDialogFragment dialog = new SixSideCalibrationDialog();
                // Casts the context to FragmentActivity, so hosting this view in any other context
                // throws ClassCastException on click.
                dialog.showDialog(((FragmentActivity)getContext()).getSupportFragmentManager());
                new DialogDismissObserver(0).attach(dialog);
                break;
            case R.id.camera_setup_calibration_motor_button:
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                SpcBaseDialogFragment motorDialog = new MotorCalibrationDialog();
                motorDialog.showDialog(((FragmentActivity)getContext()).getSupportFragmentManager());
                new DialogDismissObserver(0).attach(motorDialog);
                break;
        }
    }
}
