/*
 * Declares the two sides of the user dialog: View2 exposes the display, navigation and
 * follow-request operations the presenter drives, and Presenter receives follow clicks and
 * user-info updates.
 */
package com.dorratec.community.social.nearsocial.user;

import com.dorratec.accountcore.data.database.model.UserInfo;

import app.callback.MessageCallback;

import ui.MvpView;
import ui.Playable;

import data.resource.Resource;

public class UserContract {

    public interface View2 extends MvpView<Presenter> {
        void hideFollowButton();

        /**
         * Receives a user id, which the dialog compares against the logged-in user.
         */
        void updateFollowButton(int followed);

        void requestFollow(int userId, MessageCallback callback);

        void openUserPage(int userId);

        boolean isLoggedIn();

        void navigateToLogin();

        void updateDistance(Double longitude, Double latitude);

        void setAvatarPath(String avatarPath);

        void setNickName(String nickName);
    }

    public static interface Presenter extends Playable {
        void followUser(int userId);

        void onUserInfoChanged(Resource<UserInfo> resource);
    }
}
