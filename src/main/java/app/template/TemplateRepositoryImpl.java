/*
 * Implements TemplateRepository as a process-wide singleton that forwards most calls to one of two
 * singletons: the TemplateLocalDataSource held in dao or the TemplateApi held in api. Template
 * list loading goes through loadPage, which seeds the local source from assets. It then builds a
 * TemplateDataLoader that reads dao, api and appExecutors from this instance. The sample media
 * fields are read only by createSampleTemplates, which builds random demo entries.
 */
package app.template;

import android.util.Log;

import androidx.lifecycle.LiveData;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.editor.data.api.entity.template.EditorProtocol;
import com.dorratec.editor.data.api.entity.template.TemplateProtocol;
import com.dorratec.editor.data.api.entity.template.TemplateResUrl;
import com.dorratec.editor.data.database.model.FileData;
import com.dorratec.editor.data.database.model.TemplateData;
import com.dorratec.editor.data.database.model.TemplateGlobal;
import com.dorratec.editor.data.database.model.TemplateSticker;
import com.dorratec.editor.data.database.model.TemplateVideo;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import resource.Resource;

import retrofit2.Call;

import template.TemplateLocalDataSource;

import api.TemplateApi;

/**
 * TemplateRepository 实现类。
 */
public class TemplateRepositoryImpl implements TemplateRepository {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    public static volatile TemplateRepositoryImpl instance;
    /**
     * Shared with TemplateDataLoader, which reads dao and api directly from this repository.
     */
    public TemplateLocalDataSource dao;
    public AppExecutors appExecutors;
    public TemplateApi api;

    /**
     * Same per-page count as the literal that TemplateDataLoader.createCall sends.
     */
    public final int pageSize = 1000;
    /**
     * Media URLs used only by createSampleTemplates. The Alt video and cover go to even random
     * draws, and these two go to odd ones.
     */
    public String sampleVideoUrl = "https://media.example/share/53/2009/2017-11-21-10:53:00.mp4";
    public String sampleCoverUrl = "https://media.example/share/53/2009/2017-11-21-10:52:59.jpg";
    public String sampleCoverUrlAlt = "https://media.example/share/53/3685/2018-12-05-15:04:02.jpg";
    public String sampleVideoUrlAlt = "https://media.example/share/53/3685/2018-12-05-15:04:04.mp4";

    public TemplateRepositoryImpl(AppExecutors appExecutors) {
        this.appExecutors = appExecutors;
        dao = TemplateLocalDataSource.getInstance();
        api = TemplateApi.getInstance();
    }

    /**
     * Only the first call constructs the instance, so the appExecutors passed on later calls are
     * ignored.
     */
    public static TemplateRepositoryImpl getInstance(AppExecutors appExecutors) {
        if (instance == null) {
            synchronized (TemplateRepositoryImpl.class) {
                if (instance == null) {
                    instance = new TemplateRepositoryImpl(appExecutors);
                }
            }
        }
        return instance;
    }

    @Override
    public void deleteTemplate(TemplateData template) {
        this.dao.deleteTemplate(template);
    }

    @Override
    public void saveStickers(List<TemplateSticker> stickers) {
        this.dao.insertStickers(stickers);
    }

    @Override
    public List<TemplateVideo> getVideos(int templateId) {
        return this.dao.getVideos(templateId);
    }

    @Override
    public void updateTemplate(TemplateData data) {
        this.dao.updateTemplate(data);
    }

    @Override
    public void saveVideos(List<TemplateVideo> slices) {
        this.dao.saveVideos(slices);
    }

    @Override
    public FileData getFile(String url) {
        return this.dao.getFileByHash(url);
    }

    @Override
    public LiveData<Resource<List<TemplateData>>> loadTemplates(boolean showProgress) {
        // All lists share the page key "Template", and showProgress becomes the loader's refresh
        // flag.
        return loadPage("Template", showProgress);
    }

    @Override
    public void saveVideo(TemplateVideo video) {
        dao.updateVideo(video);
    }

