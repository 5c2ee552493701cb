/*
 * Wraps the views of R.layout.dialog_six_side_calibration_white_bg in typed fields. bind finds
 * eight required children by id in a fixed order and throws a NullPointerException naming the
 * first one that is absent. The layout field is the ConstraintLayout root itself, so it and
 * rootView hold the same object. The title id is read from a different R class than the other ids.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.playcommon.widget.view.StepView;
import com.dorratec.zyplay.R;

public final class SixSideCalibrationDialogBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView centerText;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView doneText;

    @NonNull
    public final TextView hintText;

    /**
     * Points at the root view, not at a child; bind assigns it from the root.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ImageSwitcher stepImg;

    @NonNull
    public final StepView stepView;

    @NonNull
    public final TextView title;

    @NonNull
    public final View view6;

    public SixSideCalibrationDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView centerText, @NonNull ImageView close, @NonNull TextView doneText,
            @NonNull TextView hintText, @NonNull ConstraintLayout layout,
            @NonNull ImageSwitcher stepImg, @NonNull StepView stepView, @NonNull TextView title,
            @NonNull View view6) {
        this.rootView = rootView;
        this.centerText = centerText;
        this.close = close;
        this.doneText = doneText;
        this.hintText = hintText;
        this.layout = layout;
        this.stepImg = stepImg;
        this.stepView = stepView;
        this.title = title;
        this.view6 = view6;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SixSideCalibrationDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SixSideCalibrationDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, and attaching is left to addView below, so
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_six_side_calibration_white_bg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SixSideCalibrationDialogBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id.
        int id;
        // id is set before each lookup so that the break leaves it naming the missing view. For
        // example, if hint_text is absent, the error names hint_text, the root cast below is
        // skipped, and nothing from step_img onward is searched.
        missingId: {
            id = R.ViewIds.center_text;
            TextView centerText = ViewBindings.findChildViewById(rootView, id);
            if (centerText == null) {
                break missingId;
            }

            id = R.ViewIds.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.ViewIds.done_text;
            TextView doneText = ViewBindings.findChildViewById(rootView, id);
            if (doneText == null) {
                break missingId;
            }

            id = R.ViewIds.hint_text;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            // The root is cast here, between lookups. If the root is not a ConstraintLayout, this
            // throws a ClassCastException before step_img is searched.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = R.ViewIds.step_img;
            ImageSwitcher stepImg = ViewBindings.findChildViewById(rootView, id);
            if (stepImg == null) {
                break missingId;
            }

            id = R.ViewIds.step_view;
            StepView stepView = ViewBindings.findChildViewById(rootView, id);
            if (stepView == null) {
                break missingId;
            }

            id = com.dorratec.ui.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.ViewIds.view6;
            View view6 = ViewBindings.findChildViewById(rootView, id);
            if (view6 == null) {
                break missingId;
            }

            return new SixSideCalibrationDialogBinding((ConstraintLayout) rootView, centerText,
                    close, doneText, hintText, layout, stepImg, stepView, title, view6);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
