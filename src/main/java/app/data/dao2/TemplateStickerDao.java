/*
 * Declares database operations on the TemplateSticker table, keyed by each sticker's tempId:
 * per-template lookup and observation, plus single and bulk inserts and deletes.
 */
package app.data.dao2;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dorratec.editor.data.database.model.TemplateSticker;

import java.util.List;

@Dao
public interface TemplateStickerDao {

    @Query("SELECT * FROM TemplateSticker where tempId = :templateId ")
    List<TemplateSticker> findAllByTempId(int templateId);

    /**
     * REPLACE overwrites a sticker whose key already exists instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TemplateSticker sticker);

    @Delete
    void deleteStickers(TemplateSticker... sticker);

    @Query("SELECT * FROM TemplateSticker WHERE tempId = :templateId")
    LiveData<TemplateSticker> observeByTempId(int templateId);

    void replaceAllForTemplate(List<TemplateSticker> newStickers, int templateId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<TemplateSticker> newStickers);

    /**
     * Deletes the given stickers by their primary keys; an empty list deletes nothing.
     */
    @Delete
    void deleteList(List<TemplateSticker> old);
}
