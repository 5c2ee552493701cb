/*
 * Turns user-info results and follow clicks into calls on the dialog view: successful loads fill
 * in the avatar, nickname, distance and follow-button state, and follow requests are sent only for
 * a logged-in user, with failures shown as messages.
 */
package com.dorratec.community.social.nearsocial.user;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.R;
import com.dorratec.community.data.resource.Status;

import app.callback.MessageCallback;

import data.resource.Resource;

public class UserPresenter implements UserContract.Presenter {
    public UserContract.View2 view;

    public UserPresenter(UserContract.View2 view) {
        this.view = view;
    }

    @Override
    public void start() {
    }

    @Override
    public void release() {
    }

    @Override
    public void followUser(int userId) {
        // Guests are sent to login and no request is made.
        if (!view.isLoggedIn()) {
            view.navigateToLogin();
            return;
        }
        // 发起关注请求
        view.requestFollow(userId, new MessageCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void showText(String message) {
                // The message text is ignored; every text failure shows the generic request_error
                // string.
                view.showMessage(R.string.request_error);
            }

            @Override
            public void showTextRes(int messageRes) {
                view.showMessage(messageRes);
            }
        });
    }

    @Override
    public void onUserInfoChanged(Resource<UserInfo> resource) {
        // Any status other than SUCCESS leaves the view unchanged.
        if (resource.status == Status.SUCCESS) {
            bindUserInfo(resource.data);
        }
    }

    public final void bindUserInfo(UserInfo data) {
        if (data != null) {
            view.setAvatarPath(data.getAvatar());
            view.setNickName(data.getNickname());
            view.updateDistance(data.getLongitude(), data.getLatitude());

            // Followed values 1 and 2 both hide the button; any other value defers to
            // updateFollowButton, which shows it unless the id is the logged-in user's.
            if (data.getFollowed() == 2) {
                view.hideFollowButton();
            } else if (data.getFollowed() == 1) {
                view.hideFollowButton();
            } else {
                view.updateFollowButton(data.getId());
            }
        }
    }
}
