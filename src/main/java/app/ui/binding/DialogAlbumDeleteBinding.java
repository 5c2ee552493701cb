/*
 * Gives typed access to the album-delete dialog's root ConstraintLayout, its cancel and delete
 * TextViews and a plain View. inflate creates the tree and hands it to bind. bind looks up each
 * child by ID and either returns a fully populated binding or throws, so a binding with a missing
 * child is never constructed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class DialogAlbumDeleteBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView deleteText;

    @NonNull
    public final View lineView;

    public DialogAlbumDeleteBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvAlbumCancel, @NonNull TextView tvAlbumDelete,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.cancelText = tvAlbumCancel;
        this.deleteText = tvAlbumDelete;
        this.lineView = viewLine;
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
    public static DialogAlbumDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAlbumDeleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attachment is done by hand so the same bind
        // path serves both cases.
        View root = inflater.inflate(R.layout.dialog_album_delete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAlbumDeleteBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so when a lookup returns null, id names that first missing
        // child. For example, if tv_album_cancel is found but tv_album_delete is not, the message
        // names tv_album_delete and view_line is never searched.
        missingId: {
            id = R.id.tv_album_cancel;
            TextView tvAlbumCancel = ViewBindings.findChildViewById(rootView, R.id.tv_album_cancel);
            if (tvAlbumCancel != null) {
                id = R.id.tv_album_delete;
                TextView tvAlbumDelete = ViewBindings.findChildViewById(rootView, R.id.tv_album_delete);
                if (tvAlbumDelete != null) {
                    id = R.id.view_line;
                    View viewLine = ViewBindings.findChildViewById(rootView, R.id.view_line);
                    if (viewLine != null) {
                        return new DialogAlbumDeleteBinding((ConstraintLayout) rootView, tvAlbumCancel,
                                tvAlbumDelete, viewLine);
                    }
                }
            }
            // Reached only after a failed lookup, because the success path returns from inside the
            // nested checks.
            break missingId;
        }
        // getResourceName yields the full package:type/entry form, so the exception names the
        // exact view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
