/*
 * Shared gateway for device data. It reads and writes the local device store, asks the remote
 * repository for firmware and activation checks, and reports usage, bind and unbind events through
 * the device reporter. There are two drain loops: retryActivation uploads stored activation
 * records one at a time and deletes each one the server accepts. uploadPendingDevices reports
 * stored app devices in batches and deletes each batch. syncFirmwareList makes blocking requests,
 * and it runs off the caller's thread when started through startFirmwareSync.
 */
package app.device.firmware;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import app.device.rx.DeviceModelMapper;
import app.device.rx.FirmwareVersion;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.device.data.local.entity.ActivationData;
import com.dorratec.device.data.local.entity.AppDeviceInfo;
import com.dorratec.device.data.local.entity.DeviceInfo;
import com.dorratec.device.data.local.entity.FirmwareInfo;
import com.dorratec.net.download.DownloadApi;
import com.dorratec.net.download.DownloadService;
import com.dorratec.protocol.constants.Model;

import device.local.DeviceLocalRepository;
import device.remote.DeviceRemoteRepository;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import report.DeviceReporter;

import retrofit2.Call;
import retrofit2.Response;

import typeutil.BooleanUtil;
import typeutil.NumberUtil;

public class FirmwareRepository {
    /**
     * Largest number of stored app devices reported and deleted in one round of
     * uploadPendingDevices.
     */
    public static final int BATCH_SIZE = 50;

    public final DeviceLocalRepository localRepository;
    public final DeviceRemoteRepository remoteRepository;

    public FirmwareRepository() {
        localRepository = DeviceLocalRepository.Holder.getInstance();
        remoteRepository = DeviceRemoteRepository.Holder.INSTANCE;
    }

    /**
     * Initialization-on-demand holder: the JVM creates INSTANCE once, when this class is first
     * used, so concurrent first calls still share one instance.
     */
    public static class SingletonHolder {
        public static final FirmwareRepository INSTANCE = new FirmwareRepository();

        public static FirmwareRepository getInstance() {
            return INSTANCE;
        }
    }

    public static FirmwareRepository getInstance() {
        return SingletonHolder.getInstance();
    }

    /** The same instance under the name the product screens use. */
    public static class Holder {
        public static FirmwareRepository getInstance() {
            return SingletonHolder.getInstance();
        }
    }

    public void uploadDevice(AppDeviceInfo device) {
        // The model code derived from the device info feeds both the display name and the reported
        // id string. A user id that does not parse as an int is reported as 0.
        int deviceId = DeviceModelMapper.codeFromDeviceInfo(device);
        String modelName = DeviceModelMapper.displayName(Model.from(deviceId), device.getSerialCode());

        DeviceReporter.Holder.INSTANCE
                .reportDeviceUsage(
                        NumberUtil.parseInt(device.getUserid(), 0),
                        device.getBts(),
                        device.getEts(),
                        null, 0,
                        device.getLongitude(),
                        device.getLatitude(),
                        device.getSerial_num(),
                        String.valueOf(deviceId),
                        modelName,
                        device.getDeviceName(),
                        device.getDeviceVersion()
                );
    }

    public void uploadActivationAsync(ActivationData activation) {
        // Same local insert as updateActivation, but queued on the shared background executor so
        // the caller does not wait for the store.
        AppExecutors.getInstance().executor().execute(() -> {
            localRepository.insertActivation(activation);
        });
    }

    public void updateActivation(ActivationData activation) {
        localRepository.insertActivation(activation);
    }

    public void unbindDevice(String unbindTime, int bindState, String deviceSn, Model model, int serialCode, String deviceName, FirmwareVersion version, int userId) {
        // The serial code is normalized against the model code first; that value is both reported
        // and used for the display name.
        serialCode = DeviceModelMapper.resolveSerialCode(model.getCode(), serialCode);
        // A missing version is reported as FirmwareVersion(0.0), so toString below never meets
        // null.
        if (version == null) {
            version = new FirmwareVersion(0.0);
        }

        DeviceReporter.Holder.INSTANCE
                .reportUnbind(
                        userId,
                        unbindTime,
                        bindState,
                        deviceSn,
                        String.valueOf(serialCode),
                        DeviceModelMapper.displayName(model, serialCode),
                        deviceName,
                        version.toString()
                );
    }

