/*
 * Drives template downloads and reports their state to registered listeners. startDownload picks a
 * path by template kind. A package template fetches a download URL, downloads one archive into the
 * template directory, unzips it, and reads and applies the protocol found inside. A file template
 * fetches a protocol config string, parses it, downloads the referenced resources not already
 * stored locally into the library directory, and then applies the protocol. Two maps keyed by
 * template id are shared by these steps: cancelControls marks a download as running until a
 * terminal notify method removes it, and downloadEvents holds the latest state and progress that
 * listeners receive.
 */
package com.dorratec.editor.template;

import android.content.res.AssetManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.common.util.FileUtils2;
import com.dorratec.common.util.ZipUtils;
import com.dorratec.common.util.gson.GsonUtils;
import com.dorratec.editor.data.api.entity.template.EditorProtocol;
import com.dorratec.editor.data.api.entity.template.FileDataBaseEntity;
import com.dorratec.editor.data.api.entity.template.Filter;
import com.dorratec.editor.data.api.entity.template.Music;
import com.dorratec.editor.data.api.entity.template.Slices;
import com.dorratec.editor.data.api.entity.template.Stickers;
import com.dorratec.editor.data.api.entity.template.TemplateProtocol;
import com.dorratec.editor.data.api.entity.template.TemplateResUrl;
import com.dorratec.editor.data.database.model.FileData;
import com.dorratec.editor.data.database.model.TemplateData;
import com.dorratec.net.api.entity.DownloadEntity;
import com.dorratec.net.download.DownLoadHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.editor.util.AssetUtils;
import app.editor.util.Constants;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.Logger;

import annotation.Exposed;

import appcontext.AppContextHolder;
import device.util.DeviceProvider;
import template2.TemplateRepository;

public class DownloadTemplateManager {
    public final static String TAG = "DownloadTemplateManager";
    /**
     * Holds one event per template id. getOrCreateDownloadEvent creates it on the first state
     * change and reuses it afterwards, so listeners get the same object for an id with its fields
     * overwritten each time.
     */
    public Map<Integer, DownloadEvent<Integer>> downloadEvents;
    /**
     * Listeners are called in the order they were added on every state change; addListener does
     * not check for duplicates, so one added twice is called twice.
     */
    public List<OnDownloadStateCallback> listeners = new ArrayList<>();
    /**
     * An entry here means the template id is currently downloading. isDownloading reads it, every
     * terminal notify method removes it, and cancelAllDownload cancels and drops them all.
     */
    public Map<Integer, DownLoadHelper.CancelControl> cancelControls = new HashMap<>();
    public static DownloadTemplateManager instance;

    /**
     * Repository used both for the remote calls (resource URL, protocol config) and for looking
     * up, saving and applying local file data and protocols; set from DeviceProvider in the
     * constructor.
     */
    public TemplateRepository templateApi;


    /**
     * Creates the shared instance on the first call and returns that same instance on later calls.
     */
    public static DownloadTemplateManager getInstance() {
        if (instance == null) {
            instance = new DownloadTemplateManager();
        }
        return instance;
    }

    public static String getRootDir() {
        return Constants.getLibraryDir();
    }

    /**
     * Names a stored resource by its hash plus the extension the helper takes from its URL.
     * Resources with equal hashes therefore map to one file in the library directory, which is
     * what lets collectEntity reuse files by hash.
     */
    public static String buildFileName(@NonNull FileData fileData) {
        return fileData.getHash() + "." + FileUtils2.getExtension(fileData.getUrl());
    }

    public DownloadTemplateManager() {
        downloadEvents = new HashMap<>();
        templateApi = DeviceProvider.getDevice();
    }

    public static String getTemplateDir(@NonNull TemplateData data) {
        return Constants.getTemplateDirById(data.getId());
    }

    /**
     * Returns null when the template has had no state change yet, or after its event was removed
     * or cleared.
     */
    @Nullable
    public DownloadEvent<Integer> getDownloadEvent(int id) {
        return downloadEvents.get(id);
    }

    @Nullable
    public void removeDownloadEvent(int templateId) {
        downloadEvents.remove(templateId);
    }

