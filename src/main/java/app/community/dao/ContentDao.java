/*
 * Declares the Room queries for community content: articles, topics, topic replies, behaviours and
 * collects. It also covers the cached result rows keyed by page type and param, or by circle id.
 * Every insert replaces a row whose key conflicts, so writing the same entity twice leaves one
 * updated row. Many reads come in pairs: a plain method that blocks the calling thread and returns
 * the value once, and a LiveData twin that runs the query again whenever its table changes.
 */
package app.community.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dorratec.community.data.database.model.Article;
import com.dorratec.community.data.database.model.ArticleResult;
import com.dorratec.community.data.database.model.Behaviour;
import com.dorratec.community.data.database.model.BehaviourResult;
import com.dorratec.community.data.database.model.Collect;
import com.dorratec.community.data.database.model.CollectResult;
import com.dorratec.community.data.database.model.Topic;
import com.dorratec.community.data.database.model.TopicReply;

import java.util.List;

@Dao
public interface ContentDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertArticles(Article... articles);

    @Query("SELECT * FROM Article")
    LiveData<List<Article>> getArticlesLiveData();

    /**
     * Returns a single Article matched by primary key rather than a list.
     */
    @Query("SELECT * FROM Article WHERE id = :id")
    Article getArticle(int id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertBehaviourResults(BehaviourResult... behaviourResult);
    /**
     * Looks up the cached behaviour list of one circle by circleId.
     */
    @Query("SELECT * FROM BehaviourResult WHERE circleId = :circleId")
    BehaviourResult getBehaviourResult(int circleId);

    @Query("SELECT * FROM BehaviourResult WHERE circleId = :circleId")
    LiveData<BehaviourResult> getBehaviourResultLiveData(int circleId);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertArticleResult(ArticleResult articleResultPopular);
    /**
     * Both pageType and param must match. A null argument matches no row, because SQL equality
     * with NULL is never true.
     */
    @Query("SELECT * FROM ArticleResult WHERE pageType = :pageType AND param = :param")
    ArticleResult getArticleResult(String pageType, String param);

    @Query("SELECT * FROM ArticleResult WHERE pageType = :pageType AND param = :param")
    LiveData<ArticleResult> getArticleResultLiveData(String pageType, String param);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertTopic(Topic topic);


    @Query("SELECT * FROM Topic WHERE id = :id")
    Topic getTopic(int id);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertBehaviours(Behaviour... behaviour);
    @Delete
    void deleteBehaviours(Behaviour... behaviour);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCollectResult(CollectResult collectResult);

    /**
     * There is no WHERE clause, so only a single row of the table is returned, even if the table
     * holds several.
     */
    @Query("SELECT * FROM CollectResult")
    CollectResult getCollectResult();

    @Query("SELECT * FROM CollectResult")
    LiveData<CollectResult> getCollectResultLiveData();

    @Query("SELECT * FROM TopicReply")
    LiveData<List<TopicReply>> getTopicRepliesLiveData();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertTopicReplies(TopicReply... topicReplies);
    /**
     * An empty list matches nothing. The result order follows SQLite, not replyIds.
     */
    @Query("SELECT * FROM TopicReply WHERE id IN (:replyIds)")
    List<TopicReply> getTopicRepliesByIds(List<Integer> replyIds);
    @Query("SELECT * FROM Collect")
    LiveData<List<Collect>> getCollectsLiveData();
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCollect(Collect collect);
    /**
     * Matches on the idType column, not on id.
     */
    @Query("SELECT * FROM Collect WHERE idType = :idType")
    Collect getCollect(String idType);
    /**
     * Looks up an article by its approval_id column rather than by its primary id.
     */
    @Query("SELECT * FROM Article WHERE approval_id = :approvalId")
    Article getArticleByApprovalId(int approvalId);
    @Query("SELECT * FROM Behaviour WHERE idType = :idType")
    Behaviour getBehaviour(String idType);

    @Query("SELECT * FROM Topic WHERE id = :id")
    LiveData<Topic> getTopicLiveData(int id);

    /**
     * The publisher column is compared with an int user id.
     */
    @Query("SELECT * FROM Article WHERE publisher = :userId")
    List<Article> getArticlesByPublisher(int userId);

    @Query("SELECT * FROM Behaviour")
    LiveData<List<Behaviour>> getBehavioursLiveData();

    @Query("SELECT * FROM Behaviour")
    List<Behaviour> getAllBehaviours();

    /**
     * Lists every Topic whose publisher column equals the given user id.
     */
    @Query("SELECT * FROM Topic WHERE publisher = :userId")
    List<Topic> getTopicsByPublisher(int userId);

    @Query("SELECT * FROM Article WHERE id = :id")
    LiveData<Article> getArticleLiveData(int id);
}
