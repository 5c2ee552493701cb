/*
 * Downloads templates and the resources they reference, then reports each state change to
 * registered callbacks. Package templates resolve a URL, download a zip into the template
 * directory, unzip it and validate its EditorProtocol.json. File templates fetch the protocol JSON
 * from the server and download each referenced resource not already stored by hash into the shared
 * library directory. cancelControls marks which ids are in flight, and downloadEvents holds one
 * reused, mutable event per id. Every terminal notify method removes the id's cancel control
 * before dispatching, which lets startTemplateDownload accept that template again.
 */
package com.dorratec.editor.template;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import annotation.KeepAnnotation;

import appcontext.AppContextHolder;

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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util2.ServiceLocator;

import app.util.Logger;

import app.template.TemplateRepository;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import editor.template.AssetHelper;
import templateutil.TemplatePaths;

/*
* 下载模板的功能
* */
public class TemplateDownloadManager {
    public static final String TAG = "DownloadTemplateManager";
    /**
     * Created lazily by getInstance and returned on every later call, so the callbacks and both
     * maps are shared by all callers.
     */
    public static TemplateDownloadManager instance;
    public TemplateRepository api;
    public List<DownloadStateCallback> callbacks = new ArrayList<>();
    /**
     * A key is present while a download for that id is in progress. Resource callbacks also
     * compare the value by identity to ignore stale failures.
     */
    public Map<Integer, DownLoadHelper.CancelControl> cancelControls = new HashMap<>();
    /**
     * Holds one event per id, mutated in place for every progress and state change, so listeners
     * receive the same object repeatedly.
     */
    public Map<Integer, DownloadEvent<Integer>> downloadEvents = new HashMap<>();

    public TemplateDownloadManager() {
        api = ServiceLocator.create();
    }

    /** 模板下载路径 **/
    public static String getDownloadDir() {
        return TemplatePaths.getLibraryDir();
    }

    public static TemplateDownloadManager getInstance() {
        if (instance == null) {
            instance = new TemplateDownloadManager();
        }
        return instance;
    }

    /**
     * Names a file by its hash plus the URL's extension. For example, hash ab12 with a URL ending
     * in x.png gives ab12.png if getExtension yields png. Files with equal hashes therefore share
     * one name.
     */
    public static String getFileName(@NonNull FileData file) {
        return file.getHash() + "." + FileUtils2.getExtension(file.getUrl());
    }

    public static String getTemplateDir(@NonNull TemplateData template) {
        return TemplatePaths.getTemplateDirById(template.getId());
    }

    /**
     * The zip and its extracted contents share the template directory. If unzipping fails,
     * DOWNLOAD_FAILED is reported and the directory is kept. If the protocol fails to parse or
     * fails checkProtocol, its state is reported and the directory is deleted. In every branch the
     * zip at templatePath is deleted afterward.
     */
    public final void processDownloadedFile(@NonNull TemplateData template, @NonNull String templatePath) {
        String templateDir = getTemplateDir(template);
        if (ZipUtils.unzip(templatePath, templateDir)) {
            String json = readProtocolFile(templateDir, "EditorProtocol.json");
            EditorProtocol protocol = parseProtocol(json);
            if (protocol == null) {
                notifyParseError(template.getId());
                FileUtils2.delete(templateDir);
            } else {
                protocol.setResPath(templateDir);
                boolean match = api.checkProtocol(template, protocol);
                if (match) {
                    notifySuccess(template.getId());
                } else {
                    notifyInsufficientResources(template.getId());
                    FileUtils2.delete(templateDir);
                }
            }
        } else {
            notifyDownloadFailed(template.getId());
        }
        FileUtils2.delete(templatePath);
    }

    @Nullable
    public DownloadEvent<Integer> getDownloadEvent(int templateId) {
        return downloadEvents.get(templateId);
    }

