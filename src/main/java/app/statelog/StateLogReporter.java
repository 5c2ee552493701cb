/*
 * Records app usage sessions as start and end entries and uploads them to the state-log API.
 * StateLogListener callbacks become reportSessionStart or reportSessionEnd. Each of these first
 * retries every stored entry through uploadPendingLogs, then calls sendLog for the new one.
 * sendLog writes the entry to StatePreferences and skips it if an identical request is still open;
 * otherwise it enqueues the API call, and the success callback deletes the stored entry. The last
 * start time kept in preferences ties a start report to the following end report.
 */
package app.statelog;

import android.text.TextUtils;

import com.dorratec.accountcore.data.api.AppStateLogApi;
import com.dorratec.accountcore.data.statelog.AppStateLog;
import com.dorratec.common.util.AppInfo;
import com.dorratec.common.util.TimeFormatter;
import com.dorratec.common.util.gson.GsonUtils;
import com.dorratec.net.BaseEntity;

import app.net.ApiCallback;
import prefs.StatePreferences;
import user.UserManager;

import java.util.HashSet;
import java.util.Set;

public class StateLogReporter implements StateLogListener {

    public static final String PRODUCT_ZY_PLAY = "ZY Play";
    public static final String PRODUCT_STACAM = "StaCam";
    public static final String PRODUCT_CAMI = "ZY Cami";

    /**
     * Taken once when the reporter is built; the pause, resume and restart callbacks use it to
     * check login and to read the user id.
     */
    public final UserManager userSession = UserManager.getInstance();

    /**
     * Entry strings whose request is enqueued and not yet answered. It has its own monitor because
     * the API callbacks also change it.
     */
    private final Set<String> inFlightLogs = new HashSet<>();

    public StateLogReporter() {
    }

    /**
     * Holder idiom: the JVM creates INSTANCE once, when InstanceHolder is first initialized, for
     * example on the first getInstance call.
     */
    public static class InstanceHolder {
        public static final StateLogReporter INSTANCE = new StateLogReporter();

        public static StateLogReporter get() {
            return INSTANCE;
        }
    }

    public static StateLogReporter getInstance() {
        return InstanceHolder.get();
    }

    @Override
    public void pauseSession() {
        // Sends nothing when no user is logged in.
        if (userSession.isLoggedIn()) {
            reportSessionEnd(userSession.getUser().getId());
        }
    }

    @Override
    public void resumeSession() {
        if (userSession.isLoggedIn()) {
            reportSessionEnd(userSession.getUser().getId());
        }
    }

    @Override
    public void restartSession() {
        // Starts a new session for the logged-in user; sends nothing when logged out.
        if (userSession.isLoggedIn()) {
            reportSessionStart(userSession.getUser().getId());
        }
    }

    /**
     * These variants take the user id directly and do not check login state.
     */
    @Override
    public void startSession(int userId) {
        reportSessionStart(userId);
    }

    @Override
    public void endSession(int userId) {
        reportSessionEnd(userId);
    }

    // Logs are kept in preferences until the server has accepted them.
    public final void saveLog(AppStateLog log) {
        Set<String> set = StatePreferences.Companion.getInstance().getStateLogs();
        // Copies the stored set before changing it, so the setter gets a new set and not the one
        // the getter returned. Adding a string already present leaves it unchanged, so resaving a
        // retried entry adds no duplicate.
        Set<String> newSet = new HashSet<>(set);
        newSet.add(log.toString());
        StatePreferences.Companion.getInstance().setStateLogs(newSet);
    }

    public final void uploadPendingLogs() {
        Set<String> set = StatePreferences.Companion.getInstance().getStateLogs();
        // An empty store sends nothing.
        if (set.size() == 0) {
            return;
        }

        // Each stored log without an open request is sent again and only removed once the server
        // accepts it; entries that fail to parse stay stored.
        for (String logJson : set) {
            AppStateLog log = GsonUtils.fromJson(AppStateLog.class, logJson);
            if (log != null) {
                sendLog(log.getUserId(), log.getStartTime(), log.getEndTime(), log.getProduction());
            }
        }
    }

    public final synchronized void removeLog(AppStateLog log) {
        Set<String> set = StatePreferences.Companion.getInstance().getStateLogs();
        Set<String> newSet = new HashSet<>(set);
        // Same copy-then-write pattern as saveLog; removing a string that is not stored leaves the
        // set as it was.
        newSet.remove(log.toString());
        StatePreferences.Companion.getInstance().setStateLogs(newSet);
    }

    /**
     * Cached product code; null or empty means it has not been computed yet.
     */
    public String production;

    /**
     * Compares the app name to the three constants, ignoring case, and caches the code it picks.
     * Example: a name equal to PRODUCT_STACAM apart from case gives "zyplaypro"; a name matching
     * none of them gives "light".
     */
    public final String getProduction() {
        if (!TextUtils.isEmpty(production)) {
            return production;
        }
        String appName = AppInfo.getAppName();
        if (appName.equalsIgnoreCase(PRODUCT_ZY_PLAY)) {
            production = "zyplay";
        } else if (appName.equalsIgnoreCase(PRODUCT_STACAM)) {
            production = "zyplaypro";
        } else if (appName.equalsIgnoreCase(PRODUCT_CAMI)) {
            production = "zycami";
        } else {
            production = "light";
        }
        return production;
    }

    public final void reportSessionEnd(int userId) {
        uploadPendingLogs();

        // Falls back to the current time when no start was stored, so start and end are both taken
        // now. The stored start is never cleared here, so a second end report reuses the same
        // start.
        String time = StatePreferences.Companion.getInstance().getLastStartTime();
        if (time == null) {
            time = TimeFormatter.getCurrentTime();
        }
        String endTime = TimeFormatter.getCurrentTime();
        sendLog(userId, time, endTime, getProduction());
    }

    public final void reportSessionStart(int userId) {
        uploadPendingLogs();

        String startTime = TimeFormatter.getCurrentTime();
        // Stored for the next reportSessionEnd; the start entry itself is sent with a null end
        // time.
        StatePreferences.Companion.getInstance().setLastStartTime(startTime);

        sendLog(userId, startTime, null, getProduction());
    }

    public final void sendLog(int userId, String startTime, String endTime, String production) {
        // Saved before the duplicate check, so an entry whose request is still open stays stored
        // for a later retry.
        AppStateLog log = new AppStateLog(userId, startTime, endTime, production);
        // Saved before the request, so a failed request is retried by the next
        // uploadPendingLogs; onError keeps it stored.
        saveLog(log);
        // The same string serves as the preferences entry and as the in-flight key, so removeLog
        // deletes exactly what saveLog stored.
        String key = log.toString();
        synchronized (inFlightLogs) {
            // add returns false when the key is already present, meaning a request for this entry
            // is still open.
            if (!inFlightLogs.add(key)) {
                return;
            }
        }
        // The platform is always sent as the fixed string "Android".
        AppStateLogApi.api.addAppStateLog(userId, startTime, endTime, "Android",
                production)
                .enqueue(new ApiCallback<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity result) {
                        // Only a successful response deletes the stored entry; both callbacks
                        // release the key so the entry can be sent again.
                        removeLog(log);
                        synchronized (inFlightLogs) {
                            inFlightLogs.remove(key);
                        }
                    }

                    @Override
                    public void onError(Throwable t, int code, String msg) {
                        // On failure the entry stays in preferences and its key is freed, so the
                        // next uploadPendingLogs resends it.
                        synchronized (inFlightLogs) {
                            inFlightLogs.remove(key);
                        }
                    }
                });
    }

}
