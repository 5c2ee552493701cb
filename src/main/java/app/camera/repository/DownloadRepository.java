package app.camera.repository;

import com.dorratec.net.download.DownLoadHelper;

import app.repository2.UpdateManager;

import java.util.ArrayList;
import java.util.HashMap;

public interface DownloadRepository {
    /**
     * 下载文件
     * @param downUrl 下载地址
     * @param savePath 保存路径
     * @param fileName 保存文件名
     * @param callback 回调接口
     */
    void downloadFile(String downUrl, String savePath, String fileName, DownLoadHelper.OnDownloadCallback callback);

    /**
     * Turns a map from key to file-name list into a single path-parameter string.
     */
    String buildPathParams(HashMap<String, ArrayList<String>> filesMapAll);

    /**
     * Takes an UpdateManager callback, the same type UserRepository uses for update checks.
     */
    void setCallback(UpdateManager.UpdateCallback updateCallback);
}
