/*
 * Binds a small ConstraintLayout layout with an ImageView, a TextView and two plain Views named
 * line1 and line2. Besides inflating on its own, this binding is created by
 * ItemCamFpPointBinding.bind from a child of that item's tree. bind therefore accepts any view
 * that is a ConstraintLayout holding these four IDs. A failed lookup throws with the resource name
 * of the missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class ViewCamFpPointBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView camItemSecondBtn;

    @NonNull
    public final TextView camItemSecondText;

    /**
     * line1 and line2 are held as plain Views, and only their presence is required.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    public ViewCamFpPointBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView camItemSecondBtn, @NonNull TextView camItemSecondText,
            @NonNull View line1, @NonNull View line2) {
        this.rootView = rootView;
        this.camItemSecondBtn = camItemSecondBtn;
        this.camItemSecondText = camItemSecondText;
        this.line1 = line1;
        this.line2 = line2;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCamFpPointBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCamFpPointBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build the root's layout params. Attachment is decided by the
        // next step.
        View root = inflater.inflate(R.layout.view_cam_dialog_fp_point, parent, false);
        // attachToParent true requires a non-null parent, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCamFpPointBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves id set to the ID that was not found, so the exception after the block
        // can name it.
        missingId: {
            id = R.ViewIds.cam_item_second_btn;
            ImageView camItemSecondBtn = ViewBindings.findChildViewById(rootView, id);
            if (camItemSecondBtn == null) {
                break missingId;
            }

            id = R.ViewIds.cam_item_second_text;
            TextView camItemSecondText = ViewBindings.findChildViewById(rootView, id);
            if (camItemSecondText == null) {
                break missingId;
            }

            // line1 is resolved from the separate UiViewIds table, while line2 uses the app's
            // ViewIds. The two lines therefore depend on IDs from different resource classes.
            id = com.dorratec.ui.R.UiViewIds.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.ViewIds.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            // When this runs through ItemCamFpPointBinding, the cast requires the included view
            // itself to be a ConstraintLayout. If it is not, the result is a ClassCastException
            // rather than the missing-view error.
            return new ViewCamFpPointBinding((ConstraintLayout) rootView, camItemSecondBtn,
                    camItemSecondText, line1, line2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
