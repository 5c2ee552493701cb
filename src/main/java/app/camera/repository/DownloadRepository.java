package app.camera.repository;

import com.dorratec.net.download.DownLoadHelper;

import app.repository2.UpdateManager;

import java.util.ArrayList;
import java.util.HashMap;

public interface DownloadRepository {
    /**
     * 下载文件
     * @param saveDir 保存路径
     * @param saveName 保存文件名
     * @param downloadUrl 下载地址
     * @param callback 回调接口
     */
    void downloadFile(String saveDir, String saveName, String downloadUrl, DownLoadHelper.OnDownloadCallback callback);

    /**
     * Turns a map from language to update-note lines into the text for the current language.
     */
    String buildPathParams(HashMap<String, ArrayList<String>> notices);

    /**
     * Takes an UpdateManager callback, the same type UserRepository uses for update checks.
     */
    void setCallback(UpdateManager.UpdateCallback updateCallback);
}
