/*
 * Wraps the camera scale dialog layout, a ConstraintLayout root holding one required CamScaleView.
 * Both inflate overloads delegate to bind. bind throws a NullPointerException naming
 * cam_scale_view if that view is not found among the root's children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.widget.CamScaleView;

public final class CamScaleDialogBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CamScaleView camScaleView;

    public CamScaleDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull CamScaleView camScaleView) {
        this.rootView = rootView;
        this.camScaleView = camScaleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CamScaleDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CamScaleDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used here only to build layout params, and the attaching is done by
        // addView below. parent must therefore be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_cam_scale, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CamScaleDialogBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id.
        int id;
        missingId: {
            id = R.ViewIds.cam_scale_view;
            CamScaleView camScaleView = ViewBindings.findChildViewById(rootView, id);
            if (camScaleView == null) {
                break missingId;
            }

            // The cast to ConstraintLayout runs only after the lookup succeeds, so a root of
            // another type fails with a ClassCastException.
            return new CamScaleDialogBinding((ConstraintLayout) rootView, camScaleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
