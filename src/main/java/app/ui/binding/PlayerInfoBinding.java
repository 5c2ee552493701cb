/*
 * Binds a layout whose only referenced view is its FrameLayout root, exposed both as rootView and
 * as container. inflate builds the layout and passes the root to bind, which rejects a null root
 * and casts the view. There are no child lookups, so bind cannot fail on a missing id.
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

/**
 * Binding class for activity_player_info.xml
 */
public final class PlayerInfoBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * This is the same object as rootView.
     */
    @NonNull
    public final FrameLayout container;

    public PlayerInfoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public FrameLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static PlayerInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerInfoBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout root; a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_player_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerInfoBinding bind(@NonNull View rootView) {
        // An explicit null check, because @NonNull is not enforced at runtime; it throws a
        // NullPointerException whose message is just "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a FrameLayout.
        FrameLayout container = (FrameLayout) rootView;

        return new PlayerInfoBinding((FrameLayout) rootView, container);
    }
}
