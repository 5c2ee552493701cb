package app.circle.repository;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.playcommon.widget.viewgroup.RichTextEditor;

import java.util.List;

import app.community3.PublishArticleTask;

/**
 * Publishes a circle article in the background: PublishArticleTask uploads the cover and images
 * and posts the article, keeping its progress in the saved PublishWorks that the screens observe.
 */
final class PublishHelper {

    private PublishHelper() {
    }

    static void saveDraft(int circleId, String title, String cover, List<RichTextEditor.EditData> content) {
        AppExecutors.getInstance().networkIO().execute(new PublishArticleTask(circleId, title, cover, content));
    }
}
