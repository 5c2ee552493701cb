/*
 * Room entity with a composite key of pageType and lang, so each pairing of page type and language
 * holds one row. The row carries a next-page number, a count and a list of active ids, and the
 * list is stored through the class-level converters. Room builds it through the only constructor,
 * and equals and hashCode compare all five fields.
 */
package com.dorratec.community.data.database.model;

import app.database.MessageTypeConverters;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.TypeConverters;

import java.util.Objects;

import java.util.List;

/**
 * ClassName ActiveResult
 * 活动数据
 **/
@Entity(primaryKeys = {"pageType", "lang"})
@TypeConverters(MessageTypeConverters.class)
public class ActiveResult {
    @NonNull
    private String pageType;
    @NonNull
    private String lang;
    private int nextPage;
    private int count;
    // Order matters, because equals compares this list element by element.
    private List<Integer> activeIdList;

    public ActiveResult(@NonNull String pageType, @NonNull String lang, int nextPage, int count, List<Integer> activeIdList) {
        this.pageType = pageType;
        this.lang = lang;
        this.nextPage = nextPage;
        this.count = count;
        this.activeIdList = activeIdList;
    }

    @NonNull
    public String getPageType() {
        return pageType;
    }

    @NonNull
    public String getLang() {
        return lang;
    }

    public int getNextPage() {
        return nextPage;
    }

    public int getCount() {
        return count;
    }

    public List<Integer> getActiveIdList() {
        return activeIdList;
    }

    public void setPageType(@NonNull String pageType) {
        this.pageType = pageType;
    }

    public void setLang(@NonNull String lang) {
        this.lang = lang;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setActiveIdList(List<Integer> activeIdList) {
        this.activeIdList = activeIdList;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        ActiveResult that = (ActiveResult) obj;
        // Objects.equals treats two nulls as equal, so null lists or keys on both sides still
        // match.
        return nextPage == that.nextPage && count == that.count && Objects.equals(pageType, that.pageType) && Objects.equals(lang, that.lang) && Objects.equals(activeIdList, that.activeIdList);
    }

    @Override
    public int hashCode() {
        // Boxes the two ints and hashes all five values; a null list adds 0.
        return Objects.hash(pageType, lang, nextPage, count, activeIdList);
    }
}
