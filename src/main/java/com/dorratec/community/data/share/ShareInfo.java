/*
 * Serializable holder for one share action: the content text, a post URL, a small image URL, a
 * file URL and a share-image flag. The constructor fills the four strings, and every field has a
 * plain getter and setter. toString prints the four strings but not the flag.
 */
package com.dorratec.community.data.share;

import java.io.Serializable;

public class ShareInfo implements Serializable {
    private String shareContent;
    private String postUrl;
    private String smallImgUrl;
    private String fileUrl;
    /**
     * Starts false because the constructor never sets it; only setShareImage changes it.
     */
    private boolean isShareImage;

    public ShareInfo(String shareContent, String postUrl, String smallImgUrl, String fileUrl) {
        this.shareContent = shareContent;
        this.postUrl = postUrl;
        this.smallImgUrl = smallImgUrl;
        this.fileUrl = fileUrl;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getSmallImgUrl() {
        return smallImgUrl;
    }

    public boolean isShareImage() {
        return isShareImage;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareImage(boolean shareImage) {
        isShareImage = shareImage;
    }

    public void setSmallImgUrl(String smallImgUrl) {
        this.smallImgUrl = smallImgUrl;
    }

    @Override
    public String toString() {
        return "ShareInfo{" +
                "shareContent='" + shareContent + '\'' +
                ", postUrl='" + postUrl + '\'' +
                ", smallImgUrl='" + smallImgUrl + '\'' +
                ", fileUrl='" + fileUrl + '\'' +
                '}';
    }
}
