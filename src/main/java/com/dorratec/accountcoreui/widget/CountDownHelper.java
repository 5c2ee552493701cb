package com.dorratec.accountcoreui.widget;

import android.widget.TextView;

/**
 * Countdown on a get-code text: while it runs the view is disabled and shows the seconds left
 * ("59 s"); at the end, or on {@link #cancel()}, it is enabled again with its own text back.
 */
public class CountDownHelper implements Runnable {
    public final TextView view;
    public final int count;
    private CharSequence text;
    private int left;

    public CountDownHelper(TextView view, int count) {
        this.view = view;
        this.count = count;
    }

    public void start() {
        cancel();
        text = view.getText();
        left = count;
        view.setEnabled(false);
        view.setText(left + " s");
        view.postDelayed(this, 1000);
    }

    public void cancel() {
        view.removeCallbacks(this);
        if (text != null) {
            view.setText(text);
            text = null;
        }
        view.setEnabled(true);
    }

    @Override
    public void run() {
        left--;
        if (left <= 0) {
            cancel();
        } else {
            view.setText(left + " s");
            view.postDelayed(this, 1000);
        }
    }
}
