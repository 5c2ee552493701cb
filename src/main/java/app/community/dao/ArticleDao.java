/*
 * Each entity has a save and a blocking load, and most also have a LiveData observe that re-emits
 * after writes to its table. A single-row load returns null when nothing matches. Some pairs of
 * methods, such as saveArticle and insertArticle, run the same statement under different names.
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

/**
 * Room DAO for the circle content the community repositories cache: articles and their pages,
 * a circle's behaviours (articles and topics in its feed), topics with their replies, and the
 * user's collection. Every save replaces the row with the same primary key.
 */
@Dao
public interface ArticleDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveArticle(Article article);

    /**
     * This is the same REPLACE insert as saveArticle.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertArticle(Article article);

    @Query("SELECT * FROM Article WHERE id = :id")
    Article loadArticle(int id);

    /**
     * This runs the same query as loadArticle and returns null when the id is absent.
     */
    @Query("SELECT * FROM Article WHERE id = :id")
    Article loadArticleById(int id);

    /**
     * The lookup is by the approval_id column, not by id. If several rows share the value, Room
     * returns the first one the query yields.
     */
    @Query("SELECT * FROM Article WHERE approval_id = :approvalId")
    Article loadArticleByApprovalId(int approvalId);

    /**
     * Returns the articles whose publisher column equals userId, or an empty list, not null, when
     * there are none.
     */
    @Query("SELECT * FROM Article WHERE publisher = :userId")
    List<Article> loadArticlesByUserId(int userId);

    @Query("SELECT * FROM Article")
    LiveData<List<Article>> observeAllArticles();

    @Query("SELECT * FROM Article WHERE id = :id")
    LiveData<Article> observeArticle(int id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertArticleResult(ArticleResult articleResult);

    /**
     * pageType and param together pick one cached page. The same pageType with a different param
     * is a separate row.
     */
    @Query("SELECT * FROM ArticleResult WHERE pageType = :pageType AND param = :param")
    ArticleResult loadArticleResult(String pageType, String param);

    @Query("SELECT * FROM ArticleResult WHERE pageType = :pageType AND param = :param")
    LiveData<ArticleResult> observeArticleResult(String pageType, String param);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveBehaviour(Behaviour behaviour);

    @Delete
    void deleteBehaviour(Behaviour behaviour);

    /**
     * Returns null when no row has this idType.
     */
    @Query("SELECT * FROM Behaviour WHERE idType = :idType")
    Behaviour loadBehaviour(String idType);

    @Query("SELECT * FROM Behaviour")
    List<Behaviour> loadBehaviours();

    @Query("SELECT * FROM Behaviour")
    LiveData<List<Behaviour>> observeAllBehaviours();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveBehaviourResult(BehaviourResult behaviourResult);

    /**
     * Looks up one stored result per circleId. The result is null for a circle not yet cached.
     */
    @Query("SELECT * FROM BehaviourResult WHERE circleId = :circleId")
    BehaviourResult loadCircleBehaviourResult(int circleId);

    @Query("SELECT * FROM BehaviourResult WHERE circleId = :circleId")
    LiveData<BehaviourResult> observeCircleBehaviourResult(int circleId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveCollect(Collect collect);

    @Query("SELECT * FROM Collect WHERE idType = :idType")
    Collect loadCollect(String idType);

    @Query("SELECT * FROM Collect")
    LiveData<List<Collect>> observeAllCollects();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveCollectResult(CollectResult collectResult);

    /**
     * With no WHERE clause, this returns the first row when several CollectResult rows exist, and
     * null when there are none.
     */
    @Query("SELECT * FROM CollectResult")
    CollectResult loadCollectResult();

    /**
     * Emits a single CollectResult, the first row, and emits again after each write to the table.
     */
    @Query("SELECT * FROM CollectResult")
    LiveData<CollectResult> observeAllCollectResults();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveTopic(Topic topic);

    @Query("SELECT * FROM Topic WHERE id = :id")
    Topic loadTopic(int id);

    @Query("SELECT * FROM Topic WHERE id = :id")
    LiveData<Topic> observeTopic(int id);

    @Query("SELECT * FROM Topic WHERE publisher = :userId")
    List<Topic> loadTopicsByUserId(int userId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveTopicReply(TopicReply topicReply);

    /**
     * Room expands the list into one bound parameter per id. The result holds only the ids found,
     * so a missing id simply has no row in it.
     */
    @Query("SELECT * FROM TopicReply WHERE id IN (:replyIds)")
    List<TopicReply> loadTopicRepliesByIds(List<Integer> replyIds);

    @Query("SELECT * FROM TopicReply")
    LiveData<List<TopicReply>> observeAllTopicReplies();
}
