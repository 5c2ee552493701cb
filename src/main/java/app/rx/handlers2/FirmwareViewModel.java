package app.rx.handlers2;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorratec.common.util.ClientInfo;
import com.dorratec.device.DeviceManager;
import com.dorratec.device.Stabilizer;
import com.dorratec.device.data.local.entity.DeviceInfo;
import com.dorratec.device.data.local.entity.FirmwareInfo;
import com.dorratec.device.data.remote.DeviceApi;
import com.dorratec.protocol.constants.Model;
import com.dorratec.zyplay.app.api.entity.FirmwareEntity;

import java.util.List;

import app.device.rx.FirmwareVersion;
import appcontext.AppContextHolder;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

/**
 * The firmware state of the device screens: the device tab (the device in hand and whether it is
 * connected), the device detail page (is there newer firmware, which version) and the firmware
 * update page (the firmware list for the device being updated). Each activity has its own, but the
 * last checked device, whether it is connected and its firmware (targetDevice) are one for the app:
 * the firmware update page checks the connected gimbal, and the device tab shows that check and its
 * Bluetooth button opens the firmware update page for that device.
 * A check asks the web service's firmware_update endpoint (DeviceApi) for the device's code and
 * version; the answer's firmwares are keyed by their serial (the module's device code).
 */
public class FirmwareViewModel extends ViewModel {
    public static final String PREF_NAME = "firmware_remind";

    /** Whether the last check found newer firmware (null until one answers). */
    public final MutableLiveData<Boolean> hasNewVersion = new MutableLiveData<>();
    /** Whether the last check reached the server. */
    public final MutableLiveData<Boolean> requestResult = new MutableLiveData<>();
    /** The newest firmware version the last check found. */
    public final MutableLiveData<FirmwareVersion> latestVersion = new MutableLiveData<>();
    /** The device and its newer firmware, set when a check finds some. */
    public final MutableLiveData<Pair<DeviceInfo, SparseArray<FirmwareInfo>>> updateInfo = new MutableLiveData<>();
    /** Every answered check: the device asked about and the firmware found (possibly none). */
    public final MutableLiveData<Pair<DeviceInfo, SparseArray<FirmwareInfo>>> firmwareResult = new MutableLiveData<>();
    /** The connected device with its firmware, from the last check of a connected gimbal. */
    public static final MutableLiveData<Pair<DeviceInfo, SparseArray<FirmwareInfo>>> targetDevice = new MutableLiveData<>();
    /** Whether the device in hand is connected. */
    public static final MutableLiveData<Boolean> connectedState = new MutableLiveData<>();
    /** Set when the device tab has done with the device in hand. */
    public final MutableLiveData<Boolean> done = new MutableLiveData<>();
    /** The model chosen on the device tab. */
    public final MutableLiveData<Model> model = new MutableLiveData<>();

    public static volatile DeviceInfo deviceInfo;

