/*
 * Shows the grip's stored pitch and roll correction angles, lets the user edit each one through a
 * two-wheel picker, and writes the result to the device. Attaching to a window loads both angles
 * into pitch, roll and their saved copies. While the picker is open, the wheel listeners push each
 * value straight to the device without touching the fields. Confirming the picker writes the field
 * and the label, and saving makes the current values the new saved baseline. Back or close resends
 * the saved angles when they differ. Listeners and picker share one layout of 12 integer entries
 * from -5 to 5 plus a separate -0.
 */
package com.dorratec.zyplay.app.camera.menus.setup;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.bigkoo.pickerview.lib.WheelView;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.device.DeviceManager;
import com.dorratec.zyplay.R;

import app.callback2.ValueCallback2;

import com.bigkoo.pickerview.listener.CustomLayoutListener;

import app.muxer.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Camera - Settings - Calibration
 */
public class MotorCalibrationView extends FrameLayout implements View.OnClickListener {
    public RelativeLayout rootLayout;
    /**
     * Rotation handed to the picker builder each time a picker is opened.
     */
    public int startRotation;
    public TextView pitchText;
    public TextView rollText;
    public OnBackClickListener backListener;
    /**
     * Working angles; they change only when values are loaded or a picker is confirmed, not while
     * the wheels scroll.
     */
    public float pitch;
    public float roll;

    /**
     * Backup of settings before editing.
     * When editing is cancelled, the previous settings are used
     */
    public float savedPitch;
    /**
     * Together with savedPitch, the baseline that hasChanges compares against and revertIfChanged
     * restores; it is replaced on load and after a successful save.
     */
    public float savedRoll;

    public MotorCalibrationView(@NonNull Context context) {
        super(context);

        View content = View.inflate(context, R.layout.widget_motor_calibration, this);
        rootLayout = content.findViewById(R.id.root);
        pitchText = content.findViewById(R.id.pitch_text);
        rollText = content.findViewById(R.id.roll_text);
        // Both labels and the back and save buttons all route their clicks to onClick on this
        // view.
        pitchText.setOnClickListener(this);
        rollText.setOnClickListener(this);

        View view = content.findViewById(R.id.back);
        view.setOnClickListener(this);
        view = content.findViewById(R.id.save);
        view.setOnClickListener(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reloads from the device every time the view is attached, which discards unsaved edits
        // and resets the baseline.
        loadMotorSettings();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pitch_text:
            case R.id.roll_text:
                showAnglePicker((TextView) v);
                break;
            case R.id.back:
                // Unsaved changes are sent back to the device before the back listener runs.
                revertIfChanged();
                if (backListener != null) {
                    backListener.onBackClick(v);
                }
                break;
            case R.id.save:
                saveSettings();
                break;
        }
    }

    /**
     * Fills the option lists of the two picker wheels (integer part and decimal part)
     */
    public final void fillPickerData(List<String> options1Items, List<List<String>> options2Items) {
        // float values range from -5 to +5 (11 values)
        for (int i = -5; i <= 5; i++) {
            // Builds 11 integer entries from -5 to 5; -5 and 5 get a decimal list holding only 0,
            // all others 0 to 9.
            options1Items.add("" + i);
            List<String> options2Item = new ArrayList<>();
            int count = i == -5 || i == 5 ? 0 : 9;
            for (int j = 0; j <= count; j++) {
                options2Item.add("" + j);
            }
            options2Items.add(options2Item);
        }
        // There are 12 values for the first list and -0 values should be added
        options1Items.add(5, "-0");
        // The -0 entry reuses the same list object as -1 (0 to 9); after insertion index 5 is -0,
        // index 6 is 0 and index 11 is 5.
        options2Items.add(5, options2Items.get(4));
    }

