/*
 * Holds the collection list for its screen and forwards collect and like toggles to two
 * repositories. Each value written to collectTrigger makes the switchMap ask the content
 * repository for a fresh list with that flag, and that list replaces the previous source. The
 * toggles run separately from the list and report through their callbacks.
 */
package collect;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.callback.MessageCallback;

import com.dorratec.community.data.database.model.Collect;

import data.resource.Resource;

import community.repository.CommunityRepository;
import community.repository.CommunityRepositoryImpl;

import java.util.List;

import app.circle.repository.ContentRepository;

import app.repository3.RepositoryFactory;

public class CollectViewModel extends ViewModel {

    /**
     * Both refresh methods write here. setValue must run on the main thread, and writing the same
     * value again still starts a new query.
     */
    public final MutableLiveData<Boolean> collectTrigger = new MutableLiveData<>();

    public ContentRepository mArticleRepository = RepositoryFactory.createSocialRepository();
    public CommunityRepository mCourseRepository = CommunityRepositoryImpl.getInstance();

    public final LiveData<Resource<List<Collect>>> collectList;

    public CollectViewModel() {
        collectList = Transformations.switchMap(collectTrigger, collect ->
                mArticleRepository.getCollects(collect));
    }

    public void setArticleCollect(@NonNull Context context, int articleId, int canCollect, MessageCallback callback) {
        mArticleRepository.submitCommentRating(context, articleId, canCollect, callback);
    }

    public void setCourseFaved(@NonNull Context context, int courseId, boolean isFaved, MessageCallback callback) {
        mCourseRepository.toggleCourseLike(context, courseId, isFaved, callback);
    }

    public LiveData<Resource<List<Collect>>> getCollectList() {
        return collectList;
    }

    public void stopRefreshing() {
        collectTrigger.setValue(false);
    }

    public void startRefreshing() {
        collectTrigger.setValue(true);
    }
}
