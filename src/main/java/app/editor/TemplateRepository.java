/*
 * Process-wide access point for template data: getInstance lazily builds one repository, which
 * forwards sticker and global-template reads and video-template saves straight to the
 * TemplateLocalDataSource singleton and returns its results unchanged.
 */
package app.editor;

import com.dorratec.editor.data.database.model.TemplateGlobal;
import com.dorratec.editor.data.database.model.TemplateSticker;
import com.dorratec.editor.data.database.model.TemplateVideo;

import java.util.List;

import template.TemplateLocalDataSource;

public class TemplateRepository {
    public static volatile TemplateRepository instance;

    public TemplateLocalDataSource database;


    public TemplateRepository() {
        database = TemplateLocalDataSource.getInstance();
    }

    public static TemplateRepository getInstance() {
        // Double-checked locking: the volatile field makes a fully built instance visible to other
        // threads, and the second null check inside the lock stops two racing callers from each
        // creating one.
        if (instance == null) {
            synchronized (TemplateRepository.class) {
                if (instance == null) {
                    instance = new TemplateRepository();
                }
            }
        }
        return instance;
    }

    public List<TemplateSticker> getTemplateStickers(int templateId) {
        return database.getStickers(templateId);
    }

    public TemplateGlobal getGlobalTemplate(int templateId) {
        return database.getGlobal(templateId);
    }

    public void saveVideoTemplate(TemplateVideo templateVideo) {
        database.insertVideo(templateVideo);
    }


}
