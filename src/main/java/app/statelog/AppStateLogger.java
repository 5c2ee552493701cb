/*
 * Records app usage sessions as start and end log entries, uploads them, and keeps each entry in
 * AppPrefs until the server accepts it. Lifecycle calls lead to startLog, which stores a start
 * time and uploads a record with no end, or to endLog, which uploads a record from the stored
 * start time to now. Both first resend stored records. Each upload marks its record in
 * inFlightLogs so restoreLogs does not resend a record whose request is still pending. One
 * instance is created through the holder class.
 */
package app.statelog;

import android.text.TextUtils;

import com.dorratec.accountcore.data.api.AppStateLogApi;
import com.dorratec.accountcore.data.statelog.AppStateLog;
import com.dorratec.common.util.AppUtils;
import com.dorratec.common.util.TimeUtil;
import com.dorratec.common.util.gson.GsonUtils;
import com.dorratec.net.BaseEntity;

import app.errors.BaseNetCallback;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import session.UserSession;
import app.storage.AppPrefs;

public class AppStateLogger implements StateLogListener {
    private static final String STACAM_DEVICE = "StaCam";
    private static final String PLAY_DEVICE = "ZY Play";
    private static final String CAMI_DEVICE = "ZY Cami";

    private final UserSession localDataManager = UserSession.getInstance();

    /**
     * Cached product label, computed on the first getProductionName call and reused afterwards.
     */
    private String production;

    /**
     * String forms of records whose request has not yet finished. Collections.synchronizedSet
     * locks each add, remove and contains call.
     */
    private final Set<String> inFlightLogs = Collections.synchronizedSet(new HashSet<String>());

    public static AppStateLogger getInstance() {
        return Holder.get();
    }

    @Override
    public void startSession(int userId) {
        startLog(userId);
    }

    @Override
    public void resumeSession() {
        // Both resume and pause send an end record, and only for a logged-in user. A logged-out
        // user produces no record.
        if (localDataManager.isLoggedIn()) {
            endLog(localDataManager.getUser().getId());
        }
    }

    @Override
    public void pauseSession() {
        if (localDataManager.isLoggedIn()) {
            endLog(localDataManager.getUser().getId());
        }
    }

    @Override
    public void endSession(int userId) {
        endLog(userId);
    }

    @Override
    public void restartSession() {
        if (localDataManager.isLoggedIn()) {
            startLog(localDataManager.getUser().getId());
        }
    }

    private void addLog(AppStateLog appStateLog) {
        Set<String> stringSet = AppPrefs.Holder.INSTANCE.getStateLogs();
        // Works on a copy and writes the whole set back. Records are identified by toString, so
        // identical records share one entry.
        Set<String> newSet = new HashSet<>(stringSet);
        newSet.add(appStateLog.toString());
        AppPrefs.Holder.INSTANCE.setStateLogs(newSet);
    }

    /**
     * 把原来没有上传完的记录重新上传
     */
    private void restoreLogs() {
        Set<String> stringSet = AppPrefs.Holder.INSTANCE.getStateLogs();
        if (stringSet.size() == 0) {
            return;
        }
        // Every pending record not already in flight is sent again through uploadLog, which
        // re-adds it before the request. Entries that fail to parse are skipped and stay stored.
        for (String json : stringSet) {
            // Stored strings are parsed back as JSON, so AppStateLog.toString has to produce JSON
            // that fromJson3 can read.
            AppStateLog stateLog = GsonUtils.fromJson3(AppStateLog.class, json);
            if (stateLog != null && !inFlightLogs.contains(json)) {
                // The resent record is rebuilt from these four fields, and a successful upload
                // removes the stored entry by matching its toString.
                uploadLog(stateLog.getUserId(), stateLog.getStartTime(), stateLog.getEndTime(), stateLog.getProduction());
            }
        }
    }

    private synchronized void removeLog(AppStateLog appStateLog) {
        Set<String> stringSet = AppPrefs.Holder.INSTANCE.getStateLogs();
        Set<String> newSet = new HashSet<>(stringSet);
        newSet.remove(appStateLog.toString());

        AppPrefs.Holder.INSTANCE.setStateLogs(newSet);
    }

    private String getProductionName() {
        // An empty or null value means the label has not been computed yet.
        if (!TextUtils.isEmpty(production)) {
            return production;
        }

        // Device names are matched ignoring case, and any other device is labelled light.
        String model = AppUtils.getDeviceName();
        if (model.equalsIgnoreCase(PLAY_DEVICE)) {
            production = "zyplay";
        } else if (model.equalsIgnoreCase(STACAM_DEVICE)) {
            production = "zyplaypro";
        } else if (model.equalsIgnoreCase(CAMI_DEVICE)) {
            production = "zycami";
        } else {
            production = "light";
        }

        return production;
    }

    private void endLog(int userId) {
        restoreLogs();
        String recordingTime = AppPrefs.Holder.INSTANCE.getStartTime();
        String startDate = recordingTime;
        // Without a stored start time, start and end are both taken from the current time, so the
        // record spans almost no time.
        if (recordingTime == null) {
            startDate = TimeUtil.getCurrentTime();
        }
        String endDate = TimeUtil.getCurrentTime();
        uploadLog(userId, startDate, endDate, getProductionName());
    }

    /**
     * 上传开始状态日志
     */
    private void startLog(int userId) {
        restoreLogs();
        String startDate = TimeUtil.getCurrentTime();
        // The start time is not cleared by endLog, so every end record until the next startLog
        // measures from this same start.
        AppPrefs.Holder.INSTANCE.setStartTime(startDate);
        uploadLog(userId, startDate, null, getProductionName());
    }

    private void uploadLog(int userId, String startDate, String endDate, String production) {
        final AppStateLog appStateLog = new AppStateLog(userId, startDate, endDate, production);
        // The record is stored before the request goes out, so if the request fails the entry
        // remains for restoreLogs to resend.
        addLog(appStateLog);
        inFlightLogs.add(appStateLog.toString());

        AppStateLogApi.INSTANCE.addAppStateLog(userId, startDate, endDate, "Android", production).enqueue(new BaseNetCallback<BaseEntity>(0) {
            @Override
            public void onSuccess(BaseEntity data) {
                removeLog(appStateLog);
                inFlightLogs.remove(appStateLog.toString());
            }

            @Override
            public void onError(Throwable t, int code, String message) {
                // On error only the in-flight mark is cleared, so the next restoreLogs call may
                // resend this record.
                inFlightLogs.remove(appStateLog.toString());
            }
        });
    }

    private AppStateLogger() {
    }

    /**
     * Class initialisation creates INSTANCE once, when getInstance first touches Holder.
     */
    private static class Holder {
        private static final AppStateLogger INSTANCE = new AppStateLogger();

        public static AppStateLogger get() {
            return INSTANCE;
        }
    }
}
