/*
 * Binds a ConstraintLayout that holds two buttons, found by the ids cam_close and cam_ok. inflate
 * inflates widget_dialog_cam_bottom_button, optionally adds it to a parent and passes it to bind.
 * bind returns a binding only when both buttons are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class CamBottomBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button closeButton;

    @NonNull
    public final Button okButton;

    public CamBottomBinding(@NonNull ConstraintLayout root, @NonNull Button camClose,
            @NonNull Button camOk) {
        this.root = root;
        this.closeButton = camClose;
        this.okButton = camOk;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static CamBottomBinding bind(@NonNull View rootView) {
        // Holds the id currently being searched, so a failed lookup names that view: cam_close if
        // the first is missing, cam_ok if only the second is.
        int id;
        id = R.id.cam_close;
        Button camClose = ViewBindings.findChildViewById(rootView, R.id.cam_close);
        if (camClose != null) {
            id = R.id.cam_ok;
            Button camOk = ViewBindings.findChildViewById(rootView, R.id.cam_ok);
            if (camOk != null) {
                // The root cast throws ClassCastException if the layout root is not a
                // ConstraintLayout.
                return new CamBottomBinding((ConstraintLayout) rootView, camClose, camOk);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CamBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CamBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Here parent only supplies layout parameters. When attachToParent is true, parent must be
        // non-null because addView is called on it directly.
        View root = inflater.inflate(R.layout.widget_dialog_cam_bottom_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
