/*
 * Binds item_cam_album, whose root is a custom AlbumListConstraintLayout. inflate builds the tree
 * and passes its root to bind, which finds six children by id. bind throws a NullPointerException
 * naming the first one missing. Otherwise it returns an immutable object that also exposes the
 * root a second time as viewRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.album.widget.AlbumListConstraintLayout;

public final class ItemCamAlbumBinding implements ViewBinding {
    @NonNull
    public final AlbumListConstraintLayout rootView;

    @NonNull
    public final ImageView checkedImage;

    @NonNull
    public final ImageView ivAlbum;

    @NonNull
    public final ImageView ivAlbumFpvLogo;

    @NonNull
    public final View maskView;

    @NonNull
    public final TextView tvAlbumFormat;

    @NonNull
    public final TextView tvSize;

    /**
     * When built by bind, this is the same object as rootView, so changes made through either
     * field apply to the one root view.
     */
    @NonNull
    public final AlbumListConstraintLayout viewRoot;

    /**
     * Does not check that viewRoot and rootView are the same object; bind passes the same object
     * for both.
     */
    public ItemCamAlbumBinding(@NonNull AlbumListConstraintLayout rootView,
            @NonNull ImageView checkedImage, @NonNull ImageView ivAlbum,
            @NonNull ImageView ivAlbumFpvLogo, @NonNull View maskView,
            @NonNull TextView tvAlbumFormat, @NonNull TextView tvSize,
            @NonNull AlbumListConstraintLayout viewRoot) {
        this.rootView = rootView;
        this.checkedImage = checkedImage;
        this.ivAlbum = ivAlbum;
        this.ivAlbumFpvLogo = ivAlbumFpvLogo;
        this.maskView = maskView;
        this.tvAlbumFormat = tvAlbumFormat;
        this.tvSize = tvSize;
        this.viewRoot = viewRoot;
    }

    @NonNull
    public AlbumListConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCamAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCamAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the new root itself, which bind needs, and attaching is
        // left to the step below.
        View root = inflater.inflate(R.layout.item_cam_album, parent, false);
        // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs six lookups in field order, and a missing id skips the rest and ends in the exception
     * below. rootView must be an AlbumListConstraintLayout, or the casts fail with
     * ClassCastException.
     */
    @NonNull
    public static ItemCamAlbumBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup is preceded by setting id, so a break leaves id naming the missing view.
        missingId: {
            id = R.ViewIds.checked_image;
            ImageView checkedImage = ViewBindings.findChildViewById(rootView, R.ViewIds.checked_image);
            if (checkedImage == null) {
                break missingId;
            }

            id = R.ViewIds.iv_album;
            ImageView ivAlbum = ViewBindings.findChildViewById(rootView, R.ViewIds.iv_album);
            if (ivAlbum == null) {
                break missingId;
            }

            id = R.ViewIds.iv_album_fpv_logo;
            ImageView ivAlbumFpvLogo = ViewBindings.findChildViewById(rootView, R.ViewIds.iv_album_fpv_logo);
            if (ivAlbumFpvLogo == null) {
                break missingId;
            }

            id = R.ViewIds.mask_view;
            View maskView = ViewBindings.findChildViewById(rootView, R.ViewIds.mask_view);
            if (maskView == null) {
                break missingId;
            }

            id = R.ViewIds.tv_album_format;
            TextView tvAlbumFormat = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_album_format);
            if (tvAlbumFormat == null) {
                break missingId;
            }

            id = R.ViewIds.tv_size;
            TextView tvSize = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_size);
            if (tvSize == null) {
                break missingId;
            }

            // The root view is also exposed as viewRoot.
            AlbumListConstraintLayout viewRoot = (AlbumListConstraintLayout) rootView;

            return new ItemCamAlbumBinding((AlbumListConstraintLayout) rootView, checkedImage,
                    ivAlbum, ivAlbumFpvLogo, maskView, tvAlbumFormat, tvSize, viewRoot);
        }
        // getResourceName gives the package:type/entry form, making the message readable instead
        // of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
