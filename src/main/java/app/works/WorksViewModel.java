package app.works;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import account.AccountRepository;

import app.callback.MessageCallback;
import app.errors.BaseNetCallback;

import app.community.repository.CourseQuestionRepository;
import app.community.request.CommunityRequests;
import app.share4.SharePlatformHelper;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.common.util.AppExecutors;
import com.dorratec.community.data.api.entity.CountBaseEntity;
import com.dorratec.community.data.share.ShareInfo;

import community.repository.CommunityRepository;
import community.repository.CommunityRepositoryImpl;

import share2.ShareGateway;
import share2.ShareGatewayImpl;

/**
 * The view model that a course's info view, an answer's row, a user's course list and the video page
 * ask to like, favourite or share. Each call passes the current state; the repository sends the opposite one
 * and stores the answer.
 */
public class WorksViewModel extends ViewModel {
    public CommunityRepository repository = CommunityRepositoryImpl.getInstance();
    public ShareGateway shareHelper = ShareGatewayImpl.getInstance();

    public boolean isLoggedIn() {
        return repository.isLoggedIn();
    }

    /** The signed-in user (read only after {@link #isLoggedIn()}). */
    public UserInfo getUserInfo() {
        return AccountRepository.getInstance().getUserInfo();
    }

    /** Takes the answer back from its question (parentId is the question the answer stands under). */
    public void reply(@NonNull Context context, int answerId, int parentId, MessageCallback callback) {
        repository.deleteAnswer(context, parentId, answerId, callback);
    }

    /** Adds the course to the favourites, or removes it when {@code faved}. */
    public void favoriteWork(@NonNull Context context, int courseId, boolean faved, MessageCallback callback) {
        repository.toggleCourseLike(context, courseId, faved, callback);
    }

    /** Likes the course, or takes the like back when {@code liked}. */
    public void likeWork(@NonNull Context context, int courseId, boolean liked, BaseNetCallback<CountBaseEntity> callback) {
        repository.likeCourse(context, courseId, liked, callback);
    }

    /** Likes the answer, or takes the like back when {@code liked}. */
    public void likeAnswer(@NonNull Context context, int answerId, boolean liked, BaseNetCallback<CountBaseEntity> callback) {
        repository.likeAnswer(context, answerId, liked, callback);
    }

    /** The same request as {@link #likeWork}, under the name the course list uses. */
    public void like(@NonNull Context context, int courseId, boolean liked, BaseNetCallback<CountBaseEntity> callback) {
        likeWork(context, courseId, liked, callback);
    }

    public void share(@NonNull Context context, String platformKey, ShareInfo shareInfo, SharePlatformHelper.ShareCallback callback) {
        shareHelper.shareToPlatform(context, platformKey, shareInfo, callback);
    }

    /** Counts one more share of the course in the local store (on the disk thread). */
    public void increaseShareCount(int courseId) {
        AppExecutors.getInstance().diskIO().execute(() ->
                CourseQuestionRepository.getInstance().incrementShareCount(courseId));
    }

    /** Whether a like can go out now: only a signed-in user likes; the callers send a guest to login. */
    public boolean isDataReady() {
        return isLoggedIn();
    }

    /** Likes the work, or takes the like back when {@code liked}; circleId goes with a like only. */
    public void likeWorks(@NonNull Context context, int worksId, boolean liked, int circleId, BaseNetCallback<CountBaseEntity> callback) {
        CommunityRequests.getInstance().toggleLike(worksId, liked, circleId).enqueue(callback);
    }

    public void likeCourse(@NonNull Context context, int courseId, boolean liked, BaseNetCallback<CountBaseEntity> callback) {
        likeWork(context, courseId, liked, callback);
    }
}
