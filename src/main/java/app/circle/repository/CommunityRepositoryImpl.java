/*
 * Serves community content to the UI by pairing calls on CommunityApi2 with two local stores:
 * CommunityRepository for articles, topics, collects and circle share items, and CommentRepository
 * for comments and replies. Each LiveData-returning method builds an anonymous
 * NetworkBoundResource whose loadFromDb mapping picks the page to request and stores it in the
 * inherited version field. createCall, saveCallResult and shouldFetch then read that field, so the
 * page used depends on the cached list result having been observed first. Write methods enqueue
 * one Retrofit call and, on success, sometimes patch the local store on the disk executor or
 * refetch a circle's first page; most then report to an optional callback.
 */
package app.circle.repository;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.callback.MessageCallback;
import app.callback.RequestCallback;
import app.community2.CommunityRepository;
import app.community4.CommentRepository;
import app.database.NullLiveData;
import app.errors.BaseNetCallback;
import com.dorratec.common.util.AppExecutors;
import com.dorratec.community.data.api.entity.ArticleCommentListEntity;
import com.dorratec.community.data.api.entity.ShareContentList;
import com.dorratec.community.data.api.entity.TopicDetailEntity;
import com.dorratec.community.data.database.model.Article;
import com.dorratec.community.data.database.model.ArticleResult;
import com.dorratec.community.data.database.model.Behaviour;
import com.dorratec.community.data.database.model.Collect;
import com.dorratec.community.data.database.model.Comment;
import com.dorratec.community.data.database.model.Reply;
import com.dorratec.community.data.database.model.Topic;
import com.dorratec.community.data.database.model.TopicReply;
import com.dorratec.net.BaseEntity;
import com.dorratec.net.DataListEntity;
import com.dorratec.playcommon.widget.viewgroup.RichTextEditor;

import community.api.CommunityApi2;
import data.resource.NetworkBoundResource;
import data.resource.Resource;

import java.util.List;

import retrofit2.Call;

/**
 * Implements ContentRepository with a private constructor, so getInstance is the only way to
 * obtain one; every field is assigned only in that constructor.
 */
public class CommunityRepositoryImpl implements ContentRepository {

    /**
     * volatile so the double-checked read in getInstance sees a fully constructed object published
     * by another thread.
     */
    private volatile static CommunityRepositoryImpl instance = null;

    private AppExecutors appExecutors;
    private CommunityApi2 api;
    private CommunityRepository localDataSource;
    private CommentRepository commentLocalDataSource;

    /**
     * Page size for the paged requests; the user page of loadArticles uses 6 instead and the topic
     * header uses 1, while fetchBehaviours uses it but always for page 1.
     */
    private int pageSize = 30;

    /**
     * Creates the instance on the first call only; later calls return that same object and ignore
     * their arguments, so the executors and data sources passed first stay in use.
     */
    public static CommunityRepositoryImpl getInstance(AppExecutors appExecutors,
                                                      CommunityApi2 socialManager,
                                                      CommunityRepository behaviourLocalDataSource,
                                                      CommentRepository commentLocalDataSource) {
        // The unsynchronized check skips the lock once the instance exists; the second check
        // inside the lock stops two threads that both saw null from building two instances.
        if (instance == null){
            synchronized (CommunityRepositoryImpl.class){
                if (instance == null) {
                    instance = new CommunityRepositoryImpl(appExecutors, socialManager, behaviourLocalDataSource, commentLocalDataSource);
                }
            }
        }
        return instance;
    }

    private CommunityRepositoryImpl(AppExecutors appExecutors,
                                    CommunityApi2 socialManager,
                                    CommunityRepository behaviourLocalDataSource,
                                    CommentRepository commentLocalDataSource) {
        this.appExecutors = appExecutors;
        this.api = socialManager;
        this.localDataSource = behaviourLocalDataSource;
        this.commentLocalDataSource = commentLocalDataSource;
    }

