package com.dorratec.device.firmware;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import androidx.core.util.Pair;

import com.dorratec.common.util.FileUtils2;
import com.dorratec.device.DeviceManager;
import com.dorratec.device.Stabilizer;
import com.dorratec.device.connection.ConnectionManager;
import com.dorratec.device.data.local.entity.DeviceInfo;
import com.dorratec.device.data.local.entity.FirmwareInfo;

import com.dorratec.protocol.constants.Model;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.device.rx.ModuleInfo;

import com.dorratec.protocol.message.bl.other.UpgradeLink;

import io.reactivex.schedulers.Schedulers;

import messages.Frames;
import messages.UpgradeMessage;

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
    /** A file is going to the device (state 5). */
    public static final int STATE_UPLOADING = 5;
    /** The device took the file (state 7). */
    public static final int STATE_UPLOADED = 7;
    /** The device installs the file (state 8). */
    public static final int STATE_INSTALLING = 8;
    /** The device did not install the file (state 9). */
    public static final int STATE_INSTALL_FAILED = 9;
    /** Every file is installed: the firmware is updated (state 10). */
    public static final int STATE_UPDATED = 10;
    /** The modules to upgrade are read from the device (state 11). */
    public static final int STATE_READING_MODULES = 11;
    /** The devices and nodes of the modules are found (state 12). */
    public static final int STATE_FINDING_DEVICES = 12;
    /** The upgrade is done (state 200). */
    public static final int STATE_UPGRADED = 200;

    /** RebootUpgradeMessage's mode: reboot into upgrade mode. */
    public static final int REBOOT_MODE_UPGRADE = 1;
    /** How often, and how many times, the wait after burning is asked before the install counts as failed. */
    public static final long BURN_POLL_MS = 100;
    public static final int BURN_POLLS = 100;

    public final MutableLiveData<FirmwareInfo> firmwareInfo = new MutableLiveData<>();
    public final MutableLiveData<FirmwareFailType> failType = new MutableLiveData<>();
    public final MutableLiveData<Integer> upgradeState = new MutableLiveData<>(STATE_IDLE);
    public final MutableLiveData<Integer> errorCode = new MutableLiveData<>();
    public final MutableLiveData<Boolean> remindState = new MutableLiveData<>();
    public final MutableLiveData<List<ModuleInfo>> modules = new MutableLiveData<>();
    public final MutableLiveData<Integer> moduleIndex = new MutableLiveData<>(0);
    public final MutableLiveData<ModuleInfo> currentModule = new MutableLiveData<>();
    public final MutableLiveData<Integer> progress = new MutableLiveData<>(0);

    private final Handler main = new Handler(Looper.getMainLooper());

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
     * Installs the downloaded files on the device, one after another, off the main thread; without
     * a linked device it fails with the Bluetooth failure. For each file: the modules to upgrade
     * are read from the gimbal (state 11; TYPE_GET_MODULE_FAILED), the file's module is found
     * among them (12; TYPE_SCAN_OR_CONNECT_FAILED) and the file read (TYPE_PREPARE_UPGRADE_FILE_FAILED),
     * the gimbal goes into upgrade mode and takes the file (5, with the progress; TYPE_UPLOAD_FAILED),
     * which it verifies (7: its size and CRC) and installs (8); a wrong CRC, a failed install or
     * another version read back from it after the install ends in the install failure (9). A
     * failure before the install is the upload failure (6). Once every file is in, the firmware is
     * updated (10), then upgraded (200).
     */
    public void startUpgrade() {
        if (!DeviceManager.isConnected()) {
            failType.setValue(FirmwareFailType.TYPE_BLE_DISCONNECT);
            upgradeState.setValue(STATE_UPLOAD_FAILED);
            return;
        }
        FirmwareLink link = new FirmwareLink(ConnectionManager.ConnectionManagerHolder.instance.getStabilizer());
        List<FirmwareInfo> files = getUpgradeMode();
        Schedulers.io().scheduleDirect(() -> upgrade(link, files));
    }

    /** startUpgrade's work, file by file, off the main thread. */
    public final void upgrade(FirmwareLink link, List<FirmwareInfo> files) {
        for (FirmwareInfo info : files) {
            show(upgradeState, STATE_READING_MODULES);
            List<ModuleInfo> found;
            try {
                found = readModules(link.stabilizer);
            } catch (RuntimeException e) {
                fail(STATE_UPLOAD_FAILED, FirmwareFailType.TYPE_GET_MODULE_FAILED);
                return;
            }
            show(modules, found);
            show(upgradeState, STATE_FINDING_DEVICES);
            int index = 0;
            while (index < found.size() && found.get(index).getId() != info.getSerial()) {
                index++;
            }
            if (index == found.size()) {
                fail(STATE_UPLOAD_FAILED, FirmwareFailType.TYPE_SCAN_OR_CONNECT_FAILED);
                return;
            }
            show(moduleIndex, index + 1);
            show(currentModule, found.get(index));
            byte[] data;
            try {
                data = readFile(info);
            } catch (IOException e) {
                fail(STATE_UPLOAD_FAILED, FirmwareFailType.TYPE_PREPARE_UPGRADE_FILE_FAILED);
                return;
            }
            show(progress, 0);
            show(upgradeState, STATE_UPLOADING);
            try {
                link.command(UpgradeMessage.REBOOT_UPGRADE, REBOOT_MODE_UPGRADE, 0);
                link.upload(data, value -> show(progress, value));
            } catch (IOException | RuntimeException e) {
                fail(STATE_UPLOAD_FAILED, FirmwareFailType.TYPE_UPLOAD_FAILED);
                return;
            }
            show(upgradeState, STATE_UPLOADED);
            try {
                if (!install(link, data, info)) {
                    fail(STATE_INSTALL_FAILED, FirmwareFailType.TYPE_UPLOAD_FAILED);
                    return;
                }
            } catch (RuntimeException e) {
                fail(STATE_INSTALL_FAILED, FirmwareFailType.TYPE_UPLOAD_FAILED);
                return;
            }
        }
        show(upgradeState, STATE_UPDATED);
        show(upgradeState, STATE_UPGRADED);
    }

    /** The modules the gimbal reports for upgrading: their device ids and links. */
    public final List<ModuleInfo> readModules(Stabilizer stabilizer) {
        List<ModuleInfo> found = new ArrayList<>();
        int count = stabilizer.getUpgradableModuleCount().blockingFirst();
        for (int i = 0; i < count; i++) {
            Pair<UpgradeLink, Integer> id = stabilizer.getUpgradableDeviceId(i).blockingFirst();
            ModuleInfo module = new ModuleInfo();
            module.setId(id.second);
            module.setLink(id.first);
            module.setModel(Model.from(id.second));
            found.add(module);
        }
        return found;
    }

    /** The downloaded file, where FirmwareDownloader keeps it. */
    public final byte[] readFile(FirmwareInfo info) throws IOException {
        File file = new File(FirmwareDownloader.getInstance().cacheDir, FileUtils2.getFileName(info.getUrl()));
        byte[] data = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(data);
        }
        return data;
    }

    /**
     * The gimbal checks the size of what it took and gives its CRC; when that is the file's CRC it
     * burns it (state 8), and then has to report the file's version.
     */
    public final boolean install(FirmwareLink link, byte[] data, FirmwareInfo info) {
        UpgradeMessage verified = link.command(UpgradeMessage.VERIFY, UpgradeMessage.VERIFY_CHECK, data.length);
        boolean right = verified.status.isSuccess() && (verified.value & 0xFFFF) == Frames.crc16(data, 0, data.length);
        UpgradeMessage confirmed = link.command(UpgradeMessage.VERIFY,
                right ? UpgradeMessage.VERIFY_PASSED : UpgradeMessage.VERIFY_FAILED, data.length);
        if (!right || !confirmed.status.isSuccess()) {
            return false;
        }
        show(upgradeState, STATE_INSTALLING);
        for (int poll = 0; link.command(UpgradeMessage.BURN_WAIT, 0, 0).value != 0; poll++) {
            if (poll == BURN_POLLS) {
                return false;
            }
            SystemClock.sleep(BURN_POLL_MS);
        }
        double version = link.stabilizer.fetchVersion().blockingFirst().getValue();
        return Math.round(version * 100) == Math.round(info.getVer().getValue() * 100);
    }

    /** Sets the value on the main thread, in the order of the calls. */
    private <T> void show(MutableLiveData<T> data, T value) {
        main.post(() -> data.setValue(value));
    }

    private void fail(int state, FirmwareFailType type) {
        show(failType, type);
        show(upgradeState, state);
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