    public LiveData<FirmwareVersion> getLatestVersion() {
        return latestVersion;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setModel(Model model) {
        this.model.setValue(model);
    }

    public void notifyDone() {
        done.setValue(true);
    }

    /** Checks the firmware of a device known from its bind data. */
    public void checkFirmware(DeviceInfo info) {
        if (info == null) {
            return;
        }
        deviceInfo = info;
        Schedulers.io().scheduleDirect(() -> check(info, false));
    }

    /**
     * Checks the firmware of the connected gimbal; nothing happens while none is connected. The
     * two flags are taken as given by the caller; the answer goes to firmwareResult either way.
     */
    public void checkFirmware(Stabilizer stabilizer, boolean showRemind, boolean force) {
        if (stabilizer == null || !stabilizer.isConnected()) {
            connectedState.postValue(false);
            return;
        }
        DeviceInfo info = deviceInfoOf(stabilizer);
        deviceInfo = info;
        connectedState.postValue(stabilizer.isConnected());
        Schedulers.io().scheduleDirect(() -> check(info, true));
    }

    public static DeviceInfo deviceInfoOf(Stabilizer stabilizer) {
        DeviceInfo info = new DeviceInfo();
        Model model = stabilizer.getModel();
        info.setSerial(model == null ? 0 : model.getOtaCode());
        info.setVer(stabilizer.getFirmwareVersion());
        info.setDeviceName(stabilizer.getName());
        return info;
    }

    /**
     * The firmware check itself (blocking): asks the server and reports through the live data.
     * Returns the answer, or null when the server could not be asked.
     */
    public Pair<DeviceInfo, SparseArray<FirmwareInfo>> check(DeviceInfo info, boolean connected) {
        SparseArray<FirmwareInfo> found = new SparseArray<>();
        try {
            FirmwareVersion ver = info.getVer() == null ? new FirmwareVersion(0.0) : info.getVer();
            Response<FirmwareEntity> response = DeviceApi.api
                    .getFirmwareInfo(info.getSerial(), ver.toString(), ClientInfo.get()).execute();
            FirmwareEntity entity = response.body();
            if (!response.isSuccessful() || entity == null || !entity.isSuccess()) {
                requestResult.postValue(false);
                return null;
            }
            List<FirmwareInfo> firmwares = entity.getFirmwares();
            if (firmwares != null) {
                for (FirmwareInfo firmware : firmwares) {
                    if (firmware != null && firmware.isNeedUpdate()) {
                        found.put(firmware.getSerial(), firmware);
                    }
                }
            }
        } catch (Exception e) {
            requestResult.postValue(false);
            return null;
        }
        requestResult.postValue(true);
        Pair<DeviceInfo, SparseArray<FirmwareInfo>> result = new Pair<>(info, found);
        FirmwareInfo main = found.get(info.getSerial(), found.size() > 0 ? found.valueAt(0) : null);
        if (main != null) {
            latestVersion.postValue(main.getVer());
            updateInfo.postValue(result);
        }
        hasNewVersion.postValue(found.size() > 0);
        firmwareResult.postValue(result);
        if (connected) {
            targetDevice.postValue(result);
        }
        return result;
    }

    /** Whether an answer is about the device this model holds (same code). */
    public boolean isCurrentDevice(Pair<DeviceInfo, SparseArray<FirmwareInfo>> pair) {
        DeviceInfo current = deviceInfo;
        return pair != null && pair.first != null && current != null
                && pair.first.getSerial() == current.getSerial();
    }

    /** After a finished update the device has no newer firmware until the next check. */
    public void onUpgraded(DeviceInfo info) {
        updateInfo.setValue(null);
        hasNewVersion.setValue(false);
        if (info != null) {
            Schedulers.io().scheduleDirect(() -> check(info, false));
        }
    }

    /** Stores whether to remind of this firmware version for the device serial. */
    public void setRemind(boolean remind, FirmwareVersion version, String serial) {
        prefs().edit().putBoolean(remindKey(version, serial), remind).apply();
    }

    public boolean isRemind(FirmwareVersion version, String serial) {
        return prefs().getBoolean(remindKey(version, serial), true);
    }

    public static String remindKey(FirmwareVersion version, String serial) {
        return serial + "_" + version;
    }

    public static SharedPreferences prefs() {
        return AppContextHolder.get().getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /** The firmware answer for a device: the check run once, as a stream. */
    public Observable<Pair<DeviceInfo, SparseArray<FirmwareInfo>>> getDeviceState(DeviceInfo info) {
        return Observable.fromCallable(() -> {
            Pair<DeviceInfo, SparseArray<FirmwareInfo>> result = check(info, false);
            return result != null ? result : new Pair<>(info, new SparseArray<FirmwareInfo>());
        }).subscribeOn(Schedulers.io());
    }

    /** Checks the connected gimbal again. */
    public void refreshDevices() {
        checkFirmware(DeviceManager.getCurrentDevice(), false, false);
    }

    public static boolean hasKey(SparseArray sparseArray, int key) {
        return sparseArray.indexOfKey(key) >= 0;
    }
}
