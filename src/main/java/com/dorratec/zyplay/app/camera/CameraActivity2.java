/*
 * Runs a camera screen that previews through a CameraView and takes photos and video; in PTZ mode
 * it sends capture commands to a connected device instead. onInit inflates the binding, copies its
 * views into fields, starts the presenter, restores capture type, mode and tracking state from
 * SettingsPreferences, then attaches listeners and observers. The order matters because each later
 * step reads fields set by an earlier one. Camera status listeners, a remote-command LiveData, a
 * countdown, a panorama LiveData and a time-lapse controller all feed the same few UI helpers:
 * setIconRes, setControlsEnabled and updateShutterIcon. The orientation field is set by an
 * OrientationListener and read by layout, toast and rotation helpers, which treat 0 and 2 as
 * portrait.
 */
package com.dorratec.zyplay.app.camera;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.callback2.ValueCallback2;
import camerasettings.FaceDetection;
import app.camerastate.CameraModeState;
import com.dorratec.android.CameraView;
import com.dorratec.common.util.CommonUtilHelper;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.IconUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.common.util.Windows;
import com.dorratec.device.DeviceManager;
import com.dorratec.playcommon.base.BaseDialogFragment;
import com.dorratec.playcommon.dialog.ConfirmDialog;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.dialog.TrackGuideDialogFragment;
import com.dorratec.zyplay.app.camera.menus.camera.CameraDialogFragment;
import com.dorratec.zyplay.app.camera.menus.capture.CaptureDialogFragment;
import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;
import com.dorratec.zyplay.app.camera.menus.capture.timelapse.TimeLapseInfoView;
import com.dorratec.zyplay.app.camera.menus.capture.timelapse.TimeLapseState;
import com.dorratec.zyplay.app.camera.menus.filter.FilterDialogFragment;
import com.dorratec.zyplay.app.camera.menus.live.LiveStateDialog;
import com.dorratec.zyplay.app.camera.menus.live.LiveStateView;
import com.dorratec.zyplay.app.camera.menus.ptz.PtzDialogFragment;
import com.dorratec.zyplay.app.camera.menus.setup.SetupDialogFragment;
import com.dorratec.zyplay.app.device.BleDeviceListDialogFragment;
import com.dorratec.zyplay.app.media.MediaActivity;
import com.dorratec.zyplay.common.widget.PointProgressBar;
import app.stabilizer.connect.ConnectViewModel;
import app.control.CommandViewModel;
import app.control.DualFloatViewModel;
import countdown.CountDownViewModel;
import databinding.WorksContract;
import io.reactivex.disposables.Disposable;
import java.util.List;
import camera.panoramic.PanoramicLiveData;
import config.CameraConfigs;
import config.StorageInfo;
import app.camera.data.SettingsPreferences;
import texture.TextureSize;
import camera.timelapse.TimeLapseController;
import camera.timelapse.TimelapseStep;
import tracking.TrackerViewModel;
import ui.BaseActivity;
import app.muxer.UiUtils;

/**
 * Most fields are public and filled by bindViews, so any method that touches a view only works
 * after onInit has run bindViews.
 */
public class CameraActivity2 extends BaseActivity implements CameraContract.View2 {
    public static final int MODE_CAMERA = 0;
    public static final int MODE_PTZ = 1;
    public static final int CAPTURE_PHOTO = 1;
    public static final int CAPTURE_VIDEO = 2;
    /**
     * Created together with the activity, before any view exists, so presenter calls that reach
     * back into views only work once bindViews has run.
     */
    public final CameraContract.Presenter presenter = new CameraPresenter(this);
    public WorksContract binding;
    public CameraView cameraView;
    public RelativeLayout rootLayout;
    public ImageButton topLeftButton;
    public ImageButton galleryButton;
    public ImageButton homeButton;
    public ImageButton modeButton;
    public ImageButton cameraMenuButton;
    public ImageButton ptzButton;
    public ImageButton filterButton;
    public ImageButton bluetoothButton;
    public ImageButton trackButton;
    public TrackView trackView;
    public FaceDetectView faceDetectView;
    public Button trackCancelButton;
    public ImageView focusIcon;
    public TextView powerText;
    public View optionsPanel;
    public View rightPanel;
    public PointProgressBar progressBar;
    /**
     * Loaded from SettingsPreferences.getTrackMode. State 1 is added when the user enters
     * tracking, either at once or when the guide dialog closes, and resetTrackState removes it.
     */
    public StateFlags trackStateController;
    /**
     * True between a menu dialog's resume and dismiss callbacks. setRotation checks it so that a
     * rotation does not replace the dark panel background shown behind an open dialog.
     */
    public boolean dialogShowing;
    /**
     * Set by setRotation for rotations 0 and 2. It decides whether the battery and focus icons
     * show, and which action the top-left and home buttons take.
     */
    public boolean isPortrait;
    //摄影控制
    public int orientation = 3;    //横竖屏适配
    /**
     * Initial value only; initPresenterAndState overwrites it from preferences, and onPauseHook
     * saves it back.
     */
    public int captureType = CAPTURE_PHOTO;            //录像、拍照的切换
    public int cameraMode = MODE_CAMERA;               //稳定器 or ptz 模式
    public int picMode;                                //普通拍照 or 全景拍摄
    /**
     * Read by remote keys 27 and 28. With 0 the wheel drives zoom or the manual ruler, and with 1
     * it shows a hint and moves to 2. Any other value, 2 included, leaves the wheel without
     * effect.
     */
    public int handWheelMode;
    public List<Integer> filterList;
    /**
     * Chosen through setFilterIndex and reloaded from preferences in applyCameraState; the filter
     * dialog receives it as its starting selection.
     */
    public int filterIndex;
    /**
     * Lets the click-to-track hint appear only for the first valid face list; resetTrackState sets
     * it back to true so the hint can appear again.
     */
    public boolean firstFaceHint = true;
    /**
     * Captured when recording status 2 arrives, so that the same path can be handed to
     * presenter.onVideoSaved when status 5 arrives.
     */
    public String recordPath;
    public OrientationListener orientationListener;
    public PanoramicLiveData pagerAdapter;
    public TimeLapseController timeLapseController;    //延时摄影控制
    public TimeLapseInfoView timeLapseInfoView;
    public CountDownViewModel timerController;
    public TextView countdownText;
    /**
     * Posted 900 ms after a cancelled countdown. It is removed again when a new countdown starts,
     * so an old hide cannot blank a fresh count.
     */
    public Runnable hideCountdownTask;
    public CameraRecordingInfoView recordingInfoView;
    public FrameLayout frameContainer;
    public CaptureSwitch2 captureSwitch;
    public ImageButton switchButton;
    public ImageButton captureButton;
    public CameraManualView manualView;    //手动参数
    public LiveStateDialog liveStateDialog;    //直播状态
    public DualFloatViewModel zoomViewModel;
    public TrackerViewModel trackViewModel;
    public ConnectViewModel liveViewModel;

    private boolean canUseTrack() {
        return trackViewModel.isTracking();
    }

    /**
     * Must run after bindViews and presenter.start: observeStatuses and the pager adapter read
     * cameraView, and timeLapseInfoView must exist to receive the shutter button. It creates the
     * panorama, time-lapse and countdown objects that observeViewModels later observes. It also
     * creates the zoom and tracker view models used by remote keys and tracking.
     */
    private void initPresenterAndState() {
        observeStatuses();
        SettingsPreferences prefs = SettingsPreferences.SettingsPreferencesHolder.INSTANCE;
        captureType = prefs.getTakenType();
        cameraMode = prefs.getApplicationMode();
        picMode = prefs.getPicMode();
        trackStateController = prefs.getTrackMode();
        // The anonymous subclass supplies the current preview as a bitmap at scale 1.0. The
        // orientation field is read at call time, so each call uses the rotation current at that
        // moment.
        pagerAdapter = new PanoramicLiveData(getSupportFragmentManager(), orientation) {
            @Override
            public Bitmap getBitmap() {
                return BitRateCalculator.getPreviewBitmap(cameraView, 1.0f, orientation);
            }
        };
        timeLapseController = new TimeLapseController(0);
        timeLapseInfoView.setTakePhotoButton(captureButton);
        timerController = new CountDownViewModel(0);
        hideCountdownTask = () -> {
            if (countdownText != null) {
                countdownText.setText(null);
                countdownText.setVisibility(View.GONE);
            }
        };
        presenter.applyFilters(cameraView);
        zoomViewModel = new ViewModelProvider(this).get(DualFloatViewModel.class);
        trackViewModel = new ViewModelProvider(this).get(TrackerViewModel.class);
    }

    /**
     * Returns everything tracking touches to idle. It cancels the tracker and sets autofocus mode
     * 6 (showTrackingUi sets 2). It hides the selection overlay and cancel button, clears state 1
     * and resets the face hint. It is called from the cancel button, onPause, a lost target, an
     * invalid selection, command 18 and device status 1, so it also runs when tracking never
     * started.
     */
    private void resetTrackState() {
        trackViewModel.cancelTracking();
        cameraView.getPreviewAfMode().set(6);
        trackCancelButton.setVisibility(View.INVISIBLE);
        trackButton.setSelected(false);
        trackView.invalidateSelection();
        trackView.setVisibility(View.GONE);
        trackStateController.removeState(1);
        firstFaceHint = true;
    }

