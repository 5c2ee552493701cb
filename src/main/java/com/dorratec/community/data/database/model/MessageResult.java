/*
 * Stores one row of paging state per page type: next page number, a count, an unread count and a
 * list of message ids. The list is persisted through the converters named on the class. Room
 * builds rows with the five-argument constructor, while the no-argument one is hidden from Room
 * for callers who fill fields through setters. Equality and hashing cover all five fields.
 */
package com.dorratec.community.data.database.model;

import app.database.MessageTypeConverters;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.TypeConverters;

import java.util.List;

/**
 * With pageType as the only key, each page type holds at most one row.
 */
@Entity(primaryKeys = {"pageType"})
@TypeConverters({MessageTypeConverters.class})
public class MessageResult {
    // This must not be null, because equals and hashCode call methods on it directly and would
    // throw.
    @NonNull
    private String pageType;
    private int nextPage;
    private int count;
    private int unReadCount;
    // A List cannot be a SQLite column directly, which is why the class uses type converters. The
    // list may be null, and both equals and hashCode handle that case.
    private List<Integer> messageIdList;

    @Ignore
    public MessageResult() {
    }

    public MessageResult(@NonNull String pageType, int nextPage, int count, int unReadCount, List<Integer> messageIdList) {
        this.pageType = pageType;
        this.nextPage = nextPage;
        this.count = count;
        this.unReadCount = unReadCount;
        this.messageIdList = messageIdList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MessageResult that = (MessageResult) o;
        if (nextPage != that.nextPage) return false;
        if (count != that.count) return false;
        if (unReadCount != that.unReadCount) return false;
        // This assumes this.pageType is non-null. A null that.pageType simply makes the result
        // false.
        if (!pageType.equals(that.pageType)) return false;
        return messageIdList != null ? messageIdList.equals(that.messageIdList) : that.messageIdList == null;
    }

    public int getCount() {
        return count;
    }

    public List<Integer> getMessageIdList() {
        return messageIdList;
    }

    public int getNextPage() {
        return nextPage;
    }

    @NonNull
    public String getPageType() {
        return pageType;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    @Override
    public int hashCode() {
        // Fields are folded in with the multiplier 31, in the same order equals checks them. For
        // example, with pageType hash h, nextPage 2, count 5, unReadCount 1 and a null list, the
        // result is (((h*31+2)*31+5)*31+1)*31+0. Int overflow simply wraps around.
        int result = pageType.hashCode();
        result = 31 * result + nextPage;
        result = 31 * result + count;
        result = 31 * result + unReadCount;
        result = 31 * result + (messageIdList != null ? messageIdList.hashCode() : 0);
        return result;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setMessageIdList(List<Integer> messageIdList) {
        this.messageIdList = messageIdList;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public void setPageType(@NonNull String pageType) {
        this.pageType = pageType;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

}
