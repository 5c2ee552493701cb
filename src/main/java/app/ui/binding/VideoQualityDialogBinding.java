/*
 * Binds a video quality dialog made of tip text, a tip image and a LoadRoundView, with the
 * ConstraintLayout root also serving as contentLayout. inflate builds the layout and passes its
 * root to bind. bind finds the three child views in order and throws with the resource name of the
 * first one missing.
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

/**
 * Binding class for dialog_cam_set_video_quality.xml
 */
public final class VideoQualityDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView camDiaTip;

    @NonNull
    public final ImageView camDiaTipImg;

    /**
     * This is the same object as rootView.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LoadRoundView loadRoundView;

    public VideoQualityDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView camDiaTip,
                                       @NonNull ImageView camDiaTipImg, @NonNull ConstraintLayout contentLayout,
                                       @NonNull LoadRoundView loadRoundView) {
        this.rootView = rootView;
        this.camDiaTip = camDiaTip;
        this.camDiaTipImg = camDiaTipImg;
        this.contentLayout = contentLayout;
        this.loadRoundView = loadRoundView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static VideoQualityDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoQualityDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so bind receives the layout root; a true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_cam_set_video_quality, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoQualityDialogBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this block, leaving id set to the view that was not found.
        missingId: {
            id = R.id.cam_dia_tip;
            TextView camDiaTip = ViewBindings.findChildViewById(rootView, id);
            if (camDiaTip == null) {
                break missingId;
            }

            id = R.id.cam_dia_tip_img;
            ImageView camDiaTipImg = ViewBindings.findChildViewById(rootView, id);
            if (camDiaTipImg == null) {
                break missingId;
            }

            // The root itself, so no lookup is made; the cast throws ClassCastException if the
            // root is not a ConstraintLayout.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.loadRoundView;
            LoadRoundView loadRoundView = ViewBindings.findChildViewById(rootView, id);
            if (loadRoundView == null) {
                break missingId;
            }

            // Reached only when camDiaTip, camDiaTipImg and loadRoundView have all been found.
            return new VideoQualityDialogBinding((ConstraintLayout) rootView, camDiaTip, camDiaTipImg,
                    contentLayout, loadRoundView);
        }
        // Reached only through a break; the message names the first missing id in lookup order.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
