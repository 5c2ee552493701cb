/*
 * Room entity that records, for each pair of pageType and param strings, a list of integer ids
 * with nextPage and count values. The pair forms the composite primary key, so there is one row
 * per combination, and idList is stored through IdListConverter. equals and hashCode cover all
 * five fields.
 */
package com.dorratec.community.data.database.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.TypeConverters;

import app.community.converter.IdListConverter;

import java.util.List;

@Entity(primaryKeys = {"pageType", "param"})
@TypeConverters({IdListConverter.class})
public class CourseResult {

    // Room needs non-null primary key columns, and equals and hashCode call methods on both key
    // fields directly, so a null here makes them throw NullPointerException.
    @NonNull
    private String pageType;
    @NonNull
    private String param;
    private int nextPage;
    private int count;
    private List<Integer> idList;

    public CourseResult(@NonNull String pageType, @NonNull String param, int nextPage, int count, List<Integer> idList) {
        this.pageType = pageType;
        this.param = param;
        this.nextPage = nextPage;
        this.count = count;
        this.idList = idList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CourseResult that = (CourseResult) o;

        if (nextPage != that.nextPage) return false;
        if (count != that.count) return false;
        if (!pageType.equals(that.pageType)) return false;
        if (!param.equals(that.param)) return false;
        // idList alone is compared null-safely, since only it may be null.
        return idList != null ? idList.equals(that.idList) : that.idList == null;
    }

    @Override
    public int hashCode() {
        int result = pageType.hashCode();
        result = 31 * result + param.hashCode();
        result = 31 * result + nextPage;
        result = 31 * result + count;
        result = 31 * result + (idList != null ? idList.hashCode() : 0);
        return result;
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

    public String getPageType() {
        return pageType;
    }

    public String getParam() {
        return param;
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

    // No null check here, though equals, hashCode and the primary key all need a non-null value.
    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public void setParam(String param) {
        this.param = param;
    }
}
