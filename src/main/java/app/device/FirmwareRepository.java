/*
 * Links a local device and firmware database with a remote lookup service and a statistics
 * reporter. syncFirmwareList walks every stored device and each of its sub-models, fetches remote
 * firmware info, adds the remote file size, serial and version, keeps the local record's id, and
 * writes all results in one batch. uploadAppDevices and uploadActivations call themselves to drain
 * pending records: the first reports up to MAX_BATCH_SIZE app-device records per round, and the
 * second sends the next activation after each successful upload. syncFirmwareList blocks its
 * caller on network and database calls, and refreshFirmwareAsync runs it on the shared work
 * executor instead.
 */
package app.device;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.device.data.local.entity.ActivationData;
import com.dorratec.device.data.local.entity.AppDeviceInfo;
import com.dorratec.device.data.local.entity.DeviceInfo;
import com.dorratec.device.data.local.entity.FirmwareInfo;
import com.dorratec.net.download.DownloadApi;
import com.dorratec.net.download.DownloadService;

import app.device.rx.FirmwareVersion;

import device2.DeviceRepository;

import app.data.FirmwareDatabase;

import app.statistics2.StatisticsReporter;

import app.util2.BooleanUtils;
import app.util2.IntUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class FirmwareRepository {

    /**
     * Shared database singleton that every read and write in this class goes through.
     */
    public final FirmwareDatabase deviceDatabase;

    /**
     * Remote lookup used both for firmware info and for uploading activation data.
     */
    public final DeviceRepository firmwareLookup;

    /**
     * Both dependencies come from their singleton holders, so every instance shares the same
     * database and lookup.
     */
    public FirmwareRepository() {
        deviceDatabase = FirmwareDatabase.SingletonHolder.getInstance();
        firmwareLookup = DeviceRepository.SingletonHolder.getInstance();
    }

    /**
     * Returns the eagerly created holder instance, not a new object.
     */
    public static FirmwareRepository getInstance() {
        return FirmwareRepository.SingletonHolder.getInstance();
    }

    /**
     * Only called from saveActivationInBackground, so the insert runs on the work executor.
     */
    private void insert(ActivationData activationData) {
        deviceDatabase.insertActivation(activationData);
    }

    /**
     * 获取远端文件大小
     *
     * @param url 远端文件下载路径
     * @return 返回请求文件响应得到的ResponseBody长度
     */
    public long getRemoteFileSize(String url) {
        long size;
        Response<ResponseBody> response = null;

        // A null or empty url returns 0 without making any request.
        if (TextUtils.isEmpty(url)) {
            return 0;
        }

        size = 0;
        final Call<ResponseBody> downloadCall = DownloadService.getDownloadRetrofit(url, 200)
                .create(DownloadApi.class)
                .download(url);
        try {
            response = downloadCall.execute();
            // OkHttp's contentLength returns -1 when the length is unknown, and that value is
            // passed through unchanged.
            if (response.body() != null && response.isSuccessful()) {
                size = response.body().contentLength();
            }
        } catch (Exception e) {
            // Any failure returns 0, the same value as an empty url, so callers cannot tell a
            // failed request from a zero size; the finally block still runs.
            return 0;
        } finally {
            // Closing the body releases the connection even when the method has already returned
            // 0.
            if (response != null && response.body() != null) {
                try {
                    response.body().close();
                } catch (Exception ignored) {
                }
            }
        }

        return size;
    }

    /**
     * Upper bound on the records reported in one uploadAppDevices round.
     */
    public static final int MAX_BATCH_SIZE = 50;

    /**
     * A null version becomes a 0.0 FirmwareVersion so the report always carries a version string;
     * the model name goes through ModelNames, which returns names it does not know unchanged.
     */
    public void reportBind(String activeCode, String bindTime, int bindState, String deviceSn, String deviceCode, String deviceModel, String deviceName, FirmwareVersion firmwareVersion, int userId) {
        if (firmwareVersion == null) {
            firmwareVersion = new FirmwareVersion(0.0);
        }
        String version = firmwareVersion.toString();
        String model = ModelNames.findDisplayName(deviceModel);
        StatisticsReporter.InstanceHolder.INSTANCE.trackBind(userId, bindTime, activeCode, bindState, deviceSn, deviceCode, model, deviceName, version);
    }

    /**
     * Quality and accuracy are always sent as null and 0. A user id that IntUtils cannot parse is
     * sent as 0, and the numeric model code is sent as a string.
     */
    public void reportAppDevice(final AppDeviceInfo info) {
        final String quality = null;
        final int accuracy = 0;
        String userId = info.getUserid();
        int userIdInt = IntUtils.parseIntOrDefault(userId, 0);
        StatisticsReporter.InstanceHolder.INSTANCE.trackAppDevice(userIdInt, info.getBts(), info.getEts(), quality, accuracy, info.getLongitude(), info.getLatitude(), info.getSerial_num(), String.valueOf(info.getDeviceModelCode()), ModelNames.findDisplayName(info.getModel()), info.getDeviceName(), info.getDeviceVersion());
    }

    /**
     * Uses the same null-version and model-name handling as reportBind, but sends no activation
     * code.
     */
    public void reportUnbind(String unbindTime, int bindState, String deviceSn, String deviceCode, String deviceModel, String deviceName, FirmwareVersion firmwareVersion, int userId) {
        if (firmwareVersion == null) {
            firmwareVersion = new FirmwareVersion(0.0);
        }
        String model = ModelNames.findDisplayName(deviceModel);
        String version = firmwareVersion.toString();
        StatisticsReporter.InstanceHolder.INSTANCE.trackUnbind(userId, unbindTime, bindState, deviceSn, deviceCode, model, deviceName, version);
    }

    /**
     * Synchronized so updates made through this instance run one at a time; uploadActivations
     * calls it from its observer after each successful upload.
     */
    public synchronized void saveActivation(ActivationData activationData) {
        deviceDatabase.updateActivation(activationData);
    }

    /**
     * 保存激活信息数据
     *
     * @param activationData 激活信息
     */
    public void saveActivationInBackground(final ActivationData activationData) {
        // Returns at once; the insert runs later on the work executor.
        AppExecutors.getInstance().workExecutor().execute(() -> insert(activationData));
    }

    /**
     * 刷新本地固件信息与远端同步
     */
    public void refreshFirmwareAsync() {
        AppExecutors.getInstance().workExecutor().execute(this::syncFirmwareList);
    }

    public void syncFirmwareList() {
        FirmwareInfo savedFirmwareInfo, remoteFirmwareInfo;

        // 从本地数据库中取出设备列表
        final List<DeviceInfo> localDevices = deviceDatabase.getDeviceInfos(5);
        // With no stored devices, nothing is fetched and nothing is saved.
        if (!localDevices.isEmpty()) {
            final List<FirmwareInfo> newFirmwareInfos = new ArrayList<>();

            for (DeviceInfo localDevice : localDevices) {
                /* 查询并保存主机最新固件版本信息 */
                remoteFirmwareInfo = firmwareLookup.fetchFirmwareInfo(localDevice);
                // The local record is looked up by the same serial and version with complete set
                // to false, only to reuse its id.
                savedFirmwareInfo = deviceDatabase.getFirmwareInfo(localDevice.getSerial(), localDevice.getVer(), false);
                if (remoteFirmwareInfo != null) {
                    // 设置远端固件文件的长度值
                    remoteFirmwareInfo.setFilesize(getRemoteFileSize(remoteFirmwareInfo.getUrl()));
                    remoteFirmwareInfo.setSerial(localDevice.getSerial());
                    remoteFirmwareInfo.setUnionVer(localDevice.getVer());
                    // 沿用本地记录的ID, 用于数据库定位
                    if (savedFirmwareInfo != null)
                        remoteFirmwareInfo.setId(savedFirmwareInfo.getId());
                    newFirmwareInfos.add(remoteFirmwareInfo);
                }

                /* 查询并保存所有子配件固件版本信息 */
                for (final DeviceInfo.Model subModel : localDevice.getSubModels()) {
                    final int serial = subModel.getSerial();
                    final FirmwareVersion version = subModel.getVersion();
                    remoteFirmwareInfo = firmwareLookup.fetchFirmwareInfo(serial, version);
                    savedFirmwareInfo = deviceDatabase.getFirmwareInfo(serial, version, false);
                    if (remoteFirmwareInfo != null) {
                        // 设置远端固件文件的长度值
                        remoteFirmwareInfo.setFilesize(getRemoteFileSize(remoteFirmwareInfo.getUrl()));
                        remoteFirmwareInfo.setSerial(serial);
                        remoteFirmwareInfo.setUnionVer(version);
                        if (savedFirmwareInfo != null)
                            remoteFirmwareInfo.setId(savedFirmwareInfo.getId());
                        newFirmwareInfos.add(remoteFirmwareInfo);
                    }
                }
            }

            // 更新固件信息至数据库
            if (!newFirmwareInfos.isEmpty()) {
                deviceDatabase.saveFirmwareInfos(newFirmwareInfos);
            }
        }
    }

    /**
     * 观察设备固件信息
     *
     * @param serial  型号串码
     * @param version 固件版本号
     * @return 设备固件信息
     */
    public LiveData<FirmwareInfo> observeFirmware(int serial, FirmwareVersion version, boolean complete) {
        // The complete flag is passed to the database query unchanged.
        return deviceDatabase.observeFirmwareInfo(serial, version, complete);
    }

    /**
     * 获取固件信息
     *
     * @param serial  型号串码
     * @param version 固件版本
     * @return 固件信息
     */
    public FirmwareInfo getFirmwareInfo(int serial, FirmwareVersion version, boolean complete) {
        return deviceDatabase.getFirmwareInfo(serial, version, complete);
    }

    public void saveFirmwareInfo(FirmwareInfo info) {
        deviceDatabase.saveFirmwareInfo(info);
    }

    public void saveAppDeviceInfos(List<AppDeviceInfo> infos) {
        deviceDatabase.updateAppDeviceInfos(infos);
    }


    public LiveData<DeviceInfo> observeDeviceInfo(int serial) {
        return deviceDatabase.observeDeviceInfo(serial);
    }

    public DeviceInfo getDeviceInfo(int serial) {
        return deviceDatabase.getDeviceInfo(serial);
    }

    public void uploadAppDevices() {
        List<AppDeviceInfo> infos = getAppDeviceInfos();
        if (infos == null || infos.isEmpty()) return;
        // Takes a view of at most 50 records. For example, 120 pending records that each save step
        // removes from the pending list are handled in rounds of 50, 50 and 20.
        List<AppDeviceInfo> uploadInfos = infos.subList(0, Math.min(infos.size(), MAX_BATCH_SIZE));
        for (AppDeviceInfo info : uploadInfos) {
            reportAppDevice(info);
        }
        // The recursion below ends only when getAppDeviceInfos returns null or an empty list, so
        // this save must change what that query returns.
        saveAppDeviceInfos(uploadInfos);
        uploadAppDevices();
    }

    public ActivationData getActivationData() {
        return deviceDatabase.getActivation();
    }

    /**
     * Returns the lookup's observable without subscribing; the caller decides when the upload
     * runs.
     */
    public Observable<Boolean> activateDevice(ActivationData activationData) {
        return firmwareLookup.uploadActivation(activationData);
    }

    public void deleteActivation(final ActivationData activationData) {
        deviceDatabase.deleteActivation(activationData);
    }

    public void uploadActivations() {
        final ActivationData a = getActivationData();
        // With no stored activation, the chain stops.
        if (a == null) return;

        final io.reactivex.Observer<Boolean> observer = new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean aBoolean) {
                // A null emission counts as a failed upload.
                final boolean result = BooleanUtils.unboxBooleanOrDefault(aBoolean, false);
                // A successful upload saves the record and calls the method again for the next
                // one; false results and errors end the chain without retrying.
                if (result) {
                    saveActivation(a);
                    uploadActivations();
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
        // No scheduler is set here, so callbacks run on whatever thread the lookup's observable
        // uses.
        firmwareLookup.uploadActivation(a).subscribe(observer);
    }


    public void saveAppDevice(AppDeviceInfo info) {
        deviceDatabase.insertAppDeviceInfo(info);
    }

    public void removeAppDevice(AppDeviceInfo info) {
        deviceDatabase.deleteAppDeviceInfo(info);
    }

    public void updateDeviceInfo(DeviceInfo deviceInfo) {
        deviceDatabase.updateDeviceInfo(deviceInfo);
    }

    public void deleteDeviceInfo(DeviceInfo info) {
        deviceDatabase.deleteDeviceInfo(info);
    }

    public void updateFirmwareInfo(FirmwareInfo info) {
        deviceDatabase.updateFirmwareInfo(info);
    }

    public void insertAppDevice(AppDeviceInfo info) {
        deviceDatabase.insertAppDeviceInfo(info);
    }

    public List<AppDeviceInfo> getAppDeviceInfos() {
        return deviceDatabase.getAppDeviceInfos();
    }

    /**
     * The instance is created when the holder class is first loaded.
     */
    public static class SingletonHolder {
        public static final FirmwareRepository INSTANCE = new FirmwareRepository();

        public static FirmwareRepository getInstance() {
            return INSTANCE;
        }
    }
}
