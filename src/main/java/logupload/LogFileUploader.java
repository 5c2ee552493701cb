/*
 * Uploads one log file passed in through SendLogRunnable. sendLog adds a fileDate taken from the
 * file name to extraParams, then sends the file and parameters through LogUploader. On any HTTP
 * response it reports the status code and body bytes to the callback, calls finish, and deletes
 * the dated path and any .copy file. A network failure only calls finish.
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

import annotation.Exposed;
import annotation.Keep2;

public class LogFileUploader extends SendLogRunnable {
    public UploadResultListener callback;
    /**
     * Sent with every upload. setParams replaces its contents, and sendLog replaces the fileDate
     * entry for each file.
     */
    public final Map<String, String> extraParams = new HashMap<>();

    @Override
    public void sendLog(File file) {
        final long fileDate = putFileDate(file);
        LogUploader.uploadWithParams(extraParams, file, new Callback<ResponseBody>() {
            @Override
            public void onResponse(@Exposed Call<ResponseBody> call, @Exposed Response<ResponseBody> response) {
                if (callback != null) {
                    byte[] data = null;
                    // Failures reading the body are swallowed, so the callback still receives the
                    // status code, with null data.
                    try {
                        if (response.body() != null) {
                            data = response.body().bytes();
                        }
                    } catch (Exception e) {
                    }
                    callback.onResult(response.code(), data);
                }
                finish();
                FileUtils2.deletePath(buildDatedPath(file, fileDate));
                if (file.getName().contains(".copy")) {//删除拷贝的
                    FileUtils2.deleteFile(file);
                }
            }

            @Override
            public void onFailure(@Exposed Call<ResponseBody> call, @Exposed Throwable t) {
                // On a transport failure the callback is not called, and neither the dated path
                // nor the copy is deleted.
                finish();
            }
        });
    }

    public final long putFileDate(File file) {
        // Removed first so that a file whose name gives no timestamp does not inherit the previous
        // file's fileDate.
        extraParams.remove("fileDate");
        long fileDate = LogFileUtils.parseFileTimestamp(file.getName());
        if (fileDate != 0) {
            extraParams.put("fileDate", LogFileUtils.DATE_FORMAT.format(new Date(fileDate)));
        }
        return fileDate;
    }

    /**
     * 返回文件所在目录下以日期命名的路径
     */
    @Keep2
    public final String buildDatedPath(File file, long date) {
        if (date == 0) {
            return null;
        }
        String file_path = file.getParent();
        // Example: parent /data/logs and date 1600 give /data/logs/1600, and a file with no parent
        // gives just 1600. A date of 0 returns null.
        return TextUtils.isEmpty(file_path) ? "" + date : file_path + File.separator + date;
    }

    /**
     * 添加自定义参数
     *
     * @param params 参数
     */
    public LogFileUploader setParams(Map<String, String> params) {
        // Clearing also drops fileDate, which sendLog adds back; null params leave the map empty.
        extraParams.clear();
        if (params != null) {
            extraParams.putAll(params);
        }
        return this;
    }

    public LogFileUploader setCallback(UploadResultListener callback) {
        this.callback = callback;
        return this;
    }
}
