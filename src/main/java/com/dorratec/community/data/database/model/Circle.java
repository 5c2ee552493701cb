/*
 * Room entity for a single circle row, keyed by id, carrying display text, member and activity
 * counts, coordinates, the publisher's profile fields and a list of integer ids. It is a plain
 * holder: the twenty-parameter constructor is the one Room uses to build rows, and each field has
 * a getter and setter that copy values in and out without any checks. Unlike the result entities
 * beside it, this class declares no equals or hashCode of its own.
 */
package com.dorratec.community.data.database.model;

import app.database.MessageTypeConverters;

import androidx.room.Entity;
import androidx.room.TypeConverters;

import com.dorratec.net.BaseEntity;

import java.util.List;

/**
 * id is the single primary key; the converter class is declared because Room cannot store the
 * idList field by itself.
 */
@Entity(primaryKeys = {"id"})
@TypeConverters({MessageTypeConverters.class})
public class Circle extends BaseEntity {

    private int id;

    /**
     * 名称
     */
    private String name;

    /**
     * 头像
     */
    private String avatar;

    /**
     * 简介
     */
    private String des;

    private int pcount;

    private int ucount;

    /**
     * 活跃度
     */
    private int activity;

    /**
     * 标签名
     */
    private String tagnames;

    // longitude and latitude are primitives, so a position that was never set reads as 0.0 rather
    // than null.
    private double longitude;

    private double latitude;

    private int joinStatus;

    private int publisher;

    private String userAvatar;

    private String nickname;

    // verified is an int kept separately from the boolean isVerified below; the two are set
    // through different setter overloads and hold independent values.
    private int verified;

    private int dynamicMsgCnt;

    // distance is a boxed Double, so unlike the coordinates above it can be null and maps to a
    // nullable column.
    private Double distance;

    private String type;

    private boolean isVerified;

    // Stored through the declared converter class.
    private List<Integer> idList;

    public int getActivity() {
        return activity;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDes() {
        return des;
    }

    public Double getDistance() {
        return distance;
    }

    public int getDynamicMsgCnt() {
        return dynamicMsgCnt;
    }

    public int getId() {
        return id;
    }

    public List<Integer> getIdList() {
        return idList;
    }

    public int getJoinStatus() {
        return joinStatus;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPcount() {
        return pcount;
    }

    public int getPublisher() {
        return publisher;
    }

    public String getTagnames() {
        return tagnames;
    }

    public String getType() {
        return type;
    }

    public int getUcount() {
        return ucount;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    // Returns the int field; the boolean field is read through isVerified() instead.
    public int getVerified() {
        return verified;
    }

    public boolean isVerified() {
        return isVerified;
    }

    public void setActivity(int activity) {
        this.activity = activity;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setDynamicMsgCnt(int dynamicMsgCnt) {
        this.dynamicMsgCnt = dynamicMsgCnt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdList(List<Integer> idList) {
        this.idList = idList;
    }

    public void setJoinStatus(int joinStatus) {
        this.joinStatus = joinStatus;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPcount(int pcount) {
        this.pcount = pcount;
    }

    public void setPublisher(int publisher) {
        this.publisher = publisher;
    }

    public void setTagnames(String tagnames) {
        this.tagnames = tagnames;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUcount(int ucount) {
        this.ucount = ucount;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    // Java picks the overload by argument type: setVerified(1) writes the int field, while
    // setVerified(true) writes isVerified.
    public void setVerified(int verified) {
        this.verified = verified;
    }

    public void setVerified(boolean verified) {
        isVerified = verified;
    }

    // Room maps columns to this constructor's parameters by name, so renaming a field means
    // renaming the matching parameter too; all twenty fields are assigned here.
    public Circle(int id, String name, String avatar, String des, int pcount, int ucount,
                  int activity, String tagnames, double longitude, double latitude, int joinStatus,
                  int publisher, String userAvatar, String nickname, int verified,
                  int dynamicMsgCnt, Double distance, String type, boolean isVerified, List<Integer> idList) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
        this.des = des;
        this.pcount = pcount;
        this.ucount = ucount;
        this.activity = activity;
        this.tagnames = tagnames;
        this.longitude = longitude;
        this.latitude = latitude;
        this.joinStatus = joinStatus;
        this.publisher = publisher;
        this.userAvatar = userAvatar;
        this.nickname = nickname;
        this.verified = verified;
        this.dynamicMsgCnt = dynamicMsgCnt;
        this.distance = distance;
        this.type = type;
        this.isVerified = isVerified;
        // The list is kept as passed, so later changes the caller makes to it show through
        // getIdList.
        this.idList = idList;
    }
}
