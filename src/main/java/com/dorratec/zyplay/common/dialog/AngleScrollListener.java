/*
 * Turns a scroll of the integer wheel in the motor calibration picker into an angle and sends it
 * to the device at once through MotorCalibrationDialog.sendAngles. The other axis keeps its last
 * confirmed value, and the dialog's pitch and roll fields are not changed here.
 */
package com.dorratec.zyplay.common.dialog;

import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.dorratec.zyplay.R;

import com.bigkoo.pickerview.listener.OnIndexScrolledListener;

public class AngleScrollListener implements OnIndexScrolledListener {

    public final MotorCalibrationDialog dialog;
    public final WheelView secondWheel;
    public final WheelView firstWheel;
    public final TextView angleText;

    public AngleScrollListener(final MotorCalibrationDialog dialog, final WheelView wheelView2, final WheelView wheelView1, final TextView view) {
        this.dialog = dialog;
        secondWheel = wheelView2;
        firstWheel = wheelView1;
        angleText = view;
    }


    @Override
    public void onIndexScrolled(int currentItem) {
        // The decimal wheel's index gives the fraction, so index 4 gives 0.4.
        float i = Math.abs(secondWheel.getCurrentItem() / 10f);
        //两端(-5°和5°)没有小数部分
        if (currentItem <= 0 || currentItem >= firstWheel.getItemsCount()-1) {
            i = 0;
        }

        float angle = 0;
        if (currentItem < 6) {
            //0~5 -5° ~ -0°: -5~0
            int a = (currentItem - 5);
            // Indices 0 to 5 are -5 to "-0", so the fraction is subtracted: index 3 with 0.4 gives
            // -2 - 0.4 = -2.4, and index 5 with 0.4 gives -0.4.
            angle = a - i;
        } else {
            //6~11 0° ~ 5°: 0~5
            int a = (currentItem - 6);
            // Index 8 with 0.5 gives 2 + 0.5 = 2.5.
            angle = a + i;
        }

        // Only the pitch text sends the angle as pitch; any other view sends it as roll.
        if (angleText.getId() == R.id.pitch_text) {
            dialog.sendAngles(angle, dialog.roll);
        } else {
            dialog.sendAngles(dialog.pitch, angle);
        }
    }
}
