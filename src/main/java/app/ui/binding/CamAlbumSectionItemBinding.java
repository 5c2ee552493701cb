/*
 * Holds the views of an inflated section-header row: the root ConstraintLayout and one date
 * TextView, so callers need no findViewById calls. A binding comes from inflate, which builds the
 * view tree and passes it to bind, or from bind on a tree that already exists. bind looks up the
 * child and throws if it is absent, so a constructed binding has both views.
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

public final class CamAlbumSectionItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView albumDateText;

    public CamAlbumSectionItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvCamAlbumDate) {
        this.root = rootView;
        this.albumDateText = tvCamAlbumDate;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static CamAlbumSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CamAlbumSectionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false, so the parent only supplies layout parameters.
        // Attaching is done by the explicit addView below, and the view handed to bind is the
        // layout's own root rather than the parent.
        View view = inflater.inflate(R.layout.item_cam_album_section, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CamAlbumSectionItemBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block through a break means the view with the current id is missing.
        missingId:
        {
            id = R.ViewIds.tv_cam_album_date;
            TextView albumDateText = ViewBindings.findChildViewById(rootView, id);
            if (albumDateText == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a ConstraintLayout; any other root
            // class throws ClassCastException here.
            return new CamAlbumSectionItemBinding((ConstraintLayout) rootView, albumDateText);
        }
        // This line is reached only through the break, so id still holds the lookup that failed,
        // and that resource's name goes into the exception message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