    public void bindDevice(String activeCode, String bindTime, int bindState, String deviceSn, Model model, int serialCode, String deviceName, FirmwareVersion version, int userId) {
        // Same serial normalization and version default as unbindDevice; this report also carries
        // the activation code.
        serialCode = DeviceModelMapper.resolveSerialCode(model.getCode(), serialCode);
        if (version == null) {
            version = new FirmwareVersion(0.0);
        }

        DeviceReporter.Holder.INSTANCE
                .reportBind(
                        userId,
                        bindTime,
                        activeCode,
                        bindState,
                        deviceSn,
                        String.valueOf(serialCode),
                        DeviceModelMapper.displayName(model, serialCode),
                        deviceName,
                        version.toString()
                );
    }

    public void startFirmwareSync() {
        // syncFirmwareList makes blocking requests, so it runs on the background executor instead
        // of the caller's thread.
        AppExecutors.getInstance().executor().execute(() -> {
            syncFirmwareList();
        });
    }

    public LiveData<FirmwareInfo> getFirmwareLive(int deviceId, FirmwareVersion deviceVersion,
                                                  boolean isOld) {
        return localRepository.observeFirmware(deviceId, deviceVersion, isOld);
    }

    public void saveFirmware(FirmwareInfo firmwareInfo) {
        localRepository.insertFirmware(firmwareInfo);
    }

    /**
     * Removes the given record from the local activation store. retryActivation relies on this so
     * that the next getActivation returns another record or null.
     */
    public synchronized void saveActivation(ActivationData activationData) {
        localRepository.deleteActivation(activationData);
    }

    /**
     * Deletes the given app devices locally; uploadPendingDevices calls it after a batch is
     * reported so the next query returns the rest.
     */
    public void saveDevices(List<AppDeviceInfo> appDeviceInfo) {
        localRepository.deleteAppDevices(appDeviceInfo);
    }

    public LiveData<DeviceInfo> getDeviceLive(int serial) {
        return localRepository.observeDevice(serial);
    }

    /**
     * Requests url and returns the response body's content length without reading the body,
     * blocking the calling thread. It returns 0 for a null or empty url, a failed or unsuccessful
     * request, or a missing body. It returns -1 when the server sends no length, as OkHttp reports
     * it.
     */
    public long getDownloadSize(String url) {
        if (TextUtils.isEmpty(url)) {
            return 0;
        }

        Call<ResponseBody> req = DownloadService.getDownloadRetrofit(url, 200)
                .create(DownloadApi.class)
                .download(url);

        long size = 0;
        Response<ResponseBody> response = null;
        try {
            response = req.execute();
            if (response.body() != null && response.isSuccessful()) {
                size = response.body().contentLength();
            }
        } catch (Exception ignore) {
        } finally {
            // Closing the body frees the connection whether the length was read or an exception
            // was thrown.
            if (response != null && response.body() != null) {
                try {
                    response.body().close();
                } catch (Exception ignored) {
                }
            }
        }

        return size;
    }

    public FirmwareInfo getFirmware(int deviceId, FirmwareVersion deviceVersion, boolean isOld) {
        return localRepository.queryFirmware(deviceId, deviceVersion, isOld);
    }

    public ActivationData getActivation() {
        return localRepository.queryActivation();
    }

    public DeviceInfo getDevice(int deviceId) {
        return localRepository.queryDevice(deviceId);
    }

    public Observable<Boolean> checkActivation(ActivationData activation) {
        return remoteRepository.uploadActivation(activation);
    }