    @KeepAnnotation
    public final DownloadEvent<Integer> getOrCreateDownloadEvent(int templateId) {
        DownloadEvent<Integer> event = downloadEvents.get(templateId);
        if (event == null) {
            event = new DownloadEvent<>();
            event.setT(templateId);
            downloadEvents.put(templateId, event);
        }
        return event;
    }

    /** 读取EditorProtocol，路径为空时从assets中读 **/
    @Nullable
    public final String readProtocolFile(@Nullable String templatePath, @NonNull String fileName) {
        String json = null;
        if (TextUtils.isEmpty(templatePath)) {
            json = AssetHelper.readAssetText(AppContextHolder.getInstance().getContext().getAssets(), fileName);
        } else {
            File protocolFile = new File(templatePath + fileName);
            if (protocolFile.exists()) {
                byte[] bytes = FileUtils2.readBytes(protocolFile);
                if (bytes != null) json = new String(bytes);
            }
            if (json == null) json = "";
        }
        return json;
    }

    /**
     * Points the protocol at the directory holding its resources before checkProtocol compares it
     * with the template.
     */
    public final boolean applyProtocol(@NonNull TemplateData template, @Nullable String templatePath,
                                  @NonNull EditorProtocol protocol) {
        protocol.setResPath(templatePath);
        return api.checkProtocol(template, protocol);
    }

    /** 收集模板所有需要下载的素材 **/
    @KeepAnnotation
    public final List<FileDataBaseEntity> collectFileEntities(@NonNull EditorProtocol protocol) {
        List<FileDataBaseEntity> waitingDownloadTemplate = new ArrayList<>();

        Filter global_Filter = protocol.getGlobal().getFilter();
        if (global_Filter != null) collectEntity(waitingDownloadTemplate, global_Filter, global_Filter.isEnable());

        Music music = protocol.getGlobal().getMusic();
        if (music != null) collectEntity(waitingDownloadTemplate, music, true);

        for (Stickers stickers : protocol.getGlobal().getstickers()) {
            FileDataBaseEntity entity = null;
            switch (stickers.getType()) {
                case "gif":
                    entity = stickers.getGif();
                    break;
                case "image":
                    entity = stickers.getImage();
                    break;
                case "text":
                    entity = stickers.getText();
                    break;
            }
            if (entity != null) collectEntity(waitingDownloadTemplate, entity, true);
        }

        for (Slices slice : protocol.getSlices()) {
            Filter filter = slice.getFilter();
            if (filter != null)  collectEntity(waitingDownloadTemplate, filter, filter.isEnable());
        }

        return waitingDownloadTemplate;
    }

    /**
     * Returns true when the entity is to be drawn, is not a local source, and has a file with both
     * a URL and a hash, whether it was queued or resolved from the cache. Otherwise it changes
     * nothing and returns false.
     */
    public final boolean collectEntity(List<FileDataBaseEntity> waitingDownloadTemplate, FileDataBaseEntity bean, boolean draw) {
        FileData fileData = bean.getFile();
        if (draw && !bean.isLocalSource() && fileData != null && !TextUtils.isEmpty(fileData.getUrl()) && !TextUtils.isEmpty(fileData.getHash())) {
            // 检测是否在缓存中
            FileData localFile = api.getFile(fileData.getHash());
            // On a cache miss, the destination path is set to the library directory plus
            // getFileName, the same name buildDownloadEntities later downloads to.
            if (localFile == null) { // 不在
                String fileName = getFileName(fileData);
                fileData.setPath(TemplatePaths.getLibraryDir() + fileName); // 完整路径赋值
                bean.setName(fileName);
                waitingDownloadTemplate.add(bean);
            } else { // 在
                // On a cache hit, the stored file record is reused and the name is taken from its
                // stored path, so nothing is downloaded.
                bean.setName(FileUtils2.getName(localFile.getPath())); // 名字赋值
                bean.setFile(localFile);
            }
            return true;
        }
        return false;
    }

