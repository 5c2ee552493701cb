/*
 * Full-screen camera settings dialog drawn sideways: its root view gets the screen's width and
 * height swapped, is rotated -90 degrees, and is shifted back into the window. newInstance puts
 * the facing and resolution-support flags into arguments, keeps the result callback in a static
 * field and attaches a CameraSettingsPresenter. initData hands those flags to the presenter. The
 * presenter fills one shared RecyclerView with either resolution options or PTZ points, and fills
 * a device-info panel. Each button click forwards to a presenter call, and some presenter updates
 * are relayed to an optional SettingDialogListener.
 */
package com.dorratec.zyplay.app.device.dc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.util.Size;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.device.rx.DeviceInfo2;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.common.util.Windows;
import com.dorratec.playcommon.base.BaseDialogFragment;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.CameraActivity2;
import com.dorratec.zyplay.app.camera.menus.ptz.SceneModeAdapter;

import app.ui.callback.ValueCallback2;

import databinding.DialogDcSettingBinding;

import config.CameraConfigs;

import java.util.List;

import app.ui.adapter.PairListAdapter;
import app.ui.adapter.PtzMenuAdapter;

/**
 * 相机设置窗口
 */
public class DcSettingDialog extends BaseDialogFragment implements DcSettingListener.View2 {

    /**
     * Argument keys written by newInstance and read back in initData.
     */
    public static final String KEY_FACING = "facing";
    public static final String KEY_SUPPORT_LOW = "support_low";
    public static final String KEY_SUPPORT_MID = "support_mid";
    public static final String KEY_SUPPORT_HIGH = "support_high";
    public static final String KEY_SUPPORT_4K = "support_4k";
    public static final String KEY_CAMERA_VIEW = "camera_view";
    public static final String KEY_CAMERA_MODE = "camera_mode";

    /**
     * Shortcuts to binding views, filled in initView.
     */
    public TextView titleView;
    public TextView titleCloseView;
    public SwitchCompat switchView;
    public RecyclerView recyclerView;
    public ConstraintLayout infoLayout;
    public TextView deviceNameView;
    public TextView deviceModelView;
    public TextView softwareVersionView;
    public TextView snView;

    /**
     * modeAdapter holds resolution options and gridAdapter holds PTZ points; each stays null until
     * the presenter first shows that list.
     */
    public PairListAdapter modeAdapter;
    public PtzMenuAdapter gridAdapter;

    // 通过将顶层视图旋转 -90 度展示竖向的设置布局
    // 被旋转的视图的正常状态下的宽度
    public int containerWidth;
    // 被旋转的视图的正常状态下的高度
    public int containerHeight;
    // 被旋转的视图的偏移量
    public int offset;
    // 被旋转的视图
    public View rotatedView;

    /**
     * Static, so every instance shares it: each newInstance call replaces it, and it outlives any
     * one dialog. Row clicks in the resolution list pass it to presenter.loadTimeLapse.
     */
    public static ValueCallback2<CameraConfigs.CameraConfig> callBack;

    public DcSettingListener.Presenter presenter;
    public SettingDialogListener listener;
    public DialogDcSettingBinding binding;

    /**
     * Flags go into arguments, which survive fragment recreation; callBack and the presenter built
     * here are set outside the arguments.
     */
    public static DcSettingDialog newInstance(final int facing,
                                              final boolean lowSupport,
                                              final boolean midSupport,
                                              final boolean highSupport,
                                              final boolean s4KSupport,
                                              final ValueCallback2<CameraConfigs.CameraConfig> callback) {

        final Bundle args = new Bundle();
        args.putInt(KEY_FACING, facing);
        args.putBoolean(KEY_SUPPORT_LOW, lowSupport);
        args.putBoolean(KEY_SUPPORT_MID, midSupport);
        args.putBoolean(KEY_SUPPORT_HIGH, highSupport);
        args.putBoolean(KEY_SUPPORT_4K, s4KSupport);
        callBack = callback;
        DcSettingDialog mDcSettingDialog = new DcSettingDialog();
        // The presenter is not stored here; initData creates one if the dialog still has none.
        new CameraSettingsPresenter(mDcSettingDialog);
        mDcSettingDialog.setArguments(args);
        return mDcSettingDialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_dc_setting;
    }

