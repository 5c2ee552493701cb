/*
 * View binding for a layout whose only bound view is its ConstraintLayout root; inflate builds the
 * view tree and hands it to bind, which wraps it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorratec.community.R;

public final class ActivityOtherFeedbackBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Returns the same object as getRoot(), but typed as ConstraintLayout.
     */
    @NonNull

    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    public ActivityOtherFeedbackBinding(
            @NonNull ConstraintLayout rootView
    ) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOtherFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOtherFeedbackBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates with attach off and adds the view by hand afterward, so attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_other_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOtherFeedbackBinding bind(@NonNull View rootView) {
        // @NonNull is not checked at run time, so a null root is rejected here explicitly.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a ConstraintLayout fails here with ClassCastException.
        return new ActivityOtherFeedbackBinding(
                (ConstraintLayout) rootView
        );
    }
}
