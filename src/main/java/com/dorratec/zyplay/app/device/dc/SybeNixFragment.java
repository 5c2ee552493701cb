/*
 * Runs a camera screen: it drives a CameraView, relays taps, touches, rotation and view-model
 * events to a SybeNixContract.Presenter, and carries out the presenter's calls through the View2
 * methods. createContentView binds the views first. afterViewCreated then runs setupViews,
 * initModes, bindListeners and observeViewModels in that order, because each step uses objects
 * made by the one before it. The presenter must already be set by then, since initModes reads its
 * camera info. The rotation and portrait fields are shared state: the orientation listener updates
 * them, and the rotate and position helpers read them to turn and shift overlays.
 */
package com.dorratec.zyplay.app.device.dc;

import android.animation.ObjectAnimator;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.PhotoAdapter;
import app.control.CommandViewModel;
import countdown.CountDownViewModel;
import databinding.FragmentDcBinding;
import app.muxer.Logger;
import camera.panoramic.PanoramicLiveData;
import config.CameraConfigs;
import config.StorageInfo;
import cam.settings.CameraSettings;
import app.camera.data.AppSettings;
import com.dorratec.android.CameraView.SpecialtyModeParam;
import texture.TextureSize;
import camera.timelapse.TimeLapseController;
import camera.timelapse.TimeLapseParams;
import tracking.TrackerViewModel;

import com.dorratec.android.CameraView;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.common.util.Windows;
import com.dorratec.device.DeviceManager;
import com.dorratec.image.Images;
import com.dorratec.playcommon.base.BaseFragment;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.DeviceCapabilities;
import com.dorratec.zyplay.app.camera.OrientationListener;
import com.dorratec.zyplay.app.camera.RecordPathProvider;
import com.dorratec.zyplay.app.camera.TrackView;
import com.dorratec.zyplay.app.cam.viewmodel.BatteryLevelViewModel;
import com.dorratec.zyplay.app.device.BleDeviceListDialogFragment;
import com.dorratec.zyplay.app.device.accessory.AccessoryDialog;
import com.dorratec.zyplay.app.device.dc.data.CameraMode;
import com.dorratec.zyplay.app.device.dc.dialog.DcSettingDialog;
import com.dorratec.zyplay.app.device.dc.dialog.DcTimeLapseDialog;
import com.dorratec.zyplay.app.device.dc.widget.CameraModeView;
import com.dorratec.zyplay.app.device.dc.widget.DcCamDelayView;
import com.dorratec.zyplay.app.device.dc.widget.DcCamFilterView;
import com.dorratec.zyplay.app.device.dc.widget.SybeNixRecordingView;
import com.dorratec.zyplay.app.media.MediaActivity;
import com.dorratec.zyplay.app.pro.ui.ProMainActivity;

import java.util.ArrayList;
import java.util.List;

public class SybeNixFragment extends BaseFragment implements SybeNixContract.View2 {
    /**
     * startRecord ignores a call that comes less than this many milliseconds after
     * prepareRecording stamped lastRecordTime.
     */
    public static final int SECOND_MS = 1000;
    /**
     * True when rotation is 0 or 2. It is set in initModes and on each rotation change, and the
     * position helpers only translate views when it is true.
     */
    public boolean portrait;

    public TrackerViewModel trackerViewModel;
    /**
     * updateModes shows this full list for facing 0 and recordModes for any other facing.
     */
    public List<Pair<String, CameraMode>> allModes;
    public List<Pair<String, CameraMode>> recordModes;

    /**
     * Backs photoAdapter. showPanoramicList resets it to a single placeholder image, and each
     * panoramic frame is inserted at index 0, so the newest frame comes first.
     */
    public List<Bitmap> panoramicBitmaps;
    /**
     * Created in showPanoramicList. panoramicLiveData's getBitmap notifies it, so
     * showPanoramicList has to run before any frame is requested.
     */
    public PhotoAdapter photoAdapter;
    public FragmentDcBinding binding;
    public RecyclerView panoramicList;
    public SybeNixContract.Presenter presenter;
    public ConstraintLayout rootLayout;
    public CameraView cameraView;
    public ImageView overlayIcon;
    public TrackView trackView;
    public ImageButton captureButton;
    public ImageButton hdrButton;
    public ImageButton modeButton;
    public TextView timerLabel;
    public ImageButton gridButton;
    public TextView countdownText;
    public ImageButton recordButton;
    public ImageButton trackButton;

    /**
     * Starts at 3. applyRotation maps 3 to 0 degrees and 3 is not portrait, so views stay
     * unrotated and untranslated until the orientation listener reports another value.
     */
    public int rotation = 3;

    /**
     * Read when the record status reaches 2. The later stop or failure status then reports that
     * same path to the presenter.
     */
    public String recordPath;
    public ImageButton flashButton;
    public RadioGroup flashGroup;
    public DcCamDelayView delayView;
    public CameraModeView modeView;
    public RadioButton flashRadio2, flashRadio3, flashRadio0, flashRadio1;
    public SybeNixRecordingView recordingView;

    /**
     * Set by prepareRecording in wall-clock milliseconds and compared by startRecord.
     */
    public long lastRecordTime;