    /** 开始下载模板 **/
    public void startTemplateDownload(@NonNull TemplateData template) {
        // Finished templates and ids with a registered cancel control are ignored, so repeated
        // calls start at most one download per id.
        if (template.isDownloadFinished()) return;
        if (isDownloading(template)) return;
        // 开始下载
        DownLoadHelper.CancelControl cancelControl = new DownLoadHelper.CancelControl();
        // Registering the control before any network call makes isDownloading true at once. The
        // progress 0 event then announces the start to listeners.
        addCancelControl(template.getId(), cancelControl);
        notifyProgress(template.getId(), 0);
        if (template.isPkgTemplate()) {
            api.loadResUrl(template.getId()).enqueue(new Callback<TemplateResUrl>() {
                @Override
                public void onResponse(Call<TemplateResUrl> call, Response<TemplateResUrl> response) {
                    TemplateResUrl resUrl;
                    if (response.isSuccessful()
                            && (resUrl = response.body()) != null) {
                        String downloadUrl = resUrl.getDownloadUrl();
                        if (!TextUtils.isEmpty(downloadUrl)) {
                            downloadFileFromUrl(template, downloadUrl, cancelControl);
                            return;
                        }
                    }
                    notifyDownloadFailed(template.getId());
                }

                @Override
                public void onFailure(Call<TemplateResUrl> call, Throwable t) {
                    t.printStackTrace();
                    notifyNetworkFailed(template.getId());
                }
            });
        } else if (template.isFileTemplate()) {
            api.loadTemplateProtocol(template.getId()).enqueue(new Callback<TemplateProtocol>() {
                @Override
                public void onResponse(Call<TemplateProtocol> call, Response<TemplateProtocol> response) {
                    TemplateProtocol resUrl;
                    if (response.isSuccessful()
                            && (resUrl = response.body()) != null) {
                        Logger.debug(TAG, resUrl.toString());
                        TemplateProtocol.DataBean data;
                        if (((data = resUrl.getData()) != null)) {
                            String config = data.getConfig();
                            if (!TextUtils.isEmpty(config)) {
                                EditorProtocol protocol = parseProtocol(config);
                                if (protocol == null) {
                                    notifyParseError(template.getId());
                                } else {
                                    downloadProtocolResources(template, protocol, cancelControl);
                                }
                                return;
                            }
                        }
                    }
                    notifyDownloadFailed(template.getId());
                }

                @Override
                public void onFailure(Call<TemplateProtocol> call, Throwable t) {
                    t.printStackTrace();
                    notifyNetworkFailed(template.getId());
                }
            });
        } else {
            // A template that is neither package nor file type fails right after its start event,
            // which also clears its cancel control.
            notifyDownloadFailed(template.getId());
        }
    }

    /**
     * File-template resources live in the shared library directory, so that is the resource path
     * checked against the template.
     */
    public final void finishProtocolDownload(@NonNull TemplateData template, @NonNull EditorProtocol protocol) {
        boolean match = applyProtocol(template, TemplatePaths.getLibraryDir(), protocol);
        if (match) {
            notifySuccess(template.getId());
        } else {
            notifyInsufficientResources(template.getId());
        }
    }

