/*
 * View binding for the permission dialog layout: a LinearLayout root holding a back image button
 * and three text views. bind looks each child up by id and builds the holder only if all four are
 * found; inflate just inflates the layout and passes the result to bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

public final class DialogGetPermissionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed alias of getRoot() that returns the LinearLayout root.
     */
    @NonNull

    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final TextView tvAlbum;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvNext;

    public DialogGetPermissionBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageButton ibBack,
            @NonNull TextView tvAlbum,
            @NonNull TextView tvLocation,
            @NonNull TextView tvNext
    ) {
        this.rootView = rootView;
        this.ibBack = ibBack;
        this.tvAlbum = tvAlbum;
        this.tvLocation = tvLocation;
        this.tvNext = tvNext;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGetPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGetPermissionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflate never attaches on its own; with attachToParent true the parent must not be null,
        // because the view is added to it by hand.
        View root = inflater.inflate(R.layout.dialog_get_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGetPermissionBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before searching, so a break leaves id holding the first missing
        // view in this order; for example, if both the album and next views are absent, only the
        // album view's id is reported.
        missingId: {
            id = R.id.ib_back;
            ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missingId;
            }

            id = R.id.tv_album;
            TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
            if (tvAlbum == null) {
                break missingId;
            }

            id = R.id.tv_location;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_next;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            // Reached only when all four children exist; the root itself must be a LinearLayout or
            // the cast throws.
            return new DialogGetPermissionBinding((LinearLayout) rootView, ibBack, tvAlbum,
                    tvLocation, tvNext);
        }
        // getResourceName turns the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
