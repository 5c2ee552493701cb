/*
 * Holds the views of a waypoint row under a RelativeLayout root with six ImageView children. By
 * their field names these are a delete icon, a point image, a step image and three indicators.
 * inflate creates the row and hands it to bind. bind looks up each child by id in a fixed order
 * and throws on the first absent one, so a returned binding has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class WaypointsCameraItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    /**
     * Field declaration order differs from constructor order: afIndicator is declared first but is
     * the second parameter, after deletePoint.
     */
    @NonNull
    public final ImageView afIndicator;

    @NonNull
    public final ImageView deleteImage;

    @NonNull
    public final ImageView rollIndicator;

    @NonNull
    public final ImageView pointImage;

    @NonNull
    public final ImageView stepImage;

    @NonNull
    public final ImageView wtIndicator;

    /**
     * All six child parameters are ImageView, so swapping two of them compiles but binds the wrong
     * images. The order here must match the call in bind.
     */
    public WaypointsCameraItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView deletePoint, @NonNull ImageView pointAfIndicator,
            @NonNull ImageView pointImage, @NonNull ImageView pointRollIndicator,
            @NonNull ImageView pointStep, @NonNull ImageView pointWtIndicator) {
        this.root = rootView;
        this.deleteImage = deletePoint;
        this.afIndicator = pointAfIndicator;
        this.pointImage = pointImage;
        this.rollIndicator = pointRollIndicator;
        this.stepImage = pointStep;
        this.wtIndicator = pointWtIndicator;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static WaypointsCameraItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WaypointsCameraItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the row root. An adapter
        // calling inflate(inflater, parent, false) gets parent's layout parameters without adding
        // the row.
        View view = inflater.inflate(R.layout.item_waypoints_camera, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static WaypointsCameraItemBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block through a break means the view with the current id is missing.
        missingId:
        {
            // Lookups run alphabetically by id, starting with delete_point. findChildViewById
            // searches all descendants of rootView.
            id = R.ViewIds.delete_point;
            ImageView deletePoint = ViewBindings.findChildViewById(rootView, id);
            if (deletePoint == null) {
                break missingId;
            }

            id = R.ViewIds.point_af_indicator;
            ImageView pointAfIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pointAfIndicator == null) {
                break missingId;
            }

            id = R.ViewIds.point_image;
            ImageView pointImage = ViewBindings.findChildViewById(rootView, id);
            if (pointImage == null) {
                break missingId;
            }

            id = R.ViewIds.point_roll_indicator;
            ImageView pointRollIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pointRollIndicator == null) {
                break missingId;
            }

            id = R.ViewIds.point_step;
            ImageView pointStep = ViewBindings.findChildViewById(rootView, id);
            if (pointStep == null) {
                break missingId;
            }

            // This is the last lookup. Only when all six ids resolve does control reach the
            // constructor call below.
            id = R.ViewIds.point_wt_indicator;
            ImageView pointWtIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pointWtIndicator == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a RelativeLayout; any other root
            // throws ClassCastException.
            return new WaypointsCameraItemBinding((RelativeLayout) rootView, deletePoint, pointAfIndicator, pointImage, pointRollIndicator, pointStep, pointWtIndicator);
        }
        // Example: if delete_point and point_af_indicator are found but point_image is absent, id
        // holds R.ViewIds.point_image, and the later three lookups are skipped.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
