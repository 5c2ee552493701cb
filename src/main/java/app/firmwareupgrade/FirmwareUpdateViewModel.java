/*
 * Drives a firmware upgrade screen. An integer state passed to updateStateUi picks the icon, texts
 * and button label published through LiveData fields, and the same state then decides whether the
 * action button is enabled and whether an upload counts as in progress. showFirmwareInfo fills the
 * title, version and tips for one firmware entry, while showFailure and showErrorHint turn failure
 * types and numeric codes into messages, and showFailure also decides whether a retry is offered.
 * Reachability is tested by a blocking ping on a thread pool; when that ping fails while a network
 * is present, or when a Wi-Fi upgrade link is lost, a Wi-Fi network callback is registered and
 * every newly available network re-runs checkLinkState. checkLinkState unregisters the callback
 * once the ping succeeds or the SSID matches deviceName, with linkState, callbackRegistered and
 * cleared shared between these paths.
 */
package app.firmwareupgrade;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorratec.common.util.ActivityUtils;
import com.dorratec.common.util.CountFormatter;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.common.util.FileUtils2;
import com.dorratec.device.data.local.entity.FirmwareInfo;
import com.dorratec.device.data.remote.DeviceApi;
import com.dorratec.device.firmware.FirmwareUpgradeViewModel;
import com.dorratec.net.BaseEntity;
import com.dorratec.protocol.message.bl.other.UpgradeLink;
import com.dorratec.zyplay.R;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.util2.BooleanUtils;

import app.livedata2.LiveDataHelper;

import device.connection.ModuleInfo;
import app.device.rx.FirmwareVersion;

public class FirmwareUpdateViewModel extends AndroidViewModel {

    /**
     * Marks that the last reachability ping failed while a network was present, so checkLinkState
     * waits for a later ping to succeed.
     */
    public static final String NETWORK_NO_STATE = "NETWORK_NO";
    /**
     * Marks that the Wi-Fi link to the device was lost, so checkLinkState waits for the phone to
     * join an SSID equal to deviceName.
     */
    public static final String LINK_NO_STATE = "LINK_NO";
    /**
     * Posted to networkHint when the SSID matches; EMPTY_TEXT is posted instead to clear the hint
     * once the ping succeeds again.
     */
    public static final String LINK_OK_TEXT = "link ok";
    public static final String EMPTY_TEXT = "";
    /**
     * notRemind suppresses the remind prompt in state 0; callbackRegistered lets registerNetwork
     * skip a second registration of the same callback.
     */
    public boolean notRemind, callbackRegistered;
    /**
     * Set in onCleared; volatile so a registration running on another thread sees it and stops
     * registering once the ViewModel is gone.
     */
    private volatile boolean cleared;
    /**
     * Shown as "index/count" in the progress details of states 5, 8 and 12; this class only reads
     * them, and they are set through the setters below.
     */
    public int currentModuleIndex, moduleCount;

    public String deviceName;

    /**
     * Holds NETWORK_NO_STATE, LINK_NO_STATE or null; with any other value checkLinkState does
     * nothing. It is not reset when the callback is unregistered.
     */
    public String linkState;
    /**
     * Kept with a trailing newline so state 2 can show the same notes again in tipText.
     */
    public String releaseNotes;

    /**
     * Read by showFailure, where a scan-or-connect failure on a Wi-Fi link marks the link as lost.
     */
    public ModuleInfo currentModule;

