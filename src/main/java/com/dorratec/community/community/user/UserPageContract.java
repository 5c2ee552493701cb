/*
 * Defines both sides of the user profile screen. The presenter receives loaded user info, courses,
 * block status, button clicks and login checks. The view is driven by the presenter through
 * setters for text, counts, the follow button's look and visibility, the tabs and the current
 * page.
 */
package com.dorratec.community.community.user;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.base.StatusContracts;
import com.dorratec.community.data.community.BlackType;
import com.dorratec.community.data.database.model.Course;

import data.resource.Resource;

import java.util.List;

import ui.ContextProvider;

public class UserPageContract {

    public interface Presenter extends StatusContracts.StatusPresenter {

        int getUserId();

        void setPageUserId(int pageUserId);

        void setPageIndex(int pageIndex);

        /**
         * The fragment calls this before onStatusChanged, passing the same resource to both.
         */
        void onUserInfoLoaded(@NonNull Context context, Resource<UserInfo> userInfo);

        void onCoursesLoaded(Resource<List<Course>> resource);

        void onBlackTypeLoaded(Resource<BlackType> blackType);

        void onFollowClicked();

        void onMessageClicked();

        /**
         * Called with the signed-in user's id each time the login status changes.
         */
        void onLoginUserChecked(int userId);
    }

    public interface View2 extends StatusContracts.StatusView, ContextProvider {

        void setNickName(String nickName);

        void setIntroduction(String introduction);

        void setLocation(String location);

        void setFollowerCnt(String followerCnt);

        void setFollowCnt(String followCnt);

        void setFollowText(String followText);

        void setFollowTextRes(@StringRes int text);

        void setFollowBackground(@DrawableRes int backgroundRes);

        void setFollowTextColor(@ColorRes int textColor);

        /**
         * Callers need not set bounds; the fragment sizes the drawable to its minimum width and
         * height.
         */
        void setFollowDrawable(Drawable followDrawable);

        void setAvatarPath(String avatarPath);

        /**
         * When true, the course tab and page come first; otherwise the works page is at index 0.
         */
        void setupTabs(boolean showCourseTab);

        void hideLocation();

        void showLocation();

        void hideMessageButton();

        void showMessageButton();

        void showFollowButton();

        void hideFollowButton();

        void startLogin();

        void startLetter(int userId, String nickName);

        /**
         * The position counts pages in the order setupTabs built them.
         */
        void setCurrentPage(int position);

        boolean canLoadMore();

        void setVerified(boolean vip);

        void changeFollowState(int userId, int followState);

        /**
         * The fragment implements this by reloading courses.
         */
        void reloadUser();

        void setFollowDrawableRes(@DrawableRes int drawableRes);
    }
}
