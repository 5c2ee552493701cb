/*
 * Stores publish-failure records in a local table and uploads them to the server in batches,
 * deleting each batch once the server reports success. recordPublishFailure builds a PublishLog,
 * then queues a save and an upload on the shared disk-IO executor in that order. uploadLogs reads
 * the stored logs, sends at most PAGE_SIZE per request and calls itself until the table is empty
 * or a request fails. Logs that fail to upload stay stored and go out with a later upload. All
 * work goes through the one DAO taken from CommunityDatabase.
 */
package com.dorratec.community.data.community;

import app.community.dao.PublishLogDao;

import app.database.CommunityDatabase;
import com.dorratec.common.util.AppExecutors;
import com.dorratec.common.util.TimeUtil;
import com.dorratec.community.data.api.community.WorksApi;
import com.dorratec.community.data.api.entity.PublishLogList;
import com.dorratec.community.data.database.model.PublishLog;
import com.dorratec.net.BaseEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.muxer.Logger;

import retrofit2.Call;
import retrofit2.Response;

public class PublishLogManager {
    public static final String TAG = "PublishLogManager";
    /**
     * Upper bound on logs sent per upload request; larger backlogs go out over several recursive
     * requests.
     */
    public static final int PAGE_SIZE = 50;
    /**
     * Failure categories; each value string is what gets stored in PublishLog and sent to the
     * server.
     */
    public enum ReasonCode {
        //压缩失败
        COMPRESS_FAILED("compress_failed"),
        //上传图片失败
        UPLOAD_IMAGE_FAILED("upload_image_failed"),
        //上传视频失败
        UPLOAD_VIDEO_FAILED("upload_video_failed"),
        //上传至接口失败
        API_FAILED("api_failed"),
        NETWORK_ERROR("network_error"),
        OTHER("other");

        private String value;

        ReasonCode(String value) {
            this.value = value;
        }

        public static ReasonCode[] getAll() {
            return new ReasonCode[]{
                    COMPRESS_FAILED,
                    UPLOAD_IMAGE_FAILED,
                    UPLOAD_VIDEO_FAILED,
                    API_FAILED,
                    NETWORK_ERROR,
                    OTHER
            };
        }

        public String getValue() {
            return value;
        }
    }


    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public static volatile PublishLogManager instance;
    public final AppExecutors threadManager;

    public final PublishLogDao publishLogDao;

    public static PublishLogManager getInstance() {
        if (instance == null) {
            synchronized (PublishLogManager.class) {
                if (instance == null) {
                    instance = new PublishLogManager();
                }
            }
        }
        return instance;
    }

    public PublishLogManager() {
        threadManager = AppExecutors.getInstance();
        CommunityDatabase database = CommunityDatabase.getInstance();
        publishLogDao = database.getDatabase().publishLogDao();
    }

    public final void saveLogAsync(PublishLog info) {
        // one thread for saving and uploading, so an upload queued after a save finds the new log
        threadManager.diskIO().execute(() -> {
            Logger.log(TAG, "START");
            saveLog(info);
        });
    }

    public void recordPublishFailure(String userId, String postId, String phoneId, String reason, ReasonCode reasonCode,
                                     String smallImgUrl, String fileUrl, String appVersion) {
        // Missing URLs are stored as empty strings, e.g. when the failure happened before the
        // cover or file was uploaded.
        if (smallImgUrl == null) {
            smallImgUrl = "";
        }
        if (fileUrl == null) {
            fileUrl = "";
        }
        // Timestamp is the formatted time of recording, not of the later upload.
        PublishLog info = new PublishLog(userId, postId, phoneId, reason, reasonCode.getValue(), smallImgUrl,
                fileUrl, TimeUtil.format(System.currentTimeMillis()), appVersion);
        // Both calls return at once; the work runs later on the disk-IO executor.
        saveLogAsync(info);
        uploadLogsAsync();
    }


    public final void deleteLogs(List<PublishLog> logs) {
        publishLogDao.delete(logs);
    }

    public final List<PublishLog> loadLogs() {
        return publishLogDao.getAll();
    }

    public final void saveLog(PublishLog info) {
        publishLogDao.insert(info);
    }

    public void uploadLogsAsync() {
        threadManager.diskIO().execute(() -> {
            Logger.log(TAG, "UPLOAD");
            uploadLogs();
        });
    }

    /**
     * Runs synchronously and blocks on the network, so it belongs on a background thread, as
     * uploadLogsAsync does.
     */
    public final void uploadLogs() {
        ArrayList<PublishLog> logs = (ArrayList<PublishLog>) publishLogDao.getAll();
        int total = logs.size();
        Logger.log(TAG, "total size = " + total);
        if (logs.isEmpty()) {
            Logger.log(TAG, "END WITH SUCCESS");
            return;
        }
        // Example: with 120 stored logs the passes send 50, 50 and 20, and a fourth pass finds the
        // table empty and stops.
        int maxCount = total > PAGE_SIZE ? PAGE_SIZE : total;
        // subList is a view onto logs; its entries are copied into the request, and the same
        // objects are later passed to deleteLogs.
        List<PublishLog> toUpLogs = logs.subList(0, maxCount);
        try {
            PublishLogList logList = new PublishLogList();
            logList.data = new ArrayList<>();
            logList.data.addAll(toUpLogs);
            //上传至服务器
            Call<BaseEntity> call = WorksApi.clientProxy.addPublishLogInfo(logList);
            Response<BaseEntity> response = call.execute();
            BaseEntity result = response.body();
            // A null body or any non-success errcode ends the pass without deleting, leaving the
            // logs for a later upload.
            if (result != null) {
                if (result.errcode == BaseEntity.CODE_SUCCESS) {
                    //删除已上传的日志
                    deleteLogs(toUpLogs);
                    // Recursion re-reads the table, so logs added meanwhile are picked up too.
                    uploadLogs();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            Logger.log(TAG, "END WITH ERROR");
        }
    }
}
