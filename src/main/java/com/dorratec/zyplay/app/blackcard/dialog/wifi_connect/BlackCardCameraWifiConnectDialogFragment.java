/*
 * Acts as the view half of a presenter contract and runs a multi-step camera Wi-Fi connection flow
 * inside one dialog. initView creates and starts BlackCardCameraWifiConnectPresenter, then asks it
 * to refresh the Wi-Fi list. The presenter calls back into the show* methods, each of which
 * rewrites the shared title, status, tip and button views and sets every row's visibility to
 * render one step: brand recognition, brand list, Wi-Fi list, QR scan, credentials, connecting,
 * success or failure. The back and action buttons only forward to the presenter, so step changes
 * are decided there. A Choreographer callback, re-posted every SCAN_INTERVAL_MS, ticks the
 * presenter's scan timer until hideScanLoading removes it. onStop saves the typed password and
 * releases the presenter.
 */
package com.dorratec.zyplay.app.blackcard.dialog.wifi_connect;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Choreographer;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.AnimUtil;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.KeyboardUtil;
import com.dorratec.permission.Permission;
import com.dorratec.playcommon.base.SpcBaseDialogFragment;
import com.dorratec.protocol.message.bl.wifi.device.PelmeFen;
import com.dorratec.zxing.activity.CaptureFragment;
import com.dorratec.zyplay.R;

import databinding.DialogBlackCardCameraWifiConnectBinding;

import java.util.Objects;

import java.util.List;

import permission.PermissionRequest;
import app.muxer.FragmentNavigator;
import util.ToastHelper;

public class BlackCardCameraWifiConnectDialogFragment extends SpcBaseDialogFragment implements WifiConnectContract.View2 {
    /**
     * Argument read in initView and passed to presenter.refreshWifi.
     */
    public static final String FORCE_SCAN_KEY = "FORECE_SCAN";
    /**
     * 搜索Wi-Fi的时间间隔
     */
    public static final int SCAN_INTERVAL_MS = 10000;

    public LinearLayout passwordRow, nameRow;
    public TextView wifiNameView, titleView, statusView, tipView, actionButton;
    public FrameLayout scanContainer;
    public EditText passwordInput;
    public RecyclerView listView;
    public ImageView iconView, loadingView;

    /**
     * 仅用在扫描并连接视图
     */
    public TextView subtitleView;
    /**
     * Holds SSID strings. updateWifiList only appends to it, and a row's connect button passes its
     * SSID to the presenter.
     */
    public WifiScannedAdapter wifiListAdapter;
    /**
     * Tracks the selected brand. getSelectedBrand and showBrand read and write that selection.
     */
    public PelmeFenAdapter brandAdapter;
    /**
     * Assigned in initView and also through setPresenter. Every click handler and the frame
     * callback go through it.
     */
    public WifiConnectContract.Presenter presenter;

    public static BlackCardCameraWifiConnectDialogFragment newInstance() {
        return newInstance(false);
    }

    public static BlackCardCameraWifiConnectDialogFragment newInstance(boolean forceScan) {
        Bundle args = new Bundle();
        args.putBoolean(FORCE_SCAN_KEY, forceScan);
        BlackCardCameraWifiConnectDialogFragment fragment = new BlackCardCameraWifiConnectDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_black_card_camera_wifi_connect;
    }

