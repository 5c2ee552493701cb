package dao;

import androidx.room.Dao;

/**
 * Room DAO of the Answer table as AppDatabaseComm.answerDao() declares it. No caller reads or
 * writes answers through it (they go through AnswerQuestionDao), so it declares no queries.
 */
@Dao
public interface AnswerDao {
}
