/*
 * Shows a dialog that lists Wi-Fi networks reported by WifiViewModel and switches to a password
 * panel when a network in state 0 is tapped. The view model's status LiveData drives the flow:
 * DISABLE calls enableWifi, and DISCONNECTED or ENABLE calls stopWifiScan(true), whose callback
 * then starts a scan whose results StartScanCallback merges into the adapter. Each of the four
 * callback classes retries its operation through postDelayedRetry after 2 s on failure. A
 * Choreographer frame callback asks for the status every 10 s until onStop or the first scan
 * result removes it, and onPause sends a stop request without restarting the scan.
 */
package com.dorratec.zyplay.app.blackcard.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.Choreographer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.playcommon.base.BaseDialogFragment;
import com.dorratec.protocol.message.bl.wifi.device.WifiStatus;
import com.dorratec.zyplay.R;

import databinding.BlackCardCameraWifiBinding;
import databinding.BlackCardWifiHeaderBinding;

import java.util.List;

import lifecycle.ViewModelLocator;

import utils.ItemDecorations;
import app.common.Logger;
import utils.ToastUtil;

import app.viewmodel2.WifiViewModel;

public class BlackCardCameraWifiDialog extends BaseDialogFragment {

    public static final String TAG34 = "BlackCardCameraWifiDialog";

    // 定时刷新间隔
    public static final int SCAN_INTERVAL_MS = 10 * 1000;

