/*
 * Declares Room access to templates and their per-page results. It offers LiveData observers that
 * emit again when the tables change, blocking one-shot reads, and the writes that
 * TemplateSyncHelper builds on.
 */
package app.data.dao2;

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

    /**
     * Filters on downloadFinished, then orders by a key that depends on that flag. Finished rows
     * use -1 when templateType is -1 and downloadTimestamp otherwise, so those rows come before
     * any row with a larger timestamp. Unfinished rows are ordered by ascending id. Ties fall back
     * to id descending.
     */
    @Query(
        "SELECT * FROM TemplateData where downloadFinished = :bDownloadFinished order by case when :bDownloadFinished then " +
        "(case when TemplateData.templateType == -1 then -1 else downloadTimestamp end) else id end, id desc"
    )
    LiveData<List<TemplateData>> observeSortedTemplates(boolean bDownloadFinished);

    /**
     * Blocking counterpart of the query above, with the same filter and order, returning the list
     * once.
     */
    @Query(
        "SELECT * FROM TemplateData where downloadFinished = :bDownloadFinished order by case when :bDownloadFinished then " +
        "(case when TemplateData.templateType == -1 then -1 else downloadTimestamp end) else id end, id desc"
    )
    List<TemplateData> getSortedTemplates(boolean bDownloadFinished);

    @Query("SELECT * FROM TemplateData WHERE id = :templateId")
    LiveData<TemplateData> observeTemplateById(int templateId);


    @Query("SELECT * FROM TemplateDataResult WHERE pageType = :pageType")
    LiveData<TemplateDataResult> observeResultByPageType(String pageType);

    @Query("SELECT * FROM TemplateDataResult WHERE pageType = :pageType")
    TemplateDataResult getResultByPageType(String pageType);

    @Query("SELECT * FROM TemplateData")
    LiveData<List<TemplateData>> observeAllTemplates();


    /**
     * A plain insert aborts when the id clashes with an existing row, so TemplateSyncHelper looks
     * the id up first and then picks insert or update.
     */
    @Insert
    void insert(TemplateData templateData);

    /**
     * If the update hits a constraint clash, the conflicting row is replaced instead of the update
     * aborting.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(TemplateData templateData);

    @Delete
    void delete(TemplateData templateData);

    @Query("SELECT * FROM TemplateData where id = :templateId")
    TemplateData getTemplateById(int templateId);

    /**
     * Has no Room annotation. saveAllTemplates calls it once for each list element.
     */
    void saveTemplate(TemplateData templateData);

    void replaceTemplate(TemplateData newTemplate);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertResult(TemplateDataResult result);

    void saveTemplates(List<TemplateData> list);
}
