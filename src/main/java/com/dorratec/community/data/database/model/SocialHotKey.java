/*
 * Room table of hot tags, one row per id, each holding a tag name. Equality and hashing cover both
 * the id and the name.
 */
package com.dorratec.community.data.database.model;

import androidx.room.Entity;
import androidx.room.Ignore;

@Entity(primaryKeys = "id")
public class SocialHotKey {

    private int id;
    private  String tagname;

    @Ignore
    public SocialHotKey(int id) {
        this.id = id;
    }

    public SocialHotKey(int id, String tagname) {
        this.id = id;
        this.tagname = tagname;


    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof check lets a subclass instance compare equal to a plain SocialHotKey.
        if (!(o instanceof SocialHotKey)) return false;
        SocialHotKey hotkey = (SocialHotKey) o;
        if (id != hotkey.id) return false;
        return tagname != null ? tagname.equals(hotkey.tagname) : hotkey.tagname == null;
    }

    @Override
    public int hashCode() {
        int result;
        result = id;
        result = 31 * result + (tagname != null ? tagname.hashCode() : 0);
        return result;
    }

    public int getId() {
        return id;
    }

    public String getTagname() {
        return tagname;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTagname(String tagname) {
        this.tagname = tagname;
    }
}
