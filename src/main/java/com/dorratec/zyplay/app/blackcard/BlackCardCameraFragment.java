/*
 * Runs the main camera control screen: it binds the layout's views, sends clicks, joystick and
 * slider input to a BlackCardContract.Presenter, and implements View2 so the presenter can push
 * connection, exposure, countdown and capture progress back. The presenter must be set through
 * setPresenter first. createContentView then binds the views, and afterViewCreated builds the
 * dialogs, view models and listeners before starting the presenter. Panorama, time-lapse and move
 * time-lapse setup run as child fragments whose listeners hand TimeLapseParams to the presenter or
 * to CameraVideoViewModel, and three flags record which setup page is open. refreshButtonStates
 * recomputes control states from those flags, the camera view model and the presenter, and many
 * callbacks re-run it. Delayed work (marking completion, hiding the status banner, re-dimming the
 * screen) runs on TimerHelper tasks held in fields and cancelled when the view is destroyed.
 */
package com.dorratec.zyplay.app.blackcard;

import viewmodel.ViewModelLocator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.dorratec.common.util.AnimUtil;
import com.dorratec.common.util.AppExecutors;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.TimeUtil;
import com.dorratec.common.util.Windows;
import com.dorratec.playcommon.base.BaseFragment;
import com.dorratec.playcommon.dialog.ConfirmDialog;
import com.dorratec.playcommon.dialog.WhiteDeleteDialog;
import com.dorratec.protocol.constants.WorkingMode;
import com.dorratec.protocol.core.entities.Functions;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.blackcard.cameramode.BlackCardPanoramicFragment;
import com.dorratec.zyplay.app.blackcard.cameramode.BlackCardTimeLapseFragment;
import com.dorratec.zyplay.app.blackcard.cameramode.movetimelapse.BlackCardMoveTimeLapseFragment;
import com.dorratec.zyplay.app.blackcard.cameramode.movetimelapse.MoveTimeLapsePresenterImpl;
import com.dorratec.zyplay.app.blackcard.dialog.BluetoothReconnectDialog;
import com.dorratec.zyplay.app.blackcard.dialog.CameraModeDialog;
import com.dorratec.zyplay.app.blackcard.dialog.FunctionModeDialog;
import com.dorratec.zyplay.app.blackcard.dialog.MoreDialog;
import com.dorratec.zyplay.app.blackcard.dialog.wifi_connect.BlackCardCameraInfoDialogFragment;
import com.dorratec.zyplay.app.blackcard.dialog.wifi_connect.BlackCardCameraWifiConnectDialogFragment;
import com.dorratec.zyplay.app.blackcard.dialog.wifi_connect.WifiConnectViewModel;
import com.dorratec.zyplay.app.blackcard.sensor.CyneNoFragment;
import com.dorratec.zyplay.app.blackcard.set.BlackCardSettingActivity;
import com.dorratec.zyplay.app.blackcard.widget.ArcProgress;
import com.dorratec.zyplay.app.blackcard.widget.RockerView;
import com.dorratec.zyplay.app.cam.main.CamMainActivity;
import com.dorratec.zyplay.app.cam.viewmodel.BatteryLevelViewModel;
import com.dorratec.zyplay.app.cam.viewmodel.CameraVideoViewModel;
import com.dorratec.zyplay.common.widget.PointProgressBar;

import app.device.rx.BluetoothChecker;
import app.control.CommandViewModel;
import app.stabilizer.connect.ConnectViewModel;
import databinding.CameraLayoutBinding;
import app.muxer.FragmentNavigator;
import com.dorratec.common.util.ToastUtil;
import io.reactivex.disposables.Disposable;
import app.sensor.control.PermissionUtil;
import camera.timelapse.TimeLapseParams;
import app.storage.TimerHelper;

import java.util.ArrayList;

// 主界面: 相机 Fragment, 继承自 BaseFragment
public class BlackCardCameraFragment extends BaseFragment implements BlackCardContract.View2 {

    /**
     * None of these view fields holds a view until bindViews copies it from mViewBinding during
     * createContentView.
     */
    public ImageView ivBluetooth; // 蓝牙
    public ImageView ivWifi; // wifi
    public Chronometer ctrChronometer;  // 计时器
    public TextView tvExposureMode;
    public TextView tvExposureValue; // 曝光值
    public ImageButton ibShutter; // 拍摄
    public ImageView ivWb;
    public ImageView ivSaturation;
    public ImageView ivWorkingMode; // 工作模式
    public ImageView ivCameraMode; // 拍摄模式
    public RockerView rckMove; // 摇杆
    public ArcProgress pgVolume; // 滑块
    public ImageButton btPan;
    public ImageButton btTilt;
    public ConstraintLayout llParameter; // 上面主选项栏
    public TextView tvCaptureTime;
    public TextView tvCaptureText;
    public TextView tvMoveCaptureCount;
    public TextView tvCaptureCount;
    public LinearLayout llyCaptureStatus; // 状态-拍摄完成/拍摄停止
    public TextView tvCaptureStatus; // 状态-拍摄完成/拍摄停止
    public PointProgressBar pbPanorama; // 全景进度条
    public ImageView ivSettings; // 设置
    public ImageView ivMore; // 更多
    public View cameraLayout;
    /**
     * Set in createContentView and set to null in afterDestroyView, while the view fields above
     * keep their references.
     */
    public CameraLayoutBinding mViewBinding;

    /**
     * Injected through setPresenter, and dereferenced by initDialogs, afterViewCreated and many
     * handlers, so it must be set before the view is created.
     */
    public BlackCardContract.Presenter mPresenter;

    // 选择相机 Dialog,拍全景/延时拍摄/跟随延时拍摄
    public CameraModeDialog mSelectCameraDialog;

    /**
     * Working-mode picker whose choice is stored in mWorkingMode and forwarded to the presenter by
     * the listener set in setupListeners.
     */
    public FunctionModeDialog mFunctionDialog;

    // ViewModels
    public WifiConnectViewModel mWifiConnectViewModel;
    /**
     * Three of these come from a ViewModelProvider scoped to this fragment in initViewModels,
     * while mWifiConnectViewModel and mConnectViewModel are fetched against the activity through
     * ViewModelLocator.
     */
    public CommandViewModel mCommandViewModel;
    public BatteryLevelViewModel mBatteryLevelViewModel;
    public CameraVideoViewModel mCameraViewModel;
    /**
     * Fetched in createContentView, earlier than the other view models, and used by
     * showJumpToCraneDialog and the connect-state observer.
     */
    public ConnectViewModel mConnectViewModel;        // 重连状态 ViewModel
    /**
     * Reset to 0 when a capture starts and overwritten with the current count by the progress
     * callbacks; it only feeds the counter texts.
     */
    public int mCaptureCount;
    /**
     * The last mode chosen in the function dialog or pushed through showWorkingMode; it is handed
     * to the dialog before it is shown.
     */
    public WorkingMode mWorkingMode;

