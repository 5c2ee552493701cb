/*
 * Drives a firmware upgrade screen: each upgrade state passed to updateByState becomes icon,
 * title, button, hint and progress LiveData values, and the upgradeEnabled, inProgress and
 * remind-visibility flags are recomputed from that same state. updateFirmwareInfo, setFailHint and
 * setErrorHint add file details and failure text alongside the state flow. Network checks run on a
 * cached thread pool. When the internet or the device's own Wi-Fi is missing, a Wi-Fi
 * NetworkCallback is registered, and nwS tells onNetworkAvailable which of the two to wait for,
 * with the result posted to ls. Module index, count, device name and the remind flag must be set
 * before the state updates that read them, and onCleared unregisters the callback.
 */
package app.firmware;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.device.rx.ModuleInfo;
import app.device.rx.FirmwareVersion;

import com.dorratec.common.util.NetworkUtils2;
import com.dorratec.common.util.NumberFormatUtils;
import com.dorratec.common.util.ResourceUtil;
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

import util.BoolUtil;

import livedata.LiveDataUtils;

public class UpgradeViewModel extends AndroidViewModel {
   /**
    * Starts on the download picture so the screen has an icon before the first updateByState call;
    * the download, install, failure and success states swap it later.
    */
   public final MutableLiveData<Integer> icon = new MutableLiveData<>(R.drawable.pic_zf_firmware_download_blue);
   public final MutableLiveData<String> title = new MutableLiveData();
   public final MutableLiveData<String> failMessage = new MutableLiveData();
   /**
    * Holds the firmware version string and the parenthesised size label, or an empty string when
    * the size is unknown; both are set together in updateFirmwareInfo and stay null until then.
    */
   public final MutableLiveData<Pair<String, String>> versionPair = new MutableLiveData();
   public final MutableLiveData<Boolean> inProgress = new MutableLiveData<>();
   public final MutableLiveData<Boolean> upgradeEnabled = new MutableLiveData<>();
   public final MutableLiveData<String> buttonText = new MutableLiveData();
   public final MutableLiveData<String> firmwareLabel = new MutableLiveData();
   public final MutableLiveData<String> bottomHint = new MutableLiveData<>();
   public final MutableLiveData<String> progressDetail = new MutableLiveData<>();
   public final MutableLiveData<String> warmTips = new MutableLiveData<>();
   /**
    * Remind-choice visibility, recomputed on every updateByState call as idle state AND sr.
    */
   public final MutableLiveData<Boolean> rv = new MutableLiveData();
   public final MutableLiveData<String> bft = new MutableLiveData();
   public final MutableLiveData<String> aft = new MutableLiveData();
   public final MutableLiveData<Integer> progress = new MutableLiveData<>();

   /**
    * Download button enablement. It starts true, updateByState sets it false on entering idle, and
    * checkNetwork sets it back to true only after a successful ping.
    */
   public final MutableLiveData<Boolean> de = new MutableLiveData<>(true);
   /**
    * True only for the fail types that setFailHint treats as blocking: module info, upgrade file,
    * low battery and battery read failures.
    */
   public final MutableLiveData<Boolean> re = new MutableLiveData();
   /**
    * moduleIndex and moduleCount are only read when the uploading, installing and finding-devices
    * texts are built, so they must be set before those states arrive.
    */
   public int moduleIndex;
   public int moduleCount;
   public String deviceName;
   public String releaseNotes;
   public ModuleInfo moduleInfo;
   /**
    * Read only in updateByState, so a change takes effect on the next state update.
    */
   public boolean sr;
   // "NETWORK_NO" waits for internet access, "LINK_NO" waits for the device's Wi-Fi
   public String nwS;
   public static final String LINK_OK = "link ok";
   public static final String NETWORK_NO = "NETWORK_NO";
   public static final String LINK_NO = "LINK_NO";
   public static final String NETWORK_OK = "";
   /**
    * Runs the network pings off the caller's thread; a cached pool creates threads on demand and
    * reuses idle ones.
    */
   public final ExecutorService networkFuture = Executors.newCachedThreadPool();
   /**
    * Link status posted from background threads: an empty string once the internet is reachable
    * again, or "link ok" once the phone has joined the device's Wi-Fi.
    */
   public final MutableLiveData<String> ls = new MutableLiveData();

