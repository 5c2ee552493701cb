/*
 * A compact user card with avatar, nickname, introduction and follow button, driven by a
 * FollowPresenter that it builds itself. User info handed to the card goes to the presenter, which
 * calls back into the setters here. A button click takes the same route and ends in the
 * WorksViewModel. The host context must be a FragmentActivity, because the view model is found by
 * casting it.
 */
package community.follow.ui;

import viewmodel.ViewModelLocator;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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

import ui.binding.FollowUserCompactBinding;

import app.callback.MessageCallback;
import app.muxer.ImageLoader;

public class FollowUserCompactView extends LinearLayout implements FollowContract.View2 {

	public FollowContract.Presenter presenter;
	public WorksViewModel viewModel;

	public AvatarImageView avatarView;
	public TextView nickNameView;
	public TextView introductionView;
	public Button followButton;

	public FollowUserCompactView(Context context) {
		this(context, null);
	}

	private void initPresenter() {
		// Throws ClassCastException when the context is not a FragmentActivity.
		this.viewModel = ViewModelLocator.get(((FragmentActivity) getContext()), WorksViewModel.class);
		// The FollowPresenter constructor calls setPresenter with itself, so this assignment and
		// that callback store the same object.
		presenter = new FollowPresenter(this);
	}

	private void initView() {
		// Inflating with attachToParent true adds the layout's children directly under this
		// LinearLayout.
		FollowUserCompactBinding b = FollowUserCompactBinding.inflate(LayoutInflater.from(getContext()), this, true);
		avatarView = b.avatarView;
		nickNameView = b.nickNameView;
		introductionView = b.introductionView;
		followButton = b.followButton;
		followButton.setOnClickListener(this::onFollowClick);
	}

	@Override
	public void hideFollowButton() {
		// INVISIBLE rather than GONE keeps the button's space in the layout.
		followButton.setVisibility(INVISIBLE);
	}

	@Override
	public void showFollowButton() {
		followButton.setVisibility(VISIBLE);
	}

	@Override
	public void followUser(int uid) {

	}

	@Override
	public void changeFollowState(int uid, int friend) {
		// The follow change runs in the view model. Any message it reports, as text or as a string
		// resource, becomes a toast, and nothing more is done on success.
		this.viewModel.changeFollow(getContext(), uid, friend, new MessageCallback() {
			@Override
			public void showText(String message) {
				showToast(message);
			}

			@Override
			public void showTextRes(@StringRes int textRes) {
				showToast(ResourceUtil.getViewString(FollowUserCompactView.this, textRes));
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
		return this.viewModel.isLogin();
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
		// A context that is not an Activity leaves the click without effect, since
		// LoginActivity.start needs an Activity.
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

	}

	@Override
	public void setIntroduction(String introduction) {
		introductionView.setText(introduction);
	}

	@Override
	public void setNickName(CharSequence name) {
		nickNameView.setText(name);
	}

	@Override
	public void setOnClickUserListener(OnClickListener listener) {
		// A single listener on avatar, name and introduction makes a tap on any of them do the
		// same thing.
		avatarView.setOnClickListener(listener);
		nickNameView.setOnClickListener(listener);
		introductionView.setOnClickListener(listener);
	}

	@Override
	public void setUserInfo(UserInfo userInfo) {
		presenter.setUserInfo(userInfo);
	}

	public FollowUserCompactView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FollowUserCompactView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// initView runs first, so the button and text views exist before any presenter call can
		// reach the setters.
		initView();
		initPresenter();

	}

	@Override
	public void setPresenter(@NonNull FollowContract.Presenter presenter) {
		this.presenter = presenter;
	}
}
