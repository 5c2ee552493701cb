/*
 * Adds a connection status line and a model tip to the product page, for the model chosen in the
 * parent DeviceFragment. Once the view exists, it takes an AccessoryViewModel shared through the
 * parent fragment, shows the status group and observes connection, Wi-Fi state and model. The
 * first two redraw the status text and icon, and the model redraws the tip. Becoming visible calls
 * register and posts the selected model, and becoming invisible calls unregister and then reset.
 * Resume, pause and stop repeat the matching step only while the page is shown.
 */
package com.dorratec.zyplay.app.device;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.protocol.constants.Model;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.api.entity.ProductInfoEntity;
import com.dorratec.zyplay.common.utils.WifiManager;

import app.device.AccessoryViewModel;
import app.common.Logger;

import java.util.ArrayList;
import java.util.List;

public class ImageBoxProductionFragment extends ProductionFragment {

    public static final String TAG4 = "ImageBoxProductionFragment";
    public AccessoryViewModel viewModel;
    /**
     * True between onUserVisible and onUserInvisible. The lifecycle callbacks check it so that a
     * hidden page leaves the view model alone.
     */
    public boolean isShown;

    /**
     * Builds the same arguments as ProductionFragment.newInstance. awords must be non-null,
     * because it is copied into an ArrayList.
     */
    public static ImageBoxProductionFragment newInstance4(int drawableId,
                                                         String imgUrl,
                                                         List<ProductInfoEntity.Awards> awords) {
        ImageBoxProductionFragment fragment = new ImageBoxProductionFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_DRAWABLE_ID, drawableId);
        args.putString(ARG_IMG, imgUrl);
        args.putParcelableArrayList(ARG_AWARDS, new ArrayList<>(awords));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void afterViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.afterViewCreated(view, savedInstanceState);
        // viewModel stays null until this point, so earlier visibility calls skip their view-model
        // work.
        observeViewModel();
        group.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUserInvisible() {
        isShown = false;
        stopDeviceScan();
        releaseScanner();
    }

    @Override
    public void onUserVisible() {
        isShown = true;
        selectCurrentModel();
    }

    @Override
    public void afterResume() {
        if (!isShown) return;
        selectCurrentModel();
    }

    @Override
    public void afterStart() {
    }

    @Override
    public void afterStop() {
        if (!isShown) return;
        releaseScanner();
    }

    @Override
    public void afterPause() {
        if (!isShown) return;
        stopDeviceScan();
    }

    public final void selectCurrentModel() {
        stopWifiScan();
        if (viewModel != null) {
            // Null when the parent is not a DeviceFragment; null is still posted to modelLive.
            Model model = getSelectedModel();
            Logger.info("选择产品型号, %s", model);
            viewModel.modelLive.setValue(model);
        }
    }

    public final void releaseScanner() {
        if (viewModel != null) {
            viewModel.reset();
        }
    }

    private void stopWifiScan() {
        if (viewModel != null) {
            viewModel.register();
        }
    }

    private void stopDeviceScan() {
        if (viewModel != null) {
            viewModel.unregister();
        }
    }

    public final Model getSelectedModel() {
        Model selectModel = null;
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof DeviceFragment) {
            selectModel = ((DeviceFragment) parentFragment).getSelectedModel();
        }
        return selectModel;
    }

    public final String getModelTip(Model selectModel) {
        // Any non-null model yields the same fixed text.
        if (selectModel == null)
            return "";

        return "EXAMPLE_CO_XXXX";
    }

    private void observeViewModel() {
        // Scoped to the parent fragment, so sibling pages under the same parent share one
        // instance. Throws when there is no parent fragment.
        viewModel = new ViewModelProvider(requireParentFragment()).get(AccessoryViewModel.class);
        // Bound to the view lifecycle, so the observers are dropped when the view is destroyed and
        // added again when it is recreated.
        viewModel.getConnected().observe(getViewLifecycleOwner(), connected -> refreshConnectionState());
        viewModel.getWifiStateLive().observe(getViewLifecycleOwner(), wifiInfo -> refreshConnectionState());
        viewModel.modelLive.observe(getViewLifecycleOwner(), this::showAvailableWifiTip);
    }

    private void refreshConnectionState() {

        // Reads the current values from the view model instead of the emitted value, so a change
        // in either source redraws with both.
        boolean connected = viewModel.isConnected();
        WifiManager.WifiStateInfo wifiInfo = viewModel.getWifiState();
        Model model = viewModel.getModel();
        updateWifiStatus(connected, model, wifiInfo);
    }

    public final void showAvailableWifiTip(Model selectModel) {
        tipText.setText(ResourceUtil.formatString(getResources(), R.string.connect_available_wifi_tip, getModelTip(selectModel)));
    }

    public final void updateWifiStatus(boolean connected, @Nullable Model model, @Nullable WifiManager.WifiStateInfo wifiInfo) {
        Model selectModel = getSelectedModel();
        if (wifiInfo != null && wifiInfo.getState() == WifiManager.AppWiFiState.CONNECTED) {
            // On a connected network, the status reads as unavailable with the SSID when the view
            // model is not connected or its model differs from the selected one. For example, a
            // null model against a selected model gives the unavailable text.
            if (!connected || model != selectModel){
                statusText.setText(ResourceUtil.formatString(getResources(), R.string.connected_unavailable_wifi, wifiInfo.getSsid()));
            }else{
                statusText.setText(R.string.connected);
            }
            statusIcon.setImageDrawable(ResourceUtil.getDrawable(requireContext(), R.drawable.wifi));
        }
        else{
            // A null Wi-Fi state, or any state other than CONNECTED, shows disconnected.
            statusText.setText(R.string.disconnected);
            statusIcon.setImageDrawable(ResourceUtil.getDrawable(requireContext(), R.drawable.wificloud));
        }

    }

}
