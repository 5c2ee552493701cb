/*
 * Runs the main camera-control screen. It pulls activity-scoped view models into a data-bound
 * layout, sends clicks from an inner handler to dialogs, the presenter and the view models' use
 * cases, and watches LiveData to drive the record button, chronometer, FPV-save animation, sensor
 * panel and status dialogs. createContentView must bind view models before views, because
 * afterViewCreated then builds the presenter, starts every observer and wires the rocker, seek bar
 * and sensor view using those fields. Lifecycle observers added there are removed in afterDestroy.
 * The presenter is started in afterStart and released in afterStop. The pending dim timer, the
 * open confirm dialog and the playback-dialog flag are state shared across callbacks.
 */
package com.dorratec.zyplay.app.cam.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.dorratec.common.util.AnimUtil;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.Windows;
import com.dorratec.device.connection.ActivationStateCheck;
import com.dorratec.permission.Permission;
import com.dorratec.playcommon.base.BaseFragment;
import com.dorratec.playcommon.base.SpcBaseDialogFragment;
import com.dorratec.playcommon.widget.view.BendSeekBar;
import com.dorratec.playcommon.widget.view.RockerView;
import com.dorratec.videotransmission.VideoTransmissionScale;
import com.dorratec.videotransmission.param.TouchFocusMode;
import com.dorratec.device.DeviceManager;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.album.CamAlbumActivity;
import com.dorratec.zyplay.app.cam.dialog.CamAlbumLoadingDialog;
import com.dorratec.zyplay.app.cam.dialog.CamAlternateChannelStateDialog;
import com.dorratec.zyplay.app.cam.dialog.CamAuxiliaryLineDialog;
import com.dorratec.zyplay.app.cam.dialog.CamBluetoothDialog;
import com.dorratec.zyplay.app.cam.dialog.CamCameraSetDialog;
import com.dorratec.zyplay.app.cam.dialog.CamCtrlModeDialog;
import com.dorratec.zyplay.app.cam.dialog.CamFunctionVideoDialog;
import com.dorratec.zyplay.app.cam.dialog.CamLightDialog;
import com.dorratec.zyplay.app.cam.dialog.CamMenuDialog;
import com.dorratec.zyplay.app.cam.dialog.CamMessageDialog;
import com.dorratec.zyplay.app.cam.dialog.CamParamSynDialog;
import com.dorratec.zyplay.app.cam.dialog.CamPbDialog;
import com.dorratec.zyplay.app.cam.dialog.CamPpbDialog;
import com.dorratec.zyplay.app.cam.dialog.CamPtzCalibrationDialog;
import com.dorratec.zyplay.app.cam.dialog.CamPtzInfoDialog;
import com.dorratec.zyplay.app.cam.dialog.CamPtzModeDialog;
import com.dorratec.zyplay.app.cam.dialog.CamPtzSceneModeDialog;
import com.dorratec.zyplay.app.cam.dialog.CamPtzSetDialog;
import com.dorratec.zyplay.app.cam.dialog.CamSensorParamsDialog;
import com.dorratec.zyplay.app.cam.dialog.CamViewerRequestCtrlTipDialog;
import com.dorratec.zyplay.app.cam.dialog.CamWarnDialog;
import com.dorratec.zyplay.app.cam.dialog.CamWifiDialog;
import com.dorratec.zyplay.app.cam.dialog.base.CamConfirmDialog;
import com.dorratec.zyplay.app.cam.dialog.lut.CamLutAddDialog;
import com.dorratec.zyplay.app.cam.logic.ccs.params.SynState;
import com.dorratec.zyplay.app.cam.main.view.VideoTransmissionCtrlLayout;
import com.dorratec.zyplay.app.cam.main.view.VideoTransmissionLayout;
import com.dorratec.zyplay.app.cam.viewmodel.BatteryLevelViewModel;
import com.dorratec.zyplay.app.cam.viewmodel.CameraStateViewModel;
import com.dorratec.zyplay.app.cam.viewmodel.CameraVideoViewModel;
import com.dorratec.zyplay.app.cam.viewmodel.ChannelViewModel;
import com.dorratec.zyplay.app.cam.viewmodel.SensorViewModel;
import com.dorratec.zyplay.app.cam.viewmodel.VideoTransmissionViewModel;
import com.dorratec.zyplay.app.cam.viewmodel.WifiConnectionViewModel;
import com.dorratec.zyplay.app.cam.widget.CamSeekBar;
import com.dorratec.zyplay.app.camera.CameraUtils;
import com.dorratec.zyplay.app.camera.DeviceCapabilities;
import com.dorratec.zyplay.app.camera.menus.capture.timelapse.TimeLapseState;
import com.dorratec.zyplay.common.widget.SensorView;

import app.storage.TimerHelper;

import databinding.FragmentCamMainBinding;
import app.databinding.CamControlBindingBase;

import app.viewmodel.util.LiveDataCombiner;

import permission.ActionCallback;
import permission.PermissionRequest;

import camera.timelapse.TimeLapseParams;

import app.util.Logger;
import app.muxer.UiUtils;

import viewmodel.ViewModelLocator;

import popup.MorePopup;
import popup.RecordPopup;
import popup.TouchFocusPopup;

public class CamMainFragment extends BaseFragment implements CamMainContract.CamMainView {

    public static final String TAG = "CamMainFragment";

