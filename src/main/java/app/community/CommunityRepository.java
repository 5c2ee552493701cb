/*
 * Acts as the community data layer: it combines network calls on the service with two local caches
 * that the screens observe. Paged lists are built as NetworkBoundResource objects: loadFromDb
 * watches a cached result row, handleResult reads the next page from that row, and createCall and
 * saveCallResult then use that page to fetch and store more items. One-shot actions such as
 * following, liking or posting queue a request and pass the outcome to an optional callback. Some
 * actions also update the local cache on the disk executor once the server accepts them.
 */
package app.community;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.community.data.api.entity.ArticleCommentListEntity;
import com.dorratec.community.data.api.entity.ShareContentList;
import com.dorratec.community.data.api.entity.TopicDetailEntity;
import com.dorratec.community.data.database.model.Article;
import com.dorratec.community.data.database.model.ArticleResult;
import com.dorratec.community.data.database.model.Behaviour;
import com.dorratec.community.data.database.model.BehaviourResult;
import com.dorratec.community.data.database.model.Collect;
import com.dorratec.community.data.database.model.CollectResult;
import com.dorratec.community.data.database.model.Comment;
import com.dorratec.community.data.database.model.Reply;
import com.dorratec.community.data.database.model.Topic;
import com.dorratec.community.data.database.model.TopicReply;
import com.dorratec.net.BaseEntity;
import com.dorratec.net.DataListEntity;
import com.dorratec.playcommon.widget.viewgroup.RichTextEditor;

import livedata.EmptyLiveData;

import callback.ActionCallback;
import callback.DataCallback;

import resource.NetworkBoundResource;
import resource.Resource;

import app.net.ApiCallback;

import service.CommunityService;

import retrofit2.Call;

import comment.CommentLocalDataSource;

import behaviour.BehaviourLocalDataSource;

import java.util.List;

/**
 * Most public methods are overrides from ForumDataSource, so callers can work against that
 * interface rather than this class.
 */
public class CommunityRepository implements ForumDataSource {

    /**
     * Remote service used by every network method here, including syncShareContent, which other
     * methods call after a successful post.
     */
    public CommunityService socialManager;
    /**
     * Marked volatile so the double-checked locking in getInstance never hands another thread a
     * reference to a half-built repository.
     */
    public static volatile CommunityRepository instance;
    /**
     * Page length for every paged request except the user-page article list, which always asks for
     * 6 items.
     */
    public int pageSize = 30;
    /**
     * Supplies the disk executor, where all local cache writes after a network result run, and is
     * passed to each NetworkBoundResource.
     */
    public AppExecutors appExecutors;

    public BehaviourLocalDataSource behaviourLocalDataSource;
    public CommentLocalDataSource commentLocalDataSource;

    public CommunityRepository(AppExecutors appExecutors, CommunityService socialManager, BehaviourLocalDataSource behaviourLocalDataSource, CommentLocalDataSource commentLocalDataSource) {
        this.appExecutors = appExecutors;
        this.socialManager = socialManager;
        this.behaviourLocalDataSource = behaviourLocalDataSource;
        this.commentLocalDataSource = commentLocalDataSource;
    }

    /**
     * Only the first call builds the repository; later calls return that same instance and ignore
     * their arguments. The null check is made once without the lock for speed and again inside it,
     * so two threads that race here still create just one object.
     */
    public static CommunityRepository getInstance(AppExecutors appExecutors, CommunityService socialManager, BehaviourLocalDataSource behaviourLocalDataSource,
                                                  CommentLocalDataSource commentLocalDataSource) {
        if (instance == null) {
            synchronized (CommunityRepository.class) {
                if (instance == null) {
                    instance = new CommunityRepository(appExecutors, socialManager, behaviourLocalDataSource, commentLocalDataSource);
                }
            }
        }
        return instance;
    }

    /**
     * Removes the behaviour entry for videoId from the "videos" bucket of the circle. It touches
     * the local store, so callers run it on the disk executor.
     */
    private void updateVideoCount(int circleId, int videoId) {
        behaviourLocalDataSource.removeBehaviour(circleId, "videos", videoId);
    }

