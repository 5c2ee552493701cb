/*
 * Checks for an app update in two chained requests. The first is a force-update check for the
 * current channel and version. The second queries the latest version, and its result is combined
 * with the force flag from the first. The callback passed to checkUpdate sits in one static field
 * shared by all checks, so a later check replaces an earlier caller's callback and clearCallback
 * silences any reply still in flight. The caller gets null if the latest-version query fails, an
 * empty VersionInfo if no newer version is found, and the latest info otherwise.
 */
package app.repository2;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dorratec.common.util.AppInfo;
import com.dorratec.common.util.ChannelUtils;
import com.dorratec.net.download.DownLoadHelper;
import com.dorratec.zyplay.app.api.AppApi;
import com.dorratec.zyplay.app.api.entity.VersionInfoEntity;
import com.dorratec.zyplay.app.data.db.entities.VersionInfo;

import app.net.ApiCallback;
import appcontext.AppContextHolder;
import app.context.LanguageHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class UpdateManager {

    public static final String TAG = "UpdateManager";
    public static UpdateCallback callback;
    public static final String GOOGLE_PLAY_CHANNEL = "GooglePlay";
    public static final String YYB_CHANNEL = "yyb";

    /**
     * 检查更新的主要流程方法
     *
     * @param callback 回调接口，用于处理检查更新的结果。当检查更新成功时，会回调并返回一个包含最新版本信息的 VersionInfo 对象。
     */
    public static void checkUpdate(UpdateCallback callback) {
        UpdateManager.callback = callback;
        requestForceUpdateCheck();
    }

    // 定义更新检查的回调接口
    public interface UpdateCallback {
        void onUpdateResult(VersionInfo versionInfo);
    }

    // 发起强制更新检查请求
    public static void requestForceUpdateCheck() {
            // A failed force check does not stop the flow; the latest-version query still runs,
            // just with no force data.
            AppApi.SERVICE.checkForceUpdate("Android", getChannel(), getCurrentVersion()).enqueue(new ApiCallback<VersionInfoEntity>() {
                @Override
                public void onError(Throwable t, int code, String msg) {
                    queryLatestVersion(null);
                }

                @Override
                public void onSuccess(VersionInfoEntity result) {
                    queryLatestVersion(result.result);
                }
            });
    }

    // 查询最新版本信息
    public static void queryLatestVersion(VersionInfoEntity.Result checkResult) {
        AppApi.SERVICE.queryLatestVersionInfo("Android", getChannel()).enqueue(new ApiCallback<VersionInfoEntity>() {
            @Override
            public void onError(Throwable t, int code, String msg) {
                // A failed query reports null even when the force check succeeded.
                handleUpdateResult(checkResult, null, false);
            }

            @Override
            public void onSuccess(VersionInfoEntity result) {
                handleUpdateResult(checkResult, result.result, true);
            }
        });
    }

    // 处理更新结果
    public static void handleUpdateResult(VersionInfoEntity.Result checkResult, VersionInfoEntity.Result queryResult, boolean isQuerySuccess) {
        if (!isQuerySuccess) {
            if (callback != null)
                callback.onUpdateResult(null);
        } else {
            // For a null result or an empty file URL, buildCheckInfo returns a fresh VersionInfo,
            // so the force flag is whatever a new VersionInfo holds.
            VersionInfo forceUpdateInfo = buildCheckInfo(checkResult);
            VersionInfo latestInfo = buildQueryInfo(queryResult);
            // Only the force flag comes from the check; version, URL and notes all come from the
            // latest query.
            latestInfo.setForceUpdate(forceUpdateInfo.isForceUpdate());
            notifyUpdate(latestInfo);
        }
    }

    // 获取当前应用的渠道
    public static String getChannel() {
        // Any channel other than yyb is reported as GooglePlay.
        String channel = ChannelUtils.isChannel(YYB_CHANNEL) ? YYB_CHANNEL : GOOGLE_PLAY_CHANNEL;
        return channel;
    }

    // 获取当前应用版本
    public static String getCurrentVersion() {
        String version = AppInfo
                .getVersionName(AppContextHolder.getInstance().getContext());
        if (!TextUtils.isEmpty(version)) {
            // Drops everything after the first hyphen, so "2.3.1-beta" becomes "2.3.1". A null or
            // empty name is returned unchanged.
            version = version.split("-")[0];
        }
        return version;
    }

    public static String getLanguageCode() {
        String languageCode = LanguageHelper.getLanguage();
        String lang;
        // Compares against the lowercased "zh_cn" and "zh_tw". The match is case-sensitive, and
        // anything else, including other Chinese variants, maps to "en".
        if (languageCode.equals("zh_CN".toLowerCase())) {
            lang = "zh-cn";
        } else if (languageCode.equals("zh_TW".toLowerCase())) {
            lang = "zh-tw";
        } else {
            lang = "en";
        }
        return lang;
    }

    /**
     * Picks the note lines for the current language code and adds a newline after each one, so
     * ["Fix A","Fix B"] gives "Fix A\nFix B\n". Returns "" if the map is null or empty, or has no
     * entry for that language.
     */
    public static String getNoticeText(HashMap<String, ArrayList<String>> notices) {
        StringBuilder builder = new StringBuilder("");
        if (notices != null && notices.size() > 0) {
            ArrayList<String> lines = notices.get(getLanguageCode());
            if (lines == null) {
                return "";
            }
            for (String line : lines) {
                builder.append(line);
                builder.append("\n");
            }
        }
        return builder.toString();
    }

    // 比较版本号，判断新版本是否比当前版本新
    public static boolean isNewerVersion(String newVersion, String currentVersion) {
        try {
            String[] newVersionArr = TextUtils.split(newVersion, "\\.");
            String[] curVersionArr = TextUtils.split(TextUtils.split(currentVersion, "-")[0], "\\.");
            if (Integer.valueOf(newVersionArr[0]) > Integer.valueOf(curVersionArr[0])) {
                return true;
            }

            if (Integer.valueOf(newVersionArr[0]).equals(Integer.valueOf(curVersionArr[0])) && Integer.valueOf(newVersionArr[1]) > Integer.valueOf(curVersionArr[1])) {
                return true;
            }
            if (Integer.valueOf(newVersionArr[0]).equals(Integer.valueOf(curVersionArr[0])) && Integer.valueOf(newVersionArr[1]).equals(Integer.valueOf(curVersionArr[1]))
                    && (Integer.valueOf(newVersionArr[2]) > Integer.valueOf(curVersionArr[2]))) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    // 构建检查信息
    @NonNull
    public static VersionInfo buildCheckInfo(VersionInfoEntity.Result checkResult) {
        VersionInfo forceUpdateInfo = new VersionInfo();
        // Without a file URL the whole result is ignored, leaving a blank VersionInfo.
        if (checkResult != null && !TextUtils.isEmpty(checkResult.fileURL)) {
            forceUpdateInfo.setForceUpdate(checkResult.forceUpdate);
            forceUpdateInfo.setSize("");
            forceUpdateInfo.setVersion(checkResult.version);
            forceUpdateInfo.setFileURL(checkResult.fileURL);
            forceUpdateInfo.setNotice(checkResult.releaseNotes);
        }
        return forceUpdateInfo;
    }

    // 构建查询信息
    @NonNull
    public static VersionInfo buildQueryInfo(VersionInfoEntity.Result queryResult) {
        VersionInfo latestInfo = new VersionInfo();
        // Uses the same URL check as buildCheckInfo. The force flag is not copied here because
        // handleUpdateResult sets it from the check result.
        if (queryResult != null && !TextUtils.isEmpty(queryResult.fileURL)) {
            latestInfo.setSize("");
            latestInfo.setVersion(queryResult.version);
            latestInfo.setFileURL(queryResult.fileURL);
            latestInfo.setNotice(queryResult.releaseNotes);
        }
        return latestInfo;
    }

    // 通知更新结果
    public static void notifyUpdate(VersionInfo info) {
        // A missing or malformed version fails the comparison, so the caller receives a new empty
        // VersionInfo instead of the query data.
        boolean isNewer = isNewerVersion(info.getVersion(), getCurrentVersion());
        if (isNewer && callback != null) {
            callback.onUpdateResult(info);
        } else {
            if (callback != null) {
                callback.onUpdateResult(new VersionInfo());
            }
        }
    }

    // 下载文件
    public static void download(String filePath, String newName, String fileUrl, DownLoadHelper.OnDownloadCallback listener) {
        // The argument order differs here: DownLoadHelper takes the URL first, then the path and
        // the name.
        DownLoadHelper.getInstance().startDownLoad(fileUrl, filePath, newName, listener);
    }

    // 清除回调
    public static void clearCallback() {
        callback = null;
    }

}
