/*
 * Collects a per-session device record, stores it in the local database, and uploads stored
 * records and activation rows to the server. init builds the record with a start time, asks for
 * one location fix and starts an upload. The location callback writes coordinates into the current
 * record. finish stamps the end time, queues the insert and another upload, then drops the record.
 * Uploads run on the shared executor: device rows go in batches and activation rows go one at a
 * time, each deleted after a success response and left for the next upload otherwise.
 */
package app.repository;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.common.util.TimeUtil;
import com.dorratec.net.BaseEntity;
import com.dorratec.zyplay.app.api.AppApi;
import com.dorratec.zyplay.app.api.ZyPlayApi;
import com.dorratec.zyplay.app.api.entity.AppProductionList;
import com.dorratec.zyplay.app.data.db.AppDatabase;
import com.dorratec.device.data.local.entity.ActivationData;
import com.dorratec.device.data.local.entity.AppDeviceInfo;

import device.ActivationDao;
import dao.DeviceDao;

import app.util.Logger;

import map.location.LocationManager2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * app设备管理类
 */
public class AppDeviceManager {
    public static final String TAG = "AppDeviceManager";

    /**
     * The holder class makes creation lazy: INSTANCE is built, and the database opened, the first
     * time getInstance reads it.
     */
    public static class InstanceHolder {
        public static final AppDeviceManager INSTANCE = new AppDeviceManager();
    }

    public static AppDeviceManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 数据库访问 Data Access Object 类
     */
    public final DeviceDao deviceDao;

    /**
     * 数据库访问 Data Access Object 类
     */
    public final ActivationDao activationDao;

    /**
     * 地理信息获取回调
     */
    public final LocationManager2.LocationCallback listener = new LocationManager2.LocationCallback() {
        @Override
        public void onLocationFailed() {
            // Updates stop on failure too, so listening ends after the first result either way,
            // and the record keeps whatever coordinates it already had.
            stopLocation();
        }

        @Override
        public void onLocationReceived(double longitude, double latitude) {
            stopLocation();
            // deviceInfo is null before init and after finish, so a fix that arrives then is
            // dropped.
            if (deviceInfo != null) {
                deviceInfo.setLongitude(String.valueOf(longitude));
                deviceInfo.setLatitude(String.valueOf(latitude));
                Logger.debug(TAG, "info set: longitude = " + longitude + ", latitude = " + latitude);
            }
        }

        private void stopLocation() {
            LocationManager2.InstanceHolder.INSTANCE.stopLocation(listener);
        }
    };

    /**
     * App设备/软件信息
     */
    public AppDeviceInfo deviceInfo;

    public final AppExecutors executors = AppExecutors.getInstance();

    public AppDeviceManager() {
        deviceDao = AppDatabase.getDefaultInstance().getDeviceDao();
        activationDao = AppDatabase.getDefaultInstance().getActivationDao();
    }

    /*
     * 初始化配置
     */
    public void init(String userId, String phoneId, String model, String deviceId, String serialNum) {
        final String time = TimeUtil.formatTime(System.currentTimeMillis());
        deviceInfo = new AppDeviceInfo(userId, phoneId, model, deviceId, time, serialNum);
        // request location
        LocationManager2.InstanceHolder.INSTANCE.requestLocation(listener);
        // This runs before any fix arrives and before the new record is saved, so it only sends
        // rows already in the database; the current record is inserted later by finish.
        uploadAsync();
    }

    /*
     * 结束定位，保存并上传设备信息
     */
    public void finish() {
        LocationManager2.InstanceHolder.INSTANCE.stopLocation(listener);
        if (deviceInfo != null) {
            String time = TimeUtil.formatTime(System.currentTimeMillis());
            deviceInfo.setEts(time);
            // The queued task holds this record object, so clearing the field two lines below does
            // not lose it.
            saveAsync(deviceInfo);
            uploadAsync();
            deviceInfo = null;
        }
    }

    /*
     * 异步保存 App 相关信息 & 设备信息
     */
    public final void saveAsync(AppDeviceInfo deviceInfo) {
        executors.executor().execute(() -> {
            Logger.debug(TAG, "START");
            insert(deviceInfo);
        });
    }

