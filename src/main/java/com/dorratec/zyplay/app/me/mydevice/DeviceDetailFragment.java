/*
 * Shows the bound device and drives its bind, unbind, activation and firmware-update flows. The
 * two view models come from the activity in afterAttach, before the layout is bound to
 * DeviceBindViewModel and a DeviceDetailClickHandler, and are observed once the view exists.
 * Clicks go through the handler, which checks the connection, sets mPendingFirmwareCheck and asks
 * FirmwareViewModel to check firmware; the hasNewVersion and requestResult observers then use that
 * flag to show the update dialog or a toast. Bind-state changes drive toasts, refreshes, the
 * waiting dialog and navigation to DeviceListFragment, and the single subscription in
 * mSubscription is replaced per check and disposed in afterDestroy.
 */
package com.dorratec.zyplay.app.me.mydevice;

import viewmodel.ViewModelLocator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import app.device.rx.FirmwareVersion;

import com.dorratec.common.util.NetworkUtils2;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.device.DeviceManager;
import com.dorratec.device.connection.ConnectionManager;
import com.dorratec.device.connection.TimeoutStateCheck;
import com.dorratec.device.data.local.entity.DeviceInfo;
import com.dorratec.playcommon.base.BaseFragment;
import com.dorratec.playcommon.dialog.WaitingDialog;
import com.dorratec.playcommon.dialog.WhiteConfirmDialog;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.device.activation.ActivationActivity;
import com.dorratec.zyplay.app.device.firmware.FirmwareUpdateActivity;
import com.dorratec.zyplay.app.me.mydevice.data.BindDeviceInfo;

import app.databinding.DeviceDetailBinding;

import io.reactivex.disposables.Disposable;

import app.rx.handlers2.FirmwareViewModel;

import app.muxer.FragmentNavigator;

import util.VersionComparator;

public class DeviceDetailFragment extends BaseFragment {


    /**
     * Both are set in afterAttach from the activity through ViewModelLocator and read by every
     * later callback, so they are null before attach.
     */
    public DeviceBindViewModel mBindViewModel;
    public FirmwareViewModel mFirmwareViewModel;

    public DeviceInfo mDeviceInfo;
    /**
     * Set just before each checkFirmware call and cleared by whichever firmware observer reacts
     * first, so values those LiveData hold or deliver without a check started here (such as the
     * last value handed to a new observer) are ignored.
     */
    public boolean mPendingFirmwareCheck;
    /**
     * Last non-null value from getLatestVersion, used in the new-version dialog text; while it is
     * still null the dialog shows an empty string instead.
     */
    public FirmwareVersion mLatestFirmwareVersion;
    /**
     * Kept so the dialog's own button listeners can dismiss it; replaced each time
     * showNewVersionDialog runs.
     */
    public WhiteConfirmDialog mUpdateDialog;
    /**
     * One slot for the pending checkActivation or checkUpgradeMode subscription; each new check
     * disposes the previous one first, so an older result cannot act after a newer click.
     */
    public Disposable mSubscription;
    public DeviceDetailBinding mBinding;


    @Override
    public int getLayoutRes() {
        return R.layout.device_detail_frag;
    }


    @Override
    public void afterAttach(Context context) {
        // requireActivity throws when the fragment is not attached, so these lookups belong in the
        // attach callback.
        mBindViewModel = ViewModelLocator.get(requireActivity(), DeviceBindViewModel.class);
        mFirmwareViewModel = ViewModelLocator.get(requireActivity(), FirmwareViewModel.class);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.createContentView(inflater, container, savedInstanceState);
        // Binds to the view the base class inflated from getLayoutRes; setViewModel below needs
        // mBindViewModel, so afterAttach must already have run.
        mBinding = DeviceDetailBinding.bind(view);
        mBinding.setLifecycleOwner(this);
        mBinding.setHandler(new DeviceDetailClickHandler());
        mBinding.setViewModel(mBindViewModel);
        return view;
    }

    @Override
    public void afterViewCreated(View view, Bundle savedInstanceState) {
        // Observers use getViewLifecycleOwner, which exists only once the view is created, so they
        // are registered here and not in afterAttach.
        observeViewModels();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles request code 4112 only: result 4144 with data carries a firmware version, result
        // 4128 leads back to the device list, and any other pair does nothing.
        if (4144 == resultCode && 4112 == requestCode) {
            if (data != null) {
                FirmwareVersion version = data.getParcelableExtra("firmware_version");

                // The toast is shown even when the returned version turns out to be empty.
                ToastUtil.show(ResourceUtil.getString(getResources(), R.string.firmware_latest_version));
                if (!VersionComparator.isEmpty(version)) {
                    mBindViewModel.updateFirmwareVersion(version);
                    // Clearing the cache makes the next getDeviceInfo call rebuild it from
                    // mBindViewModel instead of returning the old version.
                    mDeviceInfo = null;
                }
            }
        } else if (4112 == requestCode && 4128 == resultCode) {
            // 显示设备列表
            showDeviceList();
        }
    }

