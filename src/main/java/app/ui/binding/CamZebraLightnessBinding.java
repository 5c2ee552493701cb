/*
 * Binds the dialog_cam_zebra_lightness layout, whose root ConstraintLayout holds a CamSlideView
 * and a title TextView. inflate creates the tree and calls bind. bind checks both children in
 * order and throws, naming the first one missing. rootView and contentLayout end up as the same
 * view.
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
import com.dorratec.zyplay.app.cam.widget.CamSlideView;

public final class CamZebraLightnessBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CamSlideView slideView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    public CamZebraLightnessBinding(@NonNull ConstraintLayout rootView,
            @NonNull CamSlideView camSlideView, @NonNull ConstraintLayout layout,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.slideView = camSlideView;
        this.contentLayout = layout;
        this.titleText = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static CamZebraLightnessBinding bind(@NonNull View rootView) {
        // Tracks the ID currently being looked up, so the throw after the labeled block can name
        // the view that was not found.
        int id;
        missingId: {
            id = R.id.cam_slide_view;
            CamSlideView camSlideView = ViewBindings.findChildViewById(rootView, id);
            if (camSlideView == null) {
                break missingId;
            }

            // Cast only after the slide view is found. A root of another type throws
            // ClassCastException before the title lookup runs.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            // The title ID is taken from the com.dorratec.ui R class, not from the app's R.
            id = com.dorratec.ui.R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // layout fills both rootView and contentLayout.
            return new CamZebraLightnessBinding(layout, camSlideView, layout,
                    tvTitle);
        }
        // Example: with the slide view present but the title missing, id holds the tv_title ID,
        // and that resource name ends the message.
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @NonNull
    public static CamZebraLightnessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CamZebraLightnessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView means the parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_cam_zebra_lightness, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
