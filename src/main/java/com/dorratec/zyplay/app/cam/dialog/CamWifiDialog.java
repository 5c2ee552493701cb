/*
 * Guides the user through joining the camera's Wi-Fi hotspot and shows its SSID and password,
 * driving one action button through four UI states. initView starts in the syncing state. It then
 * maps Wi-Fi state updates to connecting or connected, copies the hotspot credentials into the
 * views when the config changes, and re-applies the current state whenever device, sync or channel
 * data changes. setUiState is the single place that sets the action button, the header controls
 * and the wait animation. onClick reads currentState to decide what the action button does: enable
 * the hotspot, open system Wi-Fi settings, or hand off to the request-control or change-password
 * dialog. onContentViewCreated must bind the views before initView calls setUiState.
 */
package com.dorratec.zyplay.app.cam.dialog;

import viewmodel.ViewModelLocator;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.dorratec.common.util.IconUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.device.DeviceManager;
import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.viewmodel.ChannelViewModel;
import com.dorratec.zyplay.app.cam.viewmodel.CameraStateViewModel;
import com.dorratec.zyplay.app.cam.viewmodel.WifiConnectionViewModel;

import app.storage.SettingsNavigator;

import app.databinding.ContentBinding;
import databinding.CamWifiBinding;

import app.viewmodel.util.LiveDataUtil;

public class CamWifiDialog extends BaseCamDialogFragment {

    public ConstraintLayout contentLayout;

    public TextView titleText;
    public TextView statusText;
    public ImageButton wifiSettingsButton;
    public Button actionButton;

    public View passwordRow;
    public TextView emptyPasswordText;
    public ImageButton copyButton;
    public TextView ssidText;
    public TextView passwordText;

    public ImageView animationView;

    /**
     * Values stored in currentState; startHotspot and retryConnect treat STATE_SYNCING as a busy
     * flag and ignore repeat calls.
     */
    public final int STATE_IDLE = 0;
    public final int STATE_CONNECTING = 1;
    public final int STATE_CONNECTED = 2;
    public final int STATE_SYNCING = 3;
    /**
     * The last state passed to setUiState; several observers re-apply it only to recompute the
     * connected layout from newer data.
     */
    public int currentState;

    /**
     * Latest hotspot credentials: copyPassword reads password, and refreshPasswordVisibility reads
     * ssid.
     */
    public String ssid, password;

