/*
 * Room access to the cam_album table: a whole-table read, single-row reads by url or by id,
 * inserts that overwrite any row with a clashing key, and a delete by entity.
 */
package app.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dorratec.zyplay.app.data.db.entities.CamAlbum;

import java.util.List;

/** The camera album rows (table cam_album), as CamAlbumRepository uses them. */
@Dao
public interface CamAlbumDao {

    @Query("SELECT * FROM cam_album")
    List<CamAlbum> getAll();

    /**
     * Gives null when no row has this url; if several rows share it, LIMIT 1 keeps only one of
     * them.
     */
    @Query("SELECT * FROM cam_album WHERE url = :url LIMIT 1")
    CamAlbum getByUrl(String url);

    @Query("SELECT * FROM cam_album WHERE id = :id LIMIT 1")
    CamAlbum getById(String id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CamAlbum camAlbum);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<CamAlbum> camAlbums);

    @Delete
    void delete(CamAlbum camAlbum);
}
