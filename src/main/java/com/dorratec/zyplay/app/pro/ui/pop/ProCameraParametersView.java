/*
 * Shows four text readouts, AE, ISO, SEC and WB, for a CameraView's preview parameters.
 * setCameraView triggers refresh, which reads the AE step and subscribes the AE listener in every
 * case. With the legacy camera API, ISO, SEC and WB are written once from their current values.
 * With any other API, listeners post each change to the text views. The listener instances are
 * removed from the camera in onDetachedFromWindow.
 */
package com.dorratec.zyplay.app.pro.ui.pop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;

import app.parameter.CameraParamObservable;

import com.dorratec.android.CameraView;
import com.dorratec.common.util.TimeFormatUtil;

import app.databinding.ProCameraParametersBinding;

import java.util.Locale;

public class ProCameraParametersView extends LinearLayout implements LifecycleObserver {

    /**
     * Final fields, so onDetachedFromWindow removes the same listener instances that were added.
     */
    public final CameraParamObservable.Listener<Integer> aeListener = new AeListener(this);
    public final CameraParamObservable.Listener<Integer> isoListener = new IsoListener(this);
    public final CameraParamObservable.Listener<Long> secListener = new SecListener(this);
    public final CameraParamObservable.Listener<Integer> wbListener = new WbListener(this);

    /**
     * The AE step size from the camera, which AeListener multiplies by each AE index.
     */
    public float aeValue;

    public TextView aeText;
    public TextView isoText;
    public TextView secText;
    public TextView wbText;

    public CameraView cameraView;

    public ProCameraParametersView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        ProCameraParametersBinding binding = ProCameraParametersBinding.inflate(inflater, this, true);
        aeText = binding.aeText;
        secText = binding.secText;
        isoText = binding.isoText;
        wbText = binding.wbText;

        setGravity(Gravity.CENTER);
    }

    public static float getAeValue(ProCameraParametersView view) {
        return view.aeValue;
    }

    public void setCameraView(CameraView cameraView) {
        this.cameraView = cameraView;
        refresh();
    }

    @SuppressLint("SetTextI18n")
    public final void updateTexts() {
        long sec = cameraView.getPreviewSec().get();
        if (sec == 0) {
            secText.setText("SEC auto");
        } else {
            secText.setText("SEC ".concat(TimeFormatUtil.formatShutterSpeed(sec)));
        }

        int iso = cameraView.getPreviewIso().get();
        if (iso == 0) {
            isoText.setText("ISO auto");
        } else {
            isoText.setText("ISO " + iso);
        }

        Integer wb = cameraView.getPreviewWb().get();
        if (wb == 0) {
            wbText.setText("WB auto");
        } else {
            wbText.setText(String.format(Locale.getDefault(), "WB %dK", wb));
        }
    }

    /**
     * AE is not registered here because refresh subscribes it on both paths.
     */
    public final void registerListeners() {
        cameraView.getPreviewIso().addListener(isoListener);
        cameraView.getPreviewSec().addListener(secListener);
        cameraView.getPreviewWb().addListener(wbListener);
    }

    public final void refresh() {
        // The step is read before the listener is added, so the first AE update already has it.
        aeValue = cameraView.getPreviewAe().getStep();
        cameraView.getPreviewAe().addListener(aeListener);

        // Legacy camera API shows fixed values instead of live updates
        if (cameraView.getCameraApi().isLegacy()) {
            updateTexts();
        } else {
            registerListeners();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Null if setCameraView was never called, in which case nothing was registered.
        if (cameraView != null) {
            cameraView.getPreviewAe().removeListener(aeListener);
            cameraView.getPreviewIso().removeListener(isoListener);
            cameraView.getPreviewSec().removeListener(secListener);
            cameraView.getPreviewWb().removeListener(wbListener);
        }
    }

}
