package app.community;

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

import callback.ActionCallback;
import callback.DataCallback;

import resource.Resource;

import java.util.List;

import app.net.ApiCallback;

/**
 * 圈子帖子数据源，获取文章、评论、回复等
 */
public interface ForumDataSource
{

    /**
     * 获取文章列表
     */
    LiveData<Resource<List<Article>>> loadArticles(int searchType, boolean refresh);

    /**
     * 获取文章详情信息
     */
    LiveData<Resource<Article>> getArticle(int articleId);

    /**
     * 获取某个文章评论列表
     */
    LiveData<Resource<List<Comment>>> loadComments(int articleId, boolean refresh);

    /**
     * 获取某个评论的回复列表
     */
    LiveData<Resource<List<Reply>>> loadReplies(int commentId, boolean refresh);

    /**
     * 获取关注的文章列表
     */
    LiveData<Resource<List<Article>>> loadFollowedArticles(int pageIndex, boolean refresh);

    /**
     * 获取收藏的文章列表
     */
    LiveData<Resource<List<Collect>>> loadCollects(boolean refresh);

    /**
     * 获取评论详情
     */
    LiveData<Resource<Comment>> getComment(int commentId);

    /**
     * 加载帖子的交互列表
     */
    LiveData<Resource<List<Behaviour>>> loadBehaviours(int articleId, Boolean refresh);


    /**
     * 发文章
     */
    void publishArticle(int publishType, String title, String content, List<RichTextEditor.EditData> images);


    /**
     * 点赞文章
     */
    void likeArticle(@NonNull Context context, int articleId, int likeType, ActionCallback callback);


    /**
     * 转发文章
     */
    void shareArticle(@NonNull Context context, int articleId, ActionCallback callback);

    /**
     * 删除文章
     */
    void deleteArticle(@NonNull Context context, int articleId, ActionCallback callback);

    /**
     * 收藏文章
     */
    void collectArticle(@NonNull Context context, int articleId, ActionCallback callback);

    /**
     * 点赞评论或回复
     */
    void voteComment(@NonNull Context context, int itemId, int likeType, ActionCallback callback);

    /**
     * 回复评论或回复
     */
    void publishTopicReply(@NonNull Context context, String content, int replyType, int refId,  boolean isMine, ActionCallback callback);

    /**
     * 加载话题详情
     */
    LiveData<Resource<Topic>> getTopic(int topicId);

    /**
     * 加载话题回复列表
     */
    LiveData<Resource<List<TopicReply>>> loadTopicReplies(int topicId, boolean refresh);
    /**
     * 话题提问或回复
     */
    void replyToTopic(int topicId, String todo, String content, ActionCallback callback);


    /**
     * 删除我的回复
     */
    void deleteReply(@NonNull Context context, int replyType, String replyId, ActionCallback callback);

    /**
     * 关注/取消
     */
    void followUser(@NonNull Context context, int userId, int followState, DataCallback<BaseEntity> callback);

    /**
     * 举报
     */
    void reportComment(@NonNull Context context, int itemId, int reportType, String tips, ApiCallback<BaseEntity> callback);

    /**
     * 发表评论
     */
    void postComment(@Nullable Context context, int articleId, String content, int toUserId, ActionCallback callback);


    /**
     * 对列表进行记录/取消
     */
    void recordView(String authAuid, int type, int logType);
}
