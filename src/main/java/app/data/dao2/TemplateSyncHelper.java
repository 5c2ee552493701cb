/*
 * Provides static helpers that choose between insert and update for TemplateData by first reading
 * the row with the same id through TemplateDao. The read and the write are separate DAO calls.
 */
package app.data.dao2;

import com.dorratec.editor.data.database.model.TemplateData;

import java.util.List;

/**
 * 模板保存操作辅助类
 *
 * 封装需要保留本地下载状态的 upsert 逻辑。
 */
public final class TemplateSyncHelper {

    /**
     * 保留本地下载状态的 upsert 操作
     *
     * 如果本地已存在该模板（同 id），则保留其 downloadFinished 和 downloadTimestamp，
     * 仅更新其他字段；否则直接插入。
     *
     * @param dao       TemplateDao 接口引用
     * @param newTemplate 要保存的模板数据
     */
    public static void upsertPreservingDownload(TemplateDao dao, TemplateData newTemplate) {
        final TemplateData exist = dao.getTemplateById(newTemplate.getId());
        if (exist == null) {
            dao.insert(newTemplate);
            return;
        }
        // Example: the stored row has downloadFinished true and timestamp T, and the incoming copy
        // has downloadFinished false. The update writes true and T, so the local download state is
        // kept.
        newTemplate.setDownloadFinished(exist.isDownloadFinished());
        newTemplate.setDownloadTimestamp(exist.getDownloadTimestamp());
        dao.update(newTemplate);
    }

    /**
     * 更新或插入单个模板（不保留下载状态）
     */
    public static void upsertTemplate(TemplateDao dao, TemplateData template) {
        final TemplateData exist = dao.getTemplateById(template.getId());
        if (exist == null) {
            dao.insert(template);
        } else {
            // Here every field of the passed template, including its download state, overwrites
            // the stored row.
            dao.update(template);
        }
    }

    /**
     * 逐个保存模板列表
     */
    public static void saveAllTemplates(TemplateDao dao, List<TemplateData> list) {
        // A null list throws NullPointerException; an empty list makes no DAO calls.
        for (TemplateData template : list) {
            dao.saveTemplate(template);
        }
    }
}
