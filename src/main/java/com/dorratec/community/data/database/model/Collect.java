/*
 * Room entity recording an item by id and type under the idType key, plus an isChange flag; only
 * these four fields become columns. Every other field is marked @Ignore and lives only in memory,
 * holding display data and an attached Course or Article, so none of it survives a save and load.
 * equals and hashCode also use only the four stored fields.
 */
package com.dorratec.community.data.database.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;

/**
 * idType is the sole key, so id and type may repeat across rows as long as idType differs.
 */
@Entity(primaryKeys = {"idType"})
public class Collect {

    // Static constants are not columns; they give fixed type strings for callers to use.
    @Ignore
    public static final String TYPE_ARTICLE = "circle_article";

    @Ignore
    public static final String TYPE_SCHOOL = "school";

    // From here the public display fields are all marked @Ignore, so a Collect read back from the
    // database has them empty, null or 0.
    @Ignore
    public String title;

    @Ignore
    public String content;

    @Ignore
    public String publishAt;

    @Ignore
    public String cover;

    @Ignore
    public String sourceUrls;

    @Ignore
    public int pv;

    @Ignore
    public int verified;

    @Ignore
    public String avatar;

    @Ignore
    public String bandage;

    @Ignore
    public String nickname;

    @Ignore
    public int userId;

    @Ignore
    public int publisher;

    private int id;

    @NonNull
    private String type;

    @NonNull
    private String idType;

    private boolean isChange;

    // course and article are never set by the constructor, so a Collect loaded by Room has both
    // null until a caller sets them.
    @Ignore
    private Course course;

    @Ignore
    private Article article;

    // Room's constructor: its four parameters are exactly the stored fields and must keep matching
    // their names.
    public Collect(int id, @NonNull String type, @NonNull String idType, boolean isChange) {
        this.id = id;
        this.type = type;
        this.idType = idType;
        this.isChange = isChange;
    }

    public Article getArticle() {
        return article;
    }

    public void setArticle(Article article) {
        this.article = article;
    }

    public Course getCourse() {
        return course;
    }

    public void setCourse(Course course) {
        this.course = course;
    }

    public int getId() {
        return id;
    }

    public void setChange(boolean change) {
        isChange = change;
    }

    public void setId(int id) {
        this.id = id;
    }

    @NonNull
    public String getIdType() {
        return idType;
    }

    public void setIdType(@NonNull String idType) {
        this.idType = idType;
    }

    @NonNull
    public String getType() {
        return type;
    }

    public void setType(@NonNull String type) {
        this.type = type;
    }

    public boolean isChange() {
        return isChange;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Collect collect = (Collect) o;

        if (id != collect.id) return false;
        // The @Ignore fields are left out, so two Collects with the same stored values are equal
        // even when their titles or attached article differ.
        if (isChange != collect.isChange) return false;
        if (!type.equals(collect.type)) return false;
        return idType.equals(collect.idType);
    }

    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + type.hashCode();
        result = 31 * result + idType.hashCode();
        result = 31 * result + (isChange ? 1 : 0);
        return result;
    }
}