    /**
     * Holds the Application, which lives as long as the process, so the field does not keep an
     * activity alive.
     */
    @SuppressLint("StaticFieldLeak")
    public final Context appContext;
    /**
     * Runs the blocking reachability check off the caller's thread; threads are created as needed
     * and idle ones are reused.
     */
    public final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Starts with the download icon so the screen has an image before the first state arrives.
     */
    public final MutableLiveData<Integer> iconResId = new MutableLiveData<>(R.drawable.pic_zf_firmware_download_blue);
    public final MutableLiveData<String> hintMessage = new MutableLiveData<>();
    public final MutableLiveData<String> failMessage = new MutableLiveData<>();
    public final MutableLiveData<Pair<String, String>> versionInfo = new MutableLiveData<>();
    public final MutableLiveData<Boolean> uploading = new MutableLiveData<>();
    public final MutableLiveData<Boolean> actionEnabled = new MutableLiveData<>();
    public final MutableLiveData<String> buttonText = new MutableLiveData<>();
    public final MutableLiveData<String> titleText = new MutableLiveData<>();
    public final MutableLiveData<String> progressText = new MutableLiveData<>();
    public final MutableLiveData<String> progressDetail = new MutableLiveData<>();
    public final MutableLiveData<String> tipText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showRemind = new MutableLiveData<>();
    public final MutableLiveData<String> beforeUpgradeTip = new MutableLiveData<>();
    public final MutableLiveData<String> afterUpgradeTip = new MutableLiveData<>();
    public final MutableLiveData<Integer> progressValue = new MutableLiveData<>();
    /**
     * Starts true; state 0 sets it false until the background ping posts true.
     */
    public final MutableLiveData<Boolean> canDownload = new MutableLiveData<>(true);
    /**
     * Written by showFailure and read through isRetryable.
     */
    public final MutableLiveData<Boolean> canRetry = new MutableLiveData<>();
    public final MutableLiveData<String> networkHint = new MutableLiveData<>();
    /**
     * One instance is kept so the callback that registerNetwork registers is the same object that
     * unregisterNetwork later removes.
     */
    public final ConnectivityManager.NetworkCallback networkCallback = createNetworkCallback();

    /**
     * The application is also kept in appContext for the background check, which has no activity
     * context.
     */
    public FirmwareUpdateViewModel(@NonNull Application application) {
        super(application);
        appContext = application;
    }

    /**
     * Runs on an executor thread because isNetworkReachable blocks. A successful ping enables
     * downloads. If the ping fails but ActivityUtils reports a network, the hint is shown and a
     * Wi-Fi callback is registered to retry later. With no network at all, only the not-connected
     * text is shown, nothing waits for a change, and canDownload keeps its earlier value.
     */
    private void checkNetwork(String linkHintMsg, String networkNotCnntectedMsg) {
        if (isNetworkReachable()) {
            canDownload.postValue(true);
        } else {
            if (ActivityUtils.isNetworkAvailable(appContext)) {
                LiveDataHelper.postOrSet(tipText, linkHintMsg);
                linkState = NETWORK_NO_STATE;
                registerNetwork();
            } else {
                LiveDataHelper.postOrSet(tipText, networkNotCnntectedMsg);
            }
        }
    }

    /**
     * Called from the network callback's onAvailable, so it runs off the main thread, which is why
     * it posts values rather than setting them; the ping inside also blocks that callback thread.
     */
    public final void checkLinkState() {
        String wifiName = ActivityUtils.getWifiSsid(getApplication());
        if (NETWORK_NO_STATE.equals(linkState)) {
            if (isNetworkReachable()) {
                networkHint.postValue(EMPTY_TEXT);
                canDownload.postValue(true);
                unregisterNetwork();
            }
        } else if (LINK_NO_STATE.equals(linkState)) {
            // Strips one leading and one trailing double quote from the SSID, e.g. "\"Cam1\""
            // becomes Cam1, so it can be compared with deviceName.
            if (wifiName.startsWith("\"")) {
                wifiName = wifiName.substring(1);
            }
            if (wifiName.endsWith("\"")) {
                wifiName = wifiName.substring(0, wifiName.length() - 1);
            }
            // On a match the device's Wi-Fi is rejoined and the callback is removed; linkState
            // stays LINK_NO_STATE.
            if (TextUtils.equals(wifiName, deviceName)) {
                networkHint.postValue(LINK_OK_TEXT);
                unregisterNetwork();
            }
        }
    }

