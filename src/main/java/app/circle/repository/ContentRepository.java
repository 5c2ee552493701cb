/*
 * Declares content operations on articles, topics, comments, replies and collections. Queries
 * return LiveData of a Resource, and most actions take a Context and a callback. Callback types
 * differ from method to method, so each caller must match its signature.
 */
package app.circle.repository;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import app.callback.MessageCallback;
import app.callback.RequestCallback;
import app.errors.BaseNetCallback;

import com.dorratec.community.data.database.model.Article;
import com.dorratec.community.data.database.model.Behaviour;
import com.dorratec.community.data.database.model.Collect;
import com.dorratec.community.data.database.model.Comment;
import com.dorratec.community.data.database.model.Reply;
import com.dorratec.community.data.database.model.Topic;
import com.dorratec.community.data.database.model.TopicReply;
import com.dorratec.net.BaseEntity;
import com.dorratec.playcommon.widget.viewgroup.RichTextEditor;

import data.resource.Resource;

import java.util.List;

public interface ContentRepository {

    LiveData<Resource<List<Article>>> getArticles(int userId, boolean isRefresh);

    LiveData<Resource<List<Article>>> getArticlesByTopic(int userId, boolean isRefresh);

    LiveData<Resource<List<Collect>>> getCollects(boolean isRefresh);

    LiveData<Resource<List<TopicReply>>> getTopicReplies(int topicId, boolean isRefresh);

    /**
     * getArticle, getTopic and getComment each take only an id and no refresh flag.
     */
    LiveData<Resource<Article>> getArticle(int articleId);

    /**
     * isRefresh is a boxed Boolean, so null can be passed and must be handled by implementations.
     */
    LiveData<Resource<List<Behaviour>>> getBehaviours(int circleId, Boolean isRefresh);

    LiveData<Resource<List<Comment>>> getCommentList(int articleId, boolean isRefresh);

    LiveData<Resource<List<Reply>>> getReplies(int commentId, boolean isRefresh);

    LiveData<Resource<Topic>> getTopic(int id);

    /**
     * type and id choose the content that recommend is set for; circleId is the circle refreshed
     * afterwards. The Context must not be null.
     */
    void publishComment(@NonNull Context context, String type, int id, int circleId, boolean recommend, MessageCallback callback);

    /**
     * Takes no Context and no callback, so the caller learns nothing of the outcome.
     */
    void updateDraft(String type, int id, int circleId);

    /**
     * Reports through a BaseNetCallback<BaseEntity> instead of the MessageCallback most actions
     * use.
     */
    void submitReply(@NonNull Context context, int articleId, int commentParentId, String content, BaseNetCallback<BaseEntity> callback);

    void followTopic(@NonNull Context context, int articleId, MessageCallback callback);

    void submitCommentRating(@NonNull Context context, int id, int canCollect, MessageCallback callback);

    void collectArticle(@NonNull Context context, int articleId, MessageCallback callback);

    /**
     * Hands the raw BaseEntity back through a RequestCallback.
     */
    void submitArticleRating(@NonNull Context context, int articleId, int canFav, RequestCallback<BaseEntity> callback);

    /**
     * Takes both an article id and a comment id.
     */
    void cancelCollect(@NonNull Context context, int articleId, int commentId, MessageCallback callback);

    void reportContent(@Nullable Context context, int circleId, String type, int id, MessageCallback callback);

    void deleteComment(@NonNull Context context, int commentId, MessageCallback callback);

    void reportComment(@NonNull Context context, int topicId, String content, MessageCallback callback);

    /**
     * Takes the article's title, cover and editor blocks; no callback reports the outcome.
     */
    void saveDraft(int circleId, String articleTitle, String articleCover, List<RichTextEditor.EditData> articleContent);

    LiveData<Resource<Comment>> getComment(int commentId);

    /**
     * The only MessageCallback action in this interface without a Context parameter.
     */
    void submitFeedback(int id, String topicTitle, String topicDes, MessageCallback callback);
}
