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

/**
 * Contract for articles, comments, replies, topics and the actions on them. Loaders return
 * LiveData of Resource; actions report through callbacks.
 */
public interface ContentRepository {

    LiveData<Resource<List<Article>>> getArticles(int circleId, boolean isRefresh);

    LiveData<Resource<List<Article>>> getArticlesByTopic(int type, boolean isRefresh);

    LiveData<Resource<List<Collect>>> getCollects(boolean isRefresh);

    LiveData<Resource<List<TopicReply>>> getTopicReplies(int circleId, boolean isRefresh);

    LiveData<Resource<Article>> getArticle(int contentId);

    /**
     * reply is a boxed Boolean, so null can be passed and must be handled by implementations.
     */
    LiveData<Resource<List<Behaviour>>> getBehaviours(int contentId, Boolean reply);

    LiveData<Resource<List<Comment>>> getCommentList(int contentId, boolean isRefresh);

    LiveData<Resource<List<Reply>>> getReplies(int commentId, boolean isRefresh);

    LiveData<Resource<Topic>> getTopic(int id);

    /**
     * parentId and reply together choose what the comment is attached to. The Context must not be
     * null.
     */
    void publishComment(@NonNull Context context, String commentContent, int contentId, int parentId, boolean reply, MessageCallback callback);

    void updateDraft(String source, int contentId, int type);

    void submitReply(@NonNull Context context, int contentId, int articleId, String currentUser, BaseNetCallback<BaseEntity> callback);

    void followTopic(@NonNull Context context, int articleId, MessageCallback callback);

    void submitCommentRating(@NonNull Context context, int articleId, int type, MessageCallback callback);

    void collectArticle(@NonNull Context context, int articleId, MessageCallback callback);

    /**
     * The callback receives the raw BaseEntity instead of a message.
     */
    void submitArticleRating(@NonNull Context context, int type, int floorNum, RequestCallback<BaseEntity> callback);

    void cancelCollect(@NonNull Context context, int id, int type, MessageCallback callback);

    /**
     * The only action here whose Context may be null; implementations must work without one.
     */
    void reportContent(@Nullable Context context, int contentId, String description, int contentType, MessageCallback callback);

    void deleteComment(@NonNull Context context, int commentId, MessageCallback callback);

    void reportComment(@NonNull Context context, int reportType, String content, MessageCallback callback);

    /**
     * Takes the same content as HTML, as plain text and as editor blocks; no callback reports the
     * outcome.
     */
    void saveDraft(int id, String htmlContent, String textContent, List<RichTextEditor.EditData> editData);

    LiveData<Resource<Comment>> getComment(int commentId);

    void submitFeedback(int id, String contact, String position, MessageCallback callback);
}
