/*
 * Groups circle lists, shared posts and users behind getters and setters. getWorksIdList turns the
 * sharePost list into the ids of its Content items, so sharePost has to be set before that method
 * is called.
 */
package com.dorratec.community.data.api.entity;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.data.database.model.Circle;
import com.dorratec.net.BaseEntity;

import java.util.ArrayList;
import java.util.List;

public class CircleMapEntity extends BaseEntity {
    private List<Circle> commonCircle;
    private List<Circle> recommendCircle;
    private List<ShareContentList.Content> sharePost;
    private List<Circle> superCircle;
    private List<UserInfo> user;

    /**
     * Returns a fresh list that keeps sharePost order: posts with ids 3 and 7 yield [3, 7]. An
     * empty sharePost gives an empty list, and a null one throws NullPointerException in the loop.
     */
    public List<Integer> getWorksIdList() {
        List<Integer> idList = new ArrayList<>();
        for (ShareContentList.Content c : sharePost) {
            idList.add(c.id);
        }
        return idList;
    }

    public List<Circle> getCommonCircle() {
        return commonCircle;
    }

    public List<Circle> getRecommendCircle() {
        return recommendCircle;
    }

    public List<ShareContentList.Content> getSharePost() {
        return sharePost;
    }

    public List<Circle> getSuperCircle() {
        return superCircle;
    }

    public List<UserInfo> getUser() {
        return user;
    }

    /**
     * The setters store the caller's list itself, not a copy, and the getters return that same
     * list, so later edits on either side are shared.
     */
    public void setCommonCircle(List<Circle> commonCircle) {
        this.commonCircle = commonCircle;
    }

    public void setRecommendCircle(List<Circle> recommendCircle) {
        this.recommendCircle = recommendCircle;
    }

    public void setSharePost(List<ShareContentList.Content> sharePost) {
        this.sharePost = sharePost;
    }

    public void setSuperCircle(List<Circle> superCircle) {
        this.superCircle = superCircle;
    }

    public void setUser(List<UserInfo> user) {
        this.user = user;
    }
}
