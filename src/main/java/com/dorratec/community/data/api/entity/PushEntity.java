/*
 * Models a push payload: an action string, a badge, two Alert texts (alert and description) and a
 * MsgInfo with the message details. PushType maps type names to constants through fromTypeName,
 * which matches without regard to case and returns null when nothing matches. The toString methods
 * nest, so printing a PushEntity also prints its Alert and MsgInfo contents.
 */
package com.dorratec.community.data.api.entity;

public class PushEntity {

    private String action;// 动作标识
    private Alert alert;//推送消息
    private String badge;
    private MsgInfo msgInfo;//消息具体事情
    /**
     * Uses the same Alert type as alert, so the description carries its own separate title and
     * body.
     */
    private Alert description;

    public String getAction() {
        return action;
    }

    public Alert getAlert() {
        return alert;
    }

    public String getBadge() {
        return badge;
    }

    public Alert getDescription() {
        return description;
    }

    public MsgInfo getMsgInfo() {
        return msgInfo;
    }

    /**
     * The setters assign fields directly with no checks, so null is accepted and simply stored.
     */
    public void setAction(String action) {
        this.action = action;
    }

    public void setAlert(Alert alert) {
        this.alert = alert;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public void setDescription(Alert description) {
        this.description = description;
    }

    public void setMsgInfo(MsgInfo msgInfo) {
        this.msgInfo = msgInfo;
    }

    @Override
    public String toString() {
        // Nested objects print through their own toString. Null fields print as the text null
        // instead of throwing.
        return "PushEntity{" +
                "alert=" + alert +
                ", action='" + action + '\'' +
                ", badge='" + badge + '\'' +
                ", msgInfo=" + msgInfo +
                ", description=" + description +
                '}';
    }

    /**
     * Title and body text of one notification; both start as null.
     */
    public static class Alert {
        private String body;
        private String title;

        @Override
        public String toString() {
            // Prints title before body, which is the reverse of the field declaration order.
            return "Alert{" +
                    "title='" + title + '\'' +
                    ", body='" + body + '\'' +
                    '}';
        }

        public String getBody() {
            return body;
        }

        public String getTitle() {
            return title;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Message details are all kept as strings, including ids such as type_id, notifyId and
     * objectId; nothing here parses or checks them.
     */
    public static class MsgInfo {
        private String type;
        private String type_id;
        private String page_id;
        private String notifyId;
        private String objectId;
        private String nickname;
        private String avatar;
        private String circleName;
        private String circleAvatar;
        private String sourceUrls;
        private String title;
        private String content;
        private String createAt;

        @Override
        public String toString() {
            // Lists every field in declaration order with its value in single quotes, so a null
            // field shows as 'null'.
            return "MsgInfo{" +
                    "type='" + type + '\'' +
                    ", type_id='" + type_id + '\'' +
                    ", page_id='" + page_id + '\'' +
                    ", notifyId='" + notifyId + '\'' +
                    ", objectId='" + objectId + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", circleName='" + circleName + '\'' +
                    ", circleAvatar='" + circleAvatar + '\'' +
                    ", sourceUrls='" + sourceUrls + '\'' +
                    ", title='" + title + '\'' +
                    ", content='" + content + '\'' +
                    ", createAt='" + createAt + '\'' +
                    '}';
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCircleAvatar() {
            return circleAvatar;
        }

        public String getCircleName() {
            return circleName;
        }

        public String getContent() {
            return content;
        }

        public String getCreateAt() {
            return createAt;
        }

        public String getNickname() {
            return nickname;
        }

        public String getNotifyId() {
            return notifyId;
        }

        public String getObjectId() {
            return objectId;
        }

        public String getPage_id() {
            return page_id;
        }

        public String getSourceUrls() {
            return sourceUrls;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getType_id() {
            return type_id;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCircleAvatar(String circleAvatar) {
            this.circleAvatar = circleAvatar;
        }

        public void setCircleName(String circleName) {
            this.circleName = circleName;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateAt(String createAt) {
            this.createAt = createAt;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setNotifyId(String notifyId) {
            this.notifyId = notifyId;
        }

        public void setObjectId(String objectId) {
            this.objectId = objectId;
        }

        public void setPage_id(String page_id) {
            this.page_id = page_id;
        }

        public void setSourceUrls(String sourceUrls) {
            this.sourceUrls = sourceUrls;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }
    }

    /**
     * Each constant holds the wire name that fromTypeName compares against; the trailing comments
     * give the meaning of each one.
     */
    public enum PushType {
        CHAT("chat"),//对话
        FOLLOWLIST("followList"),//关注
        CIRCLECREATEDSUCCESSFULLY("CircleCreatedSuccessfully"),//创建圈子成功
        LIKELIST("likeList"),//点赞
        COMMENT("comment"),//评论
        CREATCIRCLEDIDNOTPASS("creatCircleDidNotPass"),//创建圈子未通过
        JOINEDTHECIRCLEFAILED("joinedTheCircleFailed"),//入圈失败
        CIRCLEJOINEDSUCCESSFULLY("circleJoinedSuccessfully"),//加入圈子成功
        SUBJECTNOTIFICATION("subjectNotification"),//话题通知
        ACTIVITYNOTICE("activityNotice"),//活动通知
        WORKS("works"),//作品通知
        CONNECTION("connection"),
        TEXT("text");

        /**
         * Set once by the constructor; nothing in the enum changes it afterwards.
         */
        private String name;

        PushType(String name) {
            this.name = name;
        }

        /**
         * Walks values() in declaration order and returns the first constant whose name matches
         * without regard to case, so "COMMENT" and "comment" both give COMMENT. A name that
         * matches nothing, including null, returns null, so callers must check the result before
         * switching on it.
         */
        public static PushType fromTypeName(String name) {
            for (PushType t : PushType.values()) {
                if (t.getTypeName().equalsIgnoreCase(name)) {
                    return t;
                }
            }
            return null;
        }

        /**
         * Returns the wire name with its original mixed case; for example,
         * CIRCLECREATEDSUCCESSFULLY gives "CircleCreatedSuccessfully".
         */
        public String getTypeName() {
            return name;
        }
    }
}
