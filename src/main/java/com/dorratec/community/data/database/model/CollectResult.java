/*
 * Room entity caching one collection query under its param key, holding the next page number, a
 * count, a list of integer ids and a list of strings. Room builds each row through the only
 * constructor and reads it back through the getters. equals and hashCode span all five fields, so
 * cached results match only when both lists agree element by element and in order.
 */
package com.dorratec.community.data.database.model;

import app.database.MessageTypeConverters;
import app.database.StringListConverter;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import java.util.List;

/**
 * The List fields can only be stored through the listed converter classes.
 */
@Entity
@TypeConverters({MessageTypeConverters.class, StringListConverter.class})
public class CollectResult {
    // @PrimaryKey on the field makes param the single key column; Room requires a String primary
    // key to be marked @NonNull.
    @PrimaryKey
    @NonNull
    private String param;
    private int nextPage;
    private int count;
    private List<Integer> idList;
    private List<String> typeList;

    public CollectResult(@NonNull String param, int nextPage, int count, List<Integer> idList, List<String> typeList) {
        this.param = param;
        this.nextPage = nextPage;
        this.count = count;
        this.idList = idList;
        this.typeList = typeList;
    }

    public int getCount() {
        return count;
    }

    public List<Integer> getIdList() {
        return idList;
    }

    public int getNextPage() {
        return nextPage;
    }

    public String getParam() {
        return param;
    }

    public List<String> getTypeList() {
        return typeList;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setIdList(List<Integer> idList) {
        this.idList = idList;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setTypeList(List<String> typeList) {
        this.typeList = typeList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CollectResult that = (CollectResult) o;

        if (nextPage != that.nextPage) return false;
        if (count != that.count) return false;
        // param is compared without a null check, as the key is marked @NonNull; idList and
        // typeList use null-safe checks where null equals only null.
        if (!param.equals(that.param)) return false;
        if (idList != null ? !idList.equals(that.idList) : that.idList != null) return false;
        return typeList != null ? typeList.equals(that.typeList) : that.typeList == null;

    }

    @Override
    public int hashCode() {
        // Worked example: param "a" (hash 97), nextPage 1, count 0 and both lists null give 97,
        // then 3008, then 93248, then 2890688, then 89611328.
        int result = param.hashCode();
        result = 31 * result + nextPage;
        result = 31 * result + count;
        result = 31 * result + (idList != null ? idList.hashCode() : 0);
        result = 31 * result + (typeList != null ? typeList.hashCode() : 0);
        return result;
    }
}