    /**
     * Re-reads the first page of behaviours for id and writes it to the cache as page 1, so
     * observers of that list see the server's latest state. The refresh flag is passed on to
     * cacheShareContent unchanged. Errors are ignored, so a failed sync keeps the old cached page.
     */
    public final void syncShareContent(int id, boolean refresh) {
        socialManager.getBehaviours(id, 1, pageSize).enqueue(new ApiCallback<ShareContentList>() {
            @Override
            public void onSuccess(ShareContentList result) {
                behaviourLocalDataSource.cacheShareContent(id, result, 1, refresh);
            }

            @Override
            public void onError(Throwable throwable, int httpCode, String message) {
            }
        });

    }

    @Override
    public LiveData<Resource<List<Comment>>> loadComments(final int circleId, final boolean refresh) {
        return new NetworkBoundResource<List<Comment>, ArticleCommentListEntity>(appExecutors) {

            // Sets the shared page field before the list is observed: 1 on refresh, otherwise the
            // next page stored in the cached Article. For example, if the cached article reports
            // next page 3 and refresh is false, page becomes 3, and createCall then asks for
            // comments 61 to 90 with pageSize 30. A missing article yields an empty LiveData, and
            // page keeps its previous value.
            private LiveData<List<Comment>> handleResult(boolean refresh, @Nullable Article result) {
                if (result == null) {
                    return EmptyLiveData.create();
                }
                this.page = refresh ? 1 : result.getNextPage();
                return commentLocalDataSource.observeComments("article", result.getCommentIdList());
            }

            @Override
            public void saveCallResult(@NonNull ArticleCommentListEntity item) {
                commentLocalDataSource.cacheComments(circleId, item, page);
            }

            // Fetches on every refresh. Otherwise it fetches only while the cached next page is
            // positive, so a page value of 0 stops the list from loading more.
            @Override
            public boolean shouldFetch(@Nullable List<Comment> data) {
                return refresh || page > 0;
            }

            @NonNull
            @Override
            public Call<ArticleCommentListEntity> createCall() {
                return socialManager.getComments(circleId, page, pageSize);
            }

            @NonNull
            @Override
            public LiveData<List<Comment>> loadFromDb() {
                // switchMap re-runs handleResult on each change to the cached article, so the
                // comment ids and the page number follow the latest cached state.
                return Transformations.switchMap(behaviourLocalDataSource.observeArticle(circleId), result -> handleResult(refresh, result));
            }
        }.liveData;
    }

    @Override
    public LiveData<Resource<List<Reply>>> loadReplies(final int commentId, final boolean refresh) {
        return new NetworkBoundResource<List<Reply>, ArticleCommentListEntity>(appExecutors) {

            private LiveData<List<Reply>> handleResult(boolean refresh, @Nullable Comment result) {
                if (result == null) {
                    return EmptyLiveData.create();
                }
                this.page = refresh ? 1 : result.getNextPage();
                return commentLocalDataSource.observeReplies("article", result.getReplyIdList());
            }

            @Override
            public void saveCallResult(@NonNull ArticleCommentListEntity item) {
                // Stores the replies under the page that handleResult chose, so refreshing (page
                // 1) and loading more (a later page) write to the matching slot.
                commentLocalDataSource.cacheReplies(commentId, "article", item, page);
            }

            @Override
            public boolean shouldFetch(@Nullable List<Reply> data) {
                return refresh || page > 0;
            }

            @NonNull
            @Override
            public Call<ArticleCommentListEntity> createCall() {
                return socialManager.getReplies(commentId, page, pageSize);
            }

            @NonNull
            @Override
            public LiveData<List<Reply>> loadFromDb() {
                return Transformations.switchMap(commentLocalDataSource.observeComment(commentId, "article"), result -> handleResult(refresh, result));
            }
        }.liveData;
    }

