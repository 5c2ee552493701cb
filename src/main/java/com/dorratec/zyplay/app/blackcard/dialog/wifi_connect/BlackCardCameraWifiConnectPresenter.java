/*
 * Runs a dialog that connects the phone to a camera's Wi-Fi and then identifies the camera brand,
 * moving a Step state machine through scanning, list, password, connecting and brand pages.
 * start() fetches the view model and observes its Wi-Fi status, and each status change or
 * asynchronous callback updates step and tells the view which page to show. Scan, stop-scan,
 * connect, query and recognition requests all go through wifiService, with static callback classes
 * that hold the presenter. Failed scan, stop-scan, query, open and recognition calls are re-posted
 * after 2 s through postRetry. release() marks the step INVALID so that delayed brand recognition
 * stops.
 */
package com.dorratec.zyplay.app.blackcard.dialog.wifi_connect;

import viewmodel.ViewModelLocator;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.callback2.ValueCallback2;
import app.muxer.Logger;

import com.dorratec.protocol.message.bl.wifi.device.PelmeFen;
import com.dorratec.protocol.message.bl.wifi.device.WifiStatus;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BlackCardCameraWifiConnectPresenter implements WifiConnectContract.Presenter {

    public static final int SCAN_TIMEOUT_MS = 10000;

    public WifiConnectContract.View2 view;
    public WifiConnectViewModel wifiService;
    public Handler handler;
    /**
     * Brand last reported by recognition. It is null until a recognition succeeds, and
     * showBrandList compares it by identity with the view's choice.
     */
    public PelmeFen selectedBrand;

    /**
     * Current page of the flow. After release() it is INVALID, which makes startBrandRecognition
     * return early.
     */
    public Step step = Step.SCANNING;
    /**
     * Step recorded when handleStepAction runs or a network is selected; onBackPressed chooses
     * where to go from this value, not from step.
     */
    public Step lastStep = Step.SCANNING;

    public enum Step {
        SCANNING,
        SCAN_QR,
        WIFI_LIST,
        FILL_PASSWORD,
        CONNECTING,
        CONNECT_FAILED,
        CONNECT_SUCCESS,
        RECOGNIZING_BRAND,
        RECOGNIZE_FAILED,
        RECOGNIZE_SUCCESS,
        BRAND_LIST,
        INVALID
    }

    public BlackCardCameraWifiConnectPresenter(WifiConnectContract.View2 view) {
        this.view = view;
    }

    @Override
    public void startConnecting() {
        // CONNECTING is set before the asynchronous stop so that a late scan result, which only
        // switches pages while step is SCANNING, cannot jump back to the list.
        step = Step.CONNECTING;
        view.showConnecting();
        // 先停止wifi扫描,再连接wifi
        stopScanThenConnect();
    }

    @Override
    public void saveWifiPassword(String ssid, String password) {
        // Stores only when both values are non-empty, so a blank password never replaces a cached
        // one.
        if (!TextUtils.isEmpty(ssid) && !TextUtils.isEmpty(password)) {
            WifiCachePrefs.saveWifiPassword(ssid, password);
        }
    }

    @Override
    public String[] parseScanResult(String data) {
        String ssid;
        String password;
        Logger.info("扫描到的字符串为: " + data);
        // The do/while(false) is a breakable block: a match breaks out to the single return, and
        // text that matches neither pattern returns null.
        do {
            // Example: "ABC:S:XYZ;P:abcd1234;C:Cam-1;" matches with group 2 "XYZ", group 3
            // "abcd1234" and group 4 "Cam-1", giving ssid "DIRECT-XYZ:Cam-1" and password
            // "abcd1234".
            Matcher matcherWifi = Pattern.compile(
                            "^([a-z0-9A-Z]{3,}):S:([a-z0-9A-Z]+);P:([a-z0-9A-Z]{8,});C:([a-z0-9A-Z\\-]+);(.*)$")
                    .matcher(data);
            if (matcherWifi.matches()) {
                ssid = String.format("DIRECT-%s:%s", matcherWifi.group(2), matcherWifi.group(4));
                password = matcherWifi.group(3);
                break;
            }
            // Example: "MDL: X1\n\nSSID: CAM-01\nPW: abcd1234\n" gives ssid "CAM-01" and password
            // "abcd1234". The password here must be lowercase letters or digits.
            Matcher matcherBt = Pattern.compile(
                            "^MDL: ([A-Z0-9\\-]+)\n\nSSID: ([A-Z\\-0-9]+)\nPW: ([a-z0-9]{8,})\n$")
                    .matcher(data);
            if (matcherBt.matches()) {
                ssid = matcherBt.group(2);
                password = matcherBt.group(3);
                break;
            }
            return null;
        } while (false);
        return new String[]{ssid, password};
    }

    @Override
    public void handleStepAction() {
        // Recorded before the switch so onBackPressed knows which page the user acted on. Steps
        // with no case (SCAN_QR, CONNECTING, CONNECT_SUCCESS, INVALID) still update it and do
        // nothing else.
        lastStep = step;
        switch (step) {
            case FILL_PASSWORD:
                if (view.isPasswordValid()) {
                    startConnecting();
                } else {
                    view.showPasswordError();
                }
                break;
            // Any brand step moves to BRAND_LIST and shows the brand already recognized, if there
            // is one. A recognition that finishes later is shown there by onBrandRecognized.
            case RECOGNIZE_SUCCESS:
            case RECOGNIZE_FAILED:
            case RECOGNIZING_BRAND:
                step = Step.BRAND_LIST;
                view.showBrandLoading();
                if (selectedBrand != null) {
                    view.showBrand(selectedBrand);
                }
                break;
            case BRAND_LIST:
                showBrandList();
                break;
            // Step is left unchanged here; only the view switches to the scan page.
            case SCANNING:
            case WIFI_LIST:
                view.showScanPage();
                break;
            case CONNECT_FAILED:
                step = Step.WIFI_LIST;
                view.showWifiListPage();
                break;
        }
    }

    @Override
    public void refreshWifi(boolean isStop) {
        // true stops the current scan and starts a new one through StopScanCallback. false asks
        // the view model to re-emit the connection status, which reaches the observer set up in
        // start().
        if (isStop) {
            stopScan(true);
        } else {
            wifiService.refreshConnectionStatus();
        }
    }

    @Override
    public void onScanTimerTick() {
        Logger.info("定时任务触发，重新获取wifi的状态");
        // The refreshed status reaches the observer in start(), which restarts scanning for any
        // status other than CONNECTED or ERROR unless the QR page is open.
        wifiService.refreshConnectionStatus();
    }

    // -------------------- 内部方法 --------------------

    public final void stopScanThenConnect() {
        // Connecting waits for the scan to stop. BeforeConnectCallback reads the credentials only
        // after the stop succeeds, and a failed stop is retried through this same method.
        wifiService.stopScan(new BeforeConnectCallback(this));
    }

    public static class BeforeConnectCallback implements ValueCallback2<Void> {
        public final BlackCardCameraWifiConnectPresenter presenter;

        public BeforeConnectCallback(BlackCardCameraWifiConnectPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onError2(Throwable e) {
            Logger.info("连接前,停止wifi扫描失败，2s后重试");
            presenter.postRetry(presenter::stopScanThenConnect);
        }

        @Override
        public void call(Void v) {
            Logger.info("连接前,停止wifi扫描成功");
            // Index 0 is the SSID and index 1 the password, read from the view when the stop
            // succeeds rather than when the button was pressed.
            String[] result = presenter.view.getWifiCredentials();
            String ssid = result[0];
            String password = result[1];
            Logger.info("正在连接wifi，ssid = " + ssid);
            presenter.wifiService.connectWifi(ssid, password, new ConnectResultCallback(this));
        }

        public static class ConnectResultCallback implements ValueCallback2<Boolean> {
            public final BeforeConnectCallback callback;

            public ConnectResultCallback(BeforeConnectCallback callback) {
                this.callback = callback;
            }

            @Override
            public void onError2(Throwable t) {
                Logger.error("连接wifi Failed", t);
                // Connect errors are not retried; they go straight to the failed page.
                callback.presenter.onConnectFailed();
            }

            @Override
            public void call(Boolean connected) {
                // A true result does nothing here. The success page comes from the CONNECTED
                // status seen by the observer in start(), which calls onConnectSucceeded.
                if (connected) {
                    return;
                }
                callback.presenter.onConnectFailed();
            }
        }
    }

    public final void onConnectFailed() {
        Logger.error("连接wifi失败");
        step = Step.CONNECT_FAILED;
        view.showConnectFailed();
    }

    public final void onConnectSucceeded() {
        Logger.info("连接wifi成功");
        step = Step.CONNECT_SUCCESS;
        view.showConnectSuccess();
        // Recognition starts 3 s later on the main thread. If release() ran in the meantime,
        // startBrandRecognition sees INVALID and stops.
        handler.postDelayed(this::startBrandRecognition, 3000L);
    }

    public final void queryWifiStatus() {
        wifiService.queryWifiStatus(new QueryWifiStatusCallback(this));
    }

    public static class QueryWifiStatusCallback implements ValueCallback2<Void> {
        public final BlackCardCameraWifiConnectPresenter presenter;

        public QueryWifiStatusCallback(BlackCardCameraWifiConnectPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onError2(Throwable e) {
            presenter.postRetry(presenter::queryWifiStatus);
        }

        @Override
        public void call(Void v) {
            // A successful status query starts a scan; a failed one is re-queried after 2 s.
            presenter.startScan();
        }
    }

    public final void openWifi() {
        wifiService.setWifiEnabled(true, new OpenWifiCallback(this));
    }

    public static class OpenWifiCallback implements ValueCallback2<Void> {
        public final BlackCardCameraWifiConnectPresenter presenter;

        public OpenWifiCallback(BlackCardCameraWifiConnectPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onError2(Throwable e) {
            Logger.info("打开wif失败，2s后重试");
            presenter.postRetry(presenter::openWifi);
        }

        @Override
        public void call(Void v) {
            Logger.info("打开wifi成功");
            // Once Wi-Fi is on, refreshing the status lets the observer in start() decide whether
            // to scan.
            presenter.wifiService.refreshConnectionStatus();
        }
    }

    public final void startBrandRecognition() {
        if (step == Step.INVALID) {
            Logger.info("用户已关闭当前dialog,无法进入识别相机品牌步骤");
            return;
        }
        step = Step.RECOGNIZING_BRAND;
        view.showRecognizingBrand();
        recognizeBrand();
    }

    public final void recognizeBrand() {
        wifiService.recognizeBrand(new BrandRecognitionCallback(this));
    }

    @Override
    public void onScanQrSelected() {
        step = Step.SCAN_QR;
        view.showScanQrPage();
    }

    public static class BrandRecognitionCallback implements ValueCallback2<PelmeFen> {
        public final BlackCardCameraWifiConnectPresenter presenter;

        public BrandRecognitionCallback(BlackCardCameraWifiConnectPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onError2(Throwable e) {
            Logger.info("识别连接品牌事变, 2s后重试");
            presenter.postRetry(presenter::recognizeBrand);
        }

        @Override
        public void call(PelmeFen brand) {
            // ERROR and QUERY count as failures; any other brand value is taken as recognized.
            if (brand == PelmeFen.ERROR || brand == PelmeFen.QUERY) {
                presenter.onBrandRecognitionFailed();
            } else {
                presenter.onBrandRecognized(brand);
            }
        }
    }

    public final void onBrandRecognitionFailed() {
        // Only handled while recognition is still running, so a failure that arrives after the
        // user moved to BRAND_LIST leaves that page alone.
        if (step == Step.RECOGNIZING_BRAND) {
            step = Step.RECOGNIZE_FAILED;
            view.showRecognizeFailed();
        }
    }

    public final void onBrandRecognized(PelmeFen brand) {
        // The brand is stored in every case so handleStepAction can show it later; what is
        // displayed depends on the step the user is on.
        selectedBrand = brand;
        if (step == Step.BRAND_LIST) {
            view.showBrand(brand);
        } else if (step == Step.RECOGNIZING_BRAND) {
            step = Step.RECOGNIZE_SUCCESS;
            view.showBrandRecognized(brand);
        }
    }

    public final void showBrandList() {
        PelmeFen currentBrand = view.getSelectedBrand();
        // Compared by identity: the brand is sent to the device only when the view's choice
        // differs from the recognized one. For example, recognized null and chosen X sends X.
        if (selectedBrand != currentBrand) {
            wifiService.applyBrand(currentBrand, new ValueCallback2<Void>() {
                @Override
                public void onError2(Throwable e) {
                    // Failure is only logged.
                    Logger.warn("设置相机品牌失败, 2s后重试", e);
                }

                @Override
                public void call(Void d) {
                    Logger.debug("设置相机品牌成功");
                }
            });
        }
        // Loading is hidden right away, without waiting for applyBrand to answer.
        view.hideBrandLoading();
    }

    public final void postRetry(Runnable r) {
        // Retries are posted 2 s later only while the view is a DialogFragment still attached to a
        // context. Once the dialog is detached, retry loops that go through here end.
        if (view instanceof DialogFragment && ((DialogFragment) view).getContext() != null) {
            handler.postDelayed(r, 2000L);
        }
    }

    @Override
    public void onBackPressed() {
        // Back from the scan page restarts scanning, and back from the list or password page
        // returns to the list. Other steps are ignored.
        if (lastStep == Step.SCANNING) {
            step = Step.SCANNING;
            view.showScanLoading();
            stopScan(true);
        } else if (lastStep == Step.WIFI_LIST || lastStep == Step.FILL_PASSWORD) {
            step = Step.WIFI_LIST;
            view.showWifiListPage();
        }
    }

    @Override
    public void onWifiSelected(String ssid) {
        // Setting lastStep as well makes back from the password page return to the list even
        // before any primary action.
        step = lastStep = Step.FILL_PASSWORD;
        view.showConnectingSsid(ssid);
        // A password saved earlier for this SSID is prefilled.
        String password = WifiCachePrefs.getWifiPassword(ssid);
        view.showSavedPassword(password);
    }

    @Override
    public void release() {
        // INVALID stops the pending brand recognition, and the scan is stopped without being
        // restarted.
        step = Step.INVALID;
        stopScan(false);
    }

    @Override
    public void start() {
        // The handler and wifiService are assigned here, so start() must run before any method
        // that uses them. The handler posts to the main thread.
        handler = new Handler(Looper.getMainLooper());
        FragmentActivity context = null;
        if (view instanceof DialogFragment) {
            context = ((DialogFragment) view).getActivity();
        }
        // Without an attached activity this returns before fetching the view model or observing
        // status, which leaves wifiService unset.
        if (context == null) {
            Logger.error("DialogFragment依附的Activity为空,return");
            return;
        }

        wifiService = ViewModelLocator.get(context, WifiConnectViewModel.class);
        // The view is cast to LifecycleOwner, so status updates follow the dialog's lifecycle.
        wifiService.getWifiStatus().observe((LifecycleOwner) view, new Observer<WifiStatus>() {
            @Override
            public void onChanged(@Nullable WifiStatus wifiState) {
                Logger.debug("wifiState = " + wifiState);
                switch (wifiState) {
                    case CONNECTED:
                        view.hideScanLoading();
                        onConnectSucceeded();
                        break;
                    case ERROR:
                        Logger.error("ERROR");
                        break;
                    default:
                        // Any other status restarts scanning unless the QR page is open, so the QR
                        // page is not replaced by the scan page.
                        if (step != Step.SCAN_QR) {
                            step = Step.SCANNING;
                            view.showScanLoading();
                            // 停止扫描后重新开始扫描
                            stopScan(true);
                        }
                        break;
                }
            }
        });
    }

    public final void startScan() {
        Logger.info("准备开始扫描");
        wifiService.scanWifi(new WifiScanCallback(this));
    }

    public static class WifiScanCallback implements ValueCallback2<List<String>> {
        public final BlackCardCameraWifiConnectPresenter presenter;

        public WifiScanCallback(BlackCardCameraWifiConnectPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onError2(Throwable e) {
            Logger.info("开始wifi扫描失败，2s后重试");
            presenter.postRetry(presenter::startScan);
        }

        @Override
        public void call(List<String> ssidList) {
            Logger.info("wifi扫描返回了数据");
            if (ssidList != null) {
                presenter.view.hideScanLoading();
                // Only a result that arrives while scanning switches to the list page. Later
                // results just refresh the list in whatever step is current, and a null list is
                // ignored.
                if (presenter.step == Step.SCANNING) {
                    presenter.step = Step.WIFI_LIST;
                    presenter.view.showWifiListPage();
                }
                presenter.view.updateWifiList(ssidList);
            }
        }
    }

    public final void stopScan(boolean startScanAfter) {
        // The flag is passed on through retries, so a request to restart the scan is kept.
        wifiService.stopScan(new StopScanCallback(this, startScanAfter));
    }

    public static class StopScanCallback implements ValueCallback2<Void> {
        public final BlackCardCameraWifiConnectPresenter presenter;
        public final boolean stopForStartScan;

        public StopScanCallback(BlackCardCameraWifiConnectPresenter presenter, boolean stopForStartScan) {
            this.presenter = presenter;
            this.stopForStartScan = stopForStartScan;
        }

        @Override
        public void onError2(Throwable e) {
            Logger.info("停止wifi扫描失败，2s后重试");
            presenter.postRetry(() -> presenter.stopScan(stopForStartScan));
        }

        @Override
        public void call(Void v) {
            Logger.info("停止wifi扫描成功");
            if (stopForStartScan) {
                presenter.startScan();
            }
        }
    }
}
