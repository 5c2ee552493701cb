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

/**
 * Reads and writes for replies, comments, articles, topics, collects and behaviours. List reads
 * take isRefresh, and writes report through callbacks.
 */
public interface CommunityContentRepository {
    LiveData<Resource<List<Reply>>> getReplies(int commentId, boolean isRefresh);

    void publishReply(@NonNull Context context,
                      int commentId,
                      String content,
                      ActionCallback callback);

    void likeReply(@NonNull Context context, int replyId, int coinReward,
                   ActionCallback callback);

    LiveData<Resource<Comment>> getComment(int commentId);

    LiveData<Resource<List<Comment>>> getComments(int articleId, boolean isRefresh);

    LiveData<Resource<Article>> getArticle(int articleId);

    // 回复话题帖子内容
    void sendTopicReply(@NonNull Context context,
                        int topicId,
                        int contentId,
                        String content,
                        ApiCallback<BaseEntity> callback);

    void followTopic(@NonNull Context context, int topicId, ActionCallback callback);

    LiveData<Resource<Topic>> getTopic(int topicId);

    LiveData<Resource<List<Article>>> getTopicArticles(int topicId, boolean isRefresh);

    LiveData<Resource<List<TopicReply>>> getTopicReplies(int topicId, boolean isRefresh);

    void deleteTopicReply(@NonNull Context context, int topicId, int replyId,
                          Callback2<BaseEntity> stringCallback);

    LiveData<Resource<List<Article>>> getUserArticles(int userId, boolean isRefresh);

    /**
     * Unlike the other writes, the context here may be null.
     */
    void publishComment(@Nullable Context anchor, int commentId, String content,
                        int coinReward,
                        ActionCallback callback);

    void likeComment(@NonNull Context context, int commentId,
                     ActionCallback callback);

    /**
     * isCollected is an int flag, not a boolean.
     */
    void collectArticle(@NonNull Context context, int articleId, int isCollected,
                        ActionCallback callback);

    /**
     * There is no callback, so callers get no success or failure signal.
     */
    void publishArticle(int circleId, String content, String title, List<RichTextEditor.EditData> paths);

    LiveData<Resource<List<Collect>>> getCollects(boolean isRefresh);

    void publishTopic(int type, String title, String content, ActionCallback callback);

    void likeTopic(@NonNull Context context, int topicId, ActionCallback callback);

    /**
     * isRefresh is a boxed Boolean here, unlike the primitive used by the other list reads.
     */
    LiveData<Resource<List<Behaviour>>> getBehaviours(int userId, Boolean isRefresh);

    void shareContent(@NonNull Context context, String wechatId, int contentType, int id,
                      boolean isCircle,
                      ActionCallback callback);

    void recordBehaviour(String behaviour, int type, int contentId);
}
