/*
 * Declares the operations on articles, comments, replies, topics, collections and behaviour
 * records. Reads return LiveData of Resource-wrapped values, and most list reads take an isRefresh
 * flag. Writes return nothing and report asynchronously through ActionCallback, Callback2 or
 * ApiCallback. Most writes take a Context, while publishTopic, publishArticle and recordBehaviour
 * do not.
 */
package app.community3;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.dorratec.community.data.database.model.Article;
import com.dorratec.community.data.database.model.Behaviour;
import com.dorratec.community.data.database.model.Collect;
import com.dorratec.community.data.database.model.Comment;
import com.dorratec.community.data.database.model.Reply;
import com.dorratec.community.data.database.model.Topic;
import com.dorratec.community.data.database.model.TopicReply;
import com.dorratec.net.BaseEntity;
import com.dorratec.playcommon.widget.viewgroup.RichTextEditor;

import app.resource.Resource;

import java.util.List;

import app.net.ApiCallback;

import callback.ActionCallback;
import callback.Callback2;

public interface CommunityContentRepository {
    LiveData<Resource<List<Reply>>> getReplies(int commentId, boolean isRefresh);

    void publishReply(@NonNull Context context,
                      int topicId,
                      String content,
                      ActionCallback callback);

    void likeReply(@NonNull Context context, int topicId, int id,
                   ActionCallback callback);

    LiveData<Resource<Comment>> getComment(int commentId);

    LiveData<Resource<List<Comment>>> getComments(int articleId, boolean isRefresh);

    LiveData<Resource<Article>> getArticle(int articleId);

    // 回复话题帖子内容
    void sendTopicReply(@NonNull Context context,
                        int topicId,
                        int parentCommentId,
                        String content,
                        ApiCallback<BaseEntity> callback);

    void followTopic(@NonNull Context context, int topicId, ActionCallback callback);

    LiveData<Resource<Topic>> getTopic(int topicId);

    LiveData<Resource<List<Article>>> getTopicArticles(int userId, boolean isRefresh);

    LiveData<Resource<List<TopicReply>>> getTopicReplies(int topicId, boolean isRefresh);

    /**
     * oldState is passed along with the reply id. The outcome comes back as a raw BaseEntity
     * through Callback2 rather than as a success or failure action.
     */
    void deleteTopicReply(@NonNull Context context, int replyId, int oldState,
                          Callback2<BaseEntity> callback);

    LiveData<Resource<List<Article>>> getUserArticles(int userId, boolean isRefresh);

    void publishComment(@Nullable Context context, int articleId, String type,
                        int replyId,
                        ActionCallback callback);

    void likeComment(@NonNull Context context, int commentId,
                     ActionCallback callback);

    /**
     * state is an int flag, not a boolean.
     */
    void collectArticle(@NonNull Context context, int articleId, int state,
                        ActionCallback callback);

    /**
     * Has no callback parameter, so a caller learns nothing about success or failure from this
     * call itself. The body is given as RichTextEditor.EditData blocks rather than a single
     * string.
     */
    void publishArticle(int circleId, String title, String cover, List<RichTextEditor.EditData> content);

    LiveData<Resource<List<Collect>>> getCollects(boolean isRefresh);

    void publishTopic(int circleId, String title, String content, ActionCallback callback);

    void likeTopic(@NonNull Context context, int topicId, ActionCallback callback);

    /**
     * isRefresh is a boxed Boolean here, unlike every other list read in this interface, so null
     * is a representable argument.
     */
    LiveData<Resource<List<Behaviour>>> getBehaviours(int circleId, Boolean isRefresh);

    /**
     * Identifies the shared item by a type string together with its id and circle, plus an
     * isRecommend flag. The result comes back through the ActionCallback.
     */
    void shareContent(@NonNull Context context, String type, int contentId, int circleId,
                      boolean isRecommend,
                      ActionCallback callback);

    /**
     * Takes neither Context nor callback, so from the caller's side it is fire-and-forget.
     */
    void recordBehaviour(String type, int id, int behaviourId);
}
