/*
 * Holds a file record, a display name and a flag for local origin, with a getter and setter for
 * each; Room is steered to the three-argument constructor because the empty one carries @Ignore.
 */
package com.dorratec.editor.data.api.entity.template;

import androidx.room.Ignore;

import com.dorratec.editor.data.database.model.FileData;

public class FileDataBaseEntity {
    protected FileData file;
    protected String name;
    /**
     * Starts false, so objects built by the empty constructor count as non-local until
     * setLocalSource is called.
     */
    protected boolean isLocalSource = false;

    @Ignore
    public FileDataBaseEntity() {

    }

    public FileData getFile() {
        return file;
    }

    public String getName() {
        return name;
    }

    public boolean isLocalSource() {
        return isLocalSource;
    }

    public void setFile(FileData file) {
        this.file = file;
    }

    public void setLocalSource(boolean localSource) {
        isLocalSource = localSource;
    }

    public void setName(String name) {
        this.name = name;
    }

    public FileDataBaseEntity(String name, boolean isLocalSource, FileData file) {
        this.name = name;
        this.isLocalSource = isLocalSource;
        this.file = file;
    }
}
