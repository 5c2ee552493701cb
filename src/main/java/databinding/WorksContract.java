/*
 * Presents the camera screen's views under different names by copying references out of a
 * CameraActivityBinding, without looking any view up itself. inflate and bind each delegate to the
 * matching CameraActivityBinding method and wrap the result, so any missing-view or inflation
 * failure comes from that call. The constructor can also wrap a binding that already exists.
 * References are taken once in the constructor, and the fields are final and never reassigned.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.CameraActivityBinding;

import com.dorratec.android.CameraView;
import com.dorratec.zyplay.app.camera.CameraManualView;
import com.dorratec.zyplay.app.camera.CameraRecordingInfoView;
import com.dorratec.zyplay.app.camera.CaptureSwitch2;
import com.dorratec.zyplay.app.camera.FaceDetectView;
import com.dorratec.zyplay.app.camera.TrackView;
import com.dorratec.zyplay.app.camera.menus.capture.timelapse.TimeLapseInfoView;
import com.dorratec.zyplay.app.camera.menus.live.LiveStateView;
import com.dorratec.zyplay.common.widget.PointProgressBar;

/**
 * The camera screen's views (layout activity_camera2) under the names that CameraActivity2 uses;
 * the lookups are CameraActivityBinding's.
 */
public final class WorksContract implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final CameraView cameraView;
    @NonNull
    public final ImageButton topLeftButton;
    @NonNull
    public final CaptureSwitch2 captureSwitch;
    @NonNull
    public final ImageButton captureButton;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ImageButton switchButton;
    @NonNull
    public final ImageButton galleryButton;
    @NonNull
    public final ImageButton homeButton;
    @NonNull
    public final ImageButton modeButton;
    @NonNull
    public final ImageButton cameraMenuButton;
    @NonNull
    public final ImageButton ptzButton;
    @NonNull
    public final ImageButton filterButton;
    @NonNull
    public final ImageButton bluetoothButton;
    @NonNull
    public final ImageButton trackButton;
    @NonNull
    public final TrackView trackView;
    @NonNull
    public final FaceDetectView faceDetectView;
    @NonNull
    public final Button trackCancelButton;
    @NonNull
    public final ImageView focusIcon;
    @NonNull
    public final TextView powerText;
    @NonNull
    public final View optionsPanel;
    @NonNull
    public final View rightPanel;
    @NonNull
    public final TextView countdownText;
    @NonNull
    public final CameraManualView manualView;
    @NonNull
    public final CameraRecordingInfoView recordingInfoView;
    @NonNull
    public final PointProgressBar progressBar;
    @NonNull
    public final TimeLapseInfoView timeLapseInfoView;
    @NonNull
    public final LiveStateView liveStateView;
    @NonNull
    public final TextView liveCountdownText;

    /**
     * Public so callers already holding a CameraActivityBinding can get the renamed views. Each
     * field copies one field of b; for example, b.takePhoto becomes captureButton and b.faceView
     * becomes faceDetectView.
     */
    public WorksContract(@NonNull CameraActivityBinding b) {
        // root comes from b.getRoot() and rootLayout from b.root; both are kept, and getRoot
        // returns the former.
        this.root = b.getRoot();
        this.rootLayout = b.root;
        this.cameraView = b.cameraView;
        this.topLeftButton = b.cameraSetupButton;
        // Each field type must accept the type of b's field; for example, captureSwitch is a
        // CaptureSwitch2, so b.switchVideo must be assignable to it for this to compile.
        this.captureSwitch = b.switchVideo;
        this.captureButton = b.takePhoto;
        this.frameContainer = b.switchCameraLayout;
        this.switchButton = b.switchCamera;
        this.galleryButton = b.gallery;
        this.homeButton = b.cameraHomeButton;
        this.modeButton = b.cameraCaptureSetupButton;
        this.cameraMenuButton = b.cameraCameraSetupButton;
        this.ptzButton = b.cameraPtzSetupButton;
        this.filterButton = b.cameraFilterSetupButton;
        this.bluetoothButton = b.cameraBleButton;
        this.trackButton = b.cameraTrackerButton;
        this.trackView = b.trackView;
        this.faceDetectView = b.faceView;
        this.trackCancelButton = b.cameraExitTrackingButton;
        // Names here differ from b's: cameraFlashImage is exposed as focusIcon and
        // cameraPtzBatteryText as powerText, so search by b's field name when tracing a view back
        // to its layout.
        this.focusIcon = b.cameraFlashImage;
        this.powerText = b.cameraPtzBatteryText;
        // Kept as plain View, like rightPanel, so callers get no layout-specific methods for these
        // panels.
        this.optionsPanel = b.cameraLeftShadowLayout;
        this.rightPanel = b.cameraEdgeShadowLayout;
        this.countdownText = b.tvCountDown;
        this.manualView = b.cameraManualView;
        this.recordingInfoView = b.cameraVideoRecorderInfoLayout;
        this.progressBar = b.pointBar;
        this.timeLapseInfoView = b.timeLapseInfo;
        this.liveStateView = b.viewLiveState;
        this.liveCountdownText = b.cameraCountText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the view taken from b.getRoot(), not rootLayout.
        return root;
    }

    @NonNull
    public static WorksContract inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                        boolean attachToParent) {
        // parent and attachToParent pass straight through, so the attach handling and parent
        // requirements are CameraActivityBinding's.
        return new WorksContract(CameraActivityBinding.inflate(inflater, parent, attachToParent));
    }

    @NonNull
    public static WorksContract bind(@NonNull View rootView) {
        // The wrapper adds no check of its own; rootView goes to CameraActivityBinding.bind
        // unchanged.
        return new WorksContract(CameraActivityBinding.bind(rootView));
    }
}