    @Override
    public void initView() {
        presenter = new BlackCardCameraWifiConnectPresenter(this);
        // The presenter must be started before refreshWifi is called below.
        presenter.start();

        // Back presses and outside touches no longer close the dialog. Closing goes through
        // onCloseClick, hideBrandLoading or dismiss calls made elsewhere.
        setCancelable(false);
        // keyboard:start
        getView().setOnTouchListener((v, event) -> {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(passwordInput.getWindowToken(), 0);
            return true;
        });
        // keyboard:end

        wifiListAdapter = new WifiScannedAdapter();
        brandAdapter = new PelmeFenAdapter();
        // Stable IDs let RecyclerView keep each brand row's identity when the selection changes.
        // This relies on the adapter's getItemId.
        brandAdapter.setHasStableIds(true);

        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.setHasFixedSize(true);

        // Only a click on the child view with id connect selects a network. Clicks elsewhere on
        // the row are ignored.
        wifiListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.connect) {
                presenter.onWifiSelected(wifiListAdapter.getItem(position));
            }
        });

        // A tap only marks the brand as selected. Confirming it goes through the action button and
        // the presenter.
        brandAdapter.setOnItemClickListener((adapter, view, position) -> brandAdapter.setSelectedBrand((PelmeFen) adapter.getItem(position)));

        boolean forceScan = getArguments() != null && getArguments().getBoolean(FORCE_SCAN_KEY);
        presenter.refreshWifi(forceScan);
        // 持续搜索Wi-Fi热点
        Choreographer.getInstance().postFrameCallbackDelayed(frameCallback, SCAN_INTERVAL_MS);
    }

    @Override
    public void onContentViewCreated(View contentView) {
        DialogBlackCardCameraWifiConnectBinding binding = DialogBlackCardCameraWifiConnectBinding.bind(contentView);
        scanContainer = binding.scanContainer;
        subtitleView = binding.subtitleView;
        nameRow = binding.nameRow;
        passwordRow = binding.passwordRow;
        wifiNameView = binding.wifiNameView;
        passwordInput = binding.passwordInput;
        listView = binding.listView;
        titleView = binding.titleView;
        iconView = binding.iconView;
        statusView = binding.statusView;
        tipView = binding.tipView;
        actionButton = binding.actionButton;
        loadingView = binding.loadingView;

        // 返回
        binding.backButton.setOnClickListener(view -> onPrimaryClick());
        // 右按钮
        binding.actionButton.setOnClickListener(view -> onSecondaryClick());
        // The loading view doubles as the close control.
        binding.loadingView.setOnClickListener(view -> onCloseClick());
    }

    public void onPrimaryClick() {
        presenter.onBackPressed();
    }

    public void onSecondaryClick() {
        presenter.handleStepAction();
    }

    public void onCloseClick() {
        dismiss();
    }

    @Override
    public void showRecognizingBrand() {
        // Each step sets the visibility of every shared view, because the views keep whatever the
        // previous step left them in.
        titleView.setText(R.string.camera_brand);
        statusView.setText(R.string.recognizing_camera_brand);
        tipView.setText(R.string.recognizing_camera_brand_tip);
        actionButton.setText(R.string.choose_manually);

        iconView.setImageResource(R.drawable.h_camera_brand);
        nameRow.setVisibility(View.GONE);
        passwordRow.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);

        iconView.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.VISIBLE);
        tipView.setVisibility(View.VISIBLE);
        actionButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(int resId) {

    }

    @Override
    public void showBrandLoading() {
        titleView.setText(R.string.camera_brand);
        actionButton.setText(R.string.ok);

        nameRow.setVisibility(View.GONE);
        passwordRow.setVisibility(View.GONE);
        iconView.setVisibility(View.GONE);
        statusView.setVisibility(View.GONE);
        tipView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        actionButton.setVisibility(View.VISIBLE);

        // Shows the brand list in the shared RecyclerView. showWifiListPage puts the Wi-Fi adapter
        // back.
        listView.setAdapter(brandAdapter);
    }

    @Override
    public void hideBrandLoading() {
        // Ends the brand step by closing the whole dialog.
        dismiss();
    }

    @Override
    public void showRecognizeFailed() {
        titleView.setText(R.string.camera_brand);
        statusView.setText(R.string.recognizing_failed);
        actionButton.setText(R.string.choose_manually);

        iconView.setImageResource(R.drawable.h_camera_brand_failure);
        nameRow.setVisibility(View.GONE);
        passwordRow.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        tipView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);

        iconView.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.VISIBLE);
        actionButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showScanPage() {
        // With no context (fragment detached), the permission check can't run, so nothing happens.
        if (getContext() == null) return;
        // With camera permission already granted, the scan starts at once. Otherwise it starts
        // from onGranted, the only callback overridden here.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            presenter.onScanQrSelected();
        } else {
            new PermissionRequest(new Permission[]{Permission.CAMERA}).request(getChildFragmentManager(), new permission.ActionCallback() {
                @Override
                public void onGranted() {
                    presenter.onScanQrSelected();
                }
            });
        }
    }

    @Override
    public void showScanQrPage() {
        titleView.setText(R.string.scan_qr_code);
        subtitleView.setText(R.string.tip_scan_qr_code);

        nameRow.setVisibility(View.GONE);
        passwordRow.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        tipView.setVisibility(View.GONE);
        iconView.setVisibility(View.GONE);
        actionButton.setVisibility(View.GONE);
        statusView.setVisibility(View.GONE);

        loadingView.setVisibility(View.VISIBLE);
        scanContainer.setVisibility(View.VISIBLE);
        subtitleView.setVisibility(View.VISIBLE);

        // Drops the old views from the container before a new CaptureFragment is added, so a
        // repeated scan step starts fresh.
        scanContainer.removeAllViews();
        CaptureFragment captureFragment = CaptureFragment.newInstance(R.layout.fragment_scan_qr_connect);
        captureFragment.scanCallback = new com.dorratec.zxing.activity.ScanUtils.ScanCallback() {
            @Override
            public void onScanFailed() {
                // After a failed decode the scanner restarts, so the user can try again without
                // leaving the step.
                ToastHelper.show(requireContext(), R.string.qr_scan_failed);
                captureFragment.restartScan();
            }

            @Override
            public void onScanSuccess(Bitmap mBitmap, String result) {
                // A null result means the code holds no usable Wi-Fi data. Otherwise index 0 is
                // the SSID and index 1 the password.
                String[] wifiInfo = presenter.parseScanResult(result);
                if (wifiInfo == null) {
                    captureFragment.restartScan();
                    ToastHelper.show(requireContext(), R.string.qr_code_unavaliable);
                    return;
                }

                // The views are filled before startConnecting, since getWifiCredentials reads
                // these same two views.
                wifiNameView.setText(wifiInfo[0]);
                passwordInput.setText(wifiInfo[1]);
                presenter.startConnecting();
            }
        };
        captureFragment.cameraOpenCallback = error -> {
            // A camera open error replaces the subtitle, and no scan-line animation is started.
            if (error != null) {
                subtitleView.setText(error.getMessage());
                return;
            }

            View v = captureFragment.getView() == null ? null : captureFragment.getView().findViewById(R.id.scanLine);
            if (v != null) {
                // The scan line sweeps from 0 to the capture view's full height in 2000 ms and
                // jumps back to the top each cycle, until the scan line leaves the window. A null
                // interpolator makes the motion linear.
                ObjectAnimator a = ObjectAnimator.ofFloat(v, "translationY", 0, captureFragment.getView().getHeight());
                a.setInterpolator(null);
                a.setDuration(2000);
                a.setRepeatCount(ObjectAnimator.INFINITE);
                a.setRepeatMode(ObjectAnimator.RESTART);
                a.start();
                v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View view) {
                    }

                    @Override
                    public void onViewDetachedFromWindow(View view) {
                        a.cancel();
                    }
                });
            }
        };
        // The capture fragment lives in the child fragment manager, where hideQrScanner looks it
        // up by container id.
        FragmentNavigator.add(getChildFragmentManager(), captureFragment, R.id.scan_qr_container);
    }

    /**
     * Hides the scanner area and removes the capture fragment if one is in the container. With
     * none present, it only hides the views.
     */
    public final void hideQrScanner() {
        scanContainer.setVisibility(View.GONE);
        subtitleView.setVisibility(View.GONE);
        Fragment f = getChildFragmentManager().findFragmentById(R.id.scan_qr_container);
        if (f != null) {
            FragmentNavigator.remove(getChildFragmentManager(), f);
        }
    }

    @Override
    public void showWifiListPage() {
        titleView.setText(R.string.wifi_list);
        actionButton.setText(R.string.scan_qr_connect);

        nameRow.setVisibility(View.GONE);
        passwordRow.setVisibility(View.GONE);
        iconView.setVisibility(View.GONE);
        statusView.setVisibility(View.GONE);
        tipView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);

        actionButton.setVisibility(View.VISIBLE);
        listView.setVisibility(View.VISIBLE);
        listView.setAdapter(wifiListAdapter);

        hideQrScanner();
    }

    @Override
    public void updateWifiList(List<String> list) {
        // Merges rather than replaces: SSIDs already shown stay, and only new ones are appended.
        // Shown [A, B] plus incoming [B, C] gives [A, B, C].
        List<String> datas = wifiListAdapter.getData();
        for (String s : list) {
            if (!datas.contains(s)) {
                wifiListAdapter.addData(s);
            }
        }
    }

    @Override
    public void showConnectSuccess() {
        titleView.setText(R.string.home_connect_device);
        statusView.setText(R.string.cam_ptz_connect_successful);
        iconView.setImageResource(R.drawable.h_connected_devices);
        nameRow.setVisibility(View.GONE);
        passwordRow.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        tipView.setVisibility(View.GONE);
        // On success the action button is hidden, leaving the loading view as the control that
        // closes the dialog.
        actionButton.setVisibility(View.GONE);

        loadingView.setVisibility(View.VISIBLE);
        iconView.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showConnectFailed() {
        titleView.setText(R.string.home_connect_device);
        statusView.setText(R.string.cam_ptz_connect_fail);
        // The action button turns into a reconnect button. Its click still goes to
        // presenter.handleStepAction.
        actionButton.setText(R.string.cam_ptz_reconnect);
        iconView.setImageResource(R.drawable.h_connected_devices);
        nameRow.setVisibility(View.GONE);
        passwordRow.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        tipView.setVisibility(View.GONE);

        loadingView.setVisibility(View.VISIBLE);
        iconView.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.VISIBLE);
        actionButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showConnecting() {
        titleView.setText(R.string.home_connect_device);
        statusView.setText(R.string.home_connect_device);
        iconView.setImageResource(R.drawable.h_connected_devices);
        tipView.setText(R.string.connecting_tip);
        nameRow.setVisibility(View.GONE);
        passwordRow.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        actionButton.setVisibility(View.GONE);

        loadingView.setVisibility(View.VISIBLE);
        iconView.setVisibility(View.VISIBLE);
        tipView.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.VISIBLE);

        // Hides the keyboard left open from typing the password before the progress view shows.
        KeyboardUtil.hideKeyboard(getContext(), actionButton);
        hideQrScanner();
    }

    @Override
    public void setPresenter(@NonNull WifiConnectContract.Presenter presenter) {
        // A null presenter throws NullPointerException here instead of failing later at a click.
        this.presenter = Objects.requireNonNull(presenter);
    }

    @Override
    public PelmeFen getSelectedBrand() {
        return brandAdapter.getSelectedBrand();
    }

    @Override
    public void showBrand(PelmeFen brand) {
        brandAdapter.setSelectedBrand(brand);
    }

    @Override
    public void showBrandRecognized(PelmeFen brand) {
        titleView.setText(R.string.camera_brand);
        statusView.setText(R.string.recognizing_success);
        // The recognized brand is shown through its toString text.
        tipView.setText(brand.toString());
        actionButton.setText(R.string.choose_manually);

        iconView.setImageResource(R.drawable.h_camera_brand_successful);
        nameRow.setVisibility(View.GONE);
        passwordRow.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);

        iconView.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.VISIBLE);
        tipView.setVisibility(View.VISIBLE);
        actionButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showScanLoading() {
        titleView.setText(R.string.wifi_list);
        statusView.setText(R.string.scanning_wifi);
        iconView.setImageResource(R.drawable.h_connected_devices);
        actionButton.setText(R.string.scan_qr_connect);

        nameRow.setVisibility(View.GONE);
        passwordRow.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        tipView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);

        statusView.setVisibility(View.VISIBLE);
        iconView.setVisibility(View.VISIBLE);
        actionButton.setVisibility(View.VISIBLE);

        hideQrScanner();
    }

    @Override
    public void hideScanLoading() {
        // Cancels the pending scan tick, which stops the re-post chain. It has no effect when no
        // callback is pending.
        Choreographer.getInstance().removeFrameCallback(frameCallback);
    }

    @Override
    public boolean isPasswordValid() {
        // Only emptiness is checked: "" fails, and a one-character password passes.
        return !TextUtils.isEmpty(passwordInput.getText());
    }

    @Override
    public void showPasswordError() {
        AnimUtil.shake(passwordInput);
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        if (window != null) {
            // 304 by 345 dp, taller than the 200 dp info dialog so the list and input rows fit.
            window.setLayout(DensityUtil.dp(304.0F), DensityUtil.dp(345.0F));
            window.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_black_crad_camera_wifi_dialog_window_bg, null));
            window.setAttributes(window.getAttributes());
        }
    }

    @Override
    public void showConnectingSsid(String ssid) {
        titleView.setText(R.string.connect_wifi);

        wifiNameView.setText(ssid);
        actionButton.setText(R.string.cam_go_connect);

        iconView.setVisibility(View.GONE);
        statusView.setVisibility(View.GONE);
        tipView.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        nameRow.setVisibility(View.VISIBLE);
        passwordRow.setVisibility(View.VISIBLE);

        actionButton.setVisibility(View.VISIBLE);
    }

    @Override
    public String[] getWifiCredentials() {
        return new String[]{wifiNameView.getText().toString(), passwordInput.getText().toString()};
    }

    @Override
    public void showSavedPassword(String pw) {
        passwordInput.setText(pw);
        // Puts the cursor after the restored password. pw must not be null, since its length is
        // read.
        passwordInput.setSelection(pw.length());
    }

    @Override
    public void onStop() {
        // The timer stops first so no tick reaches the presenter after release. The current name
        // and password, even if empty, are handed over to be saved before the presenter is
        // released.
        hideScanLoading();
        String wifiName = wifiNameView.getText().toString();
        String wifiPassword = passwordInput.getText().toString();
        presenter.saveWifiPassword(wifiName, wifiPassword);
        presenter.release();
        super.onStop();
    }

    public Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            // Ticks and re-posts only while the fragment has a context. Once it is detached, the
            // chain ends by itself even without hideScanLoading.
            if (getContext() != null) {
                presenter.onScanTimerTick();
                Choreographer.getInstance().postFrameCallbackDelayed(this, SCAN_INTERVAL_MS);
            }
        }
    };
}