    public ChannelViewModel channelViewModel;
    public WifiConnectionViewModel connectionViewModel;
    public CameraStateViewModel controlViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cam_wifi;
    }

    @Override
    public boolean isOutsideTouchable() {
        return true;
    }

    @Override
    public void initView() {
        IconUtil.setIcon(statusText, R.drawable.ic_cam_wifi_singal);
        // The status text starts empty; only the connected state can make it visible.
        statusText.setText("");

        titleText.setText(getResources().getText(R.string.cam_ptz_connect_wifi));
        wifiSettingsButton.setImageResource(R.drawable.ic_cam_synchronize_wifi);

        // Starts disabled and animated until the Wi-Fi state LiveData reports something.
        setUiState(STATE_SYNCING);

        FragmentActivity activity = getActivity();
        connectionViewModel = ViewModelLocator.get(activity, WifiConnectionViewModel.class);
        connectionViewModel.connectUseCase.getWifiStateLiveData().observe(this, state -> {
            switch (state) {
                // Disconnected maps to connecting, prompting the user to join the hotspot;
                // connected maps to connected; any other value leaves the UI unchanged.
                case WIFI_STATE_DISCONNECT:
                    setUiState(STATE_CONNECTING);
                    break;
                case WIFI_STATE_CONNECTED:
                    setUiState(STATE_CONNECTED);
                    break;
            }
        });
        connectionViewModel.connectUseCase.getWifiConfigLiveData().observe(this, hotspotInfo -> {
            // The emitted config object is not used; the SSID and password are re-read from the
            // use case getters.
            setSsid(connectionViewModel.connectUseCase.getSsid());
            setPassword(connectionViewModel.connectUseCase.getPassword());
        });

        controlViewModel = ViewModelLocator.get(activity, CameraStateViewModel.class);

        // These sources never pick a state; re-applying currentState recomputes button text and
        // visibility from the newest device, sync and channel values.
        controlViewModel.device.synStateData.observe(this, synStateForUi -> setUiState(currentState));
        controlViewModel.device.bleStateData.observe(this, bleStateForUi -> setUiState(currentState));

        LiveDataUtil.keepAlive(controlViewModel.sync.getSyncData()).observe(this, ignored -> setUiState(currentState));

        channelViewModel = ViewModelLocator.get(activity, ChannelViewModel.class);
        channelViewModel.getHasChannelsData().observe(this, result -> setUiState(currentState));
        // Channels are loaded only when none are known; the hasChannels observer then re-applies
        // the state so statusText can appear.
        if (!channelViewModel.hasChannels()) {
            channelViewModel.loadChannels();
        }
    }

    @Override
    public void onContentViewCreated(View contentView) {
        CamWifiBinding binding = CamWifiBinding.bind(contentView);
        contentLayout = binding.contentLayout;

        ContentBinding content = binding.content;
        titleText = content.titleText;
        statusText = content.statusText;
        wifiSettingsButton = content.wifiSettingsButton;

        actionButton = binding.actionButton;
        copyButton = binding.copyButton;
        ssidText = binding.ssidText;
        passwordText = binding.passwordText;
        animationView = binding.animationView;
        emptyPasswordText = binding.emptyPasswordText;
        passwordRow = binding.passwordRow;

        // The action and close buttons share onClick, which dispatches on the view id.
        actionButton.setOnClickListener(CamWifiDialog.this::onClick);
        binding.closeButton.setOnClickListener(this::onClick);
        wifiSettingsButton.setOnClickListener(view -> openWifiSettings());
        statusText.setOnClickListener(view -> openChannelDialog());
        copyButton.setOnClickListener(CamWifiDialog.this::copyPassword);
    }

    private void setUiState(int state) {
        // The state is recorded first so isSyncing and the re-applying observers see the new
        // value.
        currentState = state;
        switch (state) {
            case STATE_IDLE:
                actionButton.setEnabled(true);
                actionButton.setText(R.string.cam_do_ptz_hotspot_on);

                wifiSettingsButton.setVisibility(View.GONE);
                statusText.setVisibility(View.GONE);

                stopSyncAnimation();
                break;
            case STATE_CONNECTING:
                actionButton.setEnabled(true);
                actionButton.setText(R.string.cam_go_connect);

                wifiSettingsButton.setVisibility(View.GONE);
                statusText.setVisibility(View.GONE);

                startSyncAnimation();
                break;
            case STATE_CONNECTED:
                // The settings button needs canSyncWifi, and statusText, which opens the channel
                // dialog, needs both loaded channels and control.
                wifiSettingsButton.setVisibility(controlViewModel.sync.canSyncWifi() ? View.VISIBLE : View.GONE);
                statusText.setVisibility(channelViewModel.hasChannels() && controlViewModel.control.hasControl() ? View.VISIBLE : View.GONE);

                // With a device connection, control offers a password change and no control offers
                // a control request; without one, the button is disabled with the connect label
                // either way.
                if (controlViewModel.control.hasControl()) {
                    if (controlViewModel.device.isConnected()) {
                        actionButton.setEnabled(true);
                        actionButton.setText(R.string.cam_change_wifi_password);
                    } else {
                        actionButton.setEnabled(false);
                        actionButton.setText(R.string.cam_ptz_connect);
                    }
                } else {
                    if (controlViewModel.device.isConnected()) {
                        actionButton.setEnabled(true);
                        actionButton.setText(R.string.cam_request_ctrl);
                    } else {
                        actionButton.setEnabled(false);
                        actionButton.setText(R.string.cam_ptz_connect);
                    }
                }

                stopSyncAnimation();
                break;
            case STATE_SYNCING:
                // Syncing only disables the button and keeps whatever text it last had.
                actionButton.setEnabled(false);

                wifiSettingsButton.setVisibility(View.GONE);
                statusText.setVisibility(View.GONE);

                startSyncAnimation();
                break;
        }
    }

    public final boolean isSyncing() {
        return currentState == STATE_SYNCING;
    }

    private void startSyncAnimation() {
        // Stopping first resets any running animation; a fresh AnimationDrawable is then loaded,
        // set and started.
        stopSyncAnimation();

        AnimationDrawable animation = (AnimationDrawable) getResources().getDrawable(R.drawable.anim_wifi, null);
        animationView.setImageDrawable(animation);
        animation.start();
    }

    private void stopSyncAnimation() {
        Drawable drawable = animationView.getDrawable();
        // Only a running AnimationDrawable is stopped and swapped for the static icon; a stopped
        // animation or any other drawable is left as is.
        if (drawable instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
            if (animationDrawable.isRunning()) {
                animationDrawable.stop();
                animationView.setImageResource(R.drawable.ic_cam_wifi_normal_4);
            }
        }
    }


    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cam_close:
                dismiss();
                break;
            case R.id.cam_ok:
                // The ok button depends on currentState; in the syncing state it does nothing.
                if (currentState == STATE_IDLE) {
                    startHotspot();
                } else if (currentState == STATE_CONNECTING) {
                    // connect to ptz hotspot
                    SettingsNavigator.openWifiSettings(requireContext());
                } else if (currentState == STATE_CONNECTED) {
                    // Without control the user is sent to request it; with control but no device
                    // connection nothing happens, which matches the disabled button.
                    if (!controlViewModel.control.hasControl()) {
                        dismiss();
                        new CamRequestCtrlDialog().showDialog(getFragmentManager());
                    } else if (controlViewModel.device.isConnected()) {
                        dismiss();
                        new CamChangeWifiPsdDialog().showDialog(getFragmentManager());
                    }
                }
                break;
            default:
                break;
        }
    }

    public final void startHotspot() {
        // Prevents a second hotspot request while one is pending; the callback leaves syncing for
        // connecting when the status is ENABLE, and for idle on any other status.
        if (isSyncing()) {
            return;
        }

        setUiState(STATE_SYNCING);

        DeviceManager.DeviceHolder.getInstance().enableHotspot(status -> {
            if (status == HotspotStatus.ENABLE) {
                setUiState(STATE_CONNECTING);
                return;
            }
            setUiState(STATE_IDLE);
        });
    }

    public final void retryConnect() {
        if (isSyncing()) {
            return;
        }

        setUiState(STATE_SYNCING);

        // Same flow as startHotspot, but it queries the current hotspot status instead of enabling
        // the hotspot.
        DeviceManager.DeviceHolder.getInstance().requestHotspotStatus(status -> {
            if (status == HotspotStatus.ENABLE) {
                setUiState(STATE_CONNECTING);
                return;
            }
            setUiState(STATE_IDLE);
        });
    }

    public void openChannelDialog() {
        // The dialog dismisses itself before opening the channel dialog.
        dismiss();
        new CamChannelDialog().showDialog(getFragmentManager());
    }

    public void copyPassword(View view) {
        // With no known password nothing is copied; setPassword also disables the copy button in
        // that case.
        if (TextUtils.isEmpty(password)) {
            return;
        }
        ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The password goes onto the system clipboard as a plain-text clip with a fixed label.
        ClipData clipData = ClipData.newPlainText("zyplay wifi password", password);
        clipboardManager.setPrimaryClip(clipData);

        ToastUtil.show(ResourceUtil.getString(getResources(), R.string.cam_copy_success));
    }

    public void openWifiSettings() {
        // Reached from wifiSettingsButton, which setUiState shows only when canSyncWifi is true;
        // it closes the dialog and asks the sync object to sync the Wi-Fi.
        dismiss();

        controlViewModel.sync.syncWifi();
    }

    public final void setPassword(String password) {
        this.password = password;
        passwordText.setText(password);

        // The copy button is enabled only for a non-empty password.
        copyButton.setEnabled(!TextUtils.isEmpty(password));

        refreshPasswordVisibility();
    }

    public final void setSsid(String ssid) {
        this.ssid = ssid;
        ssidText.setText(ssid);

        refreshPasswordVisibility();
    }

    public final void refreshPasswordVisibility() {
        // Only ssid decides this. Without an SSID the credential row is hidden but keeps its space
        // (INVISIBLE), and the empty-password text shows instead.
        if (TextUtils.isEmpty(ssid)) {
            passwordRow.setVisibility(View.INVISIBLE);
            emptyPasswordText.setVisibility(View.VISIBLE);
        } else {
            passwordRow.setVisibility(View.VISIBLE);
            emptyPasswordText.setVisibility(View.INVISIBLE);
        }
    }
}
