/*
 * Room entity for one comment message row keyed by id. It carries a user's profile, a verb, the
 * ids and texts of the post, target, object and reply involved, a createAt string and an int read
 * flag. Room builds rows through the full constructor because the empty one is marked @Ignore; the
 * empty one lets other code start from defaults and fill fields with setters. equals and hashCode
 * cover all 21 fields, so two rows are equal only when every column matches.
 */
package com.dorratec.community.data.database.model;

import androidx.room.Entity;
import androidx.room.Ignore;

@Entity(primaryKeys = "id")
public class MessageComment {

    private int id;
    private int userId;
    private String nickname;
    private String avatar;
    /**
     * Stored as an int column, unlike the boolean verification flag in Letter, so callers compare
     * it against numbers rather than true or false.
     */
    private int verified;
    private String verb;
    private int postId;
    private int targetId;
    private String targetType;
    private String targetText;
    private String objectText;
    private int objectId;
    private int circleReplyId;
    private String circleReplyContent;
    /**
     * A single text column. No type converter is declared on this class, so every field here maps
     * to a plain column.
     */
    private String sourceUrls;

    private int commentId;
    private String content;
    /**
     * Room uses the field name as the column name, so this column is reply_content. Renaming the
     * field renames the column and changes the table schema.
     */
    private String reply_content;
    private int replyId;
    private String createAt;
    /**
     * An int read flag rather than a boolean. It takes part in equals and hashCode, so marking a
     * row read makes it unequal to an earlier copy.
     */
    private int isRead;

    /**
     * Room picks this constructor because it is the only one not ignored. Room binds each column
     * to the parameter with the same name, so parameter names must stay in step with the fields.
     */
    public MessageComment(int id, int userId, String nickname, String avatar, int verified, String verb, int postId, int targetId, String targetType, String targetText, String objectText, int objectId, int circleReplyId, String circleReplyContent, String sourceUrls, int commentId, String content, String reply_content, int replyId, String createAt, int isRead) {
        this.id = id;
        this.userId = userId;
        this.nickname = nickname;
        this.avatar = avatar;
        this.verified = verified;
        this.verb = verb;
        this.postId = postId;
        this.targetId = targetId;
        this.targetType = targetType;
        this.targetText = targetText;
        this.objectText = objectText;
        this.objectId = objectId;
        this.circleReplyId = circleReplyId;
        this.circleReplyContent = circleReplyContent;
        this.sourceUrls = sourceUrls;
        this.commentId = commentId;
        this.content = content;
        this.reply_content = reply_content;
        this.replyId = replyId;
        this.createAt = createAt;
        this.isRead = isRead;
    }

    /**
     * Leaves every int at 0 and every string null; Room never calls it.
     */
    @Ignore
    public MessageComment() {
    }


    /**
     * The ten int fields are compared first, then the eleven strings with a null-safe check where
     * null equals only null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MessageComment that = (MessageComment) o;

        if (id != that.id) return false;
        if (userId != that.userId) return false;
        if (verified != that.verified) return false;
        if (postId != that.postId) return false;
        if (targetId != that.targetId) return false;
        if (objectId != that.objectId) return false;
        if (circleReplyId != that.circleReplyId) return false;
        if (commentId != that.commentId) return false;
        if (replyId != that.replyId) return false;
        if (isRead != that.isRead) return false;
        if (nickname != null ? !nickname.equals(that.nickname) : that.nickname != null)
            return false;
        if (avatar != null ? !avatar.equals(that.avatar) : that.avatar != null) return false;
        if (verb != null ? !verb.equals(that.verb) : that.verb != null) return false;
        if (targetType != null ? !targetType.equals(that.targetType) : that.targetType != null)
            return false;
        if (targetText != null ? !targetText.equals(that.targetText) : that.targetText != null)
            return false;
        if (objectText != null ? !objectText.equals(that.objectText) : that.objectText != null)
            return false;
        if (circleReplyContent != null ? !circleReplyContent.equals(that.circleReplyContent) : that.circleReplyContent != null)
            return false;
        if (sourceUrls != null ? !sourceUrls.equals(that.sourceUrls) : that.sourceUrls != null)
            return false;
        if (content != null ? !content.equals(that.content) : that.content != null) return false;
        if (reply_content != null ? !reply_content.equals(that.reply_content) : that.reply_content != null)
            return false;
        return createAt != null ? createAt.equals(that.createAt) : that.createAt == null;

    }

    public String getAvatar() {
        return avatar;
    }

    public String getCircleReplyContent() {
        return circleReplyContent;
    }

    public int getCircleReplyId() {
        return circleReplyId;
    }

    public int getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public String getCreateAt() {
        return createAt;
    }

    public int getId() {
        return id;
    }

    public int getIsRead() {
        return isRead;
    }

    public String getNickname() {
        return nickname;
    }

    public int getObjectId() {
        return objectId;
    }

    public String getObjectText() {
        return objectText;
    }

    public int getPostId() {
        return postId;
    }

    public int getReplyId() {
        return replyId;
    }

    /**
     * The getter name keeps the underscore so it matches the field name that Room looks for.
     */
    public String getReply_content() {
        return reply_content;
    }

    public String getSourceUrls() {
        return sourceUrls;
    }

    public int getTargetId() {
        return targetId;
    }

    public String getTargetText() {
        return targetText;
    }

    public String getTargetType() {
        return targetType;
    }

    public int getUserId() {
        return userId;
    }

    public String getVerb() {
        return verb;
    }

    public int getVerified() {
        return verified;
    }

    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + userId;
        result = 31 * result + (nickname != null ? nickname.hashCode() : 0);
        result = 31 * result + (avatar != null ? avatar.hashCode() : 0);
        result = 31 * result + verified;
        result = 31 * result + (verb != null ? verb.hashCode() : 0);
        result = 31 * result + postId;
        result = 31 * result + targetId;
        result = 31 * result + (targetType != null ? targetType.hashCode() : 0);
        result = 31 * result + (targetText != null ? targetText.hashCode() : 0);
        result = 31 * result + (objectText != null ? objectText.hashCode() : 0);
        result = 31 * result + objectId;
        result = 31 * result + circleReplyId;
        result = 31 * result + (circleReplyContent != null ? circleReplyContent.hashCode() : 0);
        result = 31 * result + (sourceUrls != null ? sourceUrls.hashCode() : 0);
        result = 31 * result + commentId;
        result = 31 * result + (content != null ? content.hashCode() : 0);
        result = 31 * result + (reply_content != null ? reply_content.hashCode() : 0);
        result = 31 * result + replyId;
        result = 31 * result + (createAt != null ? createAt.hashCode() : 0);
        result = 31 * result + isRead;
        return result;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCircleReplyContent(String circleReplyContent) {
        this.circleReplyContent = circleReplyContent;
    }

    public void setCircleReplyId(int circleReplyId) {
        this.circleReplyId = circleReplyId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Changing the read flag changes the hash, so an instance held in a HashSet or used as a
     * HashMap key must be removed before this call and re-added after it.
     */
    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public void setObjectText(String objectText) {
        this.objectText = objectText;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }

    /**
     * The setter name mirrors the underscored field so Room can pair it with the column.
     */
    public void setReply_content(String reply_content) {
        this.reply_content = reply_content;
    }

    public void setSourceUrls(String sourceUrls) {
        this.sourceUrls = sourceUrls;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public void setTargetText(String targetText) {
        this.targetText = targetText;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVerb(String verb) {
        this.verb = verb;
    }

    public void setVerified(int verified) {
        this.verified = verified;
    }
}