    /**
     * @param isFirst true for the first list
     * @return the position of the corresponding wheel based on the value entered from the UI
     */
    public final int parseWheelIndex(TextView text, boolean isFirst) {
        float value = 0;
        try {
            // The label comes from formatDegrees, which may use a comma as decimal mark in the
            // default locale, so the degree sign is stripped and a comma turned into a dot;
            // unparsable text counts as 0.
            value = Float.parseFloat(text.getText().toString().replace("°", "").replace(",", "."));
        } catch (NumberFormatException ignored) {
        }
        // Values beyond plus or minus 5 select index 0 on either wheel.
        if (Math.abs(value) > 5) {
            return 0;
        }
        if (isFirst) {
            // Mirrors the wheel layout: -2.4 truncates to -2 and adds 5 for index 3; -0.3
            // truncates to 0 but is negative, so it gets index 5, the -0 entry; 2.4 gives 2 + 6 =
            // 8.
            int index = (int) value;
            if (value >= 0) {
                index = index + 6;
            } else {
                index = index + 5;
            }
            return index;
        } else {

            float base = Math.abs(value);
            base = base - (int) base;
            // Takes the fractional digit of the absolute value, so both 2.4 and -2.4 give 4;
            // rounding absorbs float error such as 0.39999.
            return Math.round(base * 10);
        }
    }

    /**
     * Load the correction angle stored in the hand-held grip
     */
    public final void loadMotorSettings() {
        DeviceManager.DeviceHolder.getInstance().getPitchRoll(new ValueCallback2<Pair<Float, Float>>() {
            @Override
            public void onError2(Throwable e) {
            }

            @Override
            public void call(Pair<Float, Float> result) {
                // Working and saved copies both take the device's values, so hasChanges is false
                // right after a load; on error the fields keep what they had.
                pitch = result.first;
                savedPitch = result.first;
                roll = result.second;
                savedRoll = result.second;
                formatDegrees(pitchText, pitch);
                formatDegrees(rollText, roll);
            }
        });
    }

    /**
     * Checking if something has changed
     */
    public final boolean hasChanges() {
        // Exact float comparison, so an edit that lands back on the saved value counts as
        // unchanged.
        return pitch != savedPitch || roll != savedRoll;
    }

    /**
     * Cancel the modification
     */
    public void onClose() {
        revertIfChanged();
    }

    /**
     * Restore the modified value and restore the grip to the original Angle
     */
    public final void revertIfChanged() {
        // Only the device is reset to the saved angles; the pitch and roll fields keep their
        // edited values.
        if (hasChanges()) {
            // Change the grip back to the previous correction Angle
            sendPitchRoll(savedPitch, savedRoll);
        }
    }

