/*
 * Shows a dialog that scans for Bluetooth stabilizers, lists them, connects the one the user taps
 * (or a recent one automatically), and then sends the user to a camera screen, firmware update,
 * activation or the caller's listener. The DeviceState field drives the UI: the scan, connect and
 * failure methods set it and swap the status panel, while refreshState and refreshItem read it to
 * choose between rescanning, connecting a pending item or showing success. A Handler holds two
 * delayed tasks, one that starts a scan and one that reports "no device" after SCAN_TIMEOUT_MS,
 * and cancelPending removes both and stops the scan. Connection events arrive on
 * stabilizerListener and connection-check outcomes on stateCheckListener. Both are registered in
 * onCreate and removed in onDestroy. Devices reported through onStabilizerChanged are added to the
 * list, and the models array limits which stabilizers refreshDeviceList keeps.
 */
package com.dorratec.zyplay.app.device;

import viewmodel.ViewModelLocator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.device.rx.BluetoothChecker;
import app.device.rx.FirmwareVersion;

import app.control.DeviceBridge;

import com.polidea.rxandroidble2.exceptions.BleDisconnectedException;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.SpannableUtil;
import com.dorratec.community.me.account.login.LoginActivity;
import com.dorratec.community.me.help.OtherFeedbackActivity;
import com.dorratec.device.DeviceManager;
import com.dorratec.device.Stabilizer;
import com.dorratec.device.connection.ConnectionManager;
import com.dorratec.device.connection.DeviceStateCheck;
import com.dorratec.device.connection.TimeoutStateCheck;
import com.dorratec.device.data.local.entity.DeviceInfo;
import com.dorratec.playcommon.base.BaseDialogFragment;
import com.dorratec.playcommon.dialog.ConfirmDialog;
import com.dorratec.protocol.constants.Model;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.api.entity.ProductInfoEntity;
import com.dorratec.zyplay.app.data.source.Product;
import com.dorratec.zyplay.app.device.activation.ActivationActivity;
import com.dorratec.zyplay.app.device.firmware.FirmwareUpdateActivity;

import app.callback2.DeviceListener;
import app.callback2.SelectionListener;
import app.callback2.StabilizerListener;
import callback.ValueCallback;

import databinding.DialogDeviceListBinding;

import devicelist.DeviceItem;
import app.device.StabilizerDevice;

import app.stabilizer.connect.ConnectViewModel;

import shared.SharedViewModel;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import recent.RecentDeviceStore;

import session.UserSession;

import account.AccountRepository;

import app.muxer.Logger;
import util.Toaster;

public class BleDeviceListDialogFragment extends BaseDialogFragment implements DeviceListener, SelectionListener, BleDeviceListContract.BleDeviceListView {

    /**
     * Set in initView and cleared in onDestroyView; the view fields below hold references to its
     * children.
     */
    public DialogDeviceListBinding binding;
    // layout
    public TextView actionButton;
    public View rootView;
    public ListView deviceListView;
    public LinearLayout statusLayout;
    public ImageView statusIcon;
    public ImageView scanIcon;
    public TextView statusText;
    public TextView hintText;

    public DeviceViewModel deviceViewModel;
    public ConnectViewModel connectViewModel;

    // presenter
    public BleDeviceListContract.BleDeviceListPresenter presenter;
    public SharedViewModel sharedViewModel;
    /**
     * Read from the arguments in onCreate. inCamera and inCommunity hide the action button and
     * footer, and inCommunity sends results to statusListener instead of opening screens.
     */
    public boolean inCamera;
    public boolean inCommunity;
    /**
     * oemDevice keeps the action button enabled in every state (see showScanState) and lets
     * onConnectClick open the camera UI without a connection. models filters refreshDeviceList and
     * is passed to the scan; null or empty means no filter.
     */
    public boolean oemDevice;
    /**
     * Set through setBindDevice, not the arguments; it must be set before onViewCreated to affect
     * which buttons show in community mode.
     */
    public boolean bindDevice;
    public Model[] models;

    /**
     * Last value of the adapter's filter toggle, passed to every presenter.onDevicesScanned call.
     */
    public boolean filterEnabled;
    /**
     * Makes the first rotateTo animation instant; cleared when an animation ends.
     */
    public boolean firstOpen = true;
    /**
     * autoJump and awaitingConnect decide whether onRetry opens the camera UI and whether
     * onNetError posts a restriction state. awaitingConnect is set by onConnectClick and cleared
     * after one onRetry.
     */
    public boolean autoJump = false;
    public boolean awaitingConnect;
    /**
     * returnFromFeedback marks a trip to login started by the feedback link. feedbackOpened marks
     * that feedback was opened, so the next onResume skips the rescan once.
     */
    public boolean returnFromFeedback;
    public boolean feedbackOpened;

    // 打开连接页面,默认没有连接
    public DeviceState state = DeviceState.SCAN;
    // adapter
    public DeviceListAdapter adapter;
    /**
     * Item tapped while another camera was connected; refreshState connects it once the disconnect
     * is reported and state is still DISCONNECT.
     */
    public StabilizerDevice pendingItem; // 刷新后连接的

    /**
     * Created in initRotation and attached to scanIcon while scanning or connecting.
     */
    public RotateAnimation rotateAnimation;
    /**
     * Bound to the looper of the thread that constructs the fragment; retryTask and
     * scanTimeoutTask run on that thread.
     */
    public Handler handler = new Handler();
    // listen
    public OnDeviceStatusListener statusListener;

    /**
     * Shared connection-check instance: onConnectClick starts a check on it and stateCheckListener
     * receives the outcome.
     */
    public final TimeoutStateCheck connectionManager = TimeoutStateCheck.TimeoutStateCheckHolder.getInstance();

    public static final String TAG = "BleDeviceListDialog";
    public static final int TYPE_NO_DEVICE = 0; // 未发现设备
    public static final int TYPE_CONNECT_FAILED = 1; // 连接失败

