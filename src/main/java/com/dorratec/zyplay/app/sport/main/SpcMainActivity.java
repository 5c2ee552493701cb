/*
 * Runs the main control screen, where a joystick and a roll slider feed the presenter while the
 * shutter, mode bar, icons and dialogs drive the camera and its connections. onInit inflates the
 * layout, binds the views and creates SportControlPresenter, then calls initState, setupListeners
 * and observeViewModels in that order, because the listeners and observers use the view models,
 * PollTimer and TimeLapseController that initState builds. LiveData observers turn Bluetooth
 * commands, working mode, Wi-Fi status and motion-task events into icon, visibility and enabled
 * changes. The presenter drives the screen back through SpcMainView, and static accessors let the
 * separate listener classes reach this state.
 */
package com.dorratec.zyplay.app.sport.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Size;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.IconUtil;
import com.dorratec.common.util.Windows;
import com.dorratec.device.DeviceManager;
import com.dorratec.playcommon.dialog.WhiteDeleteDialog;
import com.dorratec.playcommon.widget.view.HoriPicker;
import com.dorratec.playcommon.widget.view.RockerView;
import com.dorratec.protocol.constants.WorkingMode;
import com.dorratec.protocol.message.bl.wifi.device.WifiStatus;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.widget.CamSeekBar;
import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;
import com.dorratec.zyplay.app.device.BleDeviceListDialogFragment;
import com.dorratec.zyplay.app.sport.dialog.PtzModeDialog;
import com.dorratec.zyplay.app.sport.dialog.SpcModeSwitchDialog;
import com.dorratec.zyplay.app.sport.dialog.SpcMovingVideoDialog;
import com.dorratec.zyplay.app.sport.dialog.SpcPtzDialog;
import com.dorratec.zyplay.app.sport.dialog.SpcWifiDialog;
import com.dorratec.zyplay.app.sport.settings.SpcSettingsActivity;
import com.dorratec.zyplay.app.sport.widget.AdvancedSetupLayout;
import com.dorratec.zyplay.app.sport.widget.SpcModeLayout;
import com.dorratec.zyplay.app.sport.widget.SpcModeParamText;
import com.dorratec.zyplay.app.sport.widget.SpcMovingVideoProgressLayout;
import com.dorratec.zyplay.app.sport.widget.SpcRecordingText;
import com.dorratec.zyplay.app.sport.widget.SpcShutterBtn;

import app.sport.callbacks.SportMainStarter;

import app.control.CommandViewModel;
import app.control.SettingsCache;

import app.databinding.SpcMainBinding;

import java.util.Objects;

import java.util.List;

import camera.timelapse.TimeLapseController;

import ui.BaseActivity;

import app.log.AppLog;
import app.muxer.PollTimer;
import util.ToastUtil;

import app.viewmodel2.GoproViewModel;
import app.viewmodel2.WifiViewModel;
import app.viewmodel2.WorkingModeViewModel;

import window.WindowUtil;

public class SpcMainActivity extends BaseActivity implements SpcMainContract.SpcMainView {
    
    public WorkingModeViewModel workingModeViewModel;
    public CommandViewModel bleViewModel;
    /**
     * Holds the GoproViewModel, whose mode LiveData feeds the settings state and which is
     * initialised on each Wi-Fi connect; Bluetooth commands live in bleViewModel instead.
     */
    public GoproViewModel commandViewModel;
    public WifiViewModel wifiViewModel;
    public SpcMainBinding binding;
    
    public ConstraintLayout rootLayout;
    public RockerView rocker;
    public CamSeekBar rollSeek;     // 用来控制横滚
    public SpcShutterBtn shutterBtn;
    public HoriPicker picker;
    public AdvancedSetupLayout advancedLayout;
    public ImageView modeIcon;
    public ImageView bleIcon;
    public ImageView wifiIcon;
    public TextView powerText;
    public ImageView statusIcon;
    public ImageView bottomIcon;
    public ImageView modeShortcut;
    public SpcMovingVideoProgressLayout movingProgress;
    public SpcRecordingText recordingText;
    public SpcModeLayout modeLayout;
    public SpcModeParamText modeParamText;
    
    /**
     * Built in onInit and replaceable through setPresenter; it is started on resume and released
     * on stop.
     */
    public SpcMainContract.SpcMainPresenter presenter;
    /**
     * Runs the timed motion sequence; whether its task is running gates the home button, the
     * mode-bar clicks and the lifting of the overlay.
     */
    public TimeLapseController motionController;
    