    /**
     * Cancels each active download, then forgets all running markers and stored events; this
     * method itself sends nothing to listeners.
     */
    public void cancelAllDownload() {
        Collection<DownLoadHelper.CancelControl> values = cancelControls.values();
        for (DownLoadHelper.CancelControl cancel : values) {
            cancel.cancel();
        }
        cancelControls.clear();
        downloadEvents.clear();
    }

    /**
     * Returns early for a finished or already running template; otherwise it registers a cancel
     * control, reports progress 0, and starts the request chain for the template's kind. All later
     * results arrive through the asynchronous callbacks.
     */
    public void startDownload(@NonNull TemplateData templateData) {
        if (templateData.isDownloadFinished()) { // 已经下载完成的模板直接返回
            return;
        }

        if (isDownloading(templateData)) { // 这个模板已经在下载中了！
            return;
        }
        // 创建取消下载的控制对象
        final DownLoadHelper.CancelControl cancelControl = new DownLoadHelper.CancelControl();

        // The control is registered before any request is sent, so a second call for the same id
        // stops at the isDownloading check while this download runs.
        addCancelControl(templateData.getId(), cancelControl);
        notifySetDownloadState(templateData.getId(), 0);

        if (templateData.isPkgTemplate()) {
            Call<TemplateResUrl> call = templateApi.getResUrl(templateData.getId());
            // Retrofit's enqueue runs the call asynchronously: onFailure gets transport errors,
            // and onResponse gets every HTTP answer, including error statuses.
            call.enqueue(new Callback<TemplateResUrl>() {
                @Override
                public void onFailure(Call<TemplateResUrl> call, Throwable t) {
                    t.printStackTrace();
                    // Only a transport failure is reported as a network failure; an unsuccessful
                    // status, a missing body or an empty URL all fall through to the generic
                    // failure in onResponse.
                    notifyNetworkFailed(templateData.getId());
                }

                @Override
                public void onResponse(Call<TemplateResUrl> call, Response<TemplateResUrl> response) {
                    if (response.isSuccessful()) { // 接口调用成功
                        TemplateResUrl res = response.body();
                        if (res != null) {
                            String downloadUrl = res.getDownloadUrl();
                            if (!TextUtils.isEmpty(downloadUrl)) {
                                // The return skips the failure notice below; from here
                                // downloadPkg's callbacks report the outcome.
                                downloadPkg(templateData, downloadUrl, cancelControl);
                                return;
                            }
                        }
                    }
                    notifyDownloadFailed(templateData.getId());
                }
            });
        } else if (templateData.isFileTemplate()) {
            Call<TemplateProtocol> call = templateApi.loadTemplateProtocol(templateData.getId());
            call.enqueue(new Callback<TemplateProtocol>() {
                @Override
                public void onFailure(Call<TemplateProtocol> call, Throwable t) {
                    t.printStackTrace();
                    notifyNetworkFailed(templateData.getId());
                }

                @Override
                public void onResponse(Call<TemplateProtocol> call, Response<TemplateProtocol> response) {
                    if (response.isSuccessful()) {// 协议
                        TemplateProtocol protocol = response.body();
                        if (protocol != null) {
                            Logger.debug(TAG, protocol.toString());
                            TemplateProtocol.DataBean data = protocol.getData();
                            if (data != null) {
                                String config = data.getConfig();
                                if (!TextUtils.isEmpty(config)) {
                                    // 解析协议
                                    EditorProtocol editorProtocol = parseProtocol(config);
                                    // A config that does not parse is reported as PARSE_ERROR
                                    // instead of a generic failure; either branch returns, so the
                                    // failure notice below is not sent as well.
                                    if (editorProtocol != null) {
                                        downloadProtocol(templateData, editorProtocol, cancelControl);
                                    } else {
                                        notifyParseError(templateData.getId());
                                    }
                                    return;
                                }
                            }
                        }
                    }
                    notifyDownloadFailed(templateData.getId());
                }
            });

        } else {
            // A template that is neither a package nor a file template fails at once, which also
            // removes the cancel control registered above.
            notifyDownloadFailed(templateData.getId());
        }
    }

