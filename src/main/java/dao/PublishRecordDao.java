package dao;

import androidx.room.Dao;

import app.community.dao.PublishLogDao;

/**
 * The publish-failure log DAO under the type that AppDatabaseComm.publishLogDao() declares.
 */
@Dao
public interface PublishRecordDao extends PublishLogDao {
}
