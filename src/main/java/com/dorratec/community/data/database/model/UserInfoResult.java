/*
 * Room entity holding one cached list result of user ids, keyed by the pair of pageType and param,
 * together with a next page number and a count. Only ids are stored, not user rows. The
 * List<Integer> column depends on the class-level MessageTypeConverters, because Room has no
 * built-in column mapping for lists.
 */
package com.dorratec.community.data.database.model;

import app.database.MessageTypeConverters;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.TypeConverters;

import java.util.List;

@Entity(primaryKeys = {"pageType", "param"})
@TypeConverters(MessageTypeConverters.class)
public class UserInfoResult {
    @NonNull
    private String pageType;

    @NonNull
    private String param;

    private int nextPage;

    private int count;

    // Null is allowed here, and equals and hashCode both handle it.
    private List<Integer> userIdList;

    public UserInfoResult(@NonNull String pageType, @NonNull String param, int nextPage, int count, List<Integer> userIdList) {
        this.pageType = pageType;
        this.param = param;
        this.nextPage = nextPage;
        this.count = count;
        this.userIdList = userIdList;
    }

    @NonNull
    public String getPageType() {
        return pageType;
    }

    public void setPageType(@NonNull String pageType) {
        this.pageType = pageType;
    }

    @NonNull
    public String getParam() {
        return param;
    }

    public void setParam(@NonNull String param) {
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

    public List<Integer> getUserIdList() {
        return userIdList;
    }

    public void setUserIdList(List<Integer> userIdList) {
        this.userIdList = userIdList;
    }

    // Value equality over all five fields. pageType and param are dereferenced directly, so both
    // must be non-null as the @NonNull contract requires. A null userIdList equals only another
    // null list.
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        UserInfoResult that = (UserInfoResult) obj;
        return nextPage == that.nextPage &&
                count == that.count &&
                pageType.equals(that.pageType) &&
                param.equals(that.param) &&
                (userIdList != null ? userIdList.equals(that.userIdList) : that.userIdList == null);
    }

    // Folds the fields in the same order as equals with multiplier 31. With pageType hash 1, param
    // hash 2, nextPage 3, count 4 and a null list, it gives ((1*31+2)*31+3)*31+4 = 31810, then
    // 31810*31+0 = 986110.
    @Override
    public int hashCode() {
        int result = pageType.hashCode();
        result = 31 * result + param.hashCode();
        result = 31 * result + nextPage;
        result = 31 * result + count;
        result = 31 * result + (userIdList != null ? userIdList.hashCode() : 0);
        return result;
    }
}
