/*
 * Binds a ConstraintLayout item layout and exposes one TextView, two ImageViews, an ImageButton
 * and a nested sub-layout with its own ViewCamFpPointBinding. inflate builds the tree and hands it
 * to bind. bind looks up each required child in a fixed order and binds the nested layout through
 * ViewCamFpPointBinding.bind. It then either returns a complete binding or throws an exception
 * that names the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class ItemCamFpPointBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView camPointName;

    /**
     * This typed binding for the included sub-layout is built from the child with ID
     * cam_view_second, not assembled field by field in this class.
     */
    @NonNull
    public final ViewCamFpPointBinding camViewSecond;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageButton itemCamFpClose;

    @NonNull
    public final ImageView itemCamTlmAdd;

    public ItemCamFpPointBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView camPointName, @NonNull ViewCamFpPointBinding camViewSecond,
            @NonNull ImageView imageView3, @NonNull ImageButton itemCamFpClose,
            @NonNull ImageView itemCamTlmAdd) {
        this.rootView = rootView;
        this.camPointName = camPointName;
        this.camViewSecond = camViewSecond;
        this.imageView3 = imageView3;
        this.itemCamFpClose = itemCamFpClose;
        this.itemCamTlmAdd = itemCamTlmAdd;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCamFpPointBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCamFpPointBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params. Attachment happens below, after inflation,
        // so the inflater never adds the root itself.
        View root = inflater.inflate(R.layout.item_cam_dialog_fp_point, parent, false);
        // Passing attachToParent true with a null parent fails here with a NullPointerException,
        // so true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCamFpPointBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves id set to the ID whose lookup returned null, and the code after the
        // block turns that ID into an error message.
        missingId: {
            id = R.ViewIds.cam_point_name;
            TextView camPointName = ViewBindings.findChildViewById(rootView, id);
            if (camPointName == null) {
                break missingId;
            }

            id = R.ViewIds.cam_view_second;
            // This child is fetched as a plain View because only its presence is checked here. Its
            // typed children are resolved by the nested bind.
            View camViewSecond = ViewBindings.findChildViewById(rootView, id);
            if (camViewSecond == null) {
                break missingId;
            }
            // If a child inside the sub-layout is missing, the nested bind throws its own
            // exception naming that child, and this block's error path is skipped. Such a failure
            // is therefore reported before imageView3 is even checked.
            ViewCamFpPointBinding binding_camViewSecond = ViewCamFpPointBinding.bind(camViewSecond);

            id = R.ViewIds.imageView3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.ViewIds.item_cam_fp_close;
            ImageButton itemCamFpClose = ViewBindings.findChildViewById(rootView, id);
            if (itemCamFpClose == null) {
                break missingId;
            }

            id = R.ViewIds.item_cam_tlm_add;
            ImageView itemCamTlmAdd = ViewBindings.findChildViewById(rootView, id);
            if (itemCamTlmAdd == null) {
                break missingId;
            }

            return new ItemCamFpPointBinding((ConstraintLayout) rootView, camPointName,
                    binding_camViewSecond, imageView3, itemCamFpClose, itemCamTlmAdd);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        // It throws Resources.NotFoundException if these resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
