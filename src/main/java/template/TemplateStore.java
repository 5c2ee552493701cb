/*
 * Stores one template as four preference entries in the file template_preference. It goes through
 * the static PrefsUtil helpers with the application context from AppContextHolder. saveTemplate
 * writes literal keys that equal the TemplateKeys constants loadTemplate reads, so the two must be
 * changed together.
 */
package template;

import android.content.Context;

import ui.PrefsUtil;
import appcontext.AppContextHolder;

public class TemplateStore extends PrefsUtil {
    public static final String PREFS_NAME = "template_preference";

    public static volatile TemplateStore instance;

    public static TemplateStore getInstance() {
        // Double-checked locking; volatile makes the fully built instance visible to other
        // threads.
        if (instance == null) {
            synchronized (TemplateStore.class) {
                if (instance == null) {
                    instance = new TemplateStore();
                }
            }
        }
        return instance;
    }

    /** 保存模板配置 */
    public void saveTemplate(String title, int activeId, int themeId, int circlId) {
        PrefsUtil.putString(getContext(), PREFS_NAME, "title", title);
        PrefsUtil.putInt(getContext(), PREFS_NAME, "active_id", activeId);
        PrefsUtil.putInt(getContext(), PREFS_NAME, "theme_id", themeId);
        PrefsUtil.putInt(getContext(), PREFS_NAME, "circle_id", circlId);
    }

    /** 读取模板配置 */
    public TemplateData2 loadTemplate() {
        TemplateData2 data = new TemplateData2();

        // Missing entries read as null for the title and -1 for each id, so -1 marks an id that
        // was never saved.
        data.setTitle(PrefsUtil.getString2(getContext(), PREFS_NAME, TemplateKeys.TITLE_KEY, null));
        data.setActiveId(PrefsUtil.getInt2(getContext(), PREFS_NAME, TemplateKeys.ACTIVE_ID_KEY, -1));
        data.setThemeId(PrefsUtil.getInt2(getContext(), PREFS_NAME, TemplateKeys.THEME_ID_KEY, -1));
        data.setCircleId(PrefsUtil.getInt2(getContext(), PREFS_NAME, TemplateKeys.CIRCLE_ID_KEY, -1));
        return data;
    }

    public static Context getContext() {
        return AppContextHolder.getInstance().getContext();
    }
}
