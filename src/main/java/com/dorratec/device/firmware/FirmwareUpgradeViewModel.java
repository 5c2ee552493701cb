package com.dorratec.device.firmware;

import android.util.SparseArray;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorratec.device.DeviceManager;
import com.dorratec.device.data.local.entity.DeviceInfo;
import com.dorratec.device.data.local.entity.FirmwareInfo;

import java.util.ArrayList;
import java.util.List;

import app.device.rx.ModuleInfo;

import com.dorratec.protocol.message.bl.other.UpgradeLink;

/**
 * The firmware-upgrade screen's shared state: which device and which firmware files are to be
 * installed, the download of those files, and the upgrade's state, failure type, error code and
 * current module, which the screen's UpgradeViewModel turns into texts.
 */
public class FirmwareUpgradeViewModel extends ViewModel {

    /** Why an upgrade stopped; the screen shows one hint per type. */
    public enum FirmwareFailType {
        /** The device (or one of its modules) could not be found or connected. */
        TYPE_SCAN_OR_CONNECT_FAILED,
        /** A downloaded firmware file could not be read. */
        TYPE_PREPARE_UPGRADE_FILE_FAILED,
        /** The gimbal's battery is too low to upgrade. */
        TYPE_BATTERY_LOW,
        /** The gimbal's battery level could not be read. */
        TYPE_GET_BATTERY_FAILED,
        /** The modules to upgrade could not be read from the device. */
        TYPE_GET_MODULE_FAILED,
        /** The Bluetooth link to the device is gone. */
        TYPE_BLE_DISCONNECT,
        /** The Wi-Fi link to the device is gone. */
        TYPE_WIFI_DISCONNECT,
        /** The transfer of the firmware to the device failed (the screens' default hint). */
        TYPE_UPLOAD_FAILED
    }

    /** A newer firmware was found; nothing ran yet (UpgradeViewModel.updateByState's state 0). */
    public static final int STATE_IDLE = 0;
    /** The files are downloading (state 1). */
    public static final int STATE_DOWNLOADING = 1;
    /** A download failed (state 2). */
    public static final int STATE_DOWNLOAD_FAILED = 2;
    /** Every file of the upgrade is on disk (state 4). */
    public static final int STATE_DOWNLOADED = 4;

    /** The transfer of the files to the device failed (state 6). */
    public static final int STATE_UPLOAD_FAILED = 6;

    public final MutableLiveData<FirmwareInfo> firmwareInfo = new MutableLiveData<>();
    public final MutableLiveData<FirmwareFailType> failType = new MutableLiveData<>();
    public final MutableLiveData<Integer> upgradeState = new MutableLiveData<>(STATE_IDLE);
    public final MutableLiveData<Integer> errorCode = new MutableLiveData<>();
    public final MutableLiveData<Boolean> remindState = new MutableLiveData<>();
    public final MutableLiveData<List<ModuleInfo>> modules = new MutableLiveData<>();
    public final MutableLiveData<Integer> moduleIndex = new MutableLiveData<>(0);
    public final MutableLiveData<ModuleInfo> currentModule = new MutableLiveData<>();
    public final MutableLiveData<Integer> progress = new MutableLiveData<>(0);

    /** The device being upgraded; set by setUpgradeInfo. */
    public DeviceInfo deviceInfo;
    /** The firmware files to install, by model code. */
    public SparseArray<FirmwareInfo> firmwares = new SparseArray<>();

    public LiveData<FirmwareInfo> getFirmwareInfo() {
        return firmwareInfo;
    }

    public LiveData<FirmwareFailType> getFailType() {
        return failType;
    }

    public LiveData<Integer> getUpgradeState() {
        return upgradeState;
    }

    public LiveData<Integer> getErrorCode() {
        return errorCode;
    }

    public LiveData<Boolean> getRemindState() {
        return remindState;
    }

    public LiveData<List<ModuleInfo>> getModules() {
        return modules;
    }

    public LiveData<Integer> getModuleIndex() {
        return moduleIndex;
    }

    public LiveData<ModuleInfo> getCurrentModule() {
        return currentModule;
    }

    public LiveData<Integer> getProgress() {
        return progress;
    }

