/*
 * Pairs the presenter and view interfaces of the follow card. The presenter takes a UserInfo and
 * an optional search key and handles follow clicks. The view reports login state, runs the follow
 * actions and has one setter per widget. start and release come from ManagedComponent, and
 * setPresenter and getNonNullContext come from the interfaces the view extends.
 */
package app.community.follow;

import android.view.View;

import com.dorratec.accountcore.data.database.model.UserInfo;

import app.logging.BaseView;
import app.logging.ContextProvider;
import app.logging.ManagedComponent;

public class UserFollowContract {
    public interface FollowPresenter extends ManagedComponent {
        void handleFollowClick();
        void setUserInfo(UserInfo userInfo);
        void setSearchKey(String key);
    }
    public interface FollowView extends BaseView<FollowPresenter>, ContextProvider {
        void followUser(int userId);
        void changeFollowState(int userId,int followStatus);
        void showFollowButton();

        void showMessage(String msg);

        boolean isLoggedIn();
        void openLogin();

        int getUserInfoLoginId();

        void hideFollowButton();
        void setVerified(boolean isVerified);
        void setAvatarPath(String avatar);
        void setIntroduction(String content);
        void setFollowSelected(boolean isSelected);
        void setFollowText(String text);
        void setFollowDrawable(int drawableRes);
        void setNickName(CharSequence nicknameStr);
        void setFollowerCnt(String followerCntStr);

        void setOnClickUserListener(View.OnClickListener listener);

        void setUserInfo(UserInfo userInfo);
    }
}