    public static final String WIFI_PASSWORD_KEY = "black_card_wifi_password";
    /**
     * Re-posts itself every SCAN_INTERVAL_MS, so one post in initViews keeps the status polling
     * going; once the fragment has no context the chain ends on its own, and removeScanCallback
     * cancels a pending run.
     */
    public Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            if(getContext() != null){
                Logger.info("定时任务触发，重新获取wifi的状态");
                // wifiViewModel is assigned in initViews before the first post, so it is set by
                // the time this runs.
                wifiViewModel.refreshWifiStatus();
                Choreographer.getInstance().postFrameCallbackDelayed(this,SCAN_INTERVAL_MS);
            }
        }

    };

    public BlackCardCameraWifiBinding binding;
    public ImageView backButton;
    public TextView titleView;
    public Button connectButton;
    public RecyclerView wifiList;
    public TextView ssidText;
    public LinearLayout passwordLayout;
    public EditText passwordInput;
    public LinearLayout bottomLayout;
    public ImageView wifiIcon;
    public TextView hintView;
    public TextView tipView;
    public SharedPreferences prefs;
    public WifiListAdapter wifiAdapter;
    public WifiViewModel wifiViewModel;

    public static BlackCardCameraWifiDialog newInstance(){
        BlackCardCameraWifiDialog dialog = new BlackCardCameraWifiDialog();
        return dialog;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.dialog_black_card_wifi;
    }

    @Override
    public void bindViews(View view) {
        binding = BlackCardCameraWifiBinding.bind(view);
        backButton = binding.ivBack;
        titleView = binding.tvTitle;
        BlackCardWifiHeaderBinding headerBinding = binding.layoutHeader;
        wifiIcon = headerBinding.ivWifi;
        hintView = headerBinding.tvHint;
        tipView = headerBinding.tvTip;
        connectButton = binding.btnConnect;
        wifiList = binding.rvWifi;
        ssidText = binding.tvSsid;
        passwordLayout = binding.llPassword;
        passwordInput = binding.etPassword;
        bottomLayout = binding.llBottom;

        // 连接 wifi 的按钮
        connectButton.setOnClickListener(v -> addMockWifis());

        // 关闭弹窗
        backButton.setOnClickListener(v -> dismissDialog());
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews(View view) {
        // 添加触摸监听到根视图
        getView().setOnTouchListener((v, event) -> {
            // 获取输入法管理器
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // 隐藏输入法键盘
            imm.hideSoftInputFromWindow(passwordInput.getWindowToken(), 0);
            // Only touches that no child consumes reach this listener, so tapping empty areas of
            // the dialog hides the keyboard opened for the password field.
            return true; // 表示事件已处理
        });

        // 设置适配器等
        wifiAdapter = new WifiListAdapter();
        wifiList.setLayoutManager(new LinearLayoutManager(this.getContext()));
        // 8 dp of spacing is converted to pixels for the item decoration.
        wifiList.addItemDecoration(new ItemDecorations.SpaceItemDecoration(this.getContext(),DensityUtil.dpToPx(8)));
        wifiList.setHasFixedSize(true);
        wifiList.setAdapter(wifiAdapter);

        // 设置列表数据的点击监听器
        wifiAdapter.setOnItemClickListener((adapter, view1, position) -> {
            WifiListAdapter.WifiItem item =  wifiAdapter.getItem(position);
            // Only items in state 0 open the password panel; items that the status observer marked
            // 1 or 2 ignore taps.
            if(item.state != 0){
                return;
            }

            showPasswordInput(item.ssid);
        });

        // Gives the item's btn_connect child the same behaviour as tapping the row.
        wifiAdapter.setOnItemChildClickListener((adapter, view12, position) -> {
            // 如果Item内部有按钮，就可以在这里处理
            // 已连接状态的wifi, 暂时不处理
            if(view12.getId() == R.id.btn_connect){
                WifiListAdapter.WifiItem item =  wifiAdapter.getItem(position);
                if(item.state != 0){
                    return;
                }

                showPasswordInput(item.ssid);
            }
        });

        // 监听状态变化，自动停止扫描
        wifiViewModel = (WifiViewModel) ViewModelLocator.get(getActivity(), WifiViewModel.class);
        // With the fragment as lifecycle owner, updates arrive only while it is started, and the
        // observer is removed when it is destroyed.
        wifiViewModel.getWifiStatus().observe(this, new Observer<WifiStatus>() {
            @Override
            public void onChanged(@Nullable WifiStatus wifiStatus) {
                Logger.debug("wifiState = " + wifiStatus);

                switch (wifiStatus){
                    case SCANNING:
                        // 扫描中，清除所有连接状态的item
                        clearConnectingStates();
                        break;

                    case DISCONNECTED:
                    case ENABLE:
                        // 密码错误后是 ENABLED 状态，需要清除连接状态
                        clearConnectingStates();
                        // The stop request's callback starts a new scan when it succeeds, because
                        // the flag is true.
                        stopWifiScan(true);
                        break;

                    case CONNECTED:
                        // 连接中状态，更新item的连接中状态
                        upsertWifiItem(2);
                        break;

                    case ERROR:
                        ToastUtil.show(BlackCardCameraWifiDialog.this, R.string.device_ble_hint_error);
                        break;

                    case DISABLE:
                        // 如果状态不是启用状态，尝试开启
                        enableWifi();
                        break;
                }
            }
        });

        // 主动获取一次状态
        wifiViewModel.refreshWifiStatus();

        // 定时刷新wifi的状态
        Choreographer.getInstance().postFrameCallbackDelayed(frameCallback, SCAN_INTERVAL_MS);
    }

    /**
     * Changes items in place, so any state 1 or 2 goes back to 0; with no such item the list is
     * not redrawn.
     */
    private void clearConnectingStates() {
        List<WifiListAdapter.WifiItem> list = wifiAdapter.getData();
        for (WifiListAdapter.WifiItem tmp : list){
            if(tmp.state == 1 || tmp.state == 2){
                tmp.state = 0;
                wifiAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 停止wifi扫描
     */
    void stopWifiScan(boolean startScan){
        // The stop request is sent as forgetNetwork; StopScanCallback uses startScan to decide
        // whether a scan follows success, and on failure repeats this same call 2 s later.
        wifiViewModel.forgetNetwork(new StopScanCallback(this,startScan));
    }

    void startWifiScan() {
        wifiViewModel.listWifiNetworks(new StartScanCallback(this));
    }


    /**
     * 更新或添加当前 ssid 对应的条目
     *
     * @param state 条目的连接状态
     */
    private void upsertWifiItem(int state){
        // Prefers the SSID shown in the password panel and falls back to the view model's SSID; if
        // both are empty, nothing changes.
        String ssid = ssidText != null ? ssidText.getText().toString() : null;
        if(TextUtils.isEmpty(ssid)) {
            ssid = wifiViewModel.getSsid();
        }

        if(TextUtils.isEmpty(ssid)){
            return;
        }

        // For example, "  Home " becomes "Home" before it is compared with the listed items.
        ssid = ssid.trim();

        WifiListAdapter.WifiItem item = new WifiListAdapter.WifiItem(ssid, state);
        List<WifiListAdapter.WifiItem> list = wifiAdapter.getData();
        // contains and indexOf use WifiItem's equals; a match is replaced in place so it keeps its
        // position but takes the new state.
        if(list.contains(item)){
            // 目的是更新item中的state字段, 提示来看是相同的wifi
            int pos = list.indexOf(item);
            list.set(pos,item);
        }else{
            wifiAdapter.addData(item);
        }
        wifiAdapter.notifyDataSetChanged();
    }


    // 测试添加wifi数据
    public void addMockWifis(){
        // 先显示wifi列表界面
        showWifiList();

        // Appends ten items with the same SSID in state 0 and no duplicate check, unlike
        // StartScanCallback.
        for(int i = 0 ; i<10; i++){
            WifiListAdapter.WifiItem item = new WifiListAdapter.WifiItem("sony-wifi", 0);
            wifiAdapter.addData(item);
            // 通知刷新UI
            wifiAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The SSID put in ssidText here is the first source upsertWifiItem reads.
     */
    public final void showPasswordInput(String ssid) {
        wifiList.setVisibility(View.GONE);
        titleView.setText(ResourceUtil.getString(getResources(),R.string.connect_wifi));
        connectButton.setText(ResourceUtil.getString(getResources(),R.string.connect));
        passwordLayout.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        ssidText.setText(ssid);
    }

    public void dismissDialog() {
        dismiss();
    }


    public final void showWifiList() {
        wifiIcon.setVisibility(View.GONE);
        hintView.setVisibility(View.GONE);
        wifiList.setVisibility(View.VISIBLE);

        // Moves the cursor to the end of any text already typed; for example, 8 characters puts
        // the selection at 8.
        int length = passwordInput.getText().length();
        passwordInput.setSelection(length);
    }

    @Override
    public void initListeners(View view) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Called from onStop and by StartScanCallback once scan data arrives, so polling stops in
     * either case.
     */
    void removeScanCallback() {
        // 取消定时刷新wifi的状态
        Choreographer.getInstance().removeFrameCallback(frameCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateDialogSize();
    }

    @Override
    public void onStop() {
        super.onStop();

        removeScanCallback();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Passes false so leaving the screen stops the scan without starting a new one.
        stopWifiScan(false);
    }

    /**
     * Runs on every resume, so the fixed size and the rule that outside taps don't close the
     * dialog are reapplied.
     */
    private void updateDialogSize() {
        int width = getResources().getDimensionPixelSize(R.dimen.dialog_width_black_card_camera_wifi);
        int height = getResources().getDimensionPixelSize(R.dimen.dialog_height_black_card_camera_wifi);
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // 设置窗口点击外部永远不消失
            dialog.setCanceledOnTouchOutside(false);

            dialog.getWindow().setLayout(width, height);
        }
    }

    // 2s 后重试
    void postDelayedRetry(Runnable retryRunnable){
        // Skips the retry once the views or context are gone; otherwise ssidText's handler runs
        // the runnable on the UI thread after 2000 ms.
        if(ssidText == null || getContext() == null){
            return;
        }

        ssidText.postDelayed(retryRunnable,2000);
    }

    /**
     * resetWifi reports to ConnectCallback, which starts a scan on success and calls this method
     * again after 2 s on failure.
     */
    void disableWifi() {
        wifiViewModel.resetWifi(new ConnectCallback(this));
    }

    void enableWifi() {
        wifiViewModel.setWifiEnabled(true,new OpenWifiCallback(this));
    }

}
