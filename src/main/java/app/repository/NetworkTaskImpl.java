/*
 * Lazily creates one shared ResourceDownloader whose update check, notice text and file download
 * all run through UpdateManager.
 */
package app.repository;

import com.dorratec.net.download.DownLoadHelper;

import app.repository2.UpdateManager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Keeps no state. Each method passes its arguments straight to the matching static method on
 * UpdateManager.
 */
public class NetworkTaskImpl implements ResourceDownloader {
    public static volatile NetworkTaskImpl instance;

    /**
     * Same double-checked locking on a volatile field as the other repositories, so concurrent
     * first calls end up with one instance.
     */
    public static NetworkTaskImpl getInstance() {
        if (instance == null) {
            synchronized (NetworkTaskImpl.class) {
                if (instance == null) {
                    instance = new NetworkTaskImpl();
                }
            }
        }
        return instance;
    }

    public NetworkTaskImpl() {
    }

    @Override
    public void registerCallback(UpdateManager.UpdateCallback callback) {
        // Passing a callback starts an update check at once, rather than saving the callback for a
        // later check.
        UpdateManager.checkUpdate(callback);
    }

    /**
     * 构造参数字符串
     */
    @Override
    public String buildQueryString(HashMap<String, ArrayList<String>> notice) {
        return UpdateManager.getNoticeText(notice);
    }

    /*
     * 下载资源文件
     */
    @Override
    public void downloadFile(String saveDir, String saveName, String downloadUrl, DownLoadHelper.OnDownloadCallback callback) {
        UpdateManager.download(saveDir, saveName, downloadUrl, callback);
    }
}
