/*
 * Holds typed references to the views of the dialog_cam_lut_address layout, including a nested
 * title bar wrapped in its own TitleBarBinding3. inflate builds the tree and delegates to bind.
 * bind looks up each required child in a fixed order and throws on the first one that is absent.
 * Both rootView and contentLayout hold the same root ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.widget.CircleProgressView;

public final class CamLutAddressBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button closeButton;

    @NonNull
    public final TextView diaTipText;

    @NonNull
    public final ImageView diaTipImage;

    @NonNull
    public final Button okButton;

    @NonNull
    public final EditText addressEdit;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CircleProgressView loadProgressView;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final TitleBarBinding3 titleBar;

    public CamLutAddressBinding(@NonNull ConstraintLayout rootView, @NonNull Button camClose,
            @NonNull TextView camDiaTip, @NonNull ImageView camDiaTipImg, @NonNull Button camOk,
            @NonNull EditText editAddress, @NonNull ConstraintLayout layout,
            @NonNull CircleProgressView loadRoundView, @NonNull TextView textProgress, @NonNull TitleBarBinding3 titleBar) {
        this.rootView = rootView;
        this.closeButton = camClose;
        this.diaTipText = camDiaTip;
        this.diaTipImage = camDiaTipImg;
        this.okButton = camOk;
        this.addressEdit = editAddress;
        this.contentLayout = layout;
        this.loadProgressView = loadRoundView;
        this.progressText = textProgress;
        this.titleBar = titleBar;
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
    public static CamLutAddressBinding bind(@NonNull View rootView) {
        // id holds the ID of the lookup last attempted, so after a break it identifies the missing
        // view for the throw below the block.
        int id;
        // Each failed lookup breaks out of this labeled block straight to the throw. Reaching the
        // return means all eight lookups succeeded.
        missingId: {
            id = R.id.cam_close;
            Button camClose = ViewBindings.findChildViewById(rootView, id);
            if (camClose == null) {
                break missingId;
            }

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

            id = R.id.cam_ok;
            Button camOk = ViewBindings.findChildViewById(rootView, id);
            if (camOk == null) {
                break missingId;
            }

            id = R.id.edit_address;
            EditText editAddress = ViewBindings.findChildViewById(rootView, id);
            if (editAddress == null) {
                break missingId;
            }

            // The root is cast between lookups. A root that is not a ConstraintLayout throws
            // ClassCastException before loadRoundView, text_progress and title_bar are checked.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = R.id.loadRoundView;
            CircleProgressView loadRoundView = ViewBindings.findChildViewById(rootView, id);
            if (loadRoundView == null) {
                break missingId;
            }

            id = R.id.text_progress;
            TextView textProgress = ViewBindings.findChildViewById(rootView, id);
            if (textProgress == null) {
                break missingId;
            }

            // The title bar ID is read from a separate R class in the editor package, unlike the
            // other IDs in this method.
            id = com.dorratec.editor.R.id.title_bar;
            // Found as a plain View because it is only the root of the nested title bar.
            // TitleBarBinding3.bind then wraps it into its own binding object.
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            TitleBarBinding3 binding = TitleBarBinding3.bind(titleBar);

            // layout is passed twice, filling both rootView and contentLayout with the same view.
            return new CamLutAddressBinding(layout, camClose, camDiaTip,
                    camDiaTipImg, camOk, editAddress, layout, loadRoundView, textProgress, binding);
        }
        // Example: if cam_close, cam_dia_tip and cam_dia_tip_img are found but cam_ok is missing,
        // id still equals R.id.cam_ok here, and the message ends with that entry's full resource
        // name.
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @NonNull
    public static CamLutAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CamLutAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params, because attachToRoot is false. Attaching is
        // done by the explicit addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_cam_lut_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
