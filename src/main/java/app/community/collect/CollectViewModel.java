/*
 * Holds the saved-items list for a screen and forwards fave actions to two repositories.
 * collectList is derived from refreshTrigger with switchMap: every value set on refreshTrigger
 * calls getCollects with that flag and switches observers to the new LiveData, dropping the
 * previous one. startLoading and stopLoading both set a value, so each triggers a fresh load,
 * passing true or false through. Nothing loads until one of them is called, and both use setValue,
 * so they must run on the main thread.
 */
package app.community.collect;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.dorratec.community.data.database.model.Collect;

import app.callback.ActionCallback;

import app.resource.Resource;

import app.repository3.CommunityRepositoryImpl;
import app.repository3.CommunityRepository;

import java.util.List;

import app.community3.CommunityContentRepository;

import app.community.support.CommunityFactory;

public class CollectViewModel extends ViewModel {
    public final MutableLiveData<Boolean> refreshTrigger = new MutableLiveData<>();

    public CommunityContentRepository articleRepository;
    public CommunityRepository courseRepository;
    public final LiveData<Resource<List<Collect>>> collectList;

    public CollectViewModel() {
        articleRepository = CommunityFactory.createUserService();
        courseRepository = CommunityRepositoryImpl.getInstance();

        // switchMap runs loadCollects only while collectList has an active observer.
        collectList = Transformations.switchMap(refreshTrigger, input -> loadCollects(input));
    }

    private LiveData loadCollects(Boolean flag) {
        return articleRepository.getCollects(flag);
    }

    public void collectArticle(@NonNull Context context, int articleId, int canCollect, ActionCallback callback) {
        articleRepository.collectArticle(context, articleId, canCollect, callback);
    }

    public void collectCourse(@NonNull Context context, int courseId, boolean faved, ActionCallback callback) {
        courseRepository.fetchCourseStatus(context, courseId, faved, callback);
    }

    public LiveData<Resource<List<Collect>>> getCollectList() {
        return collectList;
    }

    public void stopLoading() {
        refreshTrigger.setValue(false);
    }

    public void startLoading() {
        refreshTrigger.setValue(true);
    }

}
