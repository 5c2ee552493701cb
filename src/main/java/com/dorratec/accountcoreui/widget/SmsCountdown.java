/*
 * Counts down on a button once a second, keeping the remaining seconds in the button's tag. start
 * disables the button and posts this Runnable. Each run decrements the tag and reposts after 1000
 * ms until the count reaches zero, then restores the enabled get-code label.
 */
package com.dorratec.accountcoreui.widget;

import android.widget.Button;

import com.dorratec.accountcore.R;

public class SmsCountdown implements Runnable {
        public final Button button;
        public final int count;

        public SmsCountdown(Button button, int count) {
            this.button = button;
            this.count = count;
        }

        public void start() {
            reset();
            // Tag is count + 1 because the immediate first run subtracts one: count 60 stores 61,
            // and the first run shows "60 s".
            button.setTag(count + 1);
            button.setEnabled(false);
            button.setText(count + " s");
            button.post(this);
        }

        public void reset() {
            button.setEnabled(true);
            button.setText(button.getContext().getString(R.string.me_get_code));
            // Removing pending runs keeps a restart from driving two countdowns at once.
            button.removeCallbacks(this);
        }

        @Override
        public void run() {
            int count = (int) button.getTag() - 1;
            if (count <= 0) {//计时完毕的时候
                button.setEnabled(true);//设置可用
                button.setText(button.getContext().getString(R.string.me_get_code));
            } else {
                button.setTag(count);
                button.setEnabled(false);
                button.setText(count + " s");
                button.postDelayed(this, 1000);//1s一跳
            }

        }
    }
