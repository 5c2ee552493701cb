/*
 * Offers a delay choice through a value label and a horizontal ShutterIntervalView holding "1/2s"
 * followed by "1s" to "60s". Tapping the label or the toggle shows or hides the picker. Picking an
 * item copies its string into the label and passes it to the listener. setShutterInterval works
 * the other way, setting the label text and moving the picker to the matching item.
 */
package com.dorratec.zyplay.app.device.dc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.ViewDcCamDelayBinding;

import java.util.ArrayList;
import java.util.List;

import app.muxer.Logger;

public class DcCamDelayView extends ConstraintLayout {

    public TextView valueText;
    public ShutterIntervalView shutterList;
    /**
     * Holds 61 entries: index 0 is "1/2s" and index n is n seconds for n from 1 to 60.
     */
    public List<String> delayOptions;

    public DcCamDelayView(Context context) {
        this(context, null);
    }

    public DcCamDelayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DcCamDelayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        ViewDcCamDelayBinding viewBinding = ViewDcCamDelayBinding.inflate(LayoutInflater.from(context), this, true);
        valueText = viewBinding.delayValue;

        shutterList = viewBinding.shutterInterval;
        valueText.setOnClickListener(w -> toggleList());
        viewBinding.delayToggle.setOnClickListener(w -> toggleList2());
        initOptions();

    }

    private void initOptions() {
        populateOptions();
        bindSelection();
    }

    private void populateOptions() {
        delayOptions = new ArrayList<>();
        delayOptions.add("1/2s");
        for (int id = 1; id < 61; id++) {
            delayOptions.add(id + "s");
        }
        shutterList.setData(delayOptions);
        shutterList.setHorizontal(true);
    }

    private void bindSelection() {
        // The value is read from the picker's own data, which is the delayOptions list set above.
        shutterList.setOnSelectedListener((picker, pos) -> {
            String value = (String) picker.getData().get(pos);
            valueText.setText(value);
            if (this.listener != null) {
                listener.onSelected(value);
            }
        });
    }

    public void toggleList() {
        // INVISIBLE keeps the picker's layout space, so the surrounding views do not shift when it
        // toggles.
        if (shutterList.getVisibility() == VISIBLE) {
            shutterList.setVisibility(INVISIBLE);
        } else {
            shutterList.setVisibility(VISIBLE);
        }
    }

    public void toggleList2() {
        if (shutterList.getVisibility() == VISIBLE) {
            shutterList.setVisibility(INVISIBLE);
        } else {
            shutterList.setVisibility(VISIBLE);
        }
    }


    public OnSelectedListener listener;

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnSelectedListener {
        void onSelected(String delay);
    }

    /**
     * Takes an int, so it overloads View.setRotation(float). Int calls rotate only the picker,
     * while float calls still rotate the whole view.
     */
    public void setRotation(int orientation) {
        shutterList.setRotation(orientation);
    }

    public void setShutterInterval(String text) {
        Logger.log("text = " + text);
        valueText.setText(text);
        // A text that is not in the list, such as "2.5s", gives -1, and that value is passed to
        // the picker unchanged.
        int index = delayOptions.indexOf(text);
        Logger.log("index = " + index);
        shutterList.setSelectedPosition(index);
    }

}
