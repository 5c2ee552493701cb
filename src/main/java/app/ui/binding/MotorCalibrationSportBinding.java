/*
 * Gives typed, final references to the child views of the widget_motor_calibration_sport layout
 * under a ConstraintLayout root. These are the close, save, done, pitch, roll and title texts, an
 * indicator image and a separator. The ids and lookup order match MotorCalibrationDialogBinding,
 * so one set of ids serves both layouts while each class inflates its own. bind either returns a
 * complete binding or throws a NullPointerException naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * layout/widget_motor_calibration_sport
 */
public final class MotorCalibrationSportBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView close;

    @NonNull
    public final TextView doneText;

    @NonNull
    public final ImageView indicatorImg;

    @NonNull
    public final TextView pitchText;

    @NonNull
    public final TextView rollText;

    @NonNull
    public final TextView save;

    @NonNull
    public final TextView title;

    /**
     * Holds the view found under id view6; no type narrower than View is required.
     */
    @NonNull
    public final View separatorView;

    public MotorCalibrationSportBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull TextView close, @NonNull TextView doneText,
                                          @NonNull ImageView indicatorImg,
                                          @NonNull TextView pitchText,
                                          @NonNull TextView rollText, @NonNull TextView save,
                                          @NonNull TextView title,
                                          @NonNull View separatorView) {
        this.rootView = rootView;
        this.close = close;
        this.doneText = doneText;
        this.indicatorImg = indicatorImg;
        this.pitchText = pitchText;
        this.rollText = rollText;
        this.save = save;
        this.title = title;
        this.separatorView = separatorView;
    }

    /**
     * Returns rootView typed as ConstraintLayout; getRoot returns the same object as a View.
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

    @NonNull
    public static MotorCalibrationSportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach false so the returned view is the layout's root, not parent, then adds
     * it by hand if asked; parent is still used for layout params. parent must be non-null when
     * attachToParent is true.
     */
    @NonNull
    public static MotorCalibrationSportBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        View root = inflater.inflate(R.layout.widget_motor_calibration_sport, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks eight ids in order and reports the first absent one by resource name. The title id is
     * taken from the com.dorratec.ui R class, not the app's own.
     */
    @NonNull
    public static MotorCalibrationSportBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id for the error message.
        int id;
        // The label lets each failed lookup jump straight to the error path with id left at the
        // failing lookup. Code after the block runs only on that path, since success returns from
        // inside it.
        missingId:
        {
            id = R.ViewIds.close;
            TextView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.ViewIds.done_text;
            TextView doneText = ViewBindings.findChildViewById(rootView, id);
            if (doneText == null) {
                break missingId;
            }

            id = R.ViewIds.indicator_img;
            ImageView indicatorImg = ViewBindings.findChildViewById(rootView, id);
            if (indicatorImg == null) {
                break missingId;
            }

            id = R.ViewIds.pitch_text;
            TextView pitchText = ViewBindings.findChildViewById(rootView, id);
            if (pitchText == null) {
                break missingId;
            }

            id = R.ViewIds.roll_text;
            TextView rollText = ViewBindings.findChildViewById(rootView, id);
            if (rollText == null) {
                break missingId;
            }

            id = R.ViewIds.save;
            TextView save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            id = com.dorratec.ui.R.UiViewIds.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.ViewIds.view6;
            View view6 = ViewBindings.findChildViewById(rootView, id);
            if (view6 == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a ConstraintLayout, for
            // example if the layout's top element changes type.
            return new MotorCalibrationSportBinding((ConstraintLayout) rootView, close, doneText,
                    indicatorImg, pitchText, rollText, save, title, view6);
        }
        // Example: with only save absent, the first five lookups succeed and the message names the
        // save id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
