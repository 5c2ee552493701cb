/*
 * Runs the pro camera screen, acting as the presenter's view. onInit wires the camera view, the
 * presenter, the preview listeners and the LiveData observers in a fixed order, since later steps
 * read objects made by earlier ones. Remote commands from the gimbal arrive through
 * CommandViewModel; handleCommand consumes the two connection codes, and dispatchCommand maps the
 * rest to flash, menu, lens, zoom, capture and recording actions. Most of those actions are
 * allowed only while the preview is running (proModeActive), the window has focus and no recording
 * is in progress. Capture settings persist in the SettingsPreferences singleton, which stays in
 * step with the CameraView.
 */
package com.dorratec.zyplay.app.pro.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Size;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import ui.BaseActivity;

import app.callback2.ValueCallback2;

import camerasettings.FaceDetection;
import camerasettings.FlashModeSetting;

import app.camerastate.CameraModeState;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.dorratec.android.CameraView;
import com.dorratec.common.util.IconUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.common.util.Windows;
import com.dorratec.device.DeviceManager;
import com.dorratec.device.Stabilizer;
import com.dorratec.image.Images;
import com.dorratec.playcommon.base.BaseDialogFragment;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.dialog.TrackGuideDialogFragment;
import com.dorratec.zyplay.app.camera.BitRateCalculator;
import com.dorratec.zyplay.app.camera.CameraActivity2;
import com.dorratec.zyplay.app.camera.DeviceCapabilities;
import com.dorratec.zyplay.app.camera.FaceDetectView;
import com.dorratec.zyplay.app.camera.RecordPathProvider;
import com.dorratec.zyplay.app.camera.StateFlags;
import com.dorratec.zyplay.app.camera.TrackView;
import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;
import com.dorratec.zyplay.app.device.BleDeviceListDialogFragment;
import com.dorratec.zyplay.app.media.MediaActivity;
import com.dorratec.zyplay.app.pro.ui.af_wt.ProAfAndWtManager;
import com.dorratec.zyplay.app.pro.ui.menu.ProMainMenuDialog;
import com.dorratec.zyplay.app.pro.ui.pop.ProCameraParametersView;
import com.dorratec.zyplay.app.pro.ui.settings.timelapse.ProHitchcockDialog;
import com.dorratec.zyplay.app.pro.ui.settings.timelapse.ProMovingTimeLapse;
import com.dorratec.zyplay.app.pro.ui.settings.timelapse.ProTimeLapseDialog;
import com.dorratec.zyplay.app.pro.ui.view.ProRecordingText;
import com.dorratec.zyplay.common.widget.PointProgressBar;

import app.stabilizer.connect.ConnectViewModel;

import app.control.CommandViewModel;
import app.control.MenuValueViewModel;
import app.control.SettingsCache;

import countdown.CountDownViewModel;

import databinding.ActivityProMainBinding;

import app.device.rx.DeviceInfo2;

import app.device.rx.StackTracePrinter;
import app.rx.handlers.MainActivityFlagSupplier;

import io.reactivex.Single;

import java.util.Objects;

import logging.LogUtil;

import app.pro.menu.BaseMenu;
import app.pro.menu.CaptureModeMenu;
import app.pro.menu.DelayMenu;
import app.pro.menu.FlashMenu;
import app.pro.menu.HdrMenu;
import app.pro.menu.MenuManager;
import app.pro.menu.MenuSelection;

import camera.panoramic.PanoramicLiveData;

import app.camera.data.SettingsPreferences;
import app.camera.data.SettingsPreferences.SettingsPreferencesHolder;

import rx.SchedulerTransformer;

import config.StorageInfo;

import texture.TextureSize;

import camera.timelapse.TimeLapseController;
import camera.timelapse.TimelapseStep;

import tracking.TrackerViewModel;