    /**
     * Wraps each entity as a download of its file URL into the library directory under the
     * hash-based name. The entity rides along as the payload so the per-file callbacks can get it
     * back. It reads getFile without a null check; collectEntity adds only entities whose file is
     * non-null.
     */
    public final List<DownloadEntity<FileDataBaseEntity>> createDownloadEntity(List<FileDataBaseEntity> fileEntities) {
        List<DownloadEntity<FileDataBaseEntity>> downloadEntities = new ArrayList<>();
        for (FileDataBaseEntity entity : fileEntities) {
            DownloadEntity<FileDataBaseEntity> downloadEntity = new

                    DownloadEntity<FileDataBaseEntity>(entity.getFile().getUrl(), Constants.getLibraryDir(), buildFileName(entity.getFile()), entity);
            downloadEntities.add(downloadEntity);
        }
        return downloadEntities;
    }

    public final void addCancelControl(@NonNull int id, DownLoadHelper.CancelControl cancelControl) {
        cancelControls.put(id, cancelControl);
    }

    /**
     * Running state is decided only by the presence of a cancel control for the id, not by
     * downloadEvents.
     */
    public final boolean isDownloading(@NonNull TemplateData templateData) {
        return cancelControls.get(templateData.getId()) != null;
    }

    @Nullable
    public final EditorProtocol parseProtocol(@Nullable String content) {
        return GsonUtils.fromJson(EditorProtocol.class, content);
    }

    /**
     * Downloads the whole archive as a single file under the name taken from its URL. Its progress
     * values go straight to listeners, and its completion goes to handleDownloadedPackage.
     */
    public final void downloadPkg(@NonNull TemplateData templateData, @NonNull String url, @NonNull DownLoadHelper.CancelControl cancelControl) {
        // 构建下载对象，此对象不会对协议中的资源做处理，
        // 直接将模板压缩包下载到模板目录里面
        DownloadEntity<TemplateData> downloadEntity = new DownloadEntity<>(url, getTemplateDir(templateData), FileUtils2.getFileName(url));
        DownLoadHelper.getInstance().startThreadPoolDownLoad(downloadEntity, new DownLoadHelper.OnDownloadFileCallback() {
            @Override
            public void downloadCount(int count) {

            }

            @Override
            public void downloadProgress(int progress) {
                notifySetDownloadState(templateData.getId(), progress);
            }

            // Unzipping and applying the protocol run in this callback, on whatever thread the
            // download helper uses for it.
            @Override
            public void downloadSuccess(String path) {
                // 压缩包已下载至模板目录，随后对压缩包进行解压操作
                handleDownloadedPackage(templateData, path);
            }

            @Override
            public void downloadFailed(Throwable throwable) {
                notifyDownloadFailed(templateData.getId());
            }

            // A save failure and a cancellation both go through downloadFailed, so each ends as
            // DOWNLOAD_FAILED; there is no separate cancelled state.
            @Override
            public void saveFailed(Throwable throwable) {
                downloadFailed(throwable);
            }

            @Override
            public void cancel() {
                downloadFailed(null);
            }
        }, cancelControl, false);
    }

