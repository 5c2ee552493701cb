/*
 * Declares Room access to TemplateGlobal rows found by tempId: an insert that replaces on
 * conflict, a LiveData lookup and a blocking lookup by template id, and a delete of several rows
 * at once.
 */
package app.data.dao2;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dorratec.editor.data.database.model.TemplateGlobal;

@Dao
public interface TemplateGlobalDao {
    /**
     * Inserting a row whose key already exists replaces the old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertGlobal(TemplateGlobal global);

    @Query("SELECT * FROM TemplateGlobal WHERE tempId = :templateId")
    LiveData<TemplateGlobal> observeGlobalByTemplateId(int templateId);

    @Query("SELECT * FROM TemplateGlobal where tempId = :templateId ")
    TemplateGlobal getGlobalByTemplateId(int templateId);


    @Delete
    void deleteGlobals(TemplateGlobal... globals);
}
