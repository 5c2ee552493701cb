/*
 * Records each app start as an AppStartUpInfo row in the local database and uploads stored rows to
 * the server in batches of at most MAX_BATCH_SIZE. recordStartUp fills the row on the caller's
 * thread. It then saves the row on the shared IO executor and calls uploadPending there.
 * uploadPending reads all stored rows and sends the first batch. It deletes that batch only after
 * a success errcode, and repeats until the table is empty or a batch fails, so unsent rows wait
 * for the next recordStartUp.
 */
package com.dorratec.community.data.community;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.common.util.TimeUtil;
import com.dorratec.community.data.api.community.CommunityApi;
import com.dorratec.community.data.api.entity.AppStartUpInfoList;
import com.dorratec.community.data.database.model.AppStartUpInfo;
import com.dorratec.net.BaseEntity;

import app.community.dao.AppStartUpInfoDao;
import app.database.CommunityDatabase;
import app.util.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 缓存应用启动信息，并分批上报。
 */
public class AppStartUpInfoManager {

    public static final String TAG = "AppStartUpInfoManager";
    /**
     * volatile, so the double-checked lock in getInstance cannot hand another thread a partly
     * built instance.
     */
    public static volatile AppStartUpInfoManager instance;
    public static final int MAX_BATCH_SIZE = 50;

    public final AppExecutors executors = AppExecutors.getInstance();
    public final AppStartUpInfoDao appStartUpInfoDao;

    public AppStartUpInfoManager() {
        appStartUpInfoDao = CommunityDatabase.getInstance().getDatabase().getActiveResultDao();
    }

    public static AppStartUpInfoManager getInstance() {
        if (instance == null) {
            synchronized (AppStartUpInfoManager.class) {
                if (instance == null) {
                    instance = new AppStartUpInfoManager();
                }
            }
        }
        return instance;
    }

    public void recordStartUp(String userId, String lang, String phoneid, String osVersion, String appId, String appVersion) {
        AppStartUpInfo info = new AppStartUpInfo();

        info.setUserId(userId);
        info.setLang(lang);
        info.setPhoneid(phoneid);
        info.setOs("android");
        info.setOsVersion(osVersion);
        info.setAppId(appId);
        info.setAppVersion(appVersion);

        // The timestamp is taken here, on the caller's thread, so it marks the call itself rather
        // than when the IO task later runs.
        long ms = System.currentTimeMillis();
        info.setStartupAt(TimeUtil.formatTime(ms));


        Logger.debug(TAG, "ADD " + info.toString());

        executors.ioExecutor().execute(() -> {
            Logger.debug(TAG, "START");

            // 1. 保存请求到数据库中
            saveInfo(info);

            // 2. 提交
            Logger.debug(TAG, "UPLOAD");
            uploadPending();
        });
    }

    public final void removeUploaded(List<AppStartUpInfo> infoList) {
        appStartUpInfoDao.delete(infoList);
    }

    public final List<AppStartUpInfo> getAllInfos() {
        return appStartUpInfoDao.getAll();
    }

    public final void saveInfo(AppStartUpInfo info) {
        appStartUpInfoDao.insert(info);
    }

    /**
     * Blocks the calling thread on database reads and a synchronous Retrofit execute(), so run it
     * off the main thread as recordStartUp does. With 120 stored rows it sends 50, then 50, then
     * 20, one recursion level per batch.
     */
    public final void uploadPending() {
        List<AppStartUpInfo> allInfos = (ArrayList<AppStartUpInfo>) getAllInfos();
        int total = allInfos.size();
        Logger.debug(TAG, "total size = " + total);
        if (allInfos.isEmpty()) {
            Logger.debug(TAG, "END WITH SUCCESS");
            return;
        }
        int currentBatchSize = Math.min(total, MAX_BATCH_SIZE);
        // subList is a view over allInfos; requestData gets its own copy, and this same view is
        // what removeUploaded deletes.
        List<AppStartUpInfo> batchInfos = allInfos.subList(0, currentBatchSize);

        try {
            AppStartUpInfoList requestData = new AppStartUpInfoList();
            requestData.data = new ArrayList<>();
            requestData.data.addAll(batchInfos);

            Response<BaseEntity> response = CommunityApi.api.addAppStartUpInfo(requestData).execute();
            BaseEntity entity = response.body();
            // A null body or any other errcode ends the loop without deleting, so the batch stays
            // stored for a later attempt.
            if (entity != null && entity.errcode == BaseEntity.CODE_SUCCESS) {
                // success
                // 1. 将提交的数据从数据库中移除
                removeUploaded(batchInfos);
                // 2. 递归调用，检测是否还有未提交的数据
                uploadPending();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // fail
            Logger.debug(TAG, "END WITH ERROR");
        }

    }
}
