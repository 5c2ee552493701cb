/*
 * Shows the camera's current Wi-Fi status in a small dialog with one action button, whose meaning
 * depends on which of three states is on screen. initView picks the starting state. If the
 * argument asks for the disconnected view, it shows that. Otherwise, with no connected SSID it
 * hands off to the connect dialog, and with one it shows the connected state. Each show*State
 * method writes to the views bound in onContentViewCreated and records the state, so those views
 * must be bound first. onActionClick then dispatches on that stored state to disconnect, reconnect
 * with a cached password, or open the connect dialog.
 */
package com.dorratec.zyplay.app.blackcard.dialog.wifi_connect;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import app.callback2.ValueCallback2;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.playcommon.base.SpcBaseDialogFragment;
import com.dorratec.zyplay.R;

import databinding.DialogBlackCardCameraInfoBinding;

import viewmodel.ViewModelLocator;

public class BlackCardCameraInfoDialogFragment extends SpcBaseDialogFragment {
    public static final String SHOW_WIFI_DISCONNECT_KEY = "KEY_SHOW_WIFI_DISCONNECT";

    /**
     * Distinct codes kept in state. onActionClick compares state against them to choose what the
     * action button does.
     */
    public final static int STATE_DISCONNECT = 590;
    public final static int STATE_RECONNECT = 616;
    public final static int STATE_RESCAN = 651;

    public WifiConnectViewModel presenter;
    public TextView titleView, messageView, actionButton;
    /**
     * Set by the last show*State call. Until one runs it stays 0, which matches no code, so
     * onActionClick does nothing.
     */
    public int state;

    public static BlackCardCameraInfoDialogFragment newInstance() {
        return newInstance(false);
    }

    public static BlackCardCameraInfoDialogFragment newInstance(boolean showWifiDisconnect) {
        Bundle args = new Bundle();
        args.putBoolean(SHOW_WIFI_DISCONNECT_KEY, showWifiDisconnect);
        BlackCardCameraInfoDialogFragment fragment = new BlackCardCameraInfoDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_black_card_camera_wifi_info;
    }

    @Override
    public void initView() {
        presenter = ViewModelLocator.get(getActivity(), WifiConnectViewModel.class);

        // Without arguments (an instance not made through newInstance) this is false, and the
        // connection check below decides.
        boolean showWifiDisconnect = getArguments() != null && getArguments().getBoolean(SHOW_WIFI_DISCONNECT_KEY);
        if (showWifiDisconnect) {
            showDisconnectedState();
            return;
        }

        String connectedSsid = presenter.getConnectedSsid();
        // A null or empty SSID means nothing is connected, so this dialog is replaced by the full
        // connect dialog.
        if (TextUtils.isEmpty(connectedSsid)) {
            showConnectDialog();
            return;
        }

        showConnectedState(connectedSsid);
    }

    @Override
    public void onContentViewCreated(View contentView) {
        DialogBlackCardCameraInfoBinding binding = DialogBlackCardCameraInfoBinding.bind(contentView);
        titleView = binding.titleView;
        messageView = binding.messageView;
        actionButton = binding.actionButton;

        binding.closeButton.setOnClickListener(view -> dismissDialog());
        binding.actionButton.setOnClickListener(view -> onActionClick());
    }

    public void dismissDialog() {
        dismiss();
    }

    public void onActionClick() {
        if (state == STATE_DISCONNECT) { // 断开Wi-Fi
            disconnectWifi();
        } else if (state == STATE_RECONNECT) { // 重新连接
            reconnectWifi();
        } else if (state == STATE_RESCAN) { // 重新扫描
            showConnectDialog();
        }
    }

    public final void showConnectedState(String connectedSsid) {
        titleView.setText(R.string.wifi_info);
        messageView.setText(R.string.connected);
        // The SSID is appended right after the "connected" text with no separator: the text
        // followed by "Cam_01" for an SSID of Cam_01.
        messageView.append(connectedSsid);
        actionButton.setText(R.string.disconnect);
        state = STATE_DISCONNECT;
    }


    public final void showDisconnectedState() {
        titleView.setText(R.string.wifi_disconnect);
        messageView.setText(R.string.wifi_disconnect_tip);
        actionButton.setText(R.string.cam_ptz_reconnect);
        state = STATE_RECONNECT;
    }

    public final void showReconnectFailedState() {
        titleView.setText(R.string.reconnect_failed);
        messageView.setText(R.string.reconnect_failed_tip);
        actionButton.setText(R.string.rescan);
        state = STATE_RESCAN;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // 304 by 200 dp, converted to pixels for the current screen density.
            window.setLayout(DensityUtil.dp(304.0F), DensityUtil.dp(200.0F));
            window.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_black_crad_camera_wifi_dialog_window_bg, null));
            // Reassigning the attributes makes the window apply the layout and background just
            // set.
            window.setAttributes(window.getAttributes());
        }
    }

    private void disconnectWifi() {
        presenter.disconnectWifi(new ValueCallback2<Void>() {
            @Override
            public void onError2(Throwable throwable) {
                // The callback can arrive after the fragment is detached, when getResources and
                // getFragmentManager can no longer be used.
                if (!isAdded()) {
                    return;
                }
                throwable.printStackTrace();
                ToastUtil.showToast(ResourceUtil.getString(getResources(), R.string.wifi_disconnect_fail));
            }

            @Override
            public void call(Void unused) {
                if (!isAdded()) {
                    return;
                }
                // On success this dialog closes and the connect dialog opens with forceScan true,
                // so it scans for networks again.
                dismiss();
                BlackCardCameraWifiConnectDialogFragment.newInstance(true).showDialog(getFragmentManager());
            }
        });
    }

    /**
     * Reconnects to the SSID the view model reports, using the password cached for it by
     * WifiCachePrefs. If either value is empty, it goes straight to the failed state without a
     * connection attempt.
     */
    public final void reconnectWifi() {
        String ssid = presenter.getConnectedSsid();
        String pwd = WifiCachePrefs.getWifiPassword(ssid);
        if (TextUtils.isEmpty(ssid) || TextUtils.isEmpty(pwd)) {
            showReconnectFailedState();
            return;
        }
        // Close on success, otherwise offer a rescan
        presenter.connectWifi(ssid, pwd, new ValueCallback2<Boolean>() {
            @Override
            public void call(Boolean connected) {
                if (connected) {
                    dismiss();
                    return;
                }
                showReconnectFailedState();
            }

            @Override
            public void onError2(Throwable error) {
                showReconnectFailedState();
            }
        });
    }

    /**
     * Closes this dialog and, while the fragment is still added, opens the connect dialog without
     * forcing a scan. The isAdded check guards the getFragmentManager call.
     */
    public final void showConnectDialog() {
        dismiss();
        if (isAdded()) {
            BlackCardCameraWifiConnectDialogFragment.newInstance(false).showDialog(getFragmentManager());
        }
    }
}