   @SuppressLint("StaticFieldLeak")
   public final Context context;
   /**
    * A single instance created once, because unregisterNetworkCallback must pass the same object
    * that was registered.
    */
   public final ConnectivityManager.NetworkCallback nc;
   /**
    * Guards against registering nc twice, because ConnectivityManager rejects a callback that is
    * already registered.
    */
   public boolean callbackRegistered;

   public UpgradeViewModel(@NonNull Application context) {
      super(context);
      this.context = context;
      // The callback is built here so it exists before any register or unregister call can reach
      // it.
      this.nc = this.createNetworkCallback();
   }

   public MutableLiveData<Boolean> getInProgress() {
      return this.inProgress;
   }

   public boolean isInProgress() {
      return BoolUtil.isTrue(this.inProgress.getValue());
   }

   public MutableLiveData<Pair<String, String>> getVersionPair() {
      return this.versionPair;
   }

   /**
    * Null until updateFirmwareInfo has run with non-null arguments.
    */
   public Pair<String, String> getCurrentVersionPair() {
      return this.versionPair.getValue();
   }

   /**
    * Enabled in the resting states where the button has an action: idle and downloaded, the three
    * failure states, and upgraded. None of these states is in updateInProgress's list.
    */
   public final void updateUpgradeEnabled(int firmwareState) {
      this.upgradeEnabled.setValue(firmwareState == FirmwareUpgradeViewModel.STATE_IDLE || firmwareState == FirmwareUpgradeViewModel.STATE_DOWNLOADED || firmwareState == FirmwareUpgradeViewModel.STATE_DOWNLOAD_FAILED || firmwareState == FirmwareUpgradeViewModel.STATE_INSTALL_FAILED || firmwareState == FirmwareUpgradeViewModel.STATE_UPLOAD_FAILED || firmwareState == FirmwareUpgradeViewModel.STATE_UPGRADED);
   }

   public void setCurrentModule(ModuleInfo moduleInfo) {
      this.moduleInfo = moduleInfo;
   }

   public void setModuleIndex(int moduleIndex) {
      this.moduleIndex = moduleIndex;
   }

   public void setDeviceName(String deviceName) {
      this.deviceName = deviceName;
   }

   public void setModuleCount(int moduleCount) {
      this.moduleCount = moduleCount;
   }

   /**
    * Marks that the wait is for the device's Wi-Fi, so onNetworkAvailable compares the SSID with
    * deviceName instead of pinging.
    */
   public void startLinkMonitor() {
      this.nwS = "LINK_NO";
      this.registerNetworkCallback();
   }

   /**
    * True while a step is running or between steps (uploaded, updated, reading modules, finding
    * devices), so the screen can treat the whole chain as busy.
    */
   public final void updateInProgress(int firmwareState) {
      this.inProgress.setValue(firmwareState == FirmwareUpgradeViewModel.STATE_DOWNLOADING || firmwareState == FirmwareUpgradeViewModel.STATE_UPLOADING || firmwareState == FirmwareUpgradeViewModel.STATE_INSTALLING || firmwareState == FirmwareUpgradeViewModel.STATE_READING_MODULES || firmwareState == FirmwareUpgradeViewModel.STATE_UPDATED || firmwareState == FirmwareUpgradeViewModel.STATE_UPLOADED || firmwareState == FirmwareUpgradeViewModel.STATE_FINDING_DEVICES);
   }

   /** An upgrade step (download, upload, install) is running. */
   public boolean isUpgrading() {
      return isInProgress();
   }

   /** The upgrade's remind state: whether the "don't remind" choice is offered. */
   public void setRemindState(Boolean remindState) {
      setShowRemind(Boolean.TRUE.equals(remindState));
   }

   public void setShowRemind(boolean show) {
      this.sr = show;
   }

   public void setProgress(int progress) {
      LiveDataUtils.setValue(this.progress, progress);
   }

   public boolean hasError() {
      return BoolUtil.isTrue(this.re.getValue());
   }

   public void registerNetworkCallback() {
      if (!this.callbackRegistered) {
         // Transport type 1 is Wi-Fi, so the callback reports only Wi-Fi networks, including one
         // already connected at the time of registration.
         NetworkRequest networkRequest = (new NetworkRequest.Builder()).addTransportType(1).build();
         ConnectivityManager connectivityManager = (ConnectivityManager)this.getApplication().getSystemService("connectivity");
         if (connectivityManager != null) {
            try {
               connectivityManager.registerNetworkCallback(networkRequest, this.nc);
               // The flag is set only after registration succeeds. If registration throws, the
               // exception is swallowed and the flag stays false, so a later call tries again.
               this.callbackRegistered = true;
            } catch (Exception e) {
            }
         }
      }

   }

