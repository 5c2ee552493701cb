/*
 * Room DAO for SocialHotKey rows: inserts replace on conflict, and both queries return LiveData
 * lists that are re-queried when the SocialHotKey table changes.
 */
package app.community.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dorratec.community.data.database.model.SocialHotKey;

import java.util.List;

@Dao
public interface SocialHotKeyDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insert(SocialHotKey... socialHotKey);

  @Query("SELECT * FROM SocialHotKey")
  LiveData<List<SocialHotKey>> getAllLive();

  @Query("SELECT * FROM SocialHotKey WHERE id IN (:ids)")
  LiveData<List<SocialHotKey>> findLiveByIds(List<Integer> ids);
}
