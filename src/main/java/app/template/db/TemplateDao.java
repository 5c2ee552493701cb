/*
 * Declares Room access to stored templates and to per-page results. Most methods are plain queries
 * or writes, but three default methods choose between insert and update by first looking the
 * template up by id. saveTemplate also carries the stored download flag and timestamp over to the
 * new object. Some queries return LiveData for observing changes, and others return values
 * directly.
 */
package app.template.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.dorratec.editor.data.database.model.TemplateData;
import com.dorratec.editor.data.database.model.TemplateDataResult;

import java.util.List;

@Dao
public interface TemplateDao {
	@Insert
	void insertTemplate(TemplateData templateData);

	/**
	 * REPLACE lets an update that hits a constraint conflict replace the clashing row instead of
	 * aborting.
	 */
	@Update(onConflict = OnConflictStrategy.REPLACE)
	void updateTemplate(TemplateData templateData);

	@Delete
	void deleteTemplate(TemplateData templateData);

	/**
	 * An existing row with the same id is overwritten in full by the new object's fields, and
	 * otherwise the object is inserted.
	 */
	default void upsertTemplate(TemplateData newTemplate) {
		if (getTemplateById(newTemplate.getId()) != null) {
			updateTemplate(newTemplate);
		}
		else {
			insertTemplate(newTemplate);
		}
	}

	/**
	 * Copies downloadFinished and downloadTimestamp from the stored row before updating, so a
	 * refreshed template keeps its download state. For example, if the stored flag is true and the
	 * incoming one is false, the row stays true.
	 */
	default void saveTemplate(TemplateData newTemplate) {
		TemplateData existingTemplate = getTemplateById(newTemplate.getId());

		if (existingTemplate != null) {
			newTemplate.setDownloadFinished(existingTemplate.isDownloadFinished());
			newTemplate.setDownloadTimestamp(existingTemplate.getDownloadTimestamp());

			updateTemplate(newTemplate);
		}
		else {
			insertTemplate(newTemplate);
		}
	}

	/**
	 * Upserts each element in list order. Stored templates absent from the list are left in place,
	 * and an empty list changes nothing.
	 */
	default void replaceAllTemplates(List<TemplateData> removeTemplateList) {
		for (TemplateData templateData : removeTemplateList) {
			upsertTemplate(templateData);
		}
	}

	@Query("SELECT * FROM TemplateData")
	LiveData<List<TemplateData>> observeAllTemplates();

	@Query("SELECT * FROM TemplateData WHERE id = :templateId")
	LiveData<TemplateData> observeTemplateById(int templateId);

	@Query("SELECT * FROM TemplateData where id = :templateId")
	TemplateData getTemplateById(int templateId);

	/**
	 * For finished downloads, rows are sorted ascending by downloadTimestamp, except that
	 * templateType -1 rows use the key -1. Rows with timestamps 300 and 100 and a type -1 row with
	 * timestamp 500 come out as: type -1 row, 100, 300. Otherwise rows are sorted by id, with ties
	 * broken by id descending.
	 */
	@Query("SELECT * FROM TemplateData where downloadFinished = :bDownloadFinished order by case when :bDownloadFinished then (case when TemplateData.templateType == -1 then -1 else downloadTimestamp end) else id end, id desc")
	LiveData<List<TemplateData>> observeTemplatesByDownloadState(boolean bDownloadFinished);

	@Query("SELECT * FROM TemplateData where downloadFinished = :bDownloadFinished order by case when :bDownloadFinished then (case when TemplateData.templateType == -1 then -1 else downloadTimestamp end) else id end, id desc")
	List<TemplateData> getTemplatesByDownloadState(boolean bDownloadFinished);

	/**
	 * REPLACE overwrites a stored result that has the same key.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	void insertTemplateResult(TemplateDataResult templateResult);

	@Query("SELECT * FROM TemplateDataResult WHERE pageType = :pageType")
	LiveData<TemplateDataResult> observeResultByPageType(String pageType);

	@Query("SELECT * FROM TemplateDataResult WHERE pageType = :pageType")
	TemplateDataResult getResultByPageType(String pageType);
}