    private void showDeviceList() {
        DeviceListFragment fragment = new DeviceListFragment();
        // Swaps DeviceListFragment into R.id.container through the activity's fragment manager.
        FragmentNavigator.replace(requireActivity().getSupportFragmentManager(), fragment, R.id.container);
    }


    private void observeViewModels() {

        // Each state toasts, refreshes or navigates; afterwards the waiting dialog is dismissed
        // for every state except BIND_OPERATE_STATE_START, the one that shows it.
        mBindViewModel.getBindOperateState().observe(getViewLifecycleOwner(), bindOperateState -> {

            switch (bindOperateState) {
                case BIND_OPERATE_STATE_NOT_BIND:
                    refreshBinding();
                    ToastUtil.show(ResourceUtil.getString(getResources(), R.string.device_already_unbind));
                    // The list is shown only when no device remains bound; otherwise the detail
                    // screen stays for the refreshed binding.
                    if (!mBindViewModel.hasBoundDevice()) {
                        showDeviceList();
                    }
                    break;
                case BIND_OPERATE_STATE_BIND_SUCCESS:
                    // 绑定成功
                    ToastUtil.show(ResourceUtil.getString(getResources(), R.string.link_success));
                    refreshBinding();
                    break;
                case BIND_OPERATE_STATE_BIND_FAIL:
                case BIND_OPERATE_STATE_DEVICE_ERROR:
                    ToastUtil.show(ResourceUtil.getString(getResources(), R.string.bind_failed));
                    break;
                case BIND_OPERATE_STATE_ALREADY_BIND:
                    refreshBinding();
                    ToastUtil.show(ResourceUtil.getString(getResources(), R.string.device_already_bind));
                    break;
                case BIND_OPERATE_STATE_BIND_OTHERS:
                    ToastUtil.show(ResourceUtil.getString(getResources(), R.string.device_already_bind_others));
                    break;
                case BIND_OPERATE_STATE_UNBIND_SUCCESS:
                    ToastUtil.show(ResourceUtil.getString(getResources(), R.string.unlink_success));
                    refreshBinding();

                    if (!mBindViewModel.hasBoundDevice()) {
                        showDeviceList();
                    }

                    break;
                case BIND_OPERATE_STATE_UNBIND_FAIL:
                    ToastUtil.show(ResourceUtil.getString(getResources(), R.string.unbind_failed));
                    break;
                case BIND_OPERATE_STATE_START:
                    WaitingDialog.showWaiting(requireActivity());
                    break;
                case BIND_OPERATE_STATE_FORCE_UPDATE:
                    startFirmwareUpdate();
                    break;
                case BIND_OPERATE_STATE_ACTIVATION:
                    startActivation();
                    break;
            }

            // Closes the dialog opened by BIND_OPERATE_STATE_START or by bindDevice once any other
            // state arrives.
            if (bindOperateState != DeviceBindViewModel.BindOperateState.BIND_OPERATE_STATE_START) {
                WaitingDialog.dismissWaiting();
            }


        });

        // Null values are skipped, and a non-null value acts only while a check started here is
        // pending; clearing the flag after one use stops a later emission from reopening the
        // dialog.
        mFirmwareViewModel.hasNewVersion.observe(getViewLifecycleOwner(), hasLatest -> {
            if (hasLatest != null) {
                if (mPendingFirmwareCheck) {
                    if (hasLatest) {
                        showNewVersionDialog();
                    } else {
                        ToastUtil.show(ResourceUtil.getString(getResources(), R.string.firmware_latest_version));
                    }
                    mPendingFirmwareCheck = false;
                }
            }
        });

        // Only false during a pending check produces the network-error toast and ends the check;
        // true is left for the hasNewVersion observer.
        mFirmwareViewModel.requestResult.observe(getViewLifecycleOwner(), grantPermissionSuccess -> {
            if (grantPermissionSuccess != null) {
                if (!grantPermissionSuccess && mPendingFirmwareCheck) {
                    ToastUtil.show(ResourceUtil.getString(getResources(), R.string.common_net_error_and_try));
                    mPendingFirmwareCheck = false;
                }
            }

        });

        // Stored rather than shown at once, because showNewVersionDialog reads it later when
        // hasNewVersion fires.
        mFirmwareViewModel.getLatestVersion().observe(getViewLifecycleOwner(), latestFirmwareVersion -> {
            if (latestFirmwareVersion != null) {
                mLatestFirmwareVersion = latestFirmwareVersion;
            }

        });
    }

