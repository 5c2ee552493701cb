/*
 * Defines a Room table row for one personal message, keyed by id. It holds a verb string, a
 * reference id and type, text content, timestamps stored as strings, an int read flag, and string
 * fields for the appeal, punishment, degree, refusal reason and circle name. Room builds each row
 * through the all-argument constructor and reads it back through the getters. Every field has a
 * setter, so callers can change any value after loading. Equality and hashing both cover every
 * instance field.
 */
package com.dorratec.community.data.database.model;

import androidx.room.Entity;
import androidx.room.Ignore;

import java.util.Objects;

/**
 * Room matches rows by id alone. Two objects with the same id but different other fields are
 * unequal under equals, yet both map to the same table row.
 */
@Entity(primaryKeys = {"id"})
public class MessagePersonal {
    // These static constants are never stored as columns. Any new constant must also be static so
    // the table schema does not change.
    @Ignore
    public static final String VERB_CIRCLE_CREATE_ILLEGAL="person_circle_create_approval_notice";
    @Ignore
    public static final String VERB_CIRCLE_INFO_ILLEGAL="person_circle_info_approval_notice";
    @Ignore
    public static final String VERB_CIRCLE_TOPIC="publish_circle_topic";
    @Ignore
    public static final String VERB_CIRCLE_JOIN_UNVERIFIED="circle_join_unverified";
    @Ignore
    public static final String VERB_CIRCLE_JOIN_VERIFIED="circle_join_verified";
    @Ignore
    public static final String VERB_CIRCLE_UNVERIFIED="circle_create_unverified";
    @Ignore
    public static final String VERB_CIRCLE_VERIFIED="circle_create_verified";
    @Ignore
    public static final String VERB_ARTICLE_ILLEGAL="person_article_approval_notice";
    @Ignore
    public static final String VERB_PROFILE_ILLEGAL="person_info_approval_notice";
    @Ignore
    public static final String VERB_WORKS_ILLEGAL="person_production_approval_notice";
    @Ignore
    public static final String VERB_PUNISH="punish_notice";
    @Ignore
    public static final String VERB_REPEAL="repeal_approval_notice";

    // This is the primary key value. As an int it cannot be null, so an id that was never set
    // reads as 0.
    private int id;

    // Nothing in this class limits verb to the VERB_ constants above. Any string is stored and
    // compared as plain text.
    private String verb;

    // This id is paired with refType. Because it is an int, an absent value reads as 0 rather than
    // null.
    private int refId;

    private String refType;

    private String content;

    // The timestamp is kept as a String, so Room stores it as text. Any SQL ordering on this
    // column is text ordering, not time ordering.
    private String createAt;

    // This read flag is an int, and the class gives no meaning to particular values. It takes part
    // in equals, so changing it makes the object unequal to an earlier copy.
    private int isRead;

    // 构建时间
    private String build_time;

    // 违规程度
    private String degree;

    //驳回原因
    private String refuse_reason;

    //申诉id
    private String appeal_id;

    //申诉状态
    private String appeal_status;

    //表示该用户是否有被惩罚
    private String has_punish;

    // This field has no comment of its own. Like every field here, it maps to a column with the
    // same name and is compared null-safely in equals.
    private String classify;

    //惩罚措施
    private String punish;

    //表示是否永久惩罚
    private String forever;

    //表示惩罚的结束时间
    private String punish_endtime;

    // 社区名称
    private String circle_name;

    private String source;