    /** 文章{@link ArticleResult} 每个 pageType 处理各自分页绑定 */
    private LiveData<Resource<List<Article>>> loadArticles(final String pageType, final int userId, final boolean isRefresh) {
        // One builder serves both page types; pageType alone selects which cached ArticleResult is
        // observed and how the request is paged.
        return new NetworkBoundResource<List<Article>, DataListEntity<Article>>(appExecutors) {

            @Override
            @NonNull
            public Call<DataListEntity<Article>> createCall() {
                // The user page always asks for page 1 with 6 items regardless of version, so it
                // never pages further.
                if ("userPage".equals(pageType)) {
                    return api.getArticleList(userId, 1, 6);
                }
                // version is the page chosen in loadFromDb; with isRefresh false and a cached next
                // page of 3, this requests page 3 with 30 items.
                return api.getArticleList(userId, version, pageSize);
            }

            @Override
            @NonNull
            public LiveData<List<Article>> loadFromDb() {
                // The cached result is keyed by pageType and by userId turned into a string, and
                // the mapping switches to the articles whose ids it holds.
                return Transformations.switchMap(localDataSource.observeArticleResult(pageType, "" + userId), result -> {
                    // Without a cached result a NullLiveData is returned, no article query runs
                    // and version is not updated by this mapping.
                    if (result == null) {
                        return new NullLiveData<>();
                    }
                    // createCall and saveCallResult read the version assigned here, so it must be
                    // set before they run; a refresh restarts at page 1, otherwise the cached next
                    // page is used.
                    version = isRefresh ? 1 : result.getNextPage();
                    return localDataSource.getArticlesByIds(result.getArticleIdList());
                });
            }

            @Override
            public void saveCallResult(@NonNull DataListEntity<Article> item) {
                // The user page is always stored as page 1 to match the fixed page in createCall;
                // other page types store under the requested page.
                localDataSource.cacheArticleList(pageType, userId, item, "userPage".equals(pageType) ? 1 : version);
            }

            @Override
            public boolean shouldFetch(@Nullable List<Article> data) {
                // Returns true for a refresh; otherwise only while version is positive, so a
                // cached next page of 0 returns false until a refresh.
                return isRefresh || version > 0;
            }

        }.result;
    }

    @Override
    public LiveData<Resource<List<Article>>> getArticles(int userId, boolean isRefresh) {
        // User-page listing: always the first 6 articles, cached under the "userPage" key.
        return loadArticles("userPage", userId, isRefresh);
    }

    @Override
    public LiveData<Resource<List<Article>>> getArticlesByTopic(int userId, boolean isRefresh) {
        // Same listing path keyed "userArticle", paged by pageSize through version.
        return loadArticles("userArticle", userId, isRefresh);
    }

    @Override
    public LiveData<Resource<Topic>> getTopic(final int topicId) {
        // The topic header request always asks for page 1 with size 1, and its response goes to
        // mergeTopicDetail while observeTopic supplies the cached copy.
        return new NetworkBoundResource<Topic, TopicDetailEntity>(appExecutors) {

            @Override
            @NonNull
            public Call<TopicDetailEntity> createCall() {
                return api.getTopicDetail(topicId, 1, 1);
            }

            @Override
            @NonNull
            public LiveData<Topic> loadFromDb() {
                return localDataSource.observeTopic(topicId);
            }

            @Override
            public void saveCallResult(@NonNull TopicDetailEntity item) {
                localDataSource.mergeTopicDetail(item);
            }

            @Override
            public boolean shouldFetch(@Nullable Topic data) {
                // 总是检查最新数据
                return true;
            }
        }.result;
    }

    @Override
    public LiveData<Resource<List<TopicReply>>> getTopicReplies(final int topicId,
                                                                final boolean isRefresh) {
        // Uses the same topic-detail endpoint as getTopic but pages the replies, taking the next
        // page from the cached Topic that getTopic also writes.
        return new NetworkBoundResource<List<TopicReply>, TopicDetailEntity>(appExecutors) {

            @Override
            @NonNull
            public Call<TopicDetailEntity> createCall() {
                return api.getTopicDetail(topicId, version, pageSize);
            }

            @Override
            @NonNull
            public LiveData<List<TopicReply>> loadFromDb() {
                return Transformations.switchMap(localDataSource.observeTopic(topicId), topic -> {
                    if (topic == null) {
                        return new NullLiveData<>();
                    }
                    // version is set before the reply-id check, so a topic with no reply ids still
                    // yields a page number for createCall.
                    version = isRefresh ? 1 : topic.getNextPage();
                    // A topic saved by getTopic before its first reply page has no reply ids yet.
                    if (topic.getReplyIds() == null) {
                        return new NullLiveData<>();
                    }
                    return localDataSource.getTopicReplies(topic.getReplyIds());
                });
            }

            @Override
            public void saveCallResult(@NonNull TopicDetailEntity item) {
                // Cached with the same version used in createCall, keeping the stored page in step
                // with the request.
                localDataSource.cacheTopicReplies(item, version);
            }

            @Override
            public boolean shouldFetch(@Nullable List<TopicReply> data) {
                // A refresh always returns true; otherwise a next page of 0 or less returns false.
                return isRefresh || version > 0;
            }
        }.result;
    }

