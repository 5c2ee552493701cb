/*
 * Enumerates twelve kinds of user list pages.
 */
package com.dorratec.community.data.community;

public enum UserPageType {
    USER_RECOMMEND_FOLLOW_PICKS,
    USER_RECOMMEND_FOLLOW_FOLLOW,
    USER_FOLLOW,
    USER_FOLLOWER,
    USER_SEARCH,
    USER_DEFAULT,
    USER_APPLICANT,//申请
    USER_MEMBER,//成员
    USER_MAP,
    USER_BLACKLIST,
    USER_BLACK,
    USER_BE_BLACK,
    ;

    /**
     * Builds a new array on every call listing all twelve constants in declaration order, so
     * positions match ordinal() and the caller may change it without affecting others.
     */
    public static UserPageType[] getAll() {
        return new UserPageType[]{
                USER_RECOMMEND_FOLLOW_PICKS,
                USER_RECOMMEND_FOLLOW_FOLLOW,
                USER_FOLLOW,
                USER_FOLLOWER,
                USER_SEARCH,
                USER_DEFAULT,
                USER_APPLICANT,
                USER_MEMBER,
                USER_MAP,
                USER_BLACKLIST,
                USER_BLACK,
                USER_BE_BLACK,
        };
    }
}
