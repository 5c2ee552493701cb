/*
 * Shows the user's bound devices, lets them unbind one or open its detail screen, and scans for
 * and binds a stabilizer over Bluetooth. The fragment works through DeviceBindViewModel:
 * loadDevices asks it for the list, and observers on its status, deviceList and bind-operation
 * LiveData drive the state layout, the adapter, toasts and the waiting dialog. The scan button
 * first checks location, then requests Bluetooth permissions, then shows a reusable BLE device
 * list dialog. When a device is already connected but not bound, the button instead checks for a
 * forced firmware update, then for activation, and only then binds. The firmware update and
 * activation screens are launched from here, and the activation result reaches the view model
 * through the host activity.
 */
package com.dorratec.zyplay.app.me.mydevice;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import viewmodel.ViewModelLocator;

import app.device.rx.BluetoothChecker;
import app.device.rx.FirmwareVersion;

import app.muxer.FragmentNavigator;
import util.SystemServices;

import app.storage.SettingsNavigator;

import app.ui.binding.DeviceListItemBinding;
import databinding.FragmentDeviceListBinding;

import adapter.ItemClickListener;

import community.adapter.BaseListAdapter;
import community.adapter.BindingViewHolder;

import permission.PermissionRequest;

import com.dorratec.common.util.NetworkUtils2;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.device.DeviceManager;
import com.dorratec.device.Stabilizer;
import com.dorratec.device.connection.ConnectionManager;
import com.dorratec.device.connection.TimeoutStateCheck;
import com.dorratec.device.data.local.entity.DeviceInfo;
import com.dorratec.permission.BluetoothPermissions;
import com.dorratec.permission.Permission;
import com.dorratec.playcommon.base.BaseFragment;
import com.dorratec.playcommon.dialog.ConfirmDialog;
import com.dorratec.playcommon.dialog.WaitingDialog;
import com.dorratec.playcommon.dialog.WhiteConfirmDialog;
import com.dorratec.protocol.constants.Model;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.device.BleDeviceListDialogFragment;
import com.dorratec.zyplay.app.device.activation.ActivationActivity;
import com.dorratec.zyplay.app.device.firmware.FirmwareUpdateActivity;
import com.dorratec.zyplay.app.me.mydevice.data.BindDeviceInfo;

import io.reactivex.disposables.Disposable;

import appcontext.AppContextHolder;

public class DeviceListFragment extends BaseFragment {
    /**
     * Passed to the Bluetooth-enable request that checkLocationAndScanNow makes when Bluetooth is
     * off.
     */
    public static final int REQUEST_CODE_BLUETOOTH = 1;
    /**
     * Assigned in createContentView, so it is null until the content view exists.
     */
    public FragmentDeviceListBinding binding;
    /**
     * Looked up for the hosting activity in afterAttach, which runs before createContentView binds
     * it to the layout.
     */
    public DeviceBindViewModel viewModel;
    public DeviceAdapter adapter;
    /**
     * Holds the running force-update or activation check; startBindCheck will not start another
     * while it is undisposed, and afterDestroy disposes it.
     */
    public Disposable disposable;
    /**
     * Supplies the force-update and activation checks and the restriction code shown in the
     * restricted-access dialog.
     */
    public final TimeoutStateCheck connectionManager = TimeoutStateCheck.Holder.getInstance();

    /**
     * Static, so a single toast and its view are reused by every call to showToast, across
     * fragment instances.
     */
    public static Toast toast = null;
    //没有网络或者设备无法连接
    public ActivityResultLauncher<Intent> gotoSetting;
    /**
     * The current no-network or restricted-access dialog; each of those methods dismisses a
     * visible earlier one before replacing it.
     */
    public WhiteConfirmDialog confirmDialog;

    public static DeviceListFragment newInstance() {
        return new DeviceListFragment();
    }

