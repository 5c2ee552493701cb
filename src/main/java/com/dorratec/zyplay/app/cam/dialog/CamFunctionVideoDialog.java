/*
 * Shows the capture modes (focus photography, panorama, time-lapse, moving time-lapse) and opens
 * the matching dialog when one is tapped. observeStates fetches five view models through
 * ViewModelLocator. It subscribes to their connection, transmission, recording, busy and
 * sensor-mode LiveData. Every emission calls updateModeButtons, which recomputes the enabled state
 * of all mode items from scratch. The moving time-lapse item is made invisible on each recompute,
 * so it cannot be tapped.
 */
package com.dorratec.zyplay.app.cam.dialog;

import viewmodel.ViewModelLocator;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorratec.playcommon.base.SpcBaseDialogFragment;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.viewmodel.CameraStateViewModel;
import com.dorratec.zyplay.app.cam.viewmodel.CameraVideoViewModel;
import com.dorratec.zyplay.app.cam.viewmodel.SensorViewModel;
import com.dorratec.zyplay.app.cam.viewmodel.VideoTransmissionViewModel;
import com.dorratec.zyplay.app.cam.viewmodel.WifiConnectionViewModel;
import com.dorratec.zyplay.app.camera.CameraUtils;

import app.databinding.FunctionVideoDialogBinding;

public class CamFunctionVideoDialog extends BaseCamDialogFragment {

    public ConstraintLayout rootLayout;

    public CheckedTextView focusModeItem;
    public CheckedTextView panoramicModeItem;
    public CheckedTextView timelapseModeItem;
    public CheckedTextView moveTimelapseModeItem;

    public WifiConnectionViewModel cameraViewModel;
    public CameraStateViewModel stateViewModel;
    public VideoTransmissionViewModel videoViewModel;
    public CameraVideoViewModel focusViewModel;
    public SensorViewModel sensorViewModel;

    /**
     * Assigns the view-model fields, so it must run before updateModeButtons reads them. LiveData
     * that already holds a value delivers it on subscription, so the buttons are set as soon as
     * the dialog is shown.
     */
    private void observeStates() {
        cameraViewModel = ViewModelLocator.get(getActivity(), WifiConnectionViewModel.class);
        stateViewModel = ViewModelLocator.get(getActivity(), CameraStateViewModel.class);
        videoViewModel = ViewModelLocator.get(getActivity(), VideoTransmissionViewModel.class);
        focusViewModel = ViewModelLocator.get(getActivity(), CameraVideoViewModel.class);
        sensorViewModel = ViewModelLocator.get(getActivity(), SensorViewModel.class);
        cameraViewModel.connectedState.observe(this, state -> {
            updateModeButtons();
        });
        stateViewModel.bleReady.observe(this, connected -> {
            updateModeButtons();
        });
        stateViewModel.wifiReady.observe(this, state -> {
            updateModeButtons();
        });
        // The availability flags read below hold a value only while observed.
        stateViewModel.cameraReadyInverted.observe(this, ready -> updateModeButtons());
        stateViewModel.sensorReadyInverted.observe(this, ready -> updateModeButtons());
        stateViewModel.paramsReadyInverted.observe(this, ready -> updateModeButtons());
        videoViewModel.getTransmitting().observe(this, transmitting -> updateModeButtons());
        videoViewModel.vtOpen.observe(this, state -> updateModeButtons());
        focusViewModel.getVideoStateLiveData().observe(this, state -> updateModeButtons());
        focusViewModel.getBusyState().observe(this, state -> updateModeButtons());
        focusViewModel.getBaseViewModel().getStateLive().observe(this, running -> updateModeButtons());
        sensorViewModel.getModeData().observe(this, mode -> updateModeButtons());
    }

    /**
     * Reads only the Wi-Fi link state from CameraUtils.
     */
    private boolean isCameraReady() {
        return CameraUtils.isWifiLinked();
    }

    private boolean isTransmittingFlag() {
        return videoViewModel.isTransmitting();
    }

    private boolean isRecordingActive() {
        return focusViewModel.isVideoRunning();
    }