    /**
     * Downloads only the resources collectEntity found missing locally. If none remain, for
     * example when every referenced file is local, disabled or already stored by hash, it applies
     * the protocol at once.
     */
    public final void downloadProtocol(@NonNull TemplateData templateData, @NonNull EditorProtocol editorProtocol, @NonNull DownLoadHelper.CancelControl cancelControl) {
        final List<FileDataBaseEntity> entities = collectFileEntities(editorProtocol);
        List<DownloadEntity<FileDataBaseEntity>> downloadEntities = createDownloadEntity(entities);
        if (downloadEntities.size() > 0) {
            DownLoadHelper.getInstance().startThreadPoolDownLoad(downloadEntities, new DownLoadHelper.OnDownloadFileEntityCallback() {
                // lastCount is the number of files finished so far. getProgress uses it with
                // totalCount to turn the current file's progress into one progress value for the
                // whole template.
                int lastCount = 0;
                int totalCount = downloadEntities.size();

                @Override
                public void downloadCount(DownloadEntity downloadEntity, int count, int total) {
                    lastCount = count;
                    Logger.debug(TAG, "downloadCount:" + downloadEntity + " 个数:" + count + "/" + total);
                    // The protocol is applied and a final state sent only here, once the finished
                    // count equals the total. The failure and cancel callbacks below only log.
                    if (count == total) { // 全部下载成功
                        finishResourceCheck(templateData, editorProtocol);
                    }
                }

                @Override
                public void downloadProgress(DownloadEntity downloadEntity, int progress, long sum, long total) {
                    int getProgress = DownLoadHelper.getProgress(progress, lastCount, totalCount);
                    notifySetDownloadState(templateData.getId(), getProgress);
                    Logger.debug(TAG, "downloadProgress:" + progress + "----" + getProgress);
                }

                // The payload set in createDownloadEntity is a FileDataBaseEntity, so the cast
                // gets back the entity whose file data is then saved.
                @Override
                public void downloadSuccess(@Nullable DownloadEntity downloadEntity) {
                    Logger.debug(TAG, "downloadSuccess:" + downloadEntity);
                    FileDataBaseEntity fileDataBaseEntity = (FileDataBaseEntity) downloadEntity.getT();
                    onFileDownLoadSuccess(fileDataBaseEntity);
                }

                @Override
                public void downloadFailed(DownloadEntity downloadEntity, Throwable throwable) {
                    Logger.debug(TAG, "downloadFailed:" + downloadEntity);
                }

                @Override
                public void saveFailed(DownloadEntity downloadEntity, Throwable throwable) {
                    Logger.debug(TAG, "saveFailed:" + downloadEntity);
                }

                @Override
                public void cancel(DownloadEntity downloadEntity) {
                    this.downloadFailed(downloadEntity, null);
                    Logger.debug(TAG, "cancel:" + downloadEntity);
                }
            }, cancelControl, false);
        } else {
            // 没有需要下载的资源，直接完成资源检查
            finishResourceCheck(templateData, editorProtocol);
        }
    }

    /**
     * Saving each finished file lets later calls to collectEntity find it by hash and skip
     * downloading it again, even if the rest of this template fails.
     */
    public final void onFileDownLoadSuccess(FileDataBaseEntity fileDataBaseEntity) {
        // 每下载成功一个文件，保存对应的文件数据。
        templateApi.saveFileData(fileDataBaseEntity.getFile());
    }

    /**
     * Sets the resource root on the protocol before the repository applies it. The boolean result
     * decides between success and INSUFFICIENT_RESOURCES in both download paths.
     */
    public final boolean applyProtocolResources(@NonNull TemplateData templateData,
                                           @Nullable String resRootPath,
                                           @NonNull EditorProtocol protocol) {
        protocol.setResPath(resRootPath);
        return templateApi.applyProtocol(templateData, protocol);
    }

    /**
     * Each terminal notify method removes the cancel control first, so the same template can be
     * started again, and then sends its state with progress -1.
     */
    public final void notifyDownloadSuccess(int id) {
        removeCancelControl(id);
        notifyDownloadState(id, DownloadState.DOWNLOAD_SUCCESSFUL);
    }

    public final void notifyParseError(int id) {
        removeCancelControl(id);
        notifyDownloadState(id, DownloadState.PARSE_ERROR);
    }

    public final void notifyNetworkFailed(int id) {
        removeCancelControl(id);
        notifyDownloadState(id, DownloadState.DOWNLOAD_NETWORK_FAILED);
    }

    public final void notifyInsufficientResources(int id) {
        removeCancelControl(id);
        notifyDownloadState(id, DownloadState.INSUFFICIENT_RESOURCES);
    }

    public final void notifyDownloadFailed(int id) {
        removeCancelControl(id);
        notifyDownloadState(id, DownloadState.DOWNLOAD_FAILED);
    }

    public final void removeCancelControl(@NonNull int id) {
        cancelControls.remove(id);
    }

