/*
 * Room entity that keeps, for one pair of users, the paging state of their private-message
 * history: a next-page number, a count and the ids of messages. The composite key makes (toUserId,
 * mineUserId) unique, so swapping the two ids addresses a different row. The id list needs
 * MessageTypeConverters because Room cannot store a List column by itself.
 */
package com.dorratec.community.data.database.model;

import app.database.MessageTypeConverters;

import androidx.room.Entity;
import androidx.room.TypeConverters;

import java.util.List;

/**
 * 逻辑实体
 * 与特定用户的聊天事由
 */
@TypeConverters(MessageTypeConverters.class)
@Entity(primaryKeys = {"toUserId", "mineUserId"})
public class LetterResult {

    private int toUserId;
    private int mineUserId;
    private int nextPage;
    private int count;
    // List.equals and List.hashCode depend on order, so the same ids in another order make two
    // results unequal.
    private List<Integer> letterIdList;


    public LetterResult(int toUserId, int mineUserId, int nextPage, int count, List<Integer> letterIdList) {
        this.toUserId = toUserId;
        this.mineUserId = mineUserId;
        this.nextPage = nextPage;
        this.count = count;
        this.letterIdList = letterIdList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LetterResult that = (LetterResult) o;

        if (toUserId != that.toUserId) return false;
        if (mineUserId != that.mineUserId) return false;
        if (nextPage != that.nextPage) return false;
        if (count != that.count) return false;
        return letterIdList != null ? letterIdList.equals(that.letterIdList) : that.letterIdList == null;

    }

    public int getCount() {
        return count;
    }

    // Returns the stored list reference, so changes made through it alter this object's equality
    // and hash.
    public List<Integer> getLetterIdList() {
        return letterIdList;
    }

    public int getMineUserId() {
        return mineUserId;
    }

    public int getNextPage() {
        return nextPage;
    }

    public int getToUserId() {
        return toUserId;
    }

    @Override
    public int hashCode() {
        int result = toUserId;
        result = 31 * result + mineUserId;
        result = 31 * result + nextPage;
        result = 31 * result + count;
        result = 31 * result + (letterIdList != null ? letterIdList.hashCode() : 0);
        return result;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLetterIdList(List<Integer> letterIdList) {
        this.letterIdList = letterIdList;
    }

    public void setMineUserId(int mineUserId) {
        this.mineUserId = mineUserId;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }
}