    /**
     * These flags mean that a setup page is open. They are set by the show*Fragment methods and
     * cleared by the listeners. isIdle is true only when all three are false. They are separate
     * from the presenter's isPanoramaRunning and isMoveTimeLapseRunning, which
     * refreshPhotoCounters reads instead.
     */
    public boolean mIsPanoramaRunning;  // 是否在全景拍摄
    public boolean mIsTimeLapseRunning; // 是否在延时拍摄
    public boolean mIsMoveTimeLapseRunning; // 是否在跟随延时拍摄

    /**
     * Non-null only while the 5 s re-dim after a touch is pending; onScreenTouch takes null to
     * mean that it may arm a new one.
     */
    public TimerHelper.TimerTask2 mScreenOffTimer; // 熄屏计时器
    /**
     * Hides the status banner and the chronometer 3 s after onShootingComplete shows them.
     */
    public TimerHelper.TimerTask2 mStatusHideTimer; // 隐藏拍摄状态计时器
    /**
     * Delays onShootingComplete by 1 s; each new schedule cancels the pending one, so only the
     * latest complete or stopped result reaches the screen.
     */
    private TimerHelper.TimerTask2 mCompleteStateTimer;

    public MoreDialog mMoreDialog;
    /**
     * Created lazily by showIndexPanel, or found by its tag in the child fragment manager.
     */
    public CyneNoFragment mSensorFragment; // 传感器 page

    public BlackCardTimeLapseFragment mTimeLapseFragment; // 延时摄影 page
    public BlackCardPanoramicFragment mPanoramicFragment; // 全景摄影 page
    public BlackCardMoveTimeLapseFragment mMoveTimeLapseFragment; // 跟随延时摄影 page

    /**
     * Built in setupListeners and attached to a setup fragment only when that fragment is newly
     * created.
     */
    public BlackCardTimeLapseFragment.BlackCardTimeLapseListener mTimeLapseListener;
    public BlackCardPanoramicFragment.BlackCardPanoramicListener mPanoramicListener;
    public BlackCardMoveTimeLapseFragment.MoveTimeLapseListener mMoveTimeLapseListener;