   public final void checkNetwork(Context context) {
      // Both strings are resolved here on the caller's thread before the background task starts;
      // the task only captures the finished text.
      String noInternetTip = ResourceUtil.getString(context, R.string.wifi_cannot_connect_internet);
      String networkUnavailableTip = ResourceUtil.getString(context.getResources(), R.string.network_unavailable_to_download);
      this.networkFuture.execute(() -> {
         // Blocks the pool thread for the length of the ping.
         boolean isReachable = this.isNetworkReachable();
         if (isReachable) {
            // postValue is used because this runs on a pool thread.
            this.de.postValue(true);
         } else if (NetworkUtils2.isNetworkAvailable(this.context)) {
            LiveDataUtils.setValue(this.warmTips, noInternetTip);
            this.nwS = "NETWORK_NO";
            this.registerNetworkCallback();
         } else {
            // With no network at all, only the tip is shown and no callback is registered, so
            // nothing re-enables download until checkNetwork runs again.
            LiveDataUtils.setValue(this.warmTips, networkUnavailableTip);
         }

      });
   }

   public final boolean isNetworkReachable() {
      try {
         BaseEntity entity = DeviceApi.api.pingNetwork().execute().body();
         // Reachable only when a response body exists and its errcode equals the success code. A
         // missing body, any other code, or any exception counts as unreachable.
         return entity != null && entity.errcode == BaseEntity.CODE_SUCCESS;
      } catch (Exception e) {
         e.printStackTrace();
         return false;
      }
   }

   public void setErrorHint(Context context, Integer errorCode) {
      // errorCode is unboxed by the switch, so it must not be null. The code is inserted into the
      // chosen text: 29600 to 29604 use the no-response hint, 29605 and 29606 the device-error
      // hint, and any other value the generic failure hint.
      switch (errorCode) {
         case 29600:
         case 29601:
         case 29602:
         case 29603:
         case 29604:
            this.title.setValue(ResourceUtil.getFormattedString(context, R.string.upgrade_hint_no_response, errorCode));
            break;
         case 29605:
         case 29606:
            this.title.setValue(ResourceUtil.getFormattedString(context, R.string.upgrade_hint_device_error, errorCode));
            break;
         default:
            this.title.setValue(ResourceUtil.getFormattedString(context, R.string.upgrade_hint_failed, errorCode));
      }

   }

   public void setFailHint(Context context, FirmwareUpgradeViewModel.FirmwareFailType type) {
      String errorHint;
      // A null type fails here, because switching on an enum dereferences it.
      switch (type) {
         case TYPE_SCAN_OR_CONNECT_FAILED:
            errorHint = ResourceUtil.getString(context, R.string.failed_to_connect_device_or_scan_nodes);
            // Only for a Wi-Fi link does a scan or connect failure start waiting for the device's
            // Wi-Fi; a Bluetooth link gets the message alone.
            if (this.moduleInfo != null && this.moduleInfo.getLink() == UpgradeLink.WIFI) {
               this.startLinkMonitor();
            }
            break;
         case TYPE_PREPARE_UPGRADE_FILE_FAILED:
            errorHint = ResourceUtil.getString(context, R.string.failed_to_read_upgrade_file);
            break;
         case TYPE_BATTERY_LOW:
            errorHint = ResourceUtil.getString(context, R.string.upgrade_battery_low);
            break;
         case TYPE_GET_BATTERY_FAILED:
            errorHint = ResourceUtil.getString(context, R.string.failed_to_get_battery);
            break;
         case TYPE_GET_MODULE_FAILED:
            errorHint = ResourceUtil.getString(context, R.string.failed_to_get_upgrade_info);
            break;
         case TYPE_BLE_DISCONNECT:
            // deviceName fills the placeholder in both reconnect messages, so it must be set
            // before these fail types arrive.
            errorHint = ResourceUtil.getFormattedString(context, R.string.upgrade_need_connect_ble, this.deviceName);
            break;
         case TYPE_WIFI_DISCONNECT:
            errorHint = ResourceUtil.getFormattedString(context, R.string.upgrade_need_connect_wifi, this.deviceName);
            break;
         default:
            errorHint = ResourceUtil.getString(context, R.string.firmware_upload_failed);
      }

      this.failMessage.setValue(errorHint);
      // Every other fail type sets re to false, so a later failure of a different kind clears an
      // earlier blocking error.
      this.re.setValue(type == FirmwareUpgradeViewModel.FirmwareFailType.TYPE_GET_MODULE_FAILED || type == FirmwareUpgradeViewModel.FirmwareFailType.TYPE_PREPARE_UPGRADE_FILE_FAILED || type == FirmwareUpgradeViewModel.FirmwareFailType.TYPE_BATTERY_LOW || type == FirmwareUpgradeViewModel.FirmwareFailType.TYPE_GET_BATTERY_FAILED);
   }

