/*
 * Gives typed fields for every view in the dialog_cam_wifi layout. Both inflate methods build the
 * tree from that layout without attaching it, add the root to the parent only when asked, and pass
 * the root to bind. bind can also be called on a tree inflated elsewhere. It looks up each
 * required child by id in a fixed order and stops at the first one that is missing, throwing an
 * exception that names that id, so any binding it returns has every field filled. The title bar is
 * exposed as its own nested binding, not as a plain view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class DialogCamWifiBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button camClose;

    @NonNull
    public final ImageButton camDiaCopy;

    @NonNull
    public final TextView camDiaName;

    @NonNull
    public final TextView camDiaPassword;

    @NonNull
    public final ImageView camIcLoading;

    @NonNull
    public final Button camOk;

    @NonNull
    public final TextView camTipSearchWifi;

    @NonNull
    public final ConstraintLayout containerWifi;

    /**
     * Holds the same object as rootView, since bind fills both from the root view, so a change
     * made through either reference affects the one layout.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final View layoutBg;

    @NonNull
    public final TextView textView25;

    @NonNull
    public final TextView textView26;

    /**
     * A nested binding rather than a view; the title bar's own children are reached through its
     * fields.
     */
    @NonNull
    public final WidgetDialogCamTitleBarBinding titleBar;

    public DialogCamWifiBinding(@NonNull ConstraintLayout rootView, @NonNull Button camClose,
            @NonNull ImageButton camDiaCopy, @NonNull TextView camDiaName,
            @NonNull TextView camDiaPassword, @NonNull ImageView camIcLoading,
            @NonNull Button camOk, @NonNull TextView camTipSearchWifi,
            @NonNull ConstraintLayout containerWifi, @NonNull ConstraintLayout layout,
            @NonNull View layoutBg, @NonNull TextView textView25, @NonNull TextView textView26,
            @NonNull WidgetDialogCamTitleBarBinding titleBar) {
        this.rootView = rootView;
        this.camClose = camClose;
        this.camDiaCopy = camDiaCopy;
        this.camDiaName = camDiaName;
        this.camDiaPassword = camDiaPassword;
        this.camIcLoading = camIcLoading;
        this.camOk = camOk;
        this.camTipSearchWifi = camTipSearchWifi;
        this.containerWifi = containerWifi;
        this.layout = layout;
        this.layoutBg = layoutBg;
        this.textView25 = textView25;
        this.textView26 = textView26;
        this.titleBar = titleBar;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * Returns the same object as getRootView, typed as View because the ViewBinding interface
     * requires that.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCamWifiBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is left detached, so the caller must add getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCamWifiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and attachment is done by hand afterwards, so
        // parent only shapes the root's layout params here; when attachToParent is true, parent
        // must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_cam_wifi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCamWifiBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a failed lookup that leaves the labeled block still
        // holds the id that was not found, and the throw at the end reads it.
        int id;
        missingId: {
            id = R.id.cam_close;
            // Searches rootView's descendants for this id; null means the layout has no view with
            // it.
            Button camClose = ViewBindings.findChildViewById(rootView, id);
            if (camClose == null) {
                break missingId;
            }

            id = R.id.cam_dia_copy;
            ImageButton camDiaCopy = ViewBindings.findChildViewById(rootView, id);
            if (camDiaCopy == null) {
                break missingId;
            }

            id = R.id.cam_dia_name;
            TextView camDiaName = ViewBindings.findChildViewById(rootView, id);
            if (camDiaName == null) {
                break missingId;
            }

            id = R.id.cam_dia_password;
            TextView camDiaPassword = ViewBindings.findChildViewById(rootView, id);
            if (camDiaPassword == null) {
                break missingId;
            }

            id = R.id.cam_ic_loading;
            ImageView camIcLoading = ViewBindings.findChildViewById(rootView, id);
            if (camIcLoading == null) {
                break missingId;
            }

            id = R.id.cam_ok;
            Button camOk = ViewBindings.findChildViewById(rootView, id);
            if (camOk == null) {
                break missingId;
            }

            id = R.id.cam_tip_search_wifi;
            TextView camTipSearchWifi = ViewBindings.findChildViewById(rootView, id);
            if (camTipSearchWifi == null) {
                break missingId;
            }

            id = R.id.container_wifi;
            ConstraintLayout containerWifi = ViewBindings.findChildViewById(rootView, id);
            if (containerWifi == null) {
                break missingId;
            }

            // Not a lookup: layout is the root itself cast to ConstraintLayout, and a root of
            // another type throws ClassCastException here, before the remaining lookups run.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = R.id.layout_bg;
            View layoutBg = ViewBindings.findChildViewById(rootView, id);
            if (layoutBg == null) {
                break missingId;
            }

            id = R.id.textView25;
            TextView textView25 = ViewBindings.findChildViewById(rootView, id);
            if (textView25 == null) {
                break missingId;
            }

            id = R.id.textView26;
            TextView textView26 = ViewBindings.findChildViewById(rootView, id);
            if (textView26 == null) {
                break missingId;
            }

            // This id comes from a different R class than the others, so the layout must give the
            // title bar that module's id.
            id = com.dorratec.editor.R.id.title_bar;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // The title bar view is passed to WidgetDialogCamTitleBarBinding.bind, and its result
            // is what gets stored in titleBar.
            WidgetDialogCamTitleBarBinding binding_titleBar = WidgetDialogCamTitleBarBinding.bind(titleBar);

            return new DialogCamWifiBinding((ConstraintLayout) rootView, camClose, camDiaCopy,
                    camDiaName, camDiaPassword, camIcLoading, camOk, camTipSearchWifi, containerWifi,
                    layout, layoutBg, textView25, textView26, binding_titleBar);
        }
        // Reached only by a break; for example, a missing cam_ok leaves id at R.id.cam_ok, and
        // getResourceName turns it into the full package:type/name string used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
