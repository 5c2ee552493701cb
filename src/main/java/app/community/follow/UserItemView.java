/*
 * A compact user card for the recommendation strip, with avatar, nickname, introduction and follow
 * button in a LinearLayout. It builds its own UserFollowPresenter over the activity's
 * AnswerViewModel and takes a UserInfo through setUserInfo. The presenter then sets its widgets
 * through the FollowView setters. A follow click goes through handleFollowClick to login or to
 * toggleFollow.
 */
package app.community.follow;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.common.util.ToastUtils;
import com.dorratec.community.R;
import com.dorratec.community.base.view.AvatarImageView;
import com.dorratec.community.me.account.login.LoginActivity;

import app.binding2.ViewRecommendUserBinding;
import app.media3.ImageLoader;
import usermodel.AnswerViewModel;
import viewmodel.ViewModelHelper;
import callback.ActionCallback;

public class UserItemView extends LinearLayout implements UserFollowContract.FollowView {
    public Button followButton;
    public AvatarImageView avatarView;
    public TextView nicknameView;
    public TextView introductionView;

    public AnswerViewModel followModel;
    public UserFollowContract.FollowPresenter presenter;

    public UserItemView(Context context) {
        this(context,null);
    }

    public UserItemView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public UserItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        bindViews();
        initPresenter();
    }

    public final void bindViews(){
        // With attachToRoot true, the bound views become children of this layout.
        ViewRecommendUserBinding viewBinding = ViewRecommendUserBinding.inflateAndAttach(LayoutInflater.from(getContext()),this,true);
        avatarView = viewBinding.avatar;
        nicknameView = viewBinding.nickname;
        introductionView = viewBinding.introduction;
        followButton = viewBinding.followButton;


        // The method reference reads the presenter field at click time, so it uses the presenter
        // that initPresenter creates after binding.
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

    @Override
    public void followUser(int userId) {
    }

    @Override
    public void showFollowButton() {
        followButton.setVisibility(VISIBLE);
    }

    /**
     * Sends the current followed value to toggleFollow. Success leaves the widgets as they are,
     * and an error text or string resource id is shown as a toast.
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
                showMessage(ResourceUtils.getString(UserItemView.this,msg));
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
     * Login opens only when the context is an Activity; with any other context the click does
     * nothing.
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
     * INVISIBLE keeps the button's space, so a card for the logged-in user keeps the same layout
     * as the others.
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
        introductionView.setText(content);
    }

    @Override
    public void setFollowSelected(boolean isSelected) {
        followButton.setSelected(isSelected);
    }

    @Override
    public void setFollowText(String text) {
        followButton.setText(text);
    }

    @Override
    public void setFollowDrawable(int drawableRes) {

    }

    @Override
    public void setNickName(CharSequence nicknameStr) {
        nicknameView.setText(nicknameStr);
    }

    @Override
    public void setFollowerCnt(String followerCntStr) {

    }

    /**
     * Avatar, nickname and introduction share one listener. RecommendFollowAdapter sets it to
     * report a tap on this card's user, while the follow button keeps its own handler.
     */
    @Override
    public void setOnClickUserListener(OnClickListener listener) {
        avatarView.setOnClickListener(listener);
        nicknameView.setOnClickListener(listener);
        introductionView.setOnClickListener(listener);
    }

    @Override
    public void setPresenter(@NonNull UserFollowContract.FollowPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The context must be a FragmentActivity, or the cast throws ClassCastException. Each card
     * owns its presenter, so a recycled card rebinding through setUserInfo reuses the same
     * presenter with the new user.
     */
    public final void initPresenter(){
        followModel = ViewModelHelper.get((FragmentActivity) getContext(), AnswerViewModel.class);
        presenter = new UserFollowPresenter(this);
    }

    @Override
    public void setUserInfo(UserInfo userInfo){
        presenter.setUserInfo(userInfo);
    }

}
