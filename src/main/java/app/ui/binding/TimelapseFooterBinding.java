/*
 * Wraps the item_focus_timelapse_footer layout, whose root is a single TextView with no child
 * lookups. bind null-checks and casts the root, and the inflate overloads feed it the inflated
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorratec.zyplay.R;

public final class TimelapseFooterBinding implements ViewBinding {
    @NonNull
    public final TextView root;

    public TimelapseFooterBinding(@NonNull TextView rootView) {
        this.root = rootView;
    }

    @NonNull
    public TextView getRootView() {
        return root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static TimelapseFooterBinding bind(@NonNull View rootView) {
        // Casting null would succeed, so this check is what keeps a null root from producing a
        // binding with a null root field.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new TimelapseFooterBinding((TextView) rootView);
    }

    @NonNull
    public static TimelapseFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimelapseFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null for the addView call below.
        View root = inflater.inflate(R.layout.item_focus_timelapse_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