    /**
     * Set in afterViewCreated, so any click or listener that calls it before the view is created
     * would find it null; it is started and released with the fragment's start and stop.
     */
    public CamMainContract.CamMainControl presenter;
    public VideoTransmissionLayout transmissionLayout;
    public VideoTransmissionCtrlLayout ctrlLayout;
    public ConstraintLayout layoutControls;
    public CameraStateViewModel cameraViewModel;
    public VideoTransmissionViewModel transmissionViewModel;
    public WifiConnectionViewModel mainViewModel;
    public BatteryLevelViewModel deviceViewModel;
    public SensorViewModel sensorViewModel;
    public CameraVideoViewModel videoViewModel;
    /**
     * Holds at most one pending dim timer: shouldInterceptTouch only schedules when this is null,
     * the timer clears it when it fires, and cancelCountdown clears it early.
     */
    public TimerHelper.TimerTask2 countdownTask;
    /**
     * The one confirm dialog this fragment owns; the activation and restriction handlers dismiss
     * it before replacing it, so two such dialogs never stack.
     */
    public CamConfirmDialog confirmDialog;
    /**
     * Keeps showPlaybackDialog from opening CamPbDialog again on every repeated timelapse start
     * event; onTimelapseEnd clears it so the next run can show it once more.
     */
    public boolean playbackDialogShown;

    public ImageButton btnFloating;
    public ImageButton btnLive;
    public ImageButton btnPopupAnchor;
    public ImageView ivPreview;
    public ImageView ivModeIcon;
    public Chronometer chronoRecord;
    public ImageButton btnLockSwitch;
    public LottieAnimationView animFpv;
    public ImageButton btnMenuAnchor;
    public ImageButton btnVideoRecord;
    public ImageButton btnTransmit;
    public RockerView rockerView;
    public CamSeekBar seekBar;
    public SensorView sensorView;

    public static CamMainFragment newInstance() {
        return new CamMainFragment();
    }

    @Override
    public void showMessage(int message) {
    }

    /**
     * Shows the connection-message dialog only if one tagged with its class name is not already
     * showing, so repeated message events do not stack dialogs; OK dismisses and retries the
     * connection, No only dismisses.
     */
    public final void showMessageDialog() {
        if (!getMainActivity().isDialogShowing(getDialogTag(CamMessageDialog.class))) {
            CamMessageDialog messageDialog = new CamMessageDialog();

            messageDialog.onOkClickListener = (view1, mDialog) -> {
                mDialog.dismiss();
                mainViewModel.connectUseCase.retryConnect();
            };
            messageDialog.onNoClickListener = (view1, mDialog) -> mDialog.dismiss();

            getMainActivity().showFragmentDialog(messageDialog);
        }
    }

    /**
     * A null or true value only dismisses any earlier confirm dialog; only an explicit false shows
     * the activation dialog, whose single button just closes it.
     */
    public final void showDeviceStatusDialog(Boolean value) {
        dismissConfirmDialog();

        if (value != null && !value) {
            confirmDialog = new CamConfirmDialog.Builder(requireContext(), 0)
                    .setTitleRes(R.string.device_disactivity)
                    .setMessageRes(R.string.device_please_activity)
                    .setCloseButtonRes(R.string.cam_sure, dialogFragment -> dialogFragment.dismiss())
                    .build();
            confirmDialog.showDialog(requireActivity().getSupportFragmentManager());
        }
    }

    /**
     * The pair's first value false means the connection failed, and the second picks the message:
     * true shows the no-network text with a button that opens system Settings, false shows the
     * restriction text built from the service email and a bracketed code. A null pair, or first
     * true, only dismisses the old dialog.
     */
    public final void showNetworkRestrictDialog(Pair<Boolean, Boolean> pair) {
        dismissConfirmDialog();

        if (pair != null && !pair.first) {
            CamConfirmDialog.BaseBuilder builder = new CamConfirmDialog.Builder(requireContext(), 0)
                    .setTitleRes(R.string.device_exception)
                    .setCloseButtonRes(R.string.cam_sure, dialogFragment -> dialogFragment.dismiss());
            if (pair.second) {
                builder.setMessageRes(R.string.device_connect_fail_no_net);
                builder.setOkButtonRes(R.string.device_to_connect_net, dialogFragment -> {
                    dialogFragment.dismiss();

                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    startActivity(intent);
                });
            } else {
                String code = ActivationStateCheck.getInstance().getRestrictionCode();
                String error = "";
                // With a restriction code of "12" the suffix becomes "(-12)"; with no code the
                // empty suffix is passed to the format, so the message keeps only the email.
                if (code != null) error = (String.valueOf("(-") + code + ")");
                String serviceMail = ResourceUtil.getString(requireContext(), R.string.device_service_email);
                builder.setMessage(ResourceUtil.getStringWithArgs(requireContext(), R.string.device_connect_fail_restrict, serviceMail, error));
            }

            confirmDialog = builder.build();
            confirmDialog.showDialog(requireActivity().getSupportFragmentManager());
        }
    }

    /**
     * The class's simple name is the tag used to ask the activity whether a dialog of that type is
     * already showing.
     */
    public String getDialogTag(Class clazz) {
        return clazz.getSimpleName();
    }

    /**
     * Passes true for the activity's show-or-dismiss flag; onWarnClick is the only caller here
     * that passes false through showDialogWithDismiss.
     */
    public void showDialog(SpcBaseDialogFragment dialog) {
        showDialogWithDismiss(dialog, true);
    }

    public void showDialogWithDismiss(SpcBaseDialogFragment dialog, boolean dismiss) {
        getMainActivity().showDialogOrDismiss(dialog, dismiss);
    }

    public final void showPlaybackDialog() {
        if (!playbackDialogShown) {
            getMainActivity().showFragmentDialog(new CamPbDialog());
            playbackDialogShown = true;
        }
    }