    /**
     * Needs cameraView, trackView, captureSwitch and faceDetectView already bound. The orientation
     * listener created here only starts reporting once onResumeHook enables it.
     */
    private void bindListeners() {
        orientationListener = new OrientationListener(this) {
            @Override
            public void onRotationChanged(int rotation) {
                CameraActivity2.this.orientation = rotation;
                presenter.onRotationChanged(rotation);
                DeviceManager.isConnected();
                faceDetectView.setRotation(rotation);
            }
        };
        captureSwitch.setOnCaptureChangeListener((modeView, modeId) -> {
            toggleCaptureMode(modeView);
        });
        trackView.setOnAreaSelectedListener(new TrackView.AreaSelectedListener() {
            @Override
            public void onAreaStarted() {
            }

            @Override
            public void onAreaInvalid() {
                // An unusable selection shows a failure hint and drops straight back to the idle
                // tracking state.
                ToastUtil.showForView(trackView, R.string.hint_track_lock_target_failed, orientation);
                resetTrackState();
            }

            @Override
            public void onAreaSelected(RectF relativeRect, RectF trackRectF) {
                // A selection made while the device reports disconnected is ignored, and the
                // overlay stays on screen.
                if (cameraView.getDeviceStatus().isConnected()) {
                    startTracking(trackRectF);
                }
            }
        });
        // Commands arrive through a CommandViewModel. Commands 18 and 29 are handled the same way
        // in every key group; any other command is routed by DeviceManager.getKeyGroup.
        CommandViewModel vm = new ViewModelProvider(this).get(CommandViewModel.class);
        vm.getCommandValue().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer command) {
                if (command != null) {
                    // Command 18 clears the device-linked UI: it hides the battery text, resets
                    // the Bluetooth icon, hides time-lapse info and resets tracking.
                    if (command == 18) {
                        setBatteryVisibility(false);
                        setBluetoothIcon(false);
                        hideTimeLapseInfo();
                        resetTrackState();
                        return;
                    }
                    // Command 29 shows the battery only in landscape and requests a fresh level.
                    // It marks Bluetooth as connected, may offer a switch between camera and PTZ
                    // mode, and pushes three-axis data.
                    if (command == 29) {
                        setBatteryVisibility(!isPortrait);
                        requestBatteryLevel();
                        setBluetoothIcon(true);
                        hideTimeLapseInfo();
                        showPtzModeSwitchDialog();
                        CameraUtils.pushThreeAxisData();
                        return;
                    }

                    // Groups 0 and 2 use step-by-step handling and group 4 uses press-and-release
                    // continuous zoom; any other group ignores the command.
                    int mode = DeviceManager.getKeyGroup();
                    if (mode == 0 || mode == 2) {
                        CameraActivity2.this.handleRemoteCommand(command);
                    } else if (mode == 4) {
                        handleRemoteCommandKey(command);
                    }
                }
            }
        });
        // A null or empty list clears the drawn faces. If any face has a negative id the whole
        // list is dropped, and the faces from the last valid list stay drawn.
        cameraView.getPreviewFace().addListener((faceList, state) -> {
            if (faceList == null || faceList.isEmpty()) {
                faceDetectView.clearFaces();
                return;
            }

            for (FaceDetection.Face face : faceList) {
                if (face.getId() < 0) {
                    // 数据异常
                    return;
                }
            }
            // The hint toast is posted to the UI thread and appears only once, until
            // resetTrackState resets firstFaceHint.
            if (firstFaceHint) {
                firstFaceHint = false;
                runOnUiThread(() -> {
                    ToastUtil.showWithIcon(ResourceUtil.getString(getResources(), R.string.click_track), orientation, R.drawable.click_tips);
                });
            }
            faceDetectView.setFace(faceList);
        });
    }

    /**
     * Copies the binding's views into fields and wires the click handlers, so it must run before
     * anything else reads those fields. It also pushes camera mode 3 and the stored record
     * resolution and photo size to the CameraView.
     */
    private void bindViews() {
        cameraView = binding.cameraView;
        cameraView.bindLifecycle(getLifecycle());
        cameraView.getCameraMode().set(3);

        CameraView.RecordSizeParam recordConfig = cameraView.getRecordSize();
        SettingsPreferences prefs = SettingsPreferences.SettingsPreferencesHolder.INSTANCE;
        recordConfig.setResolution(prefs.getProResolution());
        cameraView.getPhotoSize().set(prefs.getPicSize());
        rootLayout = binding.rootLayout;
        topLeftButton = binding.topLeftButton;
        captureSwitch = binding.captureSwitch;
        captureButton = binding.captureButton;
        frameContainer = binding.frameContainer;
        switchButton = binding.switchButton;
        galleryButton = binding.galleryButton;
        homeButton = binding.homeButton;
        modeButton = binding.modeButton;
        cameraMenuButton = binding.cameraMenuButton;
        ptzButton = binding.ptzButton;
        filterButton = binding.filterButton;
        bluetoothButton = binding.bluetoothButton;
        trackButton = binding.trackButton;
        trackView = binding.trackView;
        faceDetectView = binding.faceDetectView;
        trackCancelButton = binding.trackCancelButton;
        focusIcon = binding.focusIcon;
        powerText = binding.powerText;
        optionsPanel = binding.optionsPanel;
        rightPanel = binding.rightPanel;
        countdownText = binding.countdownText;
        manualView = binding.manualView;
        recordingInfoView = binding.recordingInfoView;
        progressBar = binding.progressBar;
        timeLapseInfoView = binding.timeLapseInfoView;
        trackCancelButton.setOnClickListener(this::onResetClicked);
        topLeftButton.setOnClickListener(this::onBackClicked);
        captureButton.setOnClickListener(this::onCaptureClicked);
        switchButton.setOnClickListener(this::toggleIdentifyMode);
        galleryButton.setOnClickListener(this::openMedia);
        bluetoothButton.setOnClickListener(this::showBluetoothDevices);
        trackButton.setOnClickListener(this::onTrackClicked);
        modeButton.setOnClickListener(this::showCaptureMenu);
        cameraMenuButton.setOnClickListener(this::showCameraMenu);
        ptzButton.setOnClickListener(this::showPtzMenu);
        filterButton.setOnClickListener(this::showFilterMenu);
        homeButton.setOnClickListener(this::onHomeClicked);
        switchButton.setOnLongClickListener(new CameraLongClickListener(this));
        // Below API 24 tracking is unavailable: the button is hidden here, and onTrackClicked also
        // returns early on the same check.
        if (!DeviceCapabilities.isApi24OrAbove()) {
            trackButton.setVisibility(View.GONE);
        }
    }

    /**
     * Grabs a preview frame at the size trackViewModel.downscaleSize returns for the texture's
     * width and height; the tracker pulls its frames through this.
     */
    private Bitmap captureBitmap() {
        TextureSize size = cameraView.getTextureSize();
        Size scaleSize = trackViewModel.downscaleSize(size.getWidth(), size.getHeight());
        return cameraView.captureFrame(scaleSize.getWidth(), scaleSize.getHeight());
    }

    /**
     * The second argument is true only in MODE_CAMERA.
     */
    private void startPanoramaCapture() {
        pagerAdapter.startWithMode(this, cameraMode == MODE_CAMERA);
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, CameraActivity2.class));
    }

    /**
     * 开始轨道相关录制
     *
     * @param list      路径点
     * @param interval  拍照间隔
     * @param totalTime 录制时间
     * @param saveForm  保存方式
     */
    public void startWaypointRecording(List<WayPoints> list, long interval, long totalTime, int saveForm) {
        // Refuses to start when StorageInfo reports less than 200 available, with the same warning
        // toggleRecording shows.
        if (StorageInfo.getAvailableSpace() < 200L) {
            ToastUtil.showForView(cameraView, R.string.recording_arm, orientation);
            return;
        }
        getCameraView().getSpecialtyMode().set(6);
        // Mode for the controller. Camera mode with no waypoints gives 0, waypoints with totalTime
        // 0 give 4, and waypoints with a total time give 1 after a returning-to-center toast. PTZ
        // mode gives 3 with waypoints (also with the toast) and 2 without. For example, PTZ mode
        // with two waypoints yields 3, and camera mode with an empty list yields 0.
        int mode;
        if (cameraMode == MODE_CAMERA) {
            if (list == null || list.size() <= 0) {
                mode = 0;
            } else if (totalTime == 0) {
                mode = 4;
            } else {
                ToastUtil.showWithIcon(ResourceUtil.getString(getResources(), R.string.returning_center), orientation, 0);
                mode = 1;
            }
        } else {
            if (list != null && list.size() > 0) {
                ToastUtil.showWithIcon(ResourceUtil.getString(getResources(), R.string.returning_center), orientation, 0);
                mode = 3;
            } else {
                mode = 2;
            }
        }
        timeLapseController.start(mode, list, interval, totalTime, saveForm);
        timeLapseController.release();
    }

    /**
     * Hands the tracker callbacks rather than values. It pulls frames through captureBitmap, zoom
     * through getPreviewZoom, and the two checks from isTrackingEnabled and isNotTrackable. It
     * pushes results back through updateTrackRect and onTrackLost.
     */
    public final void startTracking(RectF relativeRect) {
        trackViewModel.startTracking(relativeRect,
                this::captureBitmap,
                this::getPreviewZoom,
                this::isTrackingEnabled,
                this::isNotTrackable,
                this::updateTrackRect,
                this::onTrackLost);
    }

    /**
     * Reports whether the front lens is active; the tracker receives this as one of its checks.
     */
    public final boolean isTrackingEnabled() {
        return cameraView.getPreviewId().isFront();
    }

    /**
     * True in orientations 0 and 2, the same ones onTrackClicked refuses.
     */
    public final boolean isNotTrackable() {
        return isCompactOrientation();
    }

    public final void updateTrackRect(RectF rect) {
        trackView.setSelectionRect(rect);
    }

    /**
     * Called by the tracker when the target is lost; the Void argument is ignored, and the UI
     * returns to idle after a toast.
     */
    public final void onTrackLost(Void ignored) {
        ToastUtil.show(ResourceUtil.getString(getResources(), R.string.track_obj_lost));
        resetTrackState();
    }

    /**
     * Errors are ignored, so the battery text keeps its previous value when the query fails.
     */
    public final void requestBatteryLevel() {
        DeviceManager.Holder.getInstance().getBatteryLevel(new ValueCallback2<Integer>() {
            @Override
            public void onError2(Throwable throwable) {
            }

            @Override
            public void call(Integer value) {
                updateBatteryText(value);
            }
        });
    }

    @Override
    public void showStorage(String videoDuration, String availableStorage) {
        recordingInfoView.setInfo(videoDuration, availableStorage);
    }

    /**
     * The checks run in order, and each failure returns with a toast: API level, PTZ mode, compact
     * orientation (0 or 2), then connection. A tap while the overlay is visible turns tracking
     * off. Otherwise the overlay is shown at once. State 1 is added now, or, while the guide
     * preference is set, only after the guide dialog is dismissed.
     */
    public void onTrackClicked(View view) {
        if (!DeviceCapabilities.isApi24OrAbove()) {
            return;
        }

        if (cameraMode == MODE_PTZ) {
            ToastUtil.showForView(view, R.string.track_application_error, orientation);
            return;
        }

        int orientation = this.orientation;
        if (orientation == 0 || orientation == 2) {
            ToastUtil.showForView(view, R.string.track_orientation_error, orientation);
            return;
        }

        if (!DeviceManager.isConnected()) {
            ToastUtil.showForView(view, R.string.camera_hint_unconnected, this.orientation);
            return;
        }

        if (trackView.getVisibility() == View.VISIBLE) {
            trackView.setVisibility(View.GONE);
            resetTrackState();
            return;
        }

        boolean showGuide = SettingsPreferences.SettingsPreferencesHolder.INSTANCE.isShowTrackGuide();
        if (showGuide) {
            showTrackGuide();
        } else {
            trackStateController.addState(1);
        }
        showTrackingUi();
    }

    /**
     * State 1 is added by the dismiss listener, so tracking state only changes once the user
     * leaves the guide.
     */
    public final void showTrackGuide() {
        BaseDialogFragment fragment = new TrackGuideDialogFragment();
        fragment.setDismissListener(() -> trackStateController.addState(1));
        fragment.showDialog(getSupportFragmentManager());
    }

    /**
     * Switches autofocus to mode 2 while a target can be chosen; resetTrackState puts it back to
     * 6.
     */
    public final void showTrackingUi() {
        trackView.setVisibility(View.VISIBLE);
        cameraView.getPreviewAfMode().set(2);
        trackCancelButton.setVisibility(View.VISIBLE);
        trackButton.setSelected(true);
    }

    public int dpToPx(int dp) {
        return DensityUtil.dpToPx(dp);
    }

    /**
     * Removes every positional rule these layouts use from the view's current RelativeLayout
     * params and returns that same object. Callers then add fresh rules and call setLayoutParams.
     * Without the reset, rules from the previous orientation would stay, so ALIGN_PARENT_START and
     * ALIGN_PARENT_END could end up set together. The view must sit in a RelativeLayout or the
     * cast throws.
     */
    public final RelativeLayout.LayoutParams resetLayoutRules(View view) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        int[] rules = {
                RelativeLayout.START_OF,
                RelativeLayout.ABOVE,
                RelativeLayout.END_OF,
                RelativeLayout.BELOW,
                RelativeLayout.ALIGN_PARENT_START,
                RelativeLayout.ALIGN_PARENT_END,
                RelativeLayout.ALIGN_START,
                RelativeLayout.ALIGN_END,
                RelativeLayout.ALIGN_TOP,
                RelativeLayout.ALIGN_BOTTOM,
                RelativeLayout.ALIGN_PARENT_RIGHT,
                RelativeLayout.CENTER_VERTICAL,
                RelativeLayout.ALIGN_PARENT_BOTTOM,
                RelativeLayout.ALIGN_PARENT_TOP,
                RelativeLayout.ALIGN_PARENT_LEFT,
                RelativeLayout.CENTER_HORIZONTAL,
                RelativeLayout.CENTER_IN_PARENT
        };
        for (int rule : rules) {
            params.removeRule(rule);
        }
        return params;
    }

    public final boolean isManualViewVisible() {
        return manualView.getVisibility() == View.VISIBLE;
    }

    public final float getPreviewZoom() {
        return cameraView.getPreviewZoom().get();
    }

    public final void clearPendingState() {
    }

    /**
     * Hides the five side buttons as INVISIBLE, so they keep their space. showLiveStarted passes
     * true and onLiveError passes false to bring them back.
     */
    public void setPreviewButtonsVisibility(boolean shouldHide) {
        int visibility = shouldHide ? View.INVISIBLE : View.VISIBLE;
        topLeftButton.setVisibility(visibility);
        modeButton.setVisibility(visibility);
        cameraMenuButton.setVisibility(visibility);
        ptzButton.setVisibility(visibility);
        filterButton.setVisibility(visibility);
    }

    public int getCaptureType() {
        return captureType;
    }

    /**
     * Passing true hides and disables the controls while a capture runs, and false restores them.
     * Callers pair the busy or recording icon with true and the idle icon with false. When free
     * space is below 200, a request to hide is ignored so the controls stay reachable. The filter
     * button is enabled only in MODE_CAMERA.
     */
    public void setControlsEnabled(boolean disabled) {
        if (StorageInfo.getAvailableSpace() < 200L && disabled) {
            return;
        }
        int visibility = disabled ? View.INVISIBLE : View.VISIBLE;
        homeButton.setVisibility(visibility);
        captureSwitch.setVisibility(visibility);
        frameContainer.setVisibility(visibility);
        galleryButton.setVisibility(visibility);
        bluetoothButton.setEnabled(!disabled);
        trackButton.setEnabled(!disabled);
        topLeftButton.setEnabled(!disabled);
        modeButton.setEnabled(!disabled);
        cameraMenuButton.setEnabled(!disabled);
        ptzButton.setEnabled(!disabled);
        filterButton.setEnabled(!disabled && cameraMode == MODE_CAMERA);
    }

    @Override
    public void onDestroyHook() {
        presenter.release();
    }

    // ---- CameraContract.View ----

    @Override
    public void updateRecordInfo(long duration, int fps, int bitrate, int sampleRate, int queue) {
        // Each stats update redraws the live badge and lays it out again, because its measured
        // size feeds the rotation offsets. The stats dialog only receives numbers while it is
        // attached.
        binding.liveStateView.showConnected(fps, duration, 0);
        layoutPreviewForRotation(orientation);
        if (liveStateDialog != null && liveStateDialog.isAdded()) {
            liveStateDialog.updateStats(fps, bitrate, sampleRate, queue);
        }
    }

    /**
     * Attaches resume and dismiss listeners to a menu dialog so the anchor button, focus icon,
     * battery text and right panel reflect that it is open; the caller shows the dialog
     * afterwards. On resume the panel is narrowed to the PTZ button's width plus 6 px and darkened
     * 200 ms later. On dismiss the orientation background returns after 100 ms, chosen by the same
     * 0/1 versus 2/3 split that setRotation uses.
     */
    public final void showDialogWithAnimation(BaseDialogFragment dialog, View anchor) {
        dialog.setResumeListener(() -> {
            dialogShowing = true;
            anchor.setSelected(true);
            focusIcon.setVisibility(View.GONE);
            rightPanel.getLayoutParams().width = ptzButton.getWidth() + 6;
            rightPanel.setLayoutParams(rightPanel.getLayoutParams());
            anchor.postDelayed(() -> {
                rightPanel.setBackgroundResource(R.color.com_color_black_80);
                if (DeviceManager.isConnected()) {
                    setBatteryVisibility(false);
                }
            }, 200L);
        });
        dialog.setDismissListener(() -> {
            dialogShowing = false;
            anchor.setSelected(false);
            if (DeviceManager.isConnected()) {
                // The battery text returns only in landscape and only while connected, the same
                // rule setRotation and command 29 follow.
                setBatteryVisibility(!isPortrait);
            }
            focusIcon.setVisibility(isPortrait ? View.GONE : View.VISIBLE);
            anchor.postDelayed(() -> {
                int bg;
                if (orientation == 0 || orientation == 1) {
                    bg = R.drawable.ic_maindowncolor_left;
                } else {
                    bg = R.drawable.ic_maindowncolor_right;
                }
                rightPanel.setBackgroundResource(bg);
            }, 100L);
        });
    }

    /**
     * Re-applies state that may have changed while paused: the capture type and its icons, the
     * switch position and the camera or PTZ preview. Orientation tracking resumes here and stops
     * in onPauseHook.
     */
    @Override
    public void onResumeHook() {
        hideRecordingInfo();
        orientationListener.enable();
        applyWindowFlags();
        setCaptureType(captureType);
        captureSwitch.setCaptureMode(captureType == CAPTURE_PHOTO ? CaptureSwitch2.MODE_PHOTO : CaptureSwitch2.MODE_VIDEO);
        setMode(cameraMode, false);
        if (cameraMode == MODE_CAMERA) {
            getSupportFragmentManager();
        }
    }

    /**
     * Pins the live badge to a corner of the preview and turns it to match the device. A rotated
     * view keeps its unrotated layout box, so for 0 and 2 the badge is shifted by half the
     * difference of its measured sides. For example, a 200×60 badge gives a margin of 70. Rotated
     * -90 about its centre, its visible box sits 70 px right of and 70 px above the layout box, so
     * translationX -70 and topMargin 70 bring it back to the corner.
     */
    public final void layoutPreviewForRotation(int orientation) {
        RelativeLayout.LayoutParams params = resetLayoutRules(binding.liveStateView);
        params.topMargin = 0;
        params.bottomMargin = 0;
        binding.liveStateView.setRotation(0.0f);
        binding.liveStateView.setTranslationX(0.0f);
        // measure(0, 0) passes unspecified specs, so the badge reports its natural size even
        // before it has been laid out.
        binding.liveStateView.measure(0, 0);
        int margin = (binding.liveStateView.getMeasuredWidth() - binding.liveStateView.getMeasuredHeight()) / 2;
        if (orientation == 0) {
            binding.liveStateView.setRotation((float) -90);
            binding.liveStateView.setTranslationX(-margin);
            params.addRule(RelativeLayout.ALIGN_START, binding.cameraView.getId());
            params.addRule(RelativeLayout.ALIGN_TOP, binding.cameraView.getId());
            params.topMargin = margin;
        }

        if (orientation == 1) {
            binding.liveStateView.setRotation((float) 180);
            params.addRule(RelativeLayout.ALIGN_START, binding.cameraView.getId());
            params.addRule(RelativeLayout.ALIGN_TOP, binding.cameraView.getId());
        }

        if (orientation == 2) {
            binding.liveStateView.setRotation((float) 90);
            binding.liveStateView.setTranslationX(margin);
            params.addRule(RelativeLayout.ALIGN_END, binding.cameraView.getId());
            params.addRule(RelativeLayout.ALIGN_BOTTOM, binding.cameraView.getId());
            params.bottomMargin = margin;
        }

        if (orientation == 3) {
            params.addRule(RelativeLayout.ALIGN_END, binding.cameraView.getId());
            params.addRule(RelativeLayout.ALIGN_BOTTOM, binding.cameraView.getId());
        }
        binding.liveStateView.setLayoutParams(params);
    }

    public void setHandWheelMode(int handWheelMode) {
        this.handWheelMode = handWheelMode;
    }

    @Override
    public void onStartHook() {
        // Live connection updates are listened to only between start and stop.
        liveViewModel.startListening();
    }

    @Override
    public void onStopHook() {
        liveViewModel.stopListening();
    }

    public void setPicMode(int picMode) {
        this.picMode = picMode;
    }

    @Override
    public CameraView getCameraView() {
        return cameraView;
    }

    public void setFlashIcon(@DrawableRes int iconRes) {
        focusIcon.setImageResource(iconRes);
    }

    public final void hideRecordingInfo() {
        recordingInfoView.setVisibility(View.GONE);
    }

    // ---- Flash / Torch ----
    public void turnFlashOff() {
        if (cameraView != null) {
            cameraView.getPreviewFlash().set(0);
            setFlashIcon(R.drawable.ic_flash_off);
        }
    }

    public void setBatteryVisibility(boolean isVisible) {
        powerText.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Must run after initPresenterAndState has created pagerAdapter, timerController and
     * timeLapseController; all three are tied to this activity's lifecycle here.
     */
    public final void observeViewModels() {
        pagerAdapter.observe(this, new Observer<Integer>() {
            @Override public void onChanged(@Nullable Integer state) {
                // Panorama states: 1 shows the busy shutter, and 2 and 4 return to idle, with 4
                // also showing a stop message. States 5 and 6 only show messages. Other values are
                // ignored.
                switch (state) {
                    case 1:
                        showPhotoTakingState();
                        break;
                    case 2:
                        showPhotoIdleState();
                        break;
                    case 4:
                        showPhotoIdleState();
                        ToastUtil.showForContext(CameraActivity2.this, R.string.panoramic_stop, orientation);
                        break;
                    case 5:
                        ToastUtil.showForContext(CameraActivity2.this, R.string.disconnect_device, orientation);
                        break;
                    case 6:
                        ToastUtil.showForContext(CameraActivity2.this, R.string.firware_hint_low_version, orientation);
                        break;
                }
            }
        });
        // Besides the remaining seconds, the countdown reports three negative codes: -1 starts it,
        // -2 ends it and takes the photo, -3 cancels it. Any other value, 0 included, is drawn as
        // a number that shrinks from 2.0× to 0.7× over 900 ms.
        timerController.observe(this, seconds -> {
            switch (seconds) {
                case -2:
                    countdownText.setVisibility(View.GONE);
                    countdownText.setText("");
                    takePhoto();
                    showPhotoIdleState();
                    break;
                case -3:
                    countdownText.setText(R.string.cancelled_timer);
                    countdownText.postDelayed(hideCountdownTask, 900);
                    showPhotoIdleState();
                    break;
                case -1:
                    // A hide still pending from an earlier cancel is removed first, so it cannot
                    // blank the new count.
                    countdownText.removeCallbacks(hideCountdownTask);
                    countdownText.setVisibility(View.VISIBLE);
                    showPhotoTakingState();
                    break;
                default:
                    countdownText.setText(String.valueOf(seconds));
                    countdownText.setScaleX(2.0f);
                    countdownText.setScaleY(2.0f);
                    countdownText.animate().scaleX(0.7f).scaleY(0.7f).setDuration(900).withLayer();
                    break;
            }
        });
        // Time-lapse events come in three types: Integer recording commands, TimelapseStep focus
        // and zoom moves, and TimeLapseState progress for modes 2 and 3.
        timeLapseController.bindLifecycle(this, event -> {
            if (event instanceof Integer) {
                int val = (int) event;
                // Values 1 and 3 start a recording with a fresh path provider, using the same
                // record-control value 0 as toggleRecording; 3 also runs the progress bar from the
                // waypoints and total time. Values 2 and 4 stop a recording (control 2) only if
                // one is running, and 4 also hides the progress bar and restores the controls.
                if (val == 1) {
                    cameraView.getRecordPath().setPathProvider(new RecordPathProvider(0));
                    cameraView.getRecordControl().set(0);
                    return;
                }
                if (val == 3) {
                    cameraView.getRecordPath().setPathProvider(new RecordPathProvider(0));
                    cameraView.getRecordControl().set(0);
                    progressBar.setNodesFromWayPoints(
                            timeLapseController.getWayPoints(), timeLapseController.getTotalTime());
                    progressBar.start();
                    return;
                }
                if (val == 4) {
                    if (cameraView.getRecordStatus().isRecording()) {
                        cameraView.getRecordControl().set(2);
                    }
                    progressBar.setVisibility(View.GONE);
                    setControlsEnabled(false);
                    return;
                }
                if (val == 2) {
                    if (cameraView.getRecordStatus().isRecording()) {
                        cameraView.getRecordControl().set(2);
                    }
                    return;
                }
            } else if (event instanceof TimelapseStep) {
                TimelapseStep step = (TimelapseStep) event;
                // Types 1 and 2 jump focus or zoom straight to a value; types 3 and 4 animate them
                // from the start value to the end value over the step's duration.
                int action = step.getType();
                if (action == 1) {
                    cameraView.getPreviewAf().set(step.getValue());
                    return;
                }
                if (action == 2) {
                    cameraView.getPreviewZoom().set(step.getValue());
                    return;
                }
                if (action == 3) {
                    cameraView.getPreviewAf().animateTo(step.getStartValue(), step.getEndValue(), step.getDuration());
                    return;
                }
                if (action == 4) {
                    cameraView.getPreviewZoom().animateTo(step.getStartValue(), step.getEndValue(), step.getDuration());
                    return;
                }
            } else if (event instanceof TimeLapseState) {
                TimeLapseState step = (TimeLapseState) event;
                // Mode 2 and mode 3 states both switch the shutter icon, the info view and the
                // controls; mode 3 also starts and hides the waypoint progress bar. States of
                // other modes are ignored.
                if (step.getMode() == 2) {
                    switch (step.getStatus()) {
                        case TIMELAPSE_START:
                            setIconRes(R.drawable.take_video_recording);
                            timeLapseInfoView.setInterval(timeLapseController.getInterval());
                            timeLapseInfoView.setVisibility(View.VISIBLE);
                            setControlsEnabled(true);
                            return;
                        case TIMELAPSE_COMPLETE:
                        case TIMELAPSE_STOP:
                        case TIMELAPSE_ERROR:
                            setIconRes(R.drawable.take_video_selector);
                            timeLapseInfoView.setVisibility(View.GONE);
                            setControlsEnabled(false);
                            return;
                        default:
                            break;
                    }
                    return;
                }
                if (step.getMode() == 3) {
                    switch (step.getStatus()) {
                        case TIMELAPSE_START:
                            setIconRes(R.drawable.take_video_recording);
                            timeLapseInfoView.setInterval(timeLapseController.getInterval());
                            timeLapseInfoView.setVisibility(View.VISIBLE);
                            progressBar.setNodesFromWayPoints(
                                    timeLapseController.getWayPoints(), timeLapseController.getTotalTime());
                            progressBar.start();
                            setControlsEnabled(true);
                            return;
                        case TIMELAPSE_COMPLETE:
                        case TIMELAPSE_STOP:
                        case TIMELAPSE_ERROR:
                            setIconRes(R.drawable.take_video_selector);
                            timeLapseInfoView.setVisibility(View.GONE);
                            progressBar.setVisibility(View.GONE);
                            setControlsEnabled(false);
                            return;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * The button is disabled only while this call creates and shows the dialog; the other menu
     * methods follow the same pattern.
     */
    public void showCaptureMenu(View view) {
        view.setEnabled(false);
        BaseDialogFragment fragment = new CaptureDialogFragment();
        showDialogWithAnimation(fragment, view);
        fragment.showWithOrientation(getSupportFragmentManager(), orientation);
        view.setEnabled(true);
    }

    /**
     * filterList must already be set by setFilters and index must fall inside it, or get throws.
     */
    public void setFilterIndex(int index) {
        filterIndex = index;
        cameraView.getBeautyFilter().set(filterList.get(index));
    }

    public void onResetClicked(View view) {
        resetTrackState();
    }

    /**
     * Shared teardown for any end of a live session: it hides the live UI, dismisses the stats
     * dialog if attached and brings back the side buttons. Code 0 shows the normal stop message,
     * which stopAndReset relies on. Code 20005 shows the no-permission text, and any other code is
     * formatted into the platform error text.
     */
    @Override
    public void onLiveError(int errorCode) {
        binding.liveCountdownText.setVisibility(View.GONE);
        binding.liveStateView.setVisibility(View.GONE);
        if (liveStateDialog != null && liveStateDialog.isAdded())
            liveStateDialog.dismiss();
        setPreviewButtonsVisibility(false);
        if (errorCode == 0) {
            showMessage(R.string.live_stop);
        } else if (errorCode == 20005) {
            showMessage(R.string.live_no_permission);
        } else {
            showFormattedError(R.string.live_platform_error, errorCode);
        }
    }

    /**
     * Rebuilds the position of every control for a rotation. Rotations 0 and 2 count as portrait.
     * Rotations 0 and 1 use the base rules, while 2 and 3 swap each pair (start/end, top/bottom,
     * above/below, START_OF/END_OF), which mirrors the layout. For example, with rotation 3 the
     * home button gets ALIGN_PARENT_TOP and ALIGN_PARENT_START instead of bottom and end.
     */
    @Override
    public void setRotation(int newRotation) {
        isPortrait = newRotation == 0 || newRotation == 2;
        boolean isHorizontal = newRotation == 0 || newRotation == 1;
        int ruleParentStart = isHorizontal ? RelativeLayout.ALIGN_PARENT_START : RelativeLayout.ALIGN_PARENT_END;
        int ruleParentTop = isHorizontal ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM;
        int ruleParentEnd = isHorizontal ? RelativeLayout.ALIGN_PARENT_END : RelativeLayout.ALIGN_PARENT_START;
        int ruleParentBottom = isHorizontal ? RelativeLayout.ALIGN_PARENT_BOTTOM : RelativeLayout.ALIGN_PARENT_TOP;
        int ruleBefore = isHorizontal ? RelativeLayout.START_OF : RelativeLayout.END_OF;
        int ruleAbove = isHorizontal ? RelativeLayout.ABOVE : RelativeLayout.BELOW;
        int ruleBelow = isHorizontal ? RelativeLayout.BELOW : RelativeLayout.ABOVE;

        RelativeLayout.LayoutParams leftParams;
        RelativeLayout.LayoutParams rightParams;

        // In portrait the focus icon and battery text are hidden and keep their old rules. In
        // landscape, rotation 3 places them START_OF their neighbour and at the top, while
        // rotation 1 places them END_OF it and at the bottom.
        if (isPortrait) {
            focusIcon.setVisibility(View.INVISIBLE);
            powerText.setVisibility(View.INVISIBLE);
        } else {
            focusIcon.setVisibility(View.VISIBLE);
            powerText.setVisibility(View.VISIBLE);

            int margin = dpToPx(14);
            int vGapFlag = newRotation == 3 ? RelativeLayout.START_OF : RelativeLayout.END_OF;
            int hLeft = newRotation == 3 ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM;

            leftParams = resetLayoutRules(focusIcon);
            leftParams.addRule(vGapFlag, topLeftButton.getId());
            leftParams.addRule(hLeft);
            leftParams.setMargins(margin, margin, margin, margin);
            focusIcon.setLayoutParams(leftParams);

            rightParams = resetLayoutRules(powerText);
            rightParams.addRule(vGapFlag, focusIcon.getId());
            rightParams.addRule(hLeft);
            rightParams.setMargins(margin, margin, margin, margin);
            powerText.setLayoutParams(rightParams);
        }

        rightParams = resetLayoutRules(rightPanel);
        rightParams.addRule(ruleParentStart);
        rightPanel.setLayoutParams(rightParams);
        // While a menu dialog is open, the dark background set by showDialogWithAnimation is left
        // in place.
        if (!dialogShowing) {
            rightPanel.setBackgroundResource(isHorizontal ? R.drawable.ic_maindowncolor_left : R.drawable.ic_maindowncolor_right);
        }
        leftParams = resetLayoutRules(optionsPanel);
        leftParams.addRule(ruleParentEnd);
        optionsPanel.setLayoutParams(leftParams);
        optionsPanel.setBackgroundResource(isHorizontal ? R.drawable.ic_maindowncolor_right : R.drawable.ic_maindowncolor_left);
        leftParams = resetLayoutRules(countdownText);
        leftParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        countdownText.setLayoutParams(leftParams);
        leftParams = resetLayoutRules(homeButton);
        leftParams.addRule(ruleParentBottom);
        leftParams.addRule(ruleParentEnd);
        int margin = dpToPx(12);
        leftParams.setMargins(margin, 0, margin, dpToPx(2));
        // The home and top-left buttons swap icons between portrait and landscape, in step with
        // onHomeClicked and onBackClicked, which swap their actions on isPortrait.
        homeButton.setImageResource(isPortrait ? R.drawable.selector_setup : R.drawable.selector_camera_to_home);
        homeButton.setLayoutParams(leftParams);
        leftParams = resetLayoutRules(bluetoothButton);
        leftParams.addRule(ruleBefore, homeButton.getId());
        leftParams.addRule(ruleParentBottom);
        int t = dpToPx(8);
        leftParams.setMargins(t, t, t, t);
        bluetoothButton.setLayoutParams(leftParams);
        leftParams = resetLayoutRules(captureButton);
        leftParams.addRule(ruleParentEnd);
        leftParams.addRule(RelativeLayout.CENTER_VERTICAL);
        margin = dpToPx(2);
        leftParams.setMargins(margin, 0, margin, 0);
        captureButton.setLayoutParams(leftParams);
        leftParams = resetLayoutRules(galleryButton);
        leftParams.addRule(ruleParentEnd);
        leftParams.addRule(ruleParentTop);
        margin = dpToPx(12);
        leftParams.setMargins(margin, dpToPx(2), margin, 0);
        galleryButton.setLayoutParams(leftParams);
        leftParams = resetLayoutRules(trackButton);
        leftParams.addRule(ruleBefore, galleryButton.getId());
        leftParams.addRule(ruleParentTop);
        t = dpToPx(8);
        leftParams.setMargins(t, t, t, t);
        trackButton.setLayoutParams(leftParams);
        leftParams = resetLayoutRules(trackCancelButton);
        leftParams.addRule(ruleBefore, trackButton.getId());
        leftParams.addRule(RelativeLayout.ALIGN_TOP, trackButton.getId());
        leftParams.setMargins(t, t, t, t);
        trackCancelButton.setLayoutParams(leftParams);
        leftParams = resetLayoutRules(frameContainer);
        leftParams.addRule(ruleParentEnd);
        leftParams.addRule(ruleBelow, galleryButton.getId());
        leftParams.addRule(ruleAbove, captureButton.getId());
        margin = dpToPx(12);
        leftParams.setMargins(margin, 0, margin, 0);
        frameContainer.setLayoutParams(leftParams);
        leftParams = resetLayoutRules(captureSwitch);
        leftParams.addRule(ruleParentEnd);
        leftParams.addRule(ruleBelow, captureButton.getId());
        leftParams.addRule(ruleAbove, homeButton.getId());
        margin = dpToPx(12);
        leftParams.setMargins(margin, 0, margin, 0);
        captureSwitch.setLayoutParams(leftParams);
        margin = dpToPx(2);
        leftParams = resetLayoutRules(topLeftButton);
        leftParams.addRule(ruleParentStart);
        leftParams.addRule(ruleParentBottom);
        leftParams.setMargins(margin, margin, margin, margin);
        topLeftButton.setImageResource(isPortrait ? R.drawable.selector_camera_to_home : R.drawable.selector_setup);
        topLeftButton.setLayoutParams(leftParams);
        leftParams = resetLayoutRules(ptzButton);
        leftParams.addRule(ruleParentStart);
        leftParams.addRule(ruleParentTop);
        leftParams.setMargins(margin, margin, margin, margin);
        ptzButton.setLayoutParams(leftParams);
        leftParams = resetLayoutRules(cameraMenuButton);
        leftParams.addRule(ruleParentStart);
        leftParams.addRule(RelativeLayout.CENTER_VERTICAL);
        leftParams.setMargins(margin, margin, margin, margin);
        cameraMenuButton.setLayoutParams(leftParams);
        leftParams = resetLayoutRules(modeButton);
        leftParams.addRule(ruleParentStart);
        leftParams.addRule(ruleAbove, topLeftButton.getId());
        leftParams.addRule(ruleBelow, cameraMenuButton.getId());
        leftParams.setMargins(margin, margin, margin, margin);
        modeButton.setLayoutParams(leftParams);
        leftParams = resetLayoutRules(filterButton);
        leftParams.addRule(ruleParentStart);
        leftParams.addRule(ruleAbove, cameraMenuButton.getId());
        leftParams.addRule(ruleBelow, ptzButton.getId());
        leftParams.setMargins(margin, margin, margin, margin);
        filterButton.setLayoutParams(leftParams);

        layoutBottomControls();
        layoutViewMargin(timeLapseInfoView, 120);
        // When the manual panel is visible, the recording info is lifted above it by the panel's
        // height plus 120.
        if (manualView.getVisibility() == View.VISIBLE) {
            layoutViewMargin(recordingInfoView, manualView.getHeight() + 120);
        } else {
            layoutViewMargin(recordingInfoView, 120);
        }
        layoutViewMargin(manualView, 100);
    }

    /**
     * Pins the progress bar to an edge chosen by the orientation field: start for 0, bottom for 1,
     * end for 2, and top for 3 or any other value.
     */
    public final void layoutBottomControls() {
        RelativeLayout.LayoutParams params = resetLayoutRules(progressBar);
        if (orientation == 0) {
            params.addRule(RelativeLayout.ALIGN_PARENT_START);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
        } else if (orientation == 1) {
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (orientation == 2) {
            params.addRule(RelativeLayout.ALIGN_PARENT_END);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
        } else {
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        progressBar.setLayoutParams(params);
    }

    /**
     * Used when switching back to photo: re-applies the stored flash mode that toggleCaptureMode
     * turned off for video.
     */
    public final void restoreFlash() {
        SettingsPreferences prefs = SettingsPreferences.SettingsPreferencesHolder.INSTANCE;
        int flashMode = prefs.getProFlashMode();
        cameraView.getPreviewFlash().set(flashMode);
        setFlashIcon(BitRateCalculator.getFlashIcon(flashMode));
    }

    /**
     * Sends 3, the orientation field's starting value, to the presenter and shows the stored flash
     * icon; the flash mode itself is not applied to the camera here.
     */
    public final void initFlash() {
        presenter.onRotationChanged(3);
        setFlashIcon(BitRateCalculator.getFlashIcon(SettingsPreferences.SettingsPreferencesHolder.INSTANCE.getProFlashMode()));
    }

    /**
     * Layout a control view with a fixed margin depending on the current orientation.
     *
     * @param view   The view to layout, may be null (no-op).
     * @param margin The margin value.
     */
    public final void layoutViewMargin(View view, int margin) {
        if (view == null) return;
        int orientation = this.orientation;
        RelativeLayout.LayoutParams params = resetLayoutRules(view);
        // Only orientations 1 and 3 use the margin argument; 0 and 2 use a fixed 60 px side
        // margin. Any other orientation leaves the view with no rules at all.
        if (orientation == 0) {
            params.addRule(RelativeLayout.ALIGN_PARENT_END);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            params.setMargins(0, 0, 60, 0);
        } else if (orientation == 1) {
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.setMargins(0, margin, 0, 0);
        } else if (orientation == 2) {
            params.addRule(RelativeLayout.ALIGN_PARENT_START);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            params.setMargins(60, 0, 0, 0);
        } else if (orientation == 3) {
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.setMargins(0, 0, 0, margin);
        }
        view.setLayoutParams(params);
    }

    @Override
    public void animateRotation(int rotation, int target) {
        rotateViews(rootLayout, rotation, target);
    }

    /**
     * Recursively rotate all view components.
     *
     * @param root Parent view group.
     * @param from Animation start angle.
     * @param to   Animation end angle.
     */
    public final void rotateViews(ViewGroup root, int from, int to) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);

            // Skip preview surfaces (camera, face detect)
            if (child instanceof CameraView || child instanceof FaceDetectView) continue;

            // Recalculate live state view layout margins
            else if (child instanceof LiveStateView) {
                // The badge is laid out again from the orientation field, not from the target
                // angle.
                layoutPreviewForRotation(orientation);
            }
            // Set fixed rotation for info overlays — skip animation
            else if (child.getId() == R.id.camera_video_recorder_info_layout
                    || child.getId() == R.id.camera_manual_view
                    || child.getId() == R.id.time_lapse_info) {
                child.setRotation(to);
            } else {
                // ViewGroups are not rotated themselves; each leaf inside them animates for 200
                // ms, so containers keep their layout while the icons turn.
                if (child instanceof ViewGroup) {
                    rotateViews((ViewGroup) child, from, to);
                } else {
                    ObjectAnimator anim = ObjectAnimator.ofFloat(child, "rotation", from, to);
                    anim.setDuration(200);
                    anim.start();
                }
                // CaptureSwitch2 is handled after the recursion above. It gets a fixed rotation of
                // 180 in orientations 0 and 1 and 0 otherwise. In 0 and 1, children 1 and 2 of its
                // first child turn to 90 or 0 degrees, so that child must be a FrameLayout with at
                // least three children.
                if (child instanceof CaptureSwitch2) {
                    if (orientation == 0) {
                        child.setRotation(180);
                        FrameLayout frame = (FrameLayout) ((CaptureSwitch2) child).getChildAt(0);
                        frame.getChildAt(1).animate().rotation(90);
                        frame.getChildAt(2).animate().rotation(90);
                    } else if (orientation == 1) {
                        child.setRotation(180);
                        FrameLayout frame = (FrameLayout) ((CaptureSwitch2) child).getChildAt(0);
                        frame.getChildAt(1).animate().rotation(0);
                        frame.getChildAt(2).animate().rotation(0);
                    } else {
                        child.setRotation(0);
                    }
                }
            }
        }
    }

    public void bindPresenter(@NonNull CameraContract.Presenter presenter) {
        // Presenter is instantiated inline: `new CameraPresenter(this)`.
        // Binding stays as a no-op.
    }

    /**
     * 根据当前{@link #cameraMode} 切换预览状态
     */
    public final void updatePreviewForMode(boolean preview) {
        // Camera mode shows and starts the local preview and enables filters. PTZ mode stops and
        // hides it, since PTZ capture goes through the CameraUtils commands in takePhoto and
        // toggleRecording.
        if (cameraMode == MODE_CAMERA) {
            cameraView.setVisibility(View.VISIBLE);
            cameraView.startPreview();
            //稳定器模式特有UI
            switchButton.setImageResource(R.drawable.ic_camera_switch_normal);
            filterButton.setEnabled(true);
        } else {
            //ptz 模式特有UI
            cameraView.stopPreview();
            cameraView.setVisibility(View.GONE);
            switchButton.setImageResource(R.drawable.ic_camera_switch_nopic);
            filterButton.setEnabled(false);
        }

        updateShutterIcon();
    }

    @SuppressLint("DefaultLocale")
    public void updateBatteryText(Integer power) {
        IconUtil.setLeftIcon(powerText, BitRateCalculator.getBatteryIcon(power));
        powerText.setText(String.format("%d%%", power));
    }

    public void showFilterMenu(View view) {
        // Filters only apply to the local preview, so the menu does not open in PTZ mode.
        if (cameraMode == MODE_PTZ) return;
        view.setEnabled(false);
        BaseDialogFragment fragment = FilterDialogFragment.newInstance(filterIndex);
        showDialogWithAnimation(fragment, view);
        fragment.showWithOrientation(getSupportFragmentManager(), orientation);
        view.setEnabled(true);
    }

    /**
     * 按当前模式、拍摄类型和专业模式更新模式按钮图标
     */
    public void updateShutterIcon() {
        // Wrapped in runOnUiThread so that it can be called from any thread; the icon depends on
        // the mode, the capture type and the current specialty mode.
        runOnUiThread(() -> modeButton.setImageResource(presenter.getCaptureIconRes(cameraMode, captureType, cameraView.getSpecialtyMode().get())));
    }

    public void showCameraMenu(View view) {
        view.setEnabled(false);
        BaseDialogFragment fragment = new CameraDialogFragment();
        showDialogWithAnimation(fragment, view);
        fragment.showWithOrientation(getSupportFragmentManager(), orientation);
        view.setEnabled(true);
    }

    public void showPtzMenu(View view) {
        view.setEnabled(false);
        BaseDialogFragment fragment = new PtzDialogFragment();
        showDialogWithAnimation(fragment, view);
        fragment.showWithOrientation(getSupportFragmentManager(), orientation);
        view.setEnabled(true);
    }

    // region Remote-Command Handlers
    //遥控指令处理

    public final void handleRemoteCommand(int key) {
        // Key 12 acts like a shutter tap only while the shutter's window has focus, so a remote
        // press does nothing while a dialog window holds focus.
        if (key == 12) {
            if (captureButton.hasWindowFocus()) {
                onCaptureClicked(captureButton);
            }
            return;
        }

        switch (key) {
            // After each zoom step the new zoom value is also published to zoomViewModel, so views
            // observing it stay in step.
            case 14:
                cameraView.getPreviewZoom().increase();
                zoomViewModel.setSecondaryValue(cameraView.getPreviewZoom().get());
                break;
            case 15:
                cameraView.getPreviewZoom().decrease();
                zoomViewModel.setSecondaryValue(cameraView.getPreviewZoom().get());
                break;
            case 19:
                manualView.selectNextOption();
                break;
            case 20:
                toggleIdentifyMode(switchButton);
                break;
            case 21:
                cameraView.getPreviewZoom().increase();
                zoomViewModel.setSecondaryValue(cameraView.getPreviewZoom().get());
                break;
            case 22:
                presenter.stopZoom();
                break;
            // While recording, 23 and 26 start a presenter zoom with false and true, and 22 and 25
            // stop it. When not recording, 23 flips between photo and video and 26 switches the
            // lens.
            case 23:
                if (cameraView.getRecordStatus().isRecording()) {
                    presenter.startZoom(false);
                } else {
                    captureSwitch.performClick();
                }
                break;
            case 24:
                cameraView.getPreviewZoom().decrease();
                zoomViewModel.setSecondaryValue(cameraView.getPreviewZoom().get());
                break;
            case 25:
                presenter.stopZoom();
                break;
            case 26:
                if (cameraView.getRecordStatus().isRecording()) {
                    presenter.startZoom(true);
                } else {
                    toggleIdentifyMode(switchButton);
                }
                break;
            case 27:
                // 手轮：模式 1 时提示并切到模式 2，模式 0 时调节手动参数或变焦
                if (handWheelMode == 1) {
                    if (isManualViewVisible()) {
                        ToastUtil.showWithIcon(ResourceUtil.getString(getResources(), R.string.ptz_camera_activate_wheel_disable), orientation, 0);
                    }
                    handWheelMode = 2;
                } else if (handWheelMode == 0) {
                    if (isManualViewVisible()) {
                        manualView.stepRulerUp();
                    } else {
                        cameraView.getPreviewZoom().decrease();
                        zoomViewModel.setSecondaryValue(cameraView.getPreviewZoom().get());
                    }
                }
                break;
            // Mirrors 27 with the direction reversed: the ruler steps down and zoom increases.
            case 28:
                if (handWheelMode == 1) {
                    if (isManualViewVisible()) {
                        ToastUtil.showWithIcon(ResourceUtil.getString(getResources(), R.string.ptz_camera_activate_wheel_disable), orientation, 0);
                    }
                    handWheelMode = 2;
                } else if (handWheelMode == 0) {
                    if (isManualViewVisible()) {
                        manualView.stepRulerDown();
                    } else {
                        cameraView.getPreviewZoom().increase();
                        zoomViewModel.setSecondaryValue(cameraView.getPreviewZoom().get());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Key-group 4 variant, where zoom keeps running while a key is held. Keys 21 and 22 start
     * continuous zoom with true and false, and 24 and 25 stop it with the same flags. Key 12 fires
     * the shutter without the focus check used in handleRemoteCommand; unlisted keys are ignored.
     */
    public final void handleRemoteCommandKey(int key) {
        switch (key) {
            case 12:
                onCaptureClicked(captureButton);
                break;
            case 21:
                cameraView.getPreviewZoom().startContinuous(true);
                break;
            case 22:
                cameraView.getPreviewZoom().startContinuous(false);
                break;
            case 24:
                cameraView.getPreviewZoom().stopContinuous(true);
                break;
            case 25:
                cameraView.getPreviewZoom().stopContinuous(false);
                break;
            case 34:
                toggleIdentifyMode(switchButton);
                break;
            case 35:
                captureSwitch.performClick();
                break;
        }
    }
    // endregion

    public void showPhotoTakingState() {
        // Busy state: the shutter shows the taking icon and the side controls are hidden;
        // showPhotoIdleState undoes both.
        runOnUiThread(() -> {
            setIconRes(R.drawable.ic_photo_taking);
            setControlsEnabled(true);
        });
    }

    public final void showFormattedError(@StringRes int id, Object... args) {
        ToastUtil.showRotated(ResourceUtil.getFormattedString(getResources(), id, args), orientation);
    }

    @Override
    public void setFilters(List<Integer> filters) {
        // Selecting index 0 applies the first filter at once, so an empty list makes
        // setFilterIndex throw.
        filterList = filters;
        setFilterIndex(0);
    }

    public void openMedia(View view) {
        view.setEnabled(false);
        MediaActivity.launch(this);
        view.setEnabled(true);
    }

    @Override
    public void showMessage(int messageId) {
        ToastUtil.showRotated(ResourceUtil.getString(getResources(), messageId), orientation);
    }

    public void showPhotoIdleState() {
        runOnUiThread(() -> {
            setIconRes(R.drawable.take_photo_selector);
            setControlsEnabled(false);
        });
    }

    // ---- Lifecycle ----
    @Override
    public void onPauseHook() {
        // Tracking is cancelled on pause. Capture type and camera mode are saved so that
        // initPresenterAndState restores them on the next start.
        orientationListener.disable();
        onResetClicked(trackView);
        SettingsPreferences prefs = SettingsPreferences.SettingsPreferencesHolder.INSTANCE;
        prefs.setTakenType(captureType);
        prefs.setApplicationMode(cameraMode);
    }

    public final boolean isCompactOrientation() {
        return this.orientation == 0
                || this.orientation == 2;
    }

    public void setBluetoothIcon(boolean connected) {
        int resId = connected
                ? R.drawable.ic_bluetooth_connected
                : R.drawable.ic_bluetooth_normal;
        bluetoothButton.setImageResource(resId);
    }

    @Override
    public void setIconRes(@DrawableRes int capture) {
        runOnUiThread(() -> captureButton.setImageResource(capture));
    }

    /**
     * picMode 0 is a single shot: it is taken now when the stored capture delay is 0, otherwise
     * the countdown is toggled, and its -2 event calls takePhoto. picMode 1 starts a panorama.
     * Other values do nothing.
     */
    public final void handleShutter() {
        switch (picMode) {
            case 0:
                if (SettingsPreferences.SettingsPreferencesHolder.INSTANCE.getCaptureDelay() == 0) {
                    takePhoto();
                } else {
                    timerController.toggle();
                }
                break;
            case 1:
                startPanoramaCapture();
                break;
        }
    }

    /**
     * In landscape the top-left button opens setup; in portrait it acts as back, matching the
     * icons that setRotation assigns.
     */
    public void onBackClicked(View view) {
        view.setEnabled(false);
        if (!isPortrait) {
            showSetupMenu(view);
        } else {
            onBackPressed();
        }
        view.setEnabled(true);
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        //1.set root view
        setContentView((binding = WorksContract.inflate(getLayoutInflater(), null, false)).root);

        //2.initial views
        bindViews();

        //3.initial data
        presenter.start();

        //4.initial dependency
        initPresenterAndState();

        //5.initial flash
        initFlash();

        //6. binding listeners
        bindListeners();

        observeViewModels();
        // liveViewModel is created last; onStartHook and onStopHook call into it.
        liveViewModel = new ViewModelProvider(this).get(ConnectViewModel.class);
    }

    /**
     * Registers four CameraView listeners, and every view change they make is posted through
     * runOnUiThread.
     */
    public final void observeStatuses() {
        cameraView.getPreviewStatus().addListener((status, old) -> {
            // Preview status 3 triggers applyCameraState, and device status 1 triggers
            // resetTrackState.
            if (3 == status) {
                runOnUiThread(CameraActivity2.this::applyCameraState);
            }
        });
        cameraView.getDeviceStatus().addListener((status, old) -> {
            if (1 == status) {
                runOnUiThread(CameraActivity2.this::resetTrackState);
            }
        });
        cameraView.getRecordStatus().addListener((status, old) -> {
            runOnUiThread(() -> {
                // Status 2 shows the recording icon and resolution badge, hides the controls,
                // starts the storage timer and keeps the file path for status 5.
                if (2 == status) {
                    setIconRes(R.drawable.take_video_recording);
                    CameraConfigs.CameraConfig config = cameraView.getRecordSize().get();
                    CameraModeState modeState = cameraView.getSpecialtyMode();
                    // Panoramic, multi-shot and time-lapse recordings show the badge for
                    // CameraConfigs.DEFAULT_SIZE instead of the configured record size.
                    Size effectiveSize = (modeState.isPanoramic() || modeState.isMultiShot()
                            || modeState.isTimeLapse()) ? CameraConfigs.DEFAULT_SIZE : config.size;
                    int resolution = BitRateCalculator.getResolutionIcon(
                            effectiveSize.getWidth(), effectiveSize.getHeight(), config.getFrameRate());
                    recordingInfoView.setVideoResolutionImage(resolution);
                    setControlsEnabled(true);
                    presenter.startStorageTimer(cameraView);
                    updateShutterIcon();
                    recordPath = cameraView.getRecordPath().getPath();
                }
                // Status 5 restores the idle UI, stops the timer and reports recordPath. A
                // time-lapse or panoramic specialty mode is reset to 2 and the mode icon is
                // redrawn.
                if (5 == status) {
                    setIconRes(R.drawable.take_video_selector);
                    hideRecordingInfo();
                    setControlsEnabled(false);
                    presenter.stopStorageTimer(cameraView);
                    presenter.onVideoSaved(recordPath);
                    if (StorageInfo.getAvailableSpace() <= 200L) {
                        ToastUtil.showForView(cameraView, R.string.recording_arm,
                                orientation);
                    }
                    progressBar.setVisibility(View.GONE);
                    CameraModeState modeState = cameraView.getSpecialtyMode();
                    if (modeState.isTimeLapse() || modeState.isPanoramic()) {
                        modeState.set(2);
                        modeButton.setImageResource(presenter.getCaptureIconRes(cameraMode,
                                captureType,
                                modeState.get()));
                    }
                }
                // Status 6 restores the idle UI without saving anything; the failure toast appears
                // only in camera mode.
                if (6 == status) {
                    if (cameraMode == MODE_CAMERA) {
                        ToastUtil.showForView(cameraView, R.string.recording_failed, orientation);
                    }
                    setIconRes(R.drawable.take_video_selector);
                    hideRecordingInfo();
                    setControlsEnabled(false);
                    presenter.stopStorageTimer(cameraView);
                }
            });
        });
        cameraView.getPhotoData().addListener((data, old) -> {
            presenter.saveImage(data.getData());
        });
    }

    /**
     * Runs each time the preview reports status 3. The menu button width is stored only while it
     * reads 0, and the notch flag only while it reads -1, so each is measured once and reused.
     * Filter, hand wheel and manual mode come back from preferences, and video mode forces the
     * flash off.
     */
    private void applyCameraState() {
        SettingsPreferences prefs = SettingsPreferences.SettingsPreferencesHolder.INSTANCE;
        prefs.setPreviewId(cameraView.getPreviewId().get());
        filterIndex = prefs.getBeautyFilter();
        cameraView.getBeautyFilter().set(filterIndex);
        if (prefs.getMenuButtonWidth() == 0) {
            prefs.setMenuButtonWidth(topLeftButton.getWidth());
        }
        if (prefs.getNotchFlag() == -1) {
            prefs.setNotchFlag(Windows.isNotchScreen(this) ? 1 : 0);
        }
        setHandWheelMode(prefs.getHandWheelMode());
        setManualViewShown(prefs.getManualMode() == 2);
        updateShutterIcon();
        presenter.syncPreviewOptions(cameraView);
        if (captureType == CAPTURE_VIDEO) {
            turnOffFlash();
        }
    }

    /**
     * Video turns the flash off; switching back to photo restores the stored flash mode.
     */
    public final void toggleCaptureMode(View view) {
        view.setEnabled(false);
        if (captureType == CAPTURE_PHOTO) {
            setCaptureType(CAPTURE_VIDEO);
            turnOffFlash();
        } else {
            setCaptureType(CAPTURE_PHOTO);
            restoreFlash();
        }
        view.setEnabled(true);
    }

    @Override
    public void setPresenter(@NonNull CameraContract.Presenter presenter) {

    }

    public final void showSetupMenu(View view) {
        view.setEnabled(false);
        BaseDialogFragment fragment = new SetupDialogFragment();
        showDialogWithAnimation(fragment, view);
        fragment.showWithOrientation(getSupportFragmentManager(), orientation);
        view.setEnabled(true);
    }

    public void showBluetoothDevices(View view) {
        view.setEnabled(false);
        BleDeviceListDialogFragment.newInstance(false, true).showWithOrientation(getSupportFragmentManager(), orientation);
        view.setEnabled(true);
    }

    public void onCaptureClicked(View view) {
        if (UiUtils.isRapidClick()) return;
        // While a time-lapse task runs, the shutter pauses it and restores the controls instead of
        // starting a capture.
        if (timeLapseController != null && timeLapseController.isTaskRunning()) {
            timeLapseController.pause();
            setControlsEnabled(false);
            return;
        }

        view.setEnabled(false);
        if (captureType == CAPTURE_PHOTO) {
            handleShutter();
        } else if (captureType == CAPTURE_VIDEO) {
            toggleRecording();
        }
        view.setEnabled(true);
    }

    public void setCaptureType(int type) {
        captureType = type;
        if (captureType == CAPTURE_VIDEO) {
            setIconRes(R.drawable.take_video_selector);
        } else {
            setIconRes(R.drawable.selector_camera_take_photo);
        }
        updateShutterIcon();
    }

    public final void takePhoto() {
        // In PTZ mode the shot is sent to the device only when presenter.isStreamReady, and
        // nothing happens otherwise. In camera mode, photo control 1 asks the CameraView for a
        // capture.
        if (cameraMode == MODE_PTZ) {
            if (presenter.isStreamReady())
                CameraUtils.sendShootCommand();
        } else {
            cameraView.getPhotoControl().set(1);
        }
    }

    public boolean onIconLongClick(View view) {
        return true;
    }

    /**
     * In PTZ mode this toggles the device recording and the info view. Passing
     * bluetoothButton.isEnabled() flips the controls, because setControlsEnabled(x) leaves the
     * Bluetooth button enabled as !x: enabled before means true is passed, so the controls end up
     * hidden. In camera mode, record control 2 stops a recording and 0 starts one after the
     * free-space check, each start with a new RecordPathProvider.
     */
    public final void toggleRecording() {
        if (cameraMode == MODE_PTZ) {
            if (presenter.isStreamReady()) {
                CameraUtils.sendRecordCommand();
                timeLapseInfoView.toggleVisibility();
                setControlsEnabled(bluetoothButton.isEnabled());
            }
        } else {
            if (cameraView.getRecordStatus().isRecording()) {
                cameraView.getRecordControl().set(2);
            } else {
                if (StorageInfo.getAvailableSpace() < 200) {
                    ToastUtil.showForView(cameraView, R.string.recording_arm, orientation);
                    return;
                }
                cameraView.getRecordPath().setPathProvider(new RecordPathProvider(0));
                cameraView.getRecordControl().set(0);
            }
        }
    }

    public final void hideTimeLapseInfo() {
        if (timeLapseInfoView.getVisibility() == View.VISIBLE) {
            timeLapseInfoView.setVisibility(View.GONE);
        }
    }

    public void stopAndReset() {
        presenter.stopLive();
        onLiveError(0);
    }

    public void turnOffFlash() {
        setFlashIcon(R.drawable.ic_flash_off);
        cameraView.getPreviewFlash().set(0);
    }


    /**
     * Offers a switch only toward a mode that is usable: to PTZ when the stream is ready, back to
     * camera when live is supported; otherwise no dialog appears. ConfirmDialog.autoDismiss is a
     * static flag set before each dialog is built.
     */
    public final void showPtzModeSwitchDialog() {
        final String title;
        final String msg;
        if (cameraMode == MODE_CAMERA && presenter.isStreamReady()) {
            title = ResourceUtil.getString(getResources(), R.string.ptz_detect_change_title);
            msg = ResourceUtil.getString(getResources(), R.string.ptz_detect_change_to_control);
            ConfirmDialog.autoDismiss = true;
            ConfirmDialog dialog = ConfirmDialog.ofTitleMessage(title, msg);
            dialog.confirmListener = new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    setMode(MODE_PTZ, true);
                }
            };
            dialog.showWithOrientation(getSupportFragmentManager(), orientation);
        } else if (cameraMode == MODE_PTZ && presenter.isLiveSupported()) {
            title = ResourceUtil.getString(getResources(), R.string.ptz_detect_change_title);
            msg = ResourceUtil.getString(getResources(), R.string.ptz_detect_change_to_camera);
            ConfirmDialog.autoDismiss = true;
            ConfirmDialog dialog = ConfirmDialog.ofTitleMessage(title, msg);
            dialog.confirmListener = new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    setMode(MODE_CAMERA, true);
                }
            };
            dialog.showWithOrientation(getSupportFragmentManager(), orientation);
        }
    }

    /**
     * The field is stored before updatePreviewForMode runs, because that method branches on it.
     */
    public void setMode(int mode, boolean preview) {
        this.cameraMode = mode;
        updatePreviewForMode(preview);
    }

    public int getMode() {
        return cameraMode;
    }

    /**
     * In landscape this closes the activity; in portrait it opens setup, the reverse of
     * onBackClicked.
     */
    public void onHomeClicked(View view) {
        view.setEnabled(false);
        if (!isPortrait) {
            finish();
        } else {
            showSetupMenu(view);
        }
        view.setEnabled(true);
    }

    /**
     * The panel's rotation is (3 - orientation) × 90, so orientation 1 gives 180 and 3 gives 0.
     * The recording info is moved above the panel only after 200 ms, so the height it reads comes
     * from after the panel was made visible.
     */
    public void setManualViewShown(boolean isManual) {
        if (isManual) {
            cameraView.getSpecialtyManual().set(2);
            manualView.setCameraView(cameraView);
            manualView.setVisibility(View.VISIBLE);
            manualView.clickAeDelayed();
            layoutViewMargin(manualView, 100);
            manualView.setRotation((3 - orientation) * 90);
            manualView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    layoutViewMargin(recordingInfoView, manualView.getHeight() + 120);
                }
            }, 200L);
        } else {
            manualView.setVisibility(View.GONE);
        }
    }

    public void applyWindowFlags() {
        Windows.setImmersive(this);
        Windows.setKeepScreenOn(this, true);
        Windows.setStatusBarLight(this, false);
        Windows.setNavigationBarLight(this, false);
    }

    /**
     * Shows the connecting badge and makes a tap on it open the stats dialog. It writes each value
     * emitted by CommonUtilHelper.intervalRange into the countdown text. The gallery stays
     * disabled until that sequence completes or fails.
     */
    @Override
    public void onLiveStarted() {
        binding.liveStateView.setVisibility(View.VISIBLE);
        binding.liveStateView.showConnecting();
        layoutPreviewForRotation(orientation);

        binding.liveStateView.setOnClickListener(v -> showLiveStateDialog());

        binding.liveCountdownText.setVisibility(View.VISIBLE);
        binding.galleryButton.setEnabled(false);
        CommonUtilHelper.intervalRange(0L, 1000L, 3, this, new CommonUtilHelper.SubscriptionCallbacks() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Long time) {
                binding.liveCountdownText.setText(String.valueOf(time));
            }

            @Override
            public void onComplete() {
                binding.liveCountdownText.setVisibility(View.GONE);
                binding.galleryButton.setEnabled(true);
            }

            @Override
            public void onError(Throwable error) {
                binding.liveCountdownText.setVisibility(View.GONE);
                binding.galleryButton.setEnabled(true);
            }
        });
    }

    /**
     * The dialog is kept in liveStateDialog so that stats updates and live errors can reach it;
     * its dismiss listener clears the field.
     */
    private void showLiveStateDialog() {
        LiveStateDialog dialog = new LiveStateDialog();
        liveStateDialog = dialog;
        dialog.setDismissListener(() -> liveStateDialog = null);
        dialog.showDialog(getSupportFragmentManager());
    }

    /**
     * Flips the lens: while the front lens is active the id is set to 0, otherwise to 1.
     */
    public void toggleIdentifyMode(View view) {
        view.setEnabled(false);
        if (cameraView != null) {
            CameraView.LensParam id = cameraView.getPreviewId();
            id.set(id.isFront() ? 0 : 1);
        }
        view.setEnabled(true);
    }

    /**
     * The side buttons are hidden as the live session starts; onLiveError brings them back.
     */
    public void showLiveStarted(String platformName, @Nullable String url, @Nullable String title) {
        setPreviewButtonsVisibility(true);
        presenter.startLive(platformName, url, title);
    }

    public @interface CameraActivityMarker {
    }

    /** Marks an int that holds the kind of capture last taken (a stored preference's value). */
    public @interface TakenType {
    }
}
