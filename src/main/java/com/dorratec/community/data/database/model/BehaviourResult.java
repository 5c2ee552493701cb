/*
 * Room entity that keeps one row per circle, holding a next page number, a count, a list of
 * integer ids and a list of strings. Room builds each row through the single constructor, whose
 * parameter names match the fields, and reads it back through the getters. equals and hashCode
 * cover all five fields, so two results match only when both lists hold equal elements in the same
 * order.
 */
package com.dorratec.community.data.database.model;

import app.database.MessageTypeConverters;
import app.database.StringListConverter;

import androidx.room.Entity;
import androidx.room.TypeConverters;

import java.util.List;

/**
 * circleId is the only key column, so at most one row can exist for each circle.
 */
@Entity(primaryKeys = {"circleId"})
@TypeConverters({MessageTypeConverters.class, StringListConverter.class})
public class BehaviourResult {
    private int circleId;
    private int nextPage;
    private int count;
    private List<Integer> idList;
    private List<String> typeList;

    public BehaviourResult(int circleId, int nextPage, int count, List<Integer> idList, List<String> typeList) {
        this.circleId = circleId;
        this.nextPage = nextPage;
        this.count = count;
        this.idList = idList;
        this.typeList = typeList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BehaviourResult that = (BehaviourResult) o;

        // The int fields are compared first; each list is then compared null-safely, where null
        // equals only null.
        if (circleId != that.circleId) return false;
        if (nextPage != that.nextPage) return false;
        if (count != that.count) return false;
        if (idList != null ? !idList.equals(that.idList) : that.idList != null) return false;
        return typeList != null ? typeList.equals(that.typeList) : that.typeList == null;

    }

    public int getCircleId() {
        return circleId;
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

    public List<String> getTypeList() {
        return typeList;
    }

    @Override
    public int hashCode() {
        // Worked example: circleId 1, nextPage 2, count 3 and both lists null give 1, then 33,
        // then 1026, then 31806, then 985986.
        int result = circleId;
        result = 31 * result + nextPage;
        result = 31 * result + count;
        result = 31 * result + (idList != null ? idList.hashCode() : 0);
        result = 31 * result + (typeList != null ? typeList.hashCode() : 0);
        return result;
    }

    public void setCircleId(int circleId) {
        this.circleId = circleId;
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

    public void setTypeList(List<String> typeList) {
        this.typeList = typeList;
    }
}
