/*
 * Room table of search terms whose ids the database supplies. A term can be created from its text
 * alone and gets its key when it is inserted.
 */
package com.dorratec.community.data.database.model;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity
public class SocialSearchKey {

    // 实现主键自增
    @PrimaryKey(autoGenerate = true)
    private int id;
    private  String searchKey;

    /**
     * Leaves id at 0, which Room's autoGenerate treats as unset, so inserting this object lets the
     * database assign the next id.
     */
    @Ignore
    public SocialSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public SocialSearchKey(int id, String searchKey) {
        this.id = id;
        this.searchKey = searchKey;


    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares id as well as text. Two unsaved keys with the same text are equal, but a copy
        // holding its assigned id does not equal one still holding 0.
        if (o == null || getClass() != o.getClass()) return false;
        SocialSearchKey searchKey1 = (SocialSearchKey) o;
        if (id != searchKey1.id) return false;
        return searchKey != null ? searchKey.equals(searchKey1.searchKey) : searchKey1.searchKey == null;
    }

    @Override
    public int hashCode() {
        int result;
        result = id;
        result = 31 * result + (searchKey != null ? searchKey.hashCode() : 0);
        return result;
    }

    public int getId() {
        return id;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }


}
