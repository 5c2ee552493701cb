/*
 * Presenter for a user's profile page. It takes loaded user info, block status and course results
 * and turns them into view calls for the header, the follow and message buttons and the tab set.
 * blackType and followState are both passed to updateFollowButton, so whichever of
 * onBlackTypeLoaded or bindUserInfo runs last decides how the button looks. pageUserId must be set
 * through setPageUserId before onLoginUserChecked or the click handlers run, because they compare
 * against it or pass it on. The constructor registers the presenter with its view through
 * setPresenter.
 */
package com.dorratec.community.community.user;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.common.util.NumberFormatUtils;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.R;
import com.dorratec.community.base.BaseStatusPresenter;
import com.dorratec.community.data.community.BlackType;
import com.dorratec.community.data.database.model.Course;
import com.dorratec.community.data.resource.Status;

import java.util.List;

import data.resource.Resource;
import session.UserSession;

/**
 * 社区模块-用户主页 Presenter
 */

public class UserPagePresenter extends BaseStatusPresenter implements UserPageContract.Presenter {

    /**
     * View that receives every UI update from this presenter; the constructor also hands it to the
     * base class.
     */
    public UserPageContract.View2 view;
    public int pageUserId; // 被访问的用户ID，自己或他人都可能
    public String nickname;
    /**
     * Stays null until onBlackTypeLoaded gets non-null data. While it is null, updateFollowButton
     * treats it as not NORMAL, and the click handlers fall through to the normal action.
     */
    public BlackType blackType;
    /**
     * Follow relation copied from the loaded user info, read by updateFollowButton as 0, 1 or 2;
     * it starts at 0.
     */
    public int followState;

    /**
     * True until bindUserInfo receives a non-null user; isListEmpty reports this flag.
     */
    public boolean loading = true;
    /**
     * Guards the one-time view.reloadUser call after the first successful user load.
     */
    public boolean firstLoaded = false;
    /**
     * Static, so every presenter instance shares this value and whichever one bound user info last
     * wrote it.
     */
    public static boolean isSelf = false;

    /**
     * Tab index to select once courses load; onCoursesLoaded may select the tab before it instead.
     */
    public int pageIndex;