    public final void handleDownloadedPackage(@NonNull TemplateData templateData, @NonNull String zipPath) {
        // step1.将下载的压缩包，解压至对应的模板目录里面，解压完成后销毁压缩包。
        String templateDirPath = getTemplateDir(templateData);
        // The extracted files stay in the template directory only when the protocol parses and
        // applies. In both failure branches that directory is deleted, and a failed unzip is
        // reported as a generic download failure.
        if (ZipUtils.unzip(zipPath, templateDirPath)) {
            // step2.如果解压成功就读取并解析模板目录中的协议
            String content = readFileText(templateDirPath, "EditorProtocol.json");
            // The protocol path is the directory string joined directly to the file name, with no
            // separator added. So the file is found only if the template directory path already
            // ends with one.
            EditorProtocol protocol = parseProtocol(content);
            if (protocol == null) { // 协议读取失败，可以判定模板包是错误的，将解压的内容模板目录删除掉
                notifyParseError(templateData.getId());
                deleteTemplatePkg(templateDirPath);
            } else if (applyProtocolResources(templateData, templateDirPath, protocol)) {
                // 检查模板资源是否完整
                notifyDownloadSuccess(templateData.getId());
            } else {
                // 如果检查失败，同样删除解压后的模板目录内容
                notifyInsufficientResources(templateData.getId());
                deleteTemplatePkg(templateDirPath);
            }
        } else {
            notifyDownloadFailed(templateData.getId());
        }

        // The archive is deleted after every outcome, success or failure, once it has been
        // handled.
        deleteTemplatePkg(zipPath);
    }

    /**
     * An empty or null basePath reads the named app asset instead of a file. A missing or
     * unreadable file gives an empty string, not null, which is then passed to parseProtocol.
     */
    @Nullable
    public final String readFileText(@Nullable String basePath, @NonNull String name) {
        String content = "";
        if (TextUtils.isEmpty(basePath)) {
            AssetManager assets = AppContextHolder.getInstance().getContext().getAssets();
            content = AssetUtils.readAssetText(assets, name);
        } else {
            File file = new File((String.valueOf(basePath) + name));
            if (file.exists()) {
                byte[] bytes = FileUtils2.readBytes(file);
                if (bytes != null) {
                    // The bytes are decoded with the platform's default charset.
                    content = new String(bytes);
                }
            }
        }
        return content;
    }

    public final void deleteTemplatePkg(String zipPath) {
        FileUtils2.deleteFile(zipPath);
    }

    /**
     * Progress is set to -1 for each non-downloading state, so listeners can tell a terminal event
     * from a running one by the state field.
     */
    public final void notifyDownloadState(int downloadId, DownloadState downloadState) {
        // 把当前模板的下载状态更新在downloadEvent里面去
        DownloadEvent downloadEvent = getOrCreateDownloadEvent(downloadId);
        downloadEvent.setDownloadState(downloadState);
        downloadEvent.setProgress(-1);
        notifyDownloadState(downloadEvent);
    }

    /**
     * Every progress update reuses the template's single event and forces its state back to
     * DOWNLOADING before notifying.
     */
    public final void notifySetDownloadState(int id, int progress) {
        DownloadEvent downloadEvent = getOrCreateDownloadEvent(id);
        downloadEvent.setDownloadState(DownloadState.DOWNLOADING);
        downloadEvent.setProgress(progress);

        notifyDownloadState(downloadEvent);
    }

    /**
     * On a miss it creates the event, stores the id as its payload and caches it, so later lookups
     * for that id return the same object.
     */
    @Exposed
    public final DownloadEvent<Integer> getOrCreateDownloadEvent(int id) {
        DownloadEvent downloadEvent = downloadEvents.get(id);
        if (downloadEvent == null) {
            downloadEvent = new DownloadEvent();
            downloadEvent.setT(id);
            downloadEvents.put(id, downloadEvent);
        }
        return downloadEvent;
    }

    /**
     * Listeners run on the thread of whichever callback triggered the state change. For the
     * startDownload steps that is a Retrofit or download-helper callback thread.
     */
    public final void notifyDownloadState(DownloadEvent downloadEvent) {
        if (listeners != null) {
            Logger.info(TAG, "notifyDownloadState:" + downloadEvent);
            for (OnDownloadStateCallback listener : listeners) {
                listener.onDownloadStateChanged(downloadEvent);
            }
        }
    }