    /**
     * Picks the playback dialog from the timelapse mode: 2 opens CamPbDialog, 3 opens
     * CamPpbDialog, and any other mode or missing params opens nothing. Unlike showPlaybackDialog,
     * it ignores and does not set playbackDialogShown.
     */
    public final void showPlaybackByType() {
        TimeLapseParams timeLapseParams = videoViewModel.getBaseViewModel().getParams();
        if (timeLapseParams != null) {
            int type = timeLapseParams.getMode();
            if (type == 2) {
                getMainActivity().showFragmentDialog(new CamPbDialog());
            } else if (type == 3) {
                getMainActivity().showFragmentDialog(new CamPpbDialog());
            }
        }
    }

    public final void showTouchFocusPopup() {
        // The touch-focus observer can fire while the fragment is detached, and requireContext
        // would throw then, so it returns early.
        if (!isAdded()) {
            return;
        }
        PopupWindow popupWindow = new TouchFocusPopup(requireContext());
        // Positions the popup by its vertical offset from the top: on a 2000 px tall screen it
        // sits at 2000 px minus the pixel value of 120 dp, leaving it near the bottom edge.
        int height = Windows.getScreenSize(requireContext()).getHeight() - DensityUtil.dpToPx(120.0F);
        popupWindow.showAtLocation(getView(), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, height);
    }

