/*
 * Room DAO for AppStartUpInfo rows: inserts replace on conflict, a blocking read returns all rows
 * with the highest id first, and delete removes the given rows.
 */
package app.community.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dorratec.community.data.database.model.AppStartUpInfo;

import java.util.List;

@Dao
public interface AppStartUpInfoDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insert(AppStartUpInfo... startupInfo);

  @Query("SELECT * FROM AppStartUpInfo ORDER BY id desc")
  List<AppStartUpInfo> getAll();

  @Delete
  void delete(List<AppStartUpInfo> startupInfo);
}
