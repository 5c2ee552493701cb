/*
 * Implements TemplateRepository as a process-wide singleton over a local and a remote template
 * data source. Template lists come from a NetworkBoundResource. It reads a cached page record
 * tagged "Template" and resolves that record's id list into stored templates. It fetches a page
 * from the server on refresh or when a positive page number is known, and saves the response under
 * the same tag. Most other methods forward one call to the local source; the protocol and
 * resource-URL calls go to the remote source; getAllTemplates builds ten random entries in memory.
 */
package template2;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.editor.data.api.entity.template.EditorProtocol;
import com.dorratec.editor.data.api.entity.template.TemplateDataList;
import com.dorratec.editor.data.api.entity.template.TemplateProtocol;
import com.dorratec.editor.data.api.entity.template.TemplateResUrl;
import com.dorratec.editor.data.database.model.FileData;
import com.dorratec.editor.data.database.model.TemplateData;
import com.dorratec.editor.data.database.model.TemplateDataResult;
import com.dorratec.editor.data.database.model.TemplateGlobal;
import com.dorratec.editor.data.database.model.TemplateSticker;
import com.dorratec.editor.data.database.model.TemplateVideo;

import app.livedata.EmptyLiveData;
import resource.NetworkBoundResource;
import resource.Resource;
import template3.TemplateRemoteDataSource;
import template.data.TemplateLocalDataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;

public class TemplateRepositoryImpl implements TemplateRepository {

    private static volatile TemplateRepositoryImpl instance;

    /**
     * Page size sent with every template list request.
     */
    private final int pageSize = 1000;

    private TemplateLocalDataSource localDataSource;
    private TemplateRemoteDataSource remoteDataSource;
    private AppExecutors executors;

    /**
     * The executors argument only matters on the first call; later calls return the existing
     * instance and ignore it.
     */
    public static TemplateRepositoryImpl getInstance(AppExecutors executors) {
        if (instance == null) {
            synchronized (TemplateRepositoryImpl.class) {
                if (instance == null) {
                    instance = new TemplateRepositoryImpl(executors);
                }
            }
        }
        return instance;
    }

    private TemplateRepositoryImpl(AppExecutors executors) {
        this.executors = executors;
        localDataSource = TemplateLocalDataSource.getInstance();
        remoteDataSource = TemplateRemoteDataSource.getInstance();
    }

    @Override
    public LiveData<Resource<List<TemplateData>>> getTemplates(boolean refresh) {
        // Every list load uses the fixed tag "Template" for its cached page record.
        return loadTemplates("Template", refresh);
    }

    @Override
    public void updateGlobal(TemplateGlobal global) {
        // Goes through TemplateLocalDataSource.getInstance() instead of the field and calls
        // insertGlobal, while saveGlobal calls updateGlobal.
        TemplateLocalDataSource.getInstance().insertGlobal(global);
    }

    private LiveData<Resource<List<TemplateData>>> loadTemplates(String tag, boolean refresh) {
        // Runs on every call, before the resource is built.
        localDataSource.loadTemplatesFromAssets();
        return new NetworkBoundResource<List<TemplateData>, TemplateDataList>(executors) {
            @Override
            public boolean shouldFetch(@Nullable List<TemplateData> data) {
                // stateVersion is set in resolveTemplates below: with refresh false, a stored next
                // page of 3 gives 3 and a fetch, while a next page of 0 skips the network.
                return refresh || stateVersion > 0;
            }

            @NonNull
            @Override
            public Call<TemplateDataList> createCall() {
                // stateVersion serves as the page number requested.
                return remoteDataSource.loadTemplateData(stateVersion, pageSize);
            }

            @NonNull
            @Override
            public LiveData<List<TemplateData>> loadFromDb() {
                return localDataSource.getDownloadedTemplates();
            }

            @NonNull
            @Override
            public LiveData<List<TemplateData>> loadFromLocal() {
                // Whenever the page record for tag changes, its id list is turned into a new
                // template query.
                return Transformations.switchMap(
                        localDataSource.observeTemplatePage(tag),
                        input -> resolveTemplates(refresh, input)
                );
            }

            @Override
            public void saveCallResult(@NonNull TemplateDataList item) {
                // Stores the page together with the tag and the page number that was requested.
                localDataSource.cacheTemplatePage(item, tag, stateVersion);
            }

            private LiveData resolveTemplates(boolean refresh, TemplateDataResult member) {
                // No page record yet yields empty LiveData and leaves stateVersion unchanged.
                if (member == null) {
                    return EmptyLiveData.empty();
                }
                // On refresh the next request is pinned to page 1; otherwise the stored next page
                // is used.
                stateVersion = refresh ? 1 : member.getNextPage();
                List<Integer> idList = member.getIdList();
                return localDataSource.getTemplatesByIds(idList);
            }
        }.result;
    }

