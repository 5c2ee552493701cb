/*
 * Turns one user's data into display state for a follow view and routes follow-button clicks.
 * setUserInfo must run before onFollowClick, because the click reads the stored user. setSearchKey
 * must run before setUserInfo for the nickname to be highlighted. The display steps run in a fixed
 * order, so the later rules for cancelled accounts override the name, avatar and button text set
 * earlier.
 */
package community.follow.ui;

import android.text.TextUtils;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.common.util.NumberFormatUtils;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.SpannableStringUtil;
import com.dorratec.community.R;
import com.dorratec.community.community.user.UserPagePresenter;

import app.ui2.RadioPagerLinker;

public class FollowPresenter implements FollowContract.Presenter {

	public FollowContract.View2 view;
	public UserInfo userInfo;
	public String searchKey;

	/**
	 * Registers itself with the view at once, so the view's presenter field points here as soon as
	 * this object exists.
	 */
	public FollowPresenter(FollowContract.View2 view) {
		this.view = view;
		this.view.setPresenter(this);
	}

	@Override
	public void setSearchKey(String key) {
		searchKey = key;
	}

	@Override
	public void onFollowClick() {
		if (view.isLoggedIn()) {
			// The delete path is taken only when UserPagePresenter.isSelf is true, the status is
			// "0" and RadioPagerLinker.currentIndex is 3. Every other case changes the follow
			// state, passing the stored followed value.
			if (!UserPagePresenter.isSelf || !"0".equals(userInfo.getStatus()) || RadioPagerLinker.currentIndex != 3) {
				view.changeFollowState(userInfo.getId(), userInfo.getFollowed());
			} else {
				// 删除
				view.followUser(userInfo.getId());
			}

		} else {
			view.navigateToLogin();
		}
	}

	@Override
	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
		view.setAvatarPath(userInfo.getAvatar());
		view.setVerified(userInfo.isVerified());

		String nickName = userInfo.getNickname();
		// A null or empty key shows the plain name; otherwise the name is passed to highlight
		// together with the key.
		if (TextUtils.isEmpty(searchKey)) {
			view.setNickName(nickName);
		} else {
			CharSequence cs = SpannableStringUtil.highlight(ResourceUtil.getColor(view.getNonNullContext(), R.color.community_red_pink), nickName, searchKey);
			view.setNickName(cs);
		}
		view.setIntroduction(userInfo.getIntroduction());
		view.setFollowerCnt(ResourceUtil.formatString(view.getNonNullContext(), R.string.comm_follower_count, NumberFormatUtils.format(userInfo.getFollowers_count())));


		// A guest's id is -1, so the button stays visible for every real user and is hidden only
		// on the signed-in user's own entry.
		if (view.getUserInfoLoginId() == userInfo.getId()) {
			view.hideFollowButton();
		} else {
			view.showFollowButton();
		}

		// followed 2 shows the friend label and 1 the followed label, both selected; any other
		// value shows the unselected follow label.
		if (userInfo.getFollowed() == 2) {
			view.setFollowSelected(true);
			view.setFollowText(ResourceUtil.getString(view.getNonNullContext(), R.string.comm_friend));
		} else if (userInfo.getFollowed() == 1) {
			view.setFollowSelected(true);
			view.setFollowText(ResourceUtil.getString(view.getNonNullContext(), R.string.comm_followed));
		} else {
			view.setFollowSelected(false);
			view.setFollowText(ResourceUtil.getString(view.getNonNullContext(), R.string.comm_follow));
		}

		// Runs after the name is set, so a cancelled account shows the cancelled text and an empty
		// avatar path even during a search.
		if ("0".equals(userInfo.getStatus())) {
			view.setNickName(ResourceUtil.getString(view.getNonNullContext(), R.string.me_cancelled));
			view.setAvatarPath("");
		}

		// A cancelled account under isSelf turns the selected button into a delete action with a
		// grey icon, replacing the follow text set above; every other user gets the selector
		// drawable.
		if (UserPagePresenter.isSelf && "0".equals(userInfo.getStatus())) {
			view.setFollowSelected(true);
			view.setFollowText(ResourceUtil.getString(view.getNonNullContext(), R.string.delete));
			view.setFollowDrawable(R.drawable.user_delete_grey);

		} else {
			view.setFollowDrawable(R.drawable.selector_follow_drawable_btn);
		}

	}

	@Override
	public void start() {

	}

	@Override
	public void release() {

	}
}