    @Override
    public void initView(final View view) {
        binding = DialogDcSettingBinding.bind(view);
        titleView = binding.titleView;
        titleCloseView = binding.titleCloseView;
        switchView = binding.switchView;
        recyclerView = binding.recyclerView;
        infoLayout = binding.infoLayout;
        deviceNameView = binding.deviceNameView;
        deviceModelView = binding.deviceModelView;
        softwareVersionView = binding.softwareVersionView;
        snView = binding.snView;

        binding.recordToggleView.setOnClickListener(v -> onRecordToggle());
        binding.captureView.setOnClickListener(v -> onCaptureClick());
        binding.modeToggleView.setOnClickListener(v -> onModeToggle());
        binding.switchSettingsView.setOnClickListener(v -> onSwitchSettings());
        binding.resetView.setOnClickListener(v -> onResetSettings());
        binding.exitView.setOnClickListener(v -> exitToCamera());
        binding.gridToggleView.setOnClickListener(v -> onGridToggle());
    }

    @Override
    public void initData() {
        // Without arguments the dialog has no flags, so it closes. Missing keys fall back to
        // facing -1 and false for each resolution.
        if (getArguments() == null) {
            dismiss();
            return;
        }
        final Bundle bundle = getArguments();
        final int facing = bundle.getInt(KEY_FACING, -1);
        final boolean lowSupport = bundle.getBoolean(KEY_SUPPORT_LOW, false);
        final boolean midSupport = bundle.getBoolean(KEY_SUPPORT_MID, false);
        final boolean highSupport = bundle.getBoolean(KEY_SUPPORT_HIGH, false);
        final boolean s4KSupport = bundle.getBoolean(KEY_SUPPORT_4K, false);
        // A fragment rebuilt by the system uses the no-arg constructor, skipping newInstance, so a
        // presenter may be missing here.
        if (presenter == null) {
            presenter = new CameraSettingsPresenter(this);
        }
        // The presenter is started before saveParams gives it the facing and support flags.
        presenter.start();
        presenter.saveParams(facing, lowSupport, midSupport, highSupport, s4KSupport);
        switchView.setChecked(presenter.isRecording());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped with the view so the destroyed layout is not held.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Assumes the dialog and its window exist when the fragment resumes.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // MATCH_PARENT is set first, then setLayout pins the window to the screen size in pixels.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        Size size = Windows.getScreenSize(getContext());
        window.setLayout(size.getWidth(), size.getHeight());
        // The swap is deliberate: the root is laid out with the screen's sides exchanged and then
        // rotated -90 degrees so it fills the screen. A 1080x2340 screen gives a 2340x1080
        // container.
        containerWidth = size.getHeight();
        containerHeight = size.getWidth();
        // Size, offset and rotation are recomputed on each resume, after the container sizes are
        // set.
        applyOrientation(orientation);
    }

    @Override
    public void initExtras(View view) {
        // Forwards the switch's checked state to the presenter as the custom-mode flag.
        switchView.setOnCheckedChangeListener((compoundButton, isCheck) -> presenter.setCustomMode(isCheck));
    }

    @Override
    public void initListeners(View view) {
        // The dialog's root view is the one rotated; updateRotation needs this set before onResume
        // runs.
        this.rotatedView = getView();
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        StatusBarUtil.setTransparent(this);
    }

    @Override
    public void applyOrientation(final int orientation) {
        updateRotation();
    }

    private void updateRotation() {
        // Returns when there is no dialog or window, such as before creation or after dismiss.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        applyWindowAttributes(getDialog().getWindow());
        updateContainerSize();
        // Rotation is always -90 here; translating by offset re-centres the rotated view in the
        // window.
        rotatedView.setRotation(-90);
        rotatedView.setTranslationX(-offset);
        rotatedView.setTranslationY(offset);
    }

    public final void updateContainerSize() {
        // The layout params are edited in place and set again so the next layout pass uses the new
        // size.
        this.rotatedView.getLayoutParams().width = containerWidth;
        this.rotatedView.getLayoutParams().height = containerHeight;
        rotatedView.setLayoutParams(this.rotatedView.getLayoutParams());
        // Half the difference between the two sides. With a 2340x1080 container, offset = 1170 -
        // 540 = 630. Rotating about the default centre pivot keeps the centre at (1170, 540);
        // shifting by -630 in x and +630 in y moves it to (540, 1170), the centre of a 1080x2340
        // screen.
        offset = containerWidth / 2 - containerHeight / 2;
    }

    public final Size getDialogSize() {
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // The returned Size takes the window height as its width and the window width as its
        // height, the same swap onResume applies.
        return new Size(params.height, params.width);
    }

