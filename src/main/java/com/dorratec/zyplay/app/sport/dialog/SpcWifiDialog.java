/*
 * Dialog that lets the user pick or type a camera Wi-Fi network and connect to it. Status flows
 * from the view model's Wi-Fi status LiveData into the observer in initView, which drives the
 * spinning refresh icon, the row states, re-enabling Wi-Fi and restarting scans. Each asynchronous
 * view model call gets a small callback object that reads this dialog's public fields and, on
 * failure, retries through postDelayedIfAlive after two seconds. A Choreographer callback re-reads
 * the status every ten seconds until a scan result arrives or the dialog stops, and the last
 * non-empty password is kept in shared preferences.
 */
package com.dorratec.zyplay.app.sport.dialog;

import app.common.Logger;
import util.ToastUtil;

import viewmodel.ViewModelLocator;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.Choreographer;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.AnimUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.playcommon.base.SpcBaseDialogFragment;
import com.dorratec.playcommon.dialog.WhiteDeleteDialog;
import com.dorratec.zyplay.R;

import app.databinding.SpcWifiLayoutBinding;

import java.util.List;

import app.viewmodel2.WifiViewModel;

/**
 * Description: 运动相机wifi连接对话框
 *
 */

public class SpcWifiDialog extends SpcBaseDialogFragment {

    /**
     * Bound in onContentViewCreated; the callback classes read ssidText and passwordText directly,
     * and postDelayedIfAlive uses ssidText both to post and as its liveness check.
     */
    public TextView ssidText;
    public EditText passwordText;
    public ImageView refreshIcon;
    public RecyclerView wifiList;

    /**
     * Created in initView, so the lifecycle methods and callbacks that use these fields depend on
     * initView having run.
     */
    public WifiViewModel wifiViewModel;
    public ObjectAnimator rotateAnimator;
    public WifiListAdapter wifiAdapter;
    public SharedPreferences prefs;


    /**
     * Preferences key under which onStop saves the typed password and initView restores it.
     */
    public static final String PASSWORD_KEY = "gopro_password";

    public static SpcWifiDialog newInstance() {
        return new SpcWifiDialog();
    }

