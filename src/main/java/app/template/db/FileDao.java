/*
 * Declares the Room access methods for two tables: file records whose rows are matched by hash,
 * and links between a template id and a file hash. Each table gets insert, delete and update
 * methods, plus lookups by hash or by template id.
 */
package app.template.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.dorratec.editor.data.database.model.FileData;
import com.dorratec.editor.data.database.model.TemplateFileRelation;

import java.util.List;

@Dao
public interface FileDao {
	/**
	 * With IGNORE, inserting a file whose key is already stored adds nothing and raises no error.
	 */
	@Insert(onConflict = OnConflictStrategy.IGNORE)
	void insertFile(FileData hashedFile);

	@Delete
	int deleteFile(FileData hashedFile);

	@Update
	int updateFile(FileData hashedFile);

	/**
	 * Returns null when no row has that hash.
	 */
	@Query("select * from FileData where hash = :fileHash")
	FileData getFileByHash(String fileHash);


	/**
	 * The default conflict strategy aborts, so inserting a relation that breaks a constraint
	 * throws.
	 */
	@Insert
	void insertTemplateFileRelation(TemplateFileRelation templateFileRelation);

	@Delete
	int deleteTemplateFileRelation(TemplateFileRelation templateFileRelation);

	@Update
	int updateTemplateFileRelation(TemplateFileRelation templateFileRelation);

	@Query("select * from TemplateFileRelation where tempId = :tempId")
	List<TemplateFileRelation> getRelationsByTempId(int tempId);

	@Query("select * from TemplateFileRelation where fileHash = :fileHash")
	List<TemplateFileRelation> getRelationsByFileHash(String fileHash);
}
