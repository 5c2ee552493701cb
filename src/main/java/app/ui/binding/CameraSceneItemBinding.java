/*
 * Binds the item_dc_camera_scene layout: bind finds the arrow icon and item text under a
 * FrameLayout root, and the inflate methods create the layout and pass its root to bind. A missing
 * child id ends in a NullPointerException naming that resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Simple ViewBinding implementation for {@code item_dc_camera_scene} layout.
 */
public final class CameraSceneItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final TextView itemText;

    public CameraSceneItemBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull ImageView arrowIcon,
            @NonNull TextView itemText
    ) {
        this.rootLayout = rootLayout;
        this.arrowIcon = arrowIcon;
        this.itemText = itemText;
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Checks R.id.iv_arrow first, then R.id.tv_item. A ClassCastException is thrown if view is not
     * a FrameLayout or a child has an unexpected class.
     */
    @NonNull
    public static CameraSceneItemBinding bind(@NonNull View view) {
        // Tracks the id being looked up, so the error message names the one that failed.
        int id;
        missingId:
        {
            id = R.id.iv_arrow;
            ImageView arrowIcon = ViewBindings.findChildViewById(view, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.tv_item;
            TextView itemText = ViewBindings.findChildViewById(view, id);
            // The last lookup is written inverted: success returns here, and failure falls out of
            // the block to the same throw a break would reach.
            if (itemText != null) {
                return new CameraSceneItemBinding((FrameLayout) view, arrowIcon, itemText);
            }
        }

        // For example, if tv_item is missing, id still holds R.id.tv_item and the message ends
        // with that entry name.
        String missingResourceId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceId));
    }

    @NonNull
    public static CameraSceneItemBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent only supplies LayoutParams here. It must be non-null when attachToParent is true,
        // because the next line calls addView on it.
        View root = inflater.inflate(R.layout.item_dc_camera_scene, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static CameraSceneItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflateWithParent with no parent and no attachment.
        return inflateWithParent(inflater, null, false);
    }
}
