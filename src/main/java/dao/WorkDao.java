package dao;

import androidx.room.Dao;

import app.community.dao.WorksDao;

/**
 * The works DAO (works, their pages and the work being published) under the type that
 * AppDatabaseComm.worksDao() declares.
 */
@Dao
public interface WorkDao extends WorksDao {
}
