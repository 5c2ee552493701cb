/*
 * Keeps a local log of publish entries. It lists all entries with the highest id first, inserts
 * that replace rows with the same key, and deletes the given entries by primary key.
 */
package app.community.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dorratec.community.data.database.model.PublishLog;

import java.util.List;

@Dao
public interface PublishLogDao {
    @Query("SELECT * FROM PublishLog ORDER BY id desc")
    List<PublishLog> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PublishLog ... publishlogs);

    /**
     * Objects without a matching stored row are skipped without error.
     */
    @Delete
    void delete(List<PublishLog> publishLogList);
}
