/*
 * Binds a dialog layout with sixteen children under a ConstraintLayout root. They are a close
 * icon, three NumberPickerView widgets held as hour, minute and second pickers, two lock switches,
 * a save-preset switch, a preset text, a RecyclerView, a start text, two labels and three plain
 * views. inflate builds the tree and delegates to bind. bind resolves each child by id in a fixed
 * order and builds the binding only when all are present, otherwise it throws naming the first
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.playcommon.widget.view.NumberPickerView;
import com.dorratec.zyplay.R;

public final class SpcMovingVideoDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final NumberPickerView hourPicker;

    @NonNull
    public final NumberPickerView minutePicker;

    @NonNull
    public final NumberPickerView secondPicker;

    @NonNull
    public final SwitchCompat pitchLockSwitch;

    @NonNull
    public final TextView presetText;

    @NonNull
    public final RecyclerView presetList;

    @NonNull
    public final SwitchCompat savePresetSwitch;

    @NonNull
    public final TextView startText;

    /**
     * firstLabel and secondLabel are the views with ids textView7 and textView9. Nothing in this
     * class says what text they show.
     */
    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    /**
     * The three divider fields are typed as plain View, so any view class carrying ids view3,
     * view4 or view5 satisfies bind without a class check.
     */
    @NonNull
    public final View firstDivider;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final View thirdDivider;

    @NonNull
    public final SwitchCompat yawLockSwitch;

    /**
     * Parameter names mirror the layout ids: pickerH, pickerM and pickerS become hourPicker,
     * minutePicker and secondPicker, and recycler becomes presetList. The three SwitchCompat and
     * the five TextView parameters can be swapped by mistake and still compile.
     */
    public SpcMovingVideoDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
            @NonNull NumberPickerView pickerH, @NonNull NumberPickerView pickerM,
            @NonNull NumberPickerView pickerS, @NonNull SwitchCompat pitchLockSwitch,
            @NonNull TextView preset, @NonNull RecyclerView recycler,
            @NonNull SwitchCompat savePreset, @NonNull TextView start, @NonNull TextView firstLabel,
            @NonNull TextView secondLabel, @NonNull View firstDivider, @NonNull View secondDivider,
            @NonNull View thirdDivider, @NonNull SwitchCompat yawLockSwitch) {
        this.root = rootView;
        this.closeImage = close;
        this.hourPicker = pickerH;
        this.minutePicker = pickerM;
        this.secondPicker = pickerS;
        this.pitchLockSwitch = pitchLockSwitch;
        this.presetText = preset;
        this.presetList = recycler;
        this.savePresetSwitch = savePreset;
        this.startText = start;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.yawLockSwitch = yawLockSwitch;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static SpcMovingVideoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpcMovingVideoDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached, and addView attaches it only on request. bind always
        // receives the dialog's own root.
        View view = inflater.inflate(R.layout.dialog_spc_moving_video, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static SpcMovingVideoDialogBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block through a break means the view with the current id is missing.
        missingId:
        {
            // Lookups follow the constructor parameter order, which is alphabetical by id, so
            // yaw_lock_switch is checked last.
            id = R.ViewIds.close;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.ViewIds.picker_h;
            // Assigning to a NumberPickerView local inserts a cast. A child with id picker_h of
            // another class throws ClassCastException rather than being reported as missing.
            NumberPickerView hourPicker = ViewBindings.findChildViewById(rootView, id);
            if (hourPicker == null) {
                break missingId;
            }

            id = R.ViewIds.picker_m;
            NumberPickerView minutePicker = ViewBindings.findChildViewById(rootView, id);
            if (minutePicker == null) {
                break missingId;
            }

            id = R.ViewIds.picker_s;
            NumberPickerView secondPicker = ViewBindings.findChildViewById(rootView, id);
            if (secondPicker == null) {
                break missingId;
            }

            id = R.ViewIds.pitch_lock_switch;
            SwitchCompat pitchLockSwitch = ViewBindings.findChildViewById(rootView, id);
            if (pitchLockSwitch == null) {
                break missingId;
            }

            id = R.ViewIds.preset;
            TextView presetText = ViewBindings.findChildViewById(rootView, id);
            if (presetText == null) {
                break missingId;
            }

            id = R.ViewIds.recycler;
            RecyclerView presetList = ViewBindings.findChildViewById(rootView, id);
            if (presetList == null) {
                break missingId;
            }

            id = R.ViewIds.save_preset;
            SwitchCompat savePresetSwitch = ViewBindings.findChildViewById(rootView, id);
            if (savePresetSwitch == null) {
                break missingId;
            }

            // Unlike the rest, this id comes from a separate resource class. The lookup matches
            // any child in this layout that carries the same integer value.
            id = com.dorratec.ui.R.UiViewIds.start;
            TextView startText = ViewBindings.findChildViewById(rootView, id);
            if (startText == null) {
                break missingId;
            }

            id = R.ViewIds.textView7;
            TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.ViewIds.textView9;
            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            // Ids view3 to view5 map to firstDivider, secondDivider and thirdDivider in that
            // order.
            id = R.ViewIds.view3;
            View firstDivider = ViewBindings.findChildViewById(rootView, id);
            if (firstDivider == null) {
                break missingId;
            }

            id = R.ViewIds.view4;
            View secondDivider = ViewBindings.findChildViewById(rootView, id);
            if (secondDivider == null) {
                break missingId;
            }

            id = R.ViewIds.view5;
            View thirdDivider = ViewBindings.findChildViewById(rootView, id);
            if (thirdDivider == null) {
                break missingId;
            }

            id = R.ViewIds.yaw_lock_switch;
            SwitchCompat yawLockSwitch = ViewBindings.findChildViewById(rootView, id);
            if (yawLockSwitch == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a ConstraintLayout. Arguments must keep
            // the constructor's order, because several share a type.
            return new SpcMovingVideoDialogBinding((ConstraintLayout) rootView, closeImage, hourPicker, minutePicker, secondPicker, pitchLockSwitch, presetText, presetList, savePresetSwitch, startText, firstLabel, secondLabel, firstDivider, secondDivider, thirdDivider, yawLockSwitch);
        }
        // Example: if every child up to view5 is found but yaw_lock_switch is absent, id holds
        // R.ViewIds.yaw_lock_switch when the break fires, and the message names that resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