   public void updateFirmwareInfo(FirmwareInfo firmwareInfo, List<FirmwareInfo> firmwareInfoList) {
      // When either argument is null nothing is updated, and the previous file details stay on
      // screen.
      if (firmwareInfo != null && firmwareInfoList != null) {
         FirmwareVersion version = firmwareInfo.getVer();
         // Kept in a field because the download-failed state shows these notes again in warmTips.
         this.releaseNotes = firmwareInfo.getReleaseNotes() + "\n";
         String fileName = FileUtils2.getFileName(firmwareInfo.getPath());
         String size;
         if (firmwareInfo.getFilesize() > 0L) {
            size = "(" + NumberFormatUtils.formatBytesWithDigits(firmwareInfo.getFilesize(), 2) + ")";
         } else {
            size = "";
         }

         // Position label built from the list index. For the second of three entries it reads
         // "(2/3)", and the label becomes "(2/3)" plus the file name plus the size. An entry not
         // in the list gets indexOf -1 and reads "(0/3)".
         String vGroup = "(" + (firmwareInfoList.indexOf(firmwareInfo) + 1) + "/" + firmwareInfoList.size() + ")";
         this.firmwareLabel.setValue(vGroup + fileName + size);
         this.warmTips.setValue(this.releaseNotes);
         this.versionPair.setValue(Pair.create(version.toString(), size));
         this.bft.setValue(firmwareInfo.getBeforeUpgradeTip());
         this.aft.setValue(firmwareInfo.getAfterUpgradeTip());
      }

   }

