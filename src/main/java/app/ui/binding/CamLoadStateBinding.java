/*
 * Gives typed, final references to the views of the dialog_cam_load_state_white_yellow layout: a
 * tip text, a tip image, a content ConstraintLayout and a LoadRoundView under a FrameLayout root.
 * Both inflate overloads end in bind. bind can also be used on its own for a view tree inflated
 * elsewhere. It looks up the four children in a fixed order and either builds the binding or
 * throws. The constructor only stores the references it is given, so a binding built directly
 * skips every check.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.widget.LoadRoundView;

/**
 * The root is a FrameLayout. contentLayout is found by the com.dorratec.ui id layout, the other
 * views by app ids.
 */
public final class CamLoadStateBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final ImageView tipImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LoadRoundView loadingView;

    public CamLoadStateBinding(@NonNull FrameLayout rootView, @NonNull TextView tipText,
                                @NonNull ImageView tipImage,
                                @NonNull ConstraintLayout contentLayout,
                                @NonNull LoadRoundView loadingView) {
        this.rootView = rootView;
        this.tipText = tipText;
        this.tipImage = tipImage;
        this.contentLayout = contentLayout;
        this.loadingView = loadingView;
    }

    /**
     * Returns the same object as getRoot, typed as FrameLayout so callers need no cast.
     */
    @NonNull
    public FrameLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CamLoadStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against parent with attach false lets parent supply the layout params, and the
     * call still returns the layout's own root, which bind needs; passing true would return parent
     * instead. When attachToParent is true, parent must be non-null.
     */
    @NonNull
    public static CamLoadStateBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_cam_load_state_white_yellow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * ViewBindings.findChildViewById searches only below rootView, so a root that is not a
     * ViewGroup finds nothing and the first id, cam_dia_tip, is reported.
     */
    @NonNull
    public static CamLoadStateBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id for the error message.
        int id;
        missingId:
        {
            id = R.ViewIds.cam_dia_tip;
            TextView tipText = ViewBindings.findChildViewById(rootView, id);
            if (tipText == null) {
                break missingId;
            }

            id = R.ViewIds.cam_dia_tip_img;
            ImageView tipImage = ViewBindings.findChildViewById(rootView, id);
            if (tipImage == null) {
                break missingId;
            }

            id = com.dorratec.ui.R.UiViewIds.layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.ViewIds.loadRoundView;
            LoadRoundView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; the cast throws ClassCastException if
            // the root is not a FrameLayout.
            return new CamLoadStateBinding((FrameLayout) rootView, tipText, tipImage, contentLayout,
                    loadingView);
        }
        // id still holds the lookup that failed. For example, a missing tip image leaves
        // cam_dia_tip_img, and its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
