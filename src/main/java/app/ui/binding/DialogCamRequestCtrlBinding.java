/*
 * Binds the camera request-control dialog layout: a tip TextView, a tip ImageView, a LoadRoundView
 * and the root ConstraintLayout. The root is also exposed a second time as layout. inflate creates
 * the view, optionally attaches it and calls bind. bind resolves the children in order and throws
 * NullPointerException naming the first one it cannot find.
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
import com.dorratec.zyplay.app.cam.widget.LoadRoundView;

public final class DialogCamRequestCtrlBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final ImageView tipImage;

    /**
     * Same object as rootView; bind takes it from the root cast rather than from a child lookup.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final LoadRoundView loadRoundView;

    public DialogCamRequestCtrlBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView camDiaTip, @NonNull ImageView camDiaTipImg,
            @NonNull ConstraintLayout layout, @NonNull LoadRoundView loadRoundView) {
        this.rootView = rootView;
        this.tipText = camDiaTip;
        this.tipImage = camDiaTipImg;
        this.layout = layout;
        this.loadRoundView = loadRoundView;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCamRequestCtrlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCamRequestCtrlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching lets the parent's layout params apply to
        // the root while attachment stays under the caller's flag.
        View root = inflater.inflate(R.layout.dialog_cam_request_ctrl, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCamRequestCtrlBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The checks run cam_dia_tip, then cam_dia_tip_img, then loadRoundView; id always
            // holds the one being checked when the block is left.
            id = R.id.cam_dia_tip;
            TextView camDiaTip = ViewBindings.findChildViewById(rootView, R.id.cam_dia_tip);
            if (camDiaTip != null) {
                id = R.id.cam_dia_tip_img;
                ImageView camDiaTipImg = ViewBindings.findChildViewById(rootView, R.id.cam_dia_tip_img);
                if (camDiaTipImg != null) {
                    // The cast happens before the final lookup. A non-ConstraintLayout root
                    // therefore throws ClassCastException as soon as the first two children are
                    // found, before loadRoundView is searched, even when loadRoundView is also
                    // missing.
                    ConstraintLayout layout = (ConstraintLayout) rootView;

                    id = R.id.loadRoundView;
                    LoadRoundView loadRoundView = ViewBindings.findChildViewById(rootView, R.id.loadRoundView);
                    if (loadRoundView != null) {
                        return new DialogCamRequestCtrlBinding((ConstraintLayout) rootView, camDiaTip,
                                camDiaTipImg, layout, loadRoundView);
                    }
                }
            }
            // Only reached after a null lookup, since a complete set of children returns from
            // inside the nested checks.
            break missingId;
        }
        // The message carries the full resource name of the first unresolved ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
