/*
 * Describes one share request as a serializable bean: share type, text, links, image sources, app
 * name, an optional local video Uri and a WeChat comment flag. The type changes only through
 * shareImage, shareVideo and shareWebpage and is read back through the matching isShare checks.
 * String fields start empty rather than null, so the getters return "" until a setter is called.
 */
package com.dorratec.share.common.data;

import android.net.Uri;

import java.io.Serializable;

public class ShareInfo implements Serializable {

    public static final String SHARE_IMAGE = "SHARE_IMAGE";

    public static final String SHARE_VIDEO = "SHARE_VIDEO";

    public static final String SHARE_WEBPAGE = "SHARE_WEBPAGE";

    /**
     * Starts as SHARE_WEBPAGE and is only ever assigned one of the three constants, so exactly one
     * isShare check is true at any time.
     */
    private String shareType = SHARE_WEBPAGE;

    private String titleAndContent = "";

    private String summaryAndDesc = "";

    private String targetUrl = "";

    private String imageUrl = "";

    private String imagePath = "";

    private String fileUrl = "";

    private String appName = "";

    /**
     * The only field with no initializer, so it is null until setLocalVideoUri is called.
     */
    private Uri localVideoUri;

    private boolean isShareWeChatComment;

    public boolean isShareImage() {
        return SHARE_IMAGE.equals(shareType);
    }

    public boolean isShareVideo() {
        return SHARE_VIDEO.equals(shareType);
    }

    public boolean isShareWebpage() {
        return SHARE_WEBPAGE.equals(shareType);
    }

    public void shareImage() {
        this.shareType = SHARE_IMAGE;
    }

    public void shareVideo() {
        this.shareType = SHARE_VIDEO;
    }

    public void shareWebpage() {
        this.shareType = SHARE_WEBPAGE;
    }

    public String getAppName() {
        return this.appName;
    }

    public String getFileUrl() {
        return this.fileUrl;
    }

    public String getImagePath() {
        return this.imagePath;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public Uri getLocalVideoUri() {
        return this.localVideoUri;
    }

    public String getSummaryAndDesc() {
        return this.summaryAndDesc;
    }

    public String getTargetUrl() {
        return this.targetUrl;
    }

    public String getTitleAndContent() {
        return this.titleAndContent;
    }

    /**
     * The text of a post that carries its own link (Twitter, Weibo): the title and content, then
     * the target address when there is one.
     */
    public String getTitleAndContentWithTargetUrl() {
        // A null or empty target returns the text alone. Otherwise a single space joins the two:
        // text "Hi" with target "T" gives "Hi T".
        if (targetUrl == null || targetUrl.isEmpty()) {
            return titleAndContent;
        }
        return titleAndContent + " " + targetUrl;
    }

    public boolean isShareWeChatComment() {
        return this.isShareWeChatComment;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLocalVideoUri(Uri localVideoUri) {
        this.localVideoUri = localVideoUri;
    }

    public void setShareWeChatComment(boolean shareWeChatComment) {
        this.isShareWeChatComment = shareWeChatComment;
    }

    public void setSummaryAndDesc(String summaryAndDesc) {
        this.summaryAndDesc = summaryAndDesc;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }


    /**
     * Despite its "Or" name, this is the only setter for titleAndContent. Both getTitleAndContent
     * and getTitleAndContentWithTargetUrl read what it stores.
     */
    public void setTitleOrContent(String titleAndContent) {
        this.titleAndContent = titleAndContent;
    }
}
