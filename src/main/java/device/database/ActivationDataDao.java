/*
 * Room DAO for activation_data. Inserts replace clashing rows, deletes remove one row, and the
 * latest row is the one with the highest id, or null when the table is empty.
 */
package device.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dorratec.device.data.local.entity.ActivationData;

@Dao
public interface ActivationDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertActivationData(ActivationData... activationData);
    @Delete
    void deleteActivationData(ActivationData activationData);
    @Query("SELECT * FROM activation_data ORDER BY id DESC LIMIT 1")
    ActivationData getLatestActivationData();
}
