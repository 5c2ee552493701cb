/*
 * Room data-access interface over the Comment and Reply tables. Blocking loads run on the caller's
 * thread, which Room rejects on the main thread unless the database allows it. LiveData queries
 * re-run whenever their table is written, and inserts replace any row with a clashing key.
 */
package app.community.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dorratec.community.data.database.model.Comment;
import com.dorratec.community.data.database.model.Reply;

import java.util.List;

@Dao
public interface CommentDao {

	/**
	 * Room delivers the first matching row, or null when no Comment has this idType.
	 */
	@Query("SELECT * FROM Comment WHERE idType = :idType")
	LiveData<Comment> observeCommentByIdType(String idType);

	@Query("SELECT * FROM Comment WHERE idType = :idType")
	Comment loadCommentByIdType(String idType);

	@Query("SELECT * FROM Comment")
	LiveData<List<Comment>> observeAllComments();

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	void insertComment(Comment comment);

	@Query("SELECT * FROM Reply")
	LiveData<List<Reply>> observeAllReplies();

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	void insertReply(Reply reply);

	/**
	 * An empty list matches no rows and yields an empty list.
	 */
	@Query("SELECT * FROM Comment WHERE idType IN (:idTypeList)")
	List<Comment> loadCommentsByIdTypes(List<String> idTypeList);

}