    /**
     * Makes a synchronous request through DeviceApi and waits for it, so callers here run it on
     * the executor or on the callback thread. An exception, a null body or an errcode other than
     * success each give false.
     */
    public final boolean isNetworkReachable() {
        try {
            BaseEntity entity = DeviceApi.INSTANCE
                    .pingNetwork()
                    .execute()
                    .body();
            return entity != null && entity.errcode == BaseEntity.CODE_SUCCESS;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 当前是否正在上传中
     */
    public boolean isUploadingNow() {
        // Reads the current value without observing it, with false passed as the fallback for a
        // value not yet set.
        return BooleanUtils.unboxBooleanOrDefault(uploading.getValue(), false);
    }

    /**
     * Called when the Wi-Fi link to the device drops; the registered callback lets checkLinkState
     * notice when the phone rejoins the device's network. Repeated calls register only once.
     */
    public void setLinkLost() {
        linkState = LINK_NO_STATE;
        registerNetwork();
    }

    /**
     * 控制页面操作按钮事件的显隐状态
     */
    public final void updateActionState(int state) {
        // These are exactly the states for which updateStateUi sets a buttonText: 0, 2, 4, 6, 9
        // and 200. Every other state, including unknown ones, disables the button. setValue
        // requires the main thread.
        switch (state) {
            case 0:
            case 4:
            case 2:
            case 9:
            case 6:
            case 200:
                actionEnabled.setValue(true);
                break;
            default:
                actionEnabled.setValue(false);
                break;
        }
    }

    /**
     * 标记升级进行中的状态
     */
    public final void updateUploadingState(int state) {
        // States 1, 5, 8, 11, 12, 7 and 10 count as an upload in progress. 10 is included even
        // though updateStateUi changes no text for it; all other states clear the flag.
        switch (state) {
            case 1:
            case 5:
            case 8:
            case 11:
            case 10:
            case 7:
            case 12:
                uploading.setValue(true);
                break;
            default:
                uploading.setValue(false);
                break;
        }
    }

    /**
     * True only after showFailure has set canRetry true for one of its retryable types.
     */
    public boolean isRetryable() {
        return BooleanUtils.unboxBooleanOrDefault(canRetry.getValue(), false);
    }

    /**
     * 在后台线程检查网络是否可用
     */
    public final void checkNetworkAsync(Context context) {
        // Both strings are resolved on the calling thread with the given context, so the
        // background task needs no Context.
        String hintMsg = ResourceUtils.getString(context, R.string.wifi_cannot_connect_internet);
        String notConnected = ResourceUtils.getString(context, R.string.network_unavailable_to_download);
        executor.execute(() -> checkNetwork(hintMsg, notConnected));
    }

    public void showErrorHint(Context context, Integer errorCode) {
        // Codes 29600 to 29604 share one message, 29605 and 29606 share another, and every other
        // code gets the general one; each formats the code into its text, so 29602 shows the
        // no-response text containing 29602.
        switch (errorCode) {
            case 29600:
            case 29601:
            case 29602:
            case 29603:
            case 29604:
                String hintText = ResourceUtils.getString(context,
                        R.string.upgrade_hint_no_response, errorCode);
                hintMessage.setValue(hintText);
                break;
            case 29605:
            case 29606:
                String deviceError = ResourceUtils.getString(context,
                        R.string.upgrade_hint_device_error, errorCode);
                hintMessage.setValue(deviceError);
                break;
            default:
                String text = ResourceUtils.getString(context,
                        R.string.upgrade_hint_failed, errorCode);
                hintMessage.setValue(text);
                break;
        }
    }

    /**
     * The first switch picks the message. The second offers a retry only for the failures to get
     * module info, read the file or read the battery, and for low battery; disconnects, scan or
     * connect failures and all other types do not offer one.
     */
    public void showFailure(Context context, FirmwareUpgradeViewModel.FirmwareFailType type) {
        String errorMsg;
        switch (type) {
            case TYPE_WIFI_DISCONNECT:
                errorMsg = ResourceUtils.getString(context,
                        R.string.upgrade_need_connect_wifi, deviceName);
                break;
            case TYPE_BLE_DISCONNECT:
                errorMsg = ResourceUtils.getString(context,
                        R.string.upgrade_need_connect_ble, deviceName);
                break;
            case TYPE_GET_MODULE_FAILED:
                errorMsg = ResourceUtils.getString(context, R.string.failed_to_get_upgrade_info);
                break;
            case TYPE_PREPARE_UPGRADE_FILE_FAILED:
                errorMsg = ResourceUtils.getString(context, R.string.failed_to_read_upgrade_file);
                break;
            case TYPE_GET_BATTERY_FAILED:
                errorMsg = ResourceUtils.getString(context, R.string.failed_to_get_battery);
                break;
            case TYPE_BATTERY_LOW:
                errorMsg = ResourceUtils.getString(context, R.string.upgrade_battery_low);
                break;
            case TYPE_SCAN_OR_CONNECT_FAILED:
                errorMsg = ResourceUtils.getString(context, R.string.failed_to_connect_device_or_scan_nodes);
                // Only a Wi-Fi upgrade link is tracked; setLinkLost makes checkLinkState wait for
                // the device's SSID.
                if (currentModule != null && currentModule.getLink() == UpgradeLink.WIFI) {
                    setLinkLost();
                }
                break;
            default:
                errorMsg = ResourceUtils.getString(context, R.string.firmware_upload_failed);
                break;
        }
        failMessage.setValue(errorMsg);
        switch (type) {
            case TYPE_GET_MODULE_FAILED:
            case TYPE_PREPARE_UPGRADE_FILE_FAILED:
            case TYPE_BATTERY_LOW:
            case TYPE_GET_BATTERY_FAILED:
                canRetry.setValue(true);
                break;
            default:
                canRetry.setValue(false);
                break;
        }
    }

    public void showFirmwareInfo(FirmwareInfo info, List<FirmwareInfo> firmwareList) {
        // A null entry or list returns before any field changes, so the screen keeps its earlier
        // values.
        if (info == null || firmwareList == null) {
            return;
        }
        FirmwareVersion version = info.getVer();
        releaseNotes = info.getReleaseNotes() + "\n";
        String filename = FileUtils2.getFileName(info.getPath());
        // The size appears in parentheses only when it is positive, formatted by CountFormatter
        // with 2 as its second argument; otherwise it is empty.
        String size = info.getFilesize() > 0
                ? (String.valueOf("(") + CountFormatter.format(info.getFilesize(), 2) + ")")
                : EMPTY_TEXT;
        // indexOf gives -1 for an entry not in the list, so index becomes 0; the third of five
        // entries gives "(3/5)" in front of the file name.
        int index = firmwareList.indexOf(info) + 1;
        String description = "(" + index + "/" + firmwareList.size() + ")";
        titleText.setValue(description + filename + size);
        tipText.setValue(releaseNotes);
        // The pair holds the version text and the same size string used in the title, which may be
        // empty.
        versionInfo.setValue(Pair.create(version.toString(), size));
        beforeUpgradeTip.setValue(info.getBeforeUpgradeTip());
        afterUpgradeTip.setValue(info.getAfterUpgradeTip());
    }

    /**
     * Each case sets only the fields it changes, and the other LiveData keep values from earlier
     * states; state 2, for example, shows releaseNotes left by showFirmwareInfo. An unknown state
     * changes no text but still runs the three updates at the end.
     */
    public void updateStateUi(Context context, Integer state) {
        switch (state) {
            case 0:
                iconResId.setValue(R.drawable.pic_zf_firmware_download_blue);
                hintMessage.setValue(ResourceUtils.getString(context, R.string.firmware_found_new_version));
                buttonText.setValue(ResourceUtils.getString(context, R.string.firmware_download_now));
                // Stays false until the background ping succeeds and posts true.
                canDownload.setValue(false);
                checkNetworkAsync(context);
                break;
            case 1:
                iconResId.setValue(R.drawable.pic_zf_firmware_download_blue);
                hintMessage.setValue(ResourceUtils.getString(context, R.string.firmware_download_file));
                progressText.setValue(ResourceUtils.getString(context, R.string.update_downloading));
                tipText.setValue(ResourceUtils.getString(context, R.string.upgrade_firmware_warm_tips));
                break;
            case 2:
                iconResId.setValue(R.drawable.pic_zf_lose_blue);
                tipText.setValue(releaseNotes);
                hintMessage.setValue(ResourceUtils.getString(context, R.string.update_download_failed));
                buttonText.setValue(ResourceUtils.getString(context, R.string.re_download));
                break;
            case 11:
                hintMessage.setValue(ResourceUtils.getString(context, R.string.firmware_download_success));
                tipText.setValue(ResourceUtils.getString(context, R.string.getting_upgrade_module_info));
                progressText.setValue(ResourceUtils.getString(context, R.string.firmware_uploading));
                // Resets the progress bar to 0 before the upload starts.
                updateProgress(0);
                break;
            case 4:
                iconResId.setValue(R.drawable.pic_zf_win_blue);
                hintMessage.setValue(ResourceUtils.getString(context, R.string.firmware_download_success));
                buttonText.setValue(ResourceUtils.getString(context, R.string.upgrade_now));
                break;
            case 5:
                iconResId.setValue(R.drawable.pic_zf_firmware_install_blue);
                hintMessage.setValue(ResourceUtils.getString(context, R.string.firmware_upload_file));
                progressText.setValue(ResourceUtils.getString(context, R.string.firmware_uploading));
                // Appends full-width parentheses with the module position, e.g. index 2 of 3 gives
                // "（2/3）".
                String detail = ResourceUtils.getString(context, R.string.uploading_firmware) +
                        String.format(Locale.getDefault(), "（%d/%d）", currentModuleIndex, moduleCount);
                progressDetail.setValue(detail);
                tipText.setValue(ResourceUtils.getString(context, R.string.upgrade_firmware_warm_tips));
                break;
            case 6:
                iconResId.setValue(R.drawable.pic_zf_lose_blue);
                buttonText.setValue(ResourceUtils.getString(context, R.string.firmware_upgrade_again));
                tipText.setValue(ResourceUtils.getString(context, R.string.upgrade_firmware_warm_tips));
                break;
            case 7:
                iconResId.setValue(R.drawable.pic_zf_win_blue);
                hintMessage.setValue(ResourceUtils.getString(context, R.string.firmware_upload_file_success));
                break;
            case 9:
                iconResId.setValue(R.drawable.pic_zf_lose_blue);
                buttonText.setValue(ResourceUtils.getString(context, R.string.firmware_upgrade_again));
                tipText.setValue(ResourceUtils.getString(context, R.string.upgrade_firmware_warm_tips));
                break;
            case 8:
                iconResId.setValue(R.drawable.pic_zf_firmware_install_blue);
                hintMessage.setValue(ResourceUtils.getString(context, R.string.firmware_install_file));
                progressText.setValue(ResourceUtils.getString(context, R.string.firmware_installing));
                progressDetail.setValue(ResourceUtils.getString(context,
                        R.string.firmware_installing_firmware) +
                        String.format(Locale.getDefault(), "（%d/%d）", currentModuleIndex, moduleCount));
                break;
            case 200:
                iconResId.setValue(R.drawable.pic_zf_win_blue);
                hintMessage.setValue(ResourceUtils.getString(context, R.string.firmware_upgrade_successed));
                buttonText.setValue(ResourceUtils.getString(context, R.string.completed));
                tipText.setValue(ResourceUtils.getString(context, R.string.upgrade_firmware_done_tips));
                break;
            case 12:
                tipText.setValue(ResourceUtils.getString(context, R.string.getting_devices_and_scanning_nodes));
                // Uses "...[2/3]" for the same numbers while devices are fetched and nodes
                // scanned.
                progressDetail.setValue(ResourceUtils.getString(context, R.string.uploading_firmware) +
                        String.format(Locale.getDefault(), "...[%d/%d]", currentModuleIndex, moduleCount));
                progressText.setValue(ResourceUtils.getString(context, R.string.firmware_uploading));
                updateProgress(0);
                break;
        }
        // The button state and the uploading flag are derived from the same state after the texts
        // are set.
        updateActionState(state);
        updateUploadingState(state);
        // The remind prompt shows only in state 0 and only when notRemind is false.
        LiveDataHelper.postOrSet(showRemind, state == 0 && !notRemind);
    }

    /**
     * Synchronized with registerNetwork so the callback thread and the executor cannot interleave.
     * ConnectivityManager throws when asked to remove a callback that is not registered; that
     * exception is swallowed and callbackRegistered keeps its value.
     */
    public final synchronized void unregisterNetwork() {
        ConnectivityManager cm = (ConnectivityManager) getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            try {
                cm.unregisterNetworkCallback(networkCallback);
                callbackRegistered = false;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Returns early if the callback is already registered or onCleared has run. The request limits
     * onAvailable to networks with Wi-Fi transport.
     */
    public synchronized void registerNetwork() {
        if (callbackRegistered || cleared) {
            return;
        }
        NetworkRequest request = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build();
        ConnectivityManager cm = (ConnectivityManager) getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            try {
                cm.registerNetworkCallback(request, networkCallback);
                callbackRegistered = true;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Set before unregistering so a checkNetwork still running on the executor cannot register
        // the callback again afterwards.
        cleared = true;
        unregisterNetwork();
    }

    /**
     * Runs during field initialisation. From Android 12 (API 31) the callback is built with
     * FLAG_INCLUDE_LOCATION_INFO, which lets it receive location-sensitive Wi-Fi details; on both
     * paths onAvailable only calls checkLinkState.
     */
    public final ConnectivityManager.NetworkCallback createNetworkCallback() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return new ConnectivityManager.NetworkCallback(ConnectivityManager.NetworkCallback.FLAG_INCLUDE_LOCATION_INFO) {
                @Override
                public void onAvailable(@NonNull Network network) {
                    super.onAvailable(network);
                    checkLinkState();
                }
            };
        }
        return new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(@NonNull Network network) {
                super.onAvailable(network);
                checkLinkState();
            }
        };
    }

    @NonNull
    public MutableLiveData<String> getProgressText() {
        return progressText;
    }

    @NonNull
    public LiveData<String> getProgressDetail() {
        return progressDetail;
    }

    @NonNull
    public MutableLiveData<Boolean> getUploading() {
        return uploading;
    }

    @NonNull
    public MutableLiveData<Pair<String, String>> getVersionInfo() {
        return versionInfo;
    }

    public Pair<String, String> getCurrentVersionInfo() {
        // Null until showFirmwareInfo has run with non-null arguments.
        return versionInfo.getValue();
    }

    public String getTitle() {
        // Returns the "(index/count)" title built by showFirmwareInfo, or null before it has run.
        return titleText.getValue();
    }

    public void setCurrentModule(ModuleInfo module) {
        this.currentModule = module;
    }

    public void setCurrentModuleIndex(int currentModuleIndex) {
        this.currentModuleIndex = currentModuleIndex;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setModuleCount(int moduleCount) {
        this.moduleCount = moduleCount;
    }

    public void setNotRemind(boolean notRemind) {
        this.notRemind = notRemind;
    }

    public void updateProgress(int progress) {
        // Called by updateStateUi with 0 for states 11 and 12 to reset the bar before an upload.
        LiveDataHelper.postOrSet(progressValue, progress);
    }

    public String getAfterUpgradeTip() {
        return afterUpgradeTip.getValue();
    }

    public String getBeforeUpgradeTip() {
        return beforeUpgradeTip.getValue();
    }

    @NonNull
    public MutableLiveData<String> getTipText() {
        return tipText;
    }

    @NonNull
    public LiveData<Boolean> getCanDownload() {
        return canDownload;
    }

    @NonNull
    public MutableLiveData<String> getButtonText() {
        return buttonText;
    }

    @NonNull
    public MutableLiveData<Boolean> getActionEnabled() {
        return actionEnabled;
    }

    @NonNull
    public MutableLiveData<String> getFailMessage() {
        return failMessage;
    }

    @NonNull
    public LiveData<Integer> getIconResId() {
        return iconResId;
    }

    @NonNull
    public MutableLiveData<String> getHintMessage() {
        return hintMessage;
    }

    @NonNull
    public MutableLiveData<String> getLinkStatus() {
        // Exposes networkHint: empty once the ping succeeds again, LINK_OK_TEXT once the device's
        // Wi-Fi is rejoined.
        return networkHint;
    }

    @NonNull
    public LiveData<Integer> getProgressValue() {
        return progressValue;
    }

    @NonNull
    public LiveData<Boolean> getShowRemind() {
        // True only in state 0 while notRemind is false.
        return showRemind;
    }
}
