/*
 * Room join entity linking a template id to a file hash, one row per pair, with cascading foreign
 * keys to TemplateData and FileData so link rows follow their parents on key updates and deletes.
 */
package com.dorratec.editor.data.database.model;

import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;

/**
 * Each key column has its own index so that cascades and lookups from either parent find link rows
 * without a full scan; the composite primary key already rules out duplicate pairs.
 */
@Entity(
        primaryKeys = {"tempId", "fileHash"},
        foreignKeys = {
                @ForeignKey(entity = TemplateData.class,
                        parentColumns = "id",
                        childColumns = "tempId",
                        onUpdate = ForeignKey.CASCADE,
                        onDelete = ForeignKey.CASCADE),
                @ForeignKey(entity = FileData.class,
                        parentColumns = "hash",
                        childColumns = "fileHash",
                        onUpdate = ForeignKey.CASCADE,
                        onDelete = ForeignKey.CASCADE)
        },
        indices = {
                @Index({"tempId"}), @Index({"fileHash"}),
                @Index(value = {"tempId", "fileHash"}, unique = true)
        })
public class TemplateFileRelation {
    private int tempId;

    private int fileHash;

    // Room builds rows through this constructor, matching its parameter names to the columns.
    public TemplateFileRelation(int tempId, int fileHash) {
        this.tempId = tempId;
        this.fileHash = fileHash;
    }

    @Override
    public String toString() {
        return "TemplateFileRelation{" +
                "tempId=" + tempId +
                ", fileHash=" + fileHash +
                '}';
    }

    public int getFileHash() {
        return fileHash;
    }

    public int getTempId() {
        return tempId;
    }

    public void setFileHash(int fileHash) {
        this.fileHash = fileHash;
    }

    public void setTempId(int tempId) {
        this.tempId = tempId;
    }
}
