/*
 * Sends a live angle to the device when the decimal wheel of the motor calibration picker settles.
 * It combines the integer wheel's current index with the chosen tenth and leaves the dialog's
 * confirmed pitch and roll alone.
 */
package com.dorratec.zyplay.common.dialog;

import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.dorratec.zyplay.R;

import com.bigkoo.pickerview.listener.OnItemSelectedListener;

public class DecimalSelectListener implements OnItemSelectedListener{

    public final MotorCalibrationDialog dialog;
    public final WheelView firstWheel;
    public final TextView angleText;

    public DecimalSelectListener(MotorCalibrationDialog dialog, WheelView wheelView1, TextView tv) {
        this.dialog = dialog;
        firstWheel = wheelView1;
        angleText = tv;
    }

    @Override
    public void onItemSelected(int decimal) {

        // Indices 0 to 5 map to -5 to "-0", and indices 6 to 11 map to 0 to 5.
        int item = firstWheel.getCurrentItem();
        int intent = item;
        if (intent < 6) {
            intent = intent - 5;
        } else {
            intent = intent - 6;
        }

        //对于正数(含"0"), 应该为 intent + decimal/10.0
        //对于负数(含"-0"), 应该为 intent - decimal/10.0
        float v = decimal/10f;
        // The sign comes from the index, not the integer, so "-0" at index 5 with decimal 3 gives
        // -0.3, and index 8 with 5 gives 2.5.
        if (item >= 6) {
            v += intent;
        } else {
            v = intent - v;
        }
        // Only the pitch text counts as pitch; any other view is sent as roll.
        if (angleText.getId() == R.id.pitch_text) {
            dialog.sendAngles(v, dialog.roll);
        } else {
            dialog.sendAngles(dialog.pitch, v);
        }
    }
}
