/*
 * Room table caching paging state for each page type: the next page number, a count and a list of
 * theme ids, with the list stored through IdListConverter. Because pageType is the primary key,
 * each page type has at most one row. Equality and hashing cover all four fields.
 */
package com.dorratec.community.data.database.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.TypeConverters;

import app.community.converter.IdListConverter;

import java.util.List;

@Entity(primaryKeys = "pageType")
@TypeConverters(IdListConverter.class)
public class ThemeResult {

    /**
     * Must not be null: besides being the primary key, equals and hashCode call methods on it
     * without a null check.
     */
    @NonNull
    private String pageType;// 主键
    private int nextPage;// 下一页
    private int count;
    private List<Integer> themeIdList;// 话题id列表

    public ThemeResult(@NonNull String pageType, int nextPage, int count,
                       List<Integer> themeIdList) {
        this.pageType = pageType;
        this.nextPage = nextPage;
        this.count = count;
        this.themeIdList = themeIdList;
    }

    public int getCount() {
        return count;
    }

    public int getNextPage() {
        return nextPage;
    }

    @NonNull
    public String getPageType() {
        return pageType;
    }

    public List<Integer> getThemeIdList() {
        return themeIdList;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public void setPageType(@NonNull String pageType) {
        this.pageType = pageType;
    }

    public void setThemeIdList(List<Integer> themeIdList) {
        this.themeIdList = themeIdList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ThemeResult that = (ThemeResult) o;

        // The int fields are compared first, before the String and the list. The list comparison
        // is order-sensitive.
        if (nextPage != that.nextPage) return false;
        if (count != that.count) return false;
        if (!pageType.equals(that.pageType)) return false;
        return themeIdList != null ? themeIdList.equals(that.themeIdList) : that.themeIdList == null;
    }

    @Override
    public int hashCode() {
        // Seeded from pageType, then folds in nextPage, count and the list using the 31
        // multiplier. A null list adds 0.
        int result = pageType.hashCode();
        result = 31 * result + nextPage;
        result = 31 * result + count;
        result = 31 * result + (themeIdList != null ? themeIdList.hashCode() : 0);
        return result;
    }
}
