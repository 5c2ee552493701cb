/*
 * Declares the queries for the message screens. One summary table, MessageResult, holds a row per
 * pageType with its unread count. Separate tables hold personal, system, comment, like, follow and
 * private-letter messages. Each list has a LiveData form that re-emits on table changes, and every
 * insert replaces rows that collide on their key. Several tables also have a synchronous lookup or
 * varargs insert for updating single rows.
 */
package app.community.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dorratec.community.data.database.model.MessageComment;
import com.dorratec.community.data.database.model.MessageFollow;
import com.dorratec.community.data.database.model.MessageLetter;
import com.dorratec.community.data.database.model.MessageLike;
import com.dorratec.community.data.database.model.MessagePersonal;
import com.dorratec.community.data.database.model.MessageResult;
import com.dorratec.community.data.database.model.MessageSystem;

import java.util.List;

@Dao
public interface MessageDao {
    @Query("SELECT * FROM MessageResult")
    LiveData<List<MessageResult>> observeMessageResults();

    @Query("SELECT * FROM MessageResult")
    List<MessageResult> getMessageResults();

    /**
     * Matches on pageType. If no row exists, the LiveData emits null.
     */
    @Query("SELECT * FROM MessageResult WHERE pageType = :pageType")
    LiveData<MessageResult> observeMessageResult(String pageType);

    @Query("SELECT * FROM MessageResult WHERE pageType = :pageType")
    MessageResult getMessageResult(String pageType);

    /**
     * Adds unReadCount across every page type and re-emits on any change to MessageResult. On an
     * empty table, SQL SUM yields NULL, so observers can receive null instead of 0.
     */
    @Query("SELECT SUM(unReadCount) from MessageResult")
    LiveData<Integer> observeTotalUnreadCount();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertResults(MessageResult ... messageResults);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMessageResultList(List<MessageResult> messageResultList);

    /**
     * Emits null when no row exists for this pageType, so callers must not unbox the value without
     * checking.
     */
    @Query("SELECT unReadCount FROM MessageResult WHERE pageType = :pageType")
    LiveData<Integer> observeUnreadCount(String pageType);

    //------ 个人信息 Message, --------------------------------
    @Query("SELECT * FROM MessagePersonal")
    LiveData<List<MessagePersonal>> observeMessagePersonals();
    /**
     * A personal message is identified by the combination of verb and refId. The method returns
     * null when no row has both.
     */
    @Query("SELECT * FROM MessagePersonal WHERE verb = :verb AND refId = :refId")
    MessagePersonal getMessagePersonal(String verb, int refId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPersonals(MessagePersonal ... messagePersonals);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMessagePersonalList(List<MessagePersonal> messagePersonalList);

    //------ 系统消息 --------------------------------------------------------
    @Query("SELECT * FROM MessageSystem")
    LiveData<List<MessageSystem>> observeSystemMessages();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSystemMessages(List<MessageSystem> systemMessages);

    //------ 评论 Message --------------------------------
    @Query("SELECT * FROM MessageComment")
    LiveData<List<MessageComment>> observeMessageComments();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMessageComments(List<MessageComment> messageComments);

    //------ 点赞 Message --------------------------------------------------------
    @Query("SELECT * FROM MessageLike")
    LiveData<List<MessageLike>> observeMessageLikes();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMessageLikes(List<MessageLike> result);

    //------ 粉丝 -------------------------------------------
    @Query("SELECT * FROM MessageFollow")
    LiveData<List<MessageFollow>> observeMessageFollows();
    /**
     * Returns every follow row for the user. The list is empty, not null, when there are none.
     */
    @Query("SELECT * FROM MessageFollow WHERE userId = :userId")
    List<MessageFollow> getMessageFollowsByUserId(int userId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFollows(MessageFollow... results);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMessageFollowList(List<MessageFollow> messageFollows);

    //------ 私信 Message --------------------------------
    @Query("SELECT * FROM MessageLetter")
    LiveData<List<MessageLetter>> observeMessageLetters();

    /**
     * Filters on the id column with the passed value. It runs on the calling thread and returns
     * null if no row has that id.
     */
    @Query("SELECT * FROM MessageLetter WHERE id = :userId")
    MessageLetter getMessageLetterByUserId(int userId);

    /**
     * Rows are matched by the primary key of each passed object. Objects with no stored row are
     * ignored.
     */
    @Delete
    void deleteLetters(MessageLetter ... messs);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertLetters(MessageLetter ... messageLetters );
}