    public static final String ARG_PRODUCT = "product";
    public static final String ARG_AUTO_JUMP = "autoJump";
    public static final String ARG_IN_CAMERA = "inCamera";
    public static final String ARG_IN_COMMUNITY = "inCommunity";
    public static final String ARG_BIND_DEVICE = "isBindDevice";
    /**
     * Counted from each showNoDevices call, after which scanTimeoutTask may report that no device
     * was found.
     */
    public static final long SCAN_TIMEOUT_MS = 30000L;
    public static final long CONNECT_DELAY_MS = 3000L;

    /**
     * Each factory applies the dark no-title style and stores its flags in the arguments. This one
     * passes no product and no community mode, so models stays null and every model passes the
     * filter.
     */
    public static BleDeviceListDialogFragment newInstance(boolean autoJump, boolean inCamera) {
        BleDeviceListDialogFragment f = new BleDeviceListDialogFragment();
        f.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialog_Dark);

        putArguments(f, autoJump, inCamera, false, null);
        return f;
    }

    /**
     * onCreate takes oemDevice and the model filter from this product.
     */
    public static BleDeviceListDialogFragment newInstanceForProduct(boolean autoJump, boolean inCamera, ProductInfoEntity.ProductInfo product) {
        BleDeviceListDialogFragment f = new BleDeviceListDialogFragment();
        f.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialog_Dark);

        putArguments(f, autoJump, inCamera, false, product);
        return f;
    }

    /**
     * In community mode onCreate allows every model of every Product.
     */
    public static BleDeviceListDialogFragment newInstanceInCommunity(boolean autoJump, boolean inCamera, boolean inCommunity) {
        BleDeviceListDialogFragment f = new BleDeviceListDialogFragment();
        f.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialog_Dark);

        putArguments(f, autoJump, inCamera, inCommunity, null);
        return f;
    }

    /**
     * Writes every flag, including a possibly null product; onCreate reads them back with the same
     * keys.
     */
    public static void putArguments(Fragment fragment, boolean autoJump, boolean inCamera, boolean inCommunity, ProductInfoEntity.ProductInfo product) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_AUTO_JUMP, autoJump);
        args.putBoolean(ARG_IN_CAMERA, inCamera);
        args.putBoolean(ARG_IN_COMMUNITY, inCommunity);
        args.putParcelable(ARG_PRODUCT, product);
        fragment.setArguments(args);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, all flags keep their field defaults and models stays null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            autoJump = arguments.getBoolean(ARG_AUTO_JUMP);
            inCamera = arguments.getBoolean(ARG_IN_CAMERA);
            inCommunity = arguments.getBoolean(ARG_IN_COMMUNITY);
            ProductInfoEntity.ProductInfo product = arguments.getParcelable(ARG_PRODUCT);
            if (product != null) {
                oemDevice = product.isOem();
                models = product.getModel();
            }
            // Checked after the product, so community mode overrides both oemDevice and models.
            if (inCommunity) {
                oemDevice = false;
                models = supportedModels().toArray(new Model[0]);
            }
        }
        // Paired with the removals in onDestroy.
        ConnectionManager.Holder.INSTANCE.addStabilizerListener(stabilizerListener);
        connectionManager.addStatusCallback(stateCheckListener);
        sharedViewModel = ViewModelLocator.get(requireActivity(), SharedViewModel.class);
        // Disabled for the dialog's lifetime and re-enabled in onDestroyView.
        sharedViewModel.setEnabled(false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Activity-scoped view models shared with the host screen.
        deviceViewModel = ViewModelLocator.get(requireActivity(), DeviceViewModel.class);
        connectViewModel = ViewModelLocator.get(requireActivity(), ConnectViewModel.class);
        // Camera and community modes hide the action button. Community mode without bindDevice
        // shows a confirm button instead of the close button; INVISIBLE keeps the close button's
        // space.
        if (inCamera) {
            actionButton.setVisibility(View.GONE);
        }
        if (inCommunity) {
            actionButton.setVisibility(View.GONE);
            if (!bindDevice) {
                binding.confirmButton.setVisibility(View.VISIBLE);
                binding.closeButton.setVisibility(View.INVISIBLE);
            }
        }
        // The animation must exist before hideLoading or showNoDevices attaches it to scanIcon.
        initRotation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from a login started by the feedback link: open feedback if auto-login is now on,
        // and skip the rescan either way.
        if (returnFromFeedback) {
            returnFromFeedback = false;
            if (AccountRepository.getInstance().isAutoLoginEnabled()) {
                feedbackOpened = true;
                OtherFeedbackActivity.start(requireActivity());
            }
            return;
        }
        // Back from the feedback screen: skip the rescan this one time.
        if (feedbackOpened) {
            feedbackOpened = false;
            return;
        }
        // Normal resume: resize, rebuild the list, show scanning with the 30 s timeout and a scan
        // queued for 3 s later, then let the presenter update the list.
        updateDialogSize();
        refreshDeviceList();
        scheduleScanTimeout();
        presenter.onDevicesScanned(state, adapter.getDevices(), filterEnabled);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops both delayed tasks and stops the scan so nothing fires while paused; onResume
        // schedules them again.
        cancelPending();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the setEnabled(false) from onCreate.
        sharedViewModel.setEnabled(true);
        binding = null;
    }

    @Override
    public void onDestroy() {
        // Clears the scan callback, then removes both listeners added in onCreate.
        DeviceManager.Holder.getInstance().setScanCallback(null);
        ConnectionManager.Holder.INSTANCE.removeStabilizerListener(stabilizerListener);
        connectionManager.removeStatusCallback(stateCheckListener);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_device_list;
    }

    @Override
    public void initView(View view) {
        // Caches the bound views in fields and wires the clicks. The hint text also serves as the
        // rescan link that showError shows.
        binding = DialogDeviceListBinding.bind(view);
        rootView = binding.root;
        deviceListView = binding.deviceListView;
        actionButton = binding.actionButton;
        statusLayout = binding.statusLayout;
        statusIcon = binding.statusIcon;
        scanIcon = binding.scanIcon;
        statusText = binding.statusText;
        hintText = binding.hintText;

        binding.closeButton.setOnClickListener(this::onCloseClick);
        binding.closeIcon.setOnClickListener(this::onCloseClick);
        binding.actionButton.setOnClickListener(this::onConnectClick);
        binding.hintText.setOnClickListener(this::onRescanClick);
        binding.confirmButton.setOnClickListener(this::onConfirmClick);
    }

    public void onCloseClick(View v) {
        // Also works after the state has been saved.
        dismissAllowingStateLoss();
    }

    public void onRescanClick(View v) {
        // Only the no-device and failed states rescan; in any other state a tap on the hint does
        // nothing.
        if (state == DeviceState.SCAN_NONE || state == DeviceState.CONNECT_FAILED) { // 未发现或失败
            // showNoDevices inside sets state to SCAN before the list is rebuilt.
            scheduleScanTimeout();
            refreshDeviceList();
        }
    }

    @Override
    public void initExtras(View view) {
        // Camera mode keeps the activity full screen whenever the dialog window has focus.
        if (inCamera) {
            hideSystemUi();
        }
        // init adapter
        adapter.setConnectListener((v, item) -> onItemClick(this, v, item));
        adapter.setIgnoreListener((v, item) -> showIgnoreConfirm(this, v, item));
    }

    /**
     * item点击:未连接->连接
     */
    public static void onItemClick(BleDeviceListDialogFragment dialog, View v, DeviceItem item) {
        // Only stabilizer items that are not ready react; ready items and other item types are
        // ignored.
        if (item instanceof StabilizerDevice && !item.isReady()) { // 未连接
            // Switches the status panel to the connecting look.
            dialog.hideLoading();
            // 自动连接状态取消掉
            RecentDeviceStore.Holder.getInstance().stopAutoConnect();
            // Clears earlier connecting flags so only the new target is marked; connectTo sets its
            // flag.
            dialog.clearSelection();
            // With a camera connected, disconnect first and remember the item. refreshState,
            // called from onDisconnected, connects it while state is DISCONNECT.
            if (DeviceManager.isCameraConnected()) { // 设备已连接
                dialog.state = DeviceState.DISCONNECT;
                dialog.pendingItem = (StabilizerDevice) item; // 保存点击的item, 断开后再连接
                DeviceManager.Holder.getInstance().disconnect();
            } else {
                dialog.state = DeviceState.CONNECT;
                dialog.connectTo((StabilizerDevice) item);
            }
        }
    }

    /**
     * 显示取消绑定confirm弹窗
     */
    public static void showIgnoreConfirm(BleDeviceListDialogFragment dialog, View v, DeviceItem item) {
        // Text comes from resources; the dark style follows camera mode and the dialog uses this
        // fragment's orientation.
        String title = ResourceUtil.getStringFromView(v, R.string.ble_ignore_device);
        String message = ResourceUtil.getStringFromContext(v.getContext(), R.string.ble_ignore_no_connect);
        ConfirmDialog.darkStyle = dialog.inCamera;
        ConfirmDialog confirmDialog = ConfirmDialog.ofTitleMessage(title, message);
        // Confirming drops the device from the recent list and disconnects.
        confirmDialog.confirmListener = () -> forgetDevice(item);
        confirmDialog.showWithOrientation(dialog.getChildFragmentManager(), dialog.orientation);
    }

    public static void forgetDevice(DeviceItem item) {
        ConnectionManager manager = ConnectionManager.Holder.INSTANCE;
        // Removes the item's address from the recent devices, then disconnects the manager's
        // current connection.
        manager.removeRecentDevice(item.getAddress());
        manager.disconnect();
    }

    /**
     * 横屏竖屏模式调整dialog大小
     */
    private void updateDialogSize() {
        // 300 by 300 dp in camera mode, 300 by 400 dp otherwise.
        final int width = DensityUtil.dpToPx(300.0F);
        final int height = inCamera ? DensityUtil.dpToPx(300.0F) : DensityUtil.dpToPx(400.0F);

        Dialog d = getDialog();
        if (d != null && d.getWindow() != null) {
            // Touches outside the dialog do not close it.
            d.setCanceledOnTouchOutside(false);
            d.getWindow().setLayout(width, height);
        }

        // Re-applies the rotation for the stored orientation after each resize.
        rotateTo(orientation); // 可以进行旋转
    }

    /**
     * 清除所有item的连接中状态
     */
    public final void clearSelection() {
        // Resets the connecting flag on every listed item, then redraws once.
        for (DeviceItem item : adapter.getDevices()) {
            item.setConnecting(false);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * ConnectionManager events. onConnected is empty; the list and state change only on disconnect
     * and error.
     */
    public final StabilizerListener stabilizerListener = new StabilizerListener() {
        @Override
        public void onConnected(Stabilizer stabilizer) {
        }

        @Override
        public void onDisconnected(Stabilizer stabilizer) {
            // refreshState runs first: in CONNECT it shows failure, in DISCONNECT it connects
            // pendingItem, otherwise it rescans.
            refreshState();
            // A stabilizer not in the list rebuilds the list; a listed one is removed from it.
            int index = indexOf(stabilizer);
            if (index == -1) { // 不在当前list
                refreshDeviceList();
            } else {
                // 断开移除
                adapter.removeDeviceAt(index);
            }
        }

        @Override
        public void onStateChanged(Stabilizer stabilizer) {
            // Only logs.
            Logger.log("onConnected");
        }

        @Override
        public void onStabilizerError(Throwable error, Stabilizer stabilizer) {
            // A listed stabilizer loses its connecting flag; an unlisted one rebuilds the list.
            int index = indexOf(stabilizer);
            if (index == -1) {
                refreshDeviceList();
            } else {
                // 去掉状态
                DeviceItem item = adapter.getItem(index);
                if (item != null) {
                    item.setConnecting(false);
                }
                adapter.notifyDataSetChanged();
                // A plain disconnect shows no toast; any other error reports a failed connection.
                if (!(error instanceof BleDisconnectedException)) {
                    showToast(R.string.device_ble_hint_connect_failed);
                }
                error.printStackTrace();
                // The state then decides the follow-up, as in onDisconnected.
                refreshState();
            }
        }
    };

    /**
     * Outcomes of the check started in onConnectClick. onStart dismisses and opens firmware
     * update, or in community mode reports ready. onRetry opens the camera UI. onCancel leads to
     * activation. onNetError reports a restriction.
     */
    public final DeviceStateCheck.StatusCallback stateCheckListener = new DeviceStateCheck.StatusCallback() {
        @Override
        public void onStart() {
            // Each outcome re-enables the button that onConnectClick disabled. onComplete does
            // not.
            actionButton.setClickable(true);
            // Moves the connected item to the top before the dialog closes.
            Stabilizer stabilizer = ConnectionManager.Holder.INSTANCE.getStabilizer();
            refreshItem(stabilizer);
            if (inCommunity) {
                dismissAllowingStateLoss();
                if (statusListener != null) {
                    statusListener.onReady();
                }
            } else {
                dismissAllowingStateLoss();
                // buildDeviceInfo returns null when no stabilizer is held, and then no firmware
                // screen opens.
                DeviceInfo deviceInfo = buildDeviceInfo(ConnectionManager.Holder.INSTANCE.getStabilizer());
                if (deviceInfo != null) {
                    FirmwareUpdateActivity.start(BleDeviceListDialogFragment.this, deviceInfo, true);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // The dialog stays open after an error, with only a toast.
            actionButton.setClickable(true);
            e.printStackTrace();
            showToast(R.string.device_ble_hint_connect_failed);
        }

        @Override
        public void onRetry() {
            actionButton.setClickable(true);
            Stabilizer stabilizer = ConnectionManager.Holder.INSTANCE.getStabilizer();
            refreshItem(stabilizer);
            // Then hands the stabilizer to the shared connect view model.
            DeviceBridge.init();
            connectViewModel.updateStabilizer(stabilizer, true, false);
            // Opens the camera UI only for auto-jump dialogs or after a press of the connect
            // button; clearing awaitingConnect makes the latter fire once.
            if (autoJump || awaitingConnect) {
                awaitingConnect = false;
                dispatchCameraUi();
            }
            if (inCommunity) {
                dismissAllowingStateLoss();
                if (statusListener != null) {
                    statusListener.onFinished();
                }
            }
        }

        @Override
        public void onCancel() {
            actionButton.setClickable(true);
            Stabilizer stabilizer = ConnectionManager.Holder.INSTANCE.getStabilizer();
            refreshItem(stabilizer);
            // In camera mode the host activity finishes. Community mode tells the listener; any
            // other mode opens activation, which is skipped if the fragment is detached.
            if (inCamera) {
                requireActivity().finish();
            }
            if (inCommunity) {
                dismissAllowingStateLoss();
                if (statusListener != null) {
                    statusListener.onAbandoned();
                }
            } else {
                openActivation();
            }
        }

        @Override
        public void onNetError(boolean isNetError) {
            actionButton.setClickable(true);
            Stabilizer stabilizer = ConnectionManager.Holder.INSTANCE.getStabilizer();
            refreshItem(stabilizer);
            dismissAllowingStateLoss();
            if (autoJump || awaitingConnect) {
                // Net error when isNetError, otherwise a restriction; posted only when the camera
                // UI would have opened.
                deviceViewModel.setRestrictionState(isNetError ? DeviceViewModel.RestrictionState.RESTRICTION_STATE_NET_ERROR : DeviceViewModel.RestrictionState.RESTRICTION_STATE_RESTRICTION);
            }
            if (inCommunity && statusListener != null) {
                statusListener.onRestricted(isNetError);
            }
        }

        @Override
        public void onComplete() {
        }
    };

    /**
     * 更新设备列表
     */
    public void refreshDeviceList() {
        // Clears the list. Only the currently connected stabilizer can come back here, and only if
        // Bluetooth is on and its model passes the filter; other devices return as
        // onStabilizerChanged reports them.
        adapter.clearDevices();
        if (BluetoothChecker.isBluetoothEnabled() && DeviceManager.isCameraConnected()) {
            Stabilizer stabilizer = DeviceManager.Holder.INSTANCE.getCurrentStabilizer();
            if (containsModel(stabilizer.getModel(), models)) {
                StabilizerDevice device = new StabilizerDevice(stabilizer);
                // Listed as not connecting.
                device.connecting = false;
                adapter.addDevice(device);
            }
        }
    }

    public final void showMessage(final String message) {
        // Skipped when detached, since showError needs resources.
        if (!isAdded()) { // 未添加情况
            return;
        }
        // A message replaces the list: the list is emptied, then showError sets SCAN_NONE and
        // stops scanning.
        adapter.clearDevices();
        showError(message);
    }

    @Override
    public void onScanStart() {

    }

    /**
     * Whole seconds left, truncated: a date 5,500 ms ahead gives 5, and a past date gives a
     * negative number.
     */
    public final long secondsUntil(Date retryDate) {
        return TimeUnit.MILLISECONDS.toSeconds(retryDate.getTime()
                - System.currentTimeMillis());
    }

    @Override
    public void onTime(Date retryDate) {
        // Puts the seconds into the bottleneck message shown in place of the list.
        showMessage(getFormattedString(R.string.device_ble_hint_bottleneck,
                secondsUntil(retryDate)));
    }

    @Override
    public void onReady() {

    }

    /**
     * 连接中则显示连接失败; 断开中则连接待连接的item; 否则重新扫描
     */
    public final void refreshState() {
        // A disconnect or error while in CONNECT means the attempt failed.
        if (state == DeviceState.CONNECT) { // 检查是否连接
            showConnectFailed();
        } else if (state == DeviceState.DISCONNECT && hasValidStabilizer(pendingItem)) {
            state = DeviceState.CONNECT; // 设置state
            connectTo(pendingItem); // 对点击item进行连接
        } else { // scan_none >>> rescan
            // Every other state restarts scanning and refreshes the list through the presenter.
            scheduleScanTimeout();
            presenter.onDevicesScanned(state, adapter.getDevices(), filterEnabled);
        }
    }

    public final boolean hasValidStabilizer(StabilizerDevice pendingItem) {
        // Each step maps to the next nested value; any null gives false.
        return Optional.ofNullable(pendingItem)
                .flatMap(device -> Optional.ofNullable(device.getStabilizer()))
                .flatMap(stabilizer -> Optional.ofNullable(stabilizer.bleDevice))
                .isPresent();
    }

    private void scheduleScanTimeout() {
        // Shows the scanning panel, which arms the 30 s no-device task, and queues retryTask to
        // start the scan 3 s later.
        showNoDevices();
        handler.postDelayed(retryTask, 3000L);
    }

    private void cancelPending() {
        // Removes both delayed tasks and stops any running scan. Called before connecting, on
        // pause, and when an error or status view is shown.
        handler.removeCallbacks(retryTask);
        handler.removeCallbacks(scanTimeoutTask);

        DeviceManager.Holder.getInstance().stopScan();
    }

    /**
     * 重新扫描任务
     */
    public final Runnable retryTask = () -> DeviceManager.Holder.getInstance().scanDevices(this, oemDevice, models);

    /**
     * Reports no device only if still in SCAN with an empty list; a found device or a state change
     * in the meantime keeps the current view.
     */
    public final Runnable scanTimeoutTask = new Runnable() {
        @Override
        public void run() {
            if (state == DeviceState.SCAN && adapter.getCount() <= 0) {
                showStatusType(TYPE_NO_DEVICE);
            }
        }
    };

    public final void openActivation() {
        // Needs the activity, so nothing happens when the fragment is detached.
        if (isAdded()) {
            ActivationActivity.start(requireActivity());
        }
    }

    /**
     * 自动连接：上次连接成功过就不用手动去点击连接
     *
     * @param stb 稳定器
     */
    public final void autoConnect(StabilizerDevice stb) {
        // Connects without a tap only when no camera is connected and the address is in the recent
        // store.
        if (!DeviceManager.isCameraConnected() && RecentDeviceStore.Holder.getInstance().isRecent(stb.getAddress())) {
            // Scrolls toward the item first when it is listed.
            int index = indexOf(stb.getStabilizer());
            if (index != -1) {
                deviceListView.smoothScrollByOffset(index);
            }
            connectTo(stb);
        }
    }

    /**
     * 所有都显示
     *
     * @return 全部设备型号
     */
    public final List<Model> supportedModels() {
        // Flattens the model arrays of every Product into one list, in Product.values() order;
        // duplicates are kept.
        return Arrays.asList(Product.values()).stream()
                .flatMap(product -> Arrays.stream(product.getModel()))
                .collect(Collectors.toList());
    }

    public final List<Model> communityModels() {
        // Same as supportedModels, limited to products of TYPE_MOBILE.
        return Arrays.asList(Product.values()).stream()
                .filter(product -> product.getType() == Product.ProductType.TYPE_MOBILE)
                .flatMap(product -> Arrays.stream(product.getModel()))
                .collect(Collectors.toList());
    }

    public final DeviceInfo buildDeviceInfo(Stabilizer stabilizer) {
        // No stabilizer gives no info.
        if (stabilizer == null) {
            return null;
        }
        final Model model = stabilizer.getModel();
        final FirmwareVersion version = stabilizer.getFirmwareVersion();
        final String deviceName = stabilizer.getName();
        DeviceInfo deviceInfo = new DeviceInfo();
        // The serial is the model's OTA code; the version and name come from the stabilizer.
        deviceInfo.setSerial(model.getOtaCode());
        deviceInfo.setVer(version);
        deviceInfo.setDeviceName(deviceName);
        return deviceInfo;
    }

    public final void connectTo(StabilizerDevice stb) {
        // Stops scanning and drops the delayed tasks so neither runs during the connection
        // attempt.
        cancelPending();
        hideLoading();
        String userID = null;
        String token = null;
        // Credentials are sent only when logged in; otherwise both stay null.
        if (UserSession.getInstance().isLoggedIn()) {
            userID = String.valueOf(UserSession.getInstance().getUserInfo().getId());
            token = String.valueOf(UserSession.getInstance().getToken());
        }
        ConnectionManager.Holder.INSTANCE.connect(stb.getStabilizer(), userID, token);
        // Marks the item so the adapter draws it as connecting.
        stb.setConnecting(true); // 标记连接state
        adapter.notifyDataSetChanged();
    }

    /**
     * show loading
     */
    @Override
    public void hideLoading() {
        // Shows the connecting panel: Bluetooth icon, spinning scan icon and connecting texts. The
        // action button is disabled unless oemDevice.
        statusLayout.setVisibility(View.VISIBLE);
        statusIcon.setImageResource(R.drawable.z_connect_blutooth);
        scanIcon.setImageResource(R.drawable.z_connect_scroll);
        scanIcon.setAnimation(rotateAnimation);
        statusText.setText(R.string.ble_connecting);
        hintText.setTextColor(ResourceUtil.getColor(requireContext(), R.color.com_color_darker_gray));
        hintText.setText(R.string.connecting_tip);
        showScanState(false);
    }

    /**
     * 连接成功
     */
    @Override
    public void showScanning() {
        // Sets CONNECT_SUCCESS and shows the success panel. The start hint is empty in camera and
        // community modes, and the action button is enabled.
        if (!isAdded()) {
            return;
        }
        state = DeviceState.CONNECT_SUCCESS;
        statusLayout.setVisibility(View.VISIBLE);
        statusIcon.setImageResource(R.drawable.z_connect_success);
        scanIcon.setImageDrawable(null);
        statusText.setText(R.string.cam_ptz_connect_successful);
        hintText.setTextColor(ResourceUtil.getColor(requireContext(), R.color.com_color_darker_gray));

        final String hint = inCamera || inCommunity ? ""
                : ResourceUtil.getString(getResources(), R.string.ble_click_enter_to_start);

        hintText.setText(hint);
        showScanState(true);
    }

    /**
     * show error message
     */
    @Override
    public void showError(final String message) {
        if (!isAdded()) {
            return;
        }
        // SCAN_NONE makes both the hint text and the action button start a rescan.
        state = DeviceState.SCAN_NONE;
        statusLayout.setVisibility(View.VISIBLE);
        statusIcon.setImageResource(R.drawable.z_connect_nodevice);
        scanIcon.setImageDrawable(null);
        // An empty or null message falls back to the default no-device text.
        if (TextUtils.isEmpty(message)) {
            statusText.setText(R.string.ble_scan_none);
        } else {
            statusText.setText(message);
        }
        hintText.setTextColor(Color.parseColor("#2A91FF"));
        hintText.setText(R.string.rescan);
        showScanState(false);

        // Also stops scanning and drops the pending tasks.
        cancelPending();
    }

    /**
     * 显示扫描中状态
     */
    @Override
    public void showNoDevices() {
        // Shows the scanning view and sets SCAN. The list is hidden, and the action button shows
        // enter_now except in camera and community modes, where it is hidden.
        binding.progressBar.setVisibility(View.VISIBLE);   // 开始loading
        binding.progressLabel.setVisibility(View.VISIBLE); // 提示字段
        binding.deviceListContainer.setVisibility(View.GONE);
        actionButton.setText(R.string.enter_now);
        actionButton.setVisibility(inCamera || inCommunity ? View.GONE : View.VISIBLE);
        state = DeviceState.SCAN;
        statusLayout.setVisibility(View.VISIBLE);
        statusIcon.setImageResource(R.drawable.z_connect_bg);
        scanIcon.setImageResource(R.drawable.z_connect_scan);
        scanIcon.setAnimation(rotateAnimation);
        statusText.setText(R.string.device_scanning);
        hintText.setText("");
        showScanState(false);

        // Removing first keeps a single timeout pending and restarts the 30 s count from now.
        handler.removeCallbacks(scanTimeoutTask);
        handler.postDelayed(scanTimeoutTask, SCAN_TIMEOUT_MS);
    }

    /**
     * show list
     */
    @Override
    public void showDeviceList() {
        // Hides the status panel and stops the spinner.
        statusLayout.setVisibility(View.GONE);
        scanIcon.clearAnimation();
    }

    /**
     * show bluetooth stop
     */
    @Override
    public void onBluetoothDisabled() {
        if (!isAdded()) { // 未添加情况
            return;
        }
        // Clears the list with the Bluetooth-off message, then hides the status panel.
        showMessage(getStringSafe(R.string.device_ble_hint_disable));
        statusLayout.setVisibility(View.GONE);
    }

    @Override
    public void onCalibrate() {

    }

    @Override
    public void onConnect() {
        // Shows the location-service message in place of the list.
        showMessage(getStringSafe(R.string.device_ble_hint_location_service_disable));
    }

    @Override
    public void onDisconnect() {
        // Shows the phone-state permission message in place of the list.
        showMessage(getStringSafe(R.string.permission_is_never_ask_angin_read_phone_state));
    }

    @Override
    public void rotateTo(int newOrientation) {
        // Nothing rotates before the view exists.
        if (getView() == null) {
            return;
        }

        // Only camera mode rotates. Orientation 0 gives 270 degrees, 1 gives 180 and 3 gives 0.
        if (inCamera) {
            final int degrees = (3 - newOrientation) * 90;
            // The first rotation is instant; later ones take 200 ms.
            final int duration = firstOpen ? 0 : 200;
            getView().animate().rotation(degrees).setDuration(duration).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    firstOpen = false;
                }
            });
        }
    }

    @Override
    public void showWithOrientation(FragmentManager fm, int orientation) {
        // Stored before showing, so updateDialogSize, toasts and child dialogs use it.
        this.orientation = orientation;
        showDialog(fm);
    }

    @Override
    public void initListeners(View view) {
        // Creates the adapter that initExtras and every list method rely on.
        adapter = new DeviceListAdapter();
        deviceListView.setAdapter(adapter);
        // The filter toggle is saved in filterEnabled and passed straight to the presenter.
        adapter.setOnListChangeListener((index, checked) -> {
            filterEnabled = checked;
            presenter.onDevicesScanned(state, adapter.getDevices(), checked);
        });

        Resources resources = getResources();
        // The linked part opens feedback directly if auto-login is on. Otherwise it opens login
        // first, and returnFromFeedback makes onResume open feedback afterwards.
        SpannableString feedbackText = SpannableUtil.createClickableSpan(
                null,
                ResourceUtil.getString(resources, R.string.device_no_device_tip_five),
                ResourceUtil.getString(resources, R.string.device_send_feedback),
                ResourceUtil.getColor(requireContext(), R.color.dialog_color_positive),
                false,
                false,
                v -> {
                    if (AccountRepository.getInstance().isAutoLoginEnabled()) {
                        feedbackOpened = true;
                        OtherFeedbackActivity.start(requireActivity());
                    } else {
                        returnFromFeedback = true;
                        LoginActivity.start(requireActivity());
                    }
                });
        binding.feedbackText.setText(feedbackText);
        // Lets the clickable span receive taps.
        binding.feedbackText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void initData() {
        // The presenter gets this fragment as its view.
        presenter = new BleDeviceListPresenterImpl(this);
    }

    @Override
    public void setPresenter(@NonNull BleDeviceListContract.BleDeviceListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSelect(int rssi) {
        // Only redraws the list.
        adapter.notifyDataSetChanged();
    }

    public void onConnectClick(View v) {
        // In the no-device or failed state the button rescans, like the hint text.
        if (state == DeviceState.SCAN_NONE || state == DeviceState.CONNECT_FAILED) {
            scheduleScanTimeout();
            refreshDeviceList();
        } else { // 对连接按钮进行操作
            // With a device connected, the button is disabled until stateCheckListener reports an
            // outcome, and the press is remembered in awaitingConnect.
            if (ConnectionManager.Holder.INSTANCE.isDeviceConnected()) {
                actionButton.setClickable(false);
                awaitingConnect = true;
                connectionManager.startStateCheckDefault();
            } else {
                // Without a connection, only OEM dialogs react, by opening the camera UI.
                if (oemDevice) {
                    dispatchCameraUi();
                }
            }
        }
    }

    public void onConfirmClick(View v) {
        // Asks the listener to scan only when a device is active; the dialog closes either way.
        if (DeviceManager.hasActiveDevice()) {
            if (statusListener != null) {
                statusListener.onScanRequested();
            }
        }
        dismiss();
    }

    /**
     * 按产品类型打开相机界面
     */
    public final void dispatchCameraUi() {
        // The current device's model picks the screen. Each branch dismisses this dialog, the
        // query branches once their callback runs.
        Model model = DeviceManager.Holder.getInstance().getCurrentDeviceInfo().model;
        Product.CameraUiIndicator indicator = Product.getCameraUiIndicator(model);
        switch (indicator) {
            case CAMERA_ENTER_DIRECTLY: // 相机直接跳转
                CameraUI cameraUI = Product.getCameraUI(model);
                openCameraUi(cameraUI);
                break;
            case CONNECT_CR110: // 连接cr110
                connectCr110();
                break;
            case CONNECT_P1: // 连接p1
                connectP1();
                break;
            case DEVICE_ENTER_DIRECTLY: // 显示设备类型选择
                showDeviceTypeDialog();
                break;
            default: // 普通界面
                openNormalUi();
                break;
        }
    }

    public final void openNormalUi() {
        // Closes the dialog and posts the normal camera UI.
        dismissAllowingStateLoss();
        deviceViewModel.postCamera(CameraUI.NORMAL);
    }

    public final void showDeviceTypeDialog() {
        // Shows the type picker on this fragment's manager, then closes.
        LoadDeviceTypeDialogFragment dialogFragment = LoadDeviceTypeDialogFragment.newInstance();
        dialogFragment.showDialog(getFragmentManager());
        dismissAllowingStateLoss();
    }

    public final void connectCr110() {
        // Connected opens SLR; not connected or a failed query opens black card.
        DeviceManager.Holder.getInstance().queryCr110Connection(new ValueCallback<Boolean>() {
            @Override
            public void call(Boolean connected) {
                if (connected) {
                    openSlrUi();
                } else {
                    openBlackCardUi();
                }
            }

            @Override
            public void onError(Throwable error) {
                openBlackCardUi();
            }
        });
    }

    public final void connectP1() {
        // Any answer opens Pro; only a failed query opens DC.
        DeviceManager.Holder.getInstance().queryP1Connection(new ValueCallback<Boolean>() {
            @Override
            public void call(Boolean value) {
                openProUi();
            }

            @Override
            public void onError(Throwable error) {
                openDcUi();
            }
        });
    }

    public final void openDcUi() {
        dismissAllowingStateLoss();
        deviceViewModel.postCamera(CameraUI.DC);
    }

    public final void openProUi() {
        dismissAllowingStateLoss();
        deviceViewModel.postCamera(CameraUI.PRO);
    }

    public final void openSlrUi() {
        dismissAllowingStateLoss();
        deviceViewModel.postCamera(CameraUI.SLR);
    }

    public final void openBlackCardUi() {
        dismissAllowingStateLoss();
        deviceViewModel.postCamera(CameraUI.BLACK_CARD);
    }

    /**
     * Closes and posts the sport camera UI.
     */
    public final void openSportUi() {
        dismissAllowingStateLoss();
        deviceViewModel.postCamera(CameraUI.SPORT);
    }

    public final void openCameraUi(CameraUI cameraUI) {
        // General form of the open methods, taking the UI as a parameter.
        dismissAllowingStateLoss();
        deviceViewModel.postCamera(cameraUI);
    }

    public final void showToast(@StringRes int idRes) {
        // Camera mode shows a toast rotated to the dialog's orientation.
        if (inCamera) {
            ToastUtil.showRotated(requireContext(), idRes, orientation);
            return;
        }
        Toaster.show(requireContext(), idRes);
    }

    /**
     * 更新某一个数据项目
     *
     * @param stabilizer 稳定器
     */
    public final void refreshItem(Stabilizer stabilizer) {
        // A listed stabilizer is moved to the top, not connecting; an unlisted one rebuilds the
        // list.
        int index = indexOf(stabilizer);
        if (index == -1) { // 未找到
            refreshDeviceList();
        } else { // 存在选中的item
            DeviceItem item = adapter.getItem(index);
            if (item != null) {
                item.setConnecting(false);
                adapter.removeDeviceAt(index);
                adapter.addDeviceAt(0, item); // 移到顶部
            }
        }
        // Scrolls back to the top, where a moved item now sits.
        deviceListView.smoothScrollToPosition(0);
        // In CONNECT the success panel shows and no rescan starts; in any other state scanning
        // restarts.
        if (state == DeviceState.CONNECT) {
            showScanning();
            return;
        }
        scheduleScanTimeout();
        presenter.onDevicesScanned(state, adapter.getDevices(), filterEnabled);
    }

    @Override
    public void showScanState(boolean enabled) {
        // OEM dialogs keep the button enabled whatever the state.
        if (oemDevice) {
            actionButton.setEnabled(true);
        } else {
            actionButton.setEnabled(enabled);
        }
    }

    /**
     * @param statusCode 扫描状态码
     */
    public final void showStatusType(int statusCode) {
        if (!isAdded()) {
            return;
        }
        // Ends scanning, then shows the list container with an empty text and enables the action
        // button.
        cancelPending();
        binding.footerLayout.setVisibility(inCamera || inCommunity ? View.GONE : View.VISIBLE);
        actionButton.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);
        binding.progressLabel.setVisibility(View.GONE);
        binding.deviceListContainer.setVisibility(View.VISIBLE);

        showScanState(true);
        // empty text show
        if (statusCode == TYPE_NO_DEVICE) {
            // No device: SCAN_NONE, so the button rescans. Camera and community modes use
            // device_no_device_tip.
            state = DeviceState.SCAN_NONE;
            int id = inCamera || inCommunity ? R.string.device_no_device_tip : R.string.ble_scan_none;
            binding.emptyText.setText(ResourceUtil.getString(getResources(), id));
            actionButton.setText(ResourceUtil.getString(getResources(), R.string.rescan));
        } else if (statusCode == TYPE_CONNECT_FAILED) {
            // Failure: CONNECT_FAILED. onConnectClick still treats this as a rescan, although the
            // button reads ok. Any other code leaves the state and texts unchanged.
            state = DeviceState.CONNECT_FAILED;
            binding.emptyText.setText(ResourceUtil.getString(getResources(), R.string.cam_ptz_connect_fail));
            actionButton.setText(ResourceUtil.getString(getResources(), R.string.ok));
        }
    }

    /** An empty list shows as "no devices". */
    @Override
    public void showEmpty() {
        showNoDevices();
    }

    @Override
    public void showConnectFailed() {
        showStatusType(TYPE_CONNECT_FAILED);
    }

    @Override
    public void onStabilizerChanged(Stabilizer stabilizer) {
        try {
            // Unnamed devices and those already listed by MAC address are skipped.
            if (!TextUtils.isEmpty(stabilizer.getName()) && !hasDevice(stabilizer)) { // 不在列表中
                StabilizerDevice device = new StabilizerDevice(stabilizer); // 稳定器
                adapter.addDevice(device); // 列表添加设备
                // A new device is connected at once if it is a recent one.
                autoConnect(device);
            }
        } catch (Exception e) {
            // Exceptions are only printed.
            e.printStackTrace();
        }
    }

    @Override
    public void onScanError(Throwable e) {
        e.printStackTrace();
        // Shows the scan-error message in place of the list.
        showMessage(getStringSafe(R.string.device_ble_hint_error));
    }

    @Override
    public void showMessage(int message) {
    }

    public final String getStringSafe(int id) {
        // Returns an empty string when detached instead of reading resources.
        return getContext() == null ? "" : ResourceUtil.getString(getContext().getResources(), id);
    }

    public final String getFormattedString(int id, Object... formatArgs) {
        return getContext() == null ? "" : ResourceUtil.getFormattedString(getContext().getResources(), id, formatArgs);
    }

    public final void hideSystemUi() {
        if (getView() == null) {
            return;
        }
        // Each time the window regains focus, the activity goes full screen with sticky immersive
        // navigation hiding; losing focus changes nothing.
        getView().getViewTreeObserver().addOnWindowFocusChangeListener(hasFocus -> {
            if (getActivity() == null) {
                return;
            }
            Window window = getActivity().getWindow();
            if (window == null) {
                return;
            }
            if (hasFocus) {
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                // hide bottom bar
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                // hide top bar
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                );
            }
        });
    }

    public final boolean containsModel(Model model, Model[] models) {
        // A null or empty filter accepts every model; otherwise models are compared by identity.
        // Example: models {A, B} accepts A and rejects C.
        if (models == null || models.length <= 0) {
            return true;
        }
        for (Model m : models) {
            if (model == m) {
                return true;
            }
        }
        return false;
    }

    public final boolean hasDevice(Stabilizer stabilizer) {
        return indexOf(stabilizer) != -1;
    }

    public final int indexOf(Stabilizer stabilizer) {
        // Linear search by MAC address. Returns -1 when nothing matches, and also as soon as a
        // null item is met.
        for (int i = 0; i < adapter.getCount(); i++) {
            DeviceItem item = adapter.getItem(i);
            if (item == null) {
                return -1;
            }
            if (TextUtils.equals(stabilizer.getMacAddress(), item.getAddress())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 初始化旋转动画
     */
    public final void initRotation() {
        // One full turn around its centre each second, repeating until cleared.
        rotateAnimation = new RotateAnimation(0.0F, 359.0F,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(1000L);
        rotateAnimation.setRepeatCount(Animation.INFINITE);  // 无限重复
    }

    /**
     * 设置状态监听
     */
    public BleDeviceListDialogFragment setOnDeviceStatusListener(OnDeviceStatusListener listener) {
        // Returns this so the call can be chained after a factory.
        this.statusListener = listener;
        return this;
    }

    public void setBindDevice(boolean isBindDevice) {
        // Read in onViewCreated, so it must be set before the view is created.
        bindDevice = isBindDevice;
    }

    /**
     * 各个状态
     */
    public enum DeviceState {
        /**
         * SCAN while scanning; SCAN_NONE after no result or an error message; DISCONNECT while
         * dropping a camera for pendingItem; CONNECT while connecting; then CONNECT_FAILED or
         * CONNECT_SUCCESS.
         */
        SCAN, SCAN_NONE, DISCONNECT, CONNECT, CONNECT_FAILED, CONNECT_SUCCESS
    }

    /**
     * Community-mode callbacks: onReady from onStart, onFinished from onRetry, onAbandoned on
     * cancel, onRestricted on net or restriction errors, and onScanRequested from the confirm
     * button.
     */
    public interface OnDeviceStatusListener {

        void onAbandoned();

        void onReady();

        void onRestricted(boolean isNetError);

        void onScanRequested();

        void onFinished();
    }
}
