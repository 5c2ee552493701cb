/*
 * Lets the user switch the control mode among close, rocker, sensor and posture, with the mode
 * held in a SensorViewModel fetched for the activity. A click checks the tapped item at once and
 * writes the mode to the view model. The LiveData observer checks the item that matches the stored
 * mode, so the list also follows changes made elsewhere. The sensor item is hidden unless the
 * crane is ready and the sensor is supported, and choosing it hands over to CamSensorParamsDialog.
 */
package com.dorratec.zyplay.app.cam.dialog;

import viewmodel.ViewModelLocator;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.data.CtrlMode;
import com.dorratec.zyplay.app.cam.viewmodel.SensorViewModel;
import com.dorratec.zyplay.app.cam.widget.CheckSelectLayout;
import com.dorratec.zyplay.app.camera.CameraUtils;

import app.databinding.CtrlModeDialogBinding;

public class CamCtrlModeDialog extends BaseCamDialogFragment {

    public SensorViewModel sensorViewModel;

    public ViewGroup modeGroup;
    public CheckSelectLayout rockerItem;
    public CheckSelectLayout sensorItem;
    public CheckSelectLayout postureItem;
    public CheckSelectLayout closeItem;
    public TextView titleText;

    /**
     * Must run before anything reads sensorViewModel, because this is where that field is
     * assigned.
     */
    private void observeCtrlMode() {
        sensorViewModel = ViewModelLocator.get(getActivity(), SensorViewModel.class);
        sensorViewModel.getModeData().observe(this, mode -> {
            // Modes without a case leave the current check marks as they are.
            switch (mode) {
                case CTRL_MODE_CLOSE:
                    selectItem(closeItem);
                    break;
                case CTRL_MODE_ROCKER:
                    selectItem(rockerItem);
                    break;
                case CTRL_MODE_SENSOR:
                    selectItem(sensorItem);
                    break;
                case CTRL_MODE_SENSOR_POSTURE:
                    selectItem(postureItem);
                    break;
            }
        });
    }

    /**
     * Unchecks every Checkable child of modeGroup, skipping other views, then checks the given
     * one, so only that mode item stays checked.
     */
    public final void selectItem(Checkable view) {
        for (int i = 0; i < modeGroup.getChildCount(); i++) {
            if (modeGroup.getChildAt(i) instanceof Checkable) {
                ((Checkable) modeGroup.getChildAt(i)).setChecked(false);
            }
        }
        view.setChecked(true);
    }

    public void onClick(View view) {
        selectItem((Checkable) view);
        switch (view.getId()) {
            case R.id.close_item:
                sensorViewModel.setCtrlMode(CtrlMode.CTRL_MODE_CLOSE);
                break;
            case R.id.rocker_item:
                sensorViewModel.setCtrlMode(CtrlMode.CTRL_MODE_ROCKER);
                break;
            case R.id.sensor_item:
                sensorViewModel.setCtrlMode(CtrlMode.CTRL_MODE_SENSOR);
                // Choosing sensor mode closes this dialog and opens the sensor parameter dialog on
                // the activity's fragment manager, since this fragment is going away.
                dismiss();
                new CamSensorParamsDialog().showDialog(getActivity().getSupportFragmentManager());
                break;
            case R.id.posture_item:
                sensorViewModel.setCtrlMode(CtrlMode.CTRL_MODE_SENSOR_POSTURE);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cam_ctrl_mode;
    }

    @Override
    public void onContentViewCreated(View contentView) {
        CtrlModeDialogBinding bind = CtrlModeDialogBinding.bind(contentView);
        modeGroup = bind.modeGroup;
        rockerItem = bind.rockerItem;
        sensorItem = bind.sensorItem;
        postureItem = bind.postureItem;
        closeItem = bind.closeItem;
        titleText = bind.titleBinding.titleText;
        bind.rockerItem.setOnClickListener(this::onClick);
        bind.sensorItem.setOnClickListener(this::onClick);
        bind.postureItem.setOnClickListener(this::onClick);
        bind.closeItem.setOnClickListener(this::onClick);
    }

    @Override
    public void initView() {
        titleText.setText(R.string.cam_ctrl_mode);
        observeCtrlMode();
        // observeCtrlMode above has already set sensorViewModel; swapping these two steps would
        // read a null field.
        if (!CameraUtils.isCraneReady() || !sensorViewModel.isSensorSupported()) {
            sensorItem.setVisibility(View.GONE);
        }
    }
}