    /**
     * Error handler for the checkActivation subscription: any failure drops the device connection,
     * and the throwable itself is not used.
     */
    public static void resetConnection(Throwable throwable) {
        ConnectionManager.Holder.INSTANCE.disconnect();
    }

    /**
     * With connect true, TimeoutStateCheck is asked first, checking firmware on true and starting
     * activation on false; with connect false the firmware check starts at once. Nothing happens
     * when no device info can be built.
     */
    public final void connectAndCheckFirmware(boolean connect) {
        DeviceInfo info = getDeviceInfo();
        if (info == null) {
            return;
        }
        if (connect) {

            if (mSubscription != null) {
                mSubscription.dispose();
            }
            // The lambda captures info, so the firmware check uses the device info read before
            // subscribing.
            mSubscription = TimeoutStateCheck.Holder.getInstance().checkActivation().subscribe(isConnect -> {
                if (isConnect) {
                    mPendingFirmwareCheck = true;
                    // 请求最新固件数据和升级
                    mFirmwareViewModel.checkFirmware(info);
                } else {
                    // 启动激活
                    startActivation();
                }
            }, DeviceDetailFragment::resetConnection);


        } else {
            mPendingFirmwareCheck = true;
            // 请求最新固件数据和升级
            mFirmwareViewModel.checkFirmware(info);
        }

    }

    public final DeviceInfo getDeviceInfo() {


        // Built from the bind info and kept until onActivityResult clears it after a new version
        // is stored. While nothing is bound this returns null and the
        // next call tries again.
        if (mDeviceInfo == null) {
            BindDeviceInfo info = mBindViewModel.getBindDeviceInfo();
            if (info == null) {
                return null;
            }
            mDeviceInfo = new DeviceInfo();
            // The serial comes from the model's OTA code, while the bind SN goes into deviceSn.
            mDeviceInfo.setSerial(info.getModel().getOtaCode());
            mDeviceInfo.setVer(info.getFirmwareVersion());
            mDeviceInfo.setDeviceName(info.getDeviceName());
            mDeviceInfo.setDeviceSn(info.getSn());
        }

        return mDeviceInfo;
    }


    @Override
    public void afterDestroy() {

        // Only the subscription is released here; the LiveData observers are tied to the view
        // lifecycle and are removed with it.
        Disposable i = mSubscription;
        if (i != null && !i.isDisposed()) {
            mSubscription.dispose();
        }
    }

    @Override
    public void afterDestroyView() {

    }


    public final void startActivation() {
        // Returns when detached, since requireContext and requireActivity would throw.
        if (!isAdded()) {
            return;
        }
        Intent intent = new Intent(requireContext(), ActivationActivity.class);
        // Started through the activity with request code 711, so its result goes to the activity's
        // onActivityResult rather than this fragment's.
        requireActivity().startActivityForResult(intent, 711);
    }

    public final void startFirmwareUpdate() {

        // Uses the pair from the last firmware check when present (device info plus a SparseArray
        // of versions); otherwise falls back to a plain update with the cached device info, or
        // does nothing if none can be built.
        Pair value = mFirmwareViewModel.updateInfo.getValue();
        if (value != null) {
            FirmwareUpdateActivity.startWithVersions(this,
                    (DeviceInfo) value.first,
                    (SparseArray) value.second, false, DeviceManager.getCurrentDevice());

        } else {
            DeviceInfo info = getDeviceInfo();
            if (info == null) {
                return;
            }
            FirmwareUpdateActivity.start(this, info, DeviceManager.getCurrentDevice());
        }
    }

    public final void refreshBinding() {
        BindDeviceInfo info = mBindViewModel.getBindDeviceInfo();
        if (info == null) {
            return;
        }
        // Reloads bind state for the current activation code and SN; with no bind info there is
        // nothing to refresh.
        mBindViewModel.refreshBindState(info.getActiveCode(), info.getSn());
    }


    public class DeviceDetailClickHandler {