    public RadioGroup filterGroup;
    public View anchorView;
    /**
     * Ids of leaf views that rotateChildren leaves unanimated.
     */
    public List<Integer> exemptIds;
    public ImageButton moreButton;
    public ImageButton afButton;
    public CommandViewModel commandViewModel;
    public BatteryLevelViewModel batteryViewModel;
    public TimeLapseController timeLapseController;
    public OrientationListener orientationListener;
    public CountDownViewModel countDownViewModel;
    public ImageButton albumButton;
    public PanoramicLiveData panoramicLiveData;
    /**
     * Posted 900 ms after a cancelled countdown. The -1 branch removes it, so a pending hide
     * cannot blank a countdown that has just restarted.
     */
    public Runnable hideCountdownTask;
    public DcTimeLapseDialog timeLapseDialog;
    public DcCamFilterView filterView;
    public ImageView connectionIcon;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_dc;
    }

    @Override
    public void afterViewCreated(View view, Bundle savedInstanceState) {
        // Order matters: setupViews and bindListeners use views from bindViews, and
        // observeViewModels uses the view models and controllers that initModes creates.
        setupViews();
        initModes();
        bindListeners();
        observeViewModels();
    }

    private void observeViewModels() {
        countDownViewModel.observe(this, countDown -> {
            switch (countDown) {
                // Cancelled countdown: show the cancelled text, hide it after 900 ms through
                // hideCountdownTask, and give the controls back.
                case -3:
                    countdownText.setText(R.string.cancelled_timer);
                    countdownText.postDelayed(hideCountdownTask, 900);
                    setControlsEnabled(true, false);
                    break;
                // Countdown finished: clear the text, fire the shutter through takePicture, then
                // re-enable the controls.
                case -2:
                    countdownText.setVisibility(View.GONE);
                    countdownText.setText("");
                    takePicture();
                    setControlsEnabled(true, false);
                    break;
                // Countdown starting: drop any pending hide, show the text and lock the controls
                // until the countdown ends or is cancelled.
                case -1:
                    countdownText.removeCallbacks(hideCountdownTask);
                    countdownText.setVisibility(View.VISIBLE);
                    setControlsEnabled(false, false);
                    break;
                // Each tick shows its number at twice the normal scale and shrinks it to 0.7 over
                // 900 ms, so each number pulses once.
                default:
                    countdownText.setText(String.valueOf(countDown));
                    countdownText.setScaleX(2f);
                    countdownText.setScaleY(2f);
                    countdownText.animate().scaleX(0.7f).scaleY(0.7f).setDuration(900).withLayer();
                    break;
            }
        });
        // Every panoramic bitmap goes straight to the presenter.
        panoramicLiveData.observe(this, bmp -> {
            presenter.onDeviceStateChanged(bmp);
        });
        // 添加延时摄影监听
        timeLapseController.bindLifecycle(this, shutterInterval -> {
            presenter.onMessage(shutterInterval);
        });
        // Battery readings and device commands are passed to the presenter without any processing
        // here.
        batteryViewModel.getDeviceBatteryLevel().observe(this, batteryLevel -> {
            presenter.onBatteryChanged(batteryLevel);
        });
        commandViewModel.getCommandValue().observe(this, deviceCmdValue -> {
            presenter.onCommand(deviceCmdValue);
        });
        // The status callback may arrive off the main thread, so the body is posted to the UI
        // thread before it touches views or requireActivity.
        cameraView.getRecordStatus().addListener((status, index) -> requireActivity().runOnUiThread(() -> {
            switch (status) {
                case 2:
                    recordPath = cameraView.getRecordPath().getPath();
                    onRecordStart();
                    break;
                case 5:
                    onRecordStopped(recordPath);
                    // The warning shows at 200 MB or less, while prepareRecording only refuses
                    // below 200. With exactly 200 MB free, recording starts and the warning
                    // appears after it stops.
                    if (StorageInfo.getFreeSpaceMb() <= 200L) {
                        ToastUtil.showAtView(cameraView, R.string.recording_arm, rotation);
                    }
                    break;
                case 6:
                    onRecordFailed(recordPath);
                    ToastUtil.showAtView(cameraView, R.string.recording_failed, rotation);
                    break;
            }
        }));
        // Photo data is forwarded on the thread that delivers it. Unlike the status callbacks, it
        // is not posted to the UI thread.
        cameraView.getPhotoData().addListener((data, index) -> {
            presenter.onCapture(data.getData());
        });
        // Each time preview status becomes 3, the presenter's stored settings are copied onto the
        // camera again, so they survive a preview restart.
        cameraView.getPreviewStatus().addListener((status, index) -> {
            if (status == 3) {
                requireActivity().runOnUiThread(this::applyCameraSettings);
            }
        });
    }

    @Override
    public void afterResume() {
        // Every resume restarts the presenter, reconnects the device and reloads the last media
        // thumbnail, then starts listening for rotation.
        presenter.start();
        presenter.connectDevice();
        presenter.loadLastMedia();
        getFragmentManager();
        orientationListener.enable();
    }

    @Override
    public void afterPause() {
        // The orientation listener is disabled here and enabled again in afterResume, so no
        // rotation is handled while the fragment is paused.
        presenter.resumePreview();
        orientationListener.disable();
        presenter.registerListeners();
    }

    @Override
    public void afterDestroyView() {
        // Only the binding is released. The view fields keep their references until the fragment
        // object goes away.
        binding = null;
    }

    @Override
    public void afterDestroy() {
        // Stops the recording indicator and pauses the time-lapse controller before the presenter
        // is released.
        recordingView.stopRecording();
        stopTimeLapse();
        presenter.release();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.createContentView(inflater, container, savedInstanceState);
        // The binding must exist before bindViews copies its views into fields.
        binding = FragmentDcBinding.bind(view);
        bindViews();
        return view;
    }

    private void bindViews() {
        rootLayout = binding.rootLayout;
        cameraView = binding.cameraView;
        // The camera view follows the fragment lifecycle, and its camera mode is set to 3 before
        // any other parameter is configured.
        cameraView.bindLifecycle(getLifecycle());
        cameraView.getCameraMode().set(3);
        trackView = binding.trackView;
        captureButton = binding.captureButton;
        hdrButton = binding.hdrButton;
        modeButton = binding.modeButton;
        flashButton = binding.flashButton;
        modeView = binding.modeView;
        gridButton = binding.gridButton;
        connectionIcon = binding.connectionIcon;
        overlayIcon = binding.overlayIcon;
        countdownText = binding.countdownText;
        recordButton = binding.recordButton;
        trackButton = binding.trackButton;
        panoramicList = binding.panoramicList;
        recordingView = binding.recordingView;
        albumButton = binding.albumButton;
        moreButton = binding.moreButton;
        afButton = binding.afButton;
        timerLabel = binding.timerLabel;
        delayView = binding.delayView;
        flashGroup = binding.flashGroup;
        flashRadio2 = binding.flashRadio2;
        flashRadio3 = binding.flashRadio3;
        flashRadio0 = binding.flashRadio0;
        flashRadio1 = binding.flashRadio1;
        filterGroup = binding.filterGroup;
        anchorView = binding.anchorView;
        filterView = binding.filterView;
        // Each click goes through a small public method. Several buttons are wired to behavior
        // that differs from their field names: hdr calls toggleOption, grid finishes the activity,
        // af cancels tracking and switches resolution, record opens settings, and connection calls
        // onCaptureClicked.
        captureButton.setOnClickListener(v -> onCaptureClick());
        hdrButton.setOnClickListener(v -> resetPreview());
        flashButton.setOnClickListener(v -> showFlashMenu());
        modeButton.setOnClickListener(v -> onFilterToggle());
        moreButton.setOnClickListener(v -> toggleFilterView());
        gridButton.setOnClickListener(v -> exitActivity());
        albumButton.setOnClickListener(v -> openMedia());
        afButton.setOnClickListener(v -> hideMenus());
        trackButton.setOnClickListener(v -> toggleTracking());
        recordButton.setOnClickListener(v -> resetMenus());
        connectionIcon.setOnClickListener(v -> closeCamera());
        // Returning false lets the event continue to the views below. The listener runs for every
        // touch event, moves included, and each one calls presenter.startCountdown.
        binding.touchView.setOnTouchListener((v, event) -> {
            onPreviewTouch();
            return false;
        });

        // Tracking is only offered on API 24 and above. toggleTracking checks the same condition
        // again.
        if (!DeviceCapabilities.isApi24OrAbove()) {
            trackButton.setVisibility(View.INVISIBLE);
        }
    }

    private void bindListeners() {
        // On API 35 and above, only the left cutout inset is applied as padding, and the other
        // sides are set to zero.
        if (Build.VERSION.SDK_INT >= 35) {
            // keep the controls clear of the display cutout
            binding.root.setOnApplyWindowInsetsListener((v, insets) -> {
                v.setPadding(insets.getInsets(WindowInsets.Type.displayCutout()).left, 0, 0, 0);
                return insets;
            });
        }
        // Picking a mode lets the presenter rebind the camera view for that mode and closes the
        // flash menu.
        modeView.setOnItemSelectedChangeListener(item -> {
            presenter.bindCameraView(cameraView, item);
            flashGroup.setVisibility(View.GONE);
        });

        orientationListener = new OrientationListener(getContext()) {
            @Override
            public void onRotationChanged(int rotation) {
                Logger.log("rotation = " + rotation);
                // Repeated reports of the same rotation are ignored. On a change, the field and
                // portrait are updated before the presenter is told, so its callbacks see the new
                // values.
                if (SybeNixFragment.this.rotation != rotation) {
                    SybeNixFragment.this.rotation = rotation;
                    portrait = rotation == 0 || rotation == 2;
                    presenter.onOrientationChanged(rotation);
                }
            }
        };
        // target selection
        trackView.setOnAreaSelectedListener(new TrackView.AreaSelectedListener() {
            @Override
            public void onAreaSelected(RectF physToTrack, RectF physToDevice) {
                // A selection only starts tracking when the camera device reports ready. Otherwise
                // it is dropped silently.
                if (cameraView.getDeviceStatus().isReady()) {
                    startTrack(physToDevice);
                }
            }

            @Override
            public void onAreaInvalid() {
                // An invalid area shows a toast rotated to match the screen and sends the
                // presenter its disconnected path.
                ToastUtil.showAtView(trackView, R.string.hint_track_lock_target_failed, rotation);
                presenter.onDisconnected();
            }
        });

        // Volume levels are posted to the UI thread before they update the recording indicator.
        cameraView.getRecordVolume().addListener((mV, index) -> requireActivity().runOnUiThread(() -> recordingView.setVolume(mV)));
        // RadioGroup.check also fires this listener when the checked id changes, so setFlashIcon
        // from the presenter can route back through onFlashChanged.
        flashGroup.setOnCheckedChangeListener((group, checkedId) -> {
            resetPressedState();
            presenter.onFlashChanged(checkedId);
            flashGroup.setVisibility(View.GONE);
        });
        // The filter group's checked id goes to presenter.onDelayChanged. Choosing an item closes
        // the menu and restores the button states.
        filterGroup.setOnCheckedChangeListener((group, checkedId) -> {
            resetPressedState();
            presenter.onDelayChanged(checkedId);
            filterGroup.setVisibility(View.GONE);
        });
        delayView.setOnSelectedListener(s -> {
            presenter.onShutterSpeedChanged(s);
        });
        // A filter chosen in the filter view is applied straight to the camera's beauty filter
        // without going through the presenter.
        filterView.setOnFilterChangeListener(f -> {
            cameraView.getBeautyFilter().set(f);
        });
    }

    private void setupViews() {
        // Runs after bindViews, so modeView and panoramicList are already set.
        modeView.setPort(false);
        modeView.setColors(Color.GRAY, Color.WHITE);
        panoramicList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    private void initModes() {
        // The preview id is set to 0 before the record and photo sizes come from the presenter's
        // camera info.
        cameraView.getPreviewId().set(0); // default to 0
        cameraView.getRecordSize().set(presenter.getCameraInfo().videoSize);
        cameraView.getPhotoSize().set(presenter.getCameraInfo().pictureSize);

        // The mode carousel order is: moving time-lapse, time-lapse, slow motion, video, photo,
        // and then panoramic, which is only added on API 24 and above.
        allModes = new ArrayList<>();
        allModes.add(Pair.create(ResourceUtil.getString(getResources(), R.string.time_lapse_moving), CameraMode.MODE_MOVING_DELAY));
        allModes.add(Pair.create(ResourceUtil.getString(getResources(), R.string.time_lapse), CameraMode.MODE_DELAY));
        allModes.add(Pair.create(ResourceUtil.getString(getResources(), R.string.slow_motion), CameraMode.MODE_SLOW_MOTION));
        allModes.add(Pair.create(ResourceUtil.getString(getResources(), R.string.record), CameraMode.MODE_TAKE_VIDEO));
        allModes.add(Pair.create(ResourceUtil.getString(getResources(), R.string.profile_take_photo), CameraMode.MODE_TAKE_PHOTO));
        if (DeviceCapabilities.isApi24OrAbove()) {
            allModes.add(Pair.create(ResourceUtil.getString(getResources(), R.string.panoramic), CameraMode.MODE_PANORAMIC));
        }

        recordModes = new ArrayList<>();
        recordModes.add(Pair.create(ResourceUtil.getString(getResources(), R.string.record), CameraMode.MODE_TAKE_VIDEO));
        recordModes.add(Pair.create(ResourceUtil.getString(getResources(), R.string.profile_take_photo), CameraMode.MODE_TAKE_PHOTO));

        panoramicBitmaps = new ArrayList<>();

        // Derived from the starting rotation of 3, so it is false until the listener reports 0 or
        // 2.
        portrait = rotation == 0 || rotation == 2;
        modeView.setChildView(allModes);

        timeLapseController = new TimeLapseController(0);

        // These three view models are scoped to this fragment through ViewModelProvider.
        commandViewModel = new ViewModelProvider(this).get(CommandViewModel.class);
        batteryViewModel = new ViewModelProvider(this).get(BatteryLevelViewModel.class);

        trackerViewModel = new ViewModelProvider(this).get(TrackerViewModel.class);
        // Created directly rather than through ViewModelProvider, so it belongs to this fragment
        // instance. The number of seconds is read from AppSettings each time it is asked for.
        countDownViewModel = new CountDownViewModel(0) {
            @Override
            public int getCountDownSeconds() {
                return AppSettings.SettingsHolder.INSTANCE.getTakePictureDelay();
            }
        };
        // The null check covers the case where the posted hide runs after the view fields have
        // been cleared or never set.
        hideCountdownTask = () -> {
            if (countdownText != null) {
                countdownText.setText(null);
                countdownText.setVisibility(View.GONE);
            }
        };

        // The rotation value at construction time is passed in. Later rotation changes are not
        // forwarded to this object here.
        panoramicLiveData = new PanoramicLiveData(getFragmentManager(), rotation) {
            @Override
            public Bitmap getBitmap() {
                // Takes a full texture-size frame, adds it to the panoramic strip, refreshes the
                // adapter and returns the same bitmap.
                Bitmap bmp = cameraView.getBitmap(cameraView.getTextureSize().getWidth(), cameraView.getTextureSize().getHeight());
                panoramicBitmaps.add(0, bmp);
                photoAdapter.notifyDataSetChanged();
                return bmp;
            }
        };

        // rotateChildren leaves these leaf views at their current angle.
        exemptIds = new ArrayList<>();
        exemptIds.add(R.id.view_setting);
        exemptIds.add(R.id.iv_bluetooth);
        exemptIds.add(R.id.iv_battery);
        exemptIds.add(R.id.rv_panoramic);
    }

    public final void applyCameraSettings() {
        CameraSettings settings = presenter.getCameraInfo();
        cameraView.getPreviewFlash().set(settings.flashMode);
        cameraView.getPreviewWbMode().set(settings.awbMode);
        cameraView.getMaskGrid().set(settings.gridType);
        cameraView.getRecordBitRate().set(settings.videoBitrate);
        cameraView.getRecordCapture().set(settings.captureRate);
        cameraView.getRecordSize().get().withFps(settings.fps);
        // If HDR is unsupported, the button is cleared, disabled and tinted dark gray.
        // setControlsEnabled also keeps it disabled, since it checks the same support flag.
        if (cameraView.getSpecialtyHdr().isSupported()) {
            cameraView.getSpecialtyHdr().set(settings.hdrMode ? 1 : 0);
        } else {
            hdrButton.setSelected(false);
            hdrButton.setEnabled(false);
            hdrButton.setImageTintList(ColorStateList.valueOf(Color.DKGRAY));
        }
        cameraView.getRecordStabilize().set(settings.stabilize ? 1 : 0);
    }

    private void setTrackSelection(RectF selection) {
        trackView.setSelectionRect(selection);
    }

    private boolean hasPreviewId() {
        return cameraView.getPreviewId().isFront();
    }

    private boolean isRecordingDisabled() {
        return !presenter.isRecordingEnabled();
    }

    private float getPreviewZoomValue() {
        return cameraView.getPreviewZoom().get();
    }

    /**
     * Gives the tracker a frame scaled down to the size that trackerViewModel.downscaleSize
     * returns for the current texture width and height.
     */
    private Bitmap captureFrame() {
        TextureSize textureSize = cameraView.getTextureSize();
        Size trackerPreviewSize = trackerViewModel.downscaleSize(textureSize.getWidth(), textureSize.getHeight());
        return cameraView.getBitmap(trackerPreviewSize.getWidth(), trackerPreviewSize.getHeight());
    }

    private void startTrack(RectF selection) {
        // The tracker gets suppliers rather than values, so it reads the current frame, zoom,
        // camera id and recording flag each time it needs them, and reports rect updates and loss
        // through the two callbacks.
        trackerViewModel.startTracking(selection,
                this::captureFrame,
                this::getPreviewZoomValue,
                this::hasPreviewId,
                this::isRecordingDisabled,
                this::setTrackSelection,
                this::onTrackLost);
    }

    private void onTrackLost(Void v) {
        // Loss can be reported after the fragment is detached. This early return stops
        // requireContext from throwing in that case.
        if (!isAdded()) return;
        ToastUtil.show(ResourceUtil.getContextString(requireContext(), R.string.track_obj_lost));
        presenter.onDisconnected();
    }

    @Override
    public void setPresenter(@NonNull SybeNixContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showSettingDialog(DcSettingDialog dialog) {
        // The grid and stabilization changes from the dialog go straight to the camera view as
        // they happen.
        dialog.setSettingDialogListener(new DcSettingDialog.SettingDialogListener() {
            @Override
            public void onGridChanged(int gridType) {
                cameraView.getMaskGrid().set(gridType);
            }

            @Override
            public void onShake(boolean isStabilize) {
                cameraView.getRecordStabilize().set(isStabilize ? 1 : 0);
            }
        });
        dialog.showDialog(getFragmentManager());
    }

    @Override
    public void setFocus(float delta) {
        cameraView.getPreviewAf().set(delta);
    }

    @Override
    public boolean isRecording() {
        return cameraView.getRecordStatus().isRecording();
    }

    @Override
    public void hideFilterView() {
        if (filterView.getVisibility() == View.VISIBLE) {
            filterView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAlbumUri(Uri uri) {
        // The thumbnail is only loaded while the activity is still alive and the uri is not null.
        // The rounded corners are 4 dp.
        if (getActivity() != null && !getActivity().isFinishing() && uri != null) {
            int w = DensityUtil.dpToPx(4.0F);
            Images.loadRoundedUri(albumButton, uri, w, R.drawable.img_photo_album_normal);
        }
    }

    @Override
    public void setControlsEnabled(boolean enable, boolean filter) {
        // When enabled is false, the mode carousel, more, timer, album and af controls are hidden
        // and the action buttons are disabled.
        modeView.setVisibility(enable ? View.VISIBLE : View.GONE);
        moreButton.setVisibility(enable ? View.VISIBLE : View.GONE);
        timerLabel.setVisibility(enable ? View.VISIBLE : View.GONE);
        albumButton.setVisibility(enable ? View.VISIBLE : View.GONE);// Album
        afButton.setVisibility(enable ? View.VISIBLE : View.GONE);
        captureButton.setEnabled(enable);
        hdrButton.setEnabled(enable && cameraView.getSpecialtyHdr().isSupported());
        modeButton.setEnabled(enable);
        flashButton.setEnabled(enable);
        recordButton.setEnabled(enable);
        if (!enable) {
            resetPressedState();
            filterGroup.setVisibility(View.GONE);
            flashGroup.setVisibility(View.GONE);
        }
        connectionIcon.setEnabled(enable);

        // This can keep the filter view visible but never makes it visible. If it is visible and
        // enable is true it stays, and in every other case it becomes GONE.
        filterView.setVisibility(enable && filterView.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        // The filter argument controls only the delay view. For example, (true, false) hides the
        // delay view even though it re-enables the controls.
        delayView.setVisibility(enable && filter ? View.VISIBLE : View.GONE);
    }

    @Override
    public void requestRecord() {
        prepareRecording();
    }

    public final void prepareRecording() {
        // Refuses to start below 200 MB of free space and shows a toast that is not rotated.
        if (StorageInfo.getFreeSpaceMb() < 200L) {
            ToastUtil.show(ResourceUtil.getContextString(requireContext(), R.string.recording_arm));
            return;
        }
        // Stamps the time before sending record control 0, so that a startRecord within the next
        // second is ignored.
        lastRecordTime = System.currentTimeMillis();
        cameraView.getRecordPath().setProvider(new RecordPathProvider(0));
        cameraView.getRecordControl().set(0);
    }

    public void closeCamera() {
        presenter.onCaptureClicked();
    }

    @Override
    public void cancelTracking() {
        trackerViewModel.stopTracking();
        resetTrackingUi();
    }

    public void toggleTracking() {
        // On API levels below 24 this does nothing, which matches the hidden track button.
        if (!DeviceCapabilities.isApi24OrAbove()) return;
        // The presenter's isMicEnabled result decides the direction: true sends the disconnected
        // path and false starts capture.
        if (presenter.isMicEnabled()) {
            presenter.onDisconnected();
        } else {
            presenter.onStartCapture();
        }
    }

    @Override
    public void resetCameraMode() {
        modeView.refreshColors();
    }

    @Override
    public void stopRecordingView() {
        recordingView.stopRecording();
    }

    @Override
    public void rotateRoot(int previousRot, int rot) {
        rotateChildren(rootLayout, previousRot, rot);
    }

    @Override
    public void setDeviceConnected(boolean available) {
        setOverlayVisible(available);
        connectionIcon.setSelected(available);
    }

    @Override
    public void showDeviceList() {
        BleDeviceListDialogFragment.newInstance(false, true).showWithOrientation(getFragmentManager(), rotation);
    }

    /**
     * Unmutes the recording, saves unmuted in settings, reads the fps stored for the current
     * camera id, and sets the capture rate equal to that fps.
     */
    @Override
    public void applyVideoSettings() {
        cameraView.getRecordMute().set(0);
        AppSettings settings = AppSettings.SettingsHolder.INSTANCE;
        settings.setMuteVideo(false);
        int recordFps = settings.getVideoFps(cameraView.getPreviewId().get());
        cameraView.getRecordSize().get().withFps(recordFps);
        cameraView.getRecordCapture().set((double) recordFps);
    }

    @Override
    public void clearKeepScreenOn() {
        Windows.setKeepScreenOn(requireActivity(), false);
    }

    @Override
    public void rotateModeView(int previousRot, int rot) {
        rotateChildren(modeView, previousRot, rot);
    }

    @Override
    public void addRecordingNode(int seconds, int unk) {
        recordingView.startRecording(seconds, unk);
    }

    @Override
    public void selectMode(CameraMode mode) {
        modeView.selectMode(mode);
    }

    @Override
    public void resetBrightness() {
        Windows.setBrightness(requireContext(), 0);
    }

    @Override
    public void setHdrSelected(boolean hdr) {
        hdrButton.setSelected(hdr);
    }

    @Override
    public void setHdr(boolean isHDR) {
        hdrButton.setSelected(isHDR);
        if (cameraView.getDeviceStatus().isReady()) {
            cameraView.getSpecialtyHdr().set(isHDR ? 1 : 0);
        }
    }

    @Override
    public List<CameraConfigs.CameraConfig> getSupportedRecordSizes() {
        return cameraView.getRecordSize().getAll();
    }

    @Override
    public void toggleFlashMenu() {
        filterGroup.setVisibility(View.GONE);
        // Opening the flash menu closes the filter menu. Toggling twice restores the button
        // states.
        if (flashGroup.getVisibility() == View.VISIBLE) {
            flashGroup.setVisibility(View.GONE);
            resetPressedState();
        } else {
            setPressedExcept(flashButton);
            List<Integer> modes = cameraView.getPreviewFlash().getValues();
            // The options depend on the camera side and the mode. For example, a back camera in
            // photo mode offering values [1, 2, 3] shows all four radios, a back camera in video
            // mode shows radio 0 plus radio 3 if 3 is offered, and any other camera shows only
            // radio 0.
            boolean single = cameraView.getPreviewId().isBack();
            boolean photo = presenter.getCameraMode() == CameraMode.MODE_TAKE_PHOTO;
            boolean auto = single && modes.contains(2) && photo;
            boolean on = single && modes.contains(1) && photo;
            boolean off = single && modes.contains(3);

            flashRadio0.setVisibility(View.VISIBLE);
            flashRadio2.setVisibility(auto ? View.VISIBLE : View.GONE);
            flashRadio1.setVisibility(on ? View.VISIBLE : View.GONE);
            flashRadio3.setVisibility(off ? View.VISIBLE : View.GONE);

            flashGroup.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void zoomOutStep() {
        // Each call scales the current zoom by a fixed factor, so repeated calls change it step by
        // step. Ten calls give about 0.9 times the zoom here and about 1.12 times in zoomInStep.
        cameraView.getPreviewZoom().scale(0.989f);
    }

    @Override
    public void zoomInStep() {
        cameraView.getPreviewZoom().scale(1.011f);
    }

    @Override
    public boolean isTimeLapseRunning() {
        // Returns false before initModes has created the controller.
        return timeLapseController != null && timeLapseController.isTaskRunning();
    }

    @Override
    public void setZoom(float progress) {
        cameraView.getPreviewZoom().set(progress);
    }

    @Override
    public void showToast(int resId, int rotation) {
        ToastUtil.showRotated(requireContext(), resId, rotation);
    }

    @Override
    public void animateZoom(float factor, float from, long duration) {
        cameraView.getPreviewZoom().animateTo(factor, from, duration);
    }

    @Override
    public void animateFocus(float factor, float from, long duration) {
        cameraView.getPreviewAf().animateTo(factor, from, duration);
    }

    @Override
    public void resetTrackingUi() {
        // Restores autofocus mode 6 and the af button, and clears and hides the selection overlay.
        // showTrackingUi switches to mode 2 instead.
        afButton.setEnabled(true);
        cameraView.getPreviewAfMode().set(6);
        afButton.setVisibility(View.VISIBLE);
        trackButton.setImageResource(R.drawable.btn_tracking_normal);
        trackView.invalidateSelection();
        trackView.setVisibility(View.GONE);
    }

    @Override
    public void showTrackingUi() {
        afButton.setVisibility(View.INVISIBLE);
        trackView.setVisibility(View.VISIBLE);
        cameraView.getPreviewAfMode().set(2);
        trackButton.setImageResource(R.drawable.btn_tracking_pressed);
    }

    @Override
    public void updateTrackRect(RectF selection) {
        trackView.setSelectionRect(selection);
    }

    @Override
    public void setFlashMode(int mode) {
        cameraView.getPreviewFlash().set(mode);
    }

    @Override
    public void setFlashIcon(int icon, int rId) {
        flashButton.setImageResource(icon);
        // The presenter sets both the icon and the checked radio, which also fires the flash group
        // listener when the id changes.
        flashGroup.check(rId);
    }

    @Override
    public void setFilterIcon(int icon, int rId) {
        modeButton.setImageResource(icon);
        filterGroup.check(rId);
    }

    @Override
    public void startCountDown() {
        // Each call toggles the countdown, so a second call while counting down takes the cancel
        // path.
        countDownViewModel.toggle();
    }

    @Override
    public void takePicture() {
        // The photo control values are 1 for takePicture, 2 for stopPicture and 3 for
        // requestPictureData.
        cameraView.getPhotoControl().set(1);
    }

    @Override
    public void stopPicture() {
        cameraView.getPhotoControl().set(2);
    }

    @Override
    public void requestPictureData() {
        cameraView.getPhotoControl().set(3);
    }

    @Override
    public void setCaptureRate(double rate) {
        cameraView.getRecordCapture().set(rate);
        cameraView.getRecordMute().set(0);
    }

    @Override
    public void showAlbumPath(String icon) {
        // Skips loading if the activity is gone or finishing, or if the path is null or empty.
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed() || TextUtils.isEmpty(icon)) {
            return;
        }
        int radius = DensityUtil.dpToPx(4.0F);
        Images.loadRoundedPath(albumButton, icon, radius, R.drawable.img_photo_album_normal);
    }

    @Override
    public void showDelayView(boolean isvisible, String shutterInterval) {
        int visibility = isvisible ? View.VISIBLE : View.GONE;
        // Nothing happens when the visibility is already the requested one, so the interval text
        // is only set when the view is being shown.
        if (visibility != delayView.getVisibility()) {
            delayView.setVisibility(visibility);
            if (isvisible) {
                delayView.setShutterInterval(shutterInterval);
            }
            // Positioning waits 10 ms for layout. The filter view is always repositioned, because
            // its vertical offset depends on whether the delay view is shown.
            new Handler().postDelayed(() -> {
                if (isvisible) {
                    positionDelayView();
                }
                positionFilterView();
            }, 10);
        }
    }

    @Override
    public void startRecord(int cached) {
        long now = System.currentTimeMillis();
        // This ignores calls that come too soon. For example, prepareRecording at 10000 ms
        // followed by startRecord at 10600 ms gives a 600 ms gap, which is under 1000, so the call
        // is ignored.
        if (now - lastRecordTime < SECOND_MS) return;
        cameraView.getRecordControl().set(2);
        cameraView.getRecordMute().set(0);
        // The flash mode passed by the presenter is put back after recording control 2 is sent.
        cameraView.getPreviewFlash().set(cached);
    }

    @Override
    public void startPreview() {
        cameraView.startPreview();
    }

    @Override
    public void stopPreview() {
        cameraView.stopPreview();
    }

    @Override
    public void applyTimeLapseSettings(double fps) {
        cameraView.getRecordCapture().set(fps);
        cameraView.getRecordMute().set(1);
        int recordFps = AppSettings.SettingsHolder.INSTANCE.getVideoFps(cameraView.getPreviewId().get());
        cameraView.getRecordSize().get().withFps(recordFps);
    }

    @Override
    public void toggleFilterMenu() {
        flashGroup.setVisibility(View.GONE);
        if (filterGroup.getVisibility() == View.VISIBLE) {
            resetPressedState();
            filterGroup.setVisibility(View.GONE);
        } else {
            setPressedExcept(modeButton);
            filterGroup.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showPanoramicList() {
        panoramicList.setVisibility(View.VISIBLE);
        panoramicBitmaps.clear();
        panoramicBitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.btn_arrow_panoramic_view_normal));
        photoAdapter = new PhotoAdapter(panoramicBitmaps);
        panoramicList.setAdapter(photoAdapter);
        trackButton.setEnabled(false);
        setControlsEnabled(false, false);
    }

    @Override
    public void stopPanoramic() {
        panoramicLiveData.stopIfRunning();
    }

    @Override
    public void hidePanoramicList() {
        panoramicList.setVisibility(View.INVISIBLE);
        trackButton.setEnabled(true);
        setControlsEnabled(true, false);
    }

    @Override
    public void startPanoramic() {
        panoramicLiveData.start(requireContext());
    }

    @Override
    public void startTimeLapse(TimeLapseParams params) {
        // Applies the new parameters and then calls release on the controller. afterDestroy and
        // stopTimeLapse only call pause.
        timeLapseController.applyParams(params);
        timeLapseController.release();
    }

    @Override
    public void showTimeLapseDialog() {
        // The dialog is not opened while one is already visible or while the presenter reports the
        // mic as enabled.
        if ((timeLapseDialog != null && timeLapseDialog.isVisible()) || presenter.isMicEnabled())
            return;
        timeLapseDialog = DcTimeLapseDialog.newInstance(presenter.getCameraInfo().fps);
        // On confirm, specialty mode 8 is set for panoramic and 7 otherwise, before the presenter
        // starts shooting with the chosen size and rates.
        timeLapseDialog.confirmListener = (videoSize, captureFps, videoFps, panoramic) -> {
            if (panoramic) {
                cameraView.getSpecialtyMode().set(8);
            } else {
                cameraView.getSpecialtyMode().set(7);
            }
            presenter.startShooting(videoSize, captureFps, videoFps);
        };
        timeLapseDialog.showWithOrientation(getFragmentManager(), rotation);
    }

    @Override
    public void setRecordSize(CameraConfigs.CameraConfig config) {
        cameraView.getRecordSize().set(config);
    }

    @Override
    public void stopTimeLapse() {
        timeLapseController.pause();
    }

    @Override
    public void dismissTimeLapseDialog() {
        // A null fragment manager means the dialog is not attached, so it is neither dismissed nor
        // cleared.
        if (timeLapseDialog != null && timeLapseDialog.getFragmentManager() != null) {
            timeLapseDialog.dismiss();
            timeLapseDialog = null;
        }
    }

    @Override
    public void applyMovingTimeLapseSettings() {
        cameraView.getRecordMute().set(0);
        AppSettings settings = AppSettings.SettingsHolder.INSTANCE;
        settings.setMuteVideo(false);
        int id = cameraView.getPreviewId().get();
        int recordFps = settings.getVideoFps(id);
        double captureRate = settings.getVideoCaptureRate();
        // A stored capture rate of exactly 30.0 is replaced with 2.0. Any other stored value, such
        // as 5.0, is used as it is.
        if (captureRate == 30.0) {
            captureRate = 2.0;
        }
        cameraView.getRecordSize().get().withFps(recordFps);
        cameraView.getRecordCapture().set(captureRate);
    }

    @Override
    public void applyRecordBitRate() {
        cameraView.getRecordBitRate().set(AppSettings.SettingsHolder.INSTANCE.getVideoBitrate());
        // Any stored flash mode other than 0 or 2 forces preview flash 3. For example, a stored 1
        // becomes 3.
        int flash = AppSettings.SettingsHolder.INSTANCE.getFlashMode();
        if (flash != 2 && flash != 0) {
            cameraView.getPreviewFlash().set(3);
        }
    }

    @Override
    public void applySlowMotionSettings() {
        // Captures at 120 with a 30 fps record size and muted audio.
        cameraView.getRecordCapture().set(120d);
        cameraView.getRecordSize().get().withFps(30);
        cameraView.getRecordMute().set(1);
    }

    @Override
    public void setRecordSizeAndFacing(CameraConfigs.CameraConfig config, int id) {
        cameraView.getRecordSize().set(config);
        cameraView.getPreviewId().set(id);
    }

    @Override
    public void setZoomIn(boolean single) {
        cameraView.getPreviewZoom().setZoomIn(single);
    }

    @Override
    public void setZoomOut(boolean single) {
        cameraView.getPreviewZoom().setZoomOut(single);
    }

    @Override
    public int getPreviewId() {
        return cameraView.getPreviewId().get();
    }

    @Override
    public void setTimer(int value) {
    }

    @Override
    public void showOverlayIcon(int icon) {
        overlayIcon.setVisibility(View.VISIBLE);
        overlayIcon.setImageResource(icon);
    }

    @Override
    public void updateUi() {

    }

    @Override
    public void setGridIcon(int type) {
        gridButton.setImageResource(type);
    }

    @Override
    public void showAccessoryDialog() {
        AccessoryDialog.show(getFragmentManager(), AccessoryDialog.DEFAULT_TYPE, true, dialog -> {
            ProMainActivity.start(getActivity());
            ActivityCompat.finishAfterTransition(getActivity());
        });
    }

    @Override
    public void updateModes(int facing) {
        // Facing 0 gets every mode. Any other facing gets only video and photo.
        if (facing == 0) {
            modeView.setChildView(allModes);
            return;
        }
        modeView.setChildView(recordModes);
    }

    @Override
    public void clearRecordingNodes() {
        recordingView.showView();
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    public void updateOrientation() {
        // The new rotation is applied to the carousel and delay view at once. Positioning waits
        // 100 ms for layout and stops if the fragment has been detached in the meantime.
        modeView.setPort(portrait);
        delayView.setRotation(rotation);
        new Handler().postDelayed(() -> {
            if (!isAdded()) return;
            positionOverlay();
            positionRecordingView();
            positionDelayView();
            rotateList();
            positionFilterView();
        }, 100);
    }

    public final void rotateList() {
        applyRotation(rotation, panoramicList);
    }

    public final void positionFilterView() {
        int filterWidth = filterView.getWidth();
        int filterHeight = filterView.getHeight();
        // A view that has not been measured yet is left where it is. toggleFilterView relies on
        // this check.
        if (filterWidth == 0 && filterHeight == 0) {
            return;
        }
        int anchorRight = filterView.getRight();
        int screenHeight = Windows.getScreenSize(requireContext()).getHeight();
        int csW = 0;
        int csBottom = 0;
        // When the delay view is showing, the filter view is moved clear of it by the delay view's
        // measured height to the side and its bottom distance upward.
        if (delayView.getVisibility() == View.VISIBLE) {
            csW = delayView.getMeasuredHeight();
            csBottom = screenHeight - delayView.getTop();
        }
        int dX = modeView.getLeft() - csW;
        int dY = screenHeight - (DensityUtil.dpToPx(10.0F) + (csBottom + filterHeight));
        int tX = 0;
        int tY = 0;
        if (portrait) {
            // Example with a 1 dp to 1 px density, screenHeight 2000, delay view hidden, filter
            // 600 by 200, right edge 800 and modeView left 900. Then dX = 900, dY = 2000 - (10 + 0
            // + 200) = 1790, tX = 900 - 800 + 300 - 22 - 100 = 278, and tY = 1790 + 100 - 1000 =
            // 890, applied as -890.
            tX = dX - anchorRight + (filterWidth >> 1) - DensityUtil.dpToPx(22.0F) - (filterHeight >> 1);
            tY = dY + (filterHeight >> 1) - (screenHeight >> 1);
        }
        filterView.setTranslationX(tX);
        filterView.setTranslationY(-tY);
        filterView.setRotation(rotation);
        applyRotation(rotation, filterView);
    }

    public final void positionDelayView() {
        int csW = delayView.getWidth();
        int csH = delayView.getHeight();
        int anchorRight = delayView.getRight();
        int modeViewLeft = modeView.getLeft();
        int tX = 0;
        int tY = 0;
        if (portrait) {
            int screenHeight = Windows.getScreenSize(requireContext()).getHeight();
            // Places the delay view beside the carousel. With modeView left 900, right 800, a 400
            // by 200 view and 24 dp equal to 24 px, tX = 900 - 800 + 200 - 24 - 100 = 176.
            tX = modeViewLeft - anchorRight + (csW >> 1) - DensityUtil.dpToPx(24.0F) - (csH >> 1);
            // Shift binds looser than minus, so this is ((screenHeight - csH) >> 1) -
            // (screenHeight - bottom), negated. With screenHeight 2000, height 200 and bottom
            // 1900: 900 - 100 = 800, so tY = -800.
            tY = -((screenHeight - csH >> 1) - (screenHeight - delayView.getBottom()));
        }
        delayView.setTranslationX(tX);
        delayView.setTranslationY(tY);
        applyRotation(rotation, delayView);
    }

    public final void positionRecordingView() {
        int csW = recordingView.getWidth();
        int csH = recordingView.getHeight();
        int anchorRight = anchorView.getRight();
        int recordingViewLeft = recordingView.getLeft();
        int tX = 0;
        int tY = 0;
        if (portrait) {
            int screenHeight = Windows.getScreenSize(requireContext()).getHeight();
            // The horizontal offset is measured from anchorView's right edge and negated.
            tX = -(recordingViewLeft - anchorRight + (csW >> 1) - DensityUtil.dpToPx(15.0F) - (csH >> 1));
            // Centers the view vertically on the screen. With screenHeight 2000, height 100 and
            // top 50, tY = 950 - 50 = 900.
            tY = (screenHeight - csH >> 1) - recordingView.getTop();
        }
        recordingView.setTranslationX(tX);
        recordingView.setTranslationY(tY);
        applyRotation(rotation, recordingView);
    }

    public final void positionOverlay() {
        int csW = connectionIcon.getWidth();
        int csH = connectionIcon.getHeight();
        int tX = 0;
        int tY = 0;
        if (portrait) {
            // The overlay moves left by 4 dp plus the connection icon's height, and up by 4 dp
            // plus its width. Outside portrait, both offsets go back to zero.
            tX = -(DensityUtil.dpToPx(4.0F) + csH);
            tY = -(DensityUtil.dpToPx(4.0F) + csW);
        }
        overlayIcon.setTranslationX(tX);
        overlayIcon.setTranslationY(tY);
        applyRotation(rotation, connectionIcon);
        applyRotation(rotation, overlayIcon);
    }

    public final void rotateChildren(ViewGroup vg, int previousRot, int rot) {
        for (int i = 0; i < vg.getChildCount(); i++) {
            View v = vg.getChildAt(i);
            // the preview and the custom overlays are not rotated
            if (!(v instanceof CameraView)
                    && !(v instanceof SybeNixRecordingView)
                    && !(v instanceof DcCamDelayView)
                    && !(v instanceof DcCamFilterView)) {
                if (v instanceof ViewGroup) {
                    rotateChildren((ViewGroup) v, previousRot, rot);
                } else if (isRotatable(v)) {
                    // The rotation values are used directly as degrees and animated over 200 ms.
                    ObjectAnimator.ofFloat(v, "rotation", previousRot, rot).setDuration(200).start();
                }
            }
        }
    }

    public final boolean isRotatable(View v) {
        return !exemptIds.contains(v.getId());
    }

    public final void applyRotation(int rot, View v) {
        // Maps rotation codes to angles: 0 to -90, 1 to -180, 2 to 90 and 3 to 0. Any other value
        // leaves the current rotation unchanged.
        switch (rot) {
            case 0:
                v.setRotation(-90f);
                break;
            case 1:
                v.setRotation(-180f);
                break;
            case 2:
                v.setRotation(90f);
                break;
            case 3:
                v.setRotation(0f);
                break;
            default:
        }
    }

    public final void setOverlayVisible(boolean visible) {
        overlayIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void setControlsVisible(boolean visible) {
        // The overlay only reappears when the device manager reports a connection, while the
        // connection icon simply follows the flag.
        overlayIcon.setVisibility(visible && DeviceManager.isDeviceConnected() ? View.VISIBLE : View.GONE);
        connectionIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void setPressedExcept(View pressed) {
        // Marks all four buttons pressed, unpresses the one whose menu is open, and hides the
        // connection icons while that menu is shown.
        flashButton.setPressed(true);
        hdrButton.setPressed(true);
        modeButton.setPressed(true);
        captureButton.setPressed(true);
        pressed.setPressed(false);
        setControlsVisible(false);
    }

    public final void resetPressedState() {
        flashButton.setPressed(false);
        hdrButton.setPressed(false);
        modeButton.setPressed(false);
        captureButton.setPressed(false);
        setControlsVisible(true);
    }

    public final void onRecordStart() {
        // The presenter is told through its stopRecording method before the recording indicator
        // gets its resolution.
        presenter.stopRecording();
        SpecialtyModeParam mode = cameraView.getSpecialtyMode();
        CameraConfigs.CameraConfig config = cameraView.getRecordSize().get();
        Size previewSize = config.size;
        // The specialty modes report CameraConfigs.FIXED_RECORD_SIZE to the recording view instead of
        // the configured record size.
        if (mode.isTimeLapse() || mode.isHyperLapse() || mode.isPanorama()) {
            previewSize = CameraConfigs.FIXED_RECORD_SIZE;
        }
        // The fps always comes from the configured record size, even when the size shown is the
        // fixed one.
        recordingView.setResolution(previewSize, cameraView.getRecordSize().get().getFps());
    }

    /**
     * A failed recording goes to onVideoSaved and a finished one to onMediaSaved, both with the
     * path captured when recording started.
     */
    public final void onRecordFailed(String path) {
        presenter.onVideoSaved(path);
    }

    public final void onRecordStopped(String path) {
        presenter.onMediaSaved(path);
    }

    public void exitActivity() {
        requireActivity().finish();
    }

    public void resetPreview() {
        presenter.toggleOption();
    }

    public static SybeNixFragment newInstance() {
        return new SybeNixFragment();
    }

    public void onCaptureClick() {
        presenter.startRecording();
    }

    public boolean onPreviewTouch() {
        presenter.startCountdown();
        return false;
    }

    public void showFlashMenu() {
        toggleFlashMenu();
    }

    public void resetMenus() {
        // Closes both menus and restores the button states before the settings dialog opens.
        flashGroup.setVisibility(View.GONE);
        filterGroup.setVisibility(View.GONE);
        resetPressedState();
        presenter.showSettingsDialog();
    }

    public void hideMenus() {
        // Closes the flash menu and ends tracking before the presenter switches resolution.
        flashGroup.setVisibility(View.GONE);
        cancelTracking();
        presenter.switchResolution();
    }

    public void onFilterToggle() {
        toggleFilterMenu();
    }

    public void openMedia() {
        MediaActivity.launch(getActivity());
    }

    public void toggleFilterView() {
        int filterViewVisibility = filterView.getVisibility() == View.VISIBLE ? 1 : 0;
        if (filterViewVisibility == 1) {
            filterView.setVisibility(View.GONE);
        } else {
            // INVISIBLE still takes part in layout, so after 50 ms the view has a size and
            // positionFilterView no longer returns early. Only then is it made visible.
            filterView.setVisibility(View.INVISIBLE);
            // place it now, then again after layout before showing it
            positionFilterView();
            new Handler().postDelayed(() -> {
                positionFilterView();
                filterView.setVisibility(View.VISIBLE);
            }, 50);
        }
    }
}
