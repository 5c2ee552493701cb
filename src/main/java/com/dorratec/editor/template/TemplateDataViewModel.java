/*
 * Bridges the shared template download manager and the template repository to the UI. On
 * construction it registers downloadListener with the manager and builds templateList, so each
 * value written to loading reloads the list from the repository. Manager events are re-emitted on
 * downloadEventLiveData: the start event (progress 0) and every terminal state go through
 * notifySingleEvent on the main thread, and other progress values go through postValue. onCleared
 * unregisters the listener, and currentTemplate is only assigned by loadTemplate.
 */
package com.dorratec.editor.template;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.dorratec.common.util.FileUtils2;
import com.dorratec.editor.data.database.model.TemplateData;
import com.dorratec.editor.data.database.model.TemplateGlobal;
import com.dorratec.editor.data.database.model.TemplateSticker;
import com.dorratec.editor.data.database.model.TemplateVideo;

import kotlin.jvm.functions.Function1;

import java.util.List;

import app.util2.ServiceLocator;

import app.util.Logger;

import app.template.TemplateRepository;

import resource.Resource;

import templateutil.TemplatePaths;
import editor.template.TemplateValidator;

import app.util.MainThreadUtil;

public class TemplateDataViewModel extends ViewModel {
    public TemplateDownloadManager manager;
    public final MutableLiveData<Boolean> loading =  new MutableLiveData<>();
    public final MutableLiveData<DownloadEvent<Integer>> downloadEventLiveData = new MutableLiveData<>();
    /**
     * The start event and every terminal state go through the synchronous path so none is lost.
     * Other progress values are posted, and several posts before the main thread runs keep only
     * the last.
     */
    public TemplateDownloadManager.DownloadStateCallback downloadListener = event -> {

        switch (event.getDownloadState()) {
            case DOWNLOADING: {
                if (event.getProgress() == 0) {
                    notifySingleEvent(event);
                } else {
                    postDownloadEvent(event);
                }
                break;
            }
            case DOWNLOAD_SUCCESSFUL:
            case DOWNLOAD_FAILED:
            case INSUFFICIENT_RESOURCES:
            case PARSE_ERROR:
            case DOWNLOAD_NETWORK_FAILED: {
                notifySingleEvent(event);
                break;
            }
        }
    };
    public LiveData<TemplateData> currentTemplate;
    public final LiveData<Resource<List<TemplateData>>> templateList;
    public TemplateRepository repository;

    public static final String TAG = "TemplateDataViewModel";

    public TemplateDataViewModel() {
        manager = TemplateDownloadManager.getInstance();
        manager.addCallback(downloadListener);
        repository = ServiceLocator.create();

        // switchMap drops the previous repository LiveData whenever loading changes. templateList
        // stays empty until loading gets a value and templateList has an active observer.
        templateList = Transformations.switchMap(loading, (Function1<Boolean, LiveData<Resource<List<TemplateData>>>>)
                show -> {
                    return repository.loadTemplates(show);
        });
    }

    /**
     * A null template is never ready. Otherwise the global, video and sticker records stored under
     * its id are passed to TemplateValidator together with the template.
     */
    public boolean isTemplateReady(TemplateData template) {
        if (template == null) return false;
        int id = template.getId();
        TemplateGlobal global = repository.getGlobal(id);
        List<TemplateVideo> slices = repository.getVideos(id);
        List<TemplateSticker> stickers = repository.getStickers(id);
        return TemplateValidator.isTemplateReady(stickers, slices, global, template);
    }

    public void startDownload(TemplateData template) {
        manager.startTemplateDownload(template);
    }

    public LiveData<DownloadEvent<Integer>> getDownloadEvents() {
        return downloadEventLiveData;
    }

    @Nullable
    public TemplateData getCurrentTemplateValue() {
        return currentTemplate.getValue();
    }

    public LiveData<Resource<List<TemplateData>>> getTemplateList() {
        return templateList;
    }

    @Nullable
    public LiveData<TemplateData> getCurrentTemplate() {
        return currentTemplate;
    }



    @Nullable
    public void loadDownloadEvent(int templateId) {
        manager.getDownloadEvent(templateId);
    }

    @Nullable
    public String getVideoUrl2() {
        if(getCurrentTemplateValue() == null) return null;
        return getCurrentTemplateValue().getVideoUrl();
    }

    public void stopLoading() {
        loading.setValue(false);
    }

    public void loadTemplate(int templateId) {
        // Replaces the LiveData object itself rather than its value, so observers of an earlier
        // getCurrentTemplate result keep watching the old id.
        currentTemplate = repository.observeTemplate(templateId);
    }

    @Override
    public void onCleared() {
        // The manager's callback list holds this listener, so without removing it the process-wide
        // manager would keep calling into this ViewModel after it is cleared.
        manager.removeCallback(downloadListener);
        downloadListener = null;
        manager = null;
        super.onCleared();
    }


    public final void postDownloadEvent(DownloadEvent<Integer> event) {
        Logger.info(TAG, "notifyPostDownloadState:" + event);
        downloadEventLiveData.postValue(event);
    }


    public final void notifySingleEvent(DownloadEvent<Integer> event) {
        // Both setValue calls dispatch synchronously on the main thread. Active observers
        // therefore see the same event object first with the single-event flag true and then
        // false. The stored value, which later observers get, keeps the flag false.
        MainThreadUtil.runOnMainThread(() -> {
            Logger.info(TAG, "notifySetDownloadStateSingleEvent:" + event);
            event.setSingleEvent(true);
            downloadEventLiveData.setValue(event);
            event.setSingleEvent(false);
            downloadEventLiveData.setValue(event);
        });
    }


    public void startLoading() {
        loading.setValue(true);
    }

    /**
     * Resets the template's download flags and drops its cached download event. It then re-saves
     * its global, video and sticker records together with the reset template row, and last deletes
     * its template directory on disk.
     */
    public void deleteTemplate(TemplateData template) {
        if (template == null) return;
        int id = template.getId();
        template.setDownloadFinished(false);
        template.setDownloadTimestamp(null);
        manager.removeDownloadEvent(id);
        TemplateGlobal global = repository.getGlobal(id);
        List<TemplateVideo> slices = repository.getVideos(id);
        List<TemplateSticker> stickers = repository.getStickers(id);
        repository.cacheGlobal(global);
        repository.saveVideos(slices);
        repository.saveStickers(stickers);
        repository.insertTemplate(template);
        FileUtils2.delete(TemplatePaths.getTemplateDirById(template.getId()));
    }
}
