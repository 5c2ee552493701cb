/*
 * Lets the user choose a shutter interval and a capture duration for a waypoint time-lapse, shows
 * how long the resulting video will be, and starts recording through the host activity.
 * onCreateView binds the layout and creates an input connection over the root view. initViews sets
 * the defaults, builds one shared options dialog and reads the waypoints from the fragment
 * arguments. The options dialog listener and the setting items' value callbacks both write into
 * interval and duration, then call updateDurationText so the label shows the latest pair.
 * handleCommand turns numeric commands into key events sent through the input connection.
 */
package com.dorratec.zyplay.app.pro.ui.settings.timelapse;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.control.CommandNotifier;
import app.control.KeyEventSender;

import databinding.DialogProTimelapseBinding;

import com.dorratec.common.util.ToastUtil;
import app.muxer.UiUtils;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.TimeUtil;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;
import com.dorratec.zyplay.app.pro.ui.ProBaseDialogFragment;
import com.dorratec.zyplay.app.pro.ui.ProMainActivity;
import com.dorratec.zyplay.app.pro.ui.settings.ProSettingItemOptionsDialog;
import com.dorratec.zyplay.app.pro.ui.view.ProSettingItem;

import renvidex.ProOptionListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProTimeLapseDialog extends ProBaseDialogFragment implements ProSettingItem.OnValueChangedListener {
    /**
     * Interval between shots, in seconds; onStartClick multiplies it by 1000, so 0.5 becomes 500
     * ms.
     */
    public float interval;
    /**
     * Capture duration in whole seconds; onStartClick passes it on as milliseconds, so 30 becomes
     * 30000.
     */
    public int duration;
    /**
     * Null when the dialog was created through newInstance() or the arguments hold no list.
     */
    public List<WayPoints> wayPoints;
    public TextView durationText;
    public ProSettingItem intervalItem;
    public ProSettingItem durationItem;
    public ProSettingItemOptionsDialog optionsDialog;
    public DialogProTimelapseBinding binding;
    /**
     * Created over the root view in onCreateView; handleCommand sends its key events through it.
     */
    public InputConnection inputConnection;

    /**
     * Must run before initViews, which uses durationText, durationItem and intervalItem.
     */
    private void bindViews() {
        durationText = binding.generateDuration;
        intervalItem = binding.shutterInterval;
        durationItem = binding.duration;
        intervalItem.setOnClickListener(this::onClick);
        durationItem.setOnClickListener(this::onClick);
        binding.start.setOnClickListener(this::onStartClick);
    }

    public static ProTimeLapseDialog newInstance() {
        // Stores a null list under "wayPoints", so initViews leaves wayPoints null.
        return newInstance(null);
    }

    public static ProTimeLapseDialog newInstance(List<WayPoints> wayPoints) {
        Bundle args = new Bundle();
        // The cast lets a null list pass, but a list type that is not Serializable throws
        // ClassCastException here.
        args.putSerializable("wayPoints", (Serializable) wayPoints);
        ProTimeLapseDialog fragment = new ProTimeLapseDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds 62 choices in ascending order: the loop adds 1.0 to 60.0, then two inserts at index 0
     * put 0.5 and then 1/30 in front, giving [1/30, 0.5, 1, 2, ..., 60] as boxed Floats.
     */
    public final Object[] buildIntervalValues() {
        List<Float> values = new ArrayList<>();
        for (int i = 1; i <= 60; i++) {
            values.add(i + 0.f);
        }
        values.add(0, 0.5f);
        values.add(0, 1f / 30);
        return values.toArray();
    }

    public void onStartClick(View view) {
        if (getActivity() instanceof ProMainActivity) {
            ((ProMainActivity) getActivity()).startWayPointRecording(wayPoints, (long) (interval * 1000), duration * 1000, 0);
        } else {
            ToastUtil.show("Host Activity isn't ProMainActivity,start failed.");
        }
        // Sent whether or not the host activity could start recording.
        CommandNotifier.getInstance().notifyCommand(16);
    }

    /**
     * Recomputes the output length. duration / 30 is float division, done before dividing by the
     * interval and rounding up. Example: duration 30 and interval 0.5 give 30 / 30 = 1, then 1 / 0.5 = 2, so 2
     * seconds.
     */
    public final void updateDurationText() {
        String time;
        // The exact comparison matches because the option value is built from the same float
        // expression 1f / 30. At that interval the formula would reduce to the duration itself (30
        // / 30 / (1/30) = 30), so the duration is formatted directly.
        if (interval == 1f / 30) {
            time = TimeUtil.formatSeconds(duration);
        } else {
            int recordDuration = (int) Math.ceil(duration / 30f / interval);
            time = TimeUtil.formatSeconds(recordDuration);
        }
        durationText.setText(ResourceUtil.getFormattedString(getResources(), R.string.generate_video_duration, time));
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pro_timelapse;
    }

    /**
     * Reuses the single optionsDialog created in initViews, so it must not run before initViews.
     * The clicked item supplies the dialog's name, its options and the index to preselect.
     */
    public void onClick(View view) {
        ProSettingItem settingItem = (ProSettingItem) view;
        optionsDialog
                .setName(settingItem.getName())
                .showDialog(getChildFragmentManager());
        optionsDialog
                .setOptions(settingItem.getLinkedHashMap())
                .setSelectedIndex(settingItem.getValueIndex())
                .showOptions();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        binding = DialogProTimelapseBinding.bind(root);

        // Passing true makes it a full editor; key events sent through it are dispatched to the
        // window that holds root.
        inputConnection = new BaseInputConnection(root, true);

        bindViews();

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void initViews() {
        // These defaults are set before the first updateDurationText, so the label starts at 2
        // seconds.
        interval = 0.5f;
        duration = 30;
        updateDurationText();

        optionsDialog = new ProSettingItemOptionsDialog();
        // The listener tells the two settings apart only by comparing the option name with the
        // localized strings, so the names the items report must match these resources.
        optionsDialog.listener = new ProOptionListener() {
            @Override
            public void onOptionChosen(String optionName, String text, Object value) {
            }

            @Override
            public void onOptionValueChanged(String optionName, String text, Object value) {
                if (TextUtils.equals(optionName, ResourceUtil.getString(getResources(), R.string.time_interval))) {
                    // The chosen value must be a Float here and an Integer for duration; any other
                    // type throws ClassCastException.
                    interval = (float) value;
                    intervalItem.setValueText(text);
                    intervalItem.requestFocus();
                } else if (TextUtils.equals(optionName, ResourceUtil.getString(getResources(), R.string.duration))) {
                    duration = (Integer) value;
                    durationItem.setValueText(text);
                    durationItem.requestFocus();
                }
                // Runs even when the option name matches neither setting, and then simply
                // reformats the current values.
                updateDurationText();
            }

            @Override
            public void onOptionReset(String optionName) {
                if (TextUtils.equals(optionName, ResourceUtil.getString(getResources(), R.string.time_interval))) {
                    intervalItem.requestFocus();
                } else if (TextUtils.equals(optionName, ResourceUtil.getString(getResources(), R.string.duration))) {
                    durationItem.requestFocus();
                }
            }
        };

        if (getArguments() != null) {
            // Unchecked cast of the serialized argument; a missing key leaves wayPoints null.
            wayPoints = (List<WayPoints>) getArguments().getSerializable("wayPoints");
        }

        // Both items report changes to onValueChanged, which updates the same fields as the
        // options dialog listener.
        durationItem.setOnValueChangedListener(this);
        intervalItem.setOnValueChangedListener(this);

        // Only the interval item gets its value list here, taken from buildIntervalValues.
        intervalItem.setValues(buildIntervalValues());
        intervalItem.requestFocus();

        // Posted so the text is fitted after layout, once the TextView has its final size.
        durationText.post(() -> UiUtils.fitTextSizeOnLayout(durationText));
    }

    @Override
    public void handleCommand(int command) {
        super.handleCommand(command);
        // Commands 0 to 4 are passed through unchanged, 5 is sent as 2 and 6 as 1; any other
        // command is left to the base class only.
        switch (command) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                KeyEventSender.sendCommand(inputConnection, command);
                break;

            case 5:
                KeyEventSender.sendCommand(inputConnection, 2);
                break;

            case 6:
                KeyEventSender.sendCommand(inputConnection, 1);
                break;
        }
    }

    @Override
    public void onValueChanged(int id, Object value) {
        switch (id) {
            case R.id.duration:
                duration = (int) value;
                break;

            case R.id.shutter_interval:
                interval = (float) value;
                break;

        }
        updateDurationText();
    }
}
