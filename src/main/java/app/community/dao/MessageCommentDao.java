package app.community.dao;

import androidx.room.Dao;

/**
 * The questions-and-answers DAO under the type the database hands out from getMessageCommentDao.
 */
@Dao
public interface MessageCommentDao extends AnswerQuestionDao {
}
