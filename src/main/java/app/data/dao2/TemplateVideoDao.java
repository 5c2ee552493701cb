/*
 * Declares the Room queries and writes for TemplateVideo rows, looked up by tempId. Inserts
 * replace rows on conflict, and updates and deletes act on whole entities.
 */
package app.data.dao2;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.dorratec.editor.data.database.model.TemplateVideo;

import java.util.List;

@Dao
public interface TemplateVideoDao {

    /**
     * Emits at most one video for the template, even when several rows share that tempId.
     */
    @Query("SELECT * FROM TemplateVideo WHERE tempId = :templateId")
    LiveData<TemplateVideo> observeVideoByTemplateId(int templateId);

    /**
     * One-shot read of every video row for the template.
     */
    @Query("SELECT * FROM TemplateVideo where tempId = :templateId ")
    List<TemplateVideo> getVideosByTemplateId(int templateId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertVideos(List<TemplateVideo> texts);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertVideo(TemplateVideo text);

    @Update
    void updateVideo(TemplateVideo text);

    @Delete
    void deleteVideos(List<TemplateVideo> list);

    @Delete
    void deleteVideo(TemplateVideo... texts);

    /**
     * Has no query annotation; its arguments match TemplateVideoDaoHelper.replaceVideos, which
     * reads, deletes and then reinserts.
     */
    void replaceVideosByTempId(List<TemplateVideo> temp, int templateId);

}
