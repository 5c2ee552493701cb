/*
 * Offers two calibration entry points, six-side and motor, as buttons in an inflated layout, and
 * the view itself handles clicks on both. A tap first checks that a device is connected, then
 * notifies the optional outer listener and opens the matching dialog on the host activity. The
 * constructor does not attach the inflated layout, so refreshView must be called to show it.
 */
package setup;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.cam.callback.DialogViewModelBinder;
import app.media3.ToastUtils;

import com.dorratec.device.DeviceManager;
import com.dorratec.playcommon.base.SpcBaseDialogFragment;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.common.dialog.MotorCalibrationDialog;
import com.dorratec.zyplay.common.dialog.SixSideCalibrationDialog;

public class CalibrationView extends FrameLayout implements View.OnClickListener {

    public View contentView;
    public View.OnClickListener clickListener;

    public CalibrationView(@NonNull Context context) {
        this(context, null);
    }

    public CalibrationView(@NonNull Context context, View.OnClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
        // Inflated without a parent so refreshView can attach it later; the removeAllViews there
        // detaches it first, so repeated calls do not add it twice.
        contentView = View.inflate(context, R.layout.widget_setup_calibration, null);
        contentView.findViewById(R.id.camera_setup_calibration_choose_layout).setBackgroundColor(Color.TRANSPARENT);
        contentView.findViewById(R.id.camera_setup_calibration_six_side_button).setOnClickListener(this);
        contentView.findViewById(R.id.camera_setup_calibration_motor_button).setOnClickListener(this);
    }

    public void refreshView() {
        removeAllViews();
        addView(contentView);
    }

    @Override
    public void onClick(View v) {
        // When no device is connected only a toast appears: the outer listener is not told and no
        // dialog opens.
        if (!DeviceManager.isConnected()) {
            ToastUtils.showStringResourceFromView(v, R.string.camera_hint_unconnected);
            return;
        }

        switch (v.getId()) {
            case R.id.camera_setup_calibration_six_side_button:
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                SpcBaseDialogFragment dialog = SixSideCalibrationDialog.newInstance();
                // The context must be a FragmentActivity, or this cast throws ClassCastException.
                dialog.showSafely(((FragmentActivity) getContext()).getSupportFragmentManager());
                new DialogViewModelBinder().setDialog(dialog);
                break;

            case R.id.camera_setup_calibration_motor_button:
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                dialog = MotorCalibrationDialog.createDialog();
                dialog.showSafely(((FragmentActivity) getContext()).getSupportFragmentManager());
                new DialogViewModelBinder().setDialog(dialog);

            default:
                break;
        }
    }
}
