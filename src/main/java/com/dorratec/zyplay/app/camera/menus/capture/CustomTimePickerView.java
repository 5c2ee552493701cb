/*
 * Compound view for picking a duration on three wheels for hours, minutes and seconds, which
 * reports the total in seconds to a listener. The wheels are filled and reset each time the view
 * attaches to a window. Scrolling any wheel, tapping refresh or becoming visible recomputes the
 * total on a later message-loop turn and notifies the listener. The selection can also be read or
 * set as a six-digit HHMMSS string.
 */
package com.dorratec.zyplay.app.camera.menus.capture;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.dorratec.zyplay.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CustomTimePickerView extends LinearLayout implements View.OnClickListener, OnItemSelectedListener {

    /**
     * Total in seconds from the last recomputation; resetWheels and setWheelSelectedByStringTime
     * do not update it until onItemSelected runs.
     */
    public int time;
    public WheelView hourWheel;
    public WheelView minuteWheel;
    public WheelView secondWheel;
    public OnTimeSelectedListener timeListener;
    public boolean refreshEnabled;

    public CustomTimePickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initView(context);
    }

    @Override
    public void onItemSelected(int index) {
        // The index is ignored; all three wheels are read when the posted runnable runs, so a
        // change on any wheel gives the full total. For example 1 h, 5 min, 5 s gives 3600 + 300 +
        // 5 = 3905.
        post(new Runnable() {
            @Override
            public void run() {
                time = hourWheel.getCurrentItem() * 3600 + minuteWheel.getCurrentItem() * 60
                        + secondWheel.getCurrentItem();
                if (timeListener != null) {
                    timeListener.onTimeSelected(time);
                }
            }
        });
    }

    public String getStringTime() {
        // Each part is padded to two digits, so 1 h 5 min 30 s becomes 010530; hours stay within
        // two digits because the hour wheel holds 0 to 99.
        return String.format(Locale.getDefault(), "%02d%02d%02d", hourWheel.getCurrentItem(),
                minuteWheel.getCurrentItem(), secondWheel.getCurrentItem());
    }

    public int getTime() {
        return time;
    }

    public interface OnTimeSelectedListener {
        /**
         * 选择后的时间；
         *
         * @param time 单位为秒；
         */
        void onTimeSelected(int time);
    }

    public final List<Integer> buildRange(int bound) {
        return buildRangeFrom(0, bound);
    }

    /**
     * Returns initial up to bound - 1, or an empty list when bound is not above initial.
     */
    public final List<Integer> buildRangeFrom(int initial, int bound) {
        List<Integer> range = new ArrayList<>();
        for (int i = initial; i < bound; ++i) {
            range.add(i);
        }
        return range;
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomTimePickerView);
        // Index 0 of the styleable, defaulting to true, decides whether the refresh button is
        // shown; this must run before initView, which reads refreshEnabled.
        refreshEnabled = ta.getBoolean(0, true);
        ta.recycle();
    }

    public final void initView(Context context) {
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(context, R.layout.widget_custom_time_picker, this);
        hourWheel = findViewById(R.id.hour);
        minuteWheel = findViewById(R.id.minute);
        secondWheel = findViewById(R.id.second);
        ImageView refreshButton = findViewById(R.id.refresh);
        refreshButton.setOnClickListener(this);
        refreshButton.setVisibility(refreshEnabled ? VISIBLE : GONE);
    }

    public final void resetWheels() {
        hourWheel.setCurrentItem(0);
        // The default selection is 0 h 5 min 5 s; item positions equal the values because every
        // range starts at 0.
        minuteWheel.setCurrentItem(5);
        secondWheel.setCurrentItem(5);
    }

    public final int parseNumber(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException ignore) {
        }
        // -1 marks a part that is not a number, and the caller then leaves that wheel unchanged.
        return -1;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        hourWheel.setCyclic(false);
        minuteWheel.setCyclic(false);
        secondWheel.setCyclic(false);
        // Adapters are rebuilt and the wheels reset on every attach, so a selection made before a
        // detach is lost.
        hourWheel.setAdapter(new ArrayWheelAdapter<>(buildRange(100), 4));
        minuteWheel.setAdapter(new ArrayWheelAdapter<>(buildRange(60), 4));
        secondWheel.setAdapter(new ArrayWheelAdapter<>(buildRange(60), 4));

        resetWheels();

        hourWheel.setOnItemSelectedListener(this);
        minuteWheel.setOnItemSelectedListener(this);
        secondWheel.setOnItemSelectedListener(this);
    }

    @Override
    public void onClick(View v) {
        resetWheels();
        // Resetting does not notify, so onItemSelected is called to recompute the total and report
        // it.
        onItemSelected(0);
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener timeListener) {
        this.timeListener = timeListener;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Becoming visible reports the current total to the listener again.
        if (visibility == VISIBLE) {
            onItemSelected(0);
        }
    }

    public void setWheelSelectedByStringTime(String format) {
        // Only a six-character HHMMSS string is accepted; for example 000130 sets 0 h 1 min 30 s,
        // and any other input is ignored. The listener is not notified and time is not recomputed.
        if (TextUtils.isEmpty(format) || format.length() != 6) return;
        String hourString = format.substring(0, 2);
        String minuteString = format.substring(2, 4);
        String secondString = format.substring(4, 6);
        int hour = parseNumber(hourString);
        int minute = parseNumber(minuteString);
        int second = parseNumber(secondString);
        if (hour != -1) {
            hourWheel.setCurrentItem(hour);
        }
        if (minute != -1) {
            minuteWheel.setCurrentItem(minute);
        }
        if (second != -1) {
            secondWheel.setCurrentItem(second);
        }
    }
}
