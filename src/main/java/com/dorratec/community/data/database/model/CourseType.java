/*
 * Holds one course type as a Room row with four fields, which Room fills through the empty
 * constructor and the setters; the @Ignore constructor lets code set all four at once.
 */
package com.dorratec.community.data.database.model;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;


/**
 * A type (category) of school course, by language.
 */
@Entity
public class CourseType {
    /**
     * The id is given by the caller, since Room does not generate it here.
     */
    @PrimaryKey
    private int id;
    private String name;
    private String lang;
    private String str;

    public CourseType() {
    }

    @Ignore
    public CourseType(int id, String name, String lang, String str) {
        this.id = id;
        this.name = name;
        this.lang = lang;
        this.str = str;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

}
