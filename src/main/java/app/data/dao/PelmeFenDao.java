package app.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dorratec.zyplay.app.data.db.entities.PelmeFen;

import java.util.List;

/** The camera brand rows (table PelmeFen), as AppDatabase's seeding uses them. */
@Dao
public interface PelmeFenDao {

    @Query("SELECT * FROM PelmeFen")
    List<PelmeFen> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<PelmeFen> brands);
}