    /**
     * Static accessors that expose the data sources of a given repository instance.
     */
    public static TemplateLocalDataSource getLocalDataSource(TemplateRepositoryImpl repository) {
        return repository.localDataSource;
    }

    public static TemplateRemoteDataSource getRemoteDataSource(TemplateRepositoryImpl repository) {
        return repository.remoteDataSource;
    }

    @Override
    public void saveTemplate(TemplateData templateData) {
        localDataSource.insertTemplate(templateData);
    }

    @Override
    public void saveStickers(List<TemplateSticker> templateStickers) {
        localDataSource.insertStickers(templateStickers);
    }

    @Override
    public List<TemplateVideo> getVideos(int id) {
        return localDataSource.getVideos(id);
    }

    @Override
    public void deleteTemplate(TemplateData data) {
        localDataSource.deleteTemplate(data);
    }

    @Override
    public void saveVideos(List<TemplateVideo> videos) {
        localDataSource.insertVideos(videos);
    }

    @Override
    public FileData getFile(String hash) {
        return localDataSource.getFileByHash(hash);
    }

    @Override
    public void deleteVideo(TemplateVideo video) {
        // Passes the video to the local source's updateVideo; deleteSticker likewise uses
        // updateSticker, and the list versions use replaceVideos and replaceStickers.
        localDataSource.updateVideo(video);
    }

    @Override
    public boolean checkProtocol(TemplateData data, EditorProtocol protocol) {
        // Returns whatever saveDownloadedTemplate reports for this template and protocol.
        return localDataSource.saveDownloadedTemplate(data, protocol);
    }

    @Override
    public void updateTemplate(TemplateData templateData) {
        localDataSource.updateTemplate(templateData);
    }

    @Override
    public void saveFile(FileData turnFile) {
        localDataSource.saveFile(turnFile);
    }


    @Override
    public void deleteSticker(TemplateSticker sticker) {
        localDataSource.updateSticker(sticker);
    }

    @Override
    public Call<TemplateProtocol> loadTemplateProtocol(int templateId) {
        return remoteDataSource.loadTemplateProtocol(templateId);
    }

    @Override
    public void saveGlobal(TemplateGlobal global) {
        localDataSource.updateGlobal(global);
    }

    @Override
    public Call<TemplateResUrl> getResUrl(int id) {
        return remoteDataSource.loadTemplateResUrl(id);
    }

    @Override
    public void deleteVideos(List<TemplateVideo> videos) {
        localDataSource.replaceVideos(videos);
    }

    @Override
    public TemplateGlobal getGlobal(int id) {
        return localDataSource.getGlobal(id);
    }

    @Override
    public LiveData<TemplateData> observeTemplate(int id) {
        return localDataSource.getTemplate(id);
    }

    @Override
    public void deleteStickers(List<TemplateSticker> stickers) {
        localDataSource.replaceStickers(stickers);
    }

    @Override
    public LiveData<Resource<List<TemplateData>>> observeTemplates() {
        // Always refreshes, so page 1 is requested.
        return getTemplates(true);
    }

    @Override
    public List<TemplateSticker> getStickers(int id) {
        return localDataSource.getStickers(id);
    }

    private String sampleVideoUrl = "https://cdn.example/share/53/2009/2017-11-21-10:53:00.mp4";
    private String sampleCoverUrl = "https://cdn.example/share/53/2009/2017-11-21-10:52:59.jpg";
    private String sampleCoverUrl2 = "https://cdn.example/share/53/3685/2018-12-05-15:04:02.jpg";
    private String sampleVideoUrl2 = "https://cdn.example/share/53/3685/2018-12-05-15:04:04.mp4";

    /**
     * Builds ten templates with ids 1 to 10 without touching either data source. Each draws v from
     * 0 to 99, and its parity picks the fields. For example, v = 37 gives ratio 9:16 with the
     * first video and cover pair and the longer title; v = 42 gives 16:9 with the second pair.
     * Every entry gets resSize 2048.
     */
    @Override
    public List<TemplateData> getAllTemplates() {
        ArrayList<TemplateData> list = new ArrayList<>();
        Random random = new Random();
        for (int i = 0; i < 10; i++) {
            TemplateData data = new TemplateData();
            data.setId(i + 1);
            int v = random.nextInt(100);
            Log.d("TemplateDataRepository", "v:" + v);
            data.setVideoRatio(v % 2 == 1 ? "9:16" : "16:9");
            data.setVideoUrl(v % 2 == 0 ? sampleVideoUrl2 : sampleVideoUrl);
            data.setCoverUrl(v % 2 == 0 ? sampleCoverUrl2 : sampleCoverUrl);
            data.setTitleZh(v % 2 == 0 ? "吊炸天游记模版吊炸天游记模版吊炸天游记模版" : "吊炸天游记模版吊炸天游记模版吊炸天游记模版吊炸天游记模版吊炸天游记模版吊炸天游记模版");
            data.setResSize(2048);
            list.add(data);
        }
        return list;
    }
}
