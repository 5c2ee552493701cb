/*
 * Shows a pager of product pages and passes user actions and view-model updates to a presenter,
 * which calls back into the view methods here to update the UI or open other screens.
 * afterViewCreated gets the view models, wires the click listeners, calls presenter.start() and
 * then registers the LiveData observers, so setPresenter must run before the view is created. The
 * busy, enabled, selectedId and selectedName fields hold what the presenter last reported and feed
 * the overflow menu. viewBinding exists only between createContentView and afterDestroyView.
 */
package com.dorratec.zyplay.app.device;

import app.ui.FragmentListPagerAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.device.DeviceManager;
import com.dorratec.device.connection.TimeoutStateCheck;
import com.dorratec.device.data.local.entity.DeviceInfo;
import com.dorratec.device.data.local.entity.FirmwareInfo;
import com.dorratec.device.data.local.entity.RecentConnectedDevice;
import com.dorratec.permission.BluetoothPermissions;
import com.dorratec.permission.Permission;
import com.dorratec.playcommon.base.BaseFragment;
import com.dorratec.playcommon.dialog.ConfirmDialog;
import com.dorratec.playcommon.dialog.WhiteConfirmDialog;
import com.dorratec.playcommon.web.SimpleWebViewActivity;
import com.dorratec.protocol.constants.Model;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.api.entity.ProductInfoEntity;
import com.dorratec.zyplay.app.blackcard.BlackCardCameraActivity;
import com.dorratec.zyplay.app.cam.main.CamMainActivity;
import com.dorratec.zyplay.app.camera.CameraActivity2;
import com.dorratec.zyplay.app.data.source.Product;
import com.dorratec.zyplay.app.device.choose.ProductChooseActivity;
import com.dorratec.zyplay.app.device.dc.SybeNixActivity;
import com.dorratec.zyplay.app.device.firmware.FirmwareUpdateActivity;
import com.dorratec.zyplay.app.pro.ui.ProMainActivity;
import com.dorratec.zyplay.app.sport.main.SpcMainActivity;

import databinding.FragmentDevicesBinding;

import app.device.AccessoryViewModel;
import devices.ModelSupport;
import app.device.MorePopupWindow;

import app.rx.handlers2.FirmwareViewModel;

import java.util.ArrayList;
import java.util.List;

import viewmodel.ViewModelLocator;

import app.muxer.FragmentNavigator;

import permission.PermissionRequest;

import recent.RecentDeviceRepository;

import app.storage.SettingsNavigator;

