/*
 * Declares the template data operations the app uses: local storage of templates and their videos,
 * stickers, global settings and downloaded files. It also declares network calls for a template's
 * protocol and resource URLs, and LiveData streams of template lists wrapped in Resource.
 */
package app.template;

import androidx.lifecycle.LiveData;

import com.dorratec.editor.data.api.entity.template.EditorProtocol;
import com.dorratec.editor.data.api.entity.template.TemplateProtocol;
import com.dorratec.editor.data.api.entity.template.TemplateResUrl;
import com.dorratec.editor.data.database.model.FileData;
import com.dorratec.editor.data.database.model.TemplateData;
import com.dorratec.editor.data.database.model.TemplateGlobal;
import com.dorratec.editor.data.database.model.TemplateSticker;
import com.dorratec.editor.data.database.model.TemplateVideo;

import java.util.List;

import resource.Resource;

import retrofit2.Call;

public interface TemplateRepository {
    void cacheGlobal(TemplateGlobal global);

    /**
     * In TemplateRepositoryImpl, the result is the result of saving the template with the given
     * protocol.
     */
    boolean checkProtocol(TemplateData template, EditorProtocol protocol);

    void deleteFile(FileData file);

    void saveFile(FileData file);

    void deleteStickers(List<TemplateSticker> stickers);

    void deleteSticker(TemplateSticker sticker);

    void deleteTemplate(TemplateData template);

    void deleteVideos(List<TemplateVideo> slices);

    TemplateGlobal getGlobal(int templateId);

    FileData getFile(String url);

    List<TemplateSticker> getStickers(int templateId);

    List<TemplateVideo> getVideos(int templateId);

    /**
     * In TemplateRepositoryImpl, the flag is passed on as the loader's refresh flag, so true
     * reloads from page 1.
     */
    LiveData<Resource<List<TemplateData>>> loadTemplates(boolean showProgress);

    Call<TemplateProtocol> loadTemplateProtocol(int templateId);

    Call<TemplateResUrl> loadResUrl(int templateId);

    LiveData<TemplateData> observeTemplate(int templateId);

    void insertTemplate(TemplateData template);

    void saveGlobal(TemplateGlobal global);

    void saveStickers(List<TemplateSticker> stickers);

    void saveVideos(List<TemplateVideo> videos);

    void saveVideo(TemplateVideo video);

    void updateTemplate(TemplateData template);

    /**
     * Implemented as loadTemplates(true).
     */
    LiveData<Resource<List<TemplateData>>> refreshTemplates();

    /**
     * Builds an in-memory list without touching storage or the network.
     */
    List<TemplateData> createSampleTemplates();
}
