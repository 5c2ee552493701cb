/*
 * Room DAO for activation_data: it inserts activation records, replacing any row that conflicts,
 * reads the row with the highest id as the latest, and deletes a record by entity.
 */
package device;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dorratec.device.data.local.entity.ActivationData;

@Dao
public interface ActivationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertActivations(ActivationData... activationData);

    @Query("SELECT * FROM activation_data ORDER BY id DESC LIMIT 1")
    ActivationData getLatestActivation();

    @Delete
    void deleteActivation(ActivationData activationData);
}
