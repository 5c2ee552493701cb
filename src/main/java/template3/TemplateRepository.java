/*
 * Holds one shared TemplateRepository that passes out Retrofit Call objects from
 * TemplateApi.service: a page of templates, one template's protocol, and its resource URLs. The
 * calls come back unexecuted, so each caller decides whether to execute or enqueue them.
 */
package template3;

import com.dorratec.editor.data.api.TemplateApi;
import com.dorratec.editor.data.api.entity.template.TemplateDataList;
import com.dorratec.editor.data.api.entity.template.TemplateProtocol;
import com.dorratec.editor.data.api.entity.template.TemplateResUrl;

import retrofit2.Call;

/**
 * TemplateRepository
 *
 * @des 模板数据仓库
 */
public class TemplateRepository {

    public static volatile TemplateRepository INSTANCE;

    /**
     * Double-checked locking: only the first callers enter the lock, and the volatile field makes
     * the constructed instance visible to other threads.
     */
    public static TemplateRepository getInstance() {
        if (INSTANCE == null) {
            synchronized (TemplateRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new TemplateRepository();
                }
            }
        }
        return INSTANCE;
    }


    /**
     * 加载模板数据
     */
    public Call<TemplateDataList> loadTemplateData(int pageNumber, int pageSize) {
        return TemplateApi.service.loadTemplateData(pageNumber, pageSize);
    }

    /**
     * 根据模板ID加载模板数据
     */
    public Call<TemplateProtocol> loadTemplateProtocol(int templateId) {
        return TemplateApi.service.loadTemplateProtocol(templateId);
    }

    public Call<TemplateResUrl> loadTemplateResUrl(int templateId) {
        return TemplateApi.service.loadTemplateResUrl(templateId);
    }
}