        public void onBindClick() {
            // A connected device goes through checkUpgradeMode: true opens the update screen
            // directly, while false or an error falls through to the activation-then-firmware
            // check. A disconnected device skips the device query and checks firmware from the
            // bind info.
            boolean deviceConnect = ConnectionManager.Holder.INSTANCE.isDeviceConnected();
            if (deviceConnect) {
                {
                    if (mSubscription != null) {
                        mSubscription.dispose();
                    }
                    mSubscription = TimeoutStateCheck.Holder.INSTANCE.checkUpgradeMode().subscribe(isDeviceNanoName -> {
                                if (isDeviceNanoName) {
                                    getOuterFragment().startFirmwareUpdate();
                                } else {
                                    getOuterFragment().connectAndCheckFirmware(true);
                                }
                            }, throwable -> {
                                getOuterFragment().connectAndCheckFirmware(true);
                            }
                    );
                }

            } else {
                BindDeviceInfo info = mBindViewModel.getBindDeviceInfo();
                if (info == null) {
                    return;
                }
                // An activated device, or an inactive one whose model needs no activation,
                // continues to the check; only an inactive model that needs activation stops here
                // with a toast.
                if (!info.isActivated()) {
                    // 未激活的设备需要先进行激活
                    if (mBindViewModel.needActivation(info.getModel())) {
                        ToastUtil.show(ResourceUtil.getString(getResources(), R.string.device_need_activation));
                        return;
                    }
                }
                // 进行固件升级检测
                getOuterFragment().connectAndCheckFirmware(false);
            }

        }

        public void onUnbindClick() {

            BindDeviceInfo info = mBindViewModel.getBindDeviceInfo();
            if (info == null) {
                return;
            }

            // Empty title; the message is formatted with the device name.
            WhiteConfirmDialog dialog = WhiteConfirmDialog.create("",
                    ResourceUtil.getFormattedString(getResources(), R.string.unbind_confirm, info.getDeviceName()),
                    ResourceUtil.getString(getResources(), R.string.dev_model_confirm),
                    R.color.community_red,
                    ResourceUtil.getString(getResources(), R.string.cancel),
                    R.color.spc_text_cancel, true);
            dialog.cancelListener = v -> dialog.dismissAllowingStateLoss();
            dialog.confirmListener = v -> {
                // bindDevice performs the unbind request after a network check.
                getOuterFragment().bindDevice(info);
                dialog.dismissAllowingStateLoss();

            };
            dialog.showDialog(getChildFragmentManager());

        }

        /** The button beside the firmware version: the same firmware check as onBindClick. */
        public void onActionClick() {
            onBindClick();
        }

        public void onDeviceListClick(View view) {
            getOuterFragment().showDeviceList();
        }

        public void retryBinding() {
            mBindViewModel.retry();
        }


        /**
         * Used inside the lambdas, where this would refer to the handler and not the fragment.
         */
        private DeviceDetailFragment getOuterFragment() {
            return DeviceDetailFragment.this;
        }

    }

    public final void showNewVersionDialog() {

        String title = ResourceUtil.getString(getResources(), R.string.device_new_version);

        // An empty string replaces the version while none has been observed yet.
        WhiteConfirmDialog dialog = WhiteConfirmDialog.create(title,
                ResourceUtil.getFormattedString(getResources(), R.string.device_found_new_version, mLatestFirmwareVersion == null ? "" : mLatestFirmwareVersion),
                ResourceUtil.getString(getResources(), R.string.update_now),
                R.color.community_red,
                ResourceUtil.getString(getResources(), R.string.cancel),
                R.color.com_color_black_60, true);
        dialog.cancelListener = v -> mUpdateDialog.dismiss();
        dialog.confirmListener = v -> {
            mUpdateDialog.dismissAllowingStateLoss();
            startFirmwareUpdate();
        };
        mUpdateDialog = dialog;
        // Non-cancelable, so the dialog closes only through its two buttons.
        mUpdateDialog.setCancelable(false);
        mUpdateDialog.showDialog(getChildFragmentManager());

    }

    public final void bindDevice(BindDeviceInfo _deviceInfo) {

        // Offline calls stop with a toast before any waiting dialog appears, so none is left open.
        if (!NetworkUtils2.isConnected(requireContext())) {
            ToastUtil.show(ResourceUtil.getString(getResources(), R.string.common_net_error_and_try));
            return;
        }
        // The state observer dismisses this once any state other than BIND_OPERATE_STATE_START
        // arrives.
        WaitingDialog.showWaiting(requireActivity());
        mBindViewModel.unbind(_deviceInfo);

    }

}
