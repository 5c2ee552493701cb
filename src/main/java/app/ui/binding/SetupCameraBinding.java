/*
 * Binds a ScrollView-rooted layout holding two HoriPicker views, a button, four CheckedTextViews,
 * a LinearLayout and a ConstraintLayout. inflate builds the tree and passes the root to bind. bind
 * resolves nine ids in a fixed order, stops at the first one it cannot find and throws a
 * NullPointerException naming it. On success the views go to a constructor whose fields are final,
 * so each binding stays tied to one tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.playcommon.widget.view.HoriPicker;
import com.dorratec.zyplay.R;

public final class SetupCameraBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final HoriPicker cameraModePicker;

    @NonNull
    public final Button cameraResetButton;

    /**
     * Typed as LinearLayout, so the view at camera_setup_gridLayout must be a LinearLayout or a
     * subclass of it, or bind fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout cameraSetupGrid;

    /**
     * The four CheckedTextViews are bound separately, and nothing here links their checked states;
     * any rule about which ones may be checked has to be kept by whoever uses the binding.
     */
    @NonNull
    public final CheckedTextView cameraVideoEquilibrium;

    @NonNull
    public final CheckedTextView cameraVideoExcellent;

    @NonNull
    public final CheckedTextView cameraVideoOptimize;

    @NonNull
    public final CheckedTextView cameraVideoQuality;

    @NonNull
    public final HoriPicker panoramicStopTimePicker;

    @NonNull
    public final ConstraintLayout videoQualityLayout;

    /**
     * Some parameter names differ from their fields: cameraResetConfigurationsButton is stored in
     * cameraResetButton and cameraSetupGridLayout in cameraSetupGrid. The order matters because
     * bind passes the arguments by position.
     */
    public SetupCameraBinding(@NonNull ScrollView rootView, @NonNull HoriPicker cameraModePicker,
            @NonNull Button cameraResetConfigurationsButton,
            @NonNull LinearLayout cameraSetupGridLayout,
            @NonNull CheckedTextView cameraVideoEquilibrium,
            @NonNull CheckedTextView cameraVideoExcellent,
            @NonNull CheckedTextView cameraVideoOptimize,
            @NonNull CheckedTextView cameraVideoQuality,
            @NonNull HoriPicker panoramicStopTimePicker,
            @NonNull ConstraintLayout videoQualityLayout) {
        this.rootView = rootView;
        this.cameraModePicker = cameraModePicker;
        this.cameraResetButton = cameraResetConfigurationsButton;
        this.cameraSetupGrid = cameraSetupGridLayout;
        this.cameraVideoEquilibrium = cameraVideoEquilibrium;
        this.cameraVideoExcellent = cameraVideoExcellent;
        this.cameraVideoOptimize = cameraVideoOptimize;
        this.cameraVideoQuality = cameraVideoQuality;
        this.panoramicStopTimePicker = panoramicStopTimePicker;
        this.videoQualityLayout = videoQualityLayout;
    }

    @NonNull
    public ScrollView getRootScrollView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SetupCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SetupCameraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets it supply LayoutParams for the ScrollView
        // root without adding it. addView then attaches the root only when asked, and it needs a
        // non-null parent to do so.
        View root = inflater.inflate(R.layout.widget_setup_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run mode picker, reset button, grid, the four CheckedTextViews, stop-time picker,
     * then video quality layout. If the first six are present but camera_video_quality is missing,
     * id holds that value at the break and the last two are never searched.
     */
    @NonNull
    public static SetupCameraBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.ViewIds.camera_mode_picker;
            HoriPicker cameraModePicker = ViewBindings.findChildViewById(rootView, id);
            if (cameraModePicker == null) {
                break missingId;
            }

            id = R.ViewIds.camera_resetConfigurations_button;
            Button cameraResetConfigurationsButton = ViewBindings.findChildViewById(rootView, id);
            if (cameraResetConfigurationsButton == null) {
                break missingId;
            }

            id = R.ViewIds.camera_setup_gridLayout;
            LinearLayout cameraSetupGridLayout = ViewBindings.findChildViewById(rootView, id);
            if (cameraSetupGridLayout == null) {
                break missingId;
            }

            id = R.ViewIds.camera_video_equilibrium;
            CheckedTextView cameraVideoEquilibrium = ViewBindings.findChildViewById(rootView, id);
            if (cameraVideoEquilibrium == null) {
                break missingId;
            }

            id = R.ViewIds.camera_video_excellent;
            CheckedTextView cameraVideoExcellent = ViewBindings.findChildViewById(rootView, id);
            if (cameraVideoExcellent == null) {
                break missingId;
            }

            id = R.ViewIds.camera_video_optimize;
            CheckedTextView cameraVideoOptimize = ViewBindings.findChildViewById(rootView, id);
            if (cameraVideoOptimize == null) {
                break missingId;
            }

            id = R.ViewIds.camera_video_quality;
            CheckedTextView cameraVideoQuality = ViewBindings.findChildViewById(rootView, id);
            if (cameraVideoQuality == null) {
                break missingId;
            }

            id = R.ViewIds.panoramic_stop_time_picker;
            HoriPicker panoramicStopTimePicker = ViewBindings.findChildViewById(rootView, id);
            if (panoramicStopTimePicker == null) {
                break missingId;
            }

            id = R.ViewIds.video_quality_layout;
            ConstraintLayout videoQualityLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoQualityLayout == null) {
                break missingId;
            }

            // The ScrollView cast is the only check on the root's type, and it runs only after
            // every lookup has succeeded.
            return new SetupCameraBinding((ScrollView) rootView, cameraModePicker,
                    cameraResetConfigurationsButton, cameraSetupGridLayout, cameraVideoEquilibrium,
                    cameraVideoExcellent, cameraVideoOptimize, cameraVideoQuality,
                    panoramicStopTimePicker, videoQualityLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
