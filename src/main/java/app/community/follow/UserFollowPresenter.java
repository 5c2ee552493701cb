/*
 * Turns a UserInfo into the state of a follow card and decides what a follow click does.
 * setUserInfo stores the user and sets the view's widgets in a fixed order, with later steps
 * overriding earlier ones. handleFollowClick then reads the stored user. The search key must be
 * set before setUserInfo to affect the nickname.
 */
package app.community.follow;

import android.text.TextUtils;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.common.util.CountFormatter;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.common.util.SpanUtil;
import com.dorratec.community.R;
import com.dorratec.community.community.user.UserPagePresenter;

import account.AccountState;

public class UserFollowPresenter implements UserFollowContract.FollowPresenter {
    public UserFollowContract.FollowView view;
    public UserInfo userInfo;
    public String searchKey;


    public UserFollowPresenter(UserFollowContract.FollowView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    /**
     * Needs setUserInfo to have run first, because it reads the stored id, status and followed
     * value. A logged-out user is sent to login.
     */
    @Override
    public void handleFollowClick() {
        if (view.isLoggedIn()) {

             if (UserPagePresenter.isSelf && "0".equals(userInfo.getStatus()) && AccountState.state == 3) {
                    view.followUser(userInfo.getId());
             } else {
                    view.changeFollowState(userInfo.getId(),userInfo.getFollowed());
             }
        } else {
            view.openLogin();
        }
    }

    @Override
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;

        view.setAvatarPath(userInfo.getAvatar());
        view.setVerified(userInfo.isVerified());

        String userName = userInfo.getNickname();

        // A non-empty key passes the nickname through SpanUtil.highlight in the community red-pink
        // color; a null or empty key shows the plain name.
        if (TextUtils.isEmpty(searchKey)){
            view.setNickName(userName);
        }else{
            view.setNickName(SpanUtil.highlight(ResourceUtils.resolveColor(view.getNonNullContext(), R.color.community_red_pink), userName, searchKey)
            );
        }
        view.setIntroduction(userInfo.getIntroduction());
        view.setFollowerCnt(ResourceUtils.formatString(view.getNonNullContext(), R.string.comm_follower_count, CountFormatter.format(userInfo.getFollowers_count())));

        if (view.getUserInfoLoginId() == userInfo.getId()) {
            view.hideFollowButton();
        } else {
            view.showFollowButton();
        }

        // For example, followed 2 gives a selected button reading comm_friend, 1 gives a selected
        // comm_followed, and 0 or any other value gives an unselected comm_follow.
        if (userInfo.getFollowed() == 2) {
            view.setFollowSelected(true);
            view.setFollowText(ResourceUtils.loadString(view.getNonNullContext(), R.string.comm_friend));
        } else if (userInfo.getFollowed() == 1) {
            view.setFollowSelected(true);
            view.setFollowText(ResourceUtils.loadString(view.getNonNullContext(), R.string.comm_followed));
        } else {
            view.setFollowSelected(false);
            view.setFollowText(ResourceUtils.loadString(view.getNonNullContext(), R.string.comm_follow));
        }

        // This runs after the nickname and avatar were set, so status "0" overrides both with the
        // me_cancelled text and an empty avatar path.
        if ("0".equals(userInfo.getStatus())) {
            view.setNickName(ResourceUtils.loadString(view.getNonNullContext(), R.string.me_cancelled));
            view.setAvatarPath("");
        }

        // This runs after the followed branch, so with isSelf and status "0" the text becomes
        // delete whatever followed held. Both branches set the icon, so each bind resets it.
        if (UserPagePresenter.isSelf && "0".equals(userInfo.getStatus())) {
            view.setFollowSelected(true);
            view.setFollowText(ResourceUtils.loadString(view.getNonNullContext(), R.string.delete));

            view.setFollowDrawable(R.drawable.user_delete_grey);
        } else {
            view.setFollowDrawable(R.drawable.selector_follow_drawable_btn);
        }
    }

    @Override
    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    @Override
    public void release() {

    }
}