    @Override
    public void postComment(@Nullable final Context context, final int circleId, final String type, final int commentId, final ActionCallback callback) {
        if ("video".equals(type)) {
            appExecutors.diskIO().execute(new Runnable() {
                @Override
                public void run() {
                    updateVideoCount(circleId, commentId);
                }
            });
        }

        socialManager.addBehaviour(type, commentId).enqueue(new ApiCallback<BaseEntity>() {

            // Maps the request type to its cache bucket: "article" to "articles", "topic" to
            // "topics", and any other type, including "video", to "videos".
            private void applyBehaviour(int circleId, String type, int commentId) {
                String behaviourType = "videos";
                if ("article".equals(type)) {
                    behaviourType = "articles";
                } else if ("topic".equals(type)) {
                    behaviourType = "topics";
                }
                behaviourLocalDataSource.removeBehaviour(circleId, behaviourType, commentId);
            }

            @Override
            public void onSuccess(BaseEntity entity) {
                // The cache write is queued on the disk executor and the callback is not made to
                // wait for it. The callback may therefore run before the local entry is gone.
                appExecutors.diskIO().execute(new Runnable() {
                    @Override
                    public void run() {
                        applyBehaviour(circleId, type, commentId);
                    }
                });

                if (null != callback) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(Throwable error, int httpCode, String errMsg) {
                // An error is reported only when a context is available, because getErrorMessage
                // needs it to build the text. With a null context, failures are silent.
                if (null != callback && context != null) {
                    callback.onError(getErrorMessage(context, httpCode, errMsg));
                }
            }
        });
    }

    @Override
    public void voteComment(@NonNull final Context context, final int articleId, int commentId, final ActionCallback callback) {
        socialManager.likeComment(commentId).enqueue(new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity entity) {
                if (null != callback) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(Throwable error, int httpCode, String errMsg) {
                if (null != callback) {
                    callback.onError(getErrorMessage(context, httpCode, errMsg));
                }
            }
        });
    }

    @Override
    public void followUser(@NonNull final Context context, final int userId, final int followState, final DataCallback<BaseEntity> callback) {
        // followState is the current state and the request carries the opposite action. A current
        // state of 1 sends 2, and any other state sends 1.
        socialManager.followUser(userId, followState == 1 ? 2 : 1).enqueue(new ApiCallback<BaseEntity>() {

            private void applyFollow(int userId, int followState) {
                // Stores the flipped state locally: 1 becomes 0, and any other value becomes 1.
                // For example, a user followed with state 1 is sent action 2 and cached as 0.
                int state = followState == 1 ? 0 : 1;
                behaviourLocalDataSource.setFollowState(userId, state);
            }

            @Override
            public void onSuccess(final BaseEntity entity) {

                appExecutors.diskIO().execute(new Runnable() {
                    @Override
                    public void run() {
                        applyFollow(userId, followState);
                    }
                });

                if (null != callback) {
                    // This callback receives the server entity itself, not just a success signal,
                    // unlike the ActionCallback-based methods.
                    callback.onSuccess(entity);
                }
            }

            @Override
            public void onError(Throwable error, int httpCode, String errMsg) {
                if (null != callback) {
                    callback.onError(error, httpCode, getErrorMessage(context, httpCode, errMsg));
                }
            }
        });
    }

