/*
 * Gives the community screens one entry point for articles, comments, replies, topics, circle
 * feeds and collections. Reads are NetworkBoundResource subclasses that pair a Retrofit call from
 * app.social.SocialRepository with LiveData from the local CommunityRepository or
 * CommentRepository. Each paged list keeps its page cursor inside its own anonymous subclass.
 * Writes enqueue a Retrofit call; on success they update local rows on the disk I/O executor or
 * reload the first page of a circle's content, then notify an optional callback. Article
 * publishing is handed to PublishArticleTask on the network I/O executor, and getInstance lazily
 * creates one shared instance.
 */
package app.community3;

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

import app.resource.NetworkBoundResource;
import app.resource.Resource;

import app.community.converter.AbsentLiveData;

import app.net.ApiCallback;

import circle.repository.CommunityRepository;

import app.community.message.CommentRepository;

import callback.ActionCallback;
import callback.Callback2;

import java.util.List;

import retrofit2.Call;

/**
 * 圈子/帖子功能的数据仪表盘,统一管理社群相关数据
 */

public class SocialRepository implements CommunityContentRepository {

    /**
     * volatile, so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile SocialRepository instance;
    private AppExecutors appExecutors;
    /**
     * Local store for articles, topics, circle content and collections. Despite the field name, it
     * is the CommunityRepository passed in as circleLocalDataSource.
     */
    private CommunityRepository behaviourLocalDataSource;
    private app.social.SocialRepository socialApi;
    private CommentRepository commentLocalDataSource;
    /**
     * Page size for list requests. The "userPage" article list asks for 6 items and getTopic asks
     * for 1 instead.
     */
    private int pageSize = 30;


    /**
     * The constructor is public, so instances can also be built apart from the shared one that
     * getInstance returns.
     */
    public SocialRepository(AppExecutors appExecutors, app.social.SocialRepository socialApi,
                             CommunityRepository circleLocalDataSource,
                             CommentRepository commentLocalDataSource) {
        this.appExecutors = appExecutors;
        this.socialApi = socialApi;
        this.behaviourLocalDataSource = circleLocalDataSource;
        this.commentLocalDataSource = commentLocalDataSource;
    }

    /**
     * The arguments only matter on the first call; later calls return the existing instance and
     * ignore them. The lock is taken only while instance is still null.
     */
    public static SocialRepository getInstance(AppExecutors appExecutors, app.social.SocialRepository socialApi,
                                               CommunityRepository circleDataSource,
                                               CommentRepository commentLocalDataSource) {
        if (instance == null) {
            synchronized (SocialRepository.class) {
                if (instance == null) {
                    instance = new SocialRepository(appExecutors, socialApi, circleDataSource, commentLocalDataSource);
                }
            }
        }

        return instance;
    }

    //region Article
    /**
     * 拉取用户个人的帖子列表,存到数据库中
     */
    private LiveData<Resource<List<Article>>> loadArticles(final String type,
                                                           final int userId, final boolean isRefresh) {
        // Loads a user's articles. type selects both the cached result record (keyed by type and
        // userId as a string) and how paging is done.
        return new NetworkBoundResource<List<Article>, DataListEntity<Article>>
                (appExecutors) {
            // Page cursor read by createCall and saveCallResult. observePage sets it whenever the
            // cached result record emits.
            private int state = 1;

            @NonNull
            @Override
            public Call<DataListEntity<Article>> createCall() {
                // The "userPage" list always requests page 1 with six items, ignoring the cursor,
                // and saveCallResult stores it as page 1.
                if ("userPage".equals(type)) {
                    return socialApi.getArticleList(userId, 1, 6);
                } else {
                    return socialApi.getArticleList(userId, state, pageSize);
                }
            }

            private LiveData<List<Article>> observePage(boolean isRefresh, ArticleResult entry) {
                // A null record means nothing is cached yet, so an absent LiveData is returned and
                // the cursor keeps its value.
                if (entry == null) {
                    return AbsentLiveData.absent();
                } else {
                    // With isRefresh false and a stored next page of 3, the next request asks for
                    // page 3 with 30 items; a refresh goes back to page 1.
                    state = isRefresh ? 1 : entry.getNextPage();
                    return behaviourLocalDataSource.observeArticles(entry.getArticleIdList());
                }
            }

            @NonNull
            @Override
            public LiveData<List<Article>> loadFromDb() {
                // switchMap re-queries the article rows whenever the stored result record for this
                // type and user changes, so both the id list and the cursor follow the latest
                // saved page.
                return Transformations.switchMap(behaviourLocalDataSource
                                .observeArticleResult(type, userId + ""),
                        input -> observePage(isRefresh, input));
            }

            @Override
            public void saveCallResult(@NonNull DataListEntity<Article> item) {
                // The page is saved under the same type and user id that loadFromDb observes;
                // "userPage" is always saved as page 1.
                behaviourLocalDataSource.saveArticleList(type, userId, item, "userPage".equals(type) ? 1 : state);
            }

            @Override
            public boolean shouldFetch(@Nullable List<Article> data) {
                // Fetches on every refresh. Otherwise it fetches only while the cursor is
                // positive, so a non-positive next page stored with the result stops further
                // loading.
                return isRefresh || state > 0;
            }
        }.result;
    }