    /**
     * The first call builds a centered toast around a TextView made from the application context.
     * Later calls only change the text of the existing view and show it again, so messages replace
     * each other instead of queueing.
     */
    public static void showToast(String content) {
        //全局只显示一个
        if (toast == null) {
            Context context = AppContextHolder.getInstance().getContext();
            TextView tv = new TextView(context);
            tv.setText(content);
            // Dividing by fontScale cancels the sp scaling: at fontScale 1.3 the size becomes
            // 14/1.3 ≈ 10.77 sp, which renders like 14 sp at the default scale.
            tv.setTextSize(14 / context.getResources().getConfiguration().fontScale);
            tv.setTextColor(Color.WHITE);
            tv.setMaxWidth(DensityUtil.dp2px(280));
            tv.setBackgroundResource(R.drawable.shape_rectangle_toast);
            toast = new Toast(context);
            toast.setView(tv);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            // A LinearLayout view is expected to hold a TextView as its first child; a view of any
            // other type leaves the toast unshown.
            View view = toast.getView();
            if (view instanceof TextView) {
                ((TextView) view).setText(content);
                toast.setView(view);
                toast.show();
            } else if (view instanceof LinearLayout) {
                TextView child = (TextView) ((LinearLayout) view).getChildAt(0);
                child.setText(content);
                toast.setView(view);
                toast.show();
            }
        }

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_device_list;
    }

