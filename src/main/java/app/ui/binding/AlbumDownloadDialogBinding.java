/*
 * Wraps the views of the album download dialog layout in typed final fields so callers can reach
 * them without doing their own lookups. Both inflate overloads create the layout and pass its root
 * to bind. bind finds ten required children by id and throws if any is absent, so every returned
 * binding holds each of those views. The object never changes after construction, and getRoot
 * returns the root it was built with.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class AlbumDownloadDialogBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout ctlDownloadFail;

    @NonNull
    public final ConstraintLayout ctlDownloading;

    @NonNull
    public final ImageView ivAlbumDownloadFail;

    @NonNull
    public final ProgressBar pbDownloadProgress;

    @NonNull
    public final TextView tvAlbumDownloadFail;

    @NonNull
    public final TextView tvAlbumSure;

    @NonNull
    public final TextView tvDownloadCancel;

    @NonNull
    public final TextView tvDownloadProgress;

    @NonNull
    public final View viewDivider;

    @NonNull
    public final View viewFailDivider;

    public AlbumDownloadDialogBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout ctlDownloadFail, @NonNull ConstraintLayout ctlDownloading,
            @NonNull ImageView ivAlbumDownloadFail, @NonNull ProgressBar pbDownloadProgress,
            @NonNull TextView tvAlbumDownloadFail, @NonNull TextView tvAlbumSure,
            @NonNull TextView tvDownloadCancel, @NonNull TextView tvDownloadProgress,
            @NonNull View viewDivider, @NonNull View viewFailDivider) {
        this.rootView = rootView;
        this.ctlDownloadFail = ctlDownloadFail;
        this.ctlDownloading = ctlDownloading;
        this.ivAlbumDownloadFail = ivAlbumDownloadFail;
        this.pbDownloadProgress = pbDownloadProgress;
        this.tvAlbumDownloadFail = tvAlbumDownloadFail;
        this.tvAlbumSure = tvAlbumSure;
        this.tvDownloadCancel = tvDownloadCancel;
        this.tvDownloadProgress = tvDownloadProgress;
        this.viewDivider = viewDivider;
        this.viewFailDivider = viewFailDivider;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlbumDownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlbumDownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while always giving false for attach lets the inflater build layout
        // params suited to parent, and the addView below does the attaching. parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_album_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlbumDownloadDialogBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id.
        int id;
        // Each lookup sets id before it searches, so breaking out on a missing view leaves id
        // holding that view's id. For example, if ctl_download_fail is found but ctl_downloading
        // is not, the error below names ctl_downloading and the remaining eight views are never
        // searched.
        missingId: {
            id = R.ViewIds.ctl_download_fail;
            // findChildViewById searches the children of rootView, not rootView itself.
            ConstraintLayout ctlDownloadFail = ViewBindings.findChildViewById(rootView, id);
            if (ctlDownloadFail == null) {
                break missingId;
            }

            id = R.ViewIds.ctl_downloading;
            ConstraintLayout ctlDownloading = ViewBindings.findChildViewById(rootView, id);
            if (ctlDownloading == null) {
                break missingId;
            }

            id = R.ViewIds.iv_album_download_fail;
            ImageView ivAlbumDownloadFail = ViewBindings.findChildViewById(rootView, id);
            if (ivAlbumDownloadFail == null) {
                break missingId;
            }

            id = R.ViewIds.pb_download_progress;
            ProgressBar pbDownloadProgress = ViewBindings.findChildViewById(rootView, id);
            if (pbDownloadProgress == null) {
                break missingId;
            }

            id = R.ViewIds.tv_album_download_fail;
            TextView tvAlbumDownloadFail = ViewBindings.findChildViewById(rootView, id);
            if (tvAlbumDownloadFail == null) {
                break missingId;
            }

            id = R.ViewIds.tv_album_sure;
            TextView tvAlbumSure = ViewBindings.findChildViewById(rootView, id);
            if (tvAlbumSure == null) {
                break missingId;
            }

            id = R.ViewIds.tv_download_cancel;
            TextView tvDownloadCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadCancel == null) {
                break missingId;
            }

            id = R.ViewIds.tv_download_progress;
            TextView tvDownloadProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadProgress == null) {
                break missingId;
            }

            id = R.ViewIds.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            id = R.ViewIds.view_fail_divider;
            View viewFailDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewFailDivider == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed. rootView is cast to FrameLayout here, so
            // a layout with another root type fails with a ClassCastException instead of the
            // missing-view error.
            return new AlbumDownloadDialogBinding((FrameLayout) rootView, ctlDownloadFail,
                    ctlDownloading, ivAlbumDownloadFail, pbDownloadProgress, tvAlbumDownloadFail,
                    tvAlbumSure, tvDownloadCancel, tvDownloadProgress, viewDivider, viewFailDivider);
        }
        // Turns the numeric id into its resource name so the exception message names the missing
        // view in readable form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
