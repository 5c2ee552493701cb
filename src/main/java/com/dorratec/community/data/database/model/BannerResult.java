/*
 * Stores, per pageType, a list of integer ids as a single Room row, converted to a column through
 * MessageTypeConverters. It pairs with the Banner table, which is keyed by int id.
 */
package com.dorratec.community.data.database.model;

import app.database.MessageTypeConverters;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.TypeConverters;

import java.util.List;

/**
 * banner 数据
 */
@Entity(primaryKeys = "pageType")
@TypeConverters({MessageTypeConverters.class})
public class BannerResult {
    // pageType is the whole primary key, so each page type has at most one row. It must be
    // non-null because equals and hashCode dereference it.
    @NonNull
    private String pageType;
    // Order is kept as given. A null list is allowed, and equals and hashCode handle it.
    private List<Integer> bannerIdList;

    public BannerResult(@NonNull String pageType, List<Integer> bannerIdList) {
        this.pageType = pageType;
        this.bannerIdList = bannerIdList;
    }

    public List<Integer> getBannerIdList() {
        return bannerIdList;
    }

    @NonNull
    public String getPageType() {
        return pageType;
    }

    public void setBannerIdList(List<Integer> bannerIdList) {
        this.bannerIdList = bannerIdList;
    }

    public void setPageType(@NonNull String pageType) {
        this.pageType = pageType;
    }

    // Compares pageType, then the lists null-safely. Two results are equal only if both lists are
    // null, or both hold the same ids in the same order.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BannerResult that = (BannerResult) o;

        if (!pageType.equals(that.pageType)) return false;
        return bannerIdList != null ? bannerIdList.equals(that.bannerIdList) : that.bannerIdList == null;
    }

    @Override
    public int hashCode() {
        int result = pageType.hashCode();
        result = 31 * result + (bannerIdList != null ? bannerIdList.hashCode() : 0);
        return result;
    }
}
