/*
 * Holds the image and video icon views of a map_view_work_item row whose root is a RelativeLayout.
 * inflate creates the layout and passes its root to bind. bind requires both image ids and throws
 * naming the first absent one, checking works_iv_img before works_iv_video.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

public final class MapViewWorkItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView worksIvImg;

    @NonNull
    public final ImageView worksIvVideo;

    public MapViewWorkItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView worksIvImg,
            @NonNull ImageView worksIvVideo) {
        this.rootView = rootView;
        this.worksIvImg = worksIvImg;
        this.worksIvVideo = worksIvVideo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MapViewWorkItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot stays false so the return value is the item's root and not the parent.
     * attachToParent set to true needs a non-null parent.
     */
    @NonNull
    public static MapViewWorkItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.map_view_work_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If both images are absent, the message names only works_iv_img, because it is looked up
     * first.
     */
    @NonNull
    public static MapViewWorkItemBinding bind(@NonNull View rootView) {
        // id holds the id of the view looked up last, reported if it is missing
        int id;
        missingId: {
            id = R.id.works_iv_img;
            ImageView worksIvImg = ViewBindings.findChildViewById(rootView, id);
            if (worksIvImg == null) {
                break missingId;
            }

            id = R.id.works_iv_video;
            ImageView worksIvVideo = ViewBindings.findChildViewById(rootView, id);
            if (worksIvVideo == null) {
                break missingId;
            }

            // Throws ClassCastException when the root is not a RelativeLayout. This is checked
            // only after both lookups succeed.
            return new MapViewWorkItemBinding((RelativeLayout) rootView, worksIvImg, worksIvVideo);
        }
        // id keeps the value assigned just before the failing lookup, so the name matches the view
        // that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
