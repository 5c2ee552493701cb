/*
 * Room data-access interface for EventEntity rows: single and batch inserts, a capped read and a
 * batch delete.
 */
package app.event.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.dorratec.statistics.entity.EventEntity;

import java.util.List;

@Dao
public interface EventDao {

    @Insert
    public void insert(EventEntity cardEntity);

    @Insert
    public void insertEvents(List<EventEntity> eventEntityList);

    /**
     * There is no ORDER BY, so which ten rows come back is not fixed; an empty table yields an
     * empty list.
     */
    @Query("SELECT * FROM EventEntity LIMIT 10")
    public List<EventEntity> getEvents();

    @Delete
    public void deleteEvents(List<EventEntity> eventEntityList);
}