    /**
     * All three items share one gate: Wi-Fi linked, not transmitting, not recording and no camera
     * use case or device active. Focus also needs the sensor idle and both sensorReadyInverted and
     * cameraReadyInverted true. Panorama needs paramsReadyInverted or cameraReadyInverted and does
     * not check the sensor. Time-lapse needs the sensor idle, sensorReadyInverted true and either
     * of the other two. Example: with the gate passing, cameraReadyInverted true and
     * sensorReadyInverted null, panorama is enabled while focus and time-lapse are disabled.
     */
    private void updateModeButtons() {
        focusModeItem.setEnabled(isCameraReady() && !isTransmittingFlag() && !isRecordingActive() && !isCameraBusy() && !isSensorBusy() && isPanoramaAvailable() && isFocusModeAvailable());
        panoramicModeItem.setEnabled(isCameraReady() && !isTransmittingFlag() && !isRecordingActive() && !isCameraBusy() && (isTimelapseAvailable() || isFocusModeAvailable()));
        timelapseModeItem.setEnabled(isCameraReady() && !isTransmittingFlag() && !isRecordingActive() && !isCameraBusy() && !isSensorBusy() && isPanoramaAvailable() && (isTimelapseAvailable() || isFocusModeAvailable()));
        moveTimelapseModeItem.setVisibility(View.INVISIBLE);
    }

    /**
     * A null value, as before any emission, counts as false here and in the two helpers below.
     */
    public final boolean isFocusModeAvailable() {
        Boolean value = stateViewModel.cameraReadyInverted.getValue();
        return value != null && value;
    }

    public final boolean isPanoramaAvailable() {
        Boolean value = stateViewModel.sensorReadyInverted.getValue();
        return value != null && value;
    }

    public final boolean isTimelapseAvailable() {
        Boolean value = stateViewModel.paramsReadyInverted.getValue();
        return value != null && value;
    }

    /**
     * Busy when either a use case or the device is active in the video view model.
     */
    public final boolean isCameraBusy() {
        return focusViewModel.isUseCaseActive() || focusViewModel.isDeviceActive();
    }

    public final boolean isSensorBusy() {
        return sensorViewModel.isSensorAny();
    }

    /**
     * Reads the non-inverted flags; null counts as false, as in the helpers above.
     */
    public final boolean isStabilizerOn() {
        Boolean value = stateViewModel.cameraReady.getValue();
        return value != null && value;
    }

    public final boolean isTrackingOn() {
        Boolean value = stateViewModel.sensorReady.getValue();
        return value != null && value;
    }

    public final boolean isSpeedLockOn() {
        Boolean value = stateViewModel.paramsReady.getValue();
        return value != null && value;
    }

    /**
     * Unchecks every CheckedTextView child and checks the tapped one, then maps its id to a new
     * dialog.
     */
    public void onClick(View view) {
        for (int i = 0; i < rootLayout.getChildCount(); i++) {
            if (rootLayout.getChildAt(i) instanceof CheckedTextView) {
                ((CheckedTextView) rootLayout.getChildAt(i)).setChecked(false);
            }
        }
        ((CheckedTextView) view).setChecked(true);
        SpcBaseDialogFragment dialog = null;
        switch (view.getId()) {
            case R.id.cam_vc_mode_focus:
                dialog = new CamFocusPhotographyDialog();
                break;
            case R.id.cam_vc_mode_panoramic:
                dialog = new CamPanoramaDialog();
                break;
            case R.id.cam_vc_mode_tl:
                dialog = new CamTimeLapseDialog();
                break;
            case R.id.cam_vc_mode_tl_move:
                dialog = new CamMoveTimeLapseDialog();
                break;
        }
        // An unmatched id leaves this dialog open. Otherwise this dialog closes and the next one
        // is shown on the activity's fragment manager, not this fragment's.
        if (dialog != null) {
            dismiss();
            dialog.showDialog(getActivity().getSupportFragmentManager());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cam_vc_mode;
    }

    @Override
    public void initView() {
        observeStates();
    }

    @Override
    public void onContentViewCreated(View contentView) {
        FunctionVideoDialogBinding bind = FunctionVideoDialogBinding.bind(contentView);
        rootLayout = bind.rootLayout;
        focusModeItem = bind.focusModeItem;
        panoramicModeItem = bind.panoramicModeItem;
        timelapseModeItem = bind.timelapseModeItem;
        moveTimelapseModeItem = bind.moveTimelapseModeItem;
        bind.focusModeItem.setOnClickListener(this::onClick);
        bind.panoramicModeItem.setOnClickListener(this::onClick);
        bind.timelapseModeItem.setOnClickListener(this::onClick);
        bind.moveTimelapseModeItem.setOnClickListener(this::onClick);
    }
}
