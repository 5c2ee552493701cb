/*
 * Keeps local copies of the service terms pages in step with a remote md5 manifest.
 * checkTermsUpdate downloads the manifest and compares its per-language md5s with a baseline kept
 * in AppPreferences, which is seeded from the bundled asset. On a difference it downloads all six
 * pages and counts completions before reporting. The downloaded manifest becomes the new baseline
 * only when it is read back through loadCachedMd5 or readCachedMd5Async, as openAgreement does
 * once a change has fully downloaded. resolveLocalUrl and getTermsUrl give the web views a URL to
 * load, preferring a downloaded file over the asset.
 */
package app.ui.community;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.editor.util.AssetUtils;

import com.dorratec.common.util.AppDirs;
import com.dorratec.common.util.AppExecutors;
import com.dorratec.common.util.FileUtils2;
import com.dorratec.common.util.gson.GsonUtils;
import com.dorratec.community.data.api.entity.ServiceTermsEntity;
import com.dorratec.community.dialog.AgreementActivity;
import com.dorratec.net.download.DownLoadHelper;
import com.dorratec.playcommon.web.SimpleWebViewActivity;

import prefs.AppPreferences;
import locale.LanguageHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class AgreementHelper {


    /**
     * Marker that toLocalFileName cuts from; a URL without it cannot be mapped to a file name.
     */
    public static final String ZYPLAY_DIR = "zyplay";

    public static final String HTML_SUFFIX = ".html";

    public static final String ASSET_PREFIX = "file:///android_asset/";

    public static final String FILE_PREFIX = "file://";

    /**
     * Remote manifest giving a view URL and an md5 for each terms page and language.
     */
    public static final String MD5_URL = "https://contracts.vendor.example/zyplay/md5.json";

    public static final String MD5_FILE_NAME = "md5.json";


    /**
     * 检测协议更新
     */
    public static void checkTermsUpdate(@Nullable TermsCheckCallback listener) {
        String path = AppDirs.getAgreementDir().getAbsolutePath();
        File md5File = new File(path, MD5_FILE_NAME);
        if(FileUtils2.exists(md5File)){
            FileUtils2.deleteFile(md5File);
        }
        DownLoadHelper.getInstance().startDownLoad(MD5_URL, path, MD5_FILE_NAME, new DownLoadHelper.OnDownloadCallback() {
            @Override
            public void downloadProgress(int progress) {
            }

            @Override
            public void downloadSuccess(String filePath) {
                if(!FileUtils2.isFile(filePath)){
                    return;
                }

                ServiceTermsEntity remoteTerms = (ServiceTermsEntity) GsonUtils.fromJsonFile(filePath, ServiceTermsEntity.class, false);
                if(remoteTerms == null){
                    return;
                }
                // The baseline is the stored manifest text; when nothing is stored yet, the
                // bundled asset is read and saved as the baseline before comparing.
                String md5Json = AppPreferences.getInstance().getTermsMd5();
                ServiceTermsEntity originalTerms;
                if (md5Json == null) {
                    String assetTextByName2 = AssetUtils.readAssetTextByName(MD5_FILE_NAME);
                    AppPreferences.getInstance().setTermsMd5(assetTextByName2);
                    originalTerms = GsonUtils.fromJson(ServiceTermsEntity.class, assetTextByName2);
                } else {
                    originalTerms = GsonUtils.fromJson(ServiceTermsEntity.class, md5Json);
                }
                // 比对协议
                boolean changed = compareTerms(originalTerms, remoteTerms);
                // The listener receives false both when the md5s match and when either side could
                // not be parsed. On a change it hears once all six pages are done, false if any failed.
                if(listener!=null && !changed){
                    listener.onResult(false);
                }

                if(changed){

                    // One count per page fetched below; the listener fires on the call that takes
                    // it to 0, so it hears once. Atomic types keep the count and the flag correct
                    // whichever threads the six callbacks arrive on.
                    AtomicInteger pending = new AtomicInteger(6);
                    AtomicBoolean allOk = new AtomicBoolean(true);
                    TermsCheckCallback pageDone = (ok) -> {
                        if (!ok) {
                            allOk.set(false);
                        }
                        if (pending.decrementAndGet() == 0 && listener != null) {
                            listener.onResult(allOk.get());
                        }
                    };
                    fetchPage(remoteTerms.getPrivacyPolicy().getZh_cn().getViewUrl(), pageDone);
                    fetchPage(remoteTerms.getUserAgreement().getZh_cn().getViewUrl(), pageDone);

                    fetchPage(remoteTerms.getPrivacyPolicy().getZh_tw().getViewUrl(), pageDone);
                    fetchPage(remoteTerms.getUserAgreement().getZh_tw().getViewUrl(), pageDone);

                    fetchPage(remoteTerms.getPrivacyPolicy().getEn().getViewUrl(), pageDone);
                    fetchPage(remoteTerms.getUserAgreement().getEn().getViewUrl(), pageDone);
                }

            }

            // A failed manifest download reports nothing; the listener is not called in that case.
            @Override
            public void downloadFailed(Throwable exception) {
            }
        });

    }

    /**
     * 下载协议
     */
    public static void fetchPage(String url) {
        // The outcome is dropped: unlike the private overload, no caller learns whether the page
        // arrived.
        String path = AppDirs.getAgreementDir().getAbsolutePath();
        String filename = toLocalFileName(url);
        DownLoadHelper.getInstance().startDownLoad(url, path, filename, new DownLoadHelper.OnDownloadCallback() {
            @Override
            public void downloadProgress(int progress) {
            }

            @Override
            public void downloadSuccess(String filePath) {
            }

            @Override
            public void downloadFailed(Throwable exception) {
            }
        });
    }

    /**
     * Reports true on success and false on failure to done, which checkTermsUpdate uses to count
     * the six pages.
     */
    private static void fetchPage(String url, TermsCheckCallback done) {
        String path = AppDirs.getAgreementDir().getAbsolutePath();
        DownLoadHelper.getInstance().startDownLoad(url, path, toLocalFileName(url), new DownLoadHelper.OnDownloadCallback() {
            @Override
            public void downloadProgress(int progress) {
            }

            @Override
            public void downloadSuccess(String filePath) {
                done.onResult(true);
            }

            @Override
            public void downloadFailed(Throwable exception) {
                done.onResult(false);
            }
        });
    }

    /**
     * 文件名
     */
    public static String toLocalFileName(String url) {
        // Keeps the part from the zyplay marker up to .html, turns slashes into underscores and
        // adds .html back, so a path ending in /zyplay/terms/en.html gives zyplay_terms_en.html.
        // Both markers must be present; otherwise indexOf gives -1 and substring throws
        // StringIndexOutOfBoundsException.
        return url.substring(url.indexOf(ZYPLAY_DIR), url.indexOf(HTML_SUFFIX)).replace("/", "_") + HTML_SUFFIX;
    }

    /**
     * 解析地址
     */
    public static String resolveLocalUrl(String url) {
        String filename = toLocalFileName(url);
        File file = new File(AppDirs.getAgreementDir().getAbsolutePath(), filename);
        if (FileUtils2.isFile(file.getPath())) {
            return FILE_PREFIX +file;
        }
        return (String.valueOf(ASSET_PREFIX) + filename);
    }

    /**
     * 获取协议地址
     */
    public static String getTermsUrl(boolean isPrivacyPolicy) {
        String md5Json = AppPreferences.getInstance().getTermsMd5();
        // An empty or unset stored manifest falls back to the bundled one; unlike
        // checkTermsUpdate, this fallback is not saved.
        if (TextUtils.isEmpty(md5Json)) {
            md5Json = AssetUtils.readAssetTextByName(MD5_FILE_NAME);
        }
        ServiceTermsEntity originalTerms = GsonUtils.fromJson(ServiceTermsEntity.class, md5Json);
        if (originalTerms == null) {
            return "";
        }

        ServiceTermsEntity.ServiceTermsItem item;
        if (isPrivacyPolicy) {
            item = originalTerms.getPrivacyPolicy();
        } else {
            item = originalTerms.getUserAgreement();
        }
        String language = LanguageHelper.getLanguage();
        // The locale is matched ignoring case; any language other than zh_CN or zh_TW gets the
        // English page, so en_US and fr both map to en.
        if ("zh_CN".equalsIgnoreCase(language)) {
            return item.getZh_cn().getViewUrl();
        } else if ("zh_TW".equalsIgnoreCase(language)) {
            return item.getZh_tw().getViewUrl();
        } else {
            return item.getEn().getViewUrl();
        }

    }

    /**
     * 比对协议
     */
    public static boolean compareTerms(ServiceTermsEntity local, ServiceTermsEntity remote) {
        // Unparsable input on either side counts as unchanged, so checkTermsUpdate fetches no
        // pages.
        if (local == null || remote == null) {
            return false;
        }
        String md5_1 = local.getPrivacyPolicy().getZh_cn().getMd5();
        String md5_2 = remote.getPrivacyPolicy().getZh_cn().getMd5();
        String m_md5_1 = local.getUserAgreement().getZh_cn().getMd5();
        String m_md5_2 = remote.getUserAgreement().getZh_cn().getMd5();

        // The md5s of every language decide.
        return !TextUtils.equals(md5_1, md5_2) || !TextUtils.equals(m_md5_1, m_md5_2)
                || !TextUtils.equals(local.getPrivacyPolicy().getZh_tw().getMd5(), remote.getPrivacyPolicy().getZh_tw().getMd5())
                || !TextUtils.equals(local.getUserAgreement().getZh_tw().getMd5(), remote.getUserAgreement().getZh_tw().getMd5())
                || !TextUtils.equals(local.getPrivacyPolicy().getEn().getMd5(), remote.getPrivacyPolicy().getEn().getMd5())
                || !TextUtils.equals(local.getUserAgreement().getEn().getMd5(), remote.getUserAgreement().getEn().getMd5());
    }

    /**
     * 加载 md5
     */
    public static void loadCachedMd5() {
        // Runs on the caller's thread. readLine strips line breaks, so lines are joined directly.
        // A missing or unreadable file ends in the caught IOException and leaves the stored
        // manifest unchanged.
        File file = new File(AppDirs.getAgreementDir().getAbsolutePath(), MD5_FILE_NAME);
        StringBuilder sb = new StringBuilder();
        try (BufferedReader br = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            AppPreferences.getInstance().setTermsMd5(sb.toString());
        } catch (IOException ignored) {
        }
    }

    /**
     * 加载缓存文件
     */
    public static void readCachedMd5Async() {
        // Same read as loadCachedMd5 but on the IO executor, so this returns at once and the
        // preference is updated later.
        AppExecutors.getInstance().ioExecutor().execute(() -> {
            File file = new File(AppDirs.getAgreementDir().getAbsolutePath(), MD5_FILE_NAME);
            StringBuilder sb = new StringBuilder();
            try (BufferedReader br = new BufferedReader(new FileReader(file))) {
                String line;
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }
                AppPreferences.getInstance().setTermsMd5(sb.toString());
            } catch (IOException ignored) {
            }
        });
    }

    /**
     * 更新协议 md5 信息
     */
    public static void onTermsChecked(boolean changed) {
        // Only true promotes the downloaded manifest to the stored baseline; false leaves the old
        // one in place.
        if (changed) {
            AgreementHelper.readCachedMd5Async();
        }
    }

    /**
     * 显示协议
     */
    public static void openAgreement(Activity activity, String title, String url, int requestCode) {
        // The check is launched without awaiting it; its callback gets true only when the md5s
        // differ and all six pages downloaded, and only then is the new manifest stored.
        checkTermsUpdate((changed) -> {
            if (changed) {
                AgreementHelper.onTermsChecked(true);
            }
        });
        // Opened right after the check is launched; resolveLocalUrl picks whichever copy exists at
        // this moment.
        AgreementActivity.start(activity, title, url,
                AgreementHelper.resolveLocalUrl(url), requestCode);
    }

    /**
     * 显示网站信息
     */
    public static void openWebPage(Activity activity, String title, String url) {
        // No terms check here; only the local fallback URL is resolved.
        SimpleWebViewActivity.startWithDefaultUrl(activity, title, url,
                AgreementHelper.resolveLocalUrl(url));
    }


    /**
     * 回掉接口
     */
    @FunctionalInterface
    public interface TermsCheckCallback {
        void onResult(boolean changed);
    }


}
