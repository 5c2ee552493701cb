/*
 * Process-wide access point for template videos, created lazily once and delegating reads and
 * inserts to the shared local data source.
 */
package app.editor.view;

import com.dorratec.editor.data.database.model.TemplateVideo;

import java.util.List;

import template.TemplateLocalDataSource;

public class TemplateVideoRepository {

    /**
     * volatile makes a fully built instance visible to threads that skip the lock.
     */
    public static volatile TemplateVideoRepository instance;

    public TemplateLocalDataSource database;

    public TemplateVideoRepository() {
        database = TemplateLocalDataSource.getInstance();
    }

    public static TemplateVideoRepository getInstance() {
        if (instance == null) {
            synchronized (TemplateVideoRepository.class) {
                // The second check inside the lock stops two racing threads from both creating an
                // instance.
                if (instance == null) {
                    instance = new TemplateVideoRepository();
                }
            }
        }
        return instance;
    }

    public List<TemplateVideo> getTemplateVideos(int templateId) {
        return database.getVideos(templateId);
    }

    public void saveTemplateVideo(TemplateVideo templateVideo) {
        database.insertVideo(templateVideo);
    }
}
