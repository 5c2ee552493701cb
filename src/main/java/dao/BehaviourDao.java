package dao;

import androidx.room.Dao;

/**
 * Room DAO of the Behaviour table as AppDatabaseComm.behaviourDao() declares it. No caller reads or
 * writes behaviours through it (they go through ArticleDao), so it declares no queries.
 */
@Dao
public interface BehaviourDao {
}
