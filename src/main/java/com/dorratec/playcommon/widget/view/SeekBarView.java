package com.dorratec.playcommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * The panel that holds the camera's control seek bars beside the rocker; the bindings show and
 * hide it with the rocker.
 */
public class SeekBarView extends FrameLayout {

    public SeekBarView(Context context) {
        this(context, null);
    }

    public SeekBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
