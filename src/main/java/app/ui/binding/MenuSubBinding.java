/*
 * Binds a LinearLayout item that holds an ImageView icon inside a FrameLayout, plus a TextView.
 * bind looks the three views up in order and throws, naming the first one it cannot find. The
 * inflate overloads inflate the app's view_menu_sub layout and hand the root to bind. The lookup
 * ids come from two different R classes.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.ui.R;

public final class MenuSubBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final FrameLayout iconLayout;

    @NonNull
    public final TextView text;

    public MenuSubBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
            @NonNull FrameLayout iconLayout, @NonNull TextView text) {
        this.root = rootView;
        this.icon = icon;
        this.iconLayout = iconLayout;
        this.text = text;
    }

    @NonNull
    public LinearLayout getRootView() {
        return root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static MenuSubBinding bind(@NonNull View rootView) {
        // The icon and text ids come from the UI library, the layout id from the app.
        int id;
        // Unqualified R here and at text is com.dorratec.ui.R, and only iconLayout uses the app's R.
        // Switching one to the other still compiles when both define the name, but looks up a
        // different id.
        id = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
        if (icon != null) {
            // This lookup is fully qualified because the unqualified R in this file is the UI
            // library's; if it fails, the message names the app's iconLayout id.
            id = com.dorratec.zyplay.R.id.iconLayout;
            FrameLayout iconLayout = ViewBindings.findChildViewById(rootView,
                    com.dorratec.zyplay.R.id.iconLayout);
            if (iconLayout != null) {
                id = R.id.text;
                TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
                if (text != null) {
                    // The cast throws ClassCastException when the layout root is not a
                    // LinearLayout.
                    return new MenuSubBinding((LinearLayout) rootView, icon, iconLayout, text);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MenuSubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuSubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout comes from the app's R, while bind's icon and text ids come from the
        // library's R. When attachToParent is true, parent must be non-null because addView is
        // called on it directly.
        View root = inflater.inflate(com.dorratec.zyplay.R.layout.view_menu_sub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
