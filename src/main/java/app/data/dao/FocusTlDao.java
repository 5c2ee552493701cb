/*
 * Declares Room access to the focustl table: an insert that skips conflicting rows, a lookup by
 * name, all rows sorted by name descending, and deletion of a given entity.
 */
package app.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dorratec.zyplay.app.data.db.entities.FocusTl;

import java.util.List;

@Dao
public interface FocusTlDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertEntity(FocusTl focusTl);

    @Query("select * from focustl where name = :name")
    FocusTl findByName(String name);

    @Query("select * from focustl order by name desc")
    List<FocusTl> findAll();

    @Delete
    void deleteEntity(FocusTl focusTl);


}