    /**
     * Takes the device and its firmware files. The device's own file (its serial) is the one the
     * screen shows; with none for it, the first file is shown.
     */
    public void setUpgradeInfo(DeviceInfo device, SparseArray<FirmwareInfo> files) {
        deviceInfo = device;
        firmwares = files == null ? new SparseArray<>() : files;
        FirmwareInfo main = device == null ? null : firmwares.get(device.getSerial());
        if (main == null && firmwares.size() > 0) {
            main = firmwares.valueAt(0);
        }
        firmwareInfo.setValue(main);
    }

    /** Every firmware file of the upgrade, the device's own first. */
    public List<FirmwareInfo> getUpgradeMode() {
        List<FirmwareInfo> list = new ArrayList<>();
        FirmwareInfo main = firmwareInfo.getValue();
        if (main != null) {
            list.add(main);
        }
        for (int i = 0; i < firmwares.size(); i++) {
            FirmwareInfo info = firmwares.valueAt(i);
            if (info != main) {
                list.add(info);
            }
        }
        return list;
    }

    /** True when a module of the upgrade takes its firmware over the device's Wi-Fi. */
    public boolean needWifiConnection() {
        List<ModuleInfo> list = modules.getValue();
        if (list == null) {
            return false;
        }
        for (ModuleInfo module : list) {
            if (module != null && module.link == UpgradeLink.WIFI) {
                return true;
            }
        }
        return false;
    }

    /**
     * Downloads the files of the upgrade that are not on disk yet (FirmwareDownloader's rule). The
     * state goes to downloading, then to downloaded when the last of them completes (at once when
     * none is missing), or to download failed, with the upgrade-file failure, on an error.
     */
    public void downloadFirmware() {
        if (firmwares.size() == 0) {
            failType.setValue(FirmwareFailType.TYPE_PREPARE_UPGRADE_FILE_FAILED);
            upgradeState.setValue(STATE_DOWNLOAD_FAILED);
            return;
        }
        FirmwareDownloader downloader = FirmwareDownloader.getInstance();
        List<FirmwareInfo> missing = new ArrayList<>();
        for (int i = 0; i < firmwares.size(); i++) {
            if (downloader.isStale(firmwares.valueAt(i))) {
                missing.add(firmwares.valueAt(i));
            }
        }
        if (missing.isEmpty()) {
            progress.setValue(100);
            upgradeState.setValue(STATE_DOWNLOADED);
            return;
        }
        upgradeState.setValue(STATE_DOWNLOADING);
        progress.setValue(0);
        // The downloader queues each url once (the queue entry is its listener slot), so the
        // listeners go in after the files are queued.
        downloader.enqueueAll(firmwares);
        final int count = missing.size();
        final int[] done = {0};
        for (FirmwareInfo info : missing) {
            downloader.addListener(info.getUrl(), new FirmwareDownloader.DownloadListener2() {
                @Override
                public void onComplete() {
                    done[0]++;
                    if (done[0] == count) {
                        progress.postValue(100);
                        upgradeState.postValue(STATE_DOWNLOADED);
                    }
                }

                @Override
                public void onError(Exception e) {
                    failType.postValue(FirmwareFailType.TYPE_PREPARE_UPGRADE_FILE_FAILED);
                    upgradeState.postValue(STATE_DOWNLOAD_FAILED);
                }

                @Override
                public void onProgress(int value) {
                    progress.postValue((done[0] * 100 + value) / count);
                }
            });
        }
    }

    /**
     * Starts installing the downloaded files on the device. Without a linked device this fails
     * with the Bluetooth failure. The transfer of firmware files to the device is not in this
     * tree's protocol classes (the gimbal stand-in takes none), so a linked device reports the
     * upload failure.
     */
    public void startUpgrade() {
        if (!DeviceManager.isConnected()) {
            failType.setValue(FirmwareFailType.TYPE_BLE_DISCONNECT);
        } else {
            failType.setValue(FirmwareFailType.TYPE_UPLOAD_FAILED);
        }
        upgradeState.setValue(STATE_UPLOAD_FAILED);
    }

    /** Goes on from where the upgrade stands: installs files already on disk, else downloads them. */
    public void continueUpgrade() {
        FirmwareDownloader downloader = FirmwareDownloader.getInstance();
        for (int i = 0; i < firmwares.size(); i++) {
            if (downloader.isStale(firmwares.valueAt(i))) {
                downloadFirmware();
                return;
            }
        }
        startUpgrade();
    }
}
