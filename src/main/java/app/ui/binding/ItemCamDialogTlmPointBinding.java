/*
 * Binds the item_cam_dialog_tlm_point layout: a point name, three text fields for pan, roll and
 * tilt values, four image views, a close button, and two plain views. The inflate methods create
 * the tree and give its root to bind. bind fetches all eleven children in a fixed order and throws
 * at the first id it cannot find. Many children share a type, so the order of the constructor
 * arguments is the only thing keeping each view in its matching field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class ItemCamDialogTlmPointBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed only as View, so any widget class with this id is accepted.
     */
    @NonNull
    public final View camLineTop;

    @NonNull
    public final TextView camPointName;

    @NonNull
    public final TextView camPtzPan;

    @NonNull
    public final TextView camPtzRoll;

    @NonNull
    public final TextView camPtzTilt;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final ImageView imageView9;

    @NonNull
    public final ImageView itemCamTlmAdd;

    @NonNull
    public final ImageButton itemCamTlmClose;

    @NonNull
    public final View view8;

    /**
     * Four TextView and four ImageView parameters sit side by side, so swapping two of them still
     * compiles but binds the wrong views; callers other than bind must keep this exact order.
     */
    public ItemCamDialogTlmPointBinding(@NonNull ConstraintLayout rootView, @NonNull View camLineTop,
            @NonNull TextView camPointName, @NonNull TextView camPtzPan,
            @NonNull TextView camPtzRoll, @NonNull TextView camPtzTilt,
            @NonNull ImageView imageView4, @NonNull ImageView imageView6,
            @NonNull ImageView imageView9, @NonNull ImageView itemCamTlmAdd,
            @NonNull ImageButton itemCamTlmClose, @NonNull View view8) {
        this.rootView = rootView;
        this.camLineTop = camLineTop;
        this.camPointName = camPointName;
        this.camPtzPan = camPtzPan;
        this.camPtzRoll = camPtzRoll;
        this.camPtzTilt = camPtzTilt;
        this.imageView4 = imageView4;
        this.imageView6 = imageView6;
        this.imageView9 = imageView9;
        this.itemCamTlmAdd = itemCamTlmAdd;
        this.itemCamTlmClose = itemCamTlmClose;
        this.view8 = view8;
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
    public static ItemCamDialogTlmPointBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCamDialogTlmPointBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached by the inflater; with attachToParent true, it is added to
        // parent by hand, so parent must be non-null then.
        View root = inflater.inflate(R.layout.item_cam_dialog_tlm_point, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCamDialogTlmPointBinding bind(@NonNull View rootView) {
        // Each lookup writes its id here first, so a break always leaves the id of the view that
        // failed.
        int id;
        missingId: {
            // Lookups run in field order, and the first miss ends them, so at most one missing id
            // is reported even if several are absent.
            id = R.id.cam_line_top;
            View camLineTop = ViewBindings.findChildViewById(rootView, id);
            if (camLineTop == null) {
                break missingId;
            }

            id = R.id.cam_point_name;
            TextView camPointName = ViewBindings.findChildViewById(rootView, id);
            if (camPointName == null) {
                break missingId;
            }

            id = R.id.cam_ptz_pan;
            // The three lookups for pan, roll and tilt are separate, and each needs its own id in
            // the layout.
            TextView camPtzPan = ViewBindings.findChildViewById(rootView, id);
            if (camPtzPan == null) {
                break missingId;
            }

            id = R.id.cam_ptz_roll;
            TextView camPtzRoll = ViewBindings.findChildViewById(rootView, id);
            if (camPtzRoll == null) {
                break missingId;
            }

            id = R.id.cam_ptz_tilt;
            TextView camPtzTilt = ViewBindings.findChildViewById(rootView, id);
            if (camPtzTilt == null) {
                break missingId;
            }

            id = R.id.imageView4;
            ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            id = R.id.imageView6;
            ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
            if (imageView6 == null) {
                break missingId;
            }

            id = R.id.imageView9;
            ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
            if (imageView9 == null) {
                break missingId;
            }

            id = R.id.item_cam_tlm_add;
            ImageView itemCamTlmAdd = ViewBindings.findChildViewById(rootView, id);
            if (itemCamTlmAdd == null) {
                break missingId;
            }

            id = R.id.item_cam_tlm_close;
            // Fetched as an ImageButton, so the view with this id must be one, or the assignment
            // throws ClassCastException.
            ImageButton itemCamTlmClose = ViewBindings.findChildViewById(rootView, id);
            if (itemCamTlmClose == null) {
                break missingId;
            }

            id = R.id.view8;
            View view8 = ViewBindings.findChildViewById(rootView, id);
            if (view8 == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order exactly; the root is cast to
            // ConstraintLayout only after all eleven lookups pass.
            return new ItemCamDialogTlmPointBinding((ConstraintLayout) rootView, camLineTop,
                    camPointName, camPtzPan, camPtzRoll, camPtzTilt, imageView4, imageView6,
                    imageView9, itemCamTlmAdd, itemCamTlmClose, view8);
        }
        // For example, if view8 is absent, id still holds R.id.view8, and its resource name ends
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