    public final void dismissConfirmDialog() {
        SpcBaseDialogFragment dialog = confirmDialog;
        if (dialog != null) {
            // Allowing state loss lets this run after the activity has saved its state, when a
            // plain dismiss would throw.
            dialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Assumes the host activity is CamMainActivity; the cast fails in any other activity, and it
     * returns null once the fragment is detached.
     */
    public CamMainActivity getMainActivity() {
        return (CamMainActivity) getActivity();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_cam_main;
    }

    @Override
    public void setPresenter(@NonNull CamMainContract.CamMainControl presenter) {
        this.presenter = presenter;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.createContentView(inflater, container, savedInstanceState);
        // Binds to the root the base class already inflated rather than inflating again; setting
        // the lifecycle owner lets the layout's LiveData expressions update themselves.
        FragmentCamMainBinding binding = FragmentCamMainBinding.bind(root);
        binding.setLifecycleOwner(this);
        // View models must be bound before views and before afterViewCreated, since observeAll and
        // initControls read both sets of fields.
        bindViewModels(binding);
        bindViews(binding);
        return root;
    }

    @Override
    public void afterViewCreated(View view, Bundle savedInstanceState) {
        // The presenter gets its view reference here, before setPresenter, so presenter calls made
        // from the observers registered next can reach the fragment.
        CamMainPresenter presenter = new CamMainPresenter();
        presenter.view = this;
        setPresenter(presenter);

        observeAll();
        initControls();

        // Registers the connection use case, the transmission layout, the sensor view and the
        // sensor view model as lifecycle observers so they follow the fragment's lifecycle;
        // afterDestroy removes the same four.
        getLifecycle().addObserver(mainViewModel.connectUseCase);
        getLifecycle().addObserver(transmissionLayout.getLifecycleObserver());
        getLifecycle().addObserver(sensorView);
        getLifecycle().addObserver(sensorViewModel);
    }

    @Override
    public void afterStart() {
        presenter.start();
    }

    @Override
    public void afterStop() {
        presenter.release();
    }

    public void initData() {
    }

    @Override
    public void afterDestroy() {
        getLifecycle().removeObserver(mainViewModel.connectUseCase);
        getLifecycle().removeObserver(transmissionLayout.getLifecycleObserver());
        getLifecycle().removeObserver(sensorView);
        getLifecycle().removeObserver(sensorViewModel);
        // Cancels the pending dim timer so it cannot fire against a destroyed fragment.
        cancelCountdown();
    }

    /**
     * Handler objects bound into the layout, whose methods the layout expressions call on clicks.
     * Two instances are created, one for the main binding and one for the included control
     * binding, but they hold no state of their own and share the fragment's fields.
     */
    public class CamMainClickHandler {
        /**
         * Moves the floating button to the tapped view's position and swaps it in for the whole
         * control layout; onHideViewClick does the reverse.
         */
        public void showFloatingButton(View view) {
            hideCameraMenus();
            btnFloating.setX(view.getX());
            btnFloating.setY(view.getY());
            setVisibilityInt(btnFloating, View.VISIBLE);
            setVisibilityInt(layoutControls, View.GONE);
        }

        public void onMoreClick(View view) {
            hideCameraMenus();
            PopupWindow popupWindow = new MorePopup(getContext(), getActivity());
            // A negative vertical offset lifts the popup above the anchor by the clicked view's
            // bottom edge: with y 40 and height 60 it moves up 100 px.
            int height = (int) (view.getY() + view.getHeight());
            popupWindow.showAsDropDown(btnMenuAnchor, 0, -height);
        }

        public void onCaptureClick(View view) {
            hideCameraMenus();
            view.setEnabled(false);
            // The button is disabled and re-enabled around a synchronous call, so it is only off
            // for the length of presenter.capture.
            presenter.capture();
            view.setEnabled(true);
        }

        public void onBackClick(View view) {
            hideCameraMenus();
            ActivityCompat.finishAfterTransition(requireActivity());
        }

        public void onHideViewClick(View view) {
            hideCameraMenus();
            setVisibilityInt(view, View.GONE);
            setVisibilityInt(layoutControls, View.VISIBLE);
        }

        public void onWarnClick(View view) {
            showDialogWithDismiss(new CamWarnDialog(), false);
        }

        public void onMenuClick(View view) {
            CamMenuDialog dialog = new CamMenuDialog();
            // Each menu entry either toggles the picture-control layout, opens a settings dialog
            // or toggles the focus feature. An entry not listed in the switch does nothing.
            dialog.onMenuItemClickListener = menu -> {
                switch (menu) {
                    case PICTURE:
                        // Toggles the control layout: visible becomes GONE and anything else
                        // becomes VISIBLE.
                        setViewVisible(ctrlLayout, !isVisible(ctrlLayout), true);
                        hideCameraMenus();
                        break;
                    case LUT:
                        showDialog(new CamLutAddDialog());
                        break;
                    case FOCUS:
                        hideCameraMenus();
                        cameraViewModel.toggleFeature();
                        break;
                    case CONTROL_MODE:
                        showDialog(new CamCtrlModeDialog());
                        break;
                    case CAMERA_SETTING:
                        showDialog(new CamCameraSetDialog());
                        break;
                    case DEVICE_SETTING:
                        showDialog(new CamPtzSetDialog());
                        break;
                    case SCENE_MODE:
                        showDialog(new CamPtzSceneModeDialog());
                        break;
                    case DEVICE_INFO:
                        showDialog(new CamPtzInfoDialog());
                        break;
                    case DEVICE_CALIBRATION:
                        showDialog(new CamPtzCalibrationDialog());
                        break;
                }
            };
            showDialog(dialog);
        }

        public void onLightClick(View view) {
            showDialog(new CamLightDialog());
        }

        public void onAlbumClick(View view) {
            observeAlbumState();
        }

        public void onPtzModeClick(View view) {
            showDialog(new CamPtzModeDialog());
        }

        public void onAuxLineClick(View view) {
            showDialog(new CamAuxiliaryLineDialog());
        }

        public void onFunctionVideoClick(View view) {
            CamFunctionVideoDialog dialog = new CamFunctionVideoDialog();
            showDialog(dialog);
        }

        public void onBluetoothClick(View view) {
            CamBluetoothDialog dialog = new CamBluetoothDialog();
            // The dialog is given the currently connected device before it is shown.
            dialog.setStabilizer(DeviceManager.getCurrentDevice());
            showDialog(dialog);
        }

        public void onSensorParamsClick(View view) {
            // The params dialog opens only while the sensor view model reports a sensor; otherwise
            // the click is ignored.
            if (sensorViewModel.isSensor()) {
                showDialog(new CamSensorParamsDialog());
            }
        }

        public void onSensorReset(View view) {
            sensorViewModel.resetSensor();
        }

        public void onTransmitToggleClick(View view) {
            hideCameraMenus();
            // A closed link records that the user opened it for this camera name and opens it. A
            // preparing or open link records a user close and closes it. Any other state leaves
            // the link untouched.
            String cameraName = mainViewModel.connectUseCase.getDeviceName();
            switch (transmissionViewModel.fpvUseCase.getTransmissionState()) {
                case VT_STATE_CLOSE:
                    transmissionViewModel.setUserOpen(cameraName, true);
                    transmissionViewModel.fpvUseCase.open();
                    break;
                case VT_STATE_PREPARE_OPEN:
                case VT_STATE_OPEN:
                    transmissionViewModel.setUserOpen(cameraName, false);
                    transmissionViewModel.fpvUseCase.close();
                    break;
            }
        }

        public void onModeSwitchClick(View view) {
            UiUtils.delayClickTimer(2000L);
            hideCameraMenus();
            view.setEnabled(false);
            videoViewModel.onCaptureClicked();
            view.setEnabled(true);
        }

        public void onScaleToggleClick(View view) {
            hideCameraMenus();
            VideoTransmissionScale scale = transmissionViewModel.fpvUseCase.getScale();
            // Flips between expanded and original scale. The button's selected state flips on
            // every click, even if the scale is neither value and so stays unchanged.
            switch (scale) {
                case SCALE_EXPAND:
                    transmissionViewModel.fpvUseCase.setScale(VideoTransmissionScale.SCALE_ORIGINAL);
                    break;
                case SCALE_ORIGINAL:
                    transmissionViewModel.fpvUseCase.setScale(VideoTransmissionScale.SCALE_EXPAND);
                    break;
            }
            view.setSelected(!view.isSelected());
        }

        public void onRockerToggleClick(View view) {
            // Returns early unless DeviceCapabilities.isApi24OrAbove() is true, so the toggle does
            // nothing on older devices.
            if (!DeviceCapabilities.isApi24OrAbove()) {
                return;
            }

            hideCameraMenus();
            if (transmissionViewModel.isTransmitting()) {
                transmissionViewModel.stopTransmitting();
            } else {
                transmissionViewModel.startTransmitting();
            }
        }

        public void onFpvToggleClick(View view) {
            hideCameraMenus();
            // The selected state marks an active save: a selected button stops saving, while an
            // unselected one first asks for storage permission and starts saving only in the
            // success callback.
            if (view.isSelected()) {
                transmissionViewModel.fpvUseCase.stopSaveFpv();
            } else {
                PermissionRequest request = new PermissionRequest(new Permission[]{Permission.VIDEO_AND_IMAGES_STORAGE});
                request.request(getChildFragmentManager(), new ActionCallback() {
                    @Override
                    public void onSuccess() {
                        transmissionViewModel.fpvUseCase.startSaveFpv();
                    }
                });
            }
        }

        public void onLocationPermissionClick(View view) {
            PermissionRequest permissionRequest = new PermissionRequest(new Permission[]{Permission.FINE_LOCATION});
            permissionRequest.request(getChildFragmentManager(), new ActionCallback() {
                @Override
                public void onSuccess() {
                    // The permission callback can arrive after the fragment is detached, so the
                    // Wi-Fi dialog is shown only while it is still added.
                    if (isAdded()) {
                        showDialog(new CamWifiDialog());
                    }
                }
            });
        }

        /**
         * True while the activity reports its dismiss flag or an active sub-fragment, so layout
         * expressions can block taps during either.
         */
        public boolean isInteractionBlocked() {
            return getMainActivity().dismissByFlag() || getMainActivity().hasActiveSubFragment();
        }

        public boolean shouldInterceptTouch() {
            // With close-screen on and the device active, each touch restores the screen and
            // schedules a single dim 5000 ms later. Further touches in that window do not
            // reschedule, because countdownTask is non-null until the timer fires.
            if (videoViewModel.isCloseScreen() && videoViewModel.isDeviceActive()) {
                if (countdownTask == null) {
                    updateScreenRotationLock();
                    countdownTask = TimerHelper.startDelay(5000L, () -> {
                        hideSystemBarsWhenLive();
                        countdownTask = null;
                    });
                }
            }
            // Returning true intercepts the touch, first for a rapid repeat click and otherwise
            // whenever the activity has dialogs showing.
            if (UiUtils.isRapidClick()) {
                return true;
            }
            return getMainActivity().hasActiveDialogs();
        }

        public BendSeekBar.SeekListener createSeekListener() {
            return new BendSeekBar.SeekListener() {
                @Override
                public void onStartTrack(BendSeekBar seekBar) {
                    presenter.stopRecording();
                }

                @Override
                public void onStopTrack(BendSeekBar seekBar) {
                    presenter.lockAutoExposure();
                }

                @Override
                public void onProgressChanged(BendSeekBar seekBar, float progress) {
                    // Rounds progress to three decimals before it reaches the presenter: 0.12345
                    // becomes 123.45, rounds to 123 and ends as 0.123.
                    float zoomValue = Math.round(progress * 1000) / 1000f;
                    presenter.setZoom(zoomValue);
                }
            };
        }

        public BendSeekBar.SeekListener createSecondSeekListener() {
            return new BendSeekBar.SeekListener() {
                @Override
                public void onStartTrack(BendSeekBar seekBar) {
                    presenter.stopMoving();
                }

                @Override
                public void onStopTrack(BendSeekBar seekBar) {
                    presenter.startRecording();
                }

                @Override
                public void onProgressChanged(BendSeekBar seekBar, float progress) {
                    // Uses the same three-decimal rounding as the first seek bar, so 0.4567
                    // becomes 0.457 before setFocus.
                    float focusValue = Math.round(progress * 1000) / 1000f;
                    presenter.setFocus(focusValue);
                }
            };
        }
    }

    public final void bindViewModels(FragmentCamMainBinding binding) {
        FragmentActivity activity = requireActivity();
        // Scoped to the activity, so dialogs and other fragments in the same activity get these
        // same view model instances and state.
        ViewModelProvider provider = new ViewModelProvider(activity);
        cameraViewModel = provider.get(CameraStateViewModel.class);
        transmissionViewModel = provider.get(VideoTransmissionViewModel.class);
        mainViewModel = provider.get(WifiConnectionViewModel.class);
        deviceViewModel = provider.get(BatteryLevelViewModel.class);
        sensorViewModel = provider.get(SensorViewModel.class);
        videoViewModel = provider.get(CameraVideoViewModel.class);
        binding.setCameraViewModel(cameraViewModel);
        binding.setWifiViewModel(mainViewModel);
        binding.setClickHandler(new CamMainClickHandler());
        binding.setSensorViewModel(sensorViewModel);
        binding.setVideoViewModel(videoViewModel);
        binding.setTransmissionViewModel(transmissionViewModel);
        binding.setBatteryViewModel(deviceViewModel);

        // Two combined LiveData values drive when the rocker and stabilizer controls in the
        // included layout are ready. Each is built from transmission, Wi-Fi and sensor state, the
        // stabilizer one also from the video busy state.
        LiveData<Boolean> rockerReady =
                LiveDataCombiner.combineRockerReady(transmissionViewModel.touchFocusEnabled,
                        cameraViewModel.wifiReady, sensorViewModel.rockerModeLive);
        LiveData<Boolean> controlReady =
                LiveDataCombiner.combineStabilizerReady(transmissionViewModel.getTransmitting(), videoViewModel.getBusyState(),
                        sensorViewModel.sensorModeLive, cameraViewModel.wifiReadyInverted);
        CamControlBindingBase controlBindingBase = binding.includeControl;
        controlBindingBase.setStabilizerReady(controlReady);
        controlBindingBase.setRockerReady(rockerReady);
        controlBindingBase.setClickHandler(new CamMainClickHandler());
        controlBindingBase.setCameraViewModel(cameraViewModel);
    }

    /**
     * Copies binding views into fields so the non-binding code reaches them directly; the rocker
     * and seek bar come from the included control layout.
     */
    public final void bindViews(FragmentCamMainBinding binding) {
        btnFloating = binding.btnFloating;
        btnLive = binding.btnLive;
        btnPopupAnchor = binding.btnPopupAnchor;
        ivPreview = binding.ivPreview;
        ivModeIcon = binding.ivModeIcon;
        chronoRecord = binding.chronoRecord;
        btnLockSwitch = binding.btnLockSwitch;
        btnMenuAnchor = binding.btnMenuAnchor;
        btnVideoRecord = binding.btnVideoRecord;
        btnTransmit = binding.btnTransmit;

        CamControlBindingBase controlBindingBase = binding.includeControl;
        rockerView = controlBindingBase.rockerView;
        seekBar = controlBindingBase.seekBar;
        sensorView = binding.sensorView;

        transmissionLayout = binding.transmissionLayout;
        layoutControls = binding.layoutControls;
        ctrlLayout = binding.ctrlLayout;
        animFpv = binding.animFpv;
    }

    public final void bindListeners() {
        // The BLE state drives the live button and record popup, while the connected state drives
        // standby handling.
        mainViewModel.bleState.observe(this, this::onLiveStateChanged);
        mainViewModel.connectedState.observe(this, this::onStandbyChanged);
        mainViewModel.connectUseCase.getMessageEvent().observe(this, event -> {
            // Shows the message dialog only if the use case allows it and the control LiveData is
            // not an explicit false; a null control value still lets it show.
            if (mainViewModel.connectUseCase.shouldShowMessage()
                    && !Boolean.FALSE.equals(cameraViewModel.cameraState.getCtrlLiveData().getValue())) {
                showMessageDialog();
            }
        });
    }

    public final void observeAll() {
        bindListeners();
        observeVideoState();
        observeVideoAndTimelapse();
        // On every control-mode change the icon updates and the sensor panel is hidden, then shown
        // again only in posture mode, so tracking restarts cleanly on each change.
        sensorViewModel.getModeData().observe(this, ctrlMode -> {
            ivModeIcon.setImageResource(CameraUtils.getCtrlModeIcon(ctrlMode));
            hideSensorPanel();

            if (sensorViewModel.isPosture()) {
                showSensorPanel();
            }
        });
        ViewModelLocator.get(requireActivity(), ChannelViewModel.class).getChannelStateData().observe(this, channelState -> {
            // Only the alternate-loading channel state opens a dialog; every other state is
            // ignored, so nothing here closes it.
            switch (channelState) {
                case CHANNEL_STATE_ALTERNATE_LOADING: {
                    CamAlternateChannelStateDialog dialog = new CamAlternateChannelStateDialog();
                    dialog.showDialog(getFragmentManager());
                    break;
                }
            }
        });
        // The album button reads the camera's card status, which follows the gimbal's reports only while observed.
        cameraViewModel.networkState.getSdStatusLiveData().observe(this, status -> { });
        // A viewer request with code 0 shows the control-request tip; a null request or any other
        // code is ignored.
        cameraViewModel.viewerRequest.observe(this, info -> {
            if (info != null) {
                if (info.getCode() == 0) {
                    showDialog(new CamViewerRequestCtrlTipDialog());
                }
            }
        });
        // An anonymous observer keeps the sync dialog between callbacks: loading creates and shows
        // one, and failure or success acts on it only if loading came first, then drops the
        // reference. A second loading event replaces the reference without closing the earlier
        // dialog.
        cameraViewModel.paramSynState.observe(this, new Observer<SynState>() {
            public CamParamSynDialog paramSynDialog;

            @Override
            public void onChanged(SynState state) {
                if (state != null) {
                    switch (state) {
                        case STATE_LOADING:
                            paramSynDialog = new CamParamSynDialog();
                            getMainActivity().showFragmentDialog(paramSynDialog);
                            break;
                        case STATE_FAIL:
                            if (paramSynDialog != null) {
                                paramSynDialog.showFailDialog();
                                paramSynDialog = null;
                            }
                            break;
                        case STATE_SUCCESSFUL:
                            if (paramSynDialog != null) {
                                paramSynDialog.dismiss();
                                paramSynDialog = null;
                            }
                            break;
                    }
                }
            }
        });
        cameraViewModel.activationState.observe(this, this::showDeviceStatusDialog);
        cameraViewModel.restrictAreaState.observe(this, this::showNetworkRestrictDialog);
    }

    /**
     * Opens the album at once when there is no sync-state LiveData; otherwise it waits for sync to
     * finish, showing a loading dialog while the state is loading.
     */
    public final void observeAlbumState() {
        LiveData<SynState> stateLiveData = cameraViewModel.networkState.getAlbumSyncState();
        if (stateLiveData == null) {
            openAlbum();
            return;
        }
        Observer<SynState> observer = new Observer<SynState>() {
            @Override
            public void onChanged(SynState state) {
                Logger.debug("aaaaa", "cam," + state);
                if (state != null) {
                    switch (state) {
                        case STATE_LOADING:
                            CamAlbumLoadingDialog dialog =
                                    CamAlbumLoadingDialog.newInstance(ResourceUtil.getStringFromResources(getResources(), R.string.cam_album_opening));
                            showDialog(dialog);
                            break;
                        case STATE_SUCCESSFUL:
                        case STATE_FAIL:
                            //关闭观察
                            Logger.debug("aaaaa", "cam, remove observe :" + this);
                            // Removes itself on success or failure, so the album opens once per
                            // click; each click while the state stays loading adds another
                            // observer that waits for the same end state. LiveData delivers the
                            // current value on observe, so an already finished sync opens the
                            // album immediately.
                            stateLiveData.removeObserver(this);
                            hideCameraMenus();
                            openAlbum();
                            break;
                    }
                }
            }
        };
        Logger.debug("aaaaa", "cam, observe :" + observer);
        stateLiveData.observe(this, observer);
    }

    public final void openAlbum() {
        // Stops the FPV preview before starting the album activity.
        transmissionViewModel.fpvUseCase.stopPreview();
        CamAlbumActivity.start(getContext());
    }

    private void initControls() {
        rockerView.setNotTouchDrawArea(false);
        rockerView.setListener(new RockerView.RockerListener() {
            // Throttles rocker moves to one presenter call per 200 ms: a move 150 ms after the
            // last one sent is dropped, and only one arriving 200 ms or more later is sent.
            private final long interval = 200;
            private long lastSent = 0;

            @Override
            public void onRockerMoved(int eventType, int angle, float distance, int power) {
                if (System.currentTimeMillis() - lastSent >= interval) {
                    presenter.rotateToAngle(angle, power);
                    lastSent = System.currentTimeMillis();
                }
            }

            @Override
            public void onRockerOffset(int x, int y) {
            }
        });
        // Limits how often the seek bar reports speed to one callback per 200 ms, matching the
        // rocker's throttle.
        seekBar.setCallbackCycleTime(200L);

        seekBar.setOnCamSeekListener((seekBar, speed) -> presenter.setSpeed(speed));
        sensorView.setOnSensorListener(data -> {
            // Each sensor reading is sent with the sensor view's forbidden-area angle so the
            // presenter can correct for that area.
            presenter.correctForbiddenArea(data, sensorView.getForbiddenAreaDegree());
        });

        // Posted so it runs after layout, and skipped if the activity has gone or is finishing by
        // then.
        ivPreview.post(() -> {
            if (getActivity() != null && !getActivity().isFinishing()) {
                AnimUtil.startRepeatAnimation(ivPreview, 500, 2, -1, 0.0f, 1.0f);
            }
        });

        chronoRecord.setOnChronometerTickListener(CamMainFragment::formatElapsedTime);
    }

    /**
     * Visible gives VISIBLE; otherwise hide chooses GONE, which frees the space, over INVISIBLE,
     * which keeps it.
     */
    public final void setViewVisible(View view, boolean visible, boolean hide) {
        setVisibilityInt(view, visible ? View.VISIBLE : hide ? View.GONE : View.INVISIBLE);
    }

    private void setViewVisibleOrGone(View view, boolean visible) {
        setViewVisible(view, visible, true);
    }

    public void setVisibilityInt(View view, int visible) {
        view.setVisibility(visible);
    }

    public final boolean isVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    private void hideCameraMenus() {
        getMainActivity().dismissDialogs();
    }

    private void hideSystemBarsWhenLive() {
        // Dims the screen to 0 only while the close-screen option is on; otherwise it does
        // nothing.
        if (videoViewModel.isCloseScreen())
            Windows.dimScreen(requireContext(), 0);
    }

    private void updateScreenRotationLock() {
        // Restores the screen only while the close-screen option is on, undoing the dim from
        // hideSystemBarsWhenLive.
        if (videoViewModel.isCloseScreen()) {
            Windows.restoreScreen(requireActivity(), false);
        }
    }

    private void onLiveStateChanged(Boolean enable) {
        // A null or false state only clears the live button's selection. True hides the live
        // button, shows the popup anchor, marks the button selected and shows the record popup.
        if (enable == null || !enable) {
            btnLive.setSelected(false);
            return;
        }

        setViewVisible(btnPopupAnchor, true, true);
        setViewVisible(btnLive, false, true);
        btnLive.setSelected(true);
        showRecordPopup();
    }

    private void onStandbyChanged(Boolean standby) {
        if (standby) {
            setViewVisible(btnLive, false, true);
        } else {
            // Leaving standby dismisses the activity's pending dialogs; entering it hides the live
            // button.
            getMainActivity().dismissPendingDialogs();
        }
    }

    public final void showRecordPopup() {
        // Posted so the anchor is laid out before the popup attaches to it, and guarded because
        // the activity may be finishing by the time it runs.
        btnPopupAnchor.post(() -> {
            Activity activity = getActivity();
            if (activity == null
                    || btnPopupAnchor == null
                    || activity.isFinishing()) {
                return;
            }

            // The popup needs a BLE connection and a control value that is not an explicit false.
            if (mainViewModel.bleUseCase.isConnected() && !Boolean.FALSE.equals(cameraViewModel.cameraState.getCtrlLiveData().getValue())) {
                PopupWindow toiletRecordPopup = new RecordPopup(activity);
                toiletRecordPopup.showAsDropDown(btnPopupAnchor);
            }
        });
    }

    /**
     * Switches the record button animation between idle and recording.
     */
    private void updateRecordButtonAnimation(boolean isReady) {
        // The button's selected state doubles as the current mode: the start animation plays only
        // on the change from recording to idle, and the end animation only on the change from idle
        // to recording. Repeated calls with the same value change nothing and do not replay the
        // animation.
        if (isReady) {
            if (btnVideoRecord.isSelected()) {
                btnVideoRecord.setSelected(false);
                AnimatedVectorDrawable drawable = (AnimatedVectorDrawable) getResources()
                        .getDrawable(R.drawable.anim_svg_video_start, null);
                btnVideoRecord.setImageDrawable(drawable);
                drawable.start();
            }
        } else {
            if (!btnVideoRecord.isSelected()) {
                btnVideoRecord.setSelected(true);
                AnimatedVectorDrawable drawable = (AnimatedVectorDrawable) getResources()
                        .getDrawable(R.drawable.anim_svg_video_end, null);
                btnVideoRecord.setImageDrawable(drawable);
                drawable.start();
            }
        }
    }

    public void startRecordTimer(long currentTime) {
        // currentTime is in seconds, and setting the base that far in the past makes the
        // chronometer show the elapsed time: 90 moves the base back 90,000 ms, so it reads 1:30
        // before formatting.
        chronoRecord.setBase(SystemClock.elapsedRealtime() - currentTime * 1000L);
        if (!chronoRecord.isActivated()) {
            chronoRecord.start();
        }
        setVisibilityInt(chronoRecord, View.VISIBLE);
    }

    public void stopRecordTimer() {
        chronoRecord.stop();
        setVisibilityInt(chronoRecord, View.INVISIBLE);
    }

    public static void formatElapsedTime(Chronometer mChronometer) {
        // Adds one second before dividing, then takes whole hours: 3725 s elapsed gives 3726 and
        // an hour count of 1.
        long totalTimeInSecond = (SystemClock.elapsedRealtime() - mChronometer.getBase() + 1000) / 1000;
        int totalH = (int) (totalTimeInSecond / 60 / 60);

        // format time
        if (totalH == 0) {
            // The chronometer shows MM:SS below an hour and H:MM:SS above, so these formats pad it
            // to a fixed HH:MM:SS. Under an hour 01:30 becomes 00:01:30, one to nine hours 1:02:06
            // becomes 01:02:06, and ten or more hours is left as it is.
            mChronometer.setFormat("00:%s");
        } else if (totalH < 10) {
            mChronometer.setFormat("0%s");
        } else {
            mChronometer.setFormat("%s");
        }
    }

    public final void onRecordStopped() {
        stopRecordTimer();
        updateRecordButtonAnimation(true);
    }

    /**
     * Clears the playback flag so the next timelapse start can show its dialog again.
     */
    public final void onTimelapseEnd() {
        playbackDialogShown = false;
        updateRecordButtonAnimation(true);
    }

    public final void onTimelapsePrepare() {
        updateRecordButtonAnimation(false);
        // Sets the record button to recording and resets the video state as a timelapse gets
        // ready, before any start event arrives.
        videoViewModel.resetVideoState();
    }

    public final void onRecordStart() {
        // Counts from zero for a fresh recording; resumeRecordTimer passes the device's elapsed
        // seconds instead, so reattaching to a running recording keeps the right time.
        startRecordTimer(0);
        updateRecordButtonAnimation(false);
        hideSystemBarsWhenLive();
    }

    public final void cancelCountdown() {
        TimerHelper.cancelQuietly(countdownTask);
        countdownTask = null;
    }

    /**
     * Returns to idle in full: stops and hides the timer, sets the button back to idle, cancels
     * any pending dim and restores the screen.
     */
    public final void resetToIdle() {
        stopRecordTimer();
        updateRecordButtonAnimation(true);
        cancelCountdown();
        updateScreenRotationLock();
    }

    public final void resumeRecordTimer(long currentTime) {
        updateRecordButtonAnimation(false);
        startRecordTimer(currentTime);
    }

    public final void showSensorPanel() {
        // Visibility and tracking change together, so the sensor view tracks only while it is
        // shown.
        setViewVisible(sensorView, true, true);
        sensorView.startTracking();
    }

    public final void hideSensorPanel() {
        setViewVisible(sensorView, false, true);
        sensorView.stopTracking();
    }

    public final void observeVideoState() {
        transmissionViewModel.fpvUseCase.getSaveFpvState().observe(this, videoState -> {
            // An open save shows the looping save animation. Any of the three close reasons
            // cancels it and shows the closed icon. Other states change nothing.
            switch (videoState) {
                case SAVE_FPV_STATE_OPEN:
                    animFpv.setSelected(true);
                    animFpv.setImageBitmap(null);
                    animFpv.setAnimation(R.raw.save_fpv_anim);
                    animFpv.playAnimation();
                    break;
                case SAVE_FPV_STATE_CLOSE:
                case SAVE_FPV_STATE_CLOSE_CASE_LOW_MEMORY:
                case SAVE_FPV_STATE_CLOSE_CASE_EMPTY_PATH:
                    animFpv.setSelected(false);
                    animFpv.cancelAnimation();
                    animFpv.setImageResource(R.drawable.ic_xj_transmissiondown_close);
                    break;
            }
        });

        transmissionViewModel.settingUseCase.getTouchFocusMode().observe(this, touchFocusMode -> {
            // Any mode except touch-off shows the touch-focus popup, so each change between two
            // active modes shows it again.
            if (touchFocusMode != TouchFocusMode.TOUCH_OFF) {
                showTouchFocusPopup();
            }
        });

        // The transmit and lock buttons reflect their LiveData through the selected state only.
        transmissionViewModel.getTransmitting().observe(this, btnTransmit::setSelected);
        transmissionViewModel.vtOpen.observe(this, btnLockSwitch::setSelected);
    }

    public final void observeVideoAndTimelapse() {
        videoViewModel.getVideoStateLiveData().observe(this, state -> {
            // Idle stops the timer and resets the button. A running video resumes the timer from
            // the shot's elapsed time. Other video states are ignored.
            switch (state) {
                case STATE_IDLE:
                    onRecordStopped();
                    break;
                case STATE_RUNNING_VIDEO:
                    resumeRecordTimer(videoViewModel.getShotsParam().getTime());
                    break;
            }
        });

        videoViewModel.getBaseViewModel().getStateLive().observe(this, state -> {
            // Only TimeLapseState values are handled; any other state object on this LiveData is
            // ignored.
            if (state instanceof TimeLapseState) {
                TimeLapseState timeLapseState = (TimeLapseState) state;
                int cameraType = timeLapseState.getCameraType();
                switch (timeLapseState.getState()) {
                    case TIMELAPSE_PREPARE_START:
                        onTimelapsePrepare();
                        break;
                    case TIMELAPSE_OFFLINE_UPLOAD:
                    case TIMELAPSE_START:
                        showPlaybackDialog();
                        // For camera type 5, start and end events skip the screen dimming and
                        // restoring; every other type dims on start and cancels the timer and
                        // restores the screen on end.
                        if (cameraType != 5) {
                            hideSystemBarsWhenLive();
                        }
                        break;
                    case TIMELAPSE_COMPLETE:
                    case TIMELAPSE_STOP:
                    case TIMELAPSE_ERROR:
                        // Complete, stop and error all end the timelapse the same way: the
                        // playback flag is cleared and the button returns to idle.
                        onTimelapseEnd();
                        if (cameraType != 5) {
                            cancelCountdown();
                            updateScreenRotationLock();
                        }
                        break;
                }
            }
        });
    }
}
