/*
 * Wraps a layout whose root is a FrameLayout and performs no child lookups. Apart from the root,
 * the only exposed view is the root itself under a second name. inflate creates the layout
 * detached, optionally attaches it, and hands it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorratec.zyplay.R;

public final class MotorStrengthBinding2 implements ViewBinding
{

    @NonNull
    public final FrameLayout rootView;

    /**
     * Same object as rootView; bind sets both from the one root.
     */
    @NonNull
    public final FrameLayout contentFrame;

    public MotorStrengthBinding2(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout contentFrame)
    {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
    }

    @NonNull
    public FrameLayout getRootView()
    {
        return rootView;
    }

    @NonNull
    public static MotorStrengthBinding2 inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot()
    {
        return rootView;
    }

    @NonNull
    public static MotorStrengthBinding2 inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent)
    {
        // Inflated detached and added to parent only when attachToParent is true, which then
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.act_motor_strength, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MotorStrengthBinding2 bind(@NonNull View rootView)
    {
        // Explicit null check despite the annotation. It gives a NullPointerException with the
        // message rootView instead of a failure later on.
        if (rootView == null)
        {
            throw new NullPointerException("rootView");
        }

        // The root layout doubles as the content frame.
        FrameLayout contentFrame = (FrameLayout) rootView;

        // Both constructor arguments are the same object, so rootView and contentFrame always
        // refer to one view.
        return new MotorStrengthBinding2((FrameLayout) rootView, contentFrame);
    }
}
