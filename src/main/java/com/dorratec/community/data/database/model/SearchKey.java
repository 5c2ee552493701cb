package com.dorratec.community.data.database.model;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity
public class SearchKey {
    /**
     * With autoGenerate, an id of 0 on insert counts as unset and Room picks a new value.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String searchKey;

    /**
     * Ignored by Room; meant for entries not yet inserted, whose id stays 0.
     */
    @Ignore
    public SearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    /**
     * The constructor Room uses to read rows back with their stored id.
     */
    public SearchKey(int id, String searchKey) {
        this.id = id;
        this.searchKey = searchKey;
    }

    /**
     * Example: new SearchKey("cat") has id 0, so it does not equal a loaded SearchKey(5, "cat").
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SearchKey searchKey1 = (SearchKey) o;

        if (id != searchKey1.id) return false;
        return searchKey != null ? searchKey.equals(searchKey1.searchKey) : searchKey1.searchKey == null;
    }

    public int getId() {
        return id;
    }

    public String getSearchKey() {
        return searchKey;
    }

    /**
     * Combines id and text as id * 31 + text hash, using 0 for null text.
     */
    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + (searchKey != null ? searchKey.hashCode() : 0);
        return result;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }
}