import app.muxer.Logger;
import util.Toasts;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ProMainActivity extends BaseActivity implements ProContract.ProView {
    /**
     * Debounce window for toggleRecord: a second start or stop within 800 ms of the last accepted
     * one is ignored.
     */
    public static final long MIN_ACTION_INTERVAL_MS = 800L;
    public ProMainMenuDialog menuDialog;
    public ActivityProMainBinding binding;
    public StateFlags cameraController;
    /**
     * Set by resetTracking and cleared when the first face set with valid ids arrives, so the
     * click-to-track hint shows once after each tracking reset and never before the first reset.
     */
    public boolean clickTrackHintPending;
    public MenuManager beautyHelper;
    public ProContract.ProPresenterApi presenter;
    public TimeLapseController timeLapseRecorder;
    public PanoramicLiveData panoramicData;
    public TrackerViewModel viewModel;
    /**
     * Captured when the record status reports 2 and handed to the presenter at status 5, so it
     * names the file of the recording that just ended.
     */
    public String recordPath;
    public CameraView cameraView;
    /**
     * Capture mode code taken from the preferences at preview start or from the capture mode menu;
     * onCaptureAction and showSpecialDialog branch on it.
     */
    public int mode;
    public int beautyLevel;
    public CountDownViewModel timerState;
    public ProAfAndWtManager afAndWtManager;
    /**
     * Time of the last accepted toggleRecord in epoch milliseconds; starts at 0, so the first call
     * is never debounced.
     */
    public long lastRecordTime;

    /**
     * Becomes true only when the preview status reports 3 and false when the device status reports
     * 1; remote commands other than the connection codes are dropped while it is false.
     */
    public final AtomicBoolean proModeActive = new AtomicBoolean(false);
    public ImageView bleButton, modeIcon;
    public TextView powerText, gimbalPowerText;
    public ImageView avatarView;
    public ImageView afIcon, flashButton, hdrButton;
    public ImageView recordIcon;
    public ProRecordingText recordingText;
    public ConnectViewModel actionViewModel;
    public ImageView trackButton;
    public TrackView trackView;
    public FaceDetectView faceDetectView;
    public PointProgressBar progressBar;
    public TextView countdownText;
    public ImageView specialtyIcon;
    public ProCameraParametersView parametersView;
    /**
     * Clears and hides the countdown text; posted 900 ms after a cancelled countdown and removed
     * again if a new countdown starts first.
     */
    public Runnable hideCountdownTask;

    public static void start(Context context) {
        Intent intent = new Intent(context, ProMainActivity.class);
        context.startActivity(intent);
    }

    public static ProContract.ProPresenterApi getPresenter(ProMainActivity activity) {
        return activity.presenter;
    }

    public static void onLoadGalleryError(Throwable throwable) {
        LogUtil.debug(throwable, "updateNewestGalleryImg error");
    }

    public static void updateRecordIcon(ProMainActivity activity) {
        activity.refreshRecordIcon();
    }

    public static void onTrackAreaSelected(ProMainActivity activity, RectF rect) {
        activity.startTracking(rect);
    }

    /**
     * Always answers false, whatever the activity's tracking state.
     */
    public static boolean isTrackFlagSet(ProMainActivity activity) {
        return false;
    }

    public static void cancelTracking(ProMainActivity activity) {
        activity.resetTracking();
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        // The order below matters: initPresenter reads cameraView from initViews, and
        // observeViewModels observes panoramicData and timeLapseRecorder, which initPresenter
        // creates.
        binding = ActivityProMainBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());

        initViews();
        initPresenter();
        initListeners();
        observeViewModels();
        // Created last but needed before onStartHook, which starts and stops its listening.
        actionViewModel = new ViewModelProvider(this).get(ConnectViewModel.class);
    }

    private void initViews() {
        cameraView = binding.cameraView;
        cameraView.bindLifecycle(getLifecycle());
        // Puts the camera view into mode 3 before the resolution is applied, and then applies the
        // saved pro resolution.
        cameraView.getCameraMode().set(3);

        SettingsPreferences preferences = SettingsPreferencesHolder.INSTANCE;
        cameraView.getRecordSize().setResolution(preferences.getProResolution());

        bleButton = binding.bleButton;
        modeIcon = binding.modeIcon;
        powerText = binding.powerText;
        gimbalPowerText = binding.gimbalPowerText;
        avatarView = binding.avatarView;
        afIcon = binding.afIcon;
        flashButton = binding.flashButton;
        hdrButton = binding.hdrButton;
        recordIcon = binding.recordIcon;
        recordingText = binding.recordingText;
        trackButton = binding.trackButton;
        trackView = binding.trackView;
        faceDetectView = binding.faceDetectView;
        progressBar = binding.progressBar;
        countdownText = binding.countdownText;
        specialtyIcon = binding.specialtyIcon;
        parametersView = binding.parametersView;

        binding.backButton.setOnClickListener(v -> exitActivity());
        bleButton.setOnClickListener(v -> showBleDialog());
        avatarView.setOnClickListener(v -> openMediaGallery());
        trackButton.setOnClickListener(v -> onTrackButtonClick());

        // Below API 24 the track button is hidden, and onTrackButtonClick repeats the same check.
        if (!DeviceCapabilities.isApi24OrAbove()) {
            trackButton.setVisibility(View.INVISIBLE);
        }
    }

    private void initPresenter() {
        presenter = new ProPresenter(this);
        presenter.start();

        // observeViewModels later replaces this instance, and the replacement is the one that is
        // observed and queried elsewhere.
        timerState = new CountDownViewModel(0);
        // The panoramic helper takes its frames from the live camera view and reports a saved
        // result through showVideoSaved, which falls back to the newest gallery item when the path
        // is empty.
        panoramicData = new PanoramicLiveData(getSupportFragmentManager()) {
            @Override
            public Bitmap getBitmap() {
                return BitRateCalculator.captureBitmap(cameraView);
            }

            @Override
            public void onSaved(@Nullable String filePath) {
                showVideoSaved(filePath);
            }
        };
        timeLapseRecorder = new TimeLapseController(0);

        SettingsPreferences preferences = SettingsPreferencesHolder.INSTANCE;
        cameraController = preferences.getTrackMode();

        // Capture modes 3 and 4 are the two panoramic modes; each maps to a panoramic sub-mode (3
        // to 0, 4 to 2) before the preview starts.
        int proCaptureMode = preferences.getProCaptureMode();
        if (proCaptureMode == 3 || proCaptureMode == 4) {
            if (proCaptureMode == 3) {
                preferences.setPanoramicMode(0);
            } else {
                preferences.setPanoramicMode(2);
            }
        }

        loadDeviceStatus();
        // Built here so the field is never null; onPreviewStatusChanged replaces it each time the
        // preview starts.
        beautyHelper = new MenuManager(cameraView);
        viewModel = new ViewModelProvider(this).get(TrackerViewModel.class);
    }

    private void initListeners() {
        bindPreviewCallbacks();
        // A null or empty face list clears the overlay. If any face carries a negative id, the
        // callback returns without drawing, so the previous overlay stays in place.
        cameraView.getPreviewFace().addListener((faces, extra) -> {
            if (faces == null || faces.isEmpty()) {
                faceDetectView.clearFaces();
                return;
            }

            for (final FaceDetection.Face face : faces) {
                if (face.getId() < 0) {
                    return;
                }
            }

            if (clickTrackHintPending) {
                clickTrackHintPending = false;
                // The toast is posted to the UI thread; the flag is cleared first so that later
                // face callbacks do not show it again.
                runOnUiThread(() -> ToastUtil.showWithIcon(ResourceUtil.loadString(getResources(), R.string.click_track),
                        -1, R.drawable.click_tips));
            }

            faceDetectView.setFace(faces);
        });
        trackView.setOnAreaSelectedListener(new TrackView.AreaSelectedListener() {
            @Override
            public void onAreaStarted() {
            }

            @Override
            public void onAreaSelected(RectF trackRect, RectF objRect) {
                startTracking(objRect);
            }

            // An invalid selection warns the user and tears down the whole tracking state,
            // including the AF mode and the track view.
            @Override
            public void onAreaInvalid() {
                Toasts.show(ProMainActivity.this, R.string.hint_track_lock_target_failed);
                resetTracking();
            }
        });

        hideCountdownTask = () -> {
            if (afIcon != null) {
                countdownText.setText(null);
                countdownText.setVisibility(View.GONE);
            }
        };
    }

    public final void observeViewModels() {
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);

        // 29 sets the Bluetooth icon on and 18 sets it off, hides the gimbal power, stops any
        // recording and resets tracking. Other codes leave the UI unchanged here.
        viewModelProvider.get(CommandViewModel.class).getCommandValue().observe(this, command -> {
            if (command != null) {
                if (command == 29) {
                    bleButton.setImageResource(R.drawable.ic_pro_ble_on);
                } else if (command == 18) {
                    bleButton.setImageResource(R.drawable.ic_pro_ble_off);
                    gimbalPowerText.setVisibility(View.GONE);

                    if (cameraView.getRecordStatus().isRecording()) {
                        cameraView.getRecordControl().set(2);
                    }

                    resetTracking();
                }

                // handleCommand returns true for 29 and 18, so only the remaining codes reach
                // dispatchCommand, and only after the preview has started.
                if (proModeActive.get() && !handleCommand(command)) {
                    dispatchCommand(command);
                }
            }
        });

        timerState = new CountDownViewModel(0);
        timerState.observe(this, countdown -> {
            int cnt = countdown;
            // Negative values are control signals, not counts: -3 cancelled, -2 finished, -1
            // starting. Any other value is the number still to show.
            switch (cnt) {
                case -3:
                    countdownText.setText(R.string.cancelled_timer);
                    // The cancel text stays up for 900 ms, then hideCountdownTask clears it.
                    countdownText.postDelayed(hideCountdownTask, 900);
                    break;

                case -2:
                    countdownText.setVisibility(View.GONE);
                    countdownText.setText("");
                    // When the countdown ends, the photo is taken through takePhoto, which uses a
                    // preview frame if a recording is running.
                    takePhoto();
                    break;

                case -1:
                    // A pending hide from an earlier cancel is removed so that it cannot blank
                    // this new countdown.
                    countdownText.removeCallbacks(hideCountdownTask);
                    countdownText.setVisibility(View.VISIBLE);
                    break;

                default:
                    countdownText.setText(String.valueOf(countdown));
                    // Each tick pops in at twice the normal size and shrinks to 0.7 over 900 ms,
                    // for example a tick of 3 goes from 2.0 to 0.7 scale.
                    countdownText.setScaleX(2.0f);
                    countdownText.setScaleY(2.0f);
                    countdownText.animate().scaleX(0.7f).scaleY(0.7f).setDuration(900);
                    break;
            }
        });

        panoramicData.observe(this, (data) -> {
            Logger.log("Received panoramic livedata event: " + data);
            // Only events 1, 4, 5 and 6 raise a toast; every other event is logged only.
            switch (data) {
                case 1:
                    Toasts.show(ProMainActivity.this, R.string.panoramic_start);
                    break;
                case 4:
                    Toasts.show(ProMainActivity.this, R.string.panoramic_stop);
                    break;
                case 5:
                    Toasts.show(ProMainActivity.this, R.string.disconnect_device);
                    break;
                case 6:
                    Toasts.show(ProMainActivity.this, R.string.firware_hint_low_version);
                    break;
                default:
                    break;
            }
        });

        timeLapseRecorder.bindLifecycle(this, event -> {
            if (event instanceof Integer) {
                int status = (Integer) event;
                // Status 1 toggles recording. Status 2 stops any recording and sets the record
                // mute to 1. Status 3 toggles recording and starts the progress bar. Status 4
                // stops recording, hides the bar, sets the mute back to 0 and resets focus and
                // zoom to their defaults.
                if (status == 1) {
                    toggleRecord();
                } else if (status == 2) {
                    if (cameraView.getRecordStatus().isRecording()) {
                        cameraView.getRecordControl().set(2);
                    }
                    cameraView.getRecordMute().set(1);
                } else if (status == 3) {
                    toggleRecord();
                    progressBar.start();
                } else if (status == 4) {
                    if (cameraView.getRecordStatus().isRecording()) {
                        cameraView.getRecordControl().set(2);
                    }
                    progressBar.setVisibility(View.GONE);
                    cameraView.getRecordMute().set(0);
                    cameraView.getPreviewAf().reset();
                    cameraView.getPreviewZoom().reset();
                }
            } else if (event instanceof TimelapseStep) {
                TimelapseStep step = (TimelapseStep) event;
                int type = step.getType();
                // Step types 1 and 2 jump focus or zoom to a value, 3 and 4 animate one of them
                // between two values, and 5 animates both over the same duration.
                if (type == 1) {
                    cameraView.getPreviewAf().set(step.getValue());
                } else if (type == 2) {
                    cameraView.getPreviewZoom().set(step.getValue());
                } else if (type == 3) {
                    cameraView.getPreviewAf().animateTo(step.getStartValue(), step.getEndValue(), step.getDuration());
                } else if (type == 4) {
                    cameraView.getPreviewZoom().animateTo(step.getStartValue(), step.getEndValue(),
                            step.getDuration());
                } else if (type == 5) {
                    cameraView.getPreviewAf().animateTo(step.getAfStart(), step.getAfEnd(), step.getDuration());
                    cameraView.getPreviewZoom().animateTo(step.getWtStart(), step.getWtEnd(),
                            step.getDuration());
                }
            }
        });

        // Menu selections are routed through the static onModeEvent with this activity.
        viewModelProvider.get(MenuValueViewModel.class).getMenuValue().observe(this, (m) -> onModeEvent(this, m));
    }

    public static void onPreviewStatusChanged(ProMainActivity activity, Integer status) {
        // 3: preview is running
        if (3 == status) {
            activity.proModeActive.set(true);
            // Runs on the UI thread (bindPreviewCallbacks posts it). Each preview start persists
            // the current facing, rebuilds the menu manager for the current camera, and restores
            // the saved capture mode and beauty level into the camera view.
            SettingsPreferences preferences = SettingsPreferencesHolder.INSTANCE;
            preferences.setCameraFacing(activity.cameraView.getPreviewId().get());
            activity.beautyHelper = new MenuManager(activity.cameraView);
            activity.mode = preferences.getProCaptureMode();
            activity.cameraView.getSpecialtyMode().set(activity.mode);
            activity.beautyLevel = preferences.getBeautyLevel();
            activity.cameraView.getBeautyFilter().set(activity.beautyLevel);
            // Item 8 of the menu manager is set to the restored beauty level, so the menu shows
            // the level now applied.
            activity.beautyHelper.selectItem(8, activity.beautyLevel);
            activity.presenter.applyPreviewSettings(activity.cameraView);
            activity.faceDetectView.setRotation(3.0F);
            activity.cameraView.getMaskScale().setEnabled(false);
            activity.refreshModeIcon();
            activity.refreshSpecialtyIcon();
            activity.refreshAfIcon();
            activity.refreshHdrIcon();
            // The popups' ranges end at the camera's AF and zoom maxima, read at preview start.
            activity.afAndWtManager = new ProAfAndWtManager(activity, activity,
                    activity.cameraView.getPreviewAf().getMax(),
                    activity.cameraView.getPreviewZoom().getMax());
            activity.parametersView.setCameraView(activity.cameraView);
            // Whether the parameters panel may be shown is reset on every preview start from the
            // camera API in use; onWindowFocusChanged and command 8 read it back.
            SettingsCache.setShowParameters(activity.cameraView.getCameraApi().isCamera2());
        }
    }

    public static void onModeEvent(ProMainActivity activity, MenuSelection selection) {
        if (selection != null) {
            BaseMenu menu = selection.getMenu();
            Object value = selection.getValue();
            // Capture mode selections update mode and open the settings dialog for modes 6 to 8;
            // other modes get no dialog.
            if (menu instanceof CaptureModeMenu) {
                activity.mode = (Integer) value;
                activity.refreshModeIcon();
                activity.showSpecialDialog();
                return;
            }
            if (menu instanceof FlashMenu) {
                SettingsPreferences preferences = SettingsPreferencesHolder.INSTANCE;
                // Flash and HDR are kept mutually exclusive. Any non-zero flash mode turns HDR off
                // in the preferences, the camera and the open menu's item 3 icon.
                if (preferences.getProFlashMode() != 0) {
                    preferences.setProHdrMode(0);
                    activity.cameraView.getSpecialtyHdr().set(0);
                    activity.refreshHdrIcon();
                    ProMainMenuDialog dialog = activity.menuDialog;
                    if (dialog != null) {
                        dialog.updateItemIcon(3, R.drawable.ic_pro_hdr_off);
                    }
                }
                activity.refreshSpecialtyIcon();
                return;
            }
            if (menu instanceof HdrMenu) {
                SettingsPreferences preferences = SettingsPreferencesHolder.INSTANCE;
                // HDR on (1) forces the flash to 0 and resets the open menu's item 1 icon; HDR off
                // leaves the flash alone.
                if (preferences.getProHdrMode() == 1) {
                    preferences.setProFlashMode(0);
                    activity.cameraView.getPreviewFlash().set(0);
                    activity.refreshSpecialtyIcon();
                    ProMainMenuDialog dialog = activity.menuDialog;
                    if (dialog != null) {
                        dialog.updateItemIcon(1, R.drawable.ic_pro_flash_off);
                    }
                }
                activity.refreshHdrIcon();
                return;
            }
            if (menu instanceof DelayMenu) {
                activity.refreshAfIcon();
            }
        }
    }

    public final void bindPreviewCallbacks() {
        // Preview status callbacks are moved to the UI thread before onPreviewStatusChanged
        // touches views.
        cameraView.getPreviewStatus().addListener((stat, extra) -> runOnUiThread(() -> onPreviewStatusChanged(this, stat)));
        cameraView.getDeviceStatus().addListener((status, extra) -> {
            // Device status 1 drops pro mode: commands stop being dispatched, the parameters panel
            // is hidden and tracking is reset.
            if (1 == status) {
                runOnUiThread(() -> {
                    proModeActive.set(false);
                    runOnUiThread(() -> {
                        parametersView.setVisibility(View.GONE);
                        resetTracking();
                    });
                });
            }
        });

        cameraView.getRecordStatus().addListener((status, extra) -> runOnUiThread(() -> {
            // Status 2 records the output path and starts the on-screen recording timer; that path
            // is handed to the presenter when status 5 arrives.
            if (2 == status) {
                recordPath = cameraView.getRecordPath().getPath();
                recordingText.startRecording(cameraView);
            }

            if (5 == status) {
                recordingText.stopRecording();
                presenter.onVideoSaved(recordPath);

                // After a save, a warning shows when free space is at or below 200 MB, the same
                // limit below which toggleRecord refuses to start.
                if (StorageInfo.getAvailableSpaceMb() <= 200L) {
                    ToastUtil.show(ResourceUtil.loadString(getResources(), R.string.recording_arm));
                }

                progressBar.setVisibility(View.GONE);
            }

            // Status 6 is a failed recording; the timer is stopped without passing anything to the
            // presenter.
            if (6 == status) {
                ToastUtil.show(ResourceUtil.loadString(getResources(), R.string.recording_failed));
                progressBar.setVisibility(View.GONE);
                recordingText.stopRecording();
            }
        }));

        // Each delivered photo's bytes go straight to the presenter to be saved.
        cameraView.getPhotoData().addListener((photo, extra) -> presenter.saveImage(photo.getData()));
    }

    @Override
    public void onStartHook() {
        actionViewModel.startListening();
    }

    @Override
    public void onStopHook() {
        actionViewModel.stopListening();
    }

    @Override
    public void onResumeHook() {
        presenter.start();
        Windows.keepScreenOn(this);
        // The stabilizer listener is registered only between resume and pause, so gimbal connect
        // and disconnect events are missed while the activity is paused.
        DeviceManager.DeviceHolder.getInstance().addDeviceStateListener(stabilizerListener);
        // A null URI makes showSavedImage reload the newest item into the gallery thumbnail.
        showSavedImage(null);

        getSupportFragmentManager();
    }

    @Override
    public void onPauseHook() {
        DeviceManager.DeviceHolder.getInstance().removeDeviceStateListener(stabilizerListener);
    }

    @Override
    public void onDestroyHook() {

        presenter.release();
    }

    /**
     * Built at field initialisation with this activity; StabilizerCallback reaches the presenter
     * through the static getPresenter.
     */
    public final Stabilizer.DeviceStateListener stabilizerListener = new StabilizerCallback(this);

    private void noOp() {
    }

    private boolean canTrack() {
        return viewModel.isTracking();
    }

    private float currentZoom() {
        return cameraView.getPreviewZoom().get();
    }

    public CameraView getCameraView() {
        return cameraView;
    }

    private boolean isPreviewIdOn() {
        CameraView.LensParam previewId = cameraView.getPreviewId();
        return previewId.isFront();
    }

    public void onTrackButtonClick() {
        // Requires API 24 and a connected device. A second press while the track view is visible
        // cancels tracking instead of starting it.
        if (!DeviceCapabilities.isApi24OrAbove()) {
            return;
        }

        if (!DeviceManager.isConnected()) {
            Toasts.show(this, R.string.camera_hint_unconnected);
            return;
        }

        if (trackView.getVisibility() == View.VISIBLE) {
            resetTracking();
            return;
        }

        final SettingsPreferences preferences = SettingsPreferencesHolder.INSTANCE;
        // With the guide enabled, state 1 is added only when the guide is dismissed; otherwise it
        // is added at once. The track UI is shown in both cases.
        if (preferences.isShowTrackGuide()) {
            showTrackGuide();
        } else {
            cameraController.addState(1);
        }

        showTrackUi();
    }

    private boolean isTrackingSupported() {
        return false;
    }

    /**
     * 进行追踪
     */
    private void startTracking(RectF rect) {
        // The tracker pulls its inputs on demand: a downscaled frame, the current zoom, whether
        // the front lens is active and the flag supplier. It reports the tracked box through
        // showTrackArea and loss through onTrackLost.
        viewModel.startTracking(rect, this::captureFrame, this::currentZoom, this::isPreviewIdOn,
                new MainActivityFlagSupplier(this), this::showTrackArea, this::onTrackLost);
    }

    private void showTrackUi() {
        trackButton.setSelected(true);
        // AF mode 2 holds while the track view is up; resetTracking returns it to 6.
        cameraView.getPreviewAfMode().set(2);
        trackView.setVisibility(View.VISIBLE);
    }

    private void showTrackArea(RectF rect) {
        trackView.setSelectionRect(rect);
    }

    /**
     * 显示追踪引导页面
     */
    private void showTrackGuide() {
        final BaseDialogFragment dialog = new TrackGuideDialogFragment();
        dialog.dismissListener = () -> cameraController.addState(1);
        dialog.showDialog(getSupportFragmentManager());
    }

    private Bitmap captureFrame() {
        final TextureSize textureSize = cameraView.getTextureSize();
        // The tracker view model picks the downscaled size from the full texture size, so frames
        // it analyses are read at that smaller size.
        Size downscaleSize = viewModel.downscaleSize(textureSize.getWidth(), textureSize.getHeight());
        return cameraView.getBitmap(downscaleSize.getWidth(), downscaleSize.getHeight());
    }

    private void resetTracking() {
        // Undoes each step of showTrackUi and startTracking, and sets clickTrackHintPending so the
        // face listener shows the hint again.
        viewModel.stopTracking();
        trackButton.setSelected(false);
        cameraView.getPreviewAfMode().set(6);
        trackView.invalidateSelection();
        trackView.setVisibility(View.GONE);
        cameraController.removeState(1);
        clickTrackHintPending = true;
    }

    private void onTrackLost(Void v) {
        ToastUtil.show(ResourceUtil.loadString(getResources(), R.string.track_obj_lost));
        resetTracking();
    }

    public void openMediaGallery() {
        // The gallery cannot open while a countdown runs, so the photo that ends the countdown is
        // not missed.
        if (timerState.isCountingDown()) {
            return;
        }

        Intent intent = new Intent(ProMainActivity.this, MediaActivity.class);
        startActivity(intent);
    }

    public final void onCaptureAction() {
        // Modes 1 and 2 start or cancel the countdown, 3 and 4 start a panorama, and 5 toggles
        // video. Any other mode only opens its settings dialog through showSpecialDialog.
        switch (mode) {
            case 1:
            case 2: {
                timerState.toggle();
                break;
            }
            case 3:
            case 4: {
                panoramicData.start(this);
                break;
            }
            case 5: {
                toggleRecord();
                break;
            }
            default: {
                showSpecialDialog();
                break;
            }
        }
    }

    @Override
    public void startBurst() {
        // Burst starts only when the window has focus and nothing is recording; photo control 2
        // starts the burst and 3 in stopBurst ends it.
        if (isIdleForCapture()) {
            presenter.setBurstMode(true);
            cameraView.getPhotoControl().set(2);
        }
    }

    @Override
    public void stopBurst() {
        presenter.setBurstMode(false);
        cameraView.getPhotoControl().set(3);
    }

    @Override
    public void showBattery(int percent, int charging) {
        // Posted through the view's message queue, whereas updateAccessory sets its views
        // directly.
        powerText.post(() -> {
            powerText.setText(String.valueOf(percent));
            IconUtil.setIcon(powerText, charging);
        });
    }

    @Override
    public void updateAccessory(int percent, int changing) {
        gimbalPowerText.setText(String.valueOf(percent));
        IconUtil.setIcon(gimbalPowerText, changing);
        gimbalPowerText.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshControls() {
        refreshModeIcon();
        refreshAfIcon();
        refreshRecordIcon();
    }

    @Override
    public void onDeviceConnected(DeviceInfo2 deviceInfo) {
        // The same codes as the gimbal commands, so connection changes reported by the presenter
        // reuse the command path: 29 reloads the device status and 18 stops any recording.
        handleCommand(29);
    }

    @Override
    public void onDeviceDisconnected() {
        handleCommand(18);
    }

    @Override
    public void onStateChanged(int state) {
    }

    @Override
    public void showMessage(int strResId) {
        Toasts.show(this, strResId);
    }

    @Override
    public void onSessionStarted() {
        // The presenter does not report a session start; the controls are refreshed through
        // refreshControls.
    }

    /** The presenter has already turned burst mode off; the camera's burst is stopped here. */
    @Override
    public void onBurstLimitReached() {
        stopBurst();
    }

    @Override
    public void onDeviceReady(DeviceInfo2 deviceInfo) {
        onDeviceConnected(deviceInfo);
    }

    @Override
    public void showDisconnected() {
        onDeviceDisconnected();
    }

    public void maskBeauty(int icon, int level) {
        // Skipped once the activity is finishing or destroyed, so a late callback does not touch
        // views that are being torn down.
        if (!isFinishing() && !isDestroyed()) {
            runOnUiThread(() -> {
                specialtyIcon.setImageResource(icon);
                beautyLevel = level;
            });
        }
    }

    @Override
    public void setPresenter(@NonNull ProContract.ProPresenterApi presenter) {
        this.presenter = Objects.requireNonNull(presenter);
    }

    public final void refreshAfIcon() {
        int icon = presenter.getDelayIcon();
        afIcon.setImageResource(icon);
    }

    public final void refreshHdrIcon() {
        SettingsPreferences preferences = SettingsPreferencesHolder.INSTANCE;
        boolean enable = preferences.getProHdrMode() == 1;
        hdrButton.setImageResource(enable ? R.drawable.ic_pro_hdr_on : R.drawable.ic_pro_hdr_off);
    }

    public final void refreshModeIcon() {
        int menu = presenter.getCaptureMenuIcon(mode);
        modeIcon.setImageResource(menu);
    }

    public final void refreshRecordIcon() {
        // The record icon is visible only while the presenter reports the camera ready; its image
        // comes from the accessory state.
        int visibility = presenter.isCameraReady() ? View.VISIBLE : View.GONE;
        recordIcon.setVisibility(visibility);

        int icon = presenter.getAccessoryIcon();
        recordIcon.setImageResource(icon);
    }

    public void refreshSpecialtyIcon() {
        int resid = presenter.getFlashIcon();
        flashButton.setImageResource(resid);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Without window focus, for example while a dialog is on top, touches are consumed and
        // never reach the views.
        if (hasWindowFocus()) {
            return super.dispatchTouchEvent(ev);
        }
        return true;
    }

    public final void showSpecialDialog() {
        // Modes 8, 7 and 6 each open their own time-lapse style dialog; other modes open nothing.
        switch (mode) {
            case 8: {
                new ProHitchcockDialog().showPopup(getSupportFragmentManager());
                break;
            }
            case 7: {
                new ProMovingTimeLapse().showPopup(getSupportFragmentManager());
                break;
            }
            case 6: {
                ProTimeLapseDialog.newInstance(null).showPopup(getSupportFragmentManager());
                break;
            }
            default:
                break;
        }
    }

    public void startWayPointRecording(List<WayPoints> wayPoints, long interval, long totalTime, int saveForm) {
        int mode;
        // Refuses to start below 200 MB free, before any state changes.
        if (StorageInfo.getAvailableSpaceMb() < 200L) {
            ToastUtil.show(ResourceUtil.loadString(getResources(), R.string.recording_arm));
            return;
        }

        // The controller mode comes from the waypoints: a non-empty list with a total time of 0
        // gives 4, a non-empty list with a total time gives 1 plus a toast, and a null or empty
        // list gives 0.
        if (wayPoints != null && wayPoints.size() > 0) {
            if (totalTime == 0L) {
                mode = 4;
            } else {
                Toasts.show(this, R.string.returning_center);
                mode = 1;
            }
            progressBar.setPanoPos(wayPoints, totalTime);
        } else {
            mode = 0;
        }

        // The capture rate is frames per second from the interval in ms, for example 500 ms gives
        // 1000.0 / 500 = 2.0 fps; 33 ms is pinned to exactly 30 rather than about 30.3.
        if (interval == 33L) {
            cameraView.getRecordCapture().set(30d);
        } else {
            cameraView.getRecordCapture().set(1000.0 / interval);
        }

        timeLapseRecorder.start(mode, wayPoints, interval, totalTime, saveForm);
        timeLapseRecorder.release();
    }

    public final void loadDeviceStatus() {
        // Without a ready device nothing is queried, and the presenter keeps its last accessory
        // state.
        if (!DeviceManager.isReady()) {
            return;
        }

        DeviceManager.DeviceHolder.getInstance().queryOnline(new ValueCallback2<Boolean>() {

            @Override
            public void call(Boolean v) {
                getPresenter(ProMainActivity.this).setAccessoryConnected(v);
                refreshRecordIcon();
            }

            @Override
            public void onError2(Throwable e) {
                // A failed query counts as disconnected, so the record icon falls back to the
                // not-connected state.
                getPresenter(ProMainActivity.this).setAccessoryConnected(false);
                refreshRecordIcon();
            }
        });
    }

    public final void loadAvatar() {
        // The URI lookup runs inside the Single through SchedulerTransformer, and the subscription
        // is bound to the lifecycle through AutoDispose. A null URI leaves the thumbnail as it is,
        // and errors go to StackTracePrinter.
        Single.just(0).map(ignored -> presenter.getOutputUri()).compose(new SchedulerTransformer<>(0))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
                .subscribe(uri -> {
                    if (uri != null) {
                        Images.load(avatarView, uri, R.drawable.shape_oval_comm_head_bg);
                    }
                }, new StackTracePrinter(0));
    }

    public void showBleDialog() {
        BleDeviceListDialogFragment.newInstance(false, true).showDialog(getSupportFragmentManager());
    }

    public void exitActivity() {
        onBackPressed();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Gaining focus refreshes icons that menus may have changed. The parameters panel comes
        // back only if the preview is running and the cached setting allows it; losing focus
        // always hides it.
        if (hasFocus) {
            refreshModeIcon();
            refreshAfIcon();
            refreshRecordIcon();

            if (proModeActive.get() && SettingsCache.isShowParameters()) {
                parametersView.setVisibility(View.VISIBLE);
            }
        } else {
            parametersView.setVisibility(View.GONE);
        }
    }

    public final boolean handleCommand(Integer command) {
        // Unboxing a null command would throw; the observer checks for null before calling this.
        int key = command;

        if (key == 29) {
            loadDeviceStatus();
            return true;
        } else if (key == 18) {
            if (cameraView.getRecordStatus().isRecording()) {
                cameraView.getRecordControl().set(2);
            }
            return true;
        }
        return false;
    }

    public final void dispatchCommand(Integer command) {
        switch (command) {
            // Codes that need an idle camera check isIdleForCapture themselves. Codes 10, 14 and
            // 15 rely on afAndWtManager, which exists once the preview has started, and dispatch
            // happens only after that.
            case 0:
                toggleFlash();
                break;
            case 1:
                // Code 1 opens the main menu at page 5 and code 7 at page 0. Each gets the current
                // camera view and menu manager, and code 7 is also refused while a panorama runs.
                if (isIdleForCapture()) {
                    menuDialog = ProMainMenuDialog.newInstance(5);
                    menuDialog.cameraView = cameraView;
                    menuDialog.menuManager = beautyHelper;
                    menuDialog.showPopup(getSupportFragmentManager());
                }
                break;
            case 2:
                if (isIdleForCapture()) {
                    openMediaGallery();
                }
                break;
            case 3:
                toggleCamera();
                break;
            case 4:
                if (hasWindowFocus()) {
                    cameraView.getMaskAnimation().set(6);
                }
                break;
            case 5:
                cameraView.getMaskAnimation().set(8);
                break;
            case 6:
                cameraView.getMaskAnimation().set(9);
                break;
            case 7:
                if (isIdleForCapture() && !SettingsCache.isPanoramicRunning()) {
                    menuDialog = ProMainMenuDialog.newInstance(0);
                    menuDialog.cameraView = cameraView;
                    menuDialog.menuManager = beautyHelper;
                    menuDialog.showPopup(getSupportFragmentManager());
                }
                break;
            case 8:
                if (isIdleForCapture()) {
                    // Code 8 toggles the parameters panel and stores the new visibility, so focus
                    // changes keep it.
                    boolean isShowParams =
                            parametersView.getVisibility() == View.VISIBLE;
                    parametersView
                            .setVisibility(isShowParams ? View.GONE : View.VISIBLE);
                    SettingsCache.setShowParameters(!isShowParams);
                }
                break;
            case 10: {
                // Switches the shared control between AF and zoom; the manager shows the toast.
                afAndWtManager.setModeWithToast(this, !afAndWtManager.isAf());
                break;
            }
            case 14:
                afAndWtManager.showSelected();
                break;
            case 15:
                afAndWtManager.hideSelected();
                break;
            case 12:
                // Code 12 triggers the mode's capture action only while not recording.
                if (!cameraView.getRecordStatus().isRecording()) {
                    onCaptureAction();
                }
                break;
            case 13:
                // Code 13 pauses a running time-lapse task. Otherwise it refuses while a panorama
                // runs, or resets the specialty mode and toggles video.
                if (timeLapseRecorder != null && timeLapseRecorder.isTaskRunning()) {
                    timeLapseRecorder.pause();
                } else {
                    if (SettingsCache.isPanoramicRunning()) {
                        Toasts.show(this,
                                R.string.canot_recording_becaustof_panoramic);
                    } else {
                        resetSpecialtyMode();
                    }
                }
                break;

            case 17:
                startCamera2();
                break;
            default:
                break;
        }
    }

    public final void resetSpecialtyMode() {
        CameraModeState mask = cameraView.getSpecialtyMode();
        // Panorama, pro and live modes are switched to mode 2 before recording is toggled; other
        // modes are kept.
        if (mask.isPanorama() || mask.isPro() || mask.isLive()) {
            mask.set(2);
        }
        toggleRecord();
    }

    public final boolean isIdleForCapture() {
        return hasWindowFocus() && !cameraView.getRecordStatus().isRecording();
    }

    public final void toggleCamera() {
        if (!isIdleForCapture()) {
            return;
        }

        CameraView.LensParam previewId = cameraView.getPreviewId();

        // Picks the opposite lens: front active gives 0, otherwise 1. The choice is saved, and the
        // saved pro resolution is applied before the lens switch.
        int facing = previewId.isFront() ? 0 : 1;
        SettingsPreferencesHolder.INSTANCE.setCameraFacing(facing);

        cameraView.getRecordSize().setResolution(SettingsPreferencesHolder.INSTANCE.getProResolution());
        previewId.set(facing);
    }

    public final void toggleFlash() {
        if (!isIdleForCapture()) {
            return;
        }

        FlashModeSetting flashSetting = cameraView.getPreviewFlash();
        // Flash is toggled between 0 (off) and 3. The icon is then chosen from the state read back
        // after the set, not from the requested value.
        int mode = flashSetting.isOn() ? 0 : 3;
        flashSetting.set(mode);

        runOnUiThread(() -> {
            int icon = flashSetting.isOn() ? R.drawable.ic_pro_flash_torch : R.drawable.ic_pro_flash_off;
            flashButton.setImageResource(icon);
        });
    }

    private void takePhoto() {
        // During a recording the photo control is not used; the presenter grabs a frame from the
        // preview instead.
        if (cameraView.getRecordStatus().isRecording()) {
            presenter.capturePreview(cameraView);
        } else {
            cameraView.getPhotoControl().set(1);
        }
    }

    public final void onShutter() {
        toggleRecord();
    }

    public final void toggleRecord() {
        long now = System.currentTimeMillis();
        // Debounce first: for example, a last accepted time of 10 000 and a now of 10 500 gives
        // 500 < 800, so the call is ignored. A blocked call does not move lastRecordTime.
        if (now - lastRecordTime < MIN_ACTION_INTERVAL_MS) {
            return;
        }

        // Recording cannot start or stop during a photo countdown, and the debounce time is not
        // updated in that case.
        if (timerState.isCountingDown()) {
            return;
        }

        // Stopping needs no free-space check; starting below 200 MB shows a toast, and the
        // debounce time has already been updated.
        lastRecordTime = System.currentTimeMillis();

        if (cameraView.getRecordStatus().isRecording()) {
            cameraView.getRecordControl().set(2);
        } else {
            if (StorageInfo.getAvailableSpaceMb() < 200L) {
                ToastUtil.show(ResourceUtil.loadString(getResources(), R.string.recording_arm));
                return;
            }

            // A new path provider is set before every start so that each recording gets its own
            // output path.
            cameraView.getRecordPath().setProvider(new RecordPathProvider(0));
            cameraView.getRecordControl().set(0);
        }
    }

    @Override
    public void showSavedImage(Uri uri) {
        if (!isFinishing() && !isDestroyed()) {
            if (uri == null) {
                loadAvatar();
            } else {
                Images.load(avatarView, uri, R.drawable.shape_oval_comm_head_bg);
            }
        }
    }

    @Override
    public void showVideoSaved(String path) {
        if (!isFinishing() && !isDestroyed()) {
            // A null or empty path falls back to loading the newest gallery item, as a null URI
            // does in showSavedImage.
            if (TextUtils.isEmpty(path)) {
                loadAvatar();
            } else {
                Images.load(avatarView, path, R.drawable.shape_oval_comm_head_bg);
            }
        }
    }

    public final void startCamera2() {
        // Backs out of this screen, then starts CameraActivity2.
        onBackPressed();
        this.startActivity(new Intent(this, CameraActivity2.class));
    }
}
