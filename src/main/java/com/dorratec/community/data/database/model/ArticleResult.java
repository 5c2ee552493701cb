/*
 * Caches one list query as a Room row keyed by the pair (pageType, param), keeping article ids
 * plus nextPage and count rather than Article objects. The id list is stored through
 * MessageTypeConverters.
 */
package com.dorratec.community.data.database.model;

import app.database.MessageTypeConverters;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.TypeConverters;

import java.util.Objects;

import java.util.List;

/**
 * 保存文章列表
 */
@Entity(primaryKeys = {"pageType", "param"})
@TypeConverters({MessageTypeConverters.class})
public class ArticleResult {
    // Both key parts are non-null because Room requires non-null primary key columns, and equals
    // calls pageType.equals and param.equals directly.
    @NonNull
    private String pageType;
    @NonNull
    private String param;
    private int nextPage;
    private int count;
    private List<Integer> articleIdList;

    // Key-only constructor: nextPage and count are 0 and articleIdList is null. Room ignores it
    // and builds rows with the five-argument constructor.
    @Ignore
    public ArticleResult(@NonNull String pageType, @NonNull String param) {
        this.pageType = pageType;
        this.param = param;
    }

    public ArticleResult(@NonNull String pageType, @NonNull String param, int nextPage, int count, List<Integer> articleIdList) {
        this.pageType = pageType;
        this.param = param;
        this.nextPage = nextPage;
        this.count = count;
        this.articleIdList = articleIdList;
    }

    public List<Integer> getArticleIdList() {
        return articleIdList;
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

    @NonNull
    public String getParam() {
        return param;
    }

    public void setArticleIdList(List<Integer> articleIdList) {
        this.articleIdList = articleIdList;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public void setPageType(@NonNull String page) {
        this.pageType = page;
    }

    public void setParam(@NonNull String param) {
        this.param = param;
    }

    // Compares the key and the cached data. Two results for the same pageType and param but a
    // different nextPage, for example 2 and 3, are not equal.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ArticleResult that = (ArticleResult) o;
        return nextPage == that.nextPage &&
                count == that.count &&
                pageType.equals(that.pageType) &&
                param.equals(that.param) &&
                Objects.equals(articleIdList, that.articleIdList);
    }

    @Override
    public int hashCode() {
        return Objects.hash(pageType, param, nextPage, count, articleIdList);
    }
}
