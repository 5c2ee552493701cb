/*
 * Records each app start-up as a row in a local DAO, then uploads pending rows to the server in
 * batches. recordStartUp builds the row on the caller's thread and hands saving and uploading to
 * the disk-IO executor. uploadPending repeats until the table is empty or a request fails.
 * Instances come from a lazily created singleton.
 */
package app.community4;

import app.community.dao.AppStartUpInfoDao;
import app.community.converter.CommunityDatabaseHolder;
import app.util.Logger;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.common.util.TimeFormatter;
import com.dorratec.community.data.api.community.CommunityApi;
import com.dorratec.community.data.api.entity.AppStartUpInfoList;
import com.dorratec.community.data.database.model.AppStartUpInfo;
import com.dorratec.net.BaseEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class StartUpInfoManager {

    public static final String TAG = "AppStartUpInfoManager";
    /**
     * Caps rows per request. For example, 120 pending rows go out as 50, 50 and 20 across three
     * recursive calls.
     */
    public static final int MAX_UPLOAD_BATCH = 50;

    /**
     * volatile makes the double-checked locking in getInstance see a fully constructed instance.
     */
    public static volatile StartUpInfoManager INSTANCE;
    public final AppExecutors executor = AppExecutors.getInstance();
    public final AppStartUpInfoDao database;

    public StartUpInfoManager() {
        this.database = CommunityDatabaseHolder
                .getInstance()
                .getDatabase()
                .getActiveResultDao();
    }

    public static StartUpInfoManager getInstance() {
        if (INSTANCE == null) {
            synchronized (StartUpInfoManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new StartUpInfoManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * The timestamp is taken when this is called, not when the row is saved. Saving runs before
     * uploading in the same task, so the new row is part of this upload.
     */
    public void recordStartUp(String userId, String lang, String phoneid, String osVersion, String appId, String appVersion) {
        AppStartUpInfo info = new AppStartUpInfo();
        info.setUserId(userId);
        info.setLang(lang);
        info.setPhoneid(phoneid);
        info.setOs("android");
        info.setOsVersion(osVersion);
        info.setAppId(appId);
        info.setAppVersion(appVersion);
        info.setStartupAt(TimeFormatter.format(System.currentTimeMillis()));

        Logger.info(TAG, "ADD " + info.toString());
        executor.getDiskIO().execute(() -> {
            Logger.info(TAG, "START");
            saveInfo(info);

            Logger.info(TAG, "UPLOAD");
            uploadPending();
        });
    }

    /**
     * Uses a blocking execute(), so it must run off the main thread, as recordStartUp does. A null
     * body or an error code stops without deleting, leaving the rows for a later run. An
     * IOException is logged and also stops the loop.
     */
    public final void uploadPending() {
        List<AppStartUpInfo> list = getPendingInfos();
        int size = list.size();
        Logger.info(TAG, "total size = " + size);
        if (!list.isEmpty()) {
            AppStartUpInfoList api = new AppStartUpInfoList();
            api.data = new ArrayList<>();

            // subList is a view of list; addAll copies its rows into the request body.
            List<AppStartUpInfo> subList = list.subList(0, size > MAX_UPLOAD_BATCH ? MAX_UPLOAD_BATCH : size);
            try {
                api.data.addAll(subList);
                BaseEntity body = CommunityApi.communityService.addAppStartUpInfo(api).execute().body();
                if (body != null && body.errcode == BaseEntity.CODE_SUCCESS) {
                    // Deleting before recursing removes the sent rows from the next
                    // getPendingInfos read. Without it, the same batch would be re-sent endlessly.
                    removeUploaded(subList);
                    uploadPending();
                }
            } catch (IOException e) {
                e.printStackTrace();
                Logger.info(TAG, "END WITH ERROR");
            }
        } else {
            Logger.info(TAG, "END WITH SUCCESS");
        }
    }

    public final void removeUploaded(List<AppStartUpInfo> list) {
        database.delete(list);
    }

    public final List<AppStartUpInfo> getPendingInfos() {
        return database.getAll();
    }

    public final void saveInfo(AppStartUpInfo info) {
        database.insert(info);
    }
}
