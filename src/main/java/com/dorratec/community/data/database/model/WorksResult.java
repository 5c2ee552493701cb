/*
 * Room entity caching one page-based result of works ids, keyed by pageType together with param,
 * with a next page number and a count. The worksIdList column relies on the class-level
 * MessageTypeConverters, as Room has no list mapping of its own.
 */
package com.dorratec.community.data.database.model;

import app.database.MessageTypeConverters;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.TypeConverters;

import java.util.List;

@Entity(primaryKeys = {"pageType", "param"})
@TypeConverters(MessageTypeConverters.class)
public class WorksResult {
    @NonNull
    private String pageType;

    @NonNull
    private String param;

    private int nextPage;

    private int count;

    private List<Integer> worksIdList;

    public WorksResult(@NonNull String pageType, @NonNull String param, int nextPage, int count, List<Integer> worksIdList) {
        this.pageType = pageType;
        this.param = param;
        this.nextPage = nextPage;
        this.count = count;
        this.worksIdList = worksIdList;
    }

    public String getPageType() {
        return pageType;
    }

    // Unlike the fields, this getter and setter carry no @NonNull. pageType is still a primary key
    // column and is dereferenced in equals and hashCode, so null must not be passed; the same
    // holds for setParam.
    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public int getNextPage() {
        return nextPage;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<Integer> getWorksIdList() {
        return worksIdList;
    }

    public void setWorksIdList(List<Integer> worksIdList) {
        this.worksIdList = worksIdList;
    }

    // Every field counts, pageType and param must be non-null, and a null worksIdList equals only
    // another null list.
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        WorksResult that = (WorksResult) obj;
        return nextPage == that.nextPage &&
                count == that.count &&
                pageType.equals(that.pageType) &&
                param.equals(that.param) &&
                (worksIdList != null ? worksIdList.equals(that.worksIdList) : that.worksIdList == null);
    }

    // Folds the same fields as equals with multiplier 31, and a null list contributes 0.
    @Override
    public int hashCode() {
        int result = pageType.hashCode();
        result = 31 * result + param.hashCode();
        result = 31 * result + nextPage;
        result = 31 * result + count;
        result = 31 * result + (worksIdList != null ? worksIdList.hashCode() : 0);
        return result;
    }
}
