/*
 * Sends one log file per sendLog call for the runnable base class, uploading it with the extra
 * form parameters plus a fileDate taken from the file name. On any HTTP response it reports the
 * status code and body bytes to the optional listener and calls finish. It then deletes the path
 * built from the parent directory and the timestamp, and deletes the file itself when its name
 * contains .copy. On a network failure it only calls finish, so nothing is deleted.
 */
package logupload;

import android.text.TextUtils;

import com.dianping.logan.SendLogRunnable;
import com.dorratec.common.util.FileUtils2;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import annotation.KeepAnnotation;
import annotation.NullableValue;

/**
 * 文件发送处理
 */
public class LogFileSender extends SendLogRunnable {

    public final Map<String, String> extraParams = new HashMap<>();

    public ResponseListener listener;

    public LogFileSender() {
        super();
    }

    @Override
    public void sendLog(File file) {
        // 解析文件日期并写入请求参数
        final long date = parseFileDate(file);
        LogUploader.uploadWithParams(extraParams, file, new Callback<ResponseBody>() {
            @Override
            public void onResponse(@KeepAnnotation Call<ResponseBody> call,
                                   @KeepAnnotation Response<ResponseBody> response) {
                if (listener != null) {
                    byte[] responseBytes = null;
                    try {
                        // The body is read fully into memory; a read error leaves the bytes null,
                        // and the code is still reported.
                        if (response.body() != null) {
                            responseBytes = response.body().bytes();
                        }
                    } catch (Exception ignore) {
                    }
                    listener.onResult(response.code(), responseBytes);
                }
                LogFileSender.this.finish();
                // For example, file logs/123.copy yields date 123, so this deletes logs/123 and
                // the next line deletes the copy itself.
                FileUtils2.deletePath(buildFileName(file, date));
                if (file.getName().contains(".copy")) FileUtils2.deleteFile(file);
            }

            @Override
            public void onFailure(@KeepAnnotation Call<ResponseBody> call, @KeepAnnotation Throwable t) {
                // 仅结束本次发送
                LogFileSender.this.finish();
            }
        });
    }

    /**
     * 添加必要参数：文件创建日期
     */
    public final long parseFileDate(File file) {
        // The previous file's date is removed first, so a name that fails to parse is not uploaded
        // with a stale fileDate.
        extraParams.remove("fileDate");
        long date = LogFileUtils.parseFileTimestamp(file.getName());
        if (date != 0) {
            String value = LogFileUtils.DATE_FORMAT.format(new Date(date));
            extraParams.put("fileDate", value);
        }
        return date;
    }

    @NullableValue
    public final String buildFileName(File file, long fileDate) {
        // Zero means the name had no numeric prefix, so no path is built.
        if (fileDate == 0) {
            return null;
        }
        String parent = file.getParent();
        if (TextUtils.isEmpty(parent)) {
            return fileDate + "";
        } else {
            return parent + File.separator + fileDate;
        }
    }

    public LogFileSender setExtraParams(Map<String, String> params) {
        extraParams.clear();
        if (params != null) {
            extraParams.putAll(params);
        }
        return this;
    }

    public LogFileSender setListener(ResponseListener listener) {
        this.listener = listener;
        return this;
    }
}