    @Override
    public void followTopic(@NonNull Context context,
                                  final int id,
                                  final MessageCallback callback) {
        // Sends upDownTopicReply with 2 for the given id, while deleteComment sends the same call
        // with 1; nothing local changes, so cached views update only after a reload.
        api.upDownTopicReply(id, 2)
                .enqueue(new BaseNetCallback<BaseEntity>(0) {
                    @Override
                    public void onSuccess(BaseEntity responseBody) {
                        // callback is optional; each branch checks it for null before use.
                        if (callback!= null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable t, int code, String message) {
                        if (callback!= null) {
                            // The text shown is built by getErrorMessage from the context, code
                            // and server message.
                            callback.showText(getErrorMessage(context,code,message));
                        }
                    }
                });
    }

    @Override
    public void collectArticle(@NonNull Context context, int id, MessageCallback callback) {
        // Enqueues deleteTopicReply for the id and only reports the outcome; no cached data is
        // touched.
        api.deleteTopicReply(id)
                .enqueue(new BaseNetCallback<BaseEntity>(0) {
                    @Override
                    public void onSuccess(BaseEntity responseBody) {
                        if (callback!= null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable t, int code, String message) {
                        if (callback!= null) {
                            callback.showText(getErrorMessage(context,code,message));
                        }
                    }
                });
    }

    @Override
    public void deleteComment(@NonNull Context context,
                                 final int id,
                                 final MessageCallback callback) {
        // Same request as followTopic with the second argument 1 instead of 2.
        api.upDownTopicReply(id, 1)
                .enqueue(new BaseNetCallback<BaseEntity>(0) {
                    @Override
                    public void onSuccess(BaseEntity responseBody) {
                        if (callback!= null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable t, int code, String message) {
                        if (callback!= null) {
                            callback.showText(getErrorMessage(context,code,message));
                        }
                    }
                });
    }

    @Override
    public void publishComment(@NonNull Context context,
                             final String type,
                             final int id,
                             final int circleId,
                             boolean recommend,
                             final MessageCallback callback) {
        // stickRecommend carries the recommend flag; on success the circle's first page is
        // refetched so its cached share list picks up the change.
        api.stickRecommend(type, id, circleId, recommend)
                .enqueue(new BaseNetCallback<BaseEntity>(0) {
                    @Override
                    public void onSuccess(BaseEntity m) {
                        // This only enqueues the refetch, so the callback below fires before the
                        // refreshed list is cached.
                        fetchBehaviours(circleId, true);

                        if (callback!= null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable t, int code, String message) {
                        if (callback!= null) {
                            callback.showText(getErrorMessage(context,code,message));
                        }
                    }
                });
    }

    /**
     * Always loads page 1 with pageSize items, caches it as page 1 and forwards isRefresh to the
     * cache; errors are dropped, so a failed refetch leaves the cached list as it was.
     */
    private void fetchBehaviours(final int circleId, final boolean isRefresh) {
        api.getCircleDetail(circleId, 1, pageSize)
                .enqueue(new BaseNetCallback<ShareContentList>(0) {
                    @Override
                    public void onSuccess(ShareContentList responseBody) {
                        localDataSource.cacheCircleShareContents(circleId, responseBody, 1, isRefresh);
                    }

                    @Override
                    public void onError(Throwable t, int code, String message) {

                    }
                });
    }

    @Override
    public void submitReply(@NonNull Context context,
                                    int articleId, int commentParentId,
                                    String content,
                                    BaseNetCallback<BaseEntity> callback) {

        // The caller's callback gets the response directly; no local comment list is updated, so a
        // new comment appears only after getCommentList reloads.
        api.addArticleComment(articleId, commentParentId, content).enqueue(callback);
    }

    @Override
    public void submitArticleRating(@NonNull Context context,
                                  final int articleId,
                                  final int canFav,
                                  final RequestCallback<BaseEntity> callback) {

        // canFav 1 sends 1 and any other value sends 2; after success the stored fav flag becomes
        // the opposite, so canFav 1 stores 0 and canFav 0 stores 1.
        api.likeArticle(articleId, canFav == 1 ? 1 : 2)
                .enqueue(new BaseNetCallback<BaseEntity>(0) {
                    @Override
                    public void onSuccess(BaseEntity responseBody) {

                        // The local write is moved onto the disk executor and is not awaited
                        // before callback.onSuccess runs.
                        appExecutors.diskIO().execute(()
                                -> localDataSource.updateArticleFav(articleId, canFav == 1 ? 0 : 1));

                        if (callback!= null) {
                            callback.onSuccess(responseBody);
                        }
                    }

                    @Override
                    public void onError(Throwable t, int code, String message) {
                        if (callback!= null) {
                            // Unlike the MessageCallback methods, the error goes to onError with
                            // the throwable and code, the message replaced by getErrorMessage.
                            callback.onError(t,code,getErrorMessage(context,code,message));
                        }
                    }
                });
    }

    @Override
    public void saveDraft(int circleId, String articleTitle, String articleCover, List<RichTextEditor.EditData> articleContent) {
        // Delegates to PublishHelper's static saveDraft; no network call is made.
        PublishHelper.saveDraft(circleId, articleTitle, articleCover, articleContent);
    }

    @Override
    public void submitCommentRating(@NonNull Context context,
                                       final int id,final int canCollect,
                                       final MessageCallback callback) {
        // canCollect is sent unchanged; on success the stored value is flipped, 1 becoming 0 and
        // any other value becoming 1.
        api.toggleCollectArticle(id,canCollect)
                .enqueue(new BaseNetCallback<BaseEntity>(0) {
                    @Override
                    public void onSuccess(BaseEntity responseBody) {
                        appExecutors.diskIO().execute(()
                                -> localDataSource.setArticleCanCollect(id, canCollect == 1 ? 0 : 1));

                        if (callback!= null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable t, int code, String message) {
                        if (callback!= null) {
                            callback.showText(getErrorMessage(context,code,message));
                        }
                    }
                });
    }

    @Override
    public void updateDraft(String type, int id, int circleId) {
        // Sends addShareCount and ignores both outcomes; nothing is cached.
        api.addShareCount(type, id, circleId)
                .enqueue(new BaseNetCallback<BaseEntity>(0) {
                    @Override
                    public void onSuccess(BaseEntity baseEntity) {

                    }

                    @Override
                    public void onError(Throwable t, int code, String message) {

                    }
                });
    }

    @Override
    public void cancelCollect(@NonNull Context context, int articleId, int commentId, MessageCallback callback) {
        // Sends deleteArticleComment with commentId and reports the outcome; no cached comment
        // list is changed.
        api.deleteArticleComment(commentId)
                .enqueue(new BaseNetCallback<BaseEntity>(0) {
                    @Override
                    public void onSuccess(BaseEntity responseBody) {
                        if (callback!= null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable t, int code, String message) {
                        if (callback!= null) {
                            callback.showText(getErrorMessage(context,code,message));
                        }
                    }
                });
    }

    @Override
    public void submitFeedback(final int cid, String topicTitle, String topicDes, final MessageCallback callback) {
        // publishTopic for the circle; on success the circle's first page is refetched with
        // isRefresh false before the callback fires.
        api.publishTopic(cid, topicTitle, topicDes).enqueue(new BaseNetCallback<BaseEntity>(0) {
            @Override
            public void onSuccess(BaseEntity responseBody) {
                fetchBehaviours(cid, false);
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(Throwable t, int code, String message) {
                if (callback != null) {
                    // Shows the message as received rather than passing it through
                    // getErrorMessage.
                    callback.showText(message);
                }
            }
        });
    }

    @Override
    public LiveData<Resource<List<Comment>>> getCommentList(int articleId, boolean isRefresh) {
        // Paged article comments: the next page lives on the cached Article, and comments are read
        // from the comment store under the "article" type.
        return new NetworkBoundResource<List<Comment>, ArticleCommentListEntity>(appExecutors) {

            @NonNull
            @Override
            public Call<ArticleCommentListEntity> createCall() {
                return api.getArticleCommentList(articleId, version, pageSize);
            }

            @NonNull
            @Override
            public LiveData<List<Comment>> loadFromDb() {
                return Transformations.switchMap(localDataSource.observeArticle(articleId), article -> {
                    // An article cached by its detail page has no comment page yet.
                    if (article == null || article.getCommentIdList() == null) {
                        return new NullLiveData<>();
                    }
                    // version is set only after both null checks, so an article without a comment
                    // id list leaves version unchanged.
                    version = isRefresh ? 1 : article.getNextPage();
                    return commentLocalDataSource.getComments("article", article.getCommentIdList());
                });
            }

            @Override
            public void saveCallResult(@NonNull ArticleCommentListEntity item) {
                // Saved under articleId and the page that was requested.
                commentLocalDataSource.saveArticleComments(articleId, item, version);
            }

            @Override
            public boolean shouldFetch(@Nullable List<Comment> data) {
                return isRefresh || version > 0;
            }
        }.result;
    }

    @Override
    public LiveData<Resource<Article>> getArticle(int articleId) {
        // Always fetches the detail and saves the whole Article, while the cached copy from
        // observeArticle is observed alongside.
        return new NetworkBoundResource<Article, Article>(appExecutors) {

            @NonNull
            @Override
            public Call<Article> createCall() {
                return api.getArticleDetail(articleId);
            }

            @NonNull
            @Override
            public LiveData<Article> loadFromDb() {
                return localDataSource.observeArticle(articleId);
            }

            @Override
            public void saveCallResult(@NonNull Article item) {
                localDataSource.saveArticle(item);
            }

            @Override
            public boolean shouldFetch(@Nullable Article data) {
                return true;
            }
        }.result;
    }

    @Override
    public LiveData<Resource<Comment>> getComment(int commentId) {
        // Fetches one comment by id and saves it; the copy observed is read under the "article"
        // type, the same record getReplies observes for paging.
        return new NetworkBoundResource<Comment, ArticleCommentListEntity.ArticleComment>(appExecutors) {
            @NonNull
            @Override
            public Call<ArticleCommentListEntity.ArticleComment> createCall() {
                return api.getComment(commentId);
            }

            @NonNull
            @Override
            public LiveData<Comment> loadFromDb() {
                return commentLocalDataSource.getComment(commentId, "article");
            }

            @Override
            public void saveCallResult(@NonNull ArticleCommentListEntity.ArticleComment item) {
                commentLocalDataSource.saveArticleComment(item, true);
            }

            @Override
            public boolean shouldFetch(@Nullable Comment data) {
                return true;
            }
        }.result;
    }

    @Override
    public LiveData<Resource<List<Reply>>> getReplies(int commentId, boolean isRefresh) {
        // Paged replies to one comment, taking the next page from the cached Comment that
        // getComment also writes.
        return new NetworkBoundResource<List<Reply>, ArticleCommentListEntity>(appExecutors) {

            @NonNull
            @Override
            public Call<ArticleCommentListEntity> createCall() {
                return api.getArticleReplyList(commentId, version, pageSize);
            }

            @NonNull
            @Override
            public LiveData<List<Reply>> loadFromDb() {
                return Transformations.switchMap(commentLocalDataSource.getComment(commentId, "article"), comment -> {
                    // A comment cached by the comment list has no reply page yet.
                    if (comment == null || comment.getReplyIdList() == null) {
                        return new NullLiveData<>();
                    }
                    version = isRefresh ? 1 : comment.getNextPage();
                    return commentLocalDataSource.getReplies("article", comment.getReplyIdList());
                });
            }

            @Override
            public void saveCallResult(@NonNull ArticleCommentListEntity item) {
                // Saved under commentId, the "article" type and the requested page.
                commentLocalDataSource.saveArticleReplies(commentId, "article", item, version);
            }

            @Override
            public boolean shouldFetch(@Nullable List<Reply> data) {
                return isRefresh || version > 0;
            }
        }.result;
    }

    @Override
    public LiveData<Resource<List<Collect>>> getCollects(boolean isRefresh) {
        // Paged collect list with no id argument; a single cached result holds both the id list
        // and the type list.
        return new NetworkBoundResource<List<Collect>, DataListEntity<Collect>>(appExecutors) {
            @NonNull
            @Override
            public Call<DataListEntity<Collect>> createCall() {
                return api.getCollectList(version, pageSize);
            }

            @NonNull
            @Override
            public LiveData<List<Collect>> loadFromDb() {
                return Transformations.switchMap(localDataSource.observeCollectResult(), result -> {
                    if (result == null) {
                        return new NullLiveData<>();
                    }
                    version = isRefresh ? 1 : result.getNextPage();
                    // The id and type lists come from the same cached result and are passed
                    // together.
                    return localDataSource.getCollects(result.getIdList(), result.getTypeList());
                });
            }

            @Override
            public void saveCallResult(@NonNull DataListEntity<Collect> item) {
                // Cached with the page that createCall requested.
                localDataSource.cacheCollects(item, version);
            }

            @Override
            public boolean shouldFetch(@Nullable List<Collect> data) {
                return isRefresh || version > 0;
            }
        }.result;
    }

    @Override
    public LiveData<Resource<List<Behaviour>>> getBehaviours(int circleId, Boolean isRefresh) {

        // Paged circle share contents, the same cache fetchBehaviours writes; isRefresh is a
        // Boolean unboxed in the mapping and in shouldFetch, so a null value throws
        // NullPointerException there.
        return new NetworkBoundResource<List<Behaviour>, ShareContentList>(appExecutors) {
            @NonNull
            @Override
            public Call<ShareContentList> createCall() {
                return api.getCircleDetail(circleId, version, pageSize);
            }

            @NonNull
            @Override
            public LiveData<List<Behaviour>> loadFromDb() {
                return Transformations.switchMap(localDataSource.observeCircleBehaviours(circleId), result -> {
                    if (result == null) {
                        return new NullLiveData<>();
                    }
                    version = isRefresh ? 1 : result.getNextPage();
                    return localDataSource.getBehaviours(result.getIdList(), result.getTypeList());
                });
            }

            @Override
            public void saveCallResult(@NonNull ShareContentList item) {
                // Always stores with isRefresh false, whatever this call's isRefresh is;
                // fetchBehaviours is the path that can pass true.
                localDataSource.cacheCircleShareContents(circleId, item, version , false);
            }

            @Override
            public boolean shouldFetch(@Nullable List<Behaviour> data) {
                return isRefresh || version > 0;
            }
        }.result;
    }

    @Override
    public void reportComment(@NonNull Context context,
                             final int topicId,
                             final String sendContent,
                             final MessageCallback callback) {
        // Sends sendTopicReply with the topic id and text; only the outcome is reported.
        api.sendTopicReply(topicId, sendContent)
                .enqueue(new BaseNetCallback<BaseEntity>(0) {
                    @Override
                    public void onSuccess(BaseEntity responseBody) {
                        if (callback!= null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable t, int code, String message) {
                        if (callback!= null) {
                            callback.showText(getErrorMessage(context,code,message));
                        }
                    }
                });
    }

    @Override
    public void reportContent(@Nullable Context context,
                                  final int circleId,
                                  final String type,
                                  final int id,
                                  MessageCallback callback) {
        // A video is removed from the local "videos" list before the request is sent, so it
        // disappears locally even if the delete then fails.
        if ("video".equals(type)) {
            appExecutors.diskIO().execute(()
                    -> localDataSource.removeShareItem(circleId, "videos", id));
        }

        api.deleteBehaviour(type, id)
                .enqueue(new BaseNetCallback<BaseEntity>(0) {
                    @Override
                    public void onSuccess(BaseEntity responseBody) {

                        // Maps the request type to the local list name: "article" to "articles",
                        // "topic" to "topics", and anything else, including "video", to "videos".
                        String cType;
                        if ("article".equals(type)) {
                            cType = "articles";
                        }
                        else if ("topic".equals(type)) {
                            cType = "topics";
                        }
                        else {
                            cType = "videos";
                        }
                        // For a video this repeats the removal made before the request.
                        appExecutors.diskIO().execute(()
                                -> localDataSource.removeShareItem(circleId, cType, id));

                        if (callback!= null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable t, int code, String message) {
                        if (callback!= null) {
                            // context is nullable here, so with none the error is not shown at
                            // all.
                            if (context != null) {
                                callback.showText(getErrorMessage(context,code,message));
                            }
                        }
                    }
                });
    }

}
