package app.repository;

import com.dorratec.net.download.DownLoadHelper;

import app.repository2.UpdateManager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Builds query strings from multi-valued parameters and downloads files, reporting through
 * OnDownloadCallback.
 */
public interface ResourceDownloader {

    void registerCallback(UpdateManager.UpdateCallback presenter);

    String buildQueryString(HashMap<String, ArrayList<String>> mapParam);

    void downloadFile(final String fnsApiUrl, final String fileSavePath, String fileName, final DownLoadHelper.OnDownloadCallback onDownloadCallback);
}
