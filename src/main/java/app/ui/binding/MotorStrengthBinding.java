/*
 * Binds a screen with a frame-layout container and an included title bar. inflate builds the
 * layout and hands the root to bind, which looks up both views. The title bar is wrapped in its
 * own CamSetWidgetTitleBarBinding rather than stored as a raw view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class MotorStrengthBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Bound from the view with id contain.
     */
    @NonNull
    public final FrameLayout container;
    /**
     * A nested binding, so the title bar's own views are reached through it, not through this
     * class.
     */
    @NonNull
    public final CamSetWidgetTitleBarBinding titleBar;

    public MotorStrengthBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout contain, @NonNull CamSetWidgetTitleBarBinding viewTitleBar) {
        this.rootView = rootView;
        this.container = contain;
        this.titleBar = viewTitleBar;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MotorStrengthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_motor_strength, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MotorStrengthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MotorStrengthBinding bind(@NonNull View rootView) {
        int id = R.ViewIds.contain;
        FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (container != null) {
            int id2 = R.ViewIds.view_title_bar;
            // Read as a plain View, since only the nested binding below interprets it.
            View viewTitleBar = ViewBindings.findChildViewById(rootView, id2);
            if (viewTitleBar != null) {
                // The nested bind runs only after both lookups succeed; the root must be a
                // ConstraintLayout or the cast throws ClassCastException.
                return new MotorStrengthBinding((ConstraintLayout) rootView, container, CamSetWidgetTitleBarBinding.bind(viewTitleBar));
            }
            // Only view_title_bar was missing, so the message names that id.
            id = id2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