    public final void downloadProtocolResources(@NonNull final TemplateData template, @NonNull EditorProtocol protocol,
                                           @NonNull DownLoadHelper.CancelControl cancelControl) {
        List<FileDataBaseEntity> beans = collectFileEntities(protocol);
        List<DownloadEntity<FileDataBaseEntity>> entities = buildDownloadEntities(beans);
        // With nothing to download, for instance when every resource is already stored, the
        // protocol is checked immediately.
        if (entities.size() > 0) {
            DownLoadHelper.getInstance().startThreadPoolDownLoad(entities, new DownLoadHelper.OnDownloadFileEntityCallback() {
                // lastCount tracks the files finished so far and feeds the combined progress.
                // Finishing is triggered only when count reaches total.
                int lastCount = 0;
                int totalCount = entities.size();

                @Override
                public void downloadCount(DownloadEntity entity, int count, int total) {
                    lastCount = count;
                    Logger.debug(TAG, "downloadCount:" + entity + " 个数:" + count + "/" + total);
                    if(count == total) {
                        finishProtocolDownload(template, protocol);
                    }
                }

                @Override
                public void downloadProgress(DownloadEntity entity, int progress, long currentTotalLength, long totalLength) {
                    // DownLoadHelper.getProgress combines the current file's progress with the
                    // number of finished files out of totalCount into one value for listeners.
                    int totalProgress = DownLoadHelper.getProgress(progress, lastCount, totalCount);
                    notifyProgress(template.getId(), totalProgress);
                    Logger.debug(TAG, "downloadProgress:" + progress + "----" + totalProgress);
                }

                @Override
                public void downloadSuccess(@androidx.annotation.Nullable DownloadEntity entity) {
                    Logger.debug(TAG, "downloadSuccess:" + entity);
                    // Records the downloaded file so collectEntity finds it by hash next time and
                    // skips the download.
                    api.saveFile(((FileDataBaseEntity) entity.getT()).getFile());
                }

                @Override
                public void saveFailed(DownloadEntity entity, Throwable e) {
                    Logger.debug(TAG, "saveFailed:" + entity);
                    downloadFailed(entity, e);
                }

                @Override
                public void cancel(DownloadEntity entity) {
                    downloadFailed(entity, null);
                    Logger.debug(TAG, "cancel:" + entity);
                }

                @Override
                public void downloadFailed(DownloadEntity entity, Throwable e) {
                    Logger.debug(TAG, "downloadFailed:" + entity);
                    // Only the first failure of this batch is reported. notifyDownloadFailed
                    // removes the control, so later failures from other files see null instead of
                    // this control and stay silent. A control registered by a newer download of
                    // the same id is also skipped.
                    if (cancelControls.get(template.getId()) == cancelControl) {
                        notifyDownloadFailed(template.getId());
                    }
                }
            }, cancelControl, false);
        } else {
            finishProtocolDownload(template, protocol);
        }
    }

    public final List<DownloadEntity<FileDataBaseEntity>> buildDownloadEntities(List<FileDataBaseEntity> beans) {
        List<DownloadEntity<FileDataBaseEntity>> resultEntities = new ArrayList<>();
        for (FileDataBaseEntity bean : beans) {
            // Uses the same hash-based name collectEntity gave the file's path, so the download
            // lands where the file record points.
            DownloadEntity<FileDataBaseEntity> entity =
                    new DownloadEntity<>(bean.getFile().getUrl(), TemplatePaths.getLibraryDir(), getFileName(bean.getFile()), bean);
            resultEntities.add(entity);
        }
        return resultEntities;
    }

    public final void deleteFile(FileDataBaseEntity entity) {
        api.deleteFile(entity.getFile());
    }

    public final void deletePath(String file) {
        FileUtils2.delete(file);
    }

    public final void addCancelControl(@NonNull int templateId, DownLoadHelper.CancelControl cancelControl) {
        cancelControls.put(templateId, cancelControl);
    }

    public final void removeCancelControl(@NonNull int templateId) {
        cancelControls.remove(templateId);
    }

    /**
     * 添加回调
     *
     * @param callback 回调
     */
    public void addCallback(DownloadStateCallback callback) {
        callbacks.add(callback);
    }

    public boolean removeCallback(DownloadStateCallback callback) {
        return callbacks.remove(callback);
    }

    @Nullable
    public final EditorProtocol parseProtocol(@Nullable String templateJsonString) {
        return GsonUtils.fromJson3(EditorProtocol.class, templateJsonString);
    }

    public final void notifySuccess(int templateId) {
        removeCancelControl(templateId);
        notifyState(templateId, DownloadState.DOWNLOAD_SUCCESSFUL);
    }

    public final void notifyDownloadFailed(int templateId) {
        removeCancelControl(templateId);
        notifyState(templateId, DownloadState.DOWNLOAD_FAILED);
    }