    /*
     * 异步上传 App 相关信息 & 设备信息
     */
    public final void uploadAsync() {
        executors.executor().execute(() -> {
            Logger.debug(TAG, "UPLOAD");
            uploadBatch();
            // activate runs once uploadBatch returns, whether the batches all went through or
            // stopped on an error response or IOException.
            activate();
        });
    }

    /**
     * 每次上传的最大数目
     */
    public static final int MAX_BATCH_SIZE = 50;

    /*
     * 按批次上传数据库中的 app 设备日志
     */
    public final void uploadBatch() {
        // Each call reloads every stored row, so rows deleted by the previous batch drop out.
        // Example: 120 rows go as 50, 50 and 20, and the fourth call finds none and logs success.
        List<AppDeviceInfo> appDeviceInfoList = loadAll();
        int sz = appDeviceInfoList.size();
        Logger.debug(TAG, "total size = " + sz);
        if (appDeviceInfoList.isEmpty()) {
            Logger.debug(TAG, "END WITH SUCCESS");
        } else {
            // up to MAX_BATCH_SIZE at a time
            int cnt = sz > MAX_BATCH_SIZE ? MAX_BATCH_SIZE : sz;
            // curList is a view of the loaded list, and the same rows that are sent are the ones
            // deleted on success.
            final List<AppDeviceInfo> curList = appDeviceInfoList.subList(0, cnt);
            try {
                AppProductionList appProductionList = new AppProductionList();
                appProductionList.data = new ArrayList<>();
                appProductionList.data.addAll(curList);
                BaseEntity responseData = ZyPlayApi.INSTANCE.addAppProductionInfo(appProductionList).execute().body();
                // A null body or a non-success code ends the recursion without a log, leaving the
                // rows stored for the next upload.
                if (responseData != null && responseData.errcode == BaseEntity.CODE_SUCCESS) {
                    // delete
                    deleteUploaded(curList);
                    uploadBatch();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
                Logger.debug(TAG, "END WITH ERROR");
            }
        }
    }

    /*
     * 逐条上传数据库中的激活信息
     */
    public final void activate() {
        ActivationData actdata = activationDao.getLatestActivation();
        if (actdata == null) {
            Logger.debug(TAG, "END WITH SUCCESS");
            return;
        }
        try {
            // A missing device model is sent as code 0, and the visitor flag is sent as 1 or 0.
            BaseEntity responseData = AppApi.INSTANCE.sendActivationCode(
                    actdata.getUserId(),
                    actdata.getAccount(),
                    actdata.getSerialNum(),
                    actdata.getDeviceModel() == null ? 0 : actdata.getDeviceModel().getCode(),
                    actdata.getDeviceName(),
                    actdata.getAppVersion(),
                    actdata.getLongitude(),
                    actdata.getLatitude(),
                    actdata.getActiveCode(),
                    actdata.getActiveAt(),
                    actdata.getActiveStatus(),
                    actdata.isVisitor() ? 1 : 0,
                    actdata.getEx()
            ).execute().body();
            // Delete-then-recurse sends the latest stored row each time until none is left or a
            // send fails; a failed row stays stored.
            if (responseData != null && responseData.errcode == BaseEntity.CODE_SUCCESS) {
                // delete
                activationDao.deleteActivation(actdata);
                activate();
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            Logger.debug(TAG, "END WITH ERROR");
        }
    }

    /*
     * 从数据库加载所有 App 设备信息
     */
    public final List<AppDeviceInfo> loadAll() {
        return deviceDao.getAll();
    }

    /*
     * 插入一条 App 设备信息到数据库
     */
    public final void insert(AppDeviceInfo deviceInfo) {
        deviceDao.insert(deviceInfo);
    }

    /*
     * 从数据库删除已经上传的 App 设备信息
     */
    public final void deleteUploaded(List<AppDeviceInfo> deviceInfoList) {
        deviceDao.delete(deviceInfoList);
    }
}
