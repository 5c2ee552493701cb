/*
 * Shows a slider that sets one of two video-transmission thresholds, primary or secondary, as
 * picked by the type argument. newInstance packs the type and slider range into the arguments.
 * initView reads them, places the slider from the current threshold, writes each slider change
 * back as a threshold, and closes the dialog when transmission closes. applyArguments must run
 * before setupSlider, which uses minValue and type, and setupSlider sets transmissionViewModel
 * before observeTransmissionState reads it.
 */
package com.dorratec.zyplay.app.cam.dialog;

import viewmodel.ViewModelLocator;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;


import com.dorratec.common.util.ResourceUtil;
import com.dorratec.videotransmission.param.VideoTransmissionState;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.viewmodel.VideoTransmissionViewModel;
import com.dorratec.zyplay.app.cam.widget.CamSlideView;

import app.databinding.ParamAdjustBinding;

public class CamParameterAdjustDialog extends BaseCamDialogFragment {
    public static final String KEY_TYPE = "type";
    public static final String KEY_MIN_VALUE = "minValue";
    public static final String KEY_MAX_VALUE = "maxValue";

    public static final int TYPE_PRIMARY = 1;
    public static final int TYPE_SECONDARY = 2;

    public TextView titleText;
    public CamSlideView slideView;

    public int minValue;
    public int maxValue;
    public int type;
    public VideoTransmissionViewModel transmissionViewModel;

    /**
     * Keeps the type and range in the fragment arguments, where applyArguments reads them back.
     */
    public static CamParameterAdjustDialog newInstance(int type, int min, int max) {
        Bundle args = new Bundle();
        args.putInt(KEY_MIN_VALUE, min);
        args.putInt(KEY_MAX_VALUE, max);
        args.putInt(KEY_TYPE, type);
        CamParameterAdjustDialog fragment = new CamParameterAdjustDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cam_zebra_lightness;
    }

    @Override
    public void onContentViewCreated(View contentView) {
        ParamAdjustBinding paramAdjustBinding = ParamAdjustBinding.bind(contentView);
        titleText = paramAdjustBinding.titleText;
        slideView = paramAdjustBinding.slideView;
    }

    @Override
    public void initView() {
        applyArguments();
        setupSlider();
        observeTransmissionState();
    }

    private void applyArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key falls back to 80 to 100 and the primary type. With no arguments at
            // all, type stays 0, so neither title nor threshold branch runs.
            maxValue = arguments.getInt(KEY_MAX_VALUE, 100);
            minValue = arguments.getInt(KEY_MIN_VALUE, 80);
            type = arguments.getInt(KEY_TYPE, TYPE_PRIMARY);
        }
        if (type == TYPE_PRIMARY) {
            titleText.setText(ResourceUtil.getString(getResources(), R.string.cam_threshold));
        } else if (type == TYPE_SECONDARY) {
            titleText.setText(ResourceUtil.getString(getResources(), R.string.cam_threshold));
        }
        slideView.setRange(minValue, maxValue);
    }

    private void setupSlider() {
        transmissionViewModel = ViewModelLocator.get(requireActivity(), VideoTransmissionViewModel.class);
        int value = minValue;
        if (type == TYPE_PRIMARY) {
            // Maps the stored threshold onto the slider: a minimum of 80 and a threshold of 0.8
            // give 80 + 0.2 * 50 = 90, and a threshold of 1.0 gives 100, which is the default
            // maximum.
            float ratio = (transmissionViewModel.transmissionController.getPrimaryThreshold().getValue() - 0.6f) * 50;
            value = (int) ((value + ratio));
        } else if (type == TYPE_SECONDARY) {
            float ratio = (transmissionViewModel.transmissionController.getSecondaryThreshold().getValue() - 0.6f) * 50;
            value = (int) ((value + ratio));
        }

        slideView.setProgressValue(value);
        slideView.setOnSlideChangeListener(new CamSlideView.OnSlideChangeListener() {
            @Override
            public void onSlideStart() {
            }

            @Override
            public void onSlideEnd() {
                // Writes the final position once more when the finger lifts.
                applyProgress(slideView.getProgress());
            }

            @Override
            public void onProgressChanged(float progress) {
                applyProgress(progress);
            }
        });
    }

    private void observeTransmissionState() {
        // The observer is bound to this dialog's own lifecycle. Closing the
        // transmission also closes this dialog.
        transmissionViewModel.fpvUseCase.getTransmissionStateLiveData().observe(this, videoTransmissionState -> {
            if (videoTransmissionState == VideoTransmissionState.VT_STATE_CLOSE) {
                dismiss();
            }
        });
    }

    // 把 0~1 的进度映射到 0.6~1.0
    public final void applyProgress(float progress) {
        // A progress of 0.5 gives 0.5 * 0.4 + 0.6 = 0.8.
        float alpha = progress * 0.4F + 0.6F;
        if (type == TYPE_PRIMARY) {
            transmissionViewModel.transmissionController.setPrimaryThreshold(alpha);
        } else if (type == TYPE_SECONDARY) {
            transmissionViewModel.transmissionController.setSecondaryThreshold(alpha);
        }
    }

    public final float scaleProgress(float progress) {
        if (type == TYPE_PRIMARY) {
            // Maps a 0 to 1 progress linearly onto minValue to maxValue; 0.25 over 80 to 100 gives
            // 85. Both branches give the same value.
            return minValue + progress * (maxValue - minValue);
        } else {
            return minValue + progress * (maxValue - minValue);
        }
    }
}
