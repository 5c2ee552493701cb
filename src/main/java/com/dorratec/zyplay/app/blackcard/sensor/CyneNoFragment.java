/*
 * Hosts three vertical seek bars, a switch, a check box and an icon, and acts as the view side of
 * a SpeedContract presenter. Widget events go to the presenter, and the presenter pushes progress,
 * texts and states back through the setter methods. afterViewCreated creates the presenter and
 * initializes its sensor, then attaches the listeners and sets viewReady, which enables the show
 * and hide logic. Hiding, pausing and resuming all drive the check box and presenter.start, with
 * savedChecked carrying the check box state across a pause.
 */
package com.dorratec.zyplay.app.blackcard.sensor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import app.databinding.SensorBinding;
import app.sensor.control.SpeedContract;
import app.sensor.control.SpeedPresenter;

import com.dorratec.playcommon.base.BaseFragment;
import com.dorratec.playcommon.widget.view.DrawableTextView;
import com.dorratec.playcommon.widget.view.VerticalSeekBar;
import com.dorratec.zyplay.R;

public class CyneNoFragment extends BaseFragment implements SpeedContract.View2 {
    public static final String TAG = "CyneNoFragment";

    /**
     * Replaced in afterViewCreated, and setPresenter can also set it; every listener reads this
     * field at the moment it fires.
     */
    public SpeedContract.Presenter presenter;

    public DrawableTextView toggleText;
    public DrawableTextView toggleIcon;
    public TextView yawText;
    public VerticalSeekBar yawSeekBar;
    public TextView pitchText;
    public VerticalSeekBar pitchSeekBar;
    public TextView rollText;
    public VerticalSeekBar rollSeekBar;
    public CheckBox enableCheckBox;
    public ImageView iconView;
    /**
     * Optional hook that runs before the presenter on every check box change.
     */
    public CompoundButton.OnCheckedChangeListener externalCheckListener;
    public SwitchCompat sensorSwitch;

    /**
     * 标记是否首次显示界面
     */
    public boolean firstShow = true;

    /**
     * 标记界面是否已加载完成
     */
    public boolean viewReady = false;

    public SensorBinding binding;

    /**
     * 标记是否隐藏界面
     */
    public boolean hiddenState = true;

    /**
     * 暂停时记录的传感器开关状态，恢复时还原
     */
    public boolean savedChecked = false;

    /**
     * Copies the binding's views into fields and only wires the icon click to pauseSensor. It runs
     * from createContentView, before any listener is attached.
     */
    private void bindViews() {
        toggleText = binding.toggleText;
        toggleIcon = binding.toggleIcon;
        yawText = binding.yawText;
        yawSeekBar = binding.yawSeekBar;
        pitchText = binding.pitchText;
        pitchSeekBar = binding.pitchSeekBar;
        rollText = binding.rollText;
        rollSeekBar = binding.rollSeekBar;
        enableCheckBox = binding.enableCheckBox;
        iconView = binding.iconView;
        sensorSwitch = binding.sensorSwitch;

        iconView.setOnClickListener(view -> triggerIconAction());
    }