    /**
     * Pick components by selecting numeric values (two columns for integer and decimal corresponding)
     */
    public final void showAnglePicker(TextView target) {
        int color = ResourceUtil.getColor(target, R.color.com_color_yellow);
        // The chosen label is highlighted while its picker is in use.
        target.setTextColor(color);
        com.bigkoo.pickerview.OptionsPickerView.Builder builder = new com.bigkoo.pickerview.OptionsPickerView.Builder(getContext(), new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                float newValue;
                // Same mapping as the wheel listeners: options1 3 with options2 4 gives -2.4,
                // options1 9 with options2 5 gives 3.5. Only the field and label change here;
                // nothing is sent to the device.
                if (options1 < 6) {
                    newValue = options1 - 5 - options2 / 10f;
                } else {
                    newValue = options1 - 6 + options2 / 10f;
                }
                formatDegrees(target, newValue);
                if (target.getId() == R.id.pitch_text) {
                    pitch = newValue;
                } else if (target.getId() == R.id.roll_text) {
                    roll = newValue;
                }
            }
        });
        CustomLayoutListener customListener = (contentView, returnData) -> {
            String title = ResourceUtil.getString(getContext(), R.string.ptz_trimming);
            TextView titleView = contentView.findViewById(R.id.title_text);
            // The target's tag supplies the second title line, so each label needs a tag set.
            titleView.setText(title + "\n" + target.getTag().toString());
            contentView.findViewById(R.id.cancel).setOnClickListener(v -> {
                returnData.dismiss();
                // Cancelling resends the unchanged fields, undoing on the device any angle the
                // wheels previewed.
                sendPitchRoll(pitch, roll);
            });
            contentView.findViewById(R.id.submit).setOnClickListener(v -> returnData.returnData());

            WheelView op1 = contentView.findViewById(R.id.options1);
            WheelView op2 = contentView.findViewById(R.id.options2);
            // Scrolling the integer wheel and selecting on the decimal wheel each push the
            // combined value to the device live.
            op1.setOnIndexScrolled(new CalibrationWheelScrollListener(this, op2, op1, target));
            op2.setOnItemSelectedListener(new CalibrationWheelItemListener(this, op1, target));
        };
        // The custom layout and the layout listener above are assigned through the builder's
        // fields.
        builder.a = R.layout.widget_picker_ptz;
        builder.c = customListener;
        builder.x = true;
        builder.q = false;
        builder.J = startRotation;
        com.bigkoo.pickerview.OptionsPickerView pickerView = new com.bigkoo.pickerview.OptionsPickerView(builder);
        ArrayList<String> options1Items = new ArrayList<>();
        ArrayList<List<String>> options2Items = new ArrayList<>();
        fillPickerData(options1Items, options2Items);
        pickerView.setPicker(options1Items, options2Items);
        pickerView.show();
        // Sets the current position
        pickerView.setSelectOptions(parseWheelIndex(target, true), parseWheelIndex(target, false));
    }

    /**
     * Saves the modified value
     */
    public final void saveSettings() {
        if (!hasChanges()) {
            showDefaultPanel();
            return;
        }
        // The saved angles are taken once the device answers. After a failed save,
        // revertIfChanged still sends the old angles, and the default panel is not shown.
        final float newPitch = pitch;
        // The values are captured now so edits made before the device answers do not become the
        // saved baseline.
        final float newRoll = roll;
        DeviceManager.DeviceHolder.getInstance().saveMotorSettings(new ValueCallback2<Boolean>() {
            @Override
            public void onError2(Throwable e) {
                Logger.error("saveMotorSettings failed. ", e);
            }

            @Override
            public void call(Boolean result) {
                savedPitch = newPitch;
                savedRoll = newRoll;
                showDefaultPanel();
            }
        });
    }

    public final void sendPitchRoll(float pitch, float roll) {
        // Both angles always go together, so callers pass the current field for the angle they
        // leave alone; no callback is given, so the result is not observed.
        Logger.info("pitch set = " + pitch + ",roll set = " + roll);
        DeviceManager.DeviceHolder.getInstance().setPitchRoll(pitch, roll, null);
    }

    /**
     * Formatting angle values
     */
    public final void formatDegrees(TextView target, float value) {
        // One decimal place in the default locale, matching the single decimal digit the picker
        // offers.
        target.setText(String.format(Locale.getDefault(), "%.1f°", value));
    }

    /**
     * Returns this so the setters can be chained.
     */
    public MotorCalibrationView setBackListener(OnBackClickListener backListener) {
        this.backListener = backListener;
        return this;
    }

    public MotorCalibrationView setStartRotation(int startRotation) {
        this.startRotation = startRotation;
        return this;
    }

    public final void showDefaultPanel() {
        // Hides every child of the root layout and then shows the one at index 6, so the layout
        // must have at least seven children.
        int count = rootLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            rootLayout.getChildAt(i).setVisibility(GONE);
        }
        View defaultPanel = rootLayout.getChildAt(6);
        defaultPanel.setVisibility(VISIBLE);
    }

    /**
     * Notified only after back has sent any unsaved changes back to the device.
     */
    public interface OnBackClickListener {
        void onBackClick(View v);
    }
}
