/*
 * Records usage sessions as AppDeviceInfo rows and uploads them along with pending activation
 * records. register builds an in-memory record with a start time and requests one location fix,
 * which the listener writes into that record. unregister stamps the end time, stores the record
 * and schedules an upload. Uploads run on the disk-IO executor: stored rows go out in batches and
 * are deleted once the server answers errcode 0, then pending activations are sent one by one. The
 * deviceInfo field links these steps, so unregister stores nothing unless register ran first.
 */
package app.camera.repository;

import app.data.dao.ActivationDao;
import app.data.dao.PelmeFenDao;
import app.location.LocationManager2;
import app.util.Logger;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.common.util.TimeFormatter;
import com.dorratec.net.BaseEntity;
import com.dorratec.zyplay.app.api.AppApi;
import com.dorratec.zyplay.app.api.ZyPlayApi;
import com.dorratec.zyplay.app.api.entity.AppProductionList;
import com.dorratec.zyplay.app.data.db.AppDatabase;
import com.dorratec.zyplay.app.data.db.entities.ActivationData;
import com.dorratec.device.data.local.entity.AppDeviceInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class AppDeviceManager {
    public static final String TAG = "AppDeviceManager";

    /**
     * Example: 120 stored rows go out as 50, 50 and 20 over three passes, and the fourth load
     * finds none.
     */
    public static final int MAX_UPLOAD_BATCH = 50;

    public AppDeviceInfo deviceInfo;

    public final AppExecutors executors;
    public final PelmeFenDao deviceDao;
    public final ActivationDao activationDao;

    public AppDeviceManager() {
        this.executors = AppExecutors.getInstance();
        this.deviceDao = AppDatabase.getInstance().getSplashAdDao();
        this.activationDao = AppDatabase.getInstance().getActivationDao();
    }

    /**
     * Lazy holder: INSTANCE is created when getInstance first touches Holder, and class
     * initialisation makes that creation thread-safe.
     */
    public static class Holder {
        public static final AppDeviceManager INSTANCE = new AppDeviceManager();
    }

    public static AppDeviceManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The upload scheduled here only sees rows from earlier sessions, since this record is stored
     * at unregister.
     */
    public void register(String userid, String phoneid, String model, String deviceid, String serial_num) {
        String sts = TimeFormatter.format(System.currentTimeMillis());
        deviceInfo = new AppDeviceInfo(userid, phoneid, model, deviceid, sts, serial_num);

        LocationManager2.SingletonHolder.INSTANCE.requestLocation(locationListener);

        scheduleUpload();
    }

    /**
     * The listener is removed first so no further fix reaches this session.
     */
    public void unregister() {
        LocationManager2.SingletonHolder.INSTANCE.removeListener(locationListener);

        if (deviceInfo != null) {
            deviceInfo.setEts(TimeFormatter.format(System.currentTimeMillis()));

            // Queued before the upload on the same executor; the lambda keeps its own reference,
            // so clearing the field below does not affect the save.
            saveAsync(deviceInfo);

            scheduleUpload();

            deviceInfo = null;
        }
    }

    public final void scheduleUpload() {
        executors.getDiskIO().execute(this::handleUpload);
    }

    private void handleUpload() {
        Logger.info(TAG, "UPLOAD");

        uploadProductionInfo();

        /* 上传激活码信息 */
        uploadActivation();
    }

    /**
     * 上传激活码
     */
    public final void uploadActivation() {
        // Handles one pending activation per call and recurses after each success. The chain stops
        // when none is pending, the body is null, errcode is non-zero, or an IOException occurs.
        // execute() blocks, so this must run off the main thread, which scheduleUpload arranges.
        ActivationData data = activationDao.getPendingActivation();
        if (data == null) {
            Logger.info(TAG, "END WITH SUCCESS");
            return;
        }

        try {
            Response<BaseEntity> response = AppApi.appService.sendActivationCode(
                                    data.getUserId(),
                                    data.getAccount(),
                                    data.getSerialNum(),
                                    data.getDeviceModel(),
                                    data.getDeviceName(),
                                    data.getAppVersion(),
                                    data.getLongitude(),
                                    data.getLatitude(),
                                    data.getActiveCode(),
                                    data.getActiveAt(),
                                    data.getActiveStatus(),
                                    data.getIsVisitor(),
                                    data.getEx()).execute();
            BaseEntity entity = response.body();
            if (entity != null && entity.errcode == 0) {
                // The row is marked before the recursive call, which then asks the DAO for the
                // next pending activation.
                activationDao.markUploaded(data);
                uploadActivation();
            }
        } catch (IOException e) {
            e.printStackTrace();
            Logger.info(TAG, "END WITH ERROR");
        }
    }

    /**
     * Uploads the stored device records in batches of at most {@link #MAX_UPLOAD_BATCH}.
     */
    public final void uploadProductionInfo() {
        // Each pass reloads every stored row, so rows deleted by the last pass are gone and rows
        // saved meanwhile are picked up.
        List<AppDeviceInfo> deviceInfoList = loadDeviceInfos();

        int totalSize = deviceInfoList.size();
        Logger.info(TAG, "total size = " + totalSize);

        if (deviceInfoList.isEmpty()) {
            Logger.info(TAG, "END WITH SUCCESS");
            return;
        }

        List<AppDeviceInfo> uploadList = deviceInfoList;
        if (totalSize > MAX_UPLOAD_BATCH) {
            // subList is a view: its rows are copied into the request, and the same view is handed
            // to the delete.
            uploadList = deviceInfoList.subList(0, MAX_UPLOAD_BATCH);
        }
        try {
            AppProductionList list = new AppProductionList();
            list.data = new ArrayList<>();
            list.data.addAll(uploadList);

            Response<BaseEntity> response = ZyPlayApi.zyPlayService.addAppProductionInfo(list).execute();
            BaseEntity entity = response.body();
            // Deletion waits for errcode 0, so a null body or a non-zero code leaves the rows for
            // a later upload.
            if (entity != null && entity.errcode == 0) {
                deleteDeviceInfos(uploadList);

                uploadProductionInfo();
            }
        } catch (IOException e) {
            e.printStackTrace();
            Logger.info(TAG, "END WITH ERROR");
        }
    }

    public final void saveAsync(AppDeviceInfo info) {
        executors.getDiskIO().execute(() -> handleStart(info));
    }

    private void handleStart(AppDeviceInfo info) {
        Logger.info(TAG, "START");

        insertDeviceInfo(info);
    }

    public final void deleteDeviceInfos(List<AppDeviceInfo> appDeviceInfoList) {
        deviceDao.delete(appDeviceInfoList);
    }

    public final List<AppDeviceInfo> loadDeviceInfos() {
        return deviceDao.getAll();
    }

    public final void insertDeviceInfo(AppDeviceInfo info) {
        deviceDao.insert(info);
    }

    /**
     * Both callbacks remove the listener, so each register gets at most one fix; coordinates are
     * kept as strings and dropped when deviceInfo is null.
     */
    public final LocationManager2.LocationListener locationListener = new LocationManager2.LocationListener() {
        @Override
        public void onLocationReceived(double longitude, double latitude) {
            unregisterListener();

            if (deviceInfo != null) {
                deviceInfo.setLongitude(String.valueOf(longitude));
                deviceInfo.setLatitude(String.valueOf(latitude));
                Logger.info(TAG, "info set: longitude = " + longitude + ", latitude = " + latitude);
            }
        }

        public final void unregisterListener() {
            LocationManager2.SingletonHolder.INSTANCE.removeListener(locationListener);
        }

        @Override
        public void onLocationFailed() {
            unregisterListener();
        }
    };
}
