/*
 * Holds typed references to the views of the dialog_cam_sensor_data layout, so callers reach them
 * as fields instead of repeating lookups. Either inflate overload builds the view tree from that
 * layout and passes its root to bind. bind finds fifteen child views by id and hands them, with
 * the root, to the constructor. A caller that already has an inflated root can call bind directly.
 * Once built, the object never changes, because every field is final and is set once by the
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.playcommon.widget.view.VerticalSeekBar;
import com.dorratec.zyplay.R;

/**
 * Every view field is non-null once an instance exists through bind, because bind throws before
 * construction if any lookup fails.
 */
public final class DialogCamSensorDataBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SwitchCompat cbSwitch;

    @NonNull
    public final TextView flRollValue;

    @NonNull
    public final VerticalSeekBar sbPitch;

    @NonNull
    public final VerticalSeekBar sbRoll;

    @NonNull
    public final VerticalSeekBar sbYaw;

    @NonNull
    public final TextView textView27;

    @NonNull
    public final TextView textView28;

    @NonNull
    public final TextView textView5;

    /**
     * A CheckedTextView carries a checked state besides its text, and callers can read or toggle
     * it through this field.
     */
    @NonNull
    public final CheckedTextView tvMaxSpeed;

    @NonNull
    public final TextView tvPitchValue;

    @NonNull
    public final CheckedTextView tvSmoothness;

    @NonNull
    public final TextView tvYawValue;

    @NonNull
    public final View view11;

    @NonNull
    public final View view12;

    @NonNull
    public final View view7;

    /**
     * Stores the given views as they are and checks none of them at runtime, so a caller that
     * skips bind must supply the right views itself.
     */
    public DialogCamSensorDataBinding(@NonNull ConstraintLayout rootView,
            @NonNull SwitchCompat cbSwitch, @NonNull TextView flRollValue,
            @NonNull VerticalSeekBar sbPitch, @NonNull VerticalSeekBar sbRoll,
            @NonNull VerticalSeekBar sbYaw, @NonNull TextView textView27,
            @NonNull TextView textView28, @NonNull TextView textView5,
            @NonNull CheckedTextView tvMaxSpeed, @NonNull TextView tvPitchValue,
            @NonNull CheckedTextView tvSmoothness, @NonNull TextView tvYawValue,
            @NonNull View view11, @NonNull View view12, @NonNull View view7) {
        this.rootView = rootView;
        this.cbSwitch = cbSwitch;
        this.flRollValue = flRollValue;
        this.sbPitch = sbPitch;
        this.sbRoll = sbRoll;
        this.sbYaw = sbYaw;
        this.textView27 = textView27;
        this.textView28 = textView28;
        this.textView5 = textView5;
        this.tvMaxSpeed = tvMaxSpeed;
        this.tvPitchValue = tvPitchValue;
        this.tvSmoothness = tvSmoothness;
        this.tvYawValue = tvYawValue;
        this.view11 = view11;
        this.view12 = view12;
        this.view7 = view7;
    }

    /**
     * Gives the root as its concrete ConstraintLayout type, while getRoot returns the same object
     * typed as View to satisfy the ViewBinding interface.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root comes back detached and without parent
     * layout params, and the caller must add it to a hierarchy.
     */
    @NonNull
    public static DialogCamSensorDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When parent is given, the inflater uses it to build the root's layout params even though
     * attaching is done separately below. attachToParent true with a null parent fails with a
     * NullPointerException at addView.
     */
    @NonNull
    public static DialogCamSensorDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is false because inflating with true would return the parent instead of
        // the new root, and bind needs the root.
        View root = inflater.inflate(R.layout.dialog_cam_sensor_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child in field order and builds the binding only if all are found; the first
     * absent id stops the remaining lookups and is reported by name. rootView must be the layout's
     * root and a ConstraintLayout, or the final cast throws ClassCastException.
     */
    @NonNull
    public static DialogCamSensorDataBinding bind(@NonNull View rootView) {
        // Updated before every lookup so that, after a break, it holds the id of the view that was
        // not found.
        int id;
        // Breaking out of this labelled block skips the constructor call and falls through to the
        // error lines below; the block never ends normally because it closes with a return.
        missingId: {
            id = R.ViewIds.cb_switch;
            SwitchCompat cbSwitch = ViewBindings.findChildViewById(rootView, R.ViewIds.cb_switch);
            if (cbSwitch == null) {
                break missingId;
            }

            id = R.ViewIds.fl_roll_value;
            TextView flRollValue = ViewBindings.findChildViewById(rootView, R.ViewIds.fl_roll_value);
            if (flRollValue == null) {
                break missingId;
            }

            id = R.ViewIds.sb_pitch;
            VerticalSeekBar sbPitch = ViewBindings.findChildViewById(rootView, R.ViewIds.sb_pitch);
            if (sbPitch == null) {
                break missingId;
            }

            id = R.ViewIds.sb_roll;
            VerticalSeekBar sbRoll = ViewBindings.findChildViewById(rootView, R.ViewIds.sb_roll);
            if (sbRoll == null) {
                break missingId;
            }

            id = R.ViewIds.sb_yaw;
            VerticalSeekBar sbYaw = ViewBindings.findChildViewById(rootView, R.ViewIds.sb_yaw);
            if (sbYaw == null) {
                break missingId;
            }

            id = R.ViewIds.textView27;
            TextView textView27 = ViewBindings.findChildViewById(rootView, R.ViewIds.textView27);
            if (textView27 == null) {
                break missingId;
            }

            id = R.ViewIds.textView28;
            TextView textView28 = ViewBindings.findChildViewById(rootView, R.ViewIds.textView28);
            if (textView28 == null) {
                break missingId;
            }

            id = R.ViewIds.textView5;
            TextView textView5 = ViewBindings.findChildViewById(rootView, R.ViewIds.textView5);
            if (textView5 == null) {
                break missingId;
            }

            id = R.ViewIds.tv_max_speed;
            CheckedTextView tvMaxSpeed = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_max_speed);
            if (tvMaxSpeed == null) {
                break missingId;
            }

            id = R.ViewIds.tv_pitch_value;
            TextView tvPitchValue = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_pitch_value);
            if (tvPitchValue == null) {
                break missingId;
            }

            id = R.ViewIds.tv_smoothness;
            CheckedTextView tvSmoothness = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_smoothness);
            if (tvSmoothness == null) {
                break missingId;
            }

            id = R.ViewIds.tv_yaw_value;
            TextView tvYawValue = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_yaw_value);
            if (tvYawValue == null) {
                break missingId;
            }

            id = R.ViewIds.view11;
            View view11 = ViewBindings.findChildViewById(rootView, R.ViewIds.view11);
            if (view11 == null) {
                break missingId;
            }

            id = R.ViewIds.view12;
            View view12 = ViewBindings.findChildViewById(rootView, R.ViewIds.view12);
            if (view12 == null) {
                break missingId;
            }

            id = R.ViewIds.view7;
            View view7 = ViewBindings.findChildViewById(rootView, R.ViewIds.view7);
            if (view7 == null) {
                break missingId;
            }

            // The cast happens only after all lookups succeed, so a wrong root type surfaces as
            // ClassCastException rather than as a missing-id message.
            return new DialogCamSensorDataBinding((ConstraintLayout) rootView, cbSwitch,
                    flRollValue, sbPitch, sbRoll, sbYaw, textView27, textView28, textView5,
                    tvMaxSpeed, tvPitchValue, tvSmoothness, tvYawValue, view11, view12, view7);
        }
        // Turns the numeric id into its full resource name in package:type/entry form, so the
        // message names the view in the layout rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException even though nothing was dereferenced, so code that
        // handles a missing view must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
