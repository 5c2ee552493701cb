/*
 * A lazily created singleton that passes template video reads and inserts straight to
 * TemplateLocalDataSource.getInstance(). getInstance uses double-checked locking on a volatile
 * field, so threads racing on first use get one shared instance. The constructor is public, so
 * other instances can still be made directly.
 */
package editor2;

import com.dorratec.editor.data.database.model.TemplateVideo;

import java.util.List;

import template.data.TemplateLocalDataSource;

public class TemplateVideoRepository {

    public static volatile TemplateVideoRepository instance;

    public TemplateLocalDataSource database;

    public static TemplateVideoRepository getInstance() {
        if (instance == null) {
            synchronized (TemplateVideoRepository.class) {
                if (instance == null) {
                    instance = new TemplateVideoRepository();
                }
            }
        }
        return instance;
    }

    public TemplateVideoRepository() {
        database = TemplateLocalDataSource.getInstance();
    }

    public List<TemplateVideo> getTemplateVideos(int templateId) {
        return database.getVideos(templateId);
    }

    public void addTemplateVideo(TemplateVideo templateVideo) {
        database.insertVideo(templateVideo);
    }
}
