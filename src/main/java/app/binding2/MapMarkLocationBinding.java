/*
 * Wraps the map_mark_location layout, a RelativeLayout root holding one ImageView under img_work.
 * bind verifies that the image exists, throwing a NullPointerException with its resource name if
 * not, and the inflate methods inflate the layout and delegate to bind.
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

/**
 * Binding for {@link  com.dorratec.community.R.layout#map_mark_location}
 */
final public class MapMarkLocationBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView imgWork;

    public MapMarkLocationBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView imgWork
    ) {
        this.rootLayout = rootView;
        this.imgWork = imgWork;
    }

    /**
     * Fails before the root cast, so a missing img_work is reported even if the root is not a
     * RelativeLayout.
     */
    @NonNull
    public static MapMarkLocationBinding bind(@NonNull View rootView) {
        int img_work = R.id.img_work;    //@id/img_work
        ImageView imgWork = ViewBindings.findChildViewById(rootView, img_work);
        if (imgWork == null) {
            String missingValueId = rootView.getResources().getResourceName(img_work);
            throw new NullPointerException("Missing required view with ID: ".concat(missingValueId));
        }
        return new MapMarkLocationBinding((RelativeLayout) rootView, imgWork);
    }

    @NonNull
    public static MapMarkLocationBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates against parent for layout parameters without attaching, then attaches only when
        // attachToParent is true.
        View view = inflater.inflate(R.layout.map_mark_location, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MapMarkLocationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root stays detached for the caller to add.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
