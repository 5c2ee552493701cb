/*
 * Shows three vertical seek bars with text labels, a gyro check, a lock check and an enable
 * switch, acting as the view side of a SpeedContract presenter. initView gets the SensorViewModel,
 * creates a SpeedPresenter bound to this view, gives it the view model's controller, starts it,
 * turns max-speed mode on, then observes the mode and attaches listeners. Every progress change on
 * a bar goes to one presenter method, and the bar's progress at touch release goes to another. The
 * presenter sends values back through the View2 setters. The widgets are bound in
 * onContentViewCreated and used without null checks in initView, so that binding has to happen
 * first.
 */
package com.dorratec.zyplay.app.cam.dialog;

import viewmodel.ViewModelLocator;

import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.playcommon.widget.view.VerticalSeekBar;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.viewmodel.SensorViewModel;

import databinding.DialogCamSensorDataBinding;

import listeners.CamSensorGyroClickListener;
import listeners.CamSensorLockClickListener;

import app.sensor.control.PermissionUtil;
import app.sensor.control.SpeedContract;
import app.sensor.control.SpeedPresenter;

public class CamSensorParamsDialog extends BaseCamDialogFragment implements SpeedContract.View2 {

    public TextView yawText;
    public VerticalSeekBar yawSeekBar;
    public TextView pitchText;
    public VerticalSeekBar pitchSeekBar;
    public TextView rollText;
    public VerticalSeekBar rollSeekBar;
    public CheckedTextView gyroCheck;
    public CheckedTextView lockCheck;
    public SpeedContract.Presenter presenter;
    public SwitchCompat enableSwitch;
    public SensorViewModel viewModel;

    /**
     * Static bridge for an external click handler; it calls calibrate, which turns max-speed mode
     * off through the presenter.
     */
    public static void onCalibrateClick(CamSensorParamsDialog dialog, View view) {
        dialog.calibrate();
    }

    /**
     * Static bridge; reset turns max-speed mode back on through the presenter.
     */
    public static void onResetClick(CamSensorParamsDialog dialog, View view) {
        dialog.reset();
    }

    public static SpeedContract.Presenter getPresenter(CamSensorParamsDialog dialog) {
        return dialog.presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cam_sensor_data;
    }

    private void initViewModel() {
        viewModel = ViewModelLocator.obtain(getActivity(), SensorViewModel.class);
    }

    @Override
    public void initView() {
        initViewModel();
        // The presenter is given its controller before start and is switched to max-speed mode
        // only after start.
        presenter = new SpeedPresenter(this);
        PermissionUtil controller = viewModel.getController();
        presenter.setSensorHelper(controller);
        presenter.start();
        presenter.setMaxSpeedMode(true);
        observeData();
        bindListeners();
    }

    private void observeData() {
        // Every mode emission rechecks the view model, and the dialog closes as soon as sensor
        // mode no longer applies.
        viewModel.getModeData().observe(this, mode -> {
            if (!viewModel.isSensor()) {
                dismiss();
            }
        });
        // The initial switch state is set before bindListeners adds the change listener, so this
        // setChecked does not call setSensorEnabled.
        enableSwitch.setChecked(viewModel.isSensorActive());
    }

    private void bindListeners() {
        // From here on, any toggle of the switch, by the user or by code, calls setSensorEnabled.
        enableSwitch.setOnCheckedChangeListener((compoundButton, enable) -> {
            viewModel.setSensorEnabled(enable);
        });
        yawSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                presenter.showTargetSpeed(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        yawSeekBar.setOnTrackTouchListener(new VerticalSeekBar.OnTrackTouchListener() {
            @Override
            public void onTrackTouchStart() {}

            // The yaw value is committed only when the finger lifts, not on every step.
            @Override
            public void onTrackTouchStop() {
                presenter.onHighSpeedSeek(yawSeekBar.getProgress());
            }
        });
        pitchSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The pitch bar follows the same pattern: showLowSpeed on every change and
                // onLowSpeedSeek at release.
                presenter.showLowSpeed(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        pitchSeekBar.setOnTrackTouchListener(new VerticalSeekBar.OnTrackTouchListener() {
            @Override
            public void onTrackTouchStart() {}

            @Override
            public void onTrackTouchStop() {
                presenter.onLowSpeedSeek(pitchSeekBar.getProgress());
            }
        });

        rollSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The roll bar reports showSpeedProgress on every change and onHighSpeedChanged at
                // release.
                presenter.showSpeedProgress(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        rollSeekBar.setOnTrackTouchListener(new VerticalSeekBar.OnTrackTouchListener() {
            @Override
            public void onTrackTouchStart() {
            }

            @Override
            public void onTrackTouchStop() {
                presenter.onHighSpeedChanged(rollSeekBar.getProgress());
            }
        });
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER_VERTICAL | Gravity.RIGHT;
    }

    @Override
    public int getWindowX() {
        return DensityUtil.dpToPx(36.0F);
    }

    @Override
    public void onContentViewCreated(View view) {
        DialogCamSensorDataBinding bind = DialogCamSensorDataBinding.bind(view);
        gyroCheck = bind.gyroCheck;
        lockCheck = bind.lockCheck;

        yawText = bind.yawText;
        yawSeekBar = bind.yawSeekBar;

        pitchText = bind.pitchText;
        pitchSeekBar = bind.pitchSeekBar;

        rollText = bind.rollText;
        rollSeekBar = bind.rollSeekBar;

        enableSwitch = bind.enableSwitch;

        // The click listeners receive the dialog, and onCalibrateClick, onResetClick and
        // getPresenter are the static entry points available to them.
        gyroCheck.setOnClickListener(new CamSensorGyroClickListener(this));
        lockCheck.setOnClickListener(new CamSensorLockClickListener(this));
    }

    @Override
    public void setPresenter(@NonNull SpeedContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setSpeedText(String transformProgress) {
        // The presenter's speed text goes to the roll label, and the target speed and low speed
        // texts go to the yaw and pitch labels.
        rollText.setText(transformProgress);
    }

    @Override
    public void setSpeedValue(int progress) { // targetSpeed
        // The target speed value drives the yaw bar, the max speed progress drives the roll bar,
        // and the min speed progress drives the pitch bar.
        yawSeekBar.setProgress(progress);
    }

    @Override
    public void setMaxSpeedProgress(int progress) { // speed
        rollSeekBar.setProgress(progress);
    }

    @Override
    public void setMinSpeedProgress(int progress) {
     pitchSeekBar.setProgress(progress);
    }

    @Override
    public void setTargetSpeedText(String transformedProgress) {
        yawText.setText(transformedProgress);
    }

    @Override
    public void setLowSpeedText(String transformedProgress) {
        pitchText.setText(transformedProgress);
    }

    @Override
    public void setSeekBarMax(int maxSpeedThreshold) {
        // All three bars share one maximum, so their progress values are on the same scale.
        yawSeekBar.setMax(maxSpeedThreshold);
        pitchSeekBar.setMax(maxSpeedThreshold);
        rollSeekBar.setMax(maxSpeedThreshold);
    }

    @Override
    public void setMaxSpeedState(boolean currentValue) {
        // Both checks show state through the selected flag, not the checked flag.
        gyroCheck.setSelected(currentValue);
    }

    // 速度锁定模式
    @Override
    public void setStartEnabled(boolean enabled) {
        lockCheck.setSelected(enabled);
    }

    @Override
    public void showMessage(int msg) {

    }

    public void reset() {
        presenter.enableMaxSpeedMode();
    }

    public void calibrate() {
        presenter.disableMaxSpeedMode();
    }
}