    public final void notifyInsufficientResources(int templateId) {
        removeCancelControl(templateId);
        notifyState(templateId, DownloadState.INSUFFICIENT_RESOURCES);
    }

    public final void notifyParseError(int templateId) {
        removeCancelControl(templateId);
        notifyState(templateId, DownloadState.PARSE_ERROR);
    }

    public final void notifyNetworkFailed(int templateId) {
        removeCancelControl(templateId);
        notifyState(templateId, DownloadState.DOWNLOAD_NETWORK_FAILED);
    }

    /**
     * Progress events always carry DOWNLOADING; the reused event is updated and then dispatched.
     */
    public final void notifyProgress(int templateId, int progress) {
        DownloadEvent<Integer> downloadEvent = getOrCreateDownloadEvent(templateId);
        downloadEvent.setDownloadState(DownloadState.DOWNLOADING);
        downloadEvent.setProgress(progress);
        dispatchEvent(downloadEvent);
    }

    public final void notifyState(int templateId, DownloadState state) {
        DownloadEvent<Integer> downloadEvent = getOrCreateDownloadEvent(templateId);
        downloadEvent.setDownloadState(state);
        // Terminal states reset progress to -1, replacing the last percentage left on the reused
        // event.
        downloadEvent.setProgress(-1);
        dispatchEvent(downloadEvent);
    }

    public final void dispatchEvent(DownloadEvent<Integer> downloadEvent) {
        if (callbacks != null) {
            Logger.info(TAG, "notifyDownloadState:" + downloadEvent);
            // Callbacks run in registration order on whatever thread raised the event, so
            // listeners that touch UI must switch threads themselves.
            for (DownloadStateCallback callback : callbacks) {
                callback.onDownloadStateChanged(downloadEvent);
            }
        }
    }

    public final void downloadFileFromUrl(@NonNull final TemplateData template, @NonNull String url, @NonNull DownLoadHelper.CancelControl cancelControl) {
        // The zip is saved into the template directory, the same directory processDownloadedFile
        // unzips into, under the name FileUtils2.getName gives for the URL.
        final DownloadEntity<Object> entity =
                new DownloadEntity<>(url, getTemplateDir(template), FileUtils2.getName(url));
        DownLoadHelper.getInstance().startThreadPoolDownLoad(entity,
                new DownLoadHelper.OnDownloadFileCallback() {
                    @Override
                    public void downloadProgress(int progress) {
                        notifyProgress(template.getId(), progress);
                    }

                    @Override
                    public void downloadCount(int count) {

                    }

                    // Cancellation and save errors both end as DOWNLOAD_FAILED.
                    @Override
                    public void cancel() {
                        downloadFailed(null);
                    }

                    @Override
                    public void saveFailed(Throwable e) {
                        downloadFailed(e);
                    }

                    @Override
                    public void downloadFailed(Throwable e) {
                        notifyDownloadFailed(template.getId());
                    }

                    @Override
                    public void downloadSuccess(String templatePath) {
                        processDownloadedFile(template, templatePath);
                    }
                }, cancelControl, false);
    }

    public final boolean isDownloading(@NonNull TemplateData template) {
        return cancelControls.get(template.getId()) != null;
    }

    public void cancelAll() {
        // Cancels every in-flight download and forgets all ids and events; registered callbacks
        // are kept.
        for (DownLoadHelper.CancelControl control : cancelControls.values()) {
            control.cancel();
        }
        cancelControls.clear();
        downloadEvents.clear();
    }

    @Nullable
    public void removeDownloadEvent(int templateId) {
        downloadEvents.remove(templateId);
    }

    /**
     * Implemented by listeners such as TemplateDataViewModel. The argument is the shared per-id
     * event, which later notifications mutate.
     */
    public interface DownloadStateCallback {
        void onDownloadStateChanged(DownloadEvent<Integer> state);
    }
}
