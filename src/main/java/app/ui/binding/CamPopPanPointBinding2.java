/*
 * Wraps one inflated popup row: a ConstraintLayout root holding a delete ImageButton and two
 * TextViews for pitch and yaw, so callers reach those views as fields. Both inflate overloads
 * inflate the row unattached, optionally add it to a parent, and pass the root to bind. bind
 * resolves the three children by id in a fixed order, then either builds the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class CamPopPanPointBinding2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageButton camDelete;

    @NonNull
    public final TextView camPopPanPointPitch;

    @NonNull
    public final TextView camPopPanPointYaw;

    public CamPopPanPointBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageButton camDelete,
            @NonNull TextView camPopPanPointPitch, @NonNull TextView camPopPanPointYaw) {
        this.rootView = rootView;
        this.camDelete = camDelete;
        this.camPopPanPointPitch = camPopPanPointPitch;
        this.camPopPanPointYaw = camPopPanPointYaw;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CamPopPanPointBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached until
        // the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CamPopPanPointBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent still supplies layout params even though attachToRoot is false.
        // Attaching happens separately, so the returned root is the inflated view itself. A true
        // attachToParent needs a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.black_card_pop_cam_point, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CamPopPanPointBinding2 bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so after a break it names the missing
        // view in the exception.
        int id;
        missingId: {
            id = R.ViewIds.cam_delete;
            ImageButton camDelete = ViewBindings.findChildViewById(rootView, id);
            if (camDelete == null) {
                break missingId;
            }

            id = R.ViewIds.cam_pop_pan_point_pitch;
            TextView camPopPanPointPitch = ViewBindings.findChildViewById(rootView, id);
            if (camPopPanPointPitch == null) {
                break missingId;
            }

            id = R.ViewIds.cam_pop_pan_point_yaw;
            TextView camPopPanPointYaw = ViewBindings.findChildViewById(rootView, id);
            if (camPopPanPointYaw == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout; any other root type fails here with a
            // ClassCastException after all three lookups succeed.
            return new CamPopPanPointBinding2((ConstraintLayout) rootView, camDelete,
                    camPopPanPointPitch, camPopPanPointYaw);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
