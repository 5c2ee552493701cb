/*
 * A follow card for one user, showing avatar, nickname, follower count and a follow button inside
 * this RelativeLayout. Construction inflates the layout, fetches the AnswerViewModel for the host
 * activity and creates a UserFollowPresenter, which registers itself back through setPresenter.
 * Callers pass a UserInfo to setUserInfo, and the presenter then pushes text, visibility and
 * button state back through the FollowView setters. A button click goes to the presenter, which
 * answers with followUser, changeFollowState or openLogin, and model errors reach the user as
 * toasts.
 */
package app.community.follow;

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
import androidx.fragment.app.FragmentActivity;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.common.util.ToastUtils;
import com.dorratec.community.R;
import com.dorratec.community.base.view.AvatarImageView;
import com.dorratec.community.me.account.login.LoginActivity;

import app.binding2.UserFollowViewBinding;
import app.media3.ImageLoader;
import usermodel.AnswerViewModel;
import viewmodel.ViewModelHelper;
import callback.ActionCallback;

public class FollowUserView extends RelativeLayout implements UserFollowContract.FollowView {
    public Button followButton;
    public AvatarImageView avatarView;
    public TextView nicknameView;
    public TextView followerCountView;

    public AnswerViewModel followModel;
    public UserFollowContract.FollowPresenter presenter;

    public FollowUserView(Context context) {
        this(context,null);
    }

    public FollowUserView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public FollowUserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        bindViews();
        initPresenter();
    }

    public final void bindViews(){
        // With attachToRoot true, the inflated views become children of this view, so no separate
        // addView is needed.
        UserFollowViewBinding viewBinding = UserFollowViewBinding.inflate(LayoutInflater.from(getContext()),this,true);
        avatarView = viewBinding.avatar;
        nicknameView = viewBinding.nickname;
        followerCountView = viewBinding.followerCount;
        followButton = viewBinding.followButton;

        // The method reference reads the presenter field when the button is clicked, so it uses
        // the presenter that initPresenter creates afterwards.
        followButton.setOnClickListener(this::onFollowButtonClick);
    }

    public void onFollowButtonClick(View view) {
        presenter.handleFollowClick();
    }

    @NonNull
    @Override
    public Context getNonNullContext() {
        return getContext();
    }

    /**
     * Calls the model's removeUser for this id. The presenter takes this path only when
     * UserPagePresenter.isSelf is set, the user's status is "0" and AccountState.state is 3.
     * Success does nothing here, and an error text or string resource id is shown as a toast.
     */
    @Override
    public void followUser(int userId) {
                    followModel.removeUser(getContext(), userId, new ActionCallback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(String error) {
                            showMessage(error);
                        }

                        @Override
                        public void onErrorRes(int error) {
                            showMessage(ResourceUtils.getString(FollowUserView.this,error));
                        }
                    });
                }

    @Override
    public void showFollowButton() {
     followButton.setVisibility(VISIBLE);
    }

    /**
     * Passes the user's current followed value to toggleFollow unchanged. Nothing in this callback
     * touches the button, so its display changes only through a later setUserInfo.
     */
    @Override
    public void changeFollowState(int userId,int followStatus) {
        followModel.toggleFollow(getContext(), userId, followStatus, new ActionCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(String str) {
                showMessage(str);
            }

            @Override
            public void onErrorRes(int msg) {
                showMessage(ResourceUtils.getString(FollowUserView.this,msg));
            }

        });
    }

    @Override
    public void showMessage(String msg){
        ToastUtils.show(msg);
    }

    @Override
    public void showMessage(int resId) {

    }

    @Override
    public boolean isLoggedIn() {
        return followModel.isLogin();
    }

    /**
     * The login screen opens only when the context is an Activity; with any other context the
     * click does nothing.
     */
    @Override
    public void openLogin() {
        if(getContext() != null && getContext() instanceof Activity){
            LoginActivity.startLogin((Activity) getContext());
        }
    }

    @Override
    public int getUserInfoLoginId() {
        return followModel.getLoginUser().getId();
    }

    /**
     * INVISIBLE keeps the button's space, so the row does not shift on the logged-in user's own
     * card.
     */
    @Override
    public void hideFollowButton() {
        followButton.setVisibility(INVISIBLE);
    }

    @Override
    public void setVerified(boolean isVerified) {
        avatarView.setVerified(isVerified);
    }

    @Override
    public void setAvatarPath(String avatar) {
        ImageLoader.displayFadeCenterCrop(avatarView,avatar,R.drawable.ic_avatar_normal);
    }

    @Override
    public void setIntroduction(String content) {

    }

    @Override
    public void setFollowSelected(boolean isSelected) {
        followButton.setSelected(isSelected);
    }

    @Override
    public void setFollowText(String text) {
        followButton.setText(text);
    }

    /**
     * setCompoundDrawables draws with the drawable's own bounds, so they are set to its minimum
     * size first, or the icon would have empty bounds and not show. The icon sits left of the
     * text.
     */
    @Override
    public void setFollowDrawable(int drawableRes) {
        Drawable drawable = ResourceUtils.getDrawable(FollowUserView.this,drawableRes);
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        followButton.setCompoundDrawables(drawable,null,null,null);
    }

    @Override
    public void setNickName(CharSequence nicknameStr) {
        nicknameView.setText(nicknameStr);
    }

    @Override
    public void setFollowerCnt(String followerCntStr) {
        followerCountView.setText(followerCntStr);
    }

    @Override
    public void setOnClickUserListener(OnClickListener listener) {
        avatarView.setOnClickListener(listener);
        nicknameView.setOnClickListener(listener);
    }

    @Override
    public void setPresenter(@NonNull UserFollowContract.FollowPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The context must be a FragmentActivity, or this cast throws ClassCastException.
     * UserFollowPresenter's constructor already calls setPresenter(this), so this assignment
     * stores the same object again.
     */
    public final void initPresenter(){
        followModel = ViewModelHelper.get((FragmentActivity) getContext(), AnswerViewModel.class);
        presenter = new UserFollowPresenter(this);
    }

    @Override
    public void setUserInfo(UserInfo userInfo){
        presenter.setUserInfo(userInfo);
    }

    /**
     * Only stored. The highlight is applied inside setUserInfo, so call this first for the
     * nickname to be highlighted.
     */
    public void setSearchKey(String searchKey){
        presenter.setSearchKey(searchKey);
    }
}
