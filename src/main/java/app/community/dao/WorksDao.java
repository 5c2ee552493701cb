/*
 * Room data-access interface over the Works, PublishWorks and WorksResult tables. Blocking loads
 * suit background threads, and LiveData variants re-emit whenever their table changes. Inserts
 * replace conflicting rows and deletes match rows by primary key, so entity objects must carry
 * their key fields.
 */
package app.community.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dorratec.community.data.database.model.PublishWorks;
import com.dorratec.community.data.database.model.Works;
import com.dorratec.community.data.database.model.WorksResult;

import java.util.List;

 @Dao
 public interface WorksDao {
	@Query("SELECT * FROM Works")
	List<Works> loadWorks();

	/**
	 * No WHERE clause, so this reads the table's first row, or null when it is empty.
	 */
	@Query("SELECT * FROM PublishWorks")
	PublishWorks loadPublishWorks();

	@Query(value = "SELECT * FROM Works")
	LiveData<List<Works>> observeAllWorks();

	/**
	 * Returns null when no Works has this id.
	 */
	@Query("SELECT * FROM Works WHERE id = :worksId")
	Works loadWorksById(int worksId);

	@Query("SELECT * FROM Works WHERE approval_id = :approvalId")
	Works loadWorksByApprovalId(int approvalId);

	@Query(value = "SELECT * FROM Works WHERE id = :worksId")
	LiveData<Works> observeWorksById(int worksId);

	@Query(value = "SELECT * FROM PublishWorks")
	LiveData<PublishWorks> observePublishWorks();

	@Delete
	void deletePublishWorks(PublishWorks works);

	/**
	 * Rows whose primary key matches no stored entry are skipped without error.
	 */
	@Delete
	void deleteWorks(Works... works);

	/**
	 * A Works whose key already exists is deleted and re-inserted rather than updated in place.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	void insertWorks(Works... works);

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	void insertPublishWorks(PublishWorks works);

	@Query(value = "SELECT * FROM Works")
	List<Works> loadAllWorks();

	@Query(value = "SELECT * FROM Works WHERE userId = :userId")
	List<Works> loadWorksByUserId(int userId);

	/**
	 * Both columns must match, and a null param never equals a stored value in SQL, so it returns
	 * null.
	 */
	@Query(value = "SELECT * FROM WorksResult WHERE pageType = :pageType AND param = :param")
	WorksResult loadWorksResult(String pageType,String param);

	/**
	 * Ids absent from the table are left out, so the result can be shorter than the input.
	 */
	@Query(value = "SELECT * FROM Works WHERE id IN (:worksIds)")
	List<Works> loadWorksByIds(List<Integer> worksIds);

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	void insertWorksList(List<Works> worksList);

	@Delete
	void deleteWorksList(List<Works> worksList);

	@Query(value = "SELECT * FROM WorksResult WHERE pageType = :pageType AND param = :param")
	LiveData<WorksResult> observeWorksResult(String pageType,String param);

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	void insertWorksResult(WorksResult... results);

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	void insertWorksResults(List<WorksResult> results);

	@Query(value = "SELECT * FROM WorksResult ")
	List<WorksResult> loadAllWorksResults();
 }