    private void bindListeners() {
        sensorSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The switch is inverted: checked turns max speed mode off, and unchecked turns it
                // on.
                if (isChecked) {
                    presenter.disableMaxSpeedMode();
                } else {
                    presenter.enableMaxSpeedMode();
                }
            }
        });

        enableCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The external listener runs first, then the presenter is told; this also fires for
            // changes made by setChecked inside this class.
            if (externalCheckListener != null) {
                externalCheckListener.onCheckedChanged(buttonView, isChecked);
            }
            presenter.onSpeedSwitchChanged(buttonView, isChecked);
        });

        yawSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is ignored, so a setProgress coming from setSpeedValue also reaches the
                // presenter here.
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
            public void onStopTrackTouch() {
                // The value is sent to the presenter only when the touch ends, unlike the display
                // call that runs on every change.
                presenter.onHighSpeedSeek(yawSeekBar.getProgress());
            }

            @Override
            public void onStartTrackTouch() {
            }
        });

        pitchSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Pitch follows the same split: showLowSpeed on each change, onLowSpeedSeek when
                // the touch ends.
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
            public void onStopTrackTouch() {
                presenter.onLowSpeedSeek(pitchSeekBar.getProgress());
            }

            @Override
            public void onStartTrackTouch() {
            }
        });

        rollSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Roll follows the same split, with showSpeedProgress on each change and
                // onHighSpeedChanged when the touch ends.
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
            public void onStopTrackTouch() {
                presenter.onHighSpeedChanged(rollSeekBar.getProgress());
            }

            @Override
            public void onStartTrackTouch() {
            }
        });
    }

    public static CyneNoFragment newInstance() {
        return new CyneNoFragment();
    }

    public void triggerIconAction() {
        presenter.pauseSensor();
    }

    @Override
    public void setPresenter(@NonNull SpeedContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setMinSpeedProgress(int progress) {
        // Setting the progress fires the pitch listener, which reports the value back through
        // showLowSpeed.
        pitchSeekBar.setProgress(progress);
    }

    public void setExternalCheckedListener(CompoundButton.OnCheckedChangeListener listener) {
        this.externalCheckListener = listener;
    }

    @Override
    public void setStartEnabled(boolean enabled) {
        toggleIcon.setSelected(enabled);
    }

    @Override
    public void showMessage(int stringId) {
    }

    @Override
    public void setMaxSpeedProgress(int maxProgress) {
        rollSeekBar.setProgress(maxProgress);
    }

    @Override
    public void setSpeedValue(int progress) {
        yawSeekBar.setProgress(progress);
    }

    @Override
    public void setSpeedText(String text) {
        rollText.setText(text);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_black_card_sensor;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.createContentView(inflater, container, savedInstanceState);
        binding = SensorBinding.bind(rootView);

        bindViews();

        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 界面加载完成前不处理显示状态切换
        if (viewReady) {
            // afterPause and afterResume check hiddenState, so it only tracks hides that happen
            // after viewReady is set.
            hiddenState = hidden;
            if (hidden) {
                onUserInvisible();
            } else {
                // Unchecking first means the following start always runs with the switch off, and
                // setMaxSpeedMode then receives true; setChecked fires the switch listener only if
                // the switch was on.
                sensorSwitch.setChecked(false);

                onUserVisible();
                presenter.setMaxSpeedMode(!sensorSwitch.isChecked());
            }
        }
    }

    @Override
    public void afterDestroy() {
        presenter.release();
    }

    @Override
    public void afterDestroyView() {
        // Only the binding is dropped; the view fields still point at the old views until
        // bindViews runs again.
        binding = null;
    }

    @Override
    public void setSeekBarMax(int max) {
        // All three bars share one maximum.
        yawSeekBar.setMax(max);
        pitchSeekBar.setMax(max);
        rollSeekBar.setMax(max);
    }

    @Override
    public void afterPause() {
        // Only a visible fragment saves the check box state and unchecks it, so a hidden one
        // leaves savedChecked unchanged.
        if (!hiddenState) {
            savedChecked = enableCheckBox.isChecked();
            onUserInvisible();
        }
    }

    @Override
    public void afterResume() {
        // The first resume only clears firstShow; later resumes while visible restore the check
        // box and restart the presenter.
        if (!firstShow && !hiddenState) {
            enableCheckBox.setChecked(savedChecked);
            onUserVisible();
        }

        firstShow = false;
    }

    @Override
    public void setMaxSpeedState(boolean state) {
        toggleText.setSelected(state);
    }

    @Override
    public void setTargetSpeedText(String text) {
        yawText.setText(text);
    }

    @Override
    public void onUserInvisible() {
        // Unchecking fires the check box listener when the box was checked, which notifies both
        // the external listener and the presenter.
        enableCheckBox.setChecked(false);
    }

    @Override
    public void onUserVisible() {
        presenter.start();
    }

    @Override
    public void afterViewCreated(View view, Bundle savedInstanceState) {
        // An earlier presenter, from a previous view of this fragment or from setPresenter, is
        // released before it is replaced.
        if (presenter != null) {
            presenter.release();
        }
        presenter = new SpeedPresenter(this);

        presenter.initSensor(getContext());

        // Listeners are attached only after the presenter exists, since each of them calls it.
        bindListeners();

        viewReady = true;

        // Runs the show path once the view is ready: hiddenState becomes false, the switch is
        // unchecked and the presenter starts.
        onHiddenChanged(false);
    }

    @Override
    public void setLowSpeedText(String text) {
        pitchText.setText(text);
    }
}