    /**
     * Delay between status polls in milliseconds, that is ten seconds.
     */
    public static final int REFRESH_INTERVAL_MS = 10000;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_spc_wifi;
    }

    @Override
    public void initView() {
        // Back presses and outside taps do not close the dialog; the close button or a callback
        // dismiss does.
        setCancelable(false);
        // Consumes each touch on the root view to hide the keyboard; returning true stops the
        // touch from going further.
        getView().setOnTouchListener((v, event) -> {
            //隐藏软盘
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(passwordText.getWindowToken(), 0); //强制隐藏键盘
            return true;
        });

        prefs = getContext().getSharedPreferences("gopro", Context.MODE_PRIVATE);
        passwordText.setText(prefs.getString(PASSWORD_KEY, ""));

        // Rotating from 360 down to 0 spins the refresh icon counter-clockwise once a second,
        // looping until cancel is called.
        rotateAnimator = ObjectAnimator.ofFloat(refreshIcon, "Rotation", 360, 0);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setDuration(1000);
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);

        wifiAdapter = new WifiListAdapter();
        wifiList.setLayoutManager(new LinearLayoutManager(getContext()));
        wifiList.setHasFixedSize(true);
        wifiList.setAdapter(wifiAdapter);

        // The first row is a header in the hidden state; the refresh button re-adds it after
        // clearing the list.
        addSelectNetworkItem();

        wifiAdapter.setOnItemClickListener((adapter, view, position) -> {
            WifiListAdapter.WifiItem item = wifiAdapter.getItem(position);
            // Taps on the header or on connecting or connected rows are ignored; only idle rows
            // fill the SSID field and collapse the list.
            if (item.state != WifiListAdapter.WifiItem.STATE_IDLE) {
                return;
            }
            wifiList.setVisibility(View.GONE);
            ssidText.setText(item.ssid);
        });

        wifiAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ignore) {
                // The ignore button is visible only on the connected row; confirming removes that
                // row and restarts the reset-then-scan sequence through beginConnecting.
                WhiteDeleteDialog dialog = WhiteDeleteDialog.createWithDeleteText(ResourceUtil.getString(getResources(), R.string.device_hint_ignore), ResourceUtil.getString(getResources(), R.string.ok));
                dialog.deleteListener = () -> {
                    wifiAdapter.removeAt(position);
                    wifiAdapter.notifyDataSetChanged();
                    beginConnecting();
                };
                dialog.showDialog(getFragmentManager());
            }
        });


        wifiViewModel = ViewModelLocator.get(getActivity(), WifiViewModel.class);
        wifiViewModel.getWifiStatus().observe(this, wifiState -> {
            Logger.debug("wifiState = " + wifiState);
            // ENABLE and DISCONNECTED spin the icon, reset row states and stop scanning with a new
            // scan to follow; SCANNING only spins and resets rows; CONNECTED marks the current
            // SSID's row connected; DISABLE turns Wi-Fi back on.
            switch (wifiState) {

                case ENABLE:
                case DISCONNECTED:
                    rotateAnimator.start();
                    clearConnectingStates();
                    stopWifiScan(true);
                    break;

                case SCANNING:
                    rotateAnimator.start();
                    clearConnectingStates();
                    break;

                case CONNECTING:
                    rotateAnimator.cancel();
                    break;

                case CONNECTED:
                    addOrUpdateWifi(WifiListAdapter.WifiItem.STATE_CONNECTED);
                    break;

                case DISABLE:
                    rotateAnimator.cancel();
                    enableWifi();
                    break;
                case ERROR:
                    ToastUtil.show(getContext(), R.string.device_ble_hint_error);
                    rotateAnimator.cancel();
                    break;

            }
        });

        // Reads the status once now, then schedules the first poll ten seconds later; pollCallback
        // reschedules itself after that.
        wifiViewModel.refreshWifiStatus();
        Choreographer.getInstance().postFrameCallbackDelayed(pollCallback, REFRESH_INTERVAL_MS);
    }



    @Override
    public void onPause() {
        super.onPause();
        // Stops scanning with no follow-up scan; onStart starts a fresh one when the dialog
        // becomes visible again.
        stopWifiScan(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        startWifiScan();
    }

    @Override
    public void onStop() {
        super.onStop();
        String password = passwordText.getText().toString();
        // Empty text is not saved, so clearing the field does not erase a stored password.
        if(!TextUtils.isEmpty(password)) {
            prefs.edit().putString(PASSWORD_KEY, password).apply();
        }
        // Removes the pending poll so it does not fire after the dialog has stopped.
        stopPolling();
    }

    @Override
    public void onContentViewCreated(View view) {
        SpcWifiLayoutBinding binding = SpcWifiLayoutBinding.bind(view);
        ssidText = binding.ssidText;
        passwordText = binding.passwordText;
        refreshIcon = binding.refreshIcon;
        wifiList = binding.wifiList;
        binding.closeButton.setOnClickListener(this::onClick);
        binding.refreshIcon.setOnClickListener(this::onClick);
        binding.backButton.setOnClickListener(this::onClick);
        binding.connectButton.setOnClickListener(this::onClick);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.back:
                wifiList.setVisibility(View.VISIBLE);
                break;
            case R.id.refresh:
                // Manual refresh drops every row, connected ones included; rows come back only
                // through later scan results or status updates.
                wifiAdapter.getData().clear();
                addSelectNetworkItem();
                wifiViewModel.refreshWifiStatus();
                break;
            case R.id.connect:
                String password = passwordText.getText().toString();
                if(password.isEmpty()) {
                    AnimUtil.shake(passwordText);
                    return;
                }
                clearConnectingStates();
                // Marks the SSID being joined as connecting before the network calls, so its row
                // shows the loading indicator at once.
                addOrUpdateWifi(WifiListAdapter.WifiItem.STATE_CONNECTING);
                wifiList.setVisibility(View.VISIBLE);
                wifiAdapter.notifyDataSetChanged();
                // Continues through forgetNetwork, after which PreConnectCallback connects using
                // the fields' text at that moment.
                stopScanThenConnect();
                break;

        }
    }

    public Choreographer.FrameCallback pollCallback = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long l) {
            // Returns without rescheduling once the fragment has no context, which ends the
            // polling loop.
            if(getContext() == null) {
                return;
            }
            Logger.info("定时任务触发，重新获取wifi的状态");
            wifiViewModel.refreshWifiStatus();
            Choreographer.getInstance().postFrameCallbackDelayed(this, REFRESH_INTERVAL_MS);
        }
    };

    /**
     * Static entry points that let the callback classes reach the private methods below.
     */
    public static void callBeginConnecting(SpcWifiDialog dialog) {
        dialog.beginConnecting();
    }

    public static void callStartWifiScan(SpcWifiDialog dialog) {
        dialog.startWifiScan();
    }

    public static void callStopPolling(SpcWifiDialog dialog) {
        dialog.stopPolling();
    }

    private void stopPolling() {
        Choreographer.getInstance().removeFrameCallback(pollCallback);
    }

    /**
     * Spins the icon and resets Wi-Fi; ConnectCallback starts a scan on success or repeats this
     * two seconds after a failure.
     */
    private void beginConnecting() {
        rotateAnimator.start();
        wifiViewModel.resetWifi(new ConnectCallback(this));
    }

    private void startWifiScan() {
        wifiViewModel.listWifiNetworks(new ScanCallback(this));
    }

    public final void addSelectNetworkItem() {
        WifiListAdapter.WifiItem item = new WifiListAdapter.WifiItem(ResourceUtil.getString(getResources(), R.string.select_network), WifiListAdapter.WifiItem.STATE_HIDDEN);
        wifiAdapter.addData(item);
        wifiAdapter.notifyDataSetChanged();
    }

    /**
     * Returns connecting and connected rows to idle; the header and idle rows are left as they
     * are.
     */
    public final void clearConnectingStates() {
        for (WifiListAdapter.WifiItem item : wifiAdapter.getData()) {
            if (item.state == WifiListAdapter.WifiItem.STATE_CONNECTING || item.state == WifiListAdapter.WifiItem.STATE_CONNECTED) {
                item.state = WifiListAdapter.WifiItem.STATE_IDLE;
                wifiAdapter.notifyDataSetChanged();
            }
        }
    }

    public final void stopScanThenConnect() {
        wifiViewModel.forgetNetwork(new PreConnectCallback(this));
    }

    public final void enableWifi() {
        wifiViewModel.setWifiEnabled(true, new EnableWifiCallback(this));
    }

    /**
     * Runs the task two seconds later on ssidText's handler, or drops it when the view is unbound
     * or the fragment is detached. The check happens when posting, not when the task runs.
     */
    public final void postDelayedIfAlive(Runnable runnable) {
        if(ssidText != null && getContext() != null) {
            ssidText.postDelayed(runnable, 2000);
        }

    }

    /**
     * startScanNext is handed to StopScanCallback, which starts a new scan after success only when
     * it is true.
     */
    public final void stopWifiScan(boolean startScanNext) {
        wifiViewModel.forgetNetwork(new StopScanCallback(this, startScanNext));
    }

    /**
     * Takes the typed or selected SSID, else the view model's current SSID, and does nothing when
     * both are empty. Since rows compare by SSID, an existing row is replaced with the new state
     * and otherwise a row is appended; for example, an idle "Cam1" row becomes a connected "Cam1"
     * row.
     */
    public final void addOrUpdateWifi(int state) {
        rotateAnimator.cancel();

        String ssid = ssidText.getText().toString();
        if(TextUtils.isEmpty(ssid)) {
            ssid = wifiViewModel.getSsid();
        }

        if(TextUtils.isEmpty(ssid)) {
            return;
        }
        // Trimming lets " Cam1 " match an existing "Cam1" row, because equality compares the exact
        // string.
        ssid = ssid.trim();
        WifiListAdapter.WifiItem item = new WifiListAdapter.WifiItem(ssid, state);
        List<WifiListAdapter.WifiItem> list = wifiAdapter.getData();
        if(list.contains(item)) {
            list.set(list.indexOf(item), item);
        } else {
            wifiAdapter.addData(item);
        }

        wifiAdapter.notifyDataSetChanged();
    }

}
