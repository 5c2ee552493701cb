package publish;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.callback.MessageCallback;
import app.callback.RequestCallback;
import app.community.ArticlePublisher;
import app.community4.PublishWorksDao;
import app.repository3.RepositoryFactory;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.community.data.PublishState;
import com.dorratec.community.data.community.CommunityRepository;
import com.dorratec.community.data.database.model.PublishWorks;
import com.dorratec.playcommon.widget.viewgroup.RichTextEditor;

import java.util.List;

/**
 * The work (or article) that is being published, shared by the main screen, the community tab and
 * the publish screens: one stored PublishWorks row holds its state and percent while it uploads.
 * The publish screens hand their work over here and close; the others observe its progress.
 */
public class PublishTopicViewModel extends ViewModel {

    public CommunityRepository repository = RepositoryFactory.createCommunityRepository();

    /** Any value re-reads the stored work; the first one is set when the model is made. */
    public final MutableLiveData<Boolean> refreshTrigger = new MutableLiveData<>();

    public final LiveData<PublishWorks> publishWorks =
            Transformations.switchMap(refreshTrigger, trigger -> repository.observePublishWorks());

    public PublishTopicViewModel() {
        refreshTrigger.setValue(true);
    }

    public void refresh() {
        refreshTrigger.setValue(true);
    }

    public LiveData<PublishWorks> getPublishWorks() {
        return publishWorks;
    }

    /** The same stored work, under the name the publishing dialog uses. */
    public LiveData<PublishWorks> getWorksLiveData() {
        return publishWorks;
    }

    /** Only one work uploads at a time: a new one may start while none is publishing. */
    public boolean isReady() {
        PublishWorks works = publishWorks.getValue();
        return works == null || works.getState() != PublishState.STATE_PUBLISHING;
    }

    /** Asks the server for the id of a new work; the caller then starts the upload under it. */
    public void submitWorks(@NonNull Context context, RequestCallback<Integer> callback) {
        repository.createPostId(context, callback);
    }

    /** Drops the stored work: its state becomes STATE_CANCEL, which the screens show as no work. */
    public void clear() {
        final PublishWorks works = publishWorks.getValue();
        if (works == null) {
            return;
        }
        works.setState(PublishState.STATE_CANCEL);
        AppExecutors.getInstance().diskIO().execute(() -> PublishWorksDao.getInstance().update(works));
    }

    public void clearPublishWorks() {
        clear();
    }

    /** Publishes a failed article again from what its stored row holds (the cover is its file path). */
    public void republish(PublishWorks works) {
        ArticlePublisher.publishArticle(works.getCircleId(), works.getTitle(), works.getFilePath(),
                works.getArticleContent());
    }

    public void publishArticle(int circleId, String title, String cover, List<RichTextEditor.EditData> content) {
        ArticlePublisher.publishArticle(circleId, title, cover, content);
    }

    /**
     * Creates a topic in a circle; failures are shown through the callback. The circle's first page
     * is fetched again, so its feed shows the new topic.
     */
    public void createTopic(int circleId, String title, String description, final MessageCallback callback) {
        RepositoryFactory.createSocialRepository().submitFeedback(circleId, title, description, callback);
    }
}