    public boolean removeListener(OnDownloadStateCallback listener) {
        return listeners.remove(listener);
    }

    public void addListener(OnDownloadStateCallback listener) {
        listeners.add(listener);
    }

    /**
     * Gathers files that need downloading from four sources: the global filter (only when
     * enabled), the global music (always), each global sticker whose type is gif, text or image,
     * and each slice's filter (only when enabled). Sticker types other than those three are
     * skipped.
     */
    @Exposed
    public final List<FileDataBaseEntity> collectFileEntities(@NonNull EditorProtocol protocol) {
        List<FileDataBaseEntity> fileEntities = new ArrayList<>();
        // 滤镜
        Filter filter = protocol.getGlobal().getFilter();
        if (filter != null) {
            collectEntity(fileEntities, filter, filter.isEnable());
        }

        Music music = protocol.getGlobal().getMusic();
        if (music != null) {
            collectEntity(fileEntities, music, true);
        }

        FileDataBaseEntity dataEntity;
        for (Stickers sticker : protocol.getGlobal().getstickers()) {
            dataEntity = null;
            switch (sticker.getType()) {
                case "gif":
                    dataEntity = sticker.getGif();
                    break;
                case "text":
                    dataEntity = sticker.getText();
                    break;
                case "image":
                    dataEntity = sticker.getImage();
                    break;
            }
            if (dataEntity != null) {
                collectEntity(fileEntities, dataEntity, true);
            }
        }

        for (Slices slices : protocol.getSlices()) {
            Filter sliceFilter = slices.getFilter();
            if (sliceFilter != null) {
                collectEntity(fileEntities, sliceFilter, sliceFilter.isEnable());
            }
        }
        return fileEntities;
    }

    /**
     * 检查FileDataBaseEntity是否需要下载
     * 如果本地已经存在相同hash的FileData，那么就不需要进入下载队列。
     *
     * @param result     FileDataBaseEntity数组汇总，如果需要下载就添加至此
     * @param dataEntity 需要检查的对象
     * @param enable     是否是被启用的状态
     * @return 是否需要处理此对象的文件
     */
    public final boolean collectEntity(List<FileDataBaseEntity> result, FileDataBaseEntity dataEntity, boolean enable) {
        // Returns false and leaves the entity unchanged when it is disabled, marked local, has no
        // file data, or lacks a URL or hash. In every other case it returns true, whether the file
        // must be downloaded or is reused.
        FileData fileData = dataEntity.getFile();
        if (!enable || dataEntity.isLocalSource() || fileData == null ||
                TextUtils.isEmpty(fileData.getUrl()) ||
                TextUtils.isEmpty(fileData.getHash())) {
            return false;
        }
        // 获取本地文件数据
        FileData localFileData = templateApi.getFileDataByHash(fileData.getHash());
        // No stored file data with this hash means the file must be downloaded. Its path is set
        // ahead of time to the library directory plus the hash-based name, and the entity is
        // queued.
        if (localFileData == null) {
            String fileName = buildFileName(fileData);
            String path = Constants.getLibraryDir() + fileName;
            fileData.setPath(path);
            dataEntity.setName(fileName);
            result.add(dataEntity);
        } else {
            // 本地已存在，直接复用本地的文件数据
            String fileName = FileUtils2.getFileName(localFileData.getPath());
            dataEntity.setName(fileName);
            dataEntity.setFile(localFileData);
        }
        return true;
    }

    /**
     * Applies the protocol with the library directory as its resource root, since that is where
     * the file-template path stored every resource.
     */
    public final void finishResourceCheck(@NonNull TemplateData templateData, @NonNull EditorProtocol editorProtocol) {
        if (applyProtocolResources(templateData, Constants.getLibraryDir(), editorProtocol)) {
            notifyDownloadSuccess(templateData.getId());
        } else {
            notifyInsufficientResources(templateData.getId());
        }
    }

    /**
     * Receives the shared per-template event each time a template's download state or progress
     * changes.
     */
    public interface OnDownloadStateCallback {
        /**
         * 当模板下载状态变更回调
         */
        void onDownloadStateChanged(DownloadEvent<Integer> event);
    }
}