    public UserPagePresenter(UserPageContract.View2 view) {
        super(view);
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public boolean isListEmpty() {
        // The page counts as empty until user info has been bound, not according to any list.
        return loading;
    }

    @Override
    public void start() {

    }

    @Override
    public void release() {

    }

    @Override
    public int getUserId() {
        return pageUserId;
    }

    @Override
    public void setPageIndex(int index) {
        pageIndex = index;
    }

    @Override
    public void setPageUserId(int userId) {
        pageUserId = userId;
    }

    @Override
    public void onLoginUserChecked(int userId) {
        // Equal ids mean the logged-in user is viewing their own page, so the follow and message
        // buttons are hidden.
        if (userId == pageUserId) {
            // 自己的主页
            view.hideFollowButton();
            view.hideMessageButton();

        } else {
            view.showFollowButton();
            view.showMessageButton();
        }
    }

    @Override
    public void onUserInfoLoaded(@NonNull Context context, Resource<UserInfo> userInfoResource) {
        // Only SUCCESS is handled; any other status leaves the view unchanged.
        if (userInfoResource.status == Status.SUCCESS) {
            UserInfo userInfo = userInfoResource.data;
            bindUserInfo(context, userInfo);

            // After the first successful bind the view is asked to reload the user once; later
            // successes only rebind.
            if (!firstLoaded) {
                firstLoaded = true;
                view.reloadUser();
            }
        }
    }

    @Override
    public void onBlackTypeLoaded(Resource<BlackType> blackTypeResource) {
        // A null resource or null data keeps the previous blackType and leaves the button as it
        // is.
        if (blackTypeResource != null && blackTypeResource.data != null) {
            blackType = blackTypeResource.data;
            updateFollowButton(blackType, followState);
        }
    }

    /**
     * Fills the header from userInfo and records nickname and followState for the click handlers.
     * A null user returns before anything is touched, so loading stays true.
     */
    public final void bindUserInfo(@NonNull Context context, UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        loading = false;
        view.setAvatarPath(userInfo.getAvatar());
        view.setVerified(userInfo.isVerified()); // 是否认证
        nickname = userInfo.getNickname();
        view.setNickName(userInfo.getNickname());
        isSelf = UserSession.getInstance().getUserId() == userInfo.getId(); // a guest (-1) is never the page's user
        // An empty or null country hides the location row rather than showing a blank one.
        if (TextUtils.isEmpty(userInfo.getCountry())) {
            view.hideLocation();
        } else {
            view.showLocation();
            view.setLocation(userInfo.getCountry());
        }
        view.setIntroduction(userInfo.getIntroduction());
        // Each count is formatted by formatCountUpperK and followed directly by its localized
        // label, with no separator added here.
        String followingText = NumberFormatUtils.formatCountUpperK(userInfo.getFollows_count()) + ResourceUtil.getString(context, R.string.comm_follow);
        view.setFollowCnt(followingText);
        String fansText = NumberFormatUtils.formatCountUpperK(userInfo.getFollowers_count()) + ResourceUtil.getResourceString(context.getResources(), R.string.comm_fans);
        view.setFollowerCnt(fansText);
        followState = userInfo.getFollowed();
        // Called again here because the follow state may have changed even when blackType has not.
        updateFollowButton(blackType, followState);
    }

    @Override
    public void onFollowClicked() {
        // A logged-out user is sent to login first; the block checks only run when logged in.
        if (UserSession.getInstance().isLoggedIn()) {
            // BLACK and BEBLACK each show their own refusal message. Any other value, including
            // null, passes the page user id and current follow state to the view.
            if (blackType == BlackType.BLACK) {
                view.showMessage(R.string.l_block_no_follow);
            } else if (blackType == BlackType.BEBLACK) {
                view.showMessage(R.string.l_be_block_no_follow);
            } else {
                view.changeFollowState(pageUserId, followState);
            }
        } else {
            view.startLogin();
        }
    }

    @Override
    public void onMessageClicked() {
        // Same gating as onFollowClicked, but with the letter messages, and the stored nickname is
        // passed to the letter screen.
        if (UserSession.getInstance().isLoggedIn()) {
            if (blackType == BlackType.BLACK) {
                view.showMessage(R.string.l_block_no_letter);
            } else if (blackType == BlackType.BEBLACK) {
                view.showMessage(R.string.l_be_block_no_letter);
            } else {
                view.startLetter(pageUserId, nickname);
            }
        } else {
            view.startLogin();
        }
    }

    @Override
    public void onCoursesLoaded(Resource<List<Course>> resource) {
        // With at least one course the tabs include courses and pageIndex is kept. With none, or
        // on ERROR, the tabs are built without them and the index drops by one, so 2 becomes 1
        // while 0 stays 0. A null resource or any other status does nothing.
        if (resource != null && resource.status == Status.SUCCESS) {
            if (resource.data != null && resource.data.size() > 0) {
                view.setupTabs(true);
                view.setCurrentPage(pageIndex);
            } else {
                view.setupTabs(false);
                view.setCurrentPage(pageIndex > 0 ? pageIndex - 1 : pageIndex);
            }
        } else if (resource != null && resource.status == Status.ERROR) {
            view.setupTabs(false);
            view.setCurrentPage(pageIndex > 0 ? pageIndex - 1 : pageIndex);
        }
    }

    // followed: 0 未关注, 1 已关注, 2 互相关注
    public final void updateFollowButton(BlackType blackType, int followed) {
        // Any block state other than NORMAL, including a null blackType, or followed 0 shows the
        // red follow style whatever the follow relation is.
        if (blackType != BlackType.NORMAL || followed == 0) {
            view.setFollowDrawableRes(R.drawable.ic_profile_follow);
            view.setFollowTextColor(R.color.com_color_white);
            view.setFollowTextRes(R.string.comm_follow);
            view.setFollowBackground(R.drawable.shape_rectangle_red_4_corner);
            return;
        }
        // With NORMAL, 2 shows the mutual label and 1 the followed label, both in gray; any other
        // value leaves the button as it was.
        if (followed == 2) {
            view.setFollowDrawableRes(R.drawable.ic_followed);
            view.setFollowTextColor(R.color.com_color_gray_text);
            view.setFollowTextRes(R.string.comm_friend);
            view.setFollowBackground(R.drawable.shape_rectangle_gray_4_corner);

        } else if (followed == 1) {
            view.setFollowDrawableRes(R.drawable.ic_followed);
            view.setFollowTextColor(R.color.com_color_gray_text);
            view.setFollowTextRes(R.string.comm_followed);
            view.setFollowBackground(R.drawable.shape_rectangle_gray_4_corner);
        }
    }
}