    @Override
    public void collectArticle(@NonNull Context context, int articleId, final ActionCallback callback) {
        // Sends state 1 to updateArticleState; shareArticle uses the same endpoint with state 2.
        socialManager.updateArticleState(articleId, 1).enqueue(new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity entity) {
                if (null != callback) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(Throwable error, int httpCode, String errMsg) {
                if (null != callback) {
                    callback.onError(getErrorMessage(context, httpCode, errMsg));
                }
            }
        });
    }

    @Override
    public void shareArticle(@NonNull Context context, int articleId, final ActionCallback callback) {
        socialManager.updateArticleState(articleId, 2).enqueue(new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity entity) {
                if (null != callback) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(Throwable error, int httpCode, String errMsg) {
                if (null != callback) {
                    callback.onError(getErrorMessage(context, httpCode, errMsg));
                }
            }
        });
    }

    @Override
    public void deleteReply(@NonNull Context context, int topicId, String sendContent, final ActionCallback callback) {
        // sendContent is passed to the service unchanged. The local cache is not touched, so
        // cached reply lists keep the entry until they are reloaded.
        socialManager.deleteReply(topicId, sendContent).enqueue(new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity entity) {
                if (null != callback) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(Throwable error, int httpCode, String errMsg) {
                if (null != callback) {
                    callback.onError(getErrorMessage(context, httpCode, errMsg));
                }
            }
        });
    }

    @Override
    public LiveData<Resource<List<Behaviour>>> loadBehaviours(final int articleId, final Boolean refresh) {
        return new NetworkBoundResource<List<Behaviour>, ShareContentList>(appExecutors) {
            private LiveData<List<Behaviour>> handleResult(Boolean refresh, @Nullable BehaviourResult result) {
                if (result == null) {
                    return EmptyLiveData.create();
                }
                this.page = refresh ? 1 : result.getNextPage();
                // The cached BehaviourResult keeps ids and types in two parallel lists, which are
                // passed together so each id is looked up in its own type.
                return behaviourLocalDataSource.observeBehaviours(result.getIdList(), result.getTypeList());
            }

            @Override
            public void saveCallResult(@NonNull ShareContentList item) {
                // The refresh flag is always passed as false here, even on refresh. The page
                // number alone tells cacheShareContent where the rows go.
                behaviourLocalDataSource.cacheShareContent(articleId, item, page, false);
            }

            @Override
            public boolean shouldFetch(@Nullable List<Behaviour> data) {
                return refresh || page > 0;
            }

            @NonNull
            @Override
            public Call<ShareContentList> createCall() {
                return socialManager.getBehaviours(articleId, page, pageSize);
            }

            @NonNull
            @Override
            public LiveData<List<Behaviour>> loadFromDb() {
                return Transformations.switchMap(behaviourLocalDataSource.observeBehaviourResult(articleId), result -> handleResult(refresh, result));
            }
        }.liveData;
    }

    @Override
    public LiveData<Resource<Article>> getArticle(final int articleId) {
        return new NetworkBoundResource<Article, Article>(appExecutors) {

            @Override
            public void saveCallResult(@NonNull Article item) {
                behaviourLocalDataSource.saveArticle(item);
            }

            @Override
            public boolean shouldFetch(@Nullable Article data) {
                return true;
            }

            @NonNull
            @Override
            public Call<Article> createCall() {
                return socialManager.getArticle(articleId);
            }

            @NonNull
            @Override
            public LiveData<Article> loadFromDb() {
                return behaviourLocalDataSource.observeArticle(articleId);
            }
        }.liveData;
    }

    @Override
    public LiveData<Resource<Comment>> getComment(final int commentId) {
        return new NetworkBoundResource<Comment, ArticleCommentListEntity.ArticleComment>(appExecutors) {

            @Override
            public void saveCallResult(@NonNull ArticleCommentListEntity.ArticleComment item) {
                // The second argument to saveComment is always true for single-comment loads. Its
                // meaning belongs to CommentLocalDataSource.
                commentLocalDataSource.saveComment(item, true);
            }

            @Override
            public boolean shouldFetch(@Nullable Comment data) {
                return true;
            }

            @NonNull
            @Override
            public Call<ArticleCommentListEntity.ArticleComment> createCall() {
                return socialManager.getComment(commentId);
            }

            @NonNull
            @Override
            public LiveData<Comment> loadFromDb() {
                // Uses the same "article" scope as the comment lists, so this single comment and
                // the paged lists share cached rows.
                return commentLocalDataSource.observeComment(commentId, "article");
            }
        }.liveData;
    }

    @Override
    public LiveData<Resource<List<Collect>>> loadCollects(final boolean refresh) {
        return new NetworkBoundResource<List<Collect>, DataListEntity<Collect>>(appExecutors) {
            private LiveData<List<Collect>> handleResult(boolean refresh, @Nullable CollectResult result) {
                if (result == null) {
                    return EmptyLiveData.create();
                }
                this.page = refresh ? 1 : result.getNextPage();
                return behaviourLocalDataSource.observeCollects(result.getIdList(), result.getTypeList());
            }

            @Override
            public void saveCallResult(@NonNull DataListEntity<Collect> item) {
                behaviourLocalDataSource.cacheCollectPage(item, page);
            }

            @Override
            public boolean shouldFetch(@Nullable List<Collect> data) {
                return refresh || page > 0;
            }

            @NonNull
            @Override
            public Call<DataListEntity<Collect>> createCall() {
                return socialManager.getCollects(page, pageSize);
            }

            @NonNull
            @Override
            public LiveData<List<Collect>> loadFromDb() {
                return Transformations.switchMap(behaviourLocalDataSource.observeCollectResult(), result -> handleResult(refresh, result));
            }
        }.liveData;
    }


    @Override
    public LiveData<Resource<Topic>> getTopic(final int topicId) {
        return new NetworkBoundResource<Topic, TopicDetailEntity>(appExecutors) {

            @Override
            public void saveCallResult(@NonNull TopicDetailEntity item) {
                behaviourLocalDataSource.updateTopicBasicInfo(item);
            }

            @Override
            public boolean shouldFetch(@Nullable Topic data) {
                return true;
            }

            @NonNull
            @Override
            public Call<TopicDetailEntity> createCall() {
                return socialManager.getTopicDetail(topicId, 1, 1);
            }

            @NonNull
            @Override
            public LiveData<Topic> loadFromDb() {
                return behaviourLocalDataSource.observeTopic(topicId);
            }
        }.liveData;
    }

    @Override
    public LiveData<Resource<List<Article>>> loadArticles(int userId, boolean isRefresh) {
        return loadArticlesByType("userPage", userId, isRefresh);
    }

    @Override
    public LiveData<Resource<List<Article>>> loadFollowedArticles(int userId, boolean isRefresh) {
        return loadArticlesByType("userArticle", userId, isRefresh);
    }

    /**
     * Both article lists share this resource. The type string decides the request size and the
     * cache key, and otherUserId selects whose articles are loaded.
     */
    public final LiveData<Resource<List<Article>>> loadArticlesByType(final String type, final int otherUserId, final boolean refresh) {
        return new NetworkBoundResource<List<Article>, DataListEntity<Article>>(appExecutors) {
            private LiveData<List<Article>> handleResult(boolean refresh, @Nullable ArticleResult objects) {
                if (objects == null) {
                    return EmptyLiveData.create();
                }
                // page is written here even for "userPage". shouldFetch reads it, but createCall
                // and saveCallResult ignore it for that type.
                page = refresh ? 1 : objects.getNextPage();
                return behaviourLocalDataSource.observeArticles(objects.getArticleIdList());
            }

            @Override
            public void saveCallResult(@NonNull DataListEntity<Article> item) {
                // The user page always caches as page 1, matching the fixed first-page request in
                // createCall, so repeated loads overwrite the same six entries instead of adding
                // to them.
                behaviourLocalDataSource.cacheArticlePage(type, otherUserId, item, "userPage".equals(type) ? 1 : page);
            }

            @Override
            public boolean shouldFetch(@Nullable List<Article> data) {
                return refresh || page > 0;
            }

            @NonNull
            @Override
            public Call<DataListEntity<Article>> createCall() {
                // The user page always requests only the first six articles.
                if ("userPage".equals(type)) {
                    return socialManager.getArticles(otherUserId, 1, 6);
                }
                return socialManager.getArticles(otherUserId, page, pageSize);
            }

            @NonNull
            @Override
            public LiveData<List<Article>> loadFromDb() {
                // The cache key is the user id turned into a string, so each user and type pair
                // has its own cached page record.
                return Transformations.switchMap(behaviourLocalDataSource.observeArticlePage(type, otherUserId + ""), object -> handleResult(refresh, object));
            }
        }.liveData;
    }

    @Override
    public LiveData<Resource<List<TopicReply>>> loadTopicReplies(final int topicId, final boolean refresh) {
        return new NetworkBoundResource<List<TopicReply>, TopicDetailEntity>(appExecutors) {
            private LiveData<List<TopicReply>> handleResult(boolean refresh, @Nullable Topic objects) {
                if (objects == null) {
                    return EmptyLiveData.create();
                }
                page = refresh ? 1 : objects.getNextPage();
                return behaviourLocalDataSource.observeReplies(objects.getReplyIds());
            }

            @Override
            public void saveCallResult(@NonNull TopicDetailEntity item) {
                // cacheTopicReplies receives the whole topic entity plus the page, so it can store
                // the replies and the topic's paging state together.
                behaviourLocalDataSource.cacheTopicReplies(item, page);
            }

            @Override
            public boolean shouldFetch(@Nullable List<TopicReply> data) {
                return refresh || page > 0;
            }

            @NonNull
            @Override
            public Call<TopicDetailEntity> createCall() {
                return socialManager.getTopicDetail(topicId, page, pageSize);
            }

            @NonNull
            @Override
            public LiveData<List<TopicReply>> loadFromDb() {
                return Transformations.switchMap(behaviourLocalDataSource.observeTopic(topicId), topic -> handleResult(refresh, topic));
            }
        }.liveData;
    }

    @Override
    public void recordView(String type, int id, int circleId) {
        socialManager.recordView(type, id, circleId).enqueue(new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity entities) {
            }

            @Override
            public void onError(Throwable error, int httpCode, String errMsg) {
            }
        });
    }

    @Override
    public void replyToTopic(int topicId, String topicTitle, String topicDes, final ActionCallback callback) {
        socialManager.createTopic(topicId, topicTitle, topicDes).enqueue(new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity entity) {
                syncShareContent(topicId, false);
                if (null != callback) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(Throwable error, int httpCode, String errMsg) {
                if (null != callback) {
                    // This method has no context, so the server's raw message goes to the callback
                    // unchanged instead of through getErrorMessage.
                    callback.onError(errMsg);
                }
            }
        });
    }

    @Override
    public void likeArticle(@NonNull final Context context, final int articleId, final int state, final ActionCallback callback) {
        socialManager.likeArticle(articleId, state).enqueue(new ApiCallback<BaseEntity>() {

            // state is the value sent to the server. The local can-collect flag is the opposite: a
            // state of 1 stores 0, and any other value stores 1.
            private void applyLike(int id, int state) {
                behaviourLocalDataSource.setArticleCanCollect(id, state == 1 ? 0 : 1);
            }

            @Override
            public void onSuccess(BaseEntity entity) {
                appExecutors.diskIO().execute(new Runnable() {
                    @Override
                    public void run() {
                        applyLike(articleId, state);
                    }
                });
                if (null != callback) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(Throwable error, int httpCode, String errMsg) {
                if (null != callback) {
                    callback.onError(getErrorMessage(context, httpCode, errMsg));
                }
            }
        });
    }

    @Override
    public void deleteArticle(@NonNull Context context, int articleId, final ActionCallback callback) {
        // Only the server copy is removed. Cached lists keep the article until they are next
        // refreshed from the server.
        socialManager.removeArticle(articleId).enqueue(new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity entity) {
                if (null != callback) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(Throwable error, int httpCode, String errMsg) {
                if (null != callback) {
                    callback.onError(getErrorMessage(context, httpCode, errMsg));
                }
            }
        });
    }

    @Override
    public void reportComment(@NonNull Context context, int articleId, int commentParentId, String content, ApiCallback<BaseEntity> callback) {
        socialManager.postComment(articleId, commentParentId, content).enqueue(callback);
    }

    @Override
    public void publishArticle(int circleId, String articleTitle, String articleCover, List<RichTextEditor.EditData> articleContent) {
        // Hands the publish work to PublishArticleTask and returns at once. This method passes no
        // result or callback back to the caller.
        PublishArticleTask.publishArticle(circleId, articleTitle, articleCover, articleContent);
    }

    @Override
    public void publishTopicReply(@NonNull Context context, String type, int id, final int topicId, boolean recommend, final ActionCallback callback) {
        socialManager.sendTopicReply(type, id, topicId, recommend).enqueue(new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity entity) {
                syncShareContent(topicId, true);
                if (null != callback) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(Throwable error, int httpCode, String errMsg) {
                if (null != callback) {
                    callback.onError(getErrorMessage(context, httpCode, errMsg));
                }
            }
        });
    }
}
