/*
 * Shows shutter, EV, ISO, white balance and aperture values from the activity's
 * CameraStateViewModel and keeps each text in step with its LiveData. An empty value hides its
 * text, and paramsNotEmpty hides or shows the whole layout. Tapping a value opens a settings
 * dialog for that parameter through CamMainActivity.showDialog, and the tapped view stays selected
 * while that dialog is shown. The constructor casts the context to FragmentActivity and
 * LifecycleOwner, so the layout must be inflated with an activity context.
 */
package com.dorratec.zyplay.app.cam.main.view;

import viewmodel.ViewModelLocator;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import app.databinding.CameraParamInfoBinding;

import com.dorratec.playcommon.base.SpcBaseDialogFragment;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.dialog.AbstractCamComPtzSetDialog;
import com.dorratec.zyplay.app.cam.logic.ccs.params.CameraParamType;
import com.dorratec.zyplay.app.cam.main.CamMainActivity;
import com.dorratec.zyplay.app.cam.viewmodel.CameraStateViewModel;

/**
 * 相机参数信息展示
 */
public class CameraParamInfoLayout extends LinearLayout {
    public TextView shutterText;

    public TextView evText;

    public TextView isoText;

    public TextView wbText;

    public TextView apertureText;

    public CameraStateViewModel cameraViewModel;

    public CameraParamInfoLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflates into this layout and attaches the children directly.
        CameraParamInfoBinding binding = CameraParamInfoBinding.inflate(LayoutInflater.from(context), this, true);
        // The text fields must be set before the observers below, because those observers write
        // into them.
        initView(binding);
        cameraViewModel = ViewModelLocator.get((FragmentActivity) context, CameraStateViewModel.class);
        cameraViewModel.paramsState.getIsoLiveData().observe((LifecycleOwner) context, s -> setInfoText(isoText, s));
        cameraViewModel.paramsState.getWhiteBalanceLiveData().observe((LifecycleOwner) context, s -> setInfoText(wbText, s));
        cameraViewModel.paramsState.getApertureLiveData().observe((LifecycleOwner)context, s -> setInfoText(apertureText, s));
        cameraViewModel.paramsState.getShutterLiveData().observe((LifecycleOwner) context, s -> setInfoText(shutterText, s));
        cameraViewModel.paramsState.getEvLiveData().observe((LifecycleOwner) context, s -> setInfoText(evText, s));
        // When paramsNotEmpty is false the whole layout becomes GONE rather than INVISIBLE, so it
        // takes no space.
        cameraViewModel.paramsNotEmpty.observe((LifecycleOwner) context, show -> setVisibilityState(CameraParamInfoLayout.this, show, true));
    }

    public final void initView(CameraParamInfoBinding binding) {
        shutterText = binding.infoShutter;
        evText = binding.infoEV;
        isoText = binding.infoISO;
        wbText = binding.infoWB;
        apertureText = binding.infoAperture;
        apertureText.setOnClickListener(this::onParamClick);
        wbText.setOnClickListener(this::onParamClick);
        isoText.setOnClickListener(this::onParamClick);
        evText.setOnClickListener(this::onParamClick);
        shutterText.setOnClickListener(this::onParamClick);
    }

    /**
     * Maps the tapped view's id to a CameraParamType; an unrecognised id leaves type null and
     * nothing happens. The dialog gets the supported values for that type from the view model. It
     * is shown only when the context is CamMainActivity, whose showDialog closes other dialogs
     * first, or only closes them if this dialog's tag is already showing.
     */
    public void onParamClick(View view) {
        CameraParamType type = null;
        int id = view.getId();
        if (id == R.id.info_ISO ) {
            type = CameraParamType.CAMERA_TYPE_ISO;
        } else if (id == R.id.info_aperture) {
            type = CameraParamType.CAMERA_TYPE_F;
        } else if (id == R.id.info_shutter) {
            type = CameraParamType.CAMERA_TYPE_S;
        } else if (id == R.id.info_WB) {
            type = CameraParamType.CAMERA_TYPE_WB;
        } else if (id == R.id.info_EV) {
            type = CameraParamType.CAMERA_TYPE_EV;
        }
        if (type != null) {
            AbstractCamComPtzSetDialog dialog = AbstractCamComPtzSetDialog.newInstance(type, cameraViewModel.getSupportedValues(type));
            // Registered before showing, so the onShow callback is in place when the dialog
            // appears.
            bindSelectedState(view, dialog);
            if (getContext() instanceof CamMainActivity) {
                ((CamMainActivity)getContext()).showDialog(dialog);
            }
        }
    }

    /**
     * Null or empty text hides the view and leaves its old text in place; any other text makes the
     * view visible and sets the text.
     */
    public final void setInfoText(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            setVisibilityState(textView, false, true);
        } else {
            setVisibilityState(textView, true, true);
            textView.setText(text);
        }
    }
    /**
     * Despite the method name addDismissCallback, the callback handles both show and dismiss,
     * selecting the view when the dialog shows and clearing it on dismiss.
     */
    public final void bindSelectedState(View view, SpcBaseDialogFragment dialog) {
        dialog.addDismissCallback(new SpcBaseDialogFragment.LifecycleCallback() {
            @Override
            public void onShow() {
                view.setSelected(true);
            }

            @Override
            public void onDismiss() {
                view.setSelected(false);
            }
        });
    }

    /**
     * isGone only matters when hiding: true gives GONE, false gives INVISIBLE. Every call in this
     * class passes true.
     */
    public final void setVisibilityState(View view, boolean isVisible, boolean isGone){
        view.setVisibility(isVisible ? View.VISIBLE : (isGone ? View.GONE : View.INVISIBLE));

    }
}
