/*
 * Room entity for one reply under a topic, keyed by its own id and linked to the topic through
 * topicId. It carries the reply text, publisher, timestamps, up and down counts and per-reply
 * flags, plus nickname and avatar for display. Room creates rows through the fourteen-argument
 * constructor because the other constructor is ignored. equals and hashCode both cover all
 * fourteen fields declared here.
 */
package com.dorratec.community.data.database.model;

import androidx.room.Entity;
import androidx.room.Ignore;

import com.dorratec.net.BaseEntity;

// 二级评论
@Entity(primaryKeys = {"id"})
public class TopicReply extends BaseEntity {
    public int getId() {
        return id;
    }

    public int getTopicId() {
        return topicId;
    }

    public String getDes() {
        return des;
    }

    public int getPublisher() {
        return publisher;
    }

    public int getVerified() {
        return verified;
    }

    public String getCreateAt() {
        return createAt;
    }

    public String getUpdateAt() {
        return updateAt;
    }

    public int getUpCnt() {
        return upCnt;
    }

    public int getDownCnt() {
        return downCnt;
    }

    public int getCanDel() {
        return canDel;
    }

    public int getIsUp() {
        return isUp;
    }

    public int getIsDown() {
        return isDown;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setPublisher(int publisher) {
        this.publisher = publisher;
    }

    public void setVerified(int verified) {
        this.verified = verified;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public void setUpdateAt(String updateAt) {
        this.updateAt = updateAt;
    }

    public void setUpCnt(int upCnt) {
        this.upCnt = upCnt;
    }

    public void setDownCnt(int downCnt) {
        this.downCnt = downCnt;
    }

    public void setCanDel(int canDel) {
        this.canDel = canDel;
    }

    public void setIsUp(int isUp) {
        this.isUp = isUp;
    }

    public void setIsDown(int isDown) {
        this.isDown = isDown;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    // Primary key from the @Entity annotation; declaring the fields below the accessors does not
    // affect how Room maps columns.
    private int id;
    private int topicId;// 话题 id
    private String des;
    private int publisher;// 评论发布者 id
    private String createAt;
    private String updateAt;
    // Vote counts take part in equals, so a reply whose upCnt moves from 4 to 5 no longer equals
    // its earlier copy.
    private int upCnt;
    private int downCnt;

    // Ignored by Room. It leaves avatar null and verified, canDel, isUp and isDown at 0, so a
    // reply built here equals a loaded one only if the loaded row has those same defaults.
    @Ignore
    public TopicReply(int id, int topicId, String des, int publisher, String createAt, String updateAt, int upCnt, int downCnt, String nickname) {
        this.id = id;
        this.topicId = topicId;
        this.des = des;
        this.publisher = publisher;
        this.createAt = createAt;
        this.updateAt = updateAt;
        this.upCnt = upCnt;
        this.downCnt = downCnt;
        this.nickname = nickname;
    }

    private String nickname;
    private String avatar;
    private int verified;
    private int canDel;
    // Plain int flags with no range check; any value is stored and compared as given.
    private int isUp;
    private int isDown;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TopicReply reply = (TopicReply) o;

        // Int fields are compared first and strings last, with null-safe checks; every field
        // hashed in hashCode is also checked here.
        if (id != reply.id) return false;
        if (topicId != reply.topicId) return false;
        if (publisher != reply.publisher) return false;
        if (upCnt != reply.upCnt) return false;
        if (downCnt != reply.downCnt) return false;
        if (verified != reply.verified) return false;
        if (canDel != reply.canDel) return false;
        if (isUp != reply.isUp) return false;
        if (isDown != reply.isDown) return false;
        if (des != null ? !des.equals(reply.des) : reply.des != null) return false;
        if (createAt != null ? !createAt.equals(reply.createAt) : reply.createAt != null)
            return false;
        if (updateAt != null ? !updateAt.equals(reply.updateAt) : reply.updateAt != null)
            return false;
        if (nickname != null ? !nickname.equals(reply.nickname) : reply.nickname != null)
            return false;
        return avatar != null ? avatar.equals(reply.avatar) : reply.avatar == null;
    }

    @Override
    public int hashCode() {
        // Mixes the fields in a different order from equals, which keeps the two consistent
        // because only the set of fields must match. For example, id 7 and topicId 3 give 7, then
        // 220.
        int result = id;
        result = 31 * result + topicId;
        result = 31 * result + (des != null ? des.hashCode() : 0);
        result = 31 * result + publisher;
        result = 31 * result + (createAt != null ? createAt.hashCode() : 0);
        result = 31 * result + (updateAt != null ? updateAt.hashCode() : 0);
        result = 31 * result + upCnt;
        result = 31 * result + downCnt;
        result = 31 * result + (nickname != null ? nickname.hashCode() : 0);
        result = 31 * result + (avatar != null ? avatar.hashCode() : 0);
        result = 31 * result + verified;
        result = 31 * result + canDel;
        result = 31 * result + isUp;
        result = 31 * result + isDown;
        return result;
    }

    // The constructor Room uses, with one parameter per column named after its field.
    public TopicReply(int id, int topicId, String des, int publisher, String createAt, String updateAt, int upCnt, int downCnt, String nickname, String avatar, int verified, int canDel, int isUp, int isDown) {
        this.id = id;
        this.topicId = topicId;
        this.des = des;
        this.publisher = publisher;
        this.createAt = createAt;
        this.updateAt = updateAt;
        this.upCnt = upCnt;
        this.downCnt = downCnt;
        this.nickname = nickname;
        this.avatar = avatar;
        this.verified = verified;
        this.canDel = canDel;
        this.isUp = isUp;
        this.isDown = isDown;
    }
}
