package app.repository;

import com.dorratec.net.download.DownLoadHelper;

import app.repository2.UpdateManager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Checks for updates, turns update notes into text and downloads files, reporting through
 * OnDownloadCallback.
 */
public interface ResourceDownloader {

    void registerCallback(UpdateManager.UpdateCallback callback);

    String buildQueryString(HashMap<String, ArrayList<String>> notices);

    void downloadFile(final String saveDir, final String saveName, String downloadUrl, final DownLoadHelper.OnDownloadCallback onDownloadCallback);
}
