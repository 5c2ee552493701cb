/*
 * Room entity keyed by id that holds one activity record: a title, two image strings, start and
 * end strings, hot and type ints, a user count and a list of user ids. Room builds rows through
 * the ten-argument constructor, because the no-argument one is marked @Ignore. Room cannot store a
 * List column by itself, so the list of user ids relies on the converters named at class level.
 * The UserInfo lists are kept only in memory and never reach the table. equals and hashCode use
 * the ten persisted fields and leave both UserInfo lists out, so two instances with the same row
 * data match whatever users are attached.
 */
package com.dorratec.community.data.database.model;

import app.database.MessageTypeConverters;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.TypeConverters;

import com.dorratec.net.BaseEntity;

import java.util.ArrayList;
import java.util.List;

@Entity(primaryKeys = {"id"})
@TypeConverters(MessageTypeConverters.class)
public class Active extends BaseEntity {
    public int id;
    public String title;
    public String image;
    public String appimage;
    public String startAt;
    public String endAt;
    public int hot;
    public int type;
    public int userCnt;
    // Private, so Room reads and writes it through getUserIdList and setUserIdList; it may be
    // null, and equals and hashCode handle that case.
    private List<Integer> userIdList;

    // Not a column; it is filled through setUserList and takes part in neither equals nor
    // hashCode.
    @Ignore
    private List<com.dorratec.accountcore.data.database.model.UserInfo> mUserList;

    // Starts the five strings as empty rather than null. equals tells "" apart from null, so such
    // an instance never matches one built with null strings.
    @Ignore
    public Active() {
        title = "";
        image = "";
        appimage = "";
        startAt = "";
        endAt = "";
    }

    // Room uses this constructor when it reads a row; the list reference is stored as given.
    public Active(int id, String title, String image, String appimage, String startAt, String endAt, int hot, int type, int userCnt, List<Integer> userIdList) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.appimage = appimage;
        this.startAt = startAt;
        this.endAt = endAt;
        this.hot = hot;
        this.type = type;
        this.userCnt = userCnt;
        this.userIdList = userIdList;
    }

    public String getAppimage() {
        return appimage;
    }

    public String getEndAt() {
        return endAt;
    }

    public int getHot() {
        return hot;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getStartAt() {
        return startAt;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getUserCnt() {
        return userCnt;
    }

    public List<Integer> getUserIdList() {
        return userIdList;
    }

    public List<com.dorratec.accountcore.data.database.model.UserInfo> getUserList() {
        return mUserList;
    }

    public void setAppimage(String appimage) {
        this.appimage = appimage;
    }

    public void setEndAt(String endAt) {
        this.endAt = endAt;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setStartAt(String startAt) {
        this.startAt = startAt;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserCnt(int userCnt) {
        this.userCnt = userCnt;
    }

    public void setUserIdList(List<Integer> userIdList) {
        this.userIdList = userIdList;
    }

    public void setUserList(List<com.dorratec.accountcore.data.database.model.UserInfo> userList) {
        mUserList = userList;
    }

    @Ignore
    public ArrayList<com.dorratec.accountcore.data.database.model.UserInfo> users;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Active active = (Active) o;

        if (id != active.id) return false;
        if (hot != active.hot) return false;
        if (type != active.type) return false;
        if (userCnt != active.userCnt) return false;
        if (title != null ? !title.equals(active.title) : active.title != null) return false;
        if (image != null ? !image.equals(active.image) : active.image != null) return false;
        if (appimage != null ? !appimage.equals(active.appimage) : active.appimage != null) return false;
        if (startAt != null ? !startAt.equals(active.startAt) : active.startAt != null) return false;
        if (endAt != null ? !endAt.equals(active.endAt) : active.endAt != null) return false;
        // Lists compare element by element in order, so [3, 5] and [5, 3] differ; null matches
        // only null.
        return userIdList != null ? userIdList.equals(active.userIdList) : active.userIdList == null;

    }

    @Override
    public int hashCode() {
        // Folds the same fields as equals into a chain that multiplies by 31 at each step, with 0
        // for each null field; int overflow simply wraps. Example: with id 2 and every other field
        // null or zero, the result is 2·31^9 wrapped to 32 bits.
        int result = id;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (appimage != null ? appimage.hashCode() : 0);
        result = 31 * result + (startAt != null ? startAt.hashCode() : 0);
        result = 31 * result + (endAt != null ? endAt.hashCode() : 0);
        result = 31 * result + hot;
        result = 31 * result + type;
        result = 31 * result + userCnt;
        result = 31 * result + (userIdList != null ? userIdList.hashCode() : 0);
        return result;
    }
}