    @Override
    public void afterAttach(Context context) {
        viewModel = ViewModelLocator.get(requireActivity(), DeviceBindViewModel.class);
        // Registered during attach, early enough for the activity-result API. Any return from the
        // Wi-Fi settings screen retries bindCurrentDevice, whatever the result code.
        gotoSetting = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> bindCurrentDevice());

    }

    @Override
    public View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        View view = super.createContentView(inflater, parent, savedInstanceState);
        // Setting the lifecycle owner lets LiveData bound in the layout update the views;
        // ClickHandler receives the layout's taps.
        binding = FragmentDeviceListBinding.bind(view);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        binding.setHandler(new ClickHandler());
        return view;
    }

    @Override
    public void afterDestroy() {
        // Stops a pending force-update or activation check so its callbacks do not run against a
        // destroyed fragment.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public void initData() {
    }

    public void initListener() {
    }

    /** The device list screen's taps, as its layout binds them (MyDeviceBinding). */
    public interface DeviceListActions {
        void onBackClick(View view);

        void onPrimaryAction();

        void openDeviceDetail();

        void onRefresh();

        void openBluetoothSettings();
    }

    /**
     * Forwards the DeviceListActions methods to the click methods below. onBackClick finishes the
     * whole activity rather than leaving this fragment.
     */
    public class ClickHandler implements DeviceListActions {
        @Override
        public void onPrimaryAction() {
            onScanClick();
        }

        @Override
        public void openDeviceDetail() {
            onDetailClick();
        }

        @Override
        public void onRefresh() {
            onRetryClick();
        }

        @Override
        public void openBluetoothSettings() {
            onStabilizerAction();
        }


        public void onBackClick(View view) {
            requireActivity().finish();
        }

        public void onRetryClick() {
            loadDevices();
        }

        public void onScanClick() {
            // With no device connected, or with a connected device that is already bound, this
            // goes straight to scanning. A connected but unbound device goes through
            // startBindCheck instead.
            if (DeviceManager.isConnected()) {
                if (viewModel.isConnectedDeviceBound()) {
                    checkLocationAndScanNow();
                } else {
                    startBindCheck();
                }
            } else {
                checkLocationAndScanNow();
            }

        }

        public void onDetailClick() {
            // Opens the connected device, not a list row, and does nothing when none is connected.
            BindDeviceInfo bindDeviceInfo = viewModel.connectedDevice.getValue();
            if (bindDeviceInfo == null) {
                return;
            }
            viewModel.setSelectedDevice(bindDeviceInfo);
            DeviceDetailFragment fragment = new DeviceDetailFragment();
            // Replaces this fragment in the activity's container; MyDeviceActivity's back handling
            // puts a fresh list fragment back.
            FragmentNavigator.replace(requireActivity().getSupportFragmentManager(), fragment, R.id.container);
        }

        public void onStabilizerAction(){
            startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
        }
    }

    @Override
    public void afterViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // setupRecyclerView must run first because it creates the adapter that the observers and
        // listeners use. Loading starts before the observers attach, which works because LiveData
        // hands a new observer its latest value.
        setupRecyclerView();
        observeViewModel();
        setupAdapterListeners();
    }

    private void setupRecyclerView() {
        adapter = new DeviceAdapter();
        // The adapter is not attached here; the deviceList observer attaches it when the first
        // list arrives.
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        loadDevices();
    }

    public final void loadDevices() {
        // When offline, NET_ERROR is posted directly, so the network error page shows and no
        // request is made.
        if (NetworkUtils2.isConnected(requireContext())) {
            viewModel.loadBindDevices();
        } else {
            viewModel.status.postValue(DeviceBindViewModel.Status.NET_ERROR);
        }
    }

    private void observeViewModel() {
        viewModel.status.observe(getViewLifecycleOwner(), status -> {
            switch (status) {
                case RUNNING:
                    binding.stateLayout.showLoading();
                    break;
                case SUCCESS_OK:
                    binding.stateLayout.showContent();
                    break;
                case SUCCESS_EMPTY:
                    binding.stateLayout.showEmpty();
                    break;
                case NET_ERROR:
                    showNetError();
                    break;
                case FAILED:
                    // FAILED shows the not-found error page, not the network one.
                    showEmptyState();
                    break;
            }
        });

        viewModel.deviceList.observe(getViewLifecycleOwner(), o -> {
            // Each new list replaces the adapter's items, and the adapter is attached again.
            adapter.setItems(o);
            adapter.notifyDataSetChanged();
            binding.recyclerView.setAdapter(adapter);
        });

        // Each bind outcome shows a toast, updates the list, or opens a screen. After the switch,
        // every state except START dismisses the waiting dialog.
        viewModel.getBindOperateState().observe(getViewLifecycleOwner(), bindOperateState -> {
            switch (bindOperateState) {
                case BIND_OPERATE_STATE_START:
                    WaitingDialog.showWaiting(requireActivity());
                    break;
                case BIND_OPERATE_STATE_UNBIND_SUCCESS:
                    ToastUtil.show(ResourceUtil.getString(getResources(), R.string.unlink_success));
                    // A successful unbind removes the selected device from the list locally,
                    // without a reload.
                    updateBindState(true);
                    break;
                case BIND_OPERATE_STATE_UNBIND_FAIL:
                    ToastUtil.show(ResourceUtil.getString(getResources(), R.string.unbind_failed));
                    break;
                case BIND_OPERATE_STATE_BIND_SUCCESS:
                    ToastUtil.show(ResourceUtil.getString(getResources(), R.string.link_success));
                    // A successful bind reloads the whole list from the view model.
                    updateBindState(false);
                    break;
                case BIND_OPERATE_STATE_BIND_FAIL:
                case BIND_OPERATE_STATE_DEVICE_ERROR:
                    ToastUtil.show(ResourceUtil.getString(getResources(), R.string.bind_failed));
                    break;
                case BIND_OPERATE_STATE_NOT_BIND:
                    // NOT_BIND means the device was already unbound, so it is handled like an
                    // unbind and removed from the list.
                    updateBindState(true);
                    ToastUtil.show(ResourceUtil.getString(getResources(), R.string.device_already_unbind));
                    break;
                case BIND_OPERATE_STATE_ALREADY_BIND:
                    // ALREADY_BIND is handled like a bind: the list is reloaded.
                    updateBindState(false);
                    ToastUtil.show(ResourceUtil.getString(getResources(), R.string.device_already_bind));
                    break;
                case BIND_OPERATE_STATE_BIND_OTHERS:
                    ToastUtil.show(ResourceUtil.getString(getResources(), R.string.device_already_bind_others));
                    break;
                case BIND_OPERATE_STATE_FORCE_UPDATE:
                    openFirmwareUpdate();
                    break;
                case BIND_OPERATE_STATE_ACTIVATION:
                    openActivation();
                    break;
            }
            if (bindOperateState != DeviceBindViewModel.BindOperateState.BIND_OPERATE_STATE_START) {
                WaitingDialog.dismissWaiting();
            }
        });
    }

    private void setupAdapterListeners() {
        //delete information
        adapter.setOnClickDeviceListener((view, item) -> {
            // The row's unbind button asks for confirmation first.
            showUnbindConfirm(view, item);
        });
        adapter.setOnClickRootListener((view, item) -> {
            if (item != null) {
                BindDeviceInfo i = viewModel.connectedDevice.getValue();
                // Serial numbers are compared case-insensitively. For example, a row with serial
                // "ab12" while "AB12" is connected selects the connected device's object, not the
                // row item.
                if (i != null && i.getSn() != null && i.getSn().equalsIgnoreCase(item.getSn())) {
                    viewModel.setSelectedDevice(i);
                } else {
                    viewModel.setSelectedDevice(item);
                }
                DeviceDetailFragment f = new DeviceDetailFragment();
                FragmentNavigator.replace(requireActivity().getSupportFragmentManager(), f, R.id.container);
            }
        });
    }

    private void showUnbindConfirm(View view, BindDeviceInfo item) {
        // Selected before the dialog opens, so updateBindState can find the affected device when
        // the outcome arrives.
        viewModel.setSelectedDevice(item);
        WhiteConfirmDialog dialog = WhiteConfirmDialog.create("", ResourceUtil.formatString(getResources(), R.string.unbind_confirm, item.getDeviceName()), ResourceUtil.getString(getResources(), R.string.dev_model_confirm), R.color.community_red, ResourceUtil.getString(getResources(), R.string.cancel), R.color.spc_text_cancel, true);
        dialog.cancelListener = v -> dismissDialog(dialog, v);
        dialog.confirmListener = v -> {
            // bindDevice sends the unbind request for this item.
            bindDevice(item);
            dialog.dismissAllowingStateLoss();
        };
        dialog.showDialog(getChildFragmentManager());
    }

    private void dismissDialog(WhiteConfirmDialog bindConfirmDialog, View v) {
        bindConfirmDialog.dismissAllowingStateLoss();
    }

    /**
     * Shows the waiting dialog and asks the view model to unbind. The bind-state observer
     * dismisses the dialog when the outcome arrives. When offline, only a network toast appears.
     */
    private void bindDevice(BindDeviceInfo deviceInfo) {
        if (NetworkUtils2.isConnected(requireContext())) {
            WaitingDialog.showWaiting(requireActivity());
            viewModel.unbindDevice(deviceInfo);
        } else {
            ToastUtil.show(ResourceUtil.getString(getResources(), R.string.comm_retry_error_network));
        }
    }

    public final void checkLocationAndScanNow() {
        //If Bluetooth and location are on, then scan bluetooth, otherwise cannot be scanned
        if (isLocationEnabled()) {
            // If Bluetooth is off, BLUETOOTH_CONNECT is requested first and then the system is
            // asked to enable Bluetooth; the scan dialog is not opened on this path.
            if (BluetoothChecker.isBluetoothEnabled())
                requestBlePermissions(true);
            else
                requestBluetoothPermission(REQUEST_CODE_BLUETOOTH);
        } else {
            // If location is off, a dialog offers to open the system location settings.
            showLocationDisabledDialog();
        }
    }

    public void requestBlePermissions(boolean bind) {
        // Bluetooth and fine location are requested together. Once granted, the shared BLE list
        // dialog opens, and bind is passed on to it through setBindDevice.
        new PermissionRequest(new Permission[]{Permission.BLUETOOTH_GROUP, Permission.FINE_LOCATION}).request(getChildFragmentManager(), () -> getBleDeviceListDialog(bind).showDialog(getChildFragmentManager()));
    }

    public void requestBluetoothPermission(int requestCode) {
        new PermissionRequest(new Permission[]{Permission.BLUETOOTH_CONNECT}).request(getChildFragmentManager(), () -> BluetoothPermissions.requestEnableBluetooth(this, requestCode));
    }

    private boolean isLocationEnabled() {
        // Either provider counts as enabled. If the location service throws, network counts as
        // off, and a GPS result that was already read is kept. For example, GPS true with a
        // throwing network query still returns true.
        boolean gps_enabled = false;
        boolean network_enabled;
        try {
            LocationManager locationManager = SystemServices.Holder.INSTANCE.getLocationManager();
            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
            network_enabled = false;
        }
        return gps_enabled || network_enabled;
    }

    public void showLocationDisabledDialog() {
        ConfirmDialog dialog = ConfirmDialog.ofTitleMessage(ResourceUtil.getStringByContext(requireContext(), R.string.service_is_disable_location), null);
        dialog.confirmListener = () -> openLocationSettings();
        dialog.showDialog(getChildFragmentManager());
    }

    private void openLocationSettings() {
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    public final void startBindCheck() {
        // Returns at once while an earlier force-update or activation check is still running, so
        // taps cannot stack checks.
        if ((disposable != null && !disposable.isDisposed())) {
            return;
        }
        WaitingDialog.showWaiting(requireActivity());
        // A true passcheck opens the firmware update; false goes on to the activation check.
        // Errors dismiss the waiting dialog.
        disposable = connectionManager.checkForceUpdate()
                .subscribe(passcheck -> {
                            if (!passcheck) {
                                // When passcheck is false, disposable is replaced by the
                                // activation check, and the waiting dialog stays up until that
                                // check finishes.
                                subscribeBindResult();
                            } else {
                                openFirmwareUpdate();
                                WaitingDialog.dismissWaiting();
                            }
                        }
                        , throwable -> {
                            if (isAdded()) {
                                WaitingDialog.dismissWaiting();
                            }
                        });

    }

    public final void subscribeBindResult() {
        // On error, the current device is disconnected even if the fragment is gone; the waiting
        // dialog is dismissed only while it is still added.
        disposable = connectionManager.checkActivation().subscribe(
                bind -> {
                    if (isAdded()) {
                        // An activated device is bound right away; otherwise the activation screen
                        // opens.
                        if (bind) {
                            bindCurrentDevice();
                        } else {
                            openActivation();
                        }
                        WaitingDialog.dismissWaiting();
                    }
                },
                throwable -> {
                    ConnectionManager.Holder.INSTANCE.disconnect();
                    if (isAdded()) {
                        WaitingDialog.dismissWaiting();
                    }
                }
        );
    }

    /**
     * The view model passes the device to bind through the callback. The confirm dialog appears
     * only while the fragment is still added, and its change-device option reopens the BLE list
     * with bind set to false.
     */
    public final void bindCurrentDevice() {
        viewModel.bindConnectedDevice(device -> {
            if (isAdded()) {
                BindConfirmDialog dialog = BindConfirmDialog.newInstance(device);
                dialog.setOnChangeDeviceListener(() -> requestBlePermissions(false));
                dialog.showDialog(getChildFragmentManager());
            }
        });

    }

    private void openFirmwareUpdate() {
        boolean isInnerLoop = true;
        // Uses the stabilizer currently held by ConnectionManager; when none is connected, nothing
        // is launched.
        DeviceInfo info = buildDeviceInfo(ConnectionManager.Holder.INSTANCE.getStabilizer());
        if (info == null) return;
        FirmwareUpdateActivity.startForResultNoFirmware(this, info, isInnerLoop);
    }

    private DeviceInfo buildDeviceInfo(Stabilizer stabilizer) {
        if (stabilizer == null) return null;
        Model model = stabilizer.getModel();
        FirmwareVersion firmware = stabilizer.getFirmwareVersion();
        String deviceName = stabilizer.getName();
        DeviceInfo info = new DeviceInfo();
        // The serial field is filled from the model's OTA code, together with the firmware version
        // and the device name.
        info.setSerial(model.getOtaCode());
        info.setVer(firmware);
        info.setDeviceName(deviceName);
        return info;
    }

    private void openActivation() {
        Intent i = new Intent(requireContext(), ActivationActivity.class);
        // Started through the activity, so MyDeviceActivity.onActivityResult receives
        // REQUEST_CODE_ACTIVATION and turns a success into BIND_SUCCESS.
        requireActivity().startActivityForResult(i, MyDeviceActivity.REQUEST_CODE_ACTIVATION);
    }


    public final void showNetError() {
        //网络错误
        binding.stateLayout.setErrorImage(getResources().getDrawable(R.drawable.ic_error_network, null));
        binding.stateLayout.setErrorText(ResourceUtil.getString(getResources(), R.string.comm_retry_error_network));
        binding.stateLayout.showError();
    }

    public final void showEmptyState() {
        //空视图
        binding.stateLayout.setErrorImage(R.drawable.resource_not_found);
        binding.stateLayout.setErrorText(ResourceUtil.getString(getResources(), R.string.resource_empty));
        binding.stateLayout.showError();
    }

    public final void updateBindState(boolean unbind) {
        //从列表中去除数据
        BindDeviceInfo bindDeviceInfo = viewModel.getSelectedDevice();
        // With no selected device, nothing changes.
        if (bindDeviceInfo == null) return;
        // When unbind is true, the selected object is removed from the adapter's list in place.
        // When it is false, the list is reloaded. In both cases the view model then gets the
        // device's active code and serial number.
        if (unbind) {
            if (adapter.getItems() != null) {
                adapter.getItems().remove(bindDeviceInfo);
                adapter.notifyDataSetChanged();
            }

        } else {
            viewModel.loadBindDevices();
        }
        viewModel.updateDeviceBindState(bindDeviceInfo.getActiveCode(), bindDeviceInfo.getSn());
    }

    private void showConnectFailDialogNoNet() {
        if (confirmDialog != null && confirmDialog.isVisible()) {
            confirmDialog.dismissAllowingStateLoss();
        }
        // The dialog cannot be cancelled. Its cancel listener retries bindCurrentDevice at once,
        // and its confirm listener opens Wi-Fi settings through gotoSetting, whose result also
        // retries.
        confirmDialog = WhiteConfirmDialog.create(ResourceUtil.getStringByContext(requireContext(), R.string.device_exception), ResourceUtil.getStringByContext(requireContext(), R.string.device_connect_fail_no_net), ResourceUtil.getStringByContext(requireContext(), R.string.device_to_connect_net), R.color.activation_btn_red, ResourceUtil.getStringByContext(requireContext(), R.string.close), R.color.com_color_gray_text, true);
        confirmDialog.cancelListener = (v) -> {
            confirmDialog.dismissAllowingStateLoss();
            bindCurrentDevice();
        };
        confirmDialog.confirmListener = (v) -> {
            confirmDialog.dismissAllowingStateLoss();
            SettingsNavigator.openWifiSettingsForResult(requireContext(), gotoSetting);
        };
        confirmDialog.setCancelable(false);
        confirmDialog.showDialog(getChildFragmentManager());
    }

    private void showRestrictedAccessDialog() {
        if (confirmDialog != null && confirmDialog.isVisible()) {
            confirmDialog.dismissAllowingStateLoss();
        }
        String cc = connectionManager.getRestrictionCode();
        // A null code adds nothing to the message. A code such as "12" becomes "(-12)" and is
        // formatted into the message after the service email.
        if (cc == null) cc = "";
        else {
            cc = "(-" + cc + ")";
        }
        String email = ResourceUtil.getStringByContext(requireContext(), R.string.device_service_email);
        String msg = ResourceUtil.formatStringByContext(requireContext(), R.string.device_connect_fail_restrict, email, cc);
        // Only a confirm action is wired, and confirming retries bindCurrentDevice.
        confirmDialog = WhiteConfirmDialog.create(ResourceUtil.getStringByContext(requireContext(), R.string.device_exception), msg, ResourceUtil.getStringByContext(requireContext(), R.string.ok), R.color.activation_btn_red, "", -1, false);
        confirmDialog.confirmListener = (v) -> {
            confirmDialog.dismissAllowingStateLoss();
            bindCurrentDevice();
        };
        confirmDialog.setCancelable(false);
        confirmDialog.showDialog(getChildFragmentManager());
    }

    /**
     * Created on the first scan and reused afterward, with its status listener calling back into
     * this fragment.
     */
    public BleDeviceListDialogFragment bleDeviceListDialog = null;

    public final BleDeviceListDialogFragment getBleDeviceListDialog(boolean bindDevice) {
        // The listener maps each outcome to an action: abandoned opens activation, ready opens the
        // firmware update, restricted shows the no-network or restricted dialog depending on
        // netError, a scan request binds, and finish binds only if the connected device is not
        // bound yet.
        if (bleDeviceListDialog == null) {
            bleDeviceListDialog = BleDeviceListDialogFragment.newInstanceInCommunity(false, false, true);
            bleDeviceListDialog.statusListener = new BleDeviceListDialogFragment.OnDeviceStatusListener() {
                @Override
                public void onAbandoned() {
                    openActivation();
                }

                @Override
                public void onReady() {
                    openFirmwareUpdate();
                }

                @Override
                public void onRestricted(boolean netError) {
                    if (netError)
                        showConnectFailDialogNoNet();
                    else showRestrictedAccessDialog();
                }

                @Override
                public void onScanRequested() {
                    bindCurrentDevice();
                }

                @Override
                public void onFinished() {
                    //绑定
                    if (!viewModel.isConnectedDeviceBound()) {
                        bindCurrentDevice();
                    }
                }
            };
        }
        // Applied on every call, so the reused dialog always uses the mode of the latest request.
        bleDeviceListDialog.setBindDevice(bindDevice);
        return bleDeviceListDialog;
    }

    /**
     * Each row shows the model name and the device name. The unbind button and row taps go to the
     * two listeners, which must be set before any row is tapped.
     */
    public static class DeviceAdapter extends BaseListAdapter<BindDeviceInfo> {
        public ItemClickListener<BindDeviceInfo> onClickDeviceListener;
        public ItemClickListener<BindDeviceInfo> onClickRootListener;

        public DeviceAdapter() {
            super(0);
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.bind_device_list_item;
        }

        @Override
        public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
            DeviceListItemBinding itemBinding = (DeviceListItemBinding) holder.binding;
            BindDeviceInfo item = getItem(position);
            itemBinding.tvDeviceModel.setText(ResourceUtil.formatStringByView(holder.itemView, R.string.bind_device_model, item.getModel().getName()));
            itemBinding.tvDeviceName.setText(ResourceUtil.formatStringByView(holder.itemView, R.string.bind_device_name, item.getDeviceName()));
            itemBinding.btnUnbind.setOnClickListener(view -> onClickDeviceListener.onItemClick(view, item));
            itemBinding.getRoot().setOnClickListener(view -> onClickRootListener.onItemClick(view, item));
            // no divider under the last item
            if (position == getItems().size() - 1) {
                itemBinding.listDivider.setVisibility(View.INVISIBLE);
            } else {
                // Rows are recycled, so the divider is made visible again; otherwise a view that
                // once held the last row would keep its hidden divider.
                itemBinding.listDivider.setVisibility(View.VISIBLE);
            }
        }

        public void setOnClickDeviceListener(ItemClickListener<BindDeviceInfo> onClickDeviceListener) {
            this.onClickDeviceListener = onClickDeviceListener;
        }

        public void setOnClickRootListener(ItemClickListener<BindDeviceInfo> onClickRootListener) {
            this.onClickRootListener = onClickRootListener;
        }
    }
}
