/*
 * Runs the firmware update screen. It reads the device and an optional firmware list from its
 * arguments, or requests a firmware check when the list is missing. Three activity-scoped view
 * models share the work: FirmwareViewModel checks firmware and stores remind choices,
 * FirmwareUpgradeViewModel downloads and upgrades, and UpgradeViewModel is bound to the layout.
 * The fragment forwards upgrade progress from the second into the third. ClickHandler receives the
 * layout's button clicks, and its primary button acts according to the current upgrade state.
 * startUpdate checks the connection, location services and Wi-Fi, and on some models queries the
 * device's modules before starting. Results are reported to FirmwareUpdateActivity through
 * setResult. While the view exists the screen is kept on.
 */
package com.dorratec.zyplay.app.device.firmware;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;

import com.dorratec.common.util.NetworkUtils2;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.device.connection.ConnectionManager;
import com.dorratec.device.DeviceManager;
import com.dorratec.device.data.local.entity.DeviceInfo;
import com.dorratec.device.data.local.entity.FirmwareInfo;
import com.dorratec.device.entities.Modules;
import com.dorratec.device.firmware.FirmwareUpgradeViewModel;
import com.dorratec.playcommon.base.BaseFragment;
import com.dorratec.playcommon.dialog.ConfirmDialog;
import com.dorratec.playcommon.dialog.WaitingDialog;
import com.dorratec.playcommon.dialog.WhiteConfirmDialog;
import com.dorratec.protocol.constants.Model;
import com.dorratec.zyplay.R;

import app.callback2.ValueCallback2;

import databinding.FragmentFirmwareUpdateBinding;

import app.device.ModelUtils;

import util.LocationServiceProvider;

import app.device.rx.FirmwareVersion;

import viewmodel.ViewModelLocator;

import state.UpgradeStateMapper;

import app.firmware.FirmwareUpdateClickListener;
import app.firmware.MessageObserver;
import app.firmware.UpgradeViewModel;

import util.VersionComparator;

import app.rx.handlers2.FirmwareViewModel;

public class FirmwareUpdateFragment extends BaseFragment {


    /**
     * Checks firmware for a device and records upgrade and remind choices. It is shared with the
     * activity through ViewModelLocator.
     */
    public FirmwareViewModel deviceViewModel;

    /**
     * Bound to the layout. It holds what the screen shows and whether an upgrade is running.
     */
    public UpgradeViewModel uiViewModel;

    /**
     * Runs download and upgrade, and exposes state, modules, errors and the target firmware info.
     */
    public FirmwareUpgradeViewModel upgradeViewModel;

    /**
     * Read from the arguments and replaced when a firmware check returns for the current device.
     * Most methods below dereference it without a null check.
     */
    public DeviceInfo deviceInfo;

    public FragmentFirmwareUpdateBinding binding;

    /**
     * The dialog fields are kept so a visible dialog can be dismissed before a new one of the same
     * kind is shown.
     */
    public FirmwareTipDialog tipDialog;

    public WhiteConfirmDialog connectDialog;

    public WhiteConfirmDialog remindDialog;

    public WhiteConfirmDialog unsupportDialog;

