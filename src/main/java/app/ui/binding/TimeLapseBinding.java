/*
 * Binds the dialog_time_lapse layout to typed fields: a custom time picker, an inner main
 * LinearLayout, a save-preset switch, a duration text, four HoriPicker controls, a start button
 * and a close image. inflate builds the tree and passes its root to bind, which resolves all ten
 * children in a fixed order. bind fails fast with a NullPointerException naming the first child
 * missing. mainLayout is a child found by ID, so it is a different view from rootView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.playcommon.widget.view.HoriPicker;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.menus.capture.CustomTimePickerView;

public final class TimeLapseBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CustomTimePickerView timePicker;

    /**
     * A LinearLayout inside the root, located by R.id.main_layout, and not the same object as
     * rootView.
     */
    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final SwitchCompat savePresetSwitch;

    @NonNull
    public final TextView generateDurationText;

    @NonNull
    public final HoriPicker recordDurationPicker;

    /**
     * Looked up by R.id.timeLapse_save_form.
     */
    @NonNull
    public final HoriPicker saveFormPicker;

    @NonNull
    public final HoriPicker shutterIntervalPicker;

    @NonNull
    public final HoriPicker shutterSpeedPicker;

    @NonNull
    public final Button startButton;

    /**
     * Looked up by R.id.title_close and typed as an ImageView.
     */
    @NonNull
    public final ImageView closeImage;

    public TimeLapseBinding(@NonNull LinearLayout rootView,
            @NonNull CustomTimePickerView customTimePicker, @NonNull LinearLayout mainLayout,
            @NonNull SwitchCompat savePreset, @NonNull TextView timeLapseGenerateDurationText,
            @NonNull HoriPicker timeLapseRecordDurationPicker,
            @NonNull HoriPicker timeLapseSaveForm,
            @NonNull HoriPicker timeLapseShutterIntervalPicker,
            @NonNull HoriPicker timeLapseShutterSpeedPicker, @NonNull Button timeLapseStartButton,
            @NonNull ImageView titleClose) {
        this.rootView = rootView;
        this.timePicker = customTimePicker;
        this.mainLayout = mainLayout;
        this.savePresetSwitch = savePreset;
        this.generateDurationText = timeLapseGenerateDurationText;
        this.recordDurationPicker = timeLapseRecordDurationPicker;
        this.saveFormPicker = timeLapseSaveForm;
        this.shutterIntervalPicker = timeLapseShutterIntervalPicker;
        this.shutterSpeedPicker = timeLapseShutterSpeedPicker;
        this.startButton = timeLapseStartButton;
        this.closeImage = titleClose;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static TimeLapseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimeLapseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false during inflation, and attaching is done afterwards by addView.
        // A true attachToParent therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_time_lapse, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimeLapseBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so after a break it holds the ID whose view was not
        // found.
        int id;
        // Every null lookup breaks out to the throw; the return is reached only when all ten
        // children resolve.
        missingId: {
            id = R.id.custom_time_picker;
            CustomTimePickerView customTimePicker = ViewBindings.findChildViewById(rootView, id);
            if (customTimePicker == null) {
                break missingId;
            }

            // main_layout is required like any other child. Its absence aborts the bind even
            // though the root is itself a LinearLayout.
            id = R.id.main_layout;
            LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.save_preset;
            SwitchCompat savePreset = ViewBindings.findChildViewById(rootView, id);
            if (savePreset == null) {
                break missingId;
            }

            id = R.id.timeLapse_generate_duration_text;
            TextView timeLapseGenerateDurationText = ViewBindings.findChildViewById(rootView, id);
            if (timeLapseGenerateDurationText == null) {
                break missingId;
            }

            // The four HoriPicker lookups run in the order record duration, save form, shutter
            // interval, shutter speed, which fixes which ID is reported if several are missing.
            id = R.id.timeLapse_record_duration_picker;
            HoriPicker timeLapseRecordDurationPicker = ViewBindings.findChildViewById(rootView, id);
            if (timeLapseRecordDurationPicker == null) {
                break missingId;
            }

            id = R.id.timeLapse_save_form;
            HoriPicker timeLapseSaveForm = ViewBindings.findChildViewById(rootView, id);
            if (timeLapseSaveForm == null) {
                break missingId;
            }

            id = R.id.timeLapse_shutter_interval_picker;
            HoriPicker timeLapseShutterIntervalPicker = ViewBindings.findChildViewById(rootView, id);
            if (timeLapseShutterIntervalPicker == null) {
                break missingId;
            }

            id = R.id.timeLapse_shutter_speed_picker;
            HoriPicker timeLapseShutterSpeedPicker = ViewBindings.findChildViewById(rootView, id);
            if (timeLapseShutterSpeedPicker == null) {
                break missingId;
            }

            id = R.id.timeLapse_start_button;
            Button timeLapseStartButton = ViewBindings.findChildViewById(rootView, id);
            if (timeLapseStartButton == null) {
                break missingId;
            }

            id = R.id.title_close;
            ImageView titleClose = ViewBindings.findChildViewById(rootView, id);
            if (titleClose == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout only after all ten lookups pass, so a missing child
            // is reported before any root-type mismatch.
            return new TimeLapseBinding((LinearLayout) rootView, customTimePicker, mainLayout,
                    savePreset, timeLapseGenerateDurationText, timeLapseRecordDurationPicker,
                    timeLapseSaveForm, timeLapseShutterIntervalPicker, timeLapseShutterSpeedPicker,
                    timeLapseStartButton, titleClose);
        }
        // Example: if only timeLapse_start_button is absent, the first eight lookups succeed and
        // id is left at R.id.timeLapse_start_button, so the message names it. title_close is never
        // checked in that case.
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
