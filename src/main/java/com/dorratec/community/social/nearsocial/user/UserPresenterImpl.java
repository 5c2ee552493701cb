/*
 * Presents a nearby user's profile and follow action through the view. Successful resource updates
 * render the avatar, nickname, distance and follow-button state. follow first checks login,
 * opening login when absent; otherwise it asks the view to send the request and shows errors.
 */
package com.dorratec.community.social.nearsocial.user;

import callback.ActionCallback;
import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.R;
import com.dorratec.community.data.resource.Status;
import app.resource.Resource;

public class UserPresenterImpl implements UserContract.UserPresenter {

    /**
     * Set by the constructor and used without null checks.
     */
    public UserContract.UserView view;

    public UserPresenterImpl(UserContract.UserView view) {
        this.view = view;
    }

    @Override
    public void start() {
    }

    @Override
    public void release() {
    }


    /**
     * A null userInfo leaves the view unchanged.
     */
    public final void renderUserInfo(UserInfo userInfo) {
        if (userInfo != null) {
            view.setAvatarPath(userInfo.getAvatar());
            String nickName = userInfo.getNickname();
            view.setNickName(nickName);
            view.updateDistance(userInfo.getLongitude(), userInfo.getLatitude());
            // Followed values 1 and 2 both hide the button; any other value, such as 0, shows it
            // bound to the user's id.
            if (userInfo.getFollowed() == 2) {
                view.hideFollowButton();
            } else if (userInfo.getFollowed() == 1) {
                view.hideFollowButton();
            } else {
                view.updateFollowButton(userInfo.getId());
            }
        }
    }

    @Override
    public void onUserInfoChanged(Resource<UserInfo> resource) {
        // Non-success resources are ignored, so the view keeps its last render.
        if (resource.status == Status.SUCCESS) {
            renderUserInfo(resource.data);
        }
    }

    @Override
    public void follow(int userId) {
        boolean isLoggedIn = view.isLoggedIn();
        if (!isLoggedIn) {
            // 未登录跳转登录
            view.openLogin();
        } else {
            view.requestFollow(userId, new ActionCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(String message) {
                    // The error text is discarded and a generic string resource is shown instead.
                    view.showMessage(R.string.request_error);
                }

                @Override
                public void onErrorMessage(int messageId) {
                    view.showMessage(messageId);
                }
            });
        }
    }

}