    /**
     * The bundle is the activity's intent extras, keyed by FirmwareUpdateActivity.EXTRA_
     * constants.
     */
    public static FirmwareUpdateFragment newInstance(Bundle bundle) {
        FirmwareUpdateFragment fragment = new FirmwareUpdateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void afterAttach(Context context) {
        // The view models are fetched with the activity as owner, so the activity and its other
        // fragments share these instances. This must happen before createContentView, which binds
        // uiViewModel to the layout.
        deviceViewModel = ViewModelLocator.get(requireActivity(), FirmwareViewModel.class);
        upgradeViewModel = ViewModelLocator.get(requireActivity(), FirmwareUpgradeViewModel.class);
        uiViewModel = ViewModelLocator.get(requireActivity(), UpgradeViewModel.class);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_firmware_update;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.createContentView(inflater, container, savedInstanceState);
        binding = FragmentFirmwareUpdateBinding.bind(view);
        // The lifecycle owner lets the layout's data bindings observe uiViewModel. The
        // ClickHandler set here is read back by bindClickHandler.
        binding.setLifecycleOwner(this);
        binding.setClick(new ClickHandler());
        binding.setViewModel(uiViewModel);
        return view;
    }

    @Override
    public void afterDestroyView() {
        // Pairs with the FLAG_KEEP_SCREEN_ON added in afterViewCreated.
        requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void afterPause() {
        // Only models that need the module check touch the device holder here. While an upgrade is
        // running the holder is left active.
        if (!requiresModuleCheck()) {
            return;
        }
        boolean upgrading = uiViewModel.isUpgrading();
        if (!upgrading) {
            DeviceManager.DeviceHolder.getInstance().setActive(false);
        }
    }

    @Override
    public void afterResume() {
        if (!requiresModuleCheck()) {
            return;
        }
        boolean upgrading = uiViewModel.isUpgrading();
        if (!upgrading) {
            // Reactivates the device holder and gives its controller the model derived from the
            // device serial, unless an upgrade is running.
            DeviceManager.DeviceHolder.getInstance().setActive(true);
            Model model = Model.from(deviceInfo.getSerial());
            DeviceManager.DeviceHolder.instance.getController().setModel(model);
        }
    }

    @Override
    public void afterViewCreated(View view, Bundle savedInstanceState) {

        // Keeps the screen on for the whole view lifetime, so it cannot sleep during a long
        // upgrade.
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // readArguments writes into binding and uiViewModel, so it needs createContentView and
        // afterAttach to have run first.
        readArguments();

        observeViewModels();

        bindClickHandler();

        registerBackCallback();
    }



    /**
     * Without arguments nothing is set and deviceInfo stays null. With an empty or missing
     * firmware list and a known device, it asks deviceViewModel to check firmware on the current
     * stabilizer. The answer then arrives through the firmwareResult observer, not here.
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        deviceInfo = arguments.getParcelable(FirmwareUpdateActivity.EXTRA_DEVICE_INFO);
        boolean showRemind = arguments.getBoolean(FirmwareUpdateActivity.EXTRA_SHOW_REMIND, false);
        uiViewModel.setShowRemind(showRemind);
        if (deviceInfo != null) {
            binding.setDeviceName(deviceInfo.getDeviceName());
        }
        SparseArray<FirmwareInfo> firmwareInfo = arguments.getSparseParcelableArray(FirmwareUpdateActivity.EXTRA_FIRMWARE_INFO);
        if (firmwareInfo == null || firmwareInfo.size() == 0) {
            if (deviceInfo != null) {
                deviceViewModel.checkFirmware(ConnectionManager.ConnectionManagerHolder.instance.getStabilizer(), false, false);
            }
            return;
        }
        applyFirmwareInfo(firmwareInfo);
    }

    private void observeViewModels() {

        deviceViewModel.firmwareResult
                .observe(getViewLifecycleOwner(), pair -> {
                    // Results are pairs of device and firmware list. Results for any other device
                    // are ignored, and a match replaces deviceInfo before the list is applied.
                    if (deviceViewModel.isCurrentDevice(pair)) {
                        deviceInfo = pair.first;
                        applyFirmwareInfo(pair.second);
                    }
                });

        uiViewModel.getLinkStatus()
                .observe(getViewLifecycleOwner(), status -> {
                    if (TextUtils.isEmpty(status)) {
                        return;
                    }
                    // Only the exact status "link ok" starts the update. Empty and all other
                    // statuses do nothing here.
                    if ("link ok".equals(status)) {
                        startUpdate();
                    }
                });

        upgradeViewModel.getFirmwareInfo().observe(getViewLifecycleOwner(), firmwareInfo -> {
            if (firmwareInfo != null) {
                // The UI gets the target firmware together with the current upgrade mode.
                uiViewModel.updateFirmwareInfo(firmwareInfo, upgradeViewModel.getUpgradeMode());
            }
        });

        upgradeViewModel.getFailType()
                .observe(getViewLifecycleOwner(), type -> {
                    if (type != null) {
                        uiViewModel.setFailHint(requireContext(), type);
                    }
                });

        upgradeViewModel.getUpgradeState()
                .observe(getViewLifecycleOwner(), state -> {
                    if (state != null) {
                        uiViewModel.updateByState(requireContext(), state);
                        // state 10 reports the firmware as updated
                        if (state == FirmwareUpgradeViewModel.STATE_UPDATED) {
                            // Only sets the result and does not finish. RESULT_UPDATED is what the
                            // caller receives once the activity ends, unless a later setResult
                            // replaces it.
                            requireActivity().setResult(FirmwareUpdateActivity.RESULT_UPDATED);

                            deviceViewModel.onUpgraded(deviceInfo);
                        }
                    }
                });
        upgradeViewModel.getErrorCode()
                .observe(getViewLifecycleOwner(), error -> {
                    if (error != null) {
                        uiViewModel.setErrorHint(requireContext(), error);
                    }
                });

        upgradeViewModel.getRemindState()
                .observe(getViewLifecycleOwner(), remindState -> {
                    if (remindState != null) {
                        uiViewModel.setRemindState(remindState);
                    }
                });

        upgradeViewModel.getModules()
                .observe(getViewLifecycleOwner(), modules -> {
                    // A null or empty module list leaves the previous count text and module count
                    // unchanged.
                    if (modules == null || modules.isEmpty()) {
                        return;
                    }
                    int moduleCount = modules.size();
                    binding.tvModuleCount.setText(ResourceUtil.formatResString(getResources(), R.string.upgrade_modules_count, moduleCount));
                    uiViewModel.setModuleCount(moduleCount);
                });

        upgradeViewModel.getModuleIndex()
                .observe(getViewLifecycleOwner(), uiViewModel::setModuleIndex);

        upgradeViewModel.getCurrentModule()
                .observe(getViewLifecycleOwner(), uiViewModel::setCurrentModule);

        uiViewModel.getFailMessage()
                .observe(getViewLifecycleOwner(), new MessageObserver(0));
    }

    /**
     * Wraps the same ClickHandler instance set in createContentView, so the layout's click and
     * clickListener variables act on one handler.
     */
    private void bindClickHandler() {
        ClickHandler clickHandler = binding.getClick();
        binding.setClickListener(new FirmwareUpdateClickListener(clickHandler));
    }

    private void openLocationSettings() {
        Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivity(intent);
    }

    /**
     * Requires deviceInfo to be set, because its name is read without a check.
     */
    public final void applyFirmwareInfo(SparseArray<FirmwareInfo> firmwareInfo) {
        upgradeViewModel.setUpgradeInfo(deviceInfo, firmwareInfo);
        uiViewModel.setDeviceName(deviceInfo.getDeviceName());
    }

    public final void finishUpdated() {
        requireActivity().setResult(FirmwareUpdateActivity.RESULT_UPDATED);
        requireActivity().finish();
    }

    /**
     * The callback is always enabled, so it consumes every back press while the view exists.
     * During an upgrade back does nothing, and otherwise it releases the device holder and closes
     * the screen. Registering with the view lifecycle owner removes the callback when the view is
     * destroyed.
     */
    public final void registerBackCallback() {
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!uiViewModel.isUpgrading()) {
                    DeviceManager.DeviceHolder.getInstance().release();
                    requireActivity().finish();
                }
            }
        };
        requireActivity().getOnBackPressedDispatcher()
                .addCallback(getViewLifecycleOwner(), callback);
    }

    public void showLocationDisabledDialog() {
        ConfirmDialog dialog = ConfirmDialog.ofTitleMessage(ResourceUtil.getString(requireContext(), R.string.service_is_disable_location), null);
        // Confirming opens the system location settings screen.
        dialog.confirmListener = () -> openLocationSettings();
        dialog.showDialog(getChildFragmentManager());
    }

    /**
     * True when either the GPS or the network provider is enabled. If a call throws, the flags not
     * yet read stay false. For example, GPS enabled and the network check throwing still gives
     * true, while a throw on the first check gives false.
     */
    public final boolean isLocationEnabled() {
        boolean enableGps = false;
        boolean enableNetWork = false;
        try {
            LocationManager locationManager = LocationServiceProvider.Holder.INSTANCE.getLocationManager();
            enableGps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            enableNetWork = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean enable = enableGps || enableNetWork;
        return enable;
    }

    /**
     * Every model that requiresModuleCheck accepts is also special, plus two further lab models.
     * Special models also go through the location and Wi-Fi checks in startUpdate.
     */
    public final boolean isSpecialModel() {
        Model model = Model.from(deviceInfo.getSerial());
        return ModelUtils.isSupportedModel(model)
                || model == Model.WEEBILL_LAB
                || model == Model.CRANE3_LAB;
    }

    public final boolean requiresModuleCheck() {
        Model model = Model.from(deviceInfo.getSerial());
        return ModelUtils.isSupportedModel(model);
    }

    /**
     * Any visible tip dialog is closed first, so only one is shown. With before true the button
     * starts the update; otherwise it finishes with RESULT_UPDATED. The dialog is not cancelable,
     * so only the button closes it.
     */
    public final void showTipDialog(String message, boolean before) {
        if (tipDialog != null && tipDialog.isVisible()) {
            tipDialog.dismissAllowingStateLoss();
        }
        FirmwareTipDialog.Builder builder = new FirmwareTipDialog.Builder();
        builder.setContent(message);
        String buttonText = ResourceUtil.getString(requireContext(), R.string.ok);
        builder.setConfirm(buttonText, v -> {
            if (before) {

                startUpdate();
            } else {

                finishUpdated();
            }
        });
        tipDialog = builder.build();
        tipDialog.setCancelable(false);
        tipDialog.showDialog(getChildFragmentManager());
    }

    /**
     * Checks run in order and the first failure stops the update. The device must be connected, or
     * the Bluetooth connect tip appears. Special models on Android 9 or later also need location
     * services on. Special models must not need a Wi-Fi connection, or the Wi-Fi tip appears.
     * Finally, models that need the module check query the device first; other models start at
     * once. For example, a special model on Android 9 with location off shows the location dialog
     * and starts nothing.
     */
    private void startUpdate() {
        if (!DeviceManager.isConnected()) {

            showConnectDialog(false);
            return;
        }
        boolean specialModels = isSpecialModel();
        if (specialModels) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                boolean locationEnabled = isLocationEnabled();
                if (!locationEnabled) {

                    showLocationDisabledDialog();
                    return;
                }
            }

            boolean wifiDirect = upgradeViewModel.needWifiConnection();
            if (wifiDirect) {

                showConnectDialog(true);
                return;
            }
        }

        boolean checkModules = requiresModuleCheck();
        if (checkModules) {
            // The waiting dialog is dismissed in both the error and the success callback.
            WaitingDialog.showWaiting(requireActivity());
            DeviceManager.DeviceHolder.getInstance().queryModules(new ValueCallback2<Modules>() {
                @Override
                public void onError2(Throwable error) {
                    // A failed module query is shown as the Wi-Fi connect tip.
                    WaitingDialog.dismissWaiting();
                    showConnectDialog(true);
                }

                @Override
                public void call(Modules modules) {
                    WaitingDialog.dismissWaiting();
                    // The callback can arrive after the fragment is detached. Returning then
                    // avoids requireActivity throwing.
                    if (!isAdded()) {
                        return;
                    }

                    FirmwareInfo info = upgradeViewModel.getFirmwareInfo().getValue();

                    // The upgrade starts only with both values present and when isAtLeast is false
                    // for the device's module version against the target version. Otherwise the
                    // screen closes with RESULT_VERSION.
                    if (info != null
                            && modules != null
                            && !VersionComparator.isAtLeast(modules.getVersion(), info.getVer())) {
                        upgradeViewModel.startUpgrade();
                        return;
                    }
                    // Nothing to upgrade: report the device's version back to the caller
                    Intent intent = new Intent();
                    intent.putExtra(FirmwareUpdateActivity.EXTRA_FIRMWARE_VERSION,
                            modules == null ? new FirmwareVersion(0.0) : modules.getVersion());
                    requireActivity().setResult(FirmwareUpdateActivity.RESULT_VERSION, intent);
                    requireActivity().finish();
                }
            });
        } else {

            upgradeViewModel.startUpgrade();
        }
    }

    /**
     * The isAdded guard matters because the module query's error callback can call this after the
     * fragment is detached. The text names the needed link, Wi-Fi or Bluetooth, and the device, so
     * deviceInfo must be set. Confirming only closes the dialog.
     */
    public final void showConnectDialog(boolean isWifi) {
        if (!isAdded()) {
            return;
        }
        int tipText = isWifi ? R.string.device_wifi : R.string.device_ble_title;
        String tip = ResourceUtil.formatResString(getResources(), R.string.firmware_need_connect_tip,
                ResourceUtil.getResString(getResources(), tipText), deviceInfo.getDeviceName());
        connectDialog = WhiteConfirmDialog.create(
                ResourceUtil.getString(requireContext(), R.string.home_connect_device),
                tip,
                ResourceUtil.getString(requireContext(), R.string.ok),
                R.color.community_red, "",
                R.color.com_color_black,
                false);
        connectDialog.confirmListener = v -> {

            connectDialog.dismissAllowingStateLoss();
        };
        connectDialog.setCancelable(false);
        connectDialog.showDialog(getChildFragmentManager());
    }

    /**
     * Firmware info not yet known counts as updatable. Otherwise the firmware's OTA flag decides.
     */
    public final boolean checkUpdatable() {
        FirmwareInfo info = upgradeViewModel.getFirmwareInfo().getValue();
        return info == null || info.isOtaUpdate();
    }

    public final void showUnsupportDialog() {
        if (remindDialog != null && remindDialog.isVisible()) {
            remindDialog.dismissAllowingStateLoss();
        }

        String emailAddress = ResourceUtil.getString(requireContext(), R.string.device_service_email);
        // The message takes the service e-mail string resource as its only format argument.
        String message = ResourceUtil.formatString(requireContext(), R.string.device_not_support_firmware_update, new Object[]{emailAddress});
        unsupportDialog = WhiteConfirmDialog.createWithoutMessage(
                message, ResourceUtil.getString(requireContext(), R.string.close),
                "",
                false);
        unsupportDialog.confirmListener = v -> {

            unsupportDialog.dismissAllowingStateLoss();
        };
        unsupportDialog.setCancelable(false);
        unsupportDialog.showDialog(getChildFragmentManager());
    }

    /**
     * Its methods are called from the layout through the click binding set in createContentView.
     */
    public class ClickHandler{
        public void onCloseClick() {
            // Unlike the back callback, this does not check whether an upgrade is running.
            DeviceManager.DeviceHolder.getInstance().release();
            requireActivity().finish();
        }

        public void onPrimaryClick() {
            Integer state = upgradeViewModel.getUpgradeState().getValue();

            // The upgrade state is mapped to an int code. Codes 0, 2 and 3 download, but only for
            // OTA-capable firmware and with a network. Code 1 continues the upgrade. Codes 6 and 9
            // retry startUpdate after an error and otherwise close. Code 4 shows the
            // before-upgrade tip or starts, and 200 shows the after-upgrade tip or finishes as
            // updated. Any other code does nothing. For example, code 4 with an empty tip and no
            // firmware info yet goes straight to startUpdate.
            switch (UpgradeStateMapper.toInt(state)){
                case 0:
                case 2:
                case 3:
                    if (!checkUpdatable()) {
                        showUnsupportDialog();
                        return;
                    }
                    boolean available = NetworkUtils2.isNetworkAvailable(requireContext());
                    if (available) {
                        upgradeViewModel.downloadFirmware();
                    } else {
                        ToastUtil.show(getString(R.string.firmware_download_net_error));
                    }
                    break;
                case 1:
                    upgradeViewModel.continueUpgrade();
                    break;
                case 6:
                case 9:
                    if (uiViewModel.hasError()) {
                        startUpdate();
                    } else {
                        requireActivity().finish();
                    }
                    break;
                case 4:
                    String beforeTip = uiViewModel.getBeforeUpgradeTip();
                    if (!TextUtils.isEmpty(beforeTip)) {
                        showTipDialog(beforeTip, true);
                    } else {
                        boolean supportUpdate = checkUpdatable();
                        if (supportUpdate) {
                            startUpdate();
                        } else {
                            showUnsupportDialog();
                        }
                    }
                    break;
                case 200:
                    String afterTip = uiViewModel.getAfterUpgradeTip();
                    if (!TextUtils.isEmpty(afterTip)) {
                        showTipDialog(afterTip, false);
                    } else {
                        finishUpdated();
                    }
                    break;
                default:
                    break;
            }
        }

        public void openImClient(){
            // The support link comes from a string resource and opens in whatever app handles
            // ACTION_VIEW. It is ignored while an upgrade runs.
            boolean upgrading = uiViewModel.isUpgrading();
            if (!upgrading) {
                String uri = getString(R.string.url_im_client);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                requireActivity().startActivity(intent);
            }
        }

        public void onNotRemindClick(){
            // Closes any remind dialog already showing, so two never stack.
            if (remindDialog != null && remindDialog.isVisible()) {
                remindDialog.dismissAllowingStateLoss();
            }
            remindDialog = WhiteConfirmDialog.create(
                    ResourceUtil.getResString(getResources(), R.string.firmware_not_remind_tip),
                    "",
                    ResourceUtil.getResString(getResources(), R.string.ok),
                    R.color.community_red,
                    ResourceUtil.getResString(getResources(), R.string.cancel),
                    R.color.dialog_color_message,
                    true);
            // Confirming stores "don't remind" for the target version and the device serial,
            // passed as a string. This happens only when both are known. The screen then finishes
            // with RESULT_UPDATED in every case.
            remindDialog.confirmListener = v -> {
                FirmwareInfo versions = getFragment().upgradeViewModel.getFirmwareInfo().getValue();
                if (versions != null) {
                    DeviceInfo deviceInfo = getFragment().deviceInfo;
                    if (deviceInfo != null) {
                        String serial = String.valueOf(deviceInfo.getSerial());
                        FirmwareVersion version = versions.getVer();
                        getFragment().deviceViewModel.setRemind(false, version, serial);
                    }
                }
                getFragment().finishUpdated();
            };
            // Cancel only closes the dialog and keeps the screen open.
            remindDialog.cancelListener = v -> {
                getFragment().remindDialog.dismissAllowingStateLoss();
            };
            remindDialog.setCancelable(false);
            remindDialog.showDialog(getChildFragmentManager());
        }

        /**
         * Returns the enclosing fragment, so the dialog lambdas read its current fields when they
         * run rather than when the dialog is built.
         */
        private FirmwareUpdateFragment getFragment(){
            return FirmwareUpdateFragment.this;
        }
    }

}
