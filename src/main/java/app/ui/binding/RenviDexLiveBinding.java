/*
 * Wraps a layout that exposes only its ConstraintLayout root and has no child views to look up, so
 * bind can fail only on a null root or a root of the wrong type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorratec.zyplay.R;

public final class RenviDexLiveBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public RenviDexLiveBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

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
    public static RenviDexLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RenviDexLiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_pro_settings_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RenviDexLiveBinding bind(@NonNull View rootView) {
        // With no child lookups there is no missing-id path. This check is the only guard before
        // the cast, which throws ClassCastException if the root is not a ConstraintLayout.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new RenviDexLiveBinding((ConstraintLayout) rootView);
    }
}
