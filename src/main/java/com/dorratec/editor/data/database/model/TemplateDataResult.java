/*
 * Room entity that keeps one row per page type, holding the next page number, a count and the ids
 * on that page; the id list is stored through TypeListConverters. equals and hashCode both use all
 * four fields by value, so results with the same contents match and hash alike.
 */
package com.dorratec.editor.data.database.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.TypeConverters;

import java.util.List;
import java.util.Objects;

@Entity(primaryKeys = {"pageType"})
@TypeConverters(TypeListConverters.class)
public class TemplateDataResult {

    @NonNull
    private String pageType;
    private int nextPage;
    private int count;
    private List<Integer> idList;

    public TemplateDataResult(@NonNull String pageType, int nextPage, int count, List<Integer> idList) {
        this.pageType = pageType;
        this.nextPage = nextPage;
        this.count = count;
        this.idList = idList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass() rather than using instanceof keeps subclasses from equalling this
        // class, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        TemplateDataResult that = (TemplateDataResult) o;
        // pageType is dereferenced here, so it must not be null; idList is compared null-safely
        // and element by element in order.
        return nextPage == that.nextPage &&
                count == that.count &&
                pageType.equals(that.pageType) &&
                Objects.equals(idList, that.idList);
    }

    @Override
    public int hashCode() {
        return Objects.hash(pageType, nextPage, count, idList);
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

    public void setCount(int count) {
        this.count = count;
    }

    public void setIdList(List<Integer> idList) {
        this.idList = idList;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }
}
