/*
 * Keeps local copies of the terms documents and their checksum file in the app's private terms
 * folder, and reports whether the server has newer versions. checkTermsAsync runs
 * fetchAndCheckTerms on the IO executor. That method seeds the folder from bundled assets, loads
 * the local metadata into the shared cachedTerms, and fetches the remote metadata. It then
 * compares all six items, re-downloads changed or missing files, and stores a persistent changed
 * flag. The URL getters choose a language variant from cachedTerms and point to the downloaded
 * copy when it exists, or to the bundled asset otherwise.
 */
package com.dorratec.terms;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.common.util.AssetUtils;
import com.dorratec.common.util.FileUtils2;
import com.dorratec.common.util.LocaleUtils;
import com.dorratec.common.util.gson.GsonUtils;
import com.dorratec.net.download.DownLoadHelper;

import java.util.function.Consumer;

import java.io.File;
import java.util.List;

import appcontext.AppContextHolder;

public class TermsManager {

    /**
     * Shared by all methods; set both by loadCachedInfo and by fetchAndCheckTerms, and read by the
     * URL getters.
     */
    public static volatile ServiceTermsInfo cachedTerms;

    /**
     * Prefix for asset paths; the bundled documents sit under this folder in assets, as
     * resolveLocalUrl's fallback URL shows.
     */
    public static final String TERMS_DIR = "terms/";

    /**
     * Resolved when the class loads, so AppContextHolder must already hold a context before this
     * class is first used.
     */
    public static final File termsDir = new File(AppContextHolder.getInstance().getContext().getFilesDir(), "terms");

    public static final String MD5_FILE_NAME = "service_term_md5.json";

    /**
     * 加载本地的缓存文件
     */
    public static void loadCachedInfo() {
        // Returns early so that metadata already stored by fetchAndCheckTerms is not replaced by
        // this read.
        if (cachedTerms != null) {
            return;
        }

        // Reads by the relative terms/ path with flag true, whereas fetchAndCheckTerms reads the
        // absolute private file with flag false.
        cachedTerms = (ServiceTermsInfo) GsonUtils.readJson(TERMS_DIR + MD5_FILE_NAME, ServiceTermsInfo.class, true);
    }

    /**
     * Returns the checksum file plus the six document paths, all under terms/, with names derived
     * by toLocalFileName; returns null when the metadata can't be read.
     */
    public static String[] getTermsFilePaths() {
        ServiceTermsInfo cachedTerms = (ServiceTermsInfo) GsonUtils.readJson(TERMS_DIR + MD5_FILE_NAME, ServiceTermsInfo.class, true);

        if (cachedTerms == null) {
            return null;
        }

        return new String[] {
            TERMS_DIR + MD5_FILE_NAME,
            TERMS_DIR + toLocalFileName(cachedTerms.privacyPolicy.en.viewUrl),
            TERMS_DIR + toLocalFileName(cachedTerms.privacyPolicy.zhCN.viewUrl),
            TERMS_DIR + toLocalFileName(cachedTerms.privacyPolicy.zhTW.viewUrl),
            TERMS_DIR + toLocalFileName(cachedTerms.userAgreement.en.viewUrl),
            TERMS_DIR + toLocalFileName(cachedTerms.userAgreement.zhCN.viewUrl),
            TERMS_DIR + toLocalFileName(cachedTerms.userAgreement.zhTW.viewUrl),
        };
    }

    /**
     * 将assets下的服务协议复制到私有目录下, 并检查协议是否有更新.
     * @param md5Url 协议的md5文件地址
     * @param callback check完的回调
     */
    public static void checkTermsAsync(@NonNull String md5Url, @NonNull Consumer<Boolean> callback) {
        // The callback runs on the IO executor thread, because fetchAndCheckTerms invokes it
        // directly.
        AppExecutors.getInstance().getIoExecutor().execute(() -> fetchAndCheckTerms(md5Url, callback));
    }

    public static void refreshTermFile(@NonNull String url) {
        // Removes the old copy first, then downloads to the same derived name.
        String fileName = toLocalFileName(url);
        FileUtils2.deleteFile(new File(termsDir, fileName));
        downloadTerms(url, fileName);
    }

    public static boolean checkItemChanged(ServiceTermsInfo.TermsItem remote, ServiceTermsInfo.TermsItem local) {
        // TextUtils.equals treats two null checksums as equal.
        boolean changed = !TextUtils.equals(remote.md5, local.md5);
        // Also re-downloads when the checksums match but the file is missing; in that case the
        // method still returns false, so a missing file alone doesn't count as a change.
        if (changed || !FileUtils2.isFileExists(new File(termsDir, toLocalFileName(remote.viewUrl)))) {
            refreshTermFile(remote.viewUrl);
        }
        return changed;
    }

    public static void downloadTerms(@NonNull String url, @NonNull String path) {
        // The callbacks are empty, so success or failure of the download is not observed here.
        DownLoadHelper.getInstance().startDownLoad(url, termsDir.getAbsolutePath(), path,
                new DownLoadHelper.OnDownloadCallback() {
                    @Override
                    public void downloadSuccess(String fileName) {
                    }

                    @Override
                    public void downloadFailed(Throwable e) {
                    }

                    @Override
                    public void downloadProgress(int progress) {
                    }
                });
    }

