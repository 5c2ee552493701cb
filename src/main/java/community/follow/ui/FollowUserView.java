/*
 * A user row with avatar, nickname, follower count and follow button, driven by a FollowPresenter
 * that it builds itself. It also forwards a search key so the presenter can highlight the
 * nickname. The delete branch of the presenter ends in the view model's deleteUser, and a follow
 * click ends in changeFollow. The presenter sets the follow icon, which is drawn at the button's
 * left. The host context must be a FragmentActivity, because the view model is found by casting
 * it.
 */
package community.follow.ui;

import viewmodel.ViewModelLocator;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.community.R;
import com.dorratec.community.base.view.AvatarImageView;
import com.dorratec.community.me.account.login.LoginActivity;

import viewmodel.WorksViewModel;

import ui.binding.FollowUserBinding;

import app.callback.MessageCallback;
import app.muxer.ImageLoader;

public class FollowUserView extends RelativeLayout implements FollowContract.View2 {

	public FollowContract.Presenter presenter;
	public WorksViewModel viewModel;


	public AvatarImageView avatarView;
	public TextView nickNameView;
	public TextView followerCountView;
	public Button followButton;

	public FollowUserView(Context context) {
		this(context, null);
	}

	private void initPresenter() {
		// Throws ClassCastException when the context is not a FragmentActivity.
		this.viewModel = ViewModelLocator.get(((FragmentActivity) getContext()), WorksViewModel.class);
		// The FollowPresenter constructor calls setPresenter with itself, so this field ends up
		// holding that presenter.
		presenter = new FollowPresenter(this);
	}

	private void initView() {
		// With attachToParent true, the inflated children are placed directly under this
		// RelativeLayout.
		FollowUserBinding b = FollowUserBinding.inflate(LayoutInflater.from(getContext()), this, true);
		avatarView = b.avatarView;
		nickNameView = b.nickNameView;
		followerCountView = b.followerCountView;
		followButton = b.followButton;
		followButton.setOnClickListener(this::onFollowClick);
	}

	@Override
	public void hideFollowButton() {
		// INVISIBLE keeps the button's space, so the row layout does not shift for the signed-in
		// user's own entry.
		followButton.setVisibility(INVISIBLE);
	}

	@Override
	public void showFollowButton() {
		followButton.setVisibility(VISIBLE);
	}

	@Override
	public void followUser(int uid) {
		// Reached from the presenter's delete branch. The view model removes the user, and any
		// message it reports, as text or as a resource, becomes a toast.
		this.viewModel.deleteUser(getContext(), uid, new MessageCallback() {
			@Override
			public void showText(String message) {
				showToast(message);
			}

			@Override
			public void showTextRes(@StringRes int textRes) {
				showToast(ResourceUtil.getViewString(FollowUserView.this, textRes));
			}

			@Override
			public void onSuccess() {
			}
		});

	}

	@Override
	public void changeFollowState(int uid, int friend) {
		// Toggles the follow in the view model, passing the current followed value. Its messages
		// are shown as toasts.
		this.viewModel.changeFollow(getContext(), uid, friend, new MessageCallback() {
			@Override
			public void showText(String message) {
				showToast(message);
			}

			@Override
			public void showTextRes(@StringRes int textRes) {
				showToast(ResourceUtil.getViewString(FollowUserView.this, textRes));
			}

			@Override
			public void onSuccess() {
			}
		});

	}

	@Override
	public void showToast(String message) {
		ToastUtil.show(message);
	}



	@Override
	public boolean isLoggedIn() {
		return viewModel.isLogin();
	}

	@Override
	public void showMessage(int state) {
	}

	public void onFollowClick(View v) {
		presenter.onFollowClick();
	}

	@NonNull
	@Override
	public Context getNonNullContext() {
		return getContext();
	}

	@Override
	public int getUserInfoLoginId() {
		// A guest has no user: -1, as UserSession gives for nobody signed in.
		UserInfo loginUser = viewModel.getLoginUser();
		return loginUser == null ? -1 : loginUser.getId();

	}

	@Override
	public void navigateToLogin() {
		// Nothing happens when the context is not an Activity, since LoginActivity.start needs
		// one.
		if (getContext() != null && getContext() instanceof Activity) {
			LoginActivity.start((Activity) getContext());
		}
	}

	@Override
	public void setVerified(boolean verified) {
		avatarView.setVerified(verified);
	}

	@Override
	public void setAvatarPath(String path) {
		ImageLoader.loadImage(avatarView, path, R.drawable.ic_avatar_normal);
	}

	@Override
	public void setFollowDrawable(int resId) {

		// setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
		// minimum size before it is placed at the button's left.
		Drawable drawable = ResourceUtil.getDrawable(getContext(), resId);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		followButton.setCompoundDrawables(drawable, null, null, null);
	}

	@Override
	public void setFollowSelected(boolean selected) {
		followButton.setSelected(selected);
	}

	@Override
	public void setFollowText(String msg) {
		followButton.setText(msg);
	}

	@Override
	public void setFollowerCnt(String cnt) {
		followerCountView.setText(cnt);
	}

	@Override
	public void setIntroduction(String introduction) {

	}

	@Override
	public void setNickName(CharSequence name) {
		nickNameView.setText(name);
	}

	@Override
	public void setOnClickUserListener(OnClickListener listener) {
		// This row has no introduction view, so only the avatar and the name get the listener.
		avatarView.setOnClickListener(listener);
		nickNameView.setOnClickListener(listener);
	}

	@Override
	public void setPresenter(@NonNull FollowContract.Presenter presenter) {
		this.presenter = presenter;
	}

	/**
	 * Call before setUserInfo, because the presenter reads the key only while it builds the
	 * nickname.
	 */
	public void setSearchKey(String key) {
		presenter.setSearchKey(key);
	}

	@Override
	public void setUserInfo(UserInfo userInfo) {
		presenter.setUserInfo(userInfo);
	}

	public FollowUserView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FollowUserView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Views are bound before the presenter is created, so every setter the presenter calls
		// finds its target ready.
		initView();
		initPresenter();

	}

}