    // This is the only constructor, so Room must use it when creating objects from rows. Room maps
    // each column to the parameter with the matching name. Renaming a field without also renaming
    // its parameter breaks that mapping.
    public MessagePersonal(int id, String verb, int refId, String refType, String content, String createAt, int isRead, String build_time, String degree, String refuse_reason, String appeal_id, String appeal_status, String has_punish, String classify, String punish, String forever, String punish_endtime, String circle_name, String source) {
        this.id = id;
        this.verb = verb;
        this.refId = refId;
        this.refType = refType;
        this.content = content;
        this.createAt = createAt;
        this.isRead = isRead;
        this.build_time = build_time;
        this.degree = degree;
        this.refuse_reason = refuse_reason;
        this.appeal_id = appeal_id;
        this.appeal_status = appeal_status;
        this.has_punish = has_punish;
        this.classify = classify;
        this.punish = punish;
        this.forever = forever;
        this.punish_endtime = punish_endtime;
        this.circle_name = circle_name;
        this.source = source;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using getClass rather than instanceof means a subclass instance never equals a
        // MessagePersonal.
        if (o == null || getClass() != o.getClass()) return false;
        MessagePersonal that = (MessagePersonal) o;
        // All nineteen instance fields are compared. The three ints are compared by value and the
        // rest with Objects.equals, so two nulls count as equal and a null never equals a non-null
        // string.
        return id == that.id && refId == that.refId && isRead == that.isRead && Objects.equals(verb, that.verb) && Objects.equals(refType, that.refType) && Objects.equals(content, that.content) && Objects.equals(createAt, that.createAt) && Objects.equals(build_time, that.build_time) && Objects.equals(degree, that.degree) && Objects.equals(refuse_reason, that.refuse_reason) && Objects.equals(appeal_id, that.appeal_id) && Objects.equals(appeal_status, that.appeal_status) && Objects.equals(has_punish, that.has_punish) && Objects.equals(classify, that.classify) && Objects.equals(punish, that.punish) && Objects.equals(forever, that.forever) && Objects.equals(punish_endtime, that.punish_endtime) && Objects.equals(circle_name, that.circle_name) && Objects.equals(source, that.source);
    }

    public String getAppeal_id() {
        return appeal_id;
    }

    public String getAppeal_status() {
        return appeal_status;
    }

    public String getBuild_time() {
        return build_time;
    }

    public String getCircle_name() {
        return circle_name;
    }

    public String getClassify() {
        return classify;
    }

    public String getContent() {
        return content;
    }

    public String getCreateAt() {
        return createAt;
    }

    public String getDegree() {
        return degree;
    }

    public String getForever() {
        return forever;
    }

    public String getHas_punish() {
        return has_punish;
    }

    public int getId() {
        return id;
    }

    public int getIsRead() {
        return isRead;
    }

    public String getPunish() {
        return punish;
    }

    public String getPunish_endtime() {
        return punish_endtime;
    }

    public int getRefId() {
        return refId;
    }

    public String getRefType() {
        return refType;
    }

    public String getRefuse_reason() {
        return refuse_reason;
    }

    public String getSource() {
        return source;
    }

    public String getVerb() {
        return verb;
    }

    @Override
    public int hashCode() {
        // This hashes the same nineteen fields that equals compares, so equal objects get equal
        // hashes. Changing any field after the object is placed in a hash-based collection leaves
        // it stored under a stale hash.
        return Objects.hash(id, verb, refId, refType, content, createAt, isRead, build_time, degree, refuse_reason, appeal_id, appeal_status, has_punish, classify, punish, forever, punish_endtime, circle_name, source);
    }

    public void setAppeal_id(String appeal_id) {
        this.appeal_id = appeal_id;
    }

    public void setAppeal_status(String appeal_status) {
        this.appeal_status = appeal_status;
    }

    public void setBuild_time(String build_time) {
        this.build_time = build_time;
    }

    public void setCircle_name(String circle_name) {
        this.circle_name = circle_name;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public void setForever(String forever) {
        this.forever = forever;
    }

    public void setHas_punish(String has_punish) {
        this.has_punish = has_punish;
    }

    // Because id is the primary key, changing it makes this object refer to a different row.
    public void setId(int id) {
        this.id = id;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setPunish(String punish) {
        this.punish = punish;
    }

    public void setPunish_endtime(String punish_endtime) {
        this.punish_endtime = punish_endtime;
    }

    public void setRefId(int refId) {
        this.refId = refId;
    }

    public void setRefType(String refType) {
        this.refType = refType;
    }

    public void setRefuse_reason(String refuse_reason) {
        this.refuse_reason = refuse_reason;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setVerb(String verb) {
        this.verb = verb;
    }
}