    public void syncFirmwareList() {
        List<DeviceInfo> localDevices = localRepository.queryDevices(5);
        // With no local devices, nothing is fetched and nothing is saved.
        if (localDevices.isEmpty()) {
            return;
        }

        List<FirmwareInfo> localFirmwares = new ArrayList<>();
        for (DeviceInfo device : localDevices) {
            FirmwareInfo remoteFirmware = remoteRepository.fetchFirmware(device);
            // Finds the existing local firmware row for the same serial and version so its id can
            // be carried over.
            FirmwareInfo localFirmware = localRepository.queryFirmware(device.getSerial(), device.getVer(), false);
            if (remoteFirmware != null) {
                // The remote firmware gets its download size, the device's serial and version, and
                // the matching local row's id if one exists, so the saved record keeps that id.
                long filesize = getDownloadSize(remoteFirmware.getUrl());
                remoteFirmware.setSerial(device.getSerial());
                remoteFirmware.setUnionVer(device.getVer());
                remoteFirmware.setFilesize(filesize);
                if (localFirmware != null) {
                    remoteFirmware.setId(localFirmware.getId());
                }
                localFirmwares.add(remoteFirmware);
            }

            // Each sub-model is checked the same way by its own serial and version, even when the
            // main device had no remote firmware.
            for (DeviceInfo.Model slaveDevice : device.getSubModels()) {
                int serial = slaveDevice.getSerial();
                FirmwareVersion deviceVersion = slaveDevice.getVersion();

                FirmwareInfo slaveFirmware = remoteRepository.fetchFirmware(serial, deviceVersion);
                FirmwareInfo localSlaveFirmware = localRepository.queryFirmware(serial, deviceVersion, false);

                if (slaveFirmware != null) {
                    slaveFirmware.setFilesize(getDownloadSize(slaveFirmware.getUrl()));
                    slaveFirmware.setSerial(serial);
                    slaveFirmware.setUnionVer(deviceVersion);
                    if (localSlaveFirmware != null) {
                        slaveFirmware.setId(localSlaveFirmware.getId());
                    }
                    localFirmwares.add(slaveFirmware);
                }
            }
        }

        // Everything is saved in one call at the end. Example: if one device has new firmware and
        // one sub-model of another device does too, a list of two is saved.
        if (localFirmwares.isEmpty() == false) {
            localRepository.saveFirmwares(localFirmwares);
        }
    }

    /**
     * Same store call as saveAppDevice.
     */
    public void refreshAppDevice(AppDeviceInfo appDevice) {
        localRepository.saveAppDevice(appDevice);
    }

    public void deleteAppDevice(AppDeviceInfo appDeviceInfo) {
        localRepository.deleteAppDevice(appDeviceInfo);
    }

    public void saveAppDevice(AppDeviceInfo deviceInfo) {
        localRepository.saveAppDevice(deviceInfo);
    }

    public List<AppDeviceInfo> getAppDevices() {
        return localRepository.queryAppDevices();
    }

    public void updateDevice(DeviceInfo deviceInfo) {
        localRepository.updateDevice(deviceInfo);
    }

    public void deleteDevice(DeviceInfo deviceInfo) {
        localRepository.deleteDevice(deviceInfo);
    }

    /** deleteDevice under the name the product screens call. */
    public void deleteDeviceInfo(DeviceInfo deviceInfo) {
        deleteDevice(deviceInfo);
    }

    public void updateFirmware(FirmwareInfo firmwareInfo) {
        localRepository.updateFirmware(firmwareInfo);
    }

    /**
     * Drains stored activations. Each record is uploaded; on a true result it is deleted and the
     * method calls itself for the next one. A false result, an error or an empty store ends the
     * loop and leaves any current record for a later call.
     */
    public void retryActivation() {
        ActivationData activation = getActivation();
        if (activation == null) {
            return;
        }

        // No scheduler is set, so these callbacks run on whatever thread the remote observable
        // emits on.
        checkActivation(activation)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean success) {
                        if (BooleanUtil.isTrue(success)) {
                            saveActivation(activation);
                            retryActivation();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Reports stored app devices in rounds of BATCH_SIZE and deletes each round before recursing.
     * Example: 120 stored devices give rounds of 50, 50 and 20, then an empty query ends it. The
     * recursion ends only once saveDevices has removed the reported devices.
     */
    public void uploadPendingDevices() {
        List<AppDeviceInfo> devices = getAppDevices();
        if (devices == null || devices.isEmpty()) {
            return;
        }

        // subList is a view over the queried list capped at BATCH_SIZE, and this view is what gets
        // reported and passed to saveDevices.
        devices = devices.subList(0, Math.min(devices.size(), BATCH_SIZE));
        for (AppDeviceInfo device : devices) {
            uploadDevice(device);
        }
        saveDevices(devices);
        uploadPendingDevices();
    }
}