    /**
     * The shutter's slide distance, measured once in showIndexPanel. For example, a layout bottom
     * of 1800 and a shutter bottom of 1500 give 300. The shutter slides 0→300 to open the sensor
     * panel and 300→0 to close it.
     */
    public int mSensorPanelHeight = 0;
    /**
     * Holds ivMore's clickability from the moment the sensor panel opened, so that it can be
     * restored later.
     */
    public boolean isExternalStatusClickable;
    // 外接状态点击监听器
    public CompoundButton.OnCheckedChangeListener mExternalStatusClickListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // While the external switch is checked the More button is locked; unchecking restores
            // the saved value instead of forcing it to true.
            if (isChecked) {
                ivMore.setClickable(false);
            } else {
                ivMore.setClickable(isExternalStatusClickable);
            }
        }
    };

    public static BlackCardCameraFragment newInstance() { // 实例化
        return new BlackCardCameraFragment();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.createContentView(inflater, container, savedInstanceState); // 调用父类的createContentView
        // The binding wraps the view that the parent inflated, and each view field is read from
        // it.
        mViewBinding = CameraLayoutBinding.bind(view); // ViewBinding
        mConnectViewModel = ViewModelLocator.get(requireActivity(), ConnectViewModel.class);
        // bindViews must follow the binding. Its click lambdas reach the dialogs and view models
        // only when clicked, which lets it run before afterViewCreated creates them.
        bindViews(); // 绑定视图
        return view;
    }

    // Dialogs
    private void initDialogs() {
        // 选择相机 Dialog,拍全景/延时拍摄/跟随延时拍摄
        mSelectCameraDialog = new CameraModeDialog();
        mFunctionDialog = new FunctionModeDialog();
        // Parallel lists pair each icon with its title at the same index; here there is one entry,
        // the sensor page.
        ArrayList<Integer> list = new ArrayList<>();
        list.add(R.drawable.h_body_feeling);
        ArrayList<String> titleList = new ArrayList<>();
        titleList.add(ResourceUtil.getContextString(requireContext(), R.string.black_sensor));
        mMoreDialog = MoreDialog.newInstance(list, titleList);

        // This reads mPresenter, so the presenter must already be set. refreshButtonStates later
        // recomputes the same two buttons with the idle, operate and recording checks added.
        btPan.setEnabled(mPresenter.isPanTiltEnabled());
        btTilt.setEnabled(mPresenter.isPanTiltEnabled());
    }

    // Find Views
    private void bindViews() {
        ivBluetooth = mViewBinding.ivBluetooth;
        ivWifi = mViewBinding.ivWifi;
        ctrChronometer = mViewBinding.chronometer; // 计时器
        tvExposureMode = mViewBinding.tvExposureMode;
        tvExposureValue = mViewBinding.tvExposureValue; // 曝光值
        ibShutter = mViewBinding.ibShutter;
        ivWb = mViewBinding.ivWb;
        ivSaturation = mViewBinding.ivSaturation;
        ivWorkingMode = mViewBinding.ivWorkingMode;
        ivCameraMode = mViewBinding.ivCameraMode;
        rckMove = mViewBinding.rockerView; // 摇杆
        pgVolume = mViewBinding.arcProgress; // 滑块
        btPan = mViewBinding.btPan;
        btTilt = mViewBinding.btTilt;
        llParameter = mViewBinding.clParameter;
        tvCaptureTime = mViewBinding.tvCaptureTime;
        tvCaptureText = mViewBinding.tvCaptureText;
        tvMoveCaptureCount = mViewBinding.tvMoveCaptureCount;
        tvCaptureCount = mViewBinding.tvCaptureCount;
        llyCaptureStatus = mViewBinding.llCaptureStatus;
        tvCaptureStatus = mViewBinding.tvCaptureStatus;
        pbPanorama = mViewBinding.pbPanorama;

        ivSettings = mViewBinding.ivSettings; // 设置
        ivMore = mViewBinding.ivMore; // 更多
        cameraLayout = mViewBinding.cameraLayout;

        // Listeners
        ivSettings.setOnClickListener(v -> openSettings()); // 设置
        ivMore.setOnClickListener(v -> showMoreDialog()); // 更多
        ibShutter.setOnClickListener(v -> onShutterClick());
        ivWb.setOnClickListener(v -> onWhiteBalanceClick());
        ivSaturation.setOnClickListener(v -> onSaturationClick());
        ivWorkingMode.setOnClickListener(v -> showFunctionDialog());
        ivCameraMode.setOnClickListener(v -> showCameraModeDialog());
        ivWifi.setOnClickListener(v -> showCameraInfo());  // wifi
        ivBluetooth.setOnClickListener(v -> onBluetoothClick()); // 蓝牙
        // 触摸屏幕时恢复亮度并重新计时熄屏
        mViewBinding.touchView.setOnTouchListener((v, event) -> onScreenTouch());
    }

    private void setupEmpty() {
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupListeners() {
        // Pan and tilt are hold-to-move. DOWN reports pressed, UP or CANCEL reports released, and
        // other actions change nothing. Returning true claims the whole gesture, so the later UP
        // or CANCEL is still delivered to this listener.
        btPan.setOnTouchListener((v, motionEvent) -> {
            int action = motionEvent.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                btPan.setPressed(true);
                mPresenter.setPanPressed(true);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                btPan.setPressed(false);
                mPresenter.setPanPressed(false);
            }
            return true;
        });
        btTilt.setOnTouchListener((v, motionEvent) -> {
            int action = motionEvent.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                btTilt.setPressed(true);
                mPresenter.setTiltPressed(true);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                btTilt.setPressed(false);
                mPresenter.setTiltPressed(false);
            }
            return true;
        });
        // 设置摇杆事件,不只是前后左右,还有角度数据
        rckMove.setListener(new RockerView.OnRockerListener() {
            @Override
            public void onRockerMove(int eventType, int currentAngle, float currentDistance, int distanceLevel) {
                // Only the angle and the distance level go to the presenter; the event type and
                // the raw distance are dropped, and the end callback below sends nothing.
                mPresenter.rotateToAngle(currentAngle, distanceLevel);
            }

            @Override
            public void onRockerEnd(int xOffset, int yOffset) {
            }
        });

        pgVolume.setProgressListener((progress) -> {
            // The float progress is scaled by 100 and truncated to an int; for example 0.257F
            // gives 25.699… and becomes 25.
            mPresenter.setSpeed((int) (progress * 100.0F));
        });
        // Camera Dialog:延时,全景,跟随延时
        mSelectCameraDialog.setModeListener(new CameraModeDialog.ModeListener() {
            // Option 1 opens the time-lapse setup, option 2 the panorama setup and option 3 the
            // move time-lapse setup.
            @Override
            public void onOption1Selected() {
                showTimeLapseFragment();
            }
            @Override
            public void onOption2Selected() {
                showPanoramicFragment();
            }
            @Override
            public void onOption3Selected() {
                showMoveTimeLapseFragment();
            }
        });

        mFunctionDialog.setOnModeSelectedListener(mode -> {
            // The choice is passed to setWorkingMode and then to onWorkingModeChanged; a mode
            // pushed through showWorkingMode makes only the second call.
            mWorkingMode = mode; // 记录用户模式
            mPresenter.setWorkingMode(mode);
            mPresenter.onWorkingModeChanged(mode);
        });
        // The dialog position is forwarded unchanged; the presenter answers through showIndexPanel
        // or hideSubPanel.
        mMoreDialog.setOnSelectedListener(position -> mPresenter.onTabSelected(position));
        // 拍摄时间监听器
        ctrChronometer.setOnChronometerTickListener(BlackCardCameraFragment::formatChronometer);
        // 全景拍摄事件监听器: 拍摄时设置数据,关闭全景拍照Fragment
        mPanoramicListener = new BlackCardPanoramicFragment.BlackCardPanoramicListener() {
            @Override
            public void onCaptureTask(TimeLapseParams timeLapseParams) {
                // The previous result banner is hidden and the presenter told before the device
                // capture starts. The setup page stays open and mIsPanoramaRunning stays true
                // until dismiss removes the page.
                llyCaptureStatus.setVisibility(View.GONE);
                mPresenter.startPanorama();
                startPanoramaCapture(timeLapseParams);
            }
            // 关闭全景拍照Fragment
            @Override
            public void dismiss() {
                // Removing the page and clearing the flag before refreshButtonStates is what lets
                // isIdle become true again.
                FragmentNavigator.remove(getChildFragmentManager(), mPanoramicFragment);
                mIsPanoramaRunning = false;  // 标记
                refreshButtonStates();
            }
        };
        // 延时摄影监听器:关闭时关闭Fragment
        mTimeLapseListener = new BlackCardTimeLapseFragment.BlackCardTimeLapseListener() {
            @Override
            public void onCaptureTask(TimeLapseParams timeLapseParams, boolean bCloseScreen) {
                // 关闭延时拍摄Fragment
                FragmentNavigator.remove(getChildFragmentManager(), mTimeLapseFragment);
                mIsTimeLapseRunning = false;
                llyCaptureStatus.setVisibility(View.GONE);
                // Only the presenter's countdown starts here, with type 0; no device capture is
                // started directly.
                mPresenter.startCountdown(0, timeLapseParams, bCloseScreen);
            }
            // 关闭延时拍摄Fragment
            @Override
            public void dismiss() {
                FragmentNavigator.remove(getChildFragmentManager(), mTimeLapseFragment);
                mIsTimeLapseRunning = false;
                refreshButtonStates();
            }
        };
        // 跟随延时摄影监听器
        mMoveTimeLapseListener = new BlackCardMoveTimeLapseFragment.MoveTimeLapseListener() {
            @Override
            public void onTimeLapseReady(TimeLapseParams timeLapseParams, boolean bCloseScreen) {
                // 关闭跟随延时摄影Fragment
                FragmentNavigator.remove(getChildFragmentManager(), mMoveTimeLapseFragment);
                // The flag is cleared before the countdown and the capture start, so isIdle can
                // turn true again once the other two flags are false.
                mIsMoveTimeLapseRunning = false;
                llyCaptureStatus.setVisibility(View.GONE);
                // Type 1 selects the move countdown. showCaptureStarted then starts the device
                // capture immediately, using the presenter's move support and the page's
                // screen-off choice.
                mPresenter.startCountdown(1, timeLapseParams, bCloseScreen);
                showCaptureStarted(timeLapseParams, mPresenter.isMoveSupported(), bCloseScreen);
            }

            @Override
            public void dismiss() {
                FragmentNavigator.remove(getChildFragmentManager(), mMoveTimeLapseFragment);
                mIsMoveTimeLapseRunning = false;
                refreshButtonStates();
            }
        };
    }

    @Override
    public void startPanoramaCapture(TimeLapseParams timeLapseParams) {
        // Resets the local count and starts the capture with the presenter's move support and
        // screen-off set to false. showCameraSettings also comes here.
        mCaptureCount = 0;
        mCameraViewModel.startDeviceCapture(timeLapseParams, mPresenter.isMoveSupported(), false);
    }

    @Override
    public void showFunctions(Functions functions) {
        // The Functions value itself is not read; only the control states are recomputed.
        refreshButtonStates();
    }

    public final void setVisibleOrGone(View view, boolean isVisible) {
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public final void refreshPhotoCounters() {
        // For example, with the device active, params type 2 and no recording, tvCaptureCount
        // shows, and tvMoveCaptureCount shows only if the presenter reports a move time-lapse.
        setVisibleOrGone(tvCaptureCount, (mPresenter.isPanoramaRunning() || isConnectedMode()) && !mPresenter.isRecording());
        setVisibleOrGone(tvMoveCaptureCount, mPresenter.isMoveTimeLapseRunning() && !mPresenter.isRecording());
    }

    @Override
    public void showBluetoothDisconnected() {
        ivBluetooth.setSelected(false);
    }

    public final boolean canOperate() {
        // False while the device capture is active or a time-lapse is being prepared, which locks
        // the slider, the rocker and most buttons.
        return !mCameraViewModel.isDeviceActive() && !mCameraViewModel.isTimelapsePreparing();
    }

    @Override
    public void hideStartingUi() {
        // The complete banner appears only after the 1 s delay in scheduleCompleteState.
        scheduleCompleteState(true);
    }

    @Override // 曝光值变化
    public void showExposureValue(int resId, int value) {
        // isAdded is checked before posting and again inside the task, because the fragment can be
        // detached by the time the main thread runs it, and getResources would throw then.
        if (isAdded()) {
            AppExecutors.getInstance().mainThread().execute(() -> {
                if (!isAdded()) {
                    return;
                }
                tvExposureValue.setVisibility(View.VISIBLE);
                Drawable ownDrawable = ResourcesCompat.getDrawable(getResources(), resId, null);
                // The resource is drawn as the left compound icon, and the value is shown as a
                // plain number.
                tvExposureValue.setCompoundDrawablesWithIntrinsicBounds(ownDrawable, null, null, null);
                tvExposureValue.setText(String.valueOf(value));
            });
        }
    }

    public final boolean isRecording() {
        return mPresenter.isRecording();
    }

    @Override
    public void hideStopUi() {
        // Shows the stopped result at once, without the 1 s delay used by showStopped and
        // hideCountdown.
        pbPanorama.setVisibility(View.GONE);
        onShootingComplete(false);
    }

    @Override
    public void showWifiConnected() {
        ivWifi.setSelected(true);
    }

    public final boolean isMoveRunning() {
        return mPresenter.isMoveTimeLapseRunning();
    }

    public final boolean isNotMode5() {
        // Only updateScreenLock uses this, so params type 5 keeps the screen from being dimmed
        // there.
        return mCameraViewModel.getParamsType() != 5;
    }

    public final boolean isPanoramaRunning() {
        return mPresenter.isPanoramaRunning();
    }

    public final boolean isIdle() {
        // Covers only this screen's setup pages, not the presenter's own running state.
        return !mIsPanoramaRunning && !mIsTimeLapseRunning && !mIsMoveTimeLapseRunning;
    }

    public final boolean canShoot() {
        // Gates the pan and tilt buttons in refreshButtonStates.
        return mPresenter.isPanTiltEnabled();
    }

    public final boolean canRecordMode() {
        // Gates the white-balance and saturation buttons in refreshButtonStates.
        return mPresenter.isParamAdjustable();
    }

    public final void setShootingSelected(boolean isSelected) {
        // Inverted: startShooting passes false to select the shutter during a capture, and
        // onShootingComplete passes true to clear it.
        ibShutter.setSelected(!isSelected);
    }

    @Override
    public void showTimelapsePrepare() {
        refreshButtonStates();
    }

    @Override
    public void showJumpToCraneDialog() {
        String title = ResourceUtil.getString(getResources(), R.string.notice);
        String message = ResourceUtil.getString(getResources(), R.string.black_card_jump_crane);
        // A static flag on ConfirmDialog, set before the instance is created.
        ConfirmDialog.sPersistent = true;
        ConfirmDialog dialog = ConfirmDialog.newInstance(title, message);
        // The cancel button is hidden. Confirming disconnects through the connect view model,
        // launches CamMainActivity and then finishes this activity.
        dialog.showCancel = false;
        dialog.onConfirm = () -> {
            mConnectViewModel.disconnect();
            CamMainActivity.launch(getContext());
            closePage();
        };
        dialog.display(getChildFragmentManager());
    }

    @Override
    public void showCameraModeButton() {
        ivCameraMode.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCaptureStarted(TimeLapseParams timeLapseParams, boolean isSupportMove, boolean bCloseScreen) {
        mCaptureCount = 0;
        // Resets the local count and starts the device capture with the given move support and
        // screen-off choice.
        mCameraViewModel.startDeviceCapture(timeLapseParams, isSupportMove, bCloseScreen);
    }

    @Override
    public void showTimelapseRunning(int currentCount, int totalCount) {
        // The counter's visibility is recomputed on every update. For example, currentCount 3 and
        // totalCount 20 are passed as the two format arguments of black_card_photoing.
        setVisibleOrGone(tvCaptureCount, (mPresenter.isPanoramaRunning() || isConnectedMode()) && !mPresenter.isRecording());
        mCaptureCount = currentCount;
        tvCaptureCount.setText(String.format(ResourceUtil.getString(getResources(), R.string.black_card_photoing), mCaptureCount, totalCount));
    }

    @Override
    public void showStartTime(long totalTime) {
        // Starts only if the bar is not already animating and nothing is recording, so repeated
        // calls during a run are ignored.
        if (!pbPanorama.isAnimating() && !mPresenter.isRecording()) {
            pbPanorama.setProgressPaintColor(Color.parseColor("#F7C528"));
            // Progress nodes are placed from the base view model's waypoints across totalTime.
            pbPanorama.setNodesFromWayPoints(mCameraViewModel.getBaseViewModel().getWayPoints(), totalTime);
            pbPanorama.start();
        }
    }

    @Override
    public void showTimelapseStart() {
        // startShooting calls startChronometer too, which resets the base to the current time
        // again.
        startChronometer();
        startShooting();
    }

    @Override
    public void showStopped() {
        // Shows the stopped banner after the 1 s delay, unless a later schedule replaces it.
        scheduleCompleteState(false);
    }

    @Override
    public void showCountdown(String value) {
        // The countdown reuses the capture text and time views; refreshStatusTexts hides them
        // again unless recording.
        tvCaptureText.setVisibility(View.VISIBLE);
        tvCaptureTime.setVisibility(View.VISIBLE);
        tvCaptureText.setText(value);
    }

    @Override
    public void showCountdownFinished() {
        // The capture UI (counters, selected shutter, dimming, chronometer) starts when the
        // countdown ends.
        startShooting();
    }

    @Override
    public void hideCountdown() {
        scheduleCompleteState(false);
    }

    @Override
    public void hideCameraModeButton() {
        // INVISIBLE keeps the button's layout space, so neighbouring views do not shift.
        ivCameraMode.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showTimelapseEnded() {
        // The panorama bar is hidden and the complete banner shown at once, without the 1 s delay.
        pbPanorama.setVisibility(View.GONE);
        onShootingComplete(true);
    }

    @Override
    public void showTimelapseCountdown(int captureCount, int totalCount) {
        // Same as showTimelapseRunning, but for the move counter, whose visibility follows the
        // presenter's move state.
        setVisibleOrGone(tvMoveCaptureCount, mPresenter.isMoveTimeLapseRunning() && !mPresenter.isRecording());
        mCaptureCount = captureCount;
        tvMoveCaptureCount.setText(String.format(ResourceUtil.getString(getResources(), R.string.black_card_photoing),
                mCaptureCount, totalCount));
    }

    @Override
    public void showTimelapseComplete() {
        // Shows the complete banner after the 1 s delay.
        scheduleCompleteState(true);
    }

    @Override
    public boolean canStartTimelapse() {
        // Lets the presenter refuse to start a time-lapse when PermissionUtil reports a missing
        // permission.
        return PermissionUtil.hasPermission(getContext());
    }

    @Override
    public void showWorkingModeIcon(int resId) {
        ivWorkingMode.setImageResource(resId);
    }

    @Override
    public void showError(int resId) {
    }

    @Override
    public void showMessage(int resId) {
        // requireContext throws if the fragment is detached.
        ToastUtil.show(requireContext(), resId);
    }

    @Override
    public void showProgress(int res) {
    }

    @Override
    public void showWorkingMode(WorkingMode mode) {
        // Ignored once the fragment's state is saved. Unlike the dialog path, it does not call
        // setWorkingMode.
        if (!isStateSaved()) {
            mWorkingMode = mode;
            mPresenter.onWorkingModeChanged(mode);
        }
    }

    @Override
    public void hideSubPanel() {
        // Reverses showIndexPanel: the shutter slides from mSensorPanelHeight back to 0, the
        // rocker returns, and ivMore gets back the clickability saved on opening.
        AnimUtil.slideView(ibShutter, 0, mSensorPanelHeight, 0.0F);
        rckMove.setVisibility(View.VISIBLE);
        rckMove.setEnabled(true);
        FragmentNavigator.hide(getChildFragmentManager(), mSensorFragment);
        ivMore.setClickable(isExternalStatusClickable);
    }

    @Override
    public void showIndexPanel() {
        // Saved here so that hideSubPanel and the external-status listener can restore it.
        isExternalStatusClickable = ivMore.isClickable();
        // Looked up by tag first, so an existing CyneNoFragment is reused; only a newly created
        // one receives the external-status listener here.
        mSensorFragment = (CyneNoFragment) getChildFragmentManager().findFragmentByTag("CyneNoFragment");
        if (mSensorFragment == null) {
            mSensorFragment = new CyneNoFragment();
            mSensorFragment.setExternalCheckedListener(mExternalStatusClickListener);
            FragmentNavigator.add(getChildFragmentManager(), mSensorFragment, R.id.fl_sensor, "CyneNoFragment");
        }
        // Measured on the first open, from the laid-out positions; later opens reuse the stored
        // height.
        if (mSensorPanelHeight <= 0) {
            mSensorPanelHeight = cameraLayout.getBottom() - ibShutter.getBottom();
        }
        AnimUtil.slideView(ibShutter, 0, 0.0F, mSensorPanelHeight);
        // The rocker is disabled and hidden while the panel covers its area, and the shutter
        // slides 0→height.
        rckMove.setEnabled(false);
        rckMove.setVisibility(View.INVISIBLE);
        FragmentNavigator.show(getChildFragmentManager(), mSensorFragment);
    }

    @Override
    public void showCompleteState() {
        // Runs the same capture-start UI as the end of a countdown.
        startShooting();
    }

    @Override
    public void showLoading() {
        refreshButtonStates();
        // Forces the capture text and time visible regardless of recording; hideLoading recomputes
        // both from isRecording.
        tvCaptureText.setVisibility(View.VISIBLE);
        tvCaptureTime.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        refreshButtonStates();
        refreshStatusTexts();
    }

    // 设置presenter
    @Override
    public void setPresenter(@NonNull BlackCardContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showExitDialog(int type) {
        // Type 0 labels the action end_panorama, types 1 and 2 end_motion_photography, and any
        // other type gets no text; the second text is exit.
        WhiteDeleteDialog dialog = WhiteDeleteDialog.createWithDeleteText(type != 0
                ? type != 1 ? type != 2 ? "" : ResourceUtil.getString(getResources(), R.string.end_motion_photography)
                : ResourceUtil.getString(getResources(), R.string.end_motion_photography)
                : ResourceUtil.getString(getResources(), R.string.end_panorama),
                ResourceUtil.getString(getResources(), R.string.exit));
        dialog.withDeleteListener(() -> {
            // Confirming ends the capture for that type, which does nothing for other types, then
            // finishes the activity with its exit transition.
            endShooting(type);
            ActivityCompat.finishAfterTransition(requireActivity());
        });
        dialog.showDialog(getFragmentManager());
    }

    @Override
    public void showBluetoothConnected() {
        ivBluetooth.setSelected(true);
    }

    @Override
    public int getLayoutRes() {
        // The layout that the parent's createContentView inflates.
        return R.layout.fragment_black_card_camera;
    }

    @Override
    public void afterViewCreated(View view, Bundle savedInstanceState) {
        // The order matters. Dialogs must exist before setupListeners attaches to them, and view
        // models before the presenter starts, because observers, canOperate and
        // refreshButtonStates read them. The presenter is started and resumed last.
        initDialogs(); // dialog
        initViewModels(); // viewModel
        setupListeners();
        mPresenter.start();
        mPresenter.onPageResumed();
    }

    @Override
    public void afterPause() {
        // The rocker accepts no input while the fragment is paused and is re-enabled on resume,
        // without the canOperate check.
        rckMove.setEnabled(false);
    }

    @Override
    public void afterResume() {
        rckMove.setEnabled(true);
    }

    @Override
    public void afterDestroyView() {
        // The presenter is released first. Then the three timers are cancelled so none fires into
        // the destroyed view, and cancelScreenOffTimer also restores the brightness if screen-off
        // is on.
        mPresenter.release();
        TimerHelper.cancelQuietly(mCompleteStateTimer);
        mCompleteStateTimer = null;
        cancelStatusHideTimer();
        cancelScreenOffTimer();
        mViewBinding = null;
    }

    public void showCameraInfo() {
        // Wi-Fi ready opens the info dialog with false; otherwise only a toast appears.
        // showWifiDisconnected opens the same dialog with true.
        if (mPresenter.isWifiReady()) {
            BlackCardCameraInfoDialogFragment.newInstance(false).showDialog(getFragmentManager());
        } else {
            ToastUtil.show(requireContext(), R.string.camera_hint_unconnected);
        }
    }

    @Override
    public void afterDestroy() {
    }

    @Override
    @NonNull
    public Context getNonNullContext() {
        return requireContext();
    }

    public final void observeViewModels() {
        // The first six observers are bound to the fragment's own lifecycle and forward values to
        // presenter callbacks. Device battery goes to onValueChanged and phone battery to
        // onDurationChanged.
        mCommandViewModel.getCommandValue().observe(this, command -> mPresenter.onCommandReceived(command));
        mWifiConnectViewModel.getWifiStatus().observe(this, status -> mPresenter.onWifiStatusChanged(status));
        mWifiConnectViewModel.getBrandSelected().observe(this, selected -> mPresenter.onRefreshRequested(selected));
        mBatteryLevelViewModel.getDeviceBatteryLevel().observe(this, level -> mPresenter.onValueChanged(level));// 设备电量
        mBatteryLevelViewModel.getPhoneBatteryLevel().observe(this, level -> mPresenter.onDurationChanged(level)); // 手机电量
        mCameraViewModel.getBaseViewModel().getStateLive().observe(this, states -> mPresenter.onTimelapseStateChanged(states));
        // This one is bound to the view's lifecycle. Only true reacts, opening the
        // reconnect-failed dialog through setConnectionState(true); false is ignored.
        mConnectViewModel.getConnectState().observe(getViewLifecycleOwner(), state -> {
            if (state)
                setConnectionState(true);
        });
    }

    private void initViewModels() {
        // This provider is scoped to the fragment, so these three view models are not shared with
        // the activity's others.
        ViewModelProvider itemViewModelProvider = new ViewModelProvider(this);
        mWifiConnectViewModel = ViewModelLocator.get(requireActivity(), WifiConnectViewModel.class);
        mCommandViewModel = itemViewModelProvider.get(CommandViewModel.class);
        mBatteryLevelViewModel = itemViewModelProvider.get(BatteryLevelViewModel.class);
        mCameraViewModel = itemViewModelProvider.get(CameraVideoViewModel.class);
        // Observers are registered as soon as the view models exist, still before the presenter
        // starts.
        observeViewModels();
    }

    private boolean isConnectedMode() {
        // True only when the device capture is active and params type is 2; it widens when
        // tvCaptureCount shows beyond a panorama.
        return mCameraViewModel.isDeviceActive() && mCameraViewModel.getParamsType() == 2;
    }

    @Override
    public void showTimelapseProgress(int currentCount, int totalCount) {
        // The same as showTimelapseRunning: the counter's visibility is recomputed and the current
        // and total counts are written into the text.
        setVisibleOrGone(tvCaptureCount, (mPresenter.isPanoramaRunning() || isConnectedMode()) && !mPresenter.isRecording());
        mCaptureCount = currentCount;
        tvCaptureCount.setText(String.format(ResourceUtil.getString(getResources(), R.string.black_card_photoing), mCaptureCount, totalCount));
    }

    // 拍摄完成:停止计时器,摄影完成/停止,3秒后隐藏状态
    public final void onShootingComplete(boolean isComplete) {
        // Controls and counters are refreshed and the result text chosen. Cancelling the
        // screen-off timer also restores brightness. The chronometer stops, the shutter is
        // deselected and the banner shown.
        refreshButtonStates();
        refreshPhotoCounters(); // 刷新拍照数量
        tvCaptureStatus.setText(isComplete ? R.string.black_card_photo_complete : R.string.black_card_photo_stop); //摄影完成/摄影停止
        cancelScreenOffTimer();
        stopChronometer();
        setShootingSelected(true);
        llyCaptureStatus.setVisibility(View.VISIBLE);
        // The earlier hide timer is cancelled first, so a repeated result restarts the full 3 s
        // instead of hiding early.
        cancelStatusHideTimer();
        mStatusHideTimer = TimerHelper.startDelay(3000L, new TimerHelper.SafeTimerListener() {
            @Override public void onSubscribe(Disposable d) {}
            @Override public void onTick(Long tick) {}
            @Override public void onError(Throwable e) {}
            @Override
            public void onComplete() {
                View statusView = llyCaptureStatus;
                // Both views are checked before hiding them when the timer fires.
                if (statusView != null && ctrChronometer != null) {
                    statusView.setVisibility(View.GONE);
                    ctrChronometer.setVisibility(View.GONE);
                }
            }
        });
    }

    public void onBluetoothClick() {
        // If Bluetooth is off, only a toast appears and the presenter is not asked to connect.
        if (!BluetoothChecker.isBluetoothEnabled()) { // 蓝牙是否开启
            ToastUtil.show(requireContext(), R.string.device_ble_hint_turn_bluetooth);
            return;
        }
        mPresenter.connectBluetooth();
    }

    public void showCameraModeDialog() {
        // Opens the picker if either move or time-lapse is supported; otherwise a firmware toast
        // appears.
        if (mPresenter.isMoveSupported() || mPresenter.isTimeLapseSupported()) {
            mSelectCameraDialog.showDialog(getFragmentManager());
        } else {
            ToastUtil.show(requireContext(), R.string.firware_hint_low_version);
        }
    }

    public void showFunctionDialog() {
        // The stored mode is handed over before showing, so the dialog reflects the last known
        // mode.
        mFunctionDialog.setWorkingMode(mWorkingMode);
        mFunctionDialog.showDialog(getFragmentManager());
    }

    public void showMoreDialog() {
        mMoreDialog.showDialog(getFragmentManager());
    }

    public void openSettings() {
        BlackCardSettingActivity.start(getActivity());
    }

    public void onShutterClick() {
        // The same toggle that onTouchStop sends.
        mPresenter.onTimelapseToggle();
    }

    public void onWhiteBalanceClick() {
        mPresenter.onWhiteBalanceClick();
    }

    public void onSaturationClick() {
        mPresenter.onSaturationClick();
    }

    public final void showMoveTimeLapseFragment() {
        // A child found by TAG is reused. Only a new fragment gets the listener, and the presenter
        // built for it is not kept in a field here.
        mMoveTimeLapseFragment = (BlackCardMoveTimeLapseFragment) getChildFragmentManager()
                .findFragmentByTag(BlackCardMoveTimeLapseFragment.TAG);
        if (mMoveTimeLapseFragment == null) {
            BlackCardMoveTimeLapseFragment fragment = new BlackCardMoveTimeLapseFragment();
            mMoveTimeLapseFragment = fragment;
            fragment.listener = mMoveTimeLapseListener;
            // presenter 在构造时与 fragment 绑定
            new MoveTimeLapsePresenterImpl(fragment);
            FragmentNavigator.add(getChildFragmentManager(), mMoveTimeLapseFragment, R.id.fl_camera_function,
                    BlackCardMoveTimeLapseFragment.TAG);
        }
        // Showing it and setting the flag makes isIdle false, which locks the mode buttons on the
        // following refresh.
        FragmentNavigator.show(getChildFragmentManager(), mMoveTimeLapseFragment);
        mIsMoveTimeLapseRunning = true;
        refreshButtonStates();
    }

    public final void showPanoramicFragment() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        String tag = BlackCardPanoramicFragment.TAG;
        // Same reuse-by-tag pattern; only a new fragment receives mPanoramicListener.
        mPanoramicFragment = (BlackCardPanoramicFragment) childFragmentManager.findFragmentByTag(tag);
        if (mPanoramicFragment == null) {
            mPanoramicFragment = new BlackCardPanoramicFragment();
            mPanoramicFragment.listener = mPanoramicListener;
            FragmentNavigator.add(getChildFragmentManager(), mPanoramicFragment, R.id.fl_camera_function, tag);
        }
        FragmentNavigator.show(getChildFragmentManager(), mPanoramicFragment);
        mIsPanoramaRunning = true;
        refreshButtonStates();
    }

    public final void showTimeLapseFragment() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        String tag = BlackCardTimeLapseFragment.TAG;
        // Same reuse-by-tag pattern; only a new fragment receives mTimeLapseListener.
        mTimeLapseFragment = (BlackCardTimeLapseFragment) childFragmentManager.findFragmentByTag(tag);
        if (mTimeLapseFragment == null) {
            mTimeLapseFragment = new BlackCardTimeLapseFragment();
            mTimeLapseFragment.listener = mTimeLapseListener;
            FragmentNavigator.add(getChildFragmentManager(), mTimeLapseFragment, R.id.fl_camera_function, tag);
        }
        FragmentNavigator.show(getChildFragmentManager(), mTimeLapseFragment);
        mIsTimeLapseRunning = true;
        refreshButtonStates();
    }

    public void startChronometer() {
        // The base is reset to the current time, so elapsed time counts from this call. start runs
        // only if the view is not in the activated state.
        ctrChronometer.setBase(SystemClock.elapsedRealtime());
        if (!ctrChronometer.isActivated()) {
            ctrChronometer.start();
        }
        ctrChronometer.setVisibility(View.VISIBLE);
    }

    public void stopChronometer() {
        // Only stops the ticking; the view stays visible until the 3 s timer in onShootingComplete
        // hides it.
        ctrChronometer.stop();
    }

    public static void formatChronometer(Chronometer chronometer) {
        // Elapsed time is the current time minus the base. TimeUtil formats it, and setting the
        // result as the format replaces the view's usual text on each tick.
        long time = SystemClock.elapsedRealtime() - chronometer.getBase();
        String h = TimeUtil.formatDuration(time);
        chronometer.setFormat(h);
    }

    // 类型 0/1/2 时结束拍摄
    @Override
    public void endShooting(int type) {
        // Types 0, 1 and 2 all stop the same device capture; any other value does nothing.
        if (type != 0 && type != 1 && type != 2) {
            return;
        }
        mCameraViewModel.stopDeviceCapture();
    }

    @Override
    public void showWifiDisconnected() {
        ivWifi.setSelected(false);
        // If a Wi-Fi connect or camera info dialog is already in the manager, the icon is cleared
        // and no further dialog opens, so repeated disconnects do not stack dialogs.
        for (Fragment fragment : getFragmentManager().getFragments()) {
            if (fragment instanceof BlackCardCameraWifiConnectDialogFragment || fragment instanceof BlackCardCameraInfoDialogFragment) {
                return;
            }
        }
        BlackCardCameraInfoDialogFragment.newInstance(true).showDialog(getFragmentManager());
    }

    @Override
    public void showWifiButton() {
        ivWifi.setVisibility(View.VISIBLE);
    }

    @Override
    public void showExposure(int resId, int value) {
        // Same double isAdded check as showExposureValue, but for the exposure mode view.
        if (isAdded()) {
            AppExecutors.getInstance().mainThread().execute(() -> {
                if (!isAdded()) {
                    return;
                }
                tvExposureMode.setVisibility(View.VISIBLE);
                Drawable ownDrawable = ResourcesCompat.getDrawable(getResources(), resId, null);
                // 修改文本左侧的图标
                tvExposureMode.setCompoundDrawablesWithIntrinsicBounds(ownDrawable, null, null, null);
                tvExposureMode.setText(String.valueOf(value));
            });
        }
    }

    public final void startShooting() {
        refreshButtonStates();
        refreshPhotoCounters();
        // Both counters show the shooting text until the progress callbacks write counts into
        // them.
        tvCaptureCount.setText(R.string.black_card_shooting);
        tvMoveCaptureCount.setText(R.string.black_card_shooting);
        setShootingSelected(false);
        // Dimming happens only when params type is not 5 and the camera view model's screen-off
        // setting is on.
        updateScreenLock();
        startChronometer();
    }

    @Override
    public void setConnectionState(boolean reconnect) {
        // The icon is cleared in both cases. reconnect true shows the failed-reconnect texts,
        // false the disconnected texts, and the dialog's retry calls retryBind.
        ivBluetooth.setSelected(false);
        BluetoothReconnectDialog dialogFragment;
        if (reconnect) {
            dialogFragment = BluetoothReconnectDialog.newInstance(ResourceUtil.getString(getResources(), R.string.reconnect_failed),
                    ResourceUtil.getString(getResources(), R.string.please_check_device_open));
        } else {
            dialogFragment = BluetoothReconnectDialog.newInstance(ResourceUtil.getString(getResources(), R.string.bluetooth_disconnected),
                    ResourceUtil.getString(getResources(), R.string.black_card_bluetooth_reconnect));
        }
        dialogFragment.setReconnectListener(() -> mPresenter.retryBind());
        dialogFragment.showDialog(getParentFragmentManager());
    }

    public final void cancelScreenOffTimer() {
        // Cancels a pending re-dim and restores brightness, so the screen is lit after a capture
        // ends.
        TimerHelper.cancelQuietly(mScreenOffTimer);
        mScreenOffTimer = null;
        releaseScreenOn();
    }

    private void releaseScreenOn() {
        // Acts only with screen-off on and the fragment attached, since requireActivity throws
        // when detached.
        if (mCameraViewModel.isCloseScreen() && isAdded()) {
            Windows.restoreBrightness(requireActivity(), false);
        }
    }

    public final void cancelStatusHideTimer() {
        // Cancels and clears the pending 3 s hide; with none pending it does nothing.
        TimerHelper.TimerTask2 timer = mStatusHideTimer;
        if (timer != null) {
            TimerHelper.cancelQuietly(timer);
            mStatusHideTimer = null;
        }
    }

    private void updateScreenLock() {
        if (isNotMode5() && mCameraViewModel.isCloseScreen()) {
            // Sets the window brightness to 0 instead of turning the screen off.
            Windows.setBrightness(requireActivity(), 0);
        }
    }

    public boolean onScreenTouch() {
        // A touch during an active capture with screen-off on restores brightness and arms a 5 s
        // re-dim. Touches while it is pending do nothing, so the 5 s counts from the first touch.
        if (mCameraViewModel.isCloseScreen() && mCameraViewModel.isDeviceActive() && mScreenOffTimer == null) {
            releaseScreenOn();
            mScreenOffTimer = TimerHelper.startDelay(5000L, new TimerHelper.SafeTimerListener() {
                @Override public void onSubscribe(Disposable d) {}
                @Override public void onTick(Long tick) {}
                @Override public void onError(Throwable e) {}
                @Override
                public void onComplete() {
                    updateScreenLock();
                    // Cleared after firing so the next touch can light the screen again.
                    mScreenOffTimer = null;
                }
            });
        }
        // The touch is not consumed.
        return false;
    }

    public final void scheduleCompleteState(boolean isComplete) {
        // Any pending result is cancelled first. For example, showStopped followed by
        // showTimelapseComplete within 1 s shows only the complete banner.
        TimerHelper.cancelQuietly(mCompleteStateTimer);
        mCompleteStateTimer = TimerHelper.startDelay(1000L, new TimerHelper.SafeTimerListener() {
            @Override public void onSubscribe(Disposable d) {}
            @Override public void onTick(Long tick) {}
            @Override public void onError(Throwable e) {}
            @Override
            public void onComplete() {
                onShootingComplete(isComplete);
            }
        });
    }

    @Override
    public void closePage() {
        // Finishes the hosting activity; it does nothing if the fragment is detached.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public final void refreshButtonStates() {
        // Three tiers: the shutter needs only isIdle, and settings needs isIdle and no recording.
        // The slider and rocker need canOperate and no recording but ignore isIdle. All the others
        // need all three checks.
        ivWorkingMode.setClickable(isIdle() && canOperate() && !isRecording());
        ivCameraMode.setClickable(isIdle() && canOperate() && !isRecording());
        ivWifi.setClickable(isIdle() && canOperate() && !isRecording());
        ivMore.setClickable(isIdle() && canOperate() && !isRecording());
        pgVolume.setEnabled(canOperate() && !isRecording());
        rckMove.setEnabled(canOperate() && !isRecording());
        ibShutter.setClickable(isIdle());
        ivSettings.setClickable(isIdle() && !isRecording());
        // Pan and tilt also need canShoot, and white balance and saturation need canRecordMode.
        // For example, with a setup page open the slider still works while these are locked.
        btPan.setEnabled(isIdle() && canOperate() && !isRecording() && canShoot());
        btTilt.setEnabled(isIdle() && canOperate() && !isRecording() && canShoot());
        ivWb.setClickable(isIdle() && canOperate() && !isRecording() && canRecordMode());
        ivSaturation.setClickable(isIdle() && canOperate() && !isRecording() && canRecordMode());
    }

    public final void refreshStatusTexts() {
        // The countdown text and time are visible only while recording.
        setVisibleOrGone(tvCaptureText, isRecording());
        setVisibleOrGone(tvCaptureTime, isRecording());
    }

    public boolean onTouchStop() {
        // Consumes the touch after toggling, like the shutter click.
        mPresenter.onTimelapseToggle();
        return true;
    }

    // The presenter's names for the panel and state changes, served by this screen's own methods.
    // Back with a capture or countdown on asks before ending it (PANEL_MAIN/START/STOP = 0/1/2).
    @Override
    public void showPanelState(int type) {
        showExitDialog(type);
    }

    // The shutter pressed during a capture ends it.
    @Override
    public void showMode(int type) {
        endShooting(type);
    }

    // Back with nothing running leaves the page.
    @Override
    public void showIdle() {
        closePage();
    }

    @Override
    public void showReadyState() {
        // the presenter calls this on CMD_18, which DeviceBridge sends when the gimbal disconnects
        showBluetoothDisconnected();
    }

    @Override
    public void resetView() {
        // the presenter calls this on CMD_29: the gimbal is connected
        showBluetoothConnected();
        // The controls are recomputed after the connected icon is set.
        refreshButtonStates();
    }

    @Override
    public void showRecordingUi() {
        // Only reveals the Wi-Fi button; nothing else changes.
        showWifiButton();
    }

    @Override
    public void showLiveState() {
        // Opens the confirm dialog that leaves this page for CamMainActivity.
        showJumpToCraneDialog();
    }

    @Override
    public void showTimelapseReady() {
        // Makes the camera-mode button visible again after hideCameraModeButton.
        showCameraModeButton();
    }

    @Override
    public void showDefault() {
        // Leaves the button's space in the layout, since it uses INVISIBLE.
        hideCameraModeButton();
    }

    @Override
    public void showCameraSettings(TimeLapseParams params) {
        // Uses the same capture start as the panorama listener, but does not hide the status
        // banner or call startPanorama.
        startPanoramaCapture(params);
    }
}
