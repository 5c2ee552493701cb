/*
 * Shows the motor calibration dialog with a white background layout at 80% of the screen width.
 * While a picker is open, it dims the whole dialog view to half opacity and sets the tapped text
 * to black, then restores full opacity when the picker closes.
 */
package com.dorratec.zyplay.common.dialog;

import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorratec.common.util.Windows;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.zyplay.R;

public class MotorCalibrationWhiteBgDialog extends MotorCalibrationDialog {

    public static MotorCalibrationWhiteBgDialog newWhiteBgInstance() {
        return new MotorCalibrationWhiteBgDialog();
    }

    @Override
    public void setWindowSize(Window window) {
        // Example: a 1080 px wide screen gives a width of 864 px.
        window.setLayout((int) (Windows.getScreenSize(requireContext()).getWidth() * 0.8), DensityUtil.dpToPx(280));
    }

    @Override
    public void onPickerDismissed() {
        if(getView() == null){
            return;
        }
        // This fades back after dimming; the view is checked for null in case the picker closes
        // after the dialog's view is gone.
        getView().animate().alpha(1.0f);
    }

    @Override
    public void onPickerOpened(TextView tv) {
        // This replaces the yellow that showAnglePicker set just before.
        tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.com_color_black_text));
        if(getView() == null){
            return;
        }
        getView().animate().alpha(0.5f);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_motor_calibration_white_bg;
    }
}