public class DeviceFragment extends BaseFragment implements DeviceDetailContract.DeviceDetailView {
    public static final String TAG42 = "DeviceFragment";
    public FragmentDevicesBinding viewBinding;
    /**
     * busy, enabled, selectedId and selectedName are only set by presenter callbacks. They are
     * handed to MorePopupWindow when the menu opens: busy (a Lab model's page, with its id and name)
     * shows the supported cameras entry, enabled (the page's product has instructions) the
     * instructions entry.
     */
    public boolean busy;
    public boolean enabled;
    /**
     * Written only by showProgress(int) and passed unchanged to MorePopupWindow.
     */
    public int selectedId;
    public String selectedName;
    /**
     * Null until the first showProductInfo call; whether it is null decides if reused child
     * fragments get updateData or setData, and if a new adapter is created or the old one gets
     * replaceFragments.
     */
    public FragmentListPagerAdapter pagerAdapter;
    /**
     * Required before afterViewCreated, which calls presenter.start(); every click handler and
     * observer here dereferences it.
     */
    public DeviceDetailContract.DeviceDetailPresenter presenter;
    /**
     * Scoped to this fragment, while deviceViewModel and sharedViewModel come from
     * ViewModelLocator with the host activity.
     */
    public AccessoryViewModel connectViewModel;
    public DeviceViewModel deviceViewModel;
    public FirmwareViewModel sharedViewModel;
    /**
     * Holds the restriction or network-error dialog; each of those show methods first dismisses a
     * visible one, so at most one is shown through this field.
     */
    public WhiteConfirmDialog confirmDialog;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_devices;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.createContentView(inflater, container, savedInstanceState);
        // Bound to the view the base class inflated; afterDestroyView sets it to null.
        viewBinding = FragmentDevicesBinding.bind(contentView);
        return contentView;
    }

    @Override
    public void afterViewCreated(View view, Bundle savedInstanceState) {
        connectViewModel = new ViewModelProvider(this).get(AccessoryViewModel.class);
        deviceViewModel = ViewModelLocator.getViewModel(requireActivity(), DeviceViewModel.class);
        sharedViewModel = ViewModelLocator.getViewModel(requireActivity(), FirmwareViewModel.class);
        viewBinding.scanButton.setOnClickListener(this::onScanClick);
        viewBinding.connectButton.setOnClickListener(this::onConnectButtonClick);
        viewBinding.bluetoothGroup.setOnClickListener(this::onBluetoothGroupClick);
        viewBinding.moreButton.setOnClickListener(this::showPopupMenu);
        viewBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The presenter's current page is updated first, because updateConnectButton reads
                // the model of that page.
                presenter.onPageSelected(position);
                updateConnectButton();
            }
        });
        presenter.start();
        observeViewModel();
    }

    /**
     * Observers on modules, connecting and camera state are tied to the fragment's lifecycle,
     * while the connected-state and restriction observers are tied to the view's lifecycle.
     */
    public final void observeViewModel() {
        connectViewModel.getModulesLive()
                .observe(this, modules -> {
                    if (modules == null) return;
                    presenter.onModulesLoaded(modules);
                    // 记录最近连接的设备
                    DeviceManager.DeviceHolder.getInstance().queryConnectedDevice(device -> {
                        if (device != null) {
                            RecentConnectedDevice recentDevice = new RecentConnectedDevice();
                            recentDevice.setDeviceName(device.deviceName);
                            recentDevice.setModel(device.model);
                            recentDevice.setSerialCode(device.serialCode);
                            recentDevice.setDeviceSn(device.deviceSn);
                            recentDevice.setFirmwareVersion(device.getFirmwareVersion());
                            RecentDeviceRepository.Holder.getInstance().insert(recentDevice);
                            sharedViewModel.setModel(modules.getModel());
                        }
                    });
                });
        connectViewModel.getConnecting()
                .observe(this, isConnect -> {
                    // Every emission triggers the check, whatever its value; checkAndConnect
                    // applies its own conditions.
                    checkAndConnect();
                });

        sharedViewModel.connectedState
                .observe(getViewLifecycleOwner(), isConnected -> {
                    DeviceInfo deviceInfo = sharedViewModel.getDeviceInfo();
                    // 型号不受支持时不显示进度
                    if (deviceInfo != null && !presenter.isModelSupported(Model.from(deviceInfo.getSerial()))) {
                        showSkip();
                        return;
                    }
                    if (isConnected) {
                        showProgress();
                    } else {
                        showSkip();
                    }
                });
        deviceViewModel.getCameraState().observe(this, presenter::onCameraUiChanged);
        deviceViewModel.restrictionState.observe(getViewLifecycleOwner(), restrictionState -> {
            if (restrictionState == null) {
                return;
            }
            if (restrictionState != DeviceViewModel.RestrictionState.RESTRICTION_STATE_NONE) {
                // show error dialog
                if (restrictionState == DeviceViewModel.RestrictionState.RESTRICTION_STATE_NET_ERROR) {
                    // 网络错误
                    showNetErrorDialog();
                } else if (restrictionState == DeviceViewModel.RestrictionState.RESTRICTION_STATE_RESTRICTION) {
                    // 异常
                    showRestrictionDialog();
                }
                // Resetting to NONE after a dialog is shown means the stored value no longer holds
                // the error, so this observer ignores the next delivery and a later observer does
                // not reopen the dialog.
                deviceViewModel.setRestrictionState(DeviceViewModel.RestrictionState.RESTRICTION_STATE_NONE);
            }
        });
    }

    public final void updateConnectButton() {
        // Shows "enter now" only when the presenter has pending firmware and the connected model
        // matches the selected page's model; otherwise it shows "connect now".
        viewBinding.connectButton.setText(presenter.hasPendingFirmware() && connectViewModel.isModelMatch(getSelectedModel()) ?
                R.string.enter_now : R.string.ble_connect_now);
    }

    public void onConnectButtonClick(View view) {
        // The click is passed to presenter.onBackPressed; the clicked view is not used.
        presenter.onBackPressed();
    }

    public Model getSelectedModel() {
        return presenter.getCurrentModel();
    }

    public void onBluetoothGroupClick(View view) {
        new PermissionRequest(new Permission[]{Permission.BLUETOOTH_GROUP}).request(getChildFragmentManager(), () -> {
            // Runs from the permission request's callback and passes the current target device,
            // which may be null.
            presenter.onDeviceInfoLoaded(sharedViewModel.targetDevice.getValue());
        });
    }

    @Override
    public void showPage(int page) {
        ProductChooseActivity.start(getActivity(), page);
    }

    @Override
    public void showProductInfo(int focusPosition, List<ProductInfoEntity.ProductInfo> list) {
        // Does nothing once the view is destroyed.
        if (viewBinding != null) {
            ViewPager vpDevices = viewBinding.viewPager;
            int size = list.size();

            // Setting the limit to the page count keeps every product page alive in memory.
            vpDevices.setOffscreenPageLimit(size);
            ArrayList<Fragment> fragments = new ArrayList<>();
            ProductionFragment fragment;
            for (int i = 0; i < size; ++i) {
                ProductInfoEntity.ProductInfo productInfo = list.get(i);
                int id = vpDevices.getId();
                // Checked on each pass because the child fragment manager is used only while this
                // fragment is attached; returning here leaves the adapter untouched.
                if (!isAdded()) // not yet added or has been removed
                    return;
                String tag = FragmentNavigator.getTag(id, i);
                fragment = ((ProductionFragment) getChildFragmentManager()
                        .findFragmentByTag(tag));
                if (fragment == null) {
                    // Accessory products get the image-box variant; every other type gets the
                    // plain page.
                    if (productInfo.getType() == Product.ProductType.TYPE_ACCESSORY.getValue()) {
                        fragment = ImageBoxProductionFragment.newInstance4(productInfo.getProductImg(), productInfo.getVideo(),
                                productInfo.getAwards());
                    }else {
                        fragment = ProductionFragment.newInstance(productInfo.getProductImg(), productInfo.getVideo(),
                                productInfo.getAwards());
                    }
                } else {
                    // 如果是非初始化数据，则加载url或data
                    if (pagerAdapter != null) {
                        fragment.updateData(productInfo.getProductImg(), productInfo.getVideo(),
                                productInfo.getAwards());
                    } else {
                        fragment.setData(productInfo.getProductImg(), productInfo.getVideo(),
                                productInfo.getAwards());
                    }
                }
                fragments.add(fragment);
            }
            if (pagerAdapter == null) {
                pagerAdapter = new FragmentListPagerAdapter(getChildFragmentManager(), fragments);
                vpDevices.setAdapter(pagerAdapter);
                viewBinding.tabLayout.setupWithViewPager(vpDevices);
            } else {
                pagerAdapter.replaceFragments(fragments);
            }
            // Out-of-range focus falls back to the first page: with three products, a focus of 5
            // or -1 becomes 0. An empty list still runs this path with 0.
            if (focusPosition < 0 || focusPosition >= size) {
                focusPosition = 0;
            }
            vpDevices.setCurrentItem(focusPosition);
            // Called directly so the presenter learns the focused page here; updateConnectButton
            // is not called on this path.
            presenter.onPageSelected(focusPosition);
        }
    }

    @Override
    public void showMessage(int state) {

    }

    @Override
    public void showMessage(String message) {
        // The text is not displayed; it is stored as the popup menu's name value.
        this.selectedName = message;
    }

    public final void showProgress() {
        // Paired with showSkip, which hides the same layout.
        viewBinding.progressLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showInstructions(int type, ProductInfoEntity.Instructions data) {
        SimpleWebViewActivity.start(getActivity(), "", "file:///android_asset" +
                "/pdfview/index.html?" + data.getFileURL());
    }

    @Override
    public void showModel(Model model) {
        sharedViewModel.setModel(model);
    }

    @Override
    public void showTitle(String productName) {
        viewBinding.titleView.setText(productName);
    }

    @Override
    public void showMessageRes(int state) {
        viewBinding.titleView.setText(state);
    }

    public final void startActivity2(Class<? extends Activity> act) {
        // When the fragment is detached there is no context and nothing is started.
        Context context = getContext();
        if(context != null){
            context.startActivity(new Intent(context, act));
        }
    }

    @Override
    public void setPresenter(@NonNull DeviceDetailContract.DeviceDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showRetry() {
        ToastUtil.show(ResourceUtil.getString(requireContext(), R.string.upgrade_with_pc));
    }

    @Override
    public void showCancel() {
        // Location settings open only from the fine-location permission request's callback.
        new PermissionRequest(new Permission[]{Permission.FINE_LOCATION}).request(getChildFragmentManager(), () -> {
            openLocationSettings();
        });
    }

    @Override
    public void showDone() {
        sharedViewModel.notifyDone();
    }

    @Override
    public void afterDestroyView() {
        // Only showProductInfo checks for this null; the other methods that touch the binding use
        // it directly.
        viewBinding = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded after the base handling, so the presenter sees the result of any
        // screen started for a result from this fragment.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void hideTabs() {
        // Cleared again by showComplete.
        busy = true;
    }

    @Override
    public void showDeviceInfo(DeviceInfo deviceInfo, SparseArray<FirmwareInfo> sparseArray) {
        // The connection flag is true when the timeout checker is not ready or the serial's model
        // is supported; a ready checker with an unsupported model gives false.
        FirmwareUpdateActivity.startForResultWithConnection(this, deviceInfo, sparseArray,
                !(TimeoutStateCheck.TimeoutStateCheckHolder.getInstance().isReady()) || ModelSupport.isSupportedModel(Model.from(deviceInfo.getSerial())),
                DeviceManager.isRemindEnabled());
    }

    @Override
    public void showBack() {
        enabled = false;
    }

    @Override
    public void showSkip() {
        viewBinding.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void showComplete() {
        busy = false;
    }

    @Override
    public void showProgress(int tabsEnabled) {
        selectedId = tabsEnabled;
    }

    @Override
    public void showFinish() {
        enabled = true;
    }

    @Override
    public void showErrorRes(int id) {
        viewBinding.scanButton.setText(id);
    }

    @Override
    public void showUrl(String runImageUrl) {
        viewBinding.scanButton.setText(runImageUrl);
    }

    @Override
    public void showLoading() {
        // Asks to turn on location services; confirming opens system location settings. This
        // dialog uses the parent fragment manager, unlike the others here.
        ConfirmDialog dialog = ConfirmDialog.ofTitleMessage(ResourceUtil.getString(requireContext(), R.string.service_is_disable_location), null);
        dialog.confirmListener = this::openLocationSettings;
        dialog.showDialog(getParentFragmentManager());
    }

    @Override
    public void showStepOne(Bundle bundle) {
        // Steps one, two and four go through openActivity with permission checks; steps three and
        // six start their screens directly, and step five delegates to CamMainActivity.
        openActivity(CameraActivity2.class, true);
    }

    @Override
    public void showStepTwo(Bundle bundle) {
        openActivity(SybeNixActivity.class, true);
    }

    @Override
    public void showStepThree(Bundle bundle) {
        startActivity2(BlackCardCameraActivity.class);
    }

    @Override
    public void showStepFour(Bundle bundle) {
        openActivity(ProMainActivity.class, true);
    }

    @Override
    public void showStepFive(Bundle bundle) {
        CamMainActivity.launchAndConnect(getContext());
    }

    @Override
    public void showStepSix(Bundle bundle) {
        startActivity2(SpcMainActivity.class);
    }

    public final void openActivity(Class<? extends Activity> act, boolean check) {
        // With check set, the activity starts only from the callback of the camera, record and
        // media-storage permission request; every shown caller passes true.
        if (check) {
            new PermissionRequest(new Permission[]{Permission.CAMERA, Permission.RECORD, Permission.VIDEO_AND_IMAGES_STORAGE})
                    .request(getChildFragmentManager(), () -> {
                startActivity2(act);
            });
        } else {
            startActivity2(act);
        }
    }

    public final void openLocationSettings() {
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    public void showPopupMenu(View v) {
        // The menu gets a snapshot of the four fields at open time; later presenter callbacks do
        // not change an open menu.
        MorePopupWindow popupWindow = new MorePopupWindow(getActivity(), enabled, busy, selectedId, selectedName);
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // Despite its name, this holds the anchor's on-screen Y coordinate.
        int x = location[1];
        // Anchored top-end, 18dp from the edge and 30dp below the anchor's top; for an anchor at y
        // 100px on a 3x screen the offset is 90 + 100 = 190px.
        popupWindow.showAtLocation(v, Gravity.TOP | Gravity.END, DensityUtil.dp2px(18.0F), DensityUtil.dp2px(30.0F) + x);
        popupWindow.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the instructions entry forwards its click, shown while enabled is set by
                // showFinish; showBack clears it.
                if (enabled) {
                    presenter.onStart();
                }
            }
        };
    }

    @Override
    public void showProductDetail(ProductInfoEntity.ProductInfo data) {
        // Permissions are requested with the parent fragment manager, but the BLE device list
        // opens in the child manager, without a pre-selected device.
        new PermissionRequest(new Permission[]{Permission.BLUETOOTH_GROUP, Permission.FINE_LOCATION})
                .request(getParentFragmentManager(), () -> {
            BleDeviceListDialogFragment.newInstanceForProduct(false, false, data)
                    .showDialog(getChildFragmentManager());
        });
    }

    @Override
    public void showTab(int requestCodeBt) {
        new PermissionRequest(new Permission[]{Permission.BLUETOOTH_CONNECT}).request(getChildFragmentManager(), () -> {
            // The request code is what onActivityResult later hands to the presenter with the
            // result.
            BluetoothPermissions.requestEnableBluetooth(this, requestCodeBt);
        });
    }

    public void onScanClick(View view) {
        // The scan click is passed to presenter.onStop.
        presenter.onStop();
    }

    public void checkAndConnect() {
        // Runs only with pending firmware and a connecting model matching the selected page; after
        // the module check, a matching connected model opens the camera screen and anything else
        // opens Wi-Fi settings.
        if (presenter.hasPendingFirmware() && connectViewModel.isModelMatchConnecting(getSelectedModel())) {
            DeviceManager.DeviceHolder.getInstance()
                    .checkModules(() -> {
                        if (connectViewModel.isModelMatch(getSelectedModel())) {
                            CamMainActivity.launch(getActivity());
                            return;
                        }
                        SettingsNavigator.openWifiSettings(requireContext());
                    });
        }
    }

    public final void showRestrictionDialog() {
        if (confirmDialog != null && confirmDialog.isVisible()) {
            confirmDialog.dismissAllowingStateLoss();
        }
        String code = TimeoutStateCheck.TimeoutStateCheckHolder.getInstance().getRestrictionCode();
        // A null code adds nothing; otherwise it is wrapped as "(-code)", so "12" becomes "(-12)",
        // and formatted into the message with the service email.
        if (code == null) {
            code = "";
        } else {
            code = "(-" + code + ")";
        }
        String email = ResourceUtil.getString(requireContext(), R.string.device_service_email);
        String content = ResourceUtil.getFormattedString(requireContext(), R.string.device_connect_fail_restrict, email, code);
        // Only the OK button is set up: the cancel text is empty, with -1 in place of its color.
        // The dialog cannot be dismissed by back or outside taps, only by OK.
        confirmDialog = WhiteConfirmDialog.create(ResourceUtil.getString(requireContext(), R.string.device_exception),
                content,
                ResourceUtil.getString(requireContext(), R.string.ok),
                R.color.activation_btn_red,
                "",
                -1,
                false
        );
        confirmDialog.confirmListener = (ignore) -> {
            confirmDialog.dismissAllowingStateLoss();
        };
        confirmDialog.setCancelable(false);
        confirmDialog.showDialog(getChildFragmentManager());
    }

    public final void showNetErrorDialog() {
        if (confirmDialog != null && confirmDialog.isVisible()) {
            confirmDialog.dismissAllowingStateLoss();
        }
        confirmDialog = WhiteConfirmDialog.create(ResourceUtil.getString(requireContext(), R.string.device_exception),
                ResourceUtil.getString(requireContext(), R.string.device_connect_fail_no_net),
                ResourceUtil.getString(requireContext(), R.string.device_to_connect_net),
                R.color.activation_btn_red,
                ResourceUtil.getString(requireContext(), R.string.cancel),
                R.color.com_color_gray_text,
                true
        );
        // Confirm opens Wi-Fi settings and closes the dialog; cancel only closes it.
        confirmDialog.confirmListener = (ignore) -> {
            SettingsNavigator.openWifiSettings(requireContext());
            confirmDialog.dismissAllowingStateLoss();
        };
        confirmDialog.cancelListener = (ignore) -> {
            confirmDialog.dismissAllowingStateLoss();
        };
        confirmDialog.setCancelable(false);
        confirmDialog.showDialog(getChildFragmentManager());
    }

    public static DeviceFragment newInstance() {
        return new DeviceFragment();
    }
}