    @Override
    public void publishArticle(int circleId, String title, String cover,
                               List<RichTextEditor.EditData> content) {
        // Returns at once. Uploading and publishing run on the network executor and report only
        // through the PublishWorks record that PublishArticleTask saves.
        appExecutors.networkIO().execute(new PublishArticleTask(circleId, title, cover, content));
    }

    @Override
    public void publishComment(@Nullable Context context, final int articleId,
                               final String type, final int replyId,
                               final ActionCallback callback) {
        // For "video", the local row of type "videos" is removed on disk I/O before the request is
        // sent, whatever the request's result.
        if ("video".equals(type)) {
            appExecutors.diskIO().execute(() -> updateVideoCount(articleId, replyId));
        }
        // Sends deleteBehaviour for the reply id; the generic local removal below happens only
        // after the server reports success.
        socialApi.deleteBehaviour(type, replyId)
                .enqueue(new ApiCallback<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity response) {
                        // Maps type to the local table name: "article" becomes "articles", "topic"
                        // becomes "topics", and any other type becomes "videos".
                        String typeName = "article".equals(type) ? "articles"
                                : ("topic".equals(type) ? "topics" : "videos");
                        // The articleId is what the local store receives as the circle id for the
                        // removal.
                        appExecutors.diskIO().execute(() ->
                                removeLocalBehaviour(articleId, typeName, replyId));
                        if (callback != null) callback.onSuccess();
                    }

                    @Override
                    public void onError(Throwable t, int errCode, String errMsg) {
                        // Errors are passed on only when both callback and context are set,
                        // because the message is built from the context.
                        if (callback != null && context != null)
                            callback.onError(ApiCallback.getErrorMessage(context, errCode, errMsg));
                    }

                    private void removeLocalBehaviour(int circleId, String type,
                                                      int behaviourId) {
                        behaviourLocalDataSource.removeCircleBehaviour(circleId, type,
                                behaviourId);
                    }
                });
    }

    /**
     * 获取帖子的评论列表
     * @param articleId 帖子id
     * @param isRefresh 是否刷新
     */
    @Override
    public LiveData<Resource<List<Comment>>> getComments(final int articleId, final boolean isRefresh) {
        return new NetworkBoundResource<List<Comment>, ArticleCommentListEntity>
                (appExecutors) {
            // Page cursor for the comment list, set by observePage from the cached article's next
            // page.
            private int state = 1;

            @NonNull
            @Override
            public Call<ArticleCommentListEntity> createCall() {
                return socialApi.getArticleComments(articleId, state, pageSize);
            }

            private LiveData<List<Comment>> observePage(boolean isRefresh, Article entry) {
                if (entry == null) {
                    return AbsentLiveData.absent();
                } else {
                    // The comment ids come from the cached article row, so comments show only once
                    // that article is stored locally.
                    state = isRefresh ? 1 : entry.getNextPage();
                    return commentLocalDataSource.getCommentsLive("article", entry.getCommentIdList());
                }
            }

            @NonNull
            @Override
            public LiveData<List<Comment>> loadFromDb() {
                return Transformations.switchMap(behaviourLocalDataSource
                                .observeArticle(articleId),
                        input -> observePage(isRefresh, input));
            }

            @Override
            public void saveCallResult(@NonNull ArticleCommentListEntity item) {
                // The page is saved with the cursor used for the request, under the article id
                // that loadFromDb observes.
                commentLocalDataSource.saveArticleCommentPage(articleId, item, state);
            }

            @Override
            public boolean shouldFetch(@Nullable List<Comment> data) {
                return isRefresh || state > 0;
            }
        }.result;
    }

    @Override
    public LiveData<Resource<Comment>> getComment(final int commentId) {
        // Single comment: the local "article" comment row is shown, and the server copy is fetched
        // on every call.
        return new NetworkBoundResource<Comment, ArticleCommentListEntity.ArticleComment>
                (appExecutors) {
            @NonNull
            @Override
            public Call<ArticleCommentListEntity.ArticleComment> createCall() {
                return socialApi.getComment(commentId);
            }

            @NonNull
            @Override
            public LiveData<Comment> loadFromDb() {
                return commentLocalDataSource.getCommentLive(commentId, "article");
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

    /**
     * 获取帖子的回复列表
     * @param commentId 评论id
     * @param isRefresh 是否刷新
     */
    @Override
    public LiveData<Resource<List<Reply>>> getReplies(final int commentId, final boolean isRefresh) {
        // Reply ids are read from the cached comment row, the same row getComment shows, so
        // replies follow that comment's stored list.
        return new NetworkBoundResource<List<Reply>, ArticleCommentListEntity>
                (appExecutors) {
            private int state = 1;

            @NonNull
            @Override
            public Call<ArticleCommentListEntity> createCall() {
                return socialApi.getArticleReplies(commentId, state, pageSize);
            }

            private LiveData<List<Reply>> observePage(boolean isRefresh, Comment entry) {
                if (entry == null) {
                    return AbsentLiveData.absent();
                } else {
                    // The cursor becomes 1 on refresh, otherwise the next page stored on the
                    // comment.
                    state = isRefresh ? 1 : entry.getNextPage();
                    return commentLocalDataSource.getRepliesLive("article", entry.getReplyIdList());
                }
            }

            @NonNull
            @Override
            public LiveData<List<Reply>> loadFromDb() {
                return Transformations.switchMap(commentLocalDataSource
                                .getCommentLive(commentId, "article"),
                        input -> observePage(isRefresh, input));
            }

            @Override
            public void saveCallResult(@NonNull ArticleCommentListEntity item) {
                // The reply page is stored under the comment id with the "article" kind that
                // getRepliesLive also uses.
                commentLocalDataSource.saveArticleReplyPage(commentId, "article", item, state);
            }

            @Override
            public boolean shouldFetch(@Nullable List<Reply> data) {
                return isRefresh || state > 0;
            }
        }.result;
    }

    /**
     * 拉取帖子信息,保存在数据库中
     */
    @Override
    public LiveData<Resource<Article>> getArticle(final int articleId) {
        // Shows the cached article row and refetches the detail on every call, because shouldFetch
        // always returns true.
        return new NetworkBoundResource<Article, Article>(appExecutors) {
            @NonNull
            @Override
            public Call<Article> createCall() {
                return socialApi.getArticleDetail(articleId);
            }

            @NonNull
            @Override
            public LiveData<Article> loadFromDb() {
                return behaviourLocalDataSource.observeArticle(articleId);
            }

            @Override
            public void saveCallResult(@NonNull Article item) {
                behaviourLocalDataSource.saveArticle(item);
            }

            @Override
            public boolean shouldFetch(@Nullable Article data) {
                return true;
            }
        }.result;
    }

    @Override
    public void collectArticle(@NonNull Context context, final int articleId, int state, ActionCallback callback) {
        // On success the local collect flag is written on disk I/O before the callback runs; on
        // error nothing local changes.
        socialApi.setArticleCollected(articleId, state).enqueue(new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity response) {
                appExecutors.diskIO().execute(() -> updateCanCollect(articleId, state));
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onError(Throwable t, int errorCode, String errorMsg) {
                if (callback != null)
                    callback.onError(ApiCallback.getErrorMessage(context, errorCode, errorMsg));
            }
        });
    }

    private void updateCanCollect(final int articleId, int state) {
        // Stores the opposite of the requested state: state 1 writes 0, and any other state writes
        // 1.
        behaviourLocalDataSource.setArticleCanCollect(articleId, state == 1 ? 0 : 1);
    }

    @Override
    public LiveData<Resource<List<Article>>> getUserArticles(int userId, boolean isRefresh) {
        // "userArticle" pages through the list with pageSize and the stored next page, unlike
        // "userPage".
        return loadArticles("userArticle", userId, isRefresh);//加载用户文章
    }
    //endregion


    //region Topic
    /**
     * 查询圈子动态列表
     */
    @Override
    public LiveData<Resource<List<Behaviour>>> getBehaviours(final int circleId,
                                                             final Boolean isRefresh) {
        // isRefresh is a boxed Boolean that observePage and shouldFetch unbox, so a null value
        // throws NullPointerException.
        return new NetworkBoundResource<List<Behaviour>, ShareContentList>(appExecutors) {
            // Page cursor for the circle feed, with the same role as state in the other loaders.
            private int PAGE = 1;

            @NonNull
            @Override
            public Call<ShareContentList> createCall() {
                return socialApi.getCircleDetail(circleId, PAGE, pageSize);
            }

            private LiveData<List<Behaviour>> observePage(Boolean isRefresh,
                                                BehaviourResult result) {
                if (result == null) {
                    return AbsentLiveData.absent();
                } else {
                    PAGE = isRefresh ? 1 : result.getNextPage();
                    // Rows are looked up using the stored id list together with its type list.
                    return behaviourLocalDataSource.observeBehaviours(result.getIdList(),
                            result.getTypeList());
                }
            }

            @NonNull
            @Override
            public LiveData<List<Behaviour>> loadFromDb() {
                return Transformations.switchMap(behaviourLocalDataSource
                                .observeCircleBehaviours(circleId),
                        input -> observePage(isRefresh, input));
            }

            @Override
            public void saveCallResult(@NonNull ShareContentList item) {
                // Saves with false as the last argument, while loadShareContent passes its
                // isCircleDetail flag there.
                behaviourLocalDataSource.saveCircleContent(circleId, item, PAGE, false);
            }

            @Override
            public boolean shouldFetch(@Nullable List<Behaviour> data) {
                return isRefresh || PAGE > 0;
            }
        }.result;
    }

    /**
     * 发布话题
     */
    @Override
    public void publishTopic(final int circleId, String title, String topicContent,
                             final ActionCallback callback) {
        // On success, the first page of the circle's content is fetched again. Errors reach the
        // callback with the raw server message, because no Context is available here.
        socialApi.publishTopic(circleId, title, topicContent)
                .enqueue(new ApiCallback<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity response) {
                        loadShareContent(circleId, false);
                        if (callback != null) callback.onSuccess();
                    }

                    @Override
                    public void onError(Throwable t, int errCode, String errMsg) {
                        if (callback != null) callback.onError(errMsg);
                    }
                });
    }

    @Override
    public void recordBehaviour(String type, int id, int behaviourId) {
        // The request's outcome is ignored on both paths and nothing local is updated.
        socialApi.addShareCount(type, id, behaviourId)
                .enqueue(new ApiCallback<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity response) {
                    }

                    @Override
                    public void onError(Throwable t, int errCode, String errMsg) {
                    }
                });
    }

    @Override
    public void shareContent(@NonNull Context context, String type, int contentId,
                             final int circleId, boolean isRecommend,
                             final ActionCallback callback) {
        // After success, the circle content is reloaded from page 1 with isCircleDetail set to
        // true.
        socialApi.stickRecommend(type, contentId, circleId, isRecommend)
                .enqueue(new ApiCallback<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity response) {
                        loadShareContent(circleId, true);
                        if (callback != null) callback.onSuccess();
                    }

                    @Override
                    public void onError(Throwable t, int errCode, String errMsg) {
                        if (callback != null)
                            callback.onError(ApiCallback.getErrorMessage(context, errCode, errMsg));
                    }
                });
    }

    /**
     * 获取话题的评论列表
     * @param topicId 话题id
     * @param isRefresh 是否刷新
     */
    @Override
    public LiveData<Resource<List<TopicReply>>> getTopicReplies(final int topicId, final boolean isRefresh) {
        return new NetworkBoundResource<List<TopicReply>, TopicDetailEntity>
                (appExecutors) {
            // Page cursor for topic replies, set from the cached topic's next page.
            private int state = 1;

            @NonNull
            @Override
            public Call<TopicDetailEntity> createCall() {
                return socialApi.getTopicDetail(topicId, state, pageSize);
            }

            private LiveData<List<TopicReply>> observePage(boolean isRefresh, Topic entry) {
                if (entry == null) {
                    return AbsentLiveData.absent();
                } else {
                    state = isRefresh ? 1 : entry.getNextPage();
                    // Reply ids come from the cached topic row that getTopic also writes.
                    return behaviourLocalDataSource.observeTopicReplies(entry.getReplyIds());
                }
            }

            @NonNull
            @Override
            public LiveData<List<TopicReply>> loadFromDb() {
                return Transformations.switchMap(behaviourLocalDataSource
                                .observeTopic(topicId),
                        input -> observePage(isRefresh, input));
            }

            @Override
            public void saveCallResult(@NonNull TopicDetailEntity item) {
                behaviourLocalDataSource.saveTopicReplies(item, state);
            }

            @Override
            public boolean shouldFetch(@Nullable List<TopicReply> data) {
                return isRefresh || state > 0;
            }
        }.result;
    }

    @Override
    public LiveData<Resource<Topic>> getTopic(final int topicId) {
        return new NetworkBoundResource<Topic, TopicDetailEntity>(appExecutors) {
            @NonNull
            @Override
            public Call<TopicDetailEntity> createCall() {
                // Requests page 1 with one item, because only the topic detail is stored here, and
                // refetches on every call.
                return socialApi.getTopicDetail(topicId, 1, 1);
            }

            @NonNull
            @Override
            public LiveData<Topic> loadFromDb() {
                return behaviourLocalDataSource.observeTopic(topicId);
            }

            @Override
            public void saveCallResult(@NonNull TopicDetailEntity item) {
                behaviourLocalDataSource.saveTopicDetail(item);
            }

            @Override
            public boolean shouldFetch(@Nullable Topic data) {
                return true;
            }
        }.result;
    }

    @Override
    public void sendTopicReply(@NonNull Context context, int topicId,
                               int parentCommentId, String sendContent,
                               ApiCallback<BaseEntity> callback) {
        // The caller's ApiCallback is enqueued directly, so it receives the raw result;
        // parentCommentId is sent along with the topic id.
        socialApi.addArticleComment(topicId, parentCommentId, sendContent).enqueue(callback);
    }

    @Override
    public void publishReply(@NonNull Context context, int topicId, String sendContent, ActionCallback callback) {
        // Only the topic id and the text are sent, and the callback may be null.
        socialApi.sendTopicReply(topicId, sendContent).enqueue(new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity response) {
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onError(Throwable t, int errorCode, String errorMsg) {
                if (callback != null)
                    callback.onError(ApiCallback.getErrorMessage(context, errorCode, errorMsg));
            }
        });
    }

    @Override
    public void likeComment(@NonNull Context context, int id, ActionCallback callback) {
        // Sends likeTopicReply with 1 as the second argument; followTopic sends the same call with
        // 2.
        socialApi.likeTopicReply(id, 1).enqueue(new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity response) {
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onError(Throwable t, int errorCode, String errorMsg) {
                if (callback != null)
                    callback.onError(ApiCallback.getErrorMessage(context, errorCode, errorMsg));
            }
        });
    }

    @Override
    public void likeReply(@NonNull Context context, int topicId, int id, ActionCallback callback) {
        // Only the id is sent; topicId is not part of the request.
        socialApi.deleteArticleComment(id).enqueue(new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity response) {
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onError(Throwable t, int errorCode, String errorMsg) {
                if (callback != null)
                    callback.onError(ApiCallback.getErrorMessage(context, errorCode, errorMsg));
            }
        });
    }

    @Override
    public void likeTopic(@NonNull Context context, int topicId, ActionCallback callback) {
        // The request carries the topic id as its only value.
        socialApi.deleteTopicReply(topicId).enqueue(new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity response) {
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onError(Throwable t, int errorCode, String errorMsg) {
                if (callback != null)
                    callback.onError(ApiCallback.getErrorMessage(context, errorCode, errorMsg));
            }
        });
    }

    @Override
    public void followTopic(@NonNull Context context, int id, ActionCallback callback) {
        // Same request as likeComment, but with 2 as the second argument.
        socialApi.likeTopicReply(id, 2).enqueue(new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity response) {
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onError(Throwable t, int errCode, String errMsg) {
                if (callback != null) {
                    callback.onError(ApiCallback.getErrorMessage(context, errCode, errMsg));
                }
            }
        });
    }

    @Override
    public void deleteTopicReply(@NonNull Context context, int replyId,
                                 int oldState, Callback2<BaseEntity> callback) {
        // The value sent depends on oldState: 1 sends 1, and any other value sends 2, so oldState
        // 0 sends 2.
        socialApi.likeArticle(replyId, oldState != 1 ? 2 : 1)
                .enqueue(new ApiCallback<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity response) {
                        // After success, the local fav flag is set to the opposite of oldState (1
                        // writes 0, any other value writes 1), and the callback receives the
                        // response object itself.
                        appExecutors.diskIO().execute(() ->
                                updateLocalFlag(replyId, oldState));
                        if (callback != null) callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Throwable t, int errCode, String errMsg) {
                        if (callback != null) {
                            // Callback2 receives the throwable and the error code along with the
                            // message built from the context.
                            callback.onError(t, errCode,
                                    ApiCallback.getErrorMessage(context, errCode, errMsg));
                        }
                    }

                    private void updateLocalFlag(int replyId, int oldState) {
                        behaviourLocalDataSource.setArticleCanFav(replyId, oldState == 1 ? 0 : 1);
                    }
                });
    }

    @Override
    public LiveData<Resource<List<Article>>> getTopicArticles(int userId, boolean isRefresh) {
        // "userPage" makes loadArticles fetch a fixed first page of six items.
        return loadArticles("userPage", userId, isRefresh);
    }

    @Override
    public LiveData<Resource<List<Collect>>> getCollects(final boolean isRefresh) {
        return new NetworkBoundResource<List<Collect>, DataListEntity<Collect>>
                (appExecutors) {
            // Cursor for the collect list, set from the stored CollectResult's next page.
            private int state = 1;

            @NonNull
            @Override
            public Call<DataListEntity<Collect>> createCall() {
                return socialApi.getCollectList(state, pageSize);
            }

            private LiveData<List<Collect>> observePage(boolean isRefresh, CollectResult entry) {
                if (entry == null) {
                    return AbsentLiveData.absent();
                } else {
                    state = isRefresh ? 1 : entry.getNextPage();
                    return behaviourLocalDataSource.observeCollects(entry.getIdList(),
                            entry.getTypeList());
                }
            }

            @NonNull
            @Override
            public LiveData<List<Collect>> loadFromDb() {
                // The collect list is not keyed by user or circle; a single stored CollectResult
                // backs it.
                return Transformations.switchMap(behaviourLocalDataSource
                                .observeCollectResult(),
                        input -> observePage(isRefresh, input));
            }

            @Override
            public void saveCallResult(@NonNull DataListEntity<Collect> item) {
                behaviourLocalDataSource.saveCollects(item, state);
            }

            @Override
            public boolean shouldFetch(@Nullable List<Collect> data) {
                // As in the other lists, loading stops when not refreshing and the stored next
                // page is not positive.
                return isRefresh || state > 0;
            }
        }.result;
    }


    private void loadShareContent(int circleId, boolean isCircleDetail) {
        // Always fetches page 1 with pageSize and saves it as page 1 through saveCircleContent,
        // the same store that getBehaviours saves into; failures are ignored.
        socialApi.getCircleDetail(circleId, 1, pageSize)
                .enqueue(new ApiCallback<ShareContentList>() {
                    @Override
                    public void onSuccess(ShareContentList response) {
                        behaviourLocalDataSource.saveCircleContent(circleId, response, 1,
                                isCircleDetail);
                    }

                    @Override
                    public void onError(Throwable t, int errCode, String errMsg) {
                    }
                });
    }

    private void updateVideoCount(final int circleId, final int id) {
        // Removes the local "videos" row instead of changing a count. It receives the reply id
        // from publishComment, with the articleId used as the circle id.
        behaviourLocalDataSource.removeCircleBehaviour(circleId, "videos", id);
    }
}
//endregion