    public static void fetchAndCheckTerms(@NonNull String md5Url, @NonNull Consumer<Boolean> callback) {
        FileUtils2.createDirs(termsDir);

        // An empty folder is seeded with the bundled checksum file and all six documents.
        if (FileUtils2.isDirEmpty(termsDir)) {
            AssetUtils.copyFiles(getTermsFilePaths(), AppContextHolder.getInstance().getContext().getFilesDir().getAbsolutePath());
        }

        String terms = new File(termsDir, MD5_FILE_NAME).getAbsolutePath();

        // If the folder has files but lacks the checksum file, only that file is copied.
        if (!FileUtils2.isFileExists(new File(terms))) {
            AssetUtils.copyFiles(new String[] {TERMS_DIR + MD5_FILE_NAME}, AppContextHolder.getInstance().getContext().getFilesDir().getAbsolutePath());
        }

        // 从私有目录读取本地的md5文件
        ServiceTermsInfo local = cachedTerms = (ServiceTermsInfo) GsonUtils.readJson(terms, ServiceTermsInfo.class, false);

        boolean termsChanged = false;

        try {
            // Blocking network call on the current thread; a null body makes hasAnyChanged return
            // false.
            ServiceTermsInfo remote = PrivacyApi.api.getServiceTermsInfo(md5Url).execute().body();

            termsChanged = hasAnyChanged(remote, local);

            if (termsChanged) {
                // The checksum file is replaced only when some item changed, so the local
                // checksums stay as they are until then.
                refreshMd5(md5Url);
                PrivacySettings.InstanceHolder.getInstance().setServiceTermsChanged(true);
            }
        } catch (Exception ignored) {

        }

        // Any exception leaves termsChanged false, so the result falls back to the stored flag,
        // which stays true until resetTermsChanged clears it.
        callback.accept(termsChanged || PrivacySettings.InstanceHolder.getInstance().isServiceTermsChanged());
    }

    public static String getDefaultPrivacyUrl() {
        return getPrivacyUrl(LocaleUtils.getLanguage());
    }

    public static String getPrivacyUrl(String language) {
        loadCachedInfo();

        String viewUrl;

        // The match ignores case; any other value, including null, falls back to the English
        // variant.
        if ("zh_CN".equalsIgnoreCase(language)) {
            viewUrl = cachedTerms.privacyPolicy.zhCN.viewUrl;
        } else if ("zh_TW".equalsIgnoreCase(language)) {
            viewUrl = cachedTerms.privacyPolicy.zhTW.viewUrl;
        } else {
            viewUrl = cachedTerms.privacyPolicy.en.viewUrl;
        }

        return resolveLocalUrl(viewUrl);
    }

    public static String getDefaultUserAgreementUrl() {
        return getUserAgreementUrl(LocaleUtils.getLanguage());
    }

    public static String getUserAgreementUrl(String language) {
        loadCachedInfo();

        String viewUrl;

        if ("zh_CN".equalsIgnoreCase(language)) {
            viewUrl = cachedTerms.userAgreement.zhCN.viewUrl;
        } else if ("zh_TW".equalsIgnoreCase(language)) {
            viewUrl = cachedTerms.userAgreement.zhTW.viewUrl;
        } else {
            viewUrl = cachedTerms.userAgreement.en.viewUrl;
        }

        return resolveLocalUrl(viewUrl);
    }

    /**
     * Uses the same derived file name for both the downloaded copy and the bundled asset, and
     * prefers the downloaded copy.
     */
    public static String resolveLocalUrl(String viewUrl) {
        String fileName = toLocalFileName(viewUrl);

        File file = new File(termsDir, fileName);

        if (FileUtils2.isFileExists(file)) {
            return "file://" + file.getAbsolutePath();
        } else {
            return "file:///android_asset/" + TERMS_DIR + fileName;
        }
    }

    public static void refreshMd5(@NonNull String md5Url) {
        FileUtils2.deleteFile(new File(termsDir, MD5_FILE_NAME));
        downloadTerms(md5Url, MD5_FILE_NAME);
    }

    public static void resetTermsChanged() {
        PrivacySettings.InstanceHolder.getInstance().setServiceTermsChanged(false);
    }

    public static @NonNull String toLocalFileName(@NonNull String url) {
        Uri uri = Uri.parse(url);

        /*
         * 假设uri的path是 upload/doc/zh_cn/privacy.html
         * 则本地存储的文件名为 doc_zh_cn_privacy.html
         */
        StringBuilder builder = new StringBuilder();

        List<String> segments = uri.getPathSegments();

        // Starts at 1 to drop the first segment; a path with fewer than two segments leaves the
        // builder empty, and deleteCharAt(-1) then throws StringIndexOutOfBoundsException.
        for (int i = 1; i < segments.size(); i++) {
            builder.append(segments.get(i)).append("_");
        }

        // Removes the trailing underscore left after the last segment.
        builder.deleteCharAt(builder.length() - 1);

        return builder.toString();
    }

    /**
     * 使用服务器的md5文件与本地的md5进行对比.
     * @param remote 服务器的md5文件
     * @param local 本地缓存的md5文件
     * @return true: 有修改
     *         false: 没有修改
     */
    public static boolean hasAnyChanged(ServiceTermsInfo remote, ServiceTermsInfo local) {
        // If either side is missing, no change is reported and nothing is downloaded.
        if (remote == null || local == null) {
            return false;
        }
        
        // Uses |= rather than || so that all six items are checked, because each call may also
        // start a re-download.
        boolean changed = checkItemChanged(remote.privacyPolicy.en, local.privacyPolicy.en);
        changed |= checkItemChanged(remote.privacyPolicy.zhCN, local.privacyPolicy.zhCN);
        changed |= checkItemChanged(remote.privacyPolicy.zhTW, local.privacyPolicy.zhTW);

        changed |= checkItemChanged(remote.userAgreement.en, local.userAgreement.en);
        changed |= checkItemChanged(remote.userAgreement.zhCN, local.userAgreement.zhCN);
        changed |= checkItemChanged(remote.userAgreement.zhTW, local.userAgreement.zhTW);

        return changed;
    }
}
