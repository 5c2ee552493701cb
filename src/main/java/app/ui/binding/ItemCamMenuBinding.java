/*
 * Holds typed references to the views of the item_cam_menu layout: a ConstraintLayout root, an
 * icon and a label. inflate creates the layout and hands it to bind, which finds the two children
 * by id and throws when either is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class ItemCamMenuBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * This is the same object as rootView, because bind passes the root for both.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView menuIcon;

    @NonNull
    public final TextView menuText;

    public ItemCamMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
            @NonNull ImageView ivMenu, @NonNull TextView tvMenu) {
        this.rootView = rootView;
        this.contentLayout = clRoot;
        this.menuIcon = ivMenu;
        this.menuText = tvMenu;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns the same root as getRoot, typed as a ConstraintLayout.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static ItemCamMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCamMenuBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToParent false so that the parent only supplies layout params, then
        // adds the view itself when asked. parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_cam_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCamMenuBinding bind(@NonNull View rootView) {

        // The root itself must be a ConstraintLayout, or this cast throws ClassCastException
        // before any lookup.
        ConstraintLayout layout = (ConstraintLayout) rootView;
        int id;
        // id holds the id being looked up, so a break out of this block leaves the missing view's
        // id for the error message. Lookups run iv_menu then tv_menu, so only the first absent
        // view is reported.
        missingId: {
            id =R.id.iv_menu;
            ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
            if (ivMenu == null) {
                break missingId;
            }

            id =R.id.tv_menu;
            TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
            if (tvMenu == null) {
                break missingId;
            }

            return new ItemCamMenuBinding(layout, layout, ivMenu, tvMenu);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