   public void updateByState(Context context, Integer firmwareState) {
      // firmwareState is unboxed by the switch, so null is not allowed. A state sets only some
      // fields and leaves the rest as they were, so the upload and install failure states keep
      // whatever title setFailHint or setErrorHint set.
      switch (firmwareState) {
         case FirmwareUpgradeViewModel.STATE_IDLE:
            this.icon.setValue(R.drawable.pic_zf_firmware_download_blue);
            this.title.setValue(ResourceUtil.getString(context, R.string.firmware_found_new_version));
            this.buttonText.setValue(ResourceUtil.getString(context.getResources(), R.string.firmware_download_now));
            // Download stays disabled until the asynchronous checkNetwork ping succeeds and posts
            // true.
            this.de.setValue(false);
            this.checkNetwork(context);
            break;
         case FirmwareUpgradeViewModel.STATE_DOWNLOADING:
            this.icon.setValue(R.drawable.pic_zf_firmware_download_blue);
            this.title.setValue(ResourceUtil.getString(context, R.string.firmware_download_file));
            this.bottomHint.setValue(ResourceUtil.getString(context.getResources(), R.string.update_downloading));
            this.warmTips.setValue(ResourceUtil.getString(context.getResources(), R.string.upgrade_firmware_warm_tips));
            break;
         case FirmwareUpgradeViewModel.STATE_DOWNLOAD_FAILED:
            this.icon.setValue(R.drawable.pic_zf_lose_blue);
            this.warmTips.setValue(this.releaseNotes);
            this.title.setValue(ResourceUtil.getString(context, R.string.update_download_failed));
            this.buttonText.setValue(ResourceUtil.getString(context.getResources(), R.string.re_download));
            break;
         case FirmwareUpgradeViewModel.STATE_DOWNLOADED:
            this.icon.setValue(R.drawable.pic_zf_win_blue);
            this.title.setValue(ResourceUtil.getString(context, R.string.firmware_download_success));
            this.buttonText.setValue(ResourceUtil.getString(context.getResources(), R.string.upgrade_now));
            break;
         case FirmwareUpgradeViewModel.STATE_UPLOADING:
            this.icon.setValue(R.drawable.pic_zf_firmware_install_blue);
            this.title.setValue(ResourceUtil.getString(context, R.string.firmware_upload_file));
            this.bottomHint.setValue(ResourceUtil.getString(context.getResources(), R.string.firmware_uploading));
            this.warmTips.setValue(ResourceUtil.getString(context.getResources(), R.string.upgrade_firmware_warm_tips));
            // The progress text uses full-width parentheses. With moduleIndex 2 and moduleCount 3
            // it ends in "（2/3）".
            this.progressDetail.setValue(ResourceUtil.getString(context.getResources(), R.string.uploading_firmware) + String.format(Locale.getDefault(), "（%d/%d）", this.moduleIndex, this.moduleCount));
            break;
         case FirmwareUpgradeViewModel.STATE_UPLOAD_FAILED:
            this.icon.setValue(R.drawable.pic_zf_lose_blue);
            this.buttonText.setValue(ResourceUtil.getString(context, R.string.firmware_upgrade_again));
            this.warmTips.setValue(ResourceUtil.getString(context.getResources(), R.string.upgrade_firmware_warm_tips));
            break;
         case FirmwareUpgradeViewModel.STATE_UPLOADED:
            this.icon.setValue(R.drawable.pic_zf_win_blue);
            this.title.setValue(ResourceUtil.getString(context, R.string.firmware_upload_file_success));
            break;
         case FirmwareUpgradeViewModel.STATE_INSTALLING:
            this.icon.setValue(R.drawable.pic_zf_firmware_install_blue);
            this.title.setValue(ResourceUtil.getString(context, R.string.firmware_install_file));
            this.bottomHint.setValue(ResourceUtil.getString(context.getResources(), R.string.firmware_installing));
            this.progressDetail.setValue(ResourceUtil.getString(context.getResources(), R.string.firmware_installing_firmware) + String.format(Locale.getDefault(), "（%d/%d）", this.moduleIndex, this.moduleCount));
            break;
         case FirmwareUpgradeViewModel.STATE_INSTALL_FAILED:
            this.icon.setValue(R.drawable.pic_zf_lose_blue);
            this.buttonText.setValue(ResourceUtil.getString(context, R.string.firmware_upgrade_again));
            this.warmTips.setValue(ResourceUtil.getString(context.getResources(), R.string.upgrade_firmware_warm_tips));
            break;
         case FirmwareUpgradeViewModel.STATE_READING_MODULES:
            this.title.setValue(ResourceUtil.getString(context, R.string.firmware_download_success));
            this.warmTips.setValue(ResourceUtil.getString(context.getResources(), R.string.getting_upgrade_module_info));
            this.bottomHint.setValue(ResourceUtil.getString(context.getResources(), R.string.firmware_uploading));
            // Resets the bar so the upload phase starts from 0 instead of the download's final
            // value.
            this.setProgress(0);
            break;
         case FirmwareUpgradeViewModel.STATE_FINDING_DEVICES:
            this.warmTips.setValue(ResourceUtil.getString(context, R.string.getting_devices_and_scanning_nodes));
            // This state uses the "...[2/3]" form instead of the parenthesised count used while
            // uploading and installing.
            this.progressDetail.setValue(ResourceUtil.getString(context.getResources(), R.string.uploading_firmware) + String.format(Locale.getDefault(), "...[%d/%d]", this.moduleIndex, this.moduleCount));
            this.bottomHint.setValue(ResourceUtil.getString(context.getResources(), R.string.firmware_uploading));
            this.setProgress(0);
            break;
         case FirmwareUpgradeViewModel.STATE_UPGRADED:
            this.icon.setValue(R.drawable.pic_zf_win_blue);
            this.title.setValue(ResourceUtil.getString(context, R.string.firmware_upgrade_successed));
            this.buttonText.setValue(ResourceUtil.getString(context.getResources(), R.string.completed));
            this.warmTips.setValue(ResourceUtil.getString(context.getResources(), R.string.upgrade_firmware_done_tips));
      }

      // These three flags run after the switch for every state, including states without a case,
      // so they always match the latest state.
      this.updateUpgradeEnabled(firmwareState);
      this.updateInProgress(firmwareState);
      // Shows the remind choice only in the idle state and only if sr was set before this call.
      LiveDataUtils.setValue(this.rv, firmwareState == FirmwareUpgradeViewModel.STATE_IDLE && this.sr);
   }

   public LiveData<String> getProgressDetail() {
      return this.progressDetail;
   }

   public MutableLiveData<String> getBottomHint() {
      return this.bottomHint;
   }

