/*
 * Defines template data access: LiveData streams for template lists and single templates, direct
 * reads and writes for stickers, videos, files and global settings, and Retrofit Calls for
 * protocol and resource-URL requests.
 */
package template2;

import androidx.lifecycle.LiveData;

import com.dorratec.editor.data.api.entity.template.EditorProtocol;
import com.dorratec.editor.data.api.entity.template.TemplateProtocol;
import com.dorratec.editor.data.api.entity.template.TemplateResUrl;
import com.dorratec.editor.data.database.model.FileData;
import com.dorratec.editor.data.database.model.TemplateData;
import com.dorratec.editor.data.database.model.TemplateGlobal;
import com.dorratec.editor.data.database.model.TemplateSticker;
import com.dorratec.editor.data.database.model.TemplateVideo;

import resource.Resource;

import java.util.List;

import retrofit2.Call;

public interface TemplateRepository {

    /**
     * isRefresh requests a fresh load; results come through LiveData, so observers also receive
     * later updates.
     */
    LiveData<Resource<List<TemplateData>>> getTemplates(boolean isRefresh);

    LiveData<TemplateData> observeTemplate(int id);

    void saveTemplate(TemplateData data);

    void deleteTemplate(TemplateData data);

    void updateTemplate(TemplateData data);

    Call<TemplateProtocol> loadTemplateProtocol(int templateId);

    void updateGlobal(TemplateGlobal global);

    void saveFile(FileData turnFile);

    FileData getFile(String newLut);

    void saveStickers(List<TemplateSticker> list);

    void deleteSticker(TemplateSticker sticker);

    List<TemplateSticker> getStickers(int id);

    void saveVideos(List<TemplateVideo> list);

    void deleteVideo(TemplateVideo video);

    Call<TemplateResUrl> getResUrl(int id);

    List<TemplateVideo> getVideos(int id);

    void deleteVideos(List<TemplateVideo> videos);

    void deleteStickers(List<TemplateSticker> stickers);

    TemplateGlobal getGlobal(int id);

    void saveGlobal(TemplateGlobal global);

    LiveData<Resource<List<TemplateData>>> observeTemplates();

    List<TemplateData> getAllTemplates();

    /**
     * Returns a boolean outcome for a template checked against an editor protocol.
     */
    boolean checkProtocol(TemplateData data, EditorProtocol protocol);
}
