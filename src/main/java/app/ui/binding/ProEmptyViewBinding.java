/*
 * Binds a small layout that holds one TextView inside a FrameLayout root. inflate builds the
 * layout and passes its root to bind. bind does a single lookup and throws at once, with the
 * resource name, if the text view is missing. The layout and the view id come from two different R
 * classes.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.ui.R;

/**
 * Binding class for view_pro_empty.xml
 */
public final class ProEmptyViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView text;

    public ProEmptyViewBinding(@NonNull FrameLayout rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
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
    public static ProEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout comes from the app's R class, but bind looks up the text id in the imported
        // R, so that id must match the view in this layout.
        View root = inflater.inflate(com.dorratec.zyplay.R.layout.view_pro_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProEmptyViewBinding bind(@NonNull View rootView) {
        int id;
        // Only one lookup is needed, so the failure is handled inline instead of with a labeled
        // block.
        id = R.id.text;
        TextView text = ViewBindings.findChildViewById(rootView, id);
        if (text == null) {
            String resourceId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
        }

        // The cast runs after the lookup and throws ClassCastException if the root is not a
        // FrameLayout.
        return new ProEmptyViewBinding((FrameLayout) rootView, text);
    }
}
