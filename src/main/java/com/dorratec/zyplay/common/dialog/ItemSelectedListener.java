/*
 * Turns a newly selected decimal-wheel index, combined with the integer wheel's current item, into
 * a signed angle and sends it as pitch or roll with the other axis unchanged.
 */
package com.dorratec.zyplay.common.dialog;

import android.widget.TextView;

import com.dorratec.zyplay.R;

import com.bigkoo.pickerview.listener.OnItemSelectedListener;

public class ItemSelectedListener implements OnItemSelectedListener {
    private final MotorCalibrationDialog owner;
    private final com.bigkoo.pickerview.lib.WheelView integerWheel;
    private final android.widget.TextView targetView;
    ItemSelectedListener(MotorCalibrationDialog owner, com.bigkoo.pickerview.lib.WheelView integerWheel, TextView targetView) {
        this.owner = owner;
        this.integerWheel = integerWheel;
        this.targetView = targetView;
    }

    @Override
    public void onItemSelected(int index) {
        int integerIndex = integerWheel.getCurrentItem();
        float degree;
        // Items 5 and 6 both give a whole part of 0, and the split at 6 decides the sign.
        if (integerIndex < 6) {
            degree = integerIndex - 5;
        } else {
            degree = integerIndex - 6;
        }
        float decimal = index / 10f;
        // The fraction always moves the angle away from zero, so integer item 4 with index 3 gives
        // -1.3.
        if (integerIndex >= 6) {
            degree += decimal;
        } else {
            degree -= decimal;
        }
        if (targetView.getId() == R.id.pitch_text) {
            owner.sendAngles(degree, owner.roll);
        } else {
            owner.sendAngles(owner.pitch, degree);
        }
    }
}