    /**
     * Queue through which joystick and roll updates reach the presenter; it is created in
     * initState, before any listener that posts to it is attached.
     */
    public PollTimer pollTimer;
    
    public static void launch(Context context) {
        Intent intent = new Intent(context, SpcMainActivity.class);
        context.startActivity(intent);
    }
    
    //重置忽略触摸的状态
    public static void resetRemoteState() {
        // Clears the flag that makes onTouchEvent swallow touches and post a SportMainStarter
        // instead of reaching the joystick path.
        SettingsCache.setSpcIgnoreTouch(false);
    }
    
    @Override
    public void onInit(Bundle savedInstanceState) {
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        binding = SpcMainBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.rootView);
        bindViews();
        // The presenter must exist before initState and the observers, since the connect path and
        // the working-mode observer call into it.
        presenter = new SportControlPresenter(this);
        presenter.setScreenWidth(Windows.getScreenSize(this).getWidth());
        initState();
        setupListeners();
        observeViewModels();
    }
    
    /**
     * Copies the binding's views into the public fields other classes read, and sends the clicks
     * of ten views to onButtonClick, which dispatches on the view id.
     */
    private void bindViews() {
        rootLayout = binding.rootLayout;
        rocker = binding.rocker;
        rollSeek = binding.rollSeek;
        shutterBtn = binding.shutterBtn;
        picker = binding.picker;
        advancedLayout = binding.advancedLayout;
        modeIcon = binding.modeIcon;
        bleIcon = binding.bleIcon;
        powerText = binding.powerText;
        statusIcon = binding.statusIcon;
        wifiIcon = binding.wifiIcon;
        recordingText = binding.recordingText;
        movingProgress = binding.movingProgress;
        bottomIcon = binding.bottomIcon;
        modeShortcut = binding.modeShortcut;
        modeLayout = binding.modeLayout;
        modeParamText = binding.modeParamText;
        
        binding.modeButton.setOnClickListener(this::onButtonClick);
        bleIcon.setOnClickListener(this::onButtonClick);
        wifiIcon.setOnClickListener(this::onButtonClick);
        modeIcon.setOnClickListener(this::onButtonClick);
        binding.homeButton.setOnClickListener(this::onButtonClick);
        binding.ptzButton.setOnClickListener(this::onButtonClick);
        binding.movePhotoButton.setOnClickListener(this::onButtonClick);
        bottomIcon.setOnClickListener(this::onButtonClick);
        modeShortcut.setOnClickListener(this::onButtonClick);
        shutterBtn.setOnClickListener(this::onButtonClick);
    }
    
    @SuppressWarnings("ConstantConditions")
    private void initState() {
        advancedLayout.setHoriPicker(picker);
        advancedLayout.setAdvanceImg(findViewById(R.id.advanced));
        
        // Scoped to this activity, so the same instances come back after a configuration change
        // and are shared with anything else that asks this activity's provider.
        ViewModelProvider provider = new ViewModelProvider(this);
        commandViewModel = provider.get(GoproViewModel.class);
        wifiViewModel = provider.get(WifiViewModel.class);
        workingModeViewModel = provider.get(WorkingModeViewModel.class);
        bleViewModel = provider.get(CommandViewModel.class);
        
        // 马达运动控制
        motionController = new TimeLapseController(0);
        movingProgress.setTimeLapseManager(motionController);
        // When a device is already linked, command 29 is stored before observeViewModels registers
        // CommandObserver; LiveData replays the latest value to that observer once the activity is
        // active, so the connected layout still appears.
        if (DeviceManager.isDeviceConnected()) {
            bleViewModel.getCommandValue().setValue(29);
        } else {
            //初始化界面禁用一定的控件
            wifiIcon.postDelayed(() -> setControlsDisabled(true), 200);
        }
        
        pollTimer = new PollTimer(150);
    }
    
    /**
     * 注册各项数据的观察者
     */
    private void observeViewModels() {
        bleViewModel.getCommandValue().observe(this, new CommandObserver(this));
        // the camera's current mode, which the settings screen starts from (SpcSettingsActivity)
        commandViewModel.getModeLiveData().observe(this, params.ParamManager.Companion.getInstance()::setSpcMode);
        workingModeViewModel.getWorkingMode().observe(this, new Observer<WorkingMode>() {
            @Override
            public void onChanged(@Nullable WorkingMode value) {
                // Any mode report shows the icon again, including one that arrives after the
                // Bluetooth-disconnect branch hid it; the drawable comes from the presenter.
                modeIcon.setVisibility(View.VISIBLE);
                int resId = presenter.getModeIconRes(value);
                modeIcon.setImageResource(resId);
            }
        });
        wifiViewModel.getWifiStatus().observe(this, new Observer<WifiStatus>() {
            @Override
            public void onChanged(@Nullable WifiStatus status) {
                // Only CONNECTED shows the status icon, notifies the presenter and starts the
                // GoPro view model, calling init before fetchGoproInfo on every connect; every
                // other status hides the status icon and shows Wi-Fi as off.
                switch (status) {
                    case CONNECTED:
                        statusIcon.setVisibility(View.VISIBLE);
                        wifiIcon.setImageResource(R.drawable.ic_spc_wifi_on);
                        presenter.onWifiConnected();
                        commandViewModel.init();
                        commandViewModel.fetchGoproInfo();
                        break;
                    default:
                        statusIcon.setVisibility(View.INVISIBLE);
                        wifiIcon.setImageResource(R.drawable.ic_spc_wifi_off);
                        break;
                }
            }
        });
        
        motionController.bindLifecycle(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object data) {
                // Only Integer payloads are handled: value 4 restores the joystick, roll slider
                // and shortcut hidden by startMovingVideo and finishes the progress bar, value 3
                // starts the progress bar, and everything else is ignored.
                if (!(data instanceof Integer)) return;
                int what = (Integer) data;
                switch (what) {
                    case 4:
                        rocker.setVisibility(View.VISIBLE);
                        rollSeek.setVisibility(View.VISIBLE);
                        modeShortcut.setVisibility(View.VISIBLE);
                        movingProgress.finishProgress();
                        // Skipped while the shutter is pressed, so the pressed branch of
                        // setOverlayVisible, which only shows bottomIcon, is not reached from
                        // here.
                        if (shutterBtn.getState() != SpcShutterBtn.STATE_PRESSED) {
                            setOverlayVisible(false);
                        }
                        break;
                    case 3:
                        movingProgress.start();
                        break;
                }
            }
        });
    }
    
    /**
     * 以下是监听事件的设置入口
     * <pre>
     *     1. 遥感的监听
     *     2. SeekBar的横滚监听
     * </pre>
     */
    private void setupListeners() {
        // 显示状态栏的时候重新隐藏掉
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    WindowUtil.hideSystemUi(getWindow());
                }
            }
        });
        // 添加遥感的事件监听
        rocker.setListener(new RockerListener(this));
        // 添加横滚值的事件监听
        rollSeek.setOnCamSeekListener(new SeekBarListener(this));
        // 处理底部工作模式参数切换的事件
        modeLayout.setOnClickParamListener(new SpcModeLayout.OnClickParamListener() {
            
            @Override
            public boolean shouldIntercept() {
                // Clicks on mode-bar parameters are intercepted while a motion task runs; the
                // accessor checks the same motionController field that is then read directly.
                return getMotionController(SpcMainActivity.this) != null && motionController.isTaskRunning();
            }
            
            @Override
            public void onItemClick(CheckedTextView child) {
                // A handled item click closes the picker and the advanced panel, just as any
                // button click does.
                hidePanels(SpcMainActivity.this);
            }
        });
    }
    
    @Override
    public void resetRockerPosition() {
        rocker.setTranslationX(0);
        rocker.setTranslationY(0);
    }
    
    /**
     * 禁用或启用除返回和蓝牙按钮外的所有控件
     *
     * @param disable true，屏蔽控件，否则打开。
     */
    public final void setControlsDisabled(boolean disable) {
        // Only direct children of rootLayout change, so nested views keep their own enabled flag;
        // disabled children dim to 0.4 alpha, which also dims their contents.
        for (int i = 0; i < rootLayout.getChildCount(); i++) {
            View child = rootLayout.getChildAt(i);
            
            // 返回和蓝牙按钮一直可用
            if (child.getId() == R.id.home
                    || child.getId() == R.id.ble) {
                continue;
            }
            
            child.setEnabled(!disable);
            child.setAlpha(disable ? 0.4f : 1f);
        }
    }
    
    
    @Override
    public void onResumeHook() {
        // Posted to the rocker's queue so that start runs on the UI thread after resume returns;
        // onStopHook releases what it starts.
        rocker.post(() -> presenter.start());
    }
    
    @Override
    public void onStopHook() {
        presenter.release();
    }
    
    public void onButtonClick(View view) {
        // Every click first closes the picker and clears the advanced panel, before the id decides
        // what else happens.
        dismissPanel();
        switch (view.getId()) {
            case R.id.advanced:
                advancedLayout.toggleVisibility();
                break;
            
            case R.id.wifi:     // WiFi选择视图
                SpcWifiDialog wifiDialog = new SpcWifiDialog();
                wifiDialog.showDialog(getSupportFragmentManager());
                break;
            
            case R.id.settings:
                Intent intent = new Intent(this, SpcSettingsActivity.class);
                startActivity(intent);
                break;
            
            case R.id.ptz_device:   // 稳定器设置
                SpcPtzDialog ptzDialog = new SpcPtzDialog();
                ptzDialog.showDialog(getSupportFragmentManager());
                break;
            
            case R.id.home:
                // Leaves at once only when no motion task is running and the shutter is not
                // pressed; otherwise a confirmation is shown, and its text prefers the motion-task
                // message over the confirm-exit one.
                if (!motionController.isTaskRunning() && shutterBtn.getState() != SpcShutterBtn.STATE_PRESSED) {
                    onBackPressed();
                    break;
                }
                WhiteDeleteDialog dialog = WhiteDeleteDialog.createWithDeleteText(
                        motionController.isTaskRunning()
                                ? ResourceUtil.getString(getResources(), R.string.end_motion_photography)
                                : shutterBtn.getState() == SpcShutterBtn.STATE_PRESSED
                                ? ResourceUtil.getString(getResources(), R.string.is_confirm_exit)
                                : "",
                        ResourceUtil.getString(getResources(), R.string.exit));
                // Confirming pauses a motion task that is still running before the activity
                // finishes.
                dialog.deleteListener = () -> {
                    if (motionController.isTaskRunning()) {
                        motionController.pause();
                    }
                    finish();
                };
                dialog.showDialog(getSupportFragmentManager());
                break;
            
            case R.id.move_photo:   // 运动视频/延时相机
                SpcMovingVideoDialog movingVideoFragment = new SpcMovingVideoDialog();
                movingVideoFragment.showDialog(getSupportFragmentManager());
                break;
            
            case R.id.ble:
                BleDeviceListDialogFragment.newInstance(false, true).showDialog(getSupportFragmentManager());
                break;
            
            case R.id.ptz_mode:         // PTZ Setting
                PtzModeDialog ptzModeDialog = new PtzModeDialog();
                ptzModeDialog.showDialog(getSupportFragmentManager());
                break;
            
            case R.id.capture:          // 拍摄按钮
                shutterBtn.onShutterClick(this);
                break;
            
            case R.id.mode:             // 模式选择
                // The mode dialog opens only from STATE_IDLE; in any other shutter state the click
                // ends here, after the panels were closed.
                if (shutterBtn.getState() != SpcShutterBtn.STATE_IDLE) {
                    return;
                }
                SpcModeSwitchDialog switchDialog = new SpcModeSwitchDialog();
                switchDialog.showDialog(getSupportFragmentManager());
                break;
            
            default:
                break;
        }
    }
    
    /**
     * Throws NullPointerException on null before assigning, so the previous presenter stays in
     * place.
     */
    @Override
    public void setPresenter(@NonNull SpcMainContract.SpcMainPresenter presenter) {
        //noinspection ConstantConditions
        this.presenter = Objects.requireNonNull(presenter);
    }
    
    
    @Override
    public void showPower(String value, @DrawableRes int icRes) {
        powerText.setText(value);
        IconUtil.setIcon(powerText, icRes);
    }
    
    public void showControls() {
        // showControls and hideControls are opposites: the alpha fades keep the mode bar and
        // parameter text in the layout, while bottomIcon toggles between VISIBLE and GONE.
        recordingText.stopRecording();
        bottomIcon.setVisibility(View.VISIBLE);
        modeLayout.animate().alpha(1);
        modeParamText.animate().alpha(1);
    }
    
    public void hideControls() {
        recordingText.showForMode();
        bottomIcon.setVisibility(View.GONE);
        modeLayout.animate().alpha(0);
        modeParamText.animate().alpha(0);
    }
    
    @Override
    public void setRollDelta(float value) {
        // 横滚值转化为 SeekBar 的进度，中心为 50
        int progress = (int) (value * 100.0F * 1.5) + 50;
        // The cast truncates toward zero: 0.2 gives 30 + 50 = 80, -0.2 gives 20, and -0.005 gives
        // -0.75, which casts to 0, so 50.
        rollSeek.setProgress(progress);
    }
    
    /**
     * Both drag callbacks from the view contract do nothing on this screen.
     */
    @Override
    public void onDrag(float transX, float transY) {
    
    }
    
    @Override
    public void onTouchDrag(float dx, float dy) {
    
    }
    
    @Override
    public PointF getAnchorPoint(@IdRes int id) {
        // Gives the centre of the rocker or roll slider from its layout bounds in parent
        // coordinates, ignoring translation; a width of 201 at left 100 gives x = 301 - 100 = 201
        // after integer halving. Any other id yields (0,0).
        PointF point = new PointF();
        
        if (id == R.id.rocker) {
            point.set(rocker.getRight() - rocker.getWidth() / 2,
                    rocker.getBottom() - rocker.getHeight() / 2);
        } else if (id == R.id.roll_seek) {
            point.set(rollSeek.getLeft() + rollSeek.getWidth() / 2,
                    rollSeek.getTop() + rollSeek.getHeight() / 2);
        }
        return point;
    }
    
    @Override
    public void resetRollSeek() {
        rollSeek.setTranslationX(0);
        rollSeek.setTranslationY(0);
        // Clears any drag translation and returns progress to 50, the same centre that
        // setRollDelta gives for zero roll.
        rollSeek.setProgress(50);
    }
    
    @Override
    public Size getRockerSize() {
        // Both sizes are 0 until the rocker has been laid out.
        return new Size(rocker.getWidth(), rocker.getHeight());
    }
    
    @Override
    public void setStatusIcon(int resId) {
        statusIcon.setImageResource(resId);
    }
    
    /**
     * 隐藏下方的相关面板
     */
    public final void dismissPanel() {
        // Shared by onButtonClick, onTouchEvent and hidePanels to close the picker and uncheck the
        // advanced panel.
        picker.setVisibility(View.GONE);
        advancedLayout.clearCheck();
    }
    
    /**
     * Message resources passed here are dropped; nothing is displayed.
     */
    @Override
    public void showMessage(@StringRes int msgRes) {
    
    }
    
    /**
     * 开始运动视频
     */
    public void startMovingVideo(List<WayPoints> points, long totalTime) {
        AppLog.log("points = " + points);
        AppLog.log("totalMs = " + totalTime);
        // 配置相关信息
        motionController.configure(1, points, 0L, totalTime, 0, false);
        motionController.release();
        movingProgress.setTime(totalTime);
        // The overlay goes up before the joystick, slider and shortcut are removed; the
        // controller's value-4 event in observeViewModels brings them back.
        setOverlayVisible(true);
        rocker.setVisibility(View.GONE);
        rollSeek.setVisibility(View.GONE);
        movingProgress.setVisibility(View.VISIBLE);
        modeShortcut.setVisibility(View.GONE);
        // Unless the shutter is pressed, this restores the same bottom controls as showControls
        // but leaves recordingText alone.
        if (shutterBtn.getState() != SpcShutterBtn.STATE_PRESSED) {
            bottomIcon.setVisibility(View.VISIBLE);
            modeLayout.animate().alpha(1);
            modeParamText.animate().alpha(1);
        }
        ToastUtil.show(this, R.string.returning_center);
    }
    
    /**
     * 更新遮罩层的可见性，包括了按钮的透明度，允许点击状态
     *
     * @param overlay true 时隐藏并禁用相关控件，false 时恢复
     */
    public void setOverlayVisible(final boolean overlay) {
        // No animations or end listeners are started once the activity is finishing or destroyed.
        if (isDestroyed() || isFinishing()) return;
        // Lifting the overlay while the shutter is pressed only shows bottomIcon; every other
        // child keeps its state.
        if (!overlay && shutterBtn.getState() == SpcShutterBtn.STATE_PRESSED) {
            bottomIcon.setVisibility(View.VISIBLE);
            return;
        }
        // Raising applies whatever the motion task is doing, but lowering is skipped while a
        // motion task is still running, so the controls stay hidden until the task ends.
        if (overlay || !motionController.isTaskRunning()) {
            for (int i = 0; i < rootLayout.getChildCount(); i++) {
                final View child = rootLayout.getChildAt(i);
                // Children with these ids are left untouched in both directions.
                if (child.getId() == R.id.home
                        || child.getId() == R.id.capture
                        || child.getId() == R.id.roll_seek
                        || child.getId() == R.id.rocker
                        || child.getId() == R.id.recording
                        || child.getId() == R.id.moving_layout
                        || child.getId() == R.id.move_photo
                        || child.getId() == R.id.mode) {
                    continue;
                }
    
                // The advanced panel and the picker are set GONE whichever way overlay goes, with
                // only their enabled flag following it; they then fall through to the full fade
                // below.
                if (child.getId() == R.id.advance_layout || child.getId() == R.id.picker) {
                    child.setEnabled(!overlay);
                    child.setVisibility(View.GONE);
                } else if (child.getId() == R.id.ble || child.getId() == R.id.wifi) {
                    // 蓝牙和wifi需要做特殊处理
                    child.animate().alpha(overlay ? .4f : 1)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    child.setEnabled(!overlay);
                                }
                            });
                    // Bluetooth and Wi-Fi dim only to 0.4 instead of vanishing, and skip the full
                    // fade below.
                    continue;
                }
                // Enabled changes only when the fade ends, so a fading-out child can still be
                // tapped during the animation and a fading-in one cannot be tapped until it
                // finishes.
                child.animate().alpha(overlay ? 0 : 1)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                child.setEnabled(!overlay);
                            }
                        });
            }
        }
    }
    
    @Override
    public void setModeIcon(@DrawableRes int resId) {
        modeIcon.setImageResource(resId);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 优先关闭当前打开的窗口，如果有的话
        if (picker.isShown()) {
            // An open picker absorbs the touch only to close itself.
            dismissPanel();
            return true;
        }
        // CommandObserver shows powerText on connect and hides it on disconnect, and touches only
        // go further while it is shown; all others are consumed without effect.
        if (powerText.isShown()) {
            // With the ignore flag set, touches are swallowed and a SportMainStarter(0) is posted
            // 250 ms later; resetRemoteState clears the flag.
            if (SettingsCache.isSpcIgnoreTouch()) {
                rocker.postDelayed(new SportMainStarter(0), 250);
                return true;
            }
    
            // While the joystick is GONE, as during startMovingVideo, touches are swallowed;
            // otherwise the presenter decides whether the event is consumed.
            if (rocker.getVisibility() != View.GONE) {
                return presenter.onTouchEvent(event);
            }
        }
        return true;
    }
    
    @Override
    public void dispatchRockerTouch(MotionEvent event) {
        // Feeds a screen touch straight into the joystick view, so it reacts as if it had been
        // touched directly.
        rocker.dispatchTouchEvent(event);
    }
    
    public void setModeControlsEnabled(boolean disable) {
        // Here true disables. While the shutter is pressed nothing changes; otherwise each direct
        // child except the skipped ids, and that child's own direct children, get the flag, and
        // deeper levels are untouched.
        if (shutterBtn.getState() == SpcShutterBtn.STATE_PRESSED) {
            return;
        }
        for (int i = 0; i < rootLayout.getChildCount(); i++) {
            View child = rootLayout.getChildAt(i);
            if (child.getId() == R.id.roll_seek
                    || child.getId() == R.id.rocker
                    || child.getId() == R.id.spcModeLayout
                    || child.getId() == R.id.paramText
                    || child.getId() == R.id.advance_layout) {
                continue;
            }
    
            if (child instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) child;
                for (int j = 0; j < parent.getChildCount(); j++) {
                    parent.getChildAt(j).setEnabled(!disable);
                }
            }
            child.setEnabled(!disable);
        }
    
    }
    
    /**
     * Static pass-throughs let CommandObserver, RockerListener, SeekBarListener and the mode-bar
     * listener reach this activity's panels, view models, presenter, timer and motion controller.
     */
    public static void hidePanels(SpcMainActivity activity) {
        activity.dismissPanel();
    }
    
    public static WorkingModeViewModel getWorkingModeViewModel(SpcMainActivity activity) {
        return activity.workingModeViewModel;
    }
    
    public static GoproViewModel getCommandViewModel(SpcMainActivity activity) {
        return activity.commandViewModel;
    }
    
    public static WifiViewModel getWifiViewModel(SpcMainActivity activity) {
        return activity.wifiViewModel;
    }
    
    public static SpcMainContract.SpcMainPresenter getPresenter(SpcMainActivity activity) {
        return activity.presenter;
    }
    
    public static PollTimer getPollTimer(SpcMainActivity activity) {
        return activity.pollTimer;
    }
    
    public static void applyControlsDisabled(SpcMainActivity activity, boolean disabled) {
        activity.setControlsDisabled(disabled);
    }
    
    public static TimeLapseController getMotionController(SpcMainActivity activity) {
        return activity.motionController;
    }
}
