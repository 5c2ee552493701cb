/*
 * Binds a layout whose root is a single FrameLayout and exposes that root twice, as rootView and
 * as contentFrame; no child lookup happens, so bind cannot fail because a view is missing.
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

public final class DeviceInfoBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final FrameLayout contentFrame;

    public DeviceInfoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentFrame) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return this.rootView;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; the view is added to it just below when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.act_device_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceInfoBinding bind(@NonNull View rootView) {
        // The explicit null check stands in for @NonNull, which is not enforced at run time; a
        // null rootView throws with the message "rootView".
        if (rootView != null) {
            FrameLayout frameLayout = (FrameLayout) rootView;
            // The same FrameLayout fills both fields, so contentFrame, getRootLayout and getRoot
            // all return one object.
            return new DeviceInfoBinding(frameLayout, frameLayout);
        }
        throw new NullPointerException("rootView");
    }
}
