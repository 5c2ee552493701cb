/*
 * Room entity for one file record, keyed by its hash and carrying name, category, type, size, url
 * and an optional path. Room builds rows through the single constructor, whose parameter names
 * match the fields, and reads them back through the getters.
 */
package com.dorratec.editor.data.database.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class FileData {

    /**
     * TemplateFileRelation.fileHash references this key with cascading updates and deletes, so
     * changing or deleting a hash also rewrites or removes the link rows that name it.
     */
    @NonNull
    @PrimaryKey
    private String hash;
    private String name;
    private String category;
    private String type;
    private int size;
    private String url;
    /**
     * Room creates the unannotated String columns as nullable too; only hash is declared NOT NULL.
     */
    @Nullable
    private String path;

    public FileData(@NonNull String hash, String name, String category, String type, int size, String url, @Nullable String path) {
        this.hash = hash;
        this.name = name;
        this.category = category;
        this.type = type;
        this.size = size;
        this.url = url;
        this.path = path;
    }

    @Override
    public String toString() {
        return "FileData{" +
                "hash='" + hash + '\'' +
                ", name='" + name + '\'' +
                ", category='" + category + '\'' +
                ", type='" + type + '\'' +
                ", size=" + size +
                ", url='" + url + '\'' +
                ", path='" + path + '\'' +
                '}';
    }

    public String getCategory() {
        return category;
    }

    @NonNull
    public String getHash() {
        return hash;
    }

    public String getName() {
        return name;
    }

    @Nullable
    public String getPath() {
        return path;
    }

    public int getSize() {
        return size;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Room's update and delete find the row by this key, so changing the hash on a loaded object
     * makes them target a different row.
     */
    public void setHash(@NonNull String hash) {
        this.hash = hash;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(@Nullable String path) {
        this.path = path;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
