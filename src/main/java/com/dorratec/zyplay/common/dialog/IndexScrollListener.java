/*
 * Turns a scroll of the integer wheel plus the decimal wheel's position into a signed angle and
 * sends it as pitch or roll, keeping the other axis at the dialog's stored value.
 */
package com.dorratec.zyplay.common.dialog;

import android.widget.TextView;

import com.dorratec.zyplay.R;

import com.bigkoo.pickerview.listener.OnIndexScrolledListener;

public class IndexScrollListener implements OnIndexScrolledListener {
    private final MotorCalibrationDialog owner;
    private final com.bigkoo.pickerview.lib.WheelView decimalWheel;
    private final com.bigkoo.pickerview.lib.WheelView integerWheel;
    private final android.widget.TextView targetView;
    IndexScrollListener(MotorCalibrationDialog owner, com.bigkoo.pickerview.lib.WheelView decimalWheel, com.bigkoo.pickerview.lib.WheelView integerWheel, TextView targetView) {
        this.owner = owner;
        this.decimalWheel = decimalWheel;
        this.integerWheel = integerWheel;
        this.targetView = targetView;
    }

    @Override
    public void onIndexScrolled(int index) {
        float decimal = Math.abs(decimalWheel.getCurrentItem() / 10f);
        // At either end of the integer wheel the fraction is dropped, so index 0 gives exactly -5.
        if (index <= 0 || index >= integerWheel.getItemsCount() - 1) {
            decimal = 0f;
        }
        float degree;
        // Indices 0-5 subtract the fraction and later ones add it, so index 3 with decimal item 4
        // gives -2.4.
        if (index < 6) {
            degree = index - 5 - decimal;
        } else {
            degree = index - 6 + decimal;
        }
        if (targetView.getId() == R.id.pitch_text) {
            owner.sendAngles(degree, owner.roll);
        } else {
            owner.sendAngles(owner.pitch, degree);
        }
    }
}