   /**
    * Both variants forward onAvailable to onNetworkAvailable. The flagged constructor is used only
    * on API 31 and later, where it exists.
    */
   public final ConnectivityManager.NetworkCallback createNetworkCallback() {
      // From API 31 flag 1 asks for location info, so the Wi-Fi SSID stays readable
      return (ConnectivityManager.NetworkCallback)(Build.VERSION.SDK_INT >= 31 ? new ConnectivityManager.NetworkCallback(1) {
         @Override
         public void onAvailable(@NonNull Network network) {
            super.onAvailable(network);
            UpgradeViewModel.this.onNetworkAvailable();
         }
      } : new ConnectivityManager.NetworkCallback() {
         @Override
         public void onAvailable(@NonNull Network network) {
            super.onAvailable(network);
            UpgradeViewModel.this.onNetworkAvailable();
         }
      });
   }

   /**
    * Runs on a ConnectivityManager callback thread, which is why results are posted instead of
    * set. The ping here blocks that thread.
    */
   public final void onNetworkAvailable() {
      String ssid = NetworkUtils2.getWifiSsid(this.getApplication());
      boolean isNetworkNo = "NETWORK_NO".equals(this.nwS);
      // While the internet is unreachable, each new Wi-Fi network triggers another ping. The
      // callback stays registered until a ping succeeds, then posts an empty string, which matches
      // NETWORK_OK.
      if (isNetworkNo) {
         boolean isReachable = this.isNetworkReachable();
         if (isReachable) {
            this.ls.postValue("");
            this.unregisterNetworkCallback();
         }
      } else if ("LINK_NO".equals(this.nwS)) {
         // The SSID may be wrapped in quotes
         if (ssid.startsWith("\"")) {
            ssid = ssid.substring(1);
         }

         if (ssid.endsWith("\"")) {
            ssid = ssid.substring(0, ssid.length() - 1);
         }

         // After one surrounding quote is removed from each end, for example "\"Cam-01\"" becoming
         // "Cam-01", the SSID must match deviceName exactly. The match posts the LINK_OK value and
         // stops monitoring. When nwS holds any other value, neither branch runs.
         if (TextUtils.equals(ssid, this.deviceName)) {
            this.ls.postValue("link ok");
            this.unregisterNetworkCallback();
         }
      }

   }

   /**
    * Exceptions are swallowed, for example when nc is not registered. In that case
    * callbackRegistered keeps its value.
    */
   public final void unregisterNetworkCallback() {
      ConnectivityManager connectivityManager = (ConnectivityManager)this.getApplication().getSystemService("connectivity");
      if (connectivityManager != null) {
         try {
            connectivityManager.unregisterNetworkCallback(this.nc);
            this.callbackRegistered = false;
         } catch (Exception e) {
         }
      }

   }

   /**
    * Null until updateFirmwareInfo has set aft.
    */
   public String getAfterUpgradeTip() {
      return this.aft.getValue();
   }

   public String getBeforeUpgradeTip() {
      return this.bft.getValue();
   }

   public String currentVersionLabel() {
      return this.firmwareLabel.getValue();
   }

   public LiveData<Integer> getProgress() {
      return this.progress;
   }

   public MutableLiveData<String> getTitle() {
      return this.title;
   }

   public MutableLiveData<String> getWarmTips() {
      return this.warmTips;
   }

   public MutableLiveData<String> getButtonText() {
      return this.buttonText;
   }

   public MutableLiveData<String> getFailMessage() {
      return this.failMessage;
   }

   @Override
   public void onCleared() {
      super.onCleared();
      // The callback is an inner class that references this ViewModel, so unregistering here stops
      // ConnectivityManager from calling into a cleared ViewModel.
      this.unregisterNetworkCallback();
   }

   public LiveData<Boolean> getRemindVisible() {
      return this.rv;
   }

   /**
    * Observers receive an empty string once the internet is reachable again, or "link ok" once the
    * phone is on the device's Wi-Fi.
    */
   public MutableLiveData<String> getLinkStatus() {
      return this.ls;
   }

   /**
    * False from entering idle until checkNetwork's ping succeeds.
    */
   public LiveData<Boolean> getDownloadEnabled() {
      return this.de;
   }

   public LiveData<Integer> getIcon() {
      return this.icon;
   }

   public MutableLiveData<Boolean> getUpgradeEnabled() {
      return this.upgradeEnabled;
   }
}
