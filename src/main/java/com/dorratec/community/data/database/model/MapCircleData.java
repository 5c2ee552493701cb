/*
 * Groups three lists (circles, user records from the account core package, and works) in one
 * mutable container; getters return the stored references directly, without copying.
 */
package com.dorratec.community.data.database.model;

import java.util.List;

public class MapCircleData {

    /**
     * Each list stays null until its setter is called, so a getter read before that returns null.
     */
    private List<Circle> mCircleList;
    private List<com.dorratec.accountcore.data.database.model.UserInfo> mUserInfoList;
    private List<Works> mWorksList;

    public List<Circle> getCircleList() {
        return mCircleList;
    }

    public List<com.dorratec.accountcore.data.database.model.UserInfo> getUserInfoList() {
        return mUserInfoList;
    }

    public List<Works> getWorksList() {
        return mWorksList;
    }

    public void setCircleList(List<Circle> circleList) {
        this.mCircleList = circleList;
    }

    public void setUserInfoList(List<com.dorratec.accountcore.data.database.model.UserInfo> userInfoList) {
        this.mUserInfoList = userInfoList;
    }

    public void setWorksList(List<Works> worksList) {
        this.mWorksList = worksList;
    }
}
