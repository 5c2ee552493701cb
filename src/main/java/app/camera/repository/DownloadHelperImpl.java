/*
 * Implements DownloadRepository by forwarding each call to a static UpdateManager method, holding
 * no state besides the lazily created singleton.
 */
package app.camera.repository;

import app.repository2.UpdateManager;

import com.dorratec.net.download.DownLoadHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class DownloadHelperImpl implements DownloadRepository{
    public volatile static DownloadHelperImpl INSTANCE;

    public static DownloadHelperImpl getInstance() {
        if (INSTANCE == null) {
            synchronized (DownloadHelperImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DownloadHelperImpl();
                }
            }
        }

        return INSTANCE;
    }



    /**
     * No callback is stored: every call starts UpdateManager.checkUpdate with the given one.
     */
    @Override
    public void setCallback(UpdateManager.UpdateCallback callback) {
        UpdateManager.checkUpdate(callback);
    }

    /**
     * Returns UpdateManager's notice text built from the map.
     */
    @Override
    public String buildPathParams(HashMap<String, ArrayList<String>> notice) {
        return UpdateManager.getNoticeText(notice);
    }

    /**
     * Arguments pass through unchanged to UpdateManager.download.
     */
    @Override
    public void downloadFile(String saveDir, String saveName, String downloadUrl, DownLoadHelper.OnDownloadCallback callback) {
        UpdateManager.download(saveDir, saveName, downloadUrl, callback);
    }
}
