/*
 * Wraps a layout whose root is a single RadioButton and has no child lookups. bind only
 * null-checks and casts the root, and the inflate overloads inflate item_tab_rb and pass the
 * result to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorratec.zyplay.R;

public final class TabRadioBinding implements ViewBinding {
    @NonNull
    public final RadioButton root;

    public TabRadioBinding(@NonNull RadioButton rootView) {
        this.root = rootView;
    }

    @NonNull
    public RadioButton getRootView() {
        return root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static TabRadioBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so without this check a null root would yield a binding
        // whose root field is null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new TabRadioBinding((RadioButton) rootView);
    }

    @NonNull
    public static TabRadioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabRadioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly below.
        View root = inflater.inflate(R.layout.item_tab_rb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
