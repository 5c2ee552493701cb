/*
 * Binds a dialog with four CheckSelectLayout options and a nested title bar, giving callers a
 * typed field for each of them. inflate builds the layout and passes its root to bind. bind finds
 * the options by id, reuses the root LinearLayout as contentLayout, and hands the title bar view
 * to WidgetDialogCamTitleBarBinding.bind. A missing option or title bar makes bind throw with that
 * view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.widget.CheckSelectLayout;

/**
 * Binding class for dialog_cam_ctrl_mode.xml
 */
public final class CamCtrlModeDialogBinding implements ViewBinding {
    /**
     * This is the same object as contentLayout, because bind passes the root for both.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CheckSelectLayout camCtrlModeClose;

    @NonNull
    public final CheckSelectLayout camCtrlModeRocker;

    @NonNull
    public final CheckSelectLayout camCtrlModeSensor;

    @NonNull
    public final CheckSelectLayout camCtrlModeSensorPosture;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * A nested binding over the title bar view; it is built by that class's own bind, which runs
     * against the title bar rather than this root.
     */
    @NonNull
    public final WidgetDialogCamTitleBarBinding titleBar;

    public CamCtrlModeDialogBinding(@NonNull LinearLayout rootView,
                                      @NonNull CheckSelectLayout camCtrlModeClose,
                                      @NonNull CheckSelectLayout camCtrlModeRocker,
                                      @NonNull CheckSelectLayout camCtrlModeSensor,
                                      @NonNull CheckSelectLayout camCtrlModeSensorPosture,
                                      @NonNull LinearLayout contentLayout,
                                      @NonNull WidgetDialogCamTitleBarBinding titleBar) {
        this.rootView = rootView;
        this.camCtrlModeClose = camCtrlModeClose;
        this.camCtrlModeRocker = camCtrlModeRocker;
        this.camCtrlModeSensor = camCtrlModeSensor;
        this.camCtrlModeSensorPosture = camCtrlModeSensorPosture;
        this.contentLayout = contentLayout;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static CamCtrlModeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CamCtrlModeDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout root; it is added by hand
        // only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_cam_ctrl_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CamCtrlModeDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still set to that lookup's id, and
        // the throw after the block reports it.
        missingId: {
            id = R.id.cam_ctrl_mode_close;
            CheckSelectLayout camCtrlModeClose = ViewBindings.findChildViewById(rootView, id);
            if (camCtrlModeClose == null) {
                break missingId;
            }

            id = R.id.cam_ctrl_mode_rocker;
            CheckSelectLayout camCtrlModeRocker = ViewBindings.findChildViewById(rootView, id);
            if (camCtrlModeRocker == null) {
                break missingId;
            }

            id = R.id.cam_ctrl_mode_sensor;
            CheckSelectLayout camCtrlModeSensor = ViewBindings.findChildViewById(rootView, id);
            if (camCtrlModeSensor == null) {
                break missingId;
            }

            id = R.id.cam_ctrl_mode_sensor_posture;
            CheckSelectLayout camCtrlModeSensorPosture = ViewBindings.findChildViewById(rootView, id);
            if (camCtrlModeSensorPosture == null) {
                break missingId;
            }

            // contentLayout is not looked up because it is the root itself, so it has no null
            // check; the cast fails with ClassCastException if the root is not a LinearLayout.
            LinearLayout contentLayout = (LinearLayout) rootView;

            // The title bar id comes from a different R class than the other ids, so it must match
            // the id that this layout gives its title bar view.
            id = com.dorratec.editor.R.id.title_bar;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // Runs only after the title bar view has been found, so the nested bind always
            // receives a non-null view.
            WidgetDialogCamTitleBarBinding binding_titleBar = WidgetDialogCamTitleBarBinding.bind(titleBar);

            return new CamCtrlModeDialogBinding((LinearLayout) rootView, camCtrlModeClose, camCtrlModeRocker,
                    camCtrlModeSensor, camCtrlModeSensorPosture, contentLayout, binding_titleBar);
        }
        // Reached only through a break; the message names the id of the first view that is
        // missing.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
