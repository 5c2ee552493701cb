/*
 * Wraps the log API's upload calls, building multipart bodies from files and enqueuing them so
 * that the callbacks run asynchronously. initConfig fills in the product name, app version and
 * environment only where the shared network configuration leaves them empty. It also turns logging
 * on when either the configuration or the logger debug flag asks for it. BASE_URL is the root
 * address the shared Retrofit client in ApiClient points at.
 */
package logupload;

import android.text.TextUtils;

import com.dorratec.logger.net.LogApi;
import com.dorratec.net.NetConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Callback;

import com.dorratec.common.util.AppUtils;

/**
 * 日志上传工具类
 */
public class LogUploader {

    public static final String BASE_URL = "https://collect.example/logan_web_war/logan/";

    /**
     * 初始化接口请求的基本参数
     */
    public static void initConfig() {
        NetConfiguration config = NetConfiguration.getInstance();
        // Each value is kept if it is already set: an empty env becomes "ENV", while "prod" stays
        // "prod". Logging can only be switched on here, never off.
        config.setZyProduction(TextUtils.isEmpty(config.getZyProduction()) ? AppUtils.getProductionName() : config.getZyProduction())
                .setAppVersion(TextUtils.isEmpty(config.getAppVersion()) ? AppUtils.getVersionName() : config.getAppVersion())
                .setEnv(TextUtils.isEmpty(config.getEnv()) ? "ENV" : config.getEnv())
                .setLogEnable(config.isLogEnable() || logger.LogConfig.debug);
    }

    /**
     * 上传接口方法
     *
     * @param file     文件
     * @param callback 回调
     */
    public static void uploadFile(File file, Callback<ResponseBody> callback) {
        // The file is sent with the multipart form media type as its own content type, under the
        // form field "file" with the file's name.
        RequestBody requestFile = RequestBody.create(okhttp3.MultipartBody.FORM, file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        LogApi.api.uploadSingleFile(body).enqueue(callback);

    }

    /**
     * 上传接口方法
     *
     * @param filePath file path
     * @param callback 回调
     */
    public static void uploadFilePath(String filePath, Callback<ResponseBody> callback) {
        File file = new File(filePath);
        uploadFile(file, callback);
    }

    /**
     * 上传接口方法
     *
     * @param params   参数
     * @param file     文件
     * @param callback 回调
     */
    public static void uploadWithParams(Map<String, String> params, File file, Callback<ResponseBody> callback) {
        // A null map falls back to the single-part upload, while an empty map still goes through
        // the parameter endpoint.
        if (params == null) {
            uploadFile(file, callback);
        } else {
            RequestBody requestFile = RequestBody.create(okhttp3.MultipartBody.FORM, file);
            MultipartBody multipartBody =
                    new MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("file", file.getName(), requestFile)
                            .build();
            LogApi.api.uploadParamsAndFile(params, multipartBody).enqueue(callback);
        }
    }

    /**
     * 上传多文件接口方法
     *
     * @param files    文件
     * @param callback 回调
     */
    public static void uploadFiles(File[] files, Callback<ResponseBody> callback) {

        List<MultipartBody.Part> parts = new ArrayList<>();
        // Every part uses the same field name "file", so the files go out as repeated values of
        // one field; an empty array passes an empty part list.
        for (File file : files) {
            MediaType mediaType = MultipartBody.FORM;
            RequestBody requestFile = RequestBody.create(mediaType, file);
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            parts.add(body);
        }
        LogApi.api.uploadMultipleFile(parts).enqueue(callback);
    }

}
