/*
 * Wraps the root view of widget_capture_divider_short without looking up any child view; inflate
 * builds the layout, optionally adds it to a parent, and passes it to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorratec.zyplay.R;

public final class WidgetCaptureDividerShortBinding implements ViewBinding {
    @NonNull
    public final View root;

    public WidgetCaptureDividerShortBinding(@NonNull View rootView) {
        this.root = rootView;
    }

    @NonNull
    public static WidgetCaptureDividerShortBinding bind(@NonNull View rootView) {
        // A null root throws a NullPointerException whose message is rootView instead of producing
        // a binding with no view.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new WidgetCaptureDividerShortBinding(rootView);
    }

    @NonNull
    public static WidgetCaptureDividerShortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetCaptureDividerShortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and then added by hand when attachToParent is true; passing true
        // with a null parent throws at addView.
        View view = inflater.inflate(R.layout.widget_capture_divider_short, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * 根布局
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
