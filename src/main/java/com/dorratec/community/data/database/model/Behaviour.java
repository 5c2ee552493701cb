/*
 * Stores one entry of the three kinds named by the constants, which are articles, videos and
 * topics, keyed by the string idType. Persisted columns are id, type, idType, circleId,
 * isRecommend and isChange. The Article, Topic and Works objects are ignored by Room, so callers
 * attach them through setters after loading. Equality and hashing cover only the persisted fields.
 */
package com.dorratec.community.data.database.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;

/**
 * 文章、视频、专题
 */
@Entity(primaryKeys = "idType")
public class Behaviour {

    // 文章
    @Ignore
    public static final String TYPE_ARTICLE = "articles";
    // 视频
    @Ignore
    public static final String TYPE_VIDEO   = "videos";
    // 专题
    @Ignore
    public static final String TYPE_TOPIC   = "topics";
    /**
     * 媒体id
     */
    private int id;

    /**
     * Meant to hold one of TYPE_ARTICLE, TYPE_VIDEO or TYPE_TOPIC, but the constructor and setType
     * accept any non-null string.
     */
    @NonNull
    private String type;

    /**
     * 媒体id和type组合id
     */
    @NonNull
    private String idType;

    /**
     * Copied as given and not checked against the attached Article's circleId or isRecommend.
     */
    private int    circleId;
    private int    isRecommend;
    /**
     * The three object fields are in-memory only: null after a database read and not part of
     * equals or hashCode.
     */
    @Ignore
    private Article article;
    @Ignore
    private Topic topic;
    @Ignore
    private Works works;
    /**
     * Persisted and compared in equals, so flipping it makes two otherwise identical entries
     * unequal.
     */
    private boolean isChange;

    /**
     * idType is stored as passed and is not built here from id and type. The caller must keep the
     * three consistent, because idType alone decides row identity.
     */
    public Behaviour(int id, @NonNull String type, @NonNull String idType, int circleId, int isRecommend, boolean isChange) {
        this.id = id;
        this.type = type;
        this.idType = idType;
        this.circleId = circleId;
        this.isRecommend = isRecommend;
        this.isChange = isChange;
    }

    public Article getArticle() {
        return article;
    }

    public int getCircleId() {
        return circleId;
    }

    public int getId() {
        return id;
    }

    @NonNull
    public String getIdType() {
        return idType;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public Topic getTopic() {
        return topic;
    }

    @NonNull
    public String getType() {
        return type;
    }

    public Works getWorks() {
        return works;
    }

    public boolean isChange() {
        return isChange;
    }

    public void setArticle(Article article) {
        this.article = article;
    }

    public void setChange(boolean change) {
        isChange = change;
    }

    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdType(@NonNull String idType) {
        this.idType = idType;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setTopic(Topic topic) {
        this.topic = topic;
    }

    public void setType(@NonNull String type) {
        this.type = type;
    }

    public void setWorks(Works works) {
        this.works = works;
    }

    /**
     * Compares all six persisted fields, so two entries with the same idType but different
     * circleId are not equal. Attached objects are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Behaviour behaviour = (Behaviour) o;

        if (id != behaviour.id) return false;
        if (circleId != behaviour.circleId) return false;
        if (isRecommend != behaviour.isRecommend) return false;
        if (isChange != behaviour.isChange) return false;
        if (!type.equals(behaviour.type)) return false;
        return idType.equals(behaviour.idType);
    }

    /**
     * Uses the same six fields as equals, folded with the 31 multiplier. isChange adds 1 when true
     * and 0 when false.
     */
    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + type.hashCode();
        result = 31 * result + idType.hashCode();
        result = 31 * result + circleId;
        result = 31 * result + isRecommend;
        result = 31 * result + (isChange ? 1 : 0);
        return result;
    }

    /**
     * The three static getters return the same constants as the public fields.
     */
    public static String getTypeArticle() {
        return TYPE_ARTICLE;
    }

    public static String getTypeVideo() {
        return TYPE_VIDEO;
    }

    public static String getTypeTopic() {
        return TYPE_TOPIC;
    }
}