    @Override
    public boolean checkProtocol(TemplateData template, EditorProtocol protocol) {
        // Checking is done by saving: the result is whatever dao.saveTemplate returns for this
        // template and protocol.
        return dao.saveTemplate(template, protocol);
    }

    @Override
    public void deleteFile(FileData fileData) {
        dao.deleteFile(fileData);
    }

    @Override
    public void saveFile(FileData fileData) {
        dao.saveFile(fileData);
    }

    @Override
    public void deleteSticker(TemplateSticker stick) {
        // Delegates to dao.updateSticker with the given sticker.
        dao.updateSticker(stick);
    }

    @Override
    public Call<TemplateProtocol> loadTemplateProtocol(int templateId) {
        return this.api.loadTemplateProtocol(templateId);
    }

    @Override
    public void saveGlobal(TemplateGlobal global) {
        this.dao.updateGlobal(global);
    }

    @Override
    public Call<TemplateResUrl> loadResUrl(int templateId) {
        return this.api.loadTemplateResUrl(templateId);
    }

    @Override
    public void deleteVideos(List<TemplateVideo> slices) {
        // Delegates to dao.replaceVideos with the given list.
        dao.replaceVideos(slices);
    }

    @Override
    public TemplateGlobal getGlobal(int templateId) {
        return dao.getGlobal(templateId);
    }

    @Override
    public LiveData<TemplateData> observeTemplate(int id) {
        return dao.getTemplateById(id);
    }

    @Override
    public void deleteStickers(List<TemplateSticker> list) {
        // Delegates to dao.replaceStickers with the given list.
        dao.replaceStickers(list);
    }

    @Override
    public LiveData<Resource<List<TemplateData>>> refreshTemplates() {
        return loadTemplates(true);
    }

    @Override
    public void cacheGlobal(TemplateGlobal global) {
        // Goes through TemplateLocalDataSource.getInstance() instead of dao, which the constructor
        // assigned from that same call.
        TemplateLocalDataSource.getInstance().saveGlobal(global);
    }

    @Override
    public List<TemplateSticker> getStickers(int templateId) {
        return dao.getStickers(templateId);
    }

    /**
     * 加载分页数据
     *
     * @param pageKey     分页key
     * @param shouldFetch 是否刷新（从第一页重新拉取）
     */
    public final LiveData<Resource<List<TemplateData>>> loadPage(String pageKey, boolean shouldFetch) {
        // Seeds the local data source from bundled assets on every call. It then starts a new
        // loader and returns that loader's result LiveData, so each call gives a separate stream.
        dao.loadTemplatesFromAssets();
        return new TemplateDataLoader(this, appExecutors, pageKey, shouldFetch).result;
    }

    @Override
    public void insertTemplate(TemplateData template) {
        this.dao.insertTemplate(template);
    }

    /**
     * 创建样本数据
     */
    @Override
    public List<TemplateData> createSampleTemplates() {
        List<TemplateData> list = new ArrayList<>();
        Random random = new Random();
        // Builds ten entries with ids 1 to 10, each drawing v in 0-99. An odd v such as 37 gives
        // ratio 9:16, the non-Alt URLs and the longer title. An even v such as 42 gives 16:9, the
        // Alt URLs and the shorter title.
        for (int i = 0; i < 10; i++) {
            TemplateData data = new TemplateData();
            data.setId(i + 1);
            int v = random.nextInt(100);
            Log.d("TemplateDataRepository", "v:" + v);
            data.setVideoRatio(v % 2 == 1 ? "9:16" : "16:9");
            data.setVideoUrl(v % 2 == 0 ? sampleVideoUrlAlt : sampleVideoUrl);
            data.setCoverUrl(v % 2 == 0 ? sampleCoverUrlAlt : sampleCoverUrl);
            data.setTitleZh(v % 2 == 0
                    ? "吊炸天游记模版吊炸天游记模版吊炸天游记模版"
                    : "吊炸天游记模版吊炸天游记模版吊炸天游记模版吊炸天游记模版吊炸天游记模版吊炸天游记模版");
            // Every sample reports a resource size of 2 * 1024 = 2048.
            data.setResSize(2 * 1024);
            list.add(data);
        }
        return list;
    }
}
