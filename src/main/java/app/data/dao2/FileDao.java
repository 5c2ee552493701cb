/*
 * Declares the Room data-access contract for file records and their template links: insert, update
 * and delete for each entity, lookups of links by file hash or template id, and a lookup of one
 * file by hash. FileDaoImpl implements it.
 */
package app.data.dao2;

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
     * When a file with the same key already exists, the insert is skipped and no error is raised.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertFile(FileData file);

    @Insert
    void insertRelation(TemplateFileRelation relation);

    @Update
    int updateRelation(TemplateFileRelation relation);

    @Update
    int updateFile(FileData file);

    @Delete
    int deleteFile(FileData file);

    @Delete
    int deleteRelation(TemplateFileRelation relation);

    @Query("select * from TemplateFileRelation where fileHash = :fileHash")
    List<TemplateFileRelation> getRelationsByFileHash(String fileHash);


    @Query("select * from TemplateFileRelation where tempId = :tempId")
    List<TemplateFileRelation> getRelationsByTempId(int tempId);

    @Query("select * from FileData where hash = :fileHash")
    FileData getFileByHash(String fileHash);
};
