/*
 * Defines the two sides of the follow widget: a presenter that takes a search key and user data
 * and handles follow clicks, and a view that it drives. The presenter reads state such as login
 * and the signed-in id from the view, then pushes each shown field back through the view's small
 * setters.
 */
package community.follow.ui;

import android.view.View;

import com.dorratec.accountcore.data.database.model.UserInfo;

import ui.ContextProvider;
import ui.MvpView;
import ui.Playable;

public class FollowContract {


    public interface Presenter extends Playable {


        void setSearchKey(String key);

        void onFollowClick();

        void setUserInfo(UserInfo userInfo);


    }


    public interface View2 extends MvpView<Presenter>, ContextProvider {

        void hideFollowButton();

        void showFollowButton();

        void followUser(int uid);

        /**
         * friend carries the user's current followed value, which the presenter reads as 0, 1 or
         * 2.
         */
        void changeFollowState(int uid, int friend);

        void showToast(String message);

        boolean isLoggedIn();

        int getUserInfoLoginId();

        void navigateToLogin();

        void setVerified(boolean verified);

        void setAvatarPath(String path);

        void setFollowDrawable(int resId);

        void setFollowSelected(boolean selected);

        void setFollowText(String msg);

        void setFollowerCnt(String cnt);

        void setIntroduction(String introduction);

        void setNickName(CharSequence name);

        void setOnClickUserListener(View.OnClickListener listener);


        void setUserInfo(UserInfo userInfo);
    }
}
