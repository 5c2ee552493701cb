/*
 * Declares Room access to per-template global records: a replacing insert, a delete that takes any
 * number of rows, and lookups by template id that are either direct or observable.
 */
package app.template.db;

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
	 * A record with the same key is replaced rather than rejected.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	void insertTemplateGlobal(TemplateGlobal templateGlobal);

	/**
	 * Varargs, so one call deletes every record passed.
	 */
	@Delete
	void deleteTemplateGlobal(TemplateGlobal... templateGlobal);

	@Query("SELECT * FROM TemplateGlobal where tempId = :templateId ")
	TemplateGlobal getTemplateGlobal(int templateId);

	@Query("SELECT * FROM TemplateGlobal WHERE tempId = :templateId")
	LiveData<TemplateGlobal> observeTemplateGlobal(int templateId);
}
