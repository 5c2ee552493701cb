/*
 * Hands out one shared instance that forwards each template request unchanged to the editor's
 * static TemplateApi service and returns the Retrofit Call unsent, so the caller decides whether
 * to execute or enqueue it.
 */
package api;

import com.dorratec.editor.data.api.entity.template.TemplateDataList;
import com.dorratec.editor.data.api.entity.template.TemplateProtocol;
import com.dorratec.editor.data.api.entity.template.TemplateResUrl;

import retrofit2.Call;

/**
 * The template requests of the editor's template repository, on the shared
 * {@link com.dorratec.editor.data.api.TemplateApi} service.
 */
public final class TemplateApi {

    /**
     * Built when the class loads; the private constructor keeps it the only instance.
     */
    private static final TemplateApi INSTANCE = new TemplateApi();

    private TemplateApi() {
    }

    public static TemplateApi getInstance() {
        return INSTANCE;
    }

    public Call<TemplateProtocol> loadTemplateProtocol(int templateId) {
        return com.dorratec.editor.data.api.TemplateApi.service.loadTemplateProtocol(templateId);
    }

    public Call<TemplateResUrl> loadTemplateResUrl(int templateId) {
        return com.dorratec.editor.data.api.TemplateApi.service.loadTemplateResUrl(templateId);
    }

    /**
     * pageIndex and pageSize reach the service exactly as given, with no checks here.
     */
    public Call<TemplateDataList> loadTemplateData(int pageIndex, int pageSize) {
        return com.dorratec.editor.data.api.TemplateApi.service.loadTemplateData(pageIndex, pageSize);
    }
}