    /**
     * 进入相机
     */
    public void exitToCamera() {
        // Dismisses, opens the camera activity, then finishes the host activity if one is still
        // attached, removing it from the back stack.
        dismiss();
        CameraActivity2.launch(getContext());
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * 设置监听
     */
    public void setSettingDialogListener(SettingDialogListener listener) {
        this.listener = listener;
    }

    /**
     * 设置窗口位置和动画
     */
    public void applyWindowAttributes(Window window) {
        // Anchors the window at the start edge and uses getStyleRes() as its window animation.
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setGravity(Gravity.START);
        attributes.windowAnimations = getStyleRes();
        window.setAttributes(attributes);
    }

    @Override
    public void selectPreset(int title) {
        titleView.setText(title);
    }

    @Override
    public void showLoading() {
        // Hides the shared list until the presenter shows options or PTZ points again.
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyState() {
        // Hides the device-info panel; showPreset makes it visible again.
        infoLayout.setVisibility(View.GONE);
    }

    /**
     * Relayed to the listener as a grid change; nothing happens when no listener is set.
     */
    @Override
    public void showProgress(final int position) {
        if (listener != null) {
            listener.onGridChanged(position);
        }
    }

    @Override
    public void showMessage(int info) {
    }

    @NonNull
    @Override
    public Context getNonNullContext() {
        return requireContext();
    }

    @Override
    public void showIndex(int index) {
        // modeAdapter exists only after showResolutionOptions, so the presenter must have called
        // that first.
        modeAdapter.selectByValue(index);
    }

    @Override
    public void setRecordingState(final boolean recording) {
        // Relayed to the listener as onShake; nothing happens when no listener is set.
        if (listener != null) {
            listener.onShake(recording);
        }
    }

    @Override
    public void onSaveSuccess() {
        dismiss();
    }

    @Override
    public void showPtzPoints(List<SceneModeAdapter.SceneMode2> list) {
        // Each call builds a new adapter that replaces whatever the shared RecyclerView held, then
        // rebinds row clicks.
        recyclerView.setVisibility(View.VISIBLE);
        gridAdapter = new PtzMenuAdapter(list);
        recyclerView.setAdapter(gridAdapter);
        bindGridAdapter();
    }

    @Override
    public void showResolutionOptions(List<Pair<Integer, String>> options) {
        // Replaces any PTZ list in the shared RecyclerView with resolution options and rebinds row
        // clicks.
        recyclerView.setVisibility(View.VISIBLE);
        modeAdapter = new PairListAdapter(options);
        recyclerView.setAdapter(modeAdapter);
        bindModeAdapter();
    }

    @Override
    public void showPreset(DeviceInfo2 data) {
        infoLayout.setVisibility(View.VISIBLE);
        // The device name comes from the presenter, while model, version and serial come from the
        // given device info.
        deviceNameView.setText(ResourceUtil.getString(getResources(), R.string.black_card_camera_device_name, presenter.getCurrentName()));
        deviceModelView.setText(ResourceUtil.getString(getResources(), R.string.black_card_camera_device_model, data.model.getName()));
        softwareVersionView.setText(ResourceUtil.getString(getResources(), R.string.black_card_camera_software_version, String.valueOf(data.version)));
        // A null serial is shown as empty text rather than passed to the format string.
        String text = data.makeInfo == null ? "" : data.makeInfo;
        snView.setText(ResourceUtil.getString(getResources(), R.string.black_card_camera_device_sn, text));
    }

    @Override
    public void setPresenter(@NonNull DcSettingListener.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The click handlers below only forward to the presenter; the effect of each button is decided
     * there.
     */
    public void onRecordToggle() {
        presenter.onDetach();
    }

    public void onResetSettings() {
        presenter.onBackPressed();
    }

    public void onSwitchSettings() {
        presenter.refreshPresets();
    }

    public void onModeToggle() {
        presenter.onStartRecord();
    }

    public void onCaptureClick() {
        presenter.onStopRecord();
    }

    public void onGridToggle() {
        presenter.onAttach();
    }

    public final void bindModeAdapter() {
        modeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Marks the row as selected, then asks the presenter to load the option at that
            // position, passing the static callBack.
            modeAdapter.setSelectedPosition(position);
            presenter.loadTimeLapse(position, callBack);
        });
    }

    public final void bindGridAdapter() {
        gridAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Marks the PTZ row as checked before the presenter applies that position.
            gridAdapter.setCheckedIndex(position);
            presenter.selectShutter(position);
        });
    }

    /**
     * Optional host callback set through setSettingDialogListener. onShake receives the flag from
     * setRecordingState, and onGridChanged receives the position from showProgress.
     */
    public interface SettingDialogListener {

        void onShake(boolean isShake);

        void onGridChanged(int index);
    }
}
