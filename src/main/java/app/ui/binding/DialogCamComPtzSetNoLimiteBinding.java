/*
 * Binds the dialog_cam_com_ptz_set_no_limite layout: a root ConstraintLayout, a HoriPicker, a
 * title TextView and an ImageView. inflate creates the tree without attaching it, attaches it only
 * if asked and then calls bind. bind searches three children in a fixed order and stops at the
 * first missing one. The layout field is not a separate child but the root itself.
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

import com.dorratec.playcommon.widget.view.HoriPicker;
import com.dorratec.zyplay.R;

public final class DialogCamComPtzSetNoLimiteBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final HoriPicker ptzSetPicker;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView imageView;

    /**
     * Always the same object as rootView, because bind passes the root for both arguments and
     * never searches for a layout ID.
     */
    @NonNull
    public final ConstraintLayout layout;

    public DialogCamComPtzSetNoLimiteBinding(@NonNull ConstraintLayout rootView,
            @NonNull HoriPicker camPtzSetHoriPicker, @NonNull TextView camTitle,
            @NonNull ImageView imageView, @NonNull ConstraintLayout layout) {
        this.rootView = rootView;
        this.ptzSetPicker = camPtzSetHoriPicker;
        this.titleText = camTitle;
        this.imageView = imageView;
        this.layout = layout;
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
    public static DialogCamComPtzSetNoLimiteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCamComPtzSetNoLimiteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false so the caller's flag controls attachment below; a null
        // parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.dialog_cam_com_ptz_set_no_limite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCamComPtzSetNoLimiteBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order is cam_ptz_set_horiPicker, cam_title, then imageView2, and id tracks
        // the current one. If the picker and title exist but imageView2 does not, the exception
        // names imageView2.
        missingId: {
            id = R.id.cam_ptz_set_horiPicker;
            HoriPicker camPtzSetHoriPicker = ViewBindings.findChildViewById(rootView, R.id.cam_ptz_set_horiPicker);
            if (camPtzSetHoriPicker != null) {
                id = R.id.cam_title;
                TextView camTitle = ViewBindings.findChildViewById(rootView, R.id.cam_title);
                if (camTitle != null) {
                    id = R.id.imageView2;
                    ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView2);
                    if (imageView != null) {
                        // The root is cast twice, once for rootView and once for layout; a root
                        // that is not a ConstraintLayout throws ClassCastException.
                        return new DialogCamComPtzSetNoLimiteBinding((ConstraintLayout) rootView,
                                camPtzSetHoriPicker, camTitle, imageView, (ConstraintLayout) rootView);
                    }
                }
            }
            break missingId;
        }
        // Only the first missing ID is reported, even when several children are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
