/*
 * Card that shows one Works item with its cover, author, like, comment and share buttons,
 * description, tags, approval tip and appeal notice. It serves as the DetailView of a
 * WorksDetailPresenter that is created and started in the constructor. setWorks hands the item to
 * the presenter, which calls back through the DetailView methods to fill text, load images, attach
 * listeners and toggle parts of the layout. setWorks also refreshes the appeal notice from the
 * item's status, approval and appeal.
 */
package com.dorratec.community.community.widget.works;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.dorratec.common.util.AnimUtil;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.community.R;
import com.dorratec.community.base.view.AvatarImageView;
import com.dorratec.community.community.user.UserPageActivity;
import com.dorratec.community.community.widget.AppealView;
import com.dorratec.community.data.database.model.Works;

import app.muxer.ImageLoader;

import binding.WorksCardBinding;

public class WorksCardView extends FrameLayout implements WorksContract.DetailView {

    public ImageView coverImage;
    public View sectionView;

    public ImageButton moreButton;
    public AvatarImageView avatarView;
    public TextView nickNameView;

    public Button likeButton;
    public Button commentButton;
    public Button shareButton;
    public TextView approvalTipView;
    public FrameLayout contentContainer;
    public LinearLayout actionBar;
    public TextView descriptionView;
    public TextView tagsView; // 标签

    public AppealView appealView;

    public WorksContract.DetailPresenter presenter;

    public Works works;
    public FragmentActivity activity;

    public WorksCardView(Context context) {
        this(context, null, 0);
    }

    public WorksCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorksCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // activity stays null when the context is not a FragmentActivity, and getActivity then
        // returns null.
        if (context instanceof FragmentActivity) {
            activity = (FragmentActivity) context;
        }

        // Views are bound before the presenter is created and started, so any callback made from
        // start() finds the fields set.
        initViews();

        initPresenter();
    }

    private void initPresenter(){
        presenter = new WorksDetailPresenter(this);
        presenter.start();
    }

    private void initViews() {
        // Passing true attaches the inflated card as children of this FrameLayout.
        WorksCardBinding binding = WorksCardBinding.inflate(LayoutInflater.from(getContext()), this,true);

        coverImage = binding.coverImage;
        sectionView = binding.sectionView;

        moreButton = binding.moreButton;
        avatarView = binding.avatarView;
        nickNameView = binding.nickNameView;
        likeButton = binding.likeButton;
        commentButton = binding.commentButton;
        shareButton = binding.shareButton;

        contentContainer = binding.contentContainer;
        actionBar = binding.actionBar;

        descriptionView = binding.descriptionView;
        tagsView = binding.tagsView;

        approvalTipView = binding.approvalTipView;
        appealView = binding.appealView;
    }

    @Override
    public FragmentActivity getActivity() {
        return activity;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPresenter(@NonNull WorksContract.DetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setWorks(Works works) {
        this.works = works;
        presenter.setWorks(works);
        // works must be non-null here. The notice uses the production dialog id, so it appears
        // only for status 3 with an approval that yields a message.
        appealView.update(this.works.getStatus(), "person_production_approval_notice", this.works.getApproval(), this.works.getAppeal());
    }

    @Override
    public Works getWorks() {
        return works;
    }

    @Override
    public void setCirclePublisherId(int circlePublisherId) {
        presenter.setCirclePublisherId(circlePublisherId);
    }

    @Override
    public void showMessage(String msgId) {
        ToastUtil.show(msgId);
    }

    @Override
    public void showMessage(int msgId) {
        // Skips when there is no context, then resolves the id to text and reuses the String
        // overload.
        if (getContext() == null) {
            return;
        }
        showMessage(ResourceUtil.getString(getContext(), msgId));
    }

    @Override
    public void setNickName(String nickName) {
        nickNameView.setText(nickName);
    }

    @Override
    public void setAvatarPath(String avatarPath) {
        // Falls back to the default avatar drawable.
        ImageLoader.loadAvatar(avatarView,avatarPath, R.drawable.ic_avatar_normal);
    }
    @Override
    public void setVerified(boolean isVerified) {
        avatarView.setVerified(isVerified);
    }

    @Override
    public void setOnClickUserListener(OnClickListener listener) {
        // Avatar and nickname share one listener, so tapping either does the same thing.
        avatarView.setOnClickListener(listener);
        nickNameView.setOnClickListener(listener);
    }

    @Override
    public void setWorksImgPath(String path) {
        ImageLoader.loadImage(coverImage,path);
    }

    @Override
    public void setLikeCount(String likeCount) {
        likeButton.setText(likeCount);
    }

    @Override
    public void setCommentCount(String viewCount) {
        commentButton.setText(viewCount);
    }

    @Override
    public void setLikeSelected(boolean isSelected) {
        likeButton.setSelected(isSelected);
    }

    @Override
    public void setLikeEnable(boolean isEnable) {
        likeButton.setEnabled(isEnable);
    }

    @Override
    public void setOnClickLikeListener(OnClickListener listener) {
        likeButton.setOnClickListener(listener);
    }

    @Override
    public void setOnClickCommentListener(OnClickListener listener) {
        commentButton.setOnClickListener(listener);
    }

    @Override
    public void setOnClickShareListener(OnClickListener listener) {
        shareButton.setOnClickListener(listener);
    }

    @Override
    public void setOnClickMoreListener(OnClickListener listener) {
        moreButton.setOnClickListener(listener);
    }

    @Override
    public void addContentView(View view) {
        contentContainer.addView(view);
    }

    @Override
    public void playVideo() {
        // Applies the introduction background to the action bar; showComments clears it again.
        actionBar.setBackground(ResourceUtil.getDrawable(getContext(), R.drawable.shape_rectangle_works_introduction_bg));
    }

    @Override
    public void pauseVideo() {
        // Animates the action bar back to offset 0 with duration argument 200; reloadWorks moves
        // it to minus 40dp instead.
        AnimUtil.translateY(actionBar, 200, 0);
    }

    @Override
    public void showTitle(String description) {
        // showTitle shows the description with the given text, and showLoading hides it.
        descriptionView.setVisibility(VISIBLE);
        descriptionView.setText(description);
    }

    @Override
    public void showError(String tags) {
        // Writes the argument into the tags view.
        tagsView.setText(tags);
    }

    @Override
    public void showLoading() {
        descriptionView.setVisibility(GONE);
    }

    @Override
    public void hideLoading() {
        // hideLoading shows the approval tip, and dismissMoreMenu hides it.
        approvalTipView.setVisibility(VISIBLE);
    }

    @Override
    public void navigateBack() {
        // INVISIBLE keeps the layout space, so the rest of the card does not shift; hideComments
        // restores both views to VISIBLE.
        moreButton.setVisibility(INVISIBLE);
        actionBar.setVisibility(INVISIBLE);
    }

    @Override
    public void showToast(int userId) {
        // Opens the user page for the given id from the hosting activity.
        UserPageActivity.start(getActivity(), userId);
    }

    @Override
    public void showComments() {
        actionBar.setBackground(null);
    }

    @Override
    public void reloadWorks() {
        AnimUtil.translateY(actionBar, 200, -DensityUtil.dp2px(40));
    }

    @Override
    public void finishPage() {
        // finishPage and scrollToComments toggle the section view between INVISIBLE and VISIBLE.
        sectionView.setVisibility(INVISIBLE);
    }

    @Override
    public void scrollToComments() {
        sectionView.setVisibility(VISIBLE);
    }

    @Override
    public void hideComments() {
        moreButton.setVisibility(VISIBLE);
        actionBar.setVisibility(VISIBLE);
    }

    @Override
    public void showMoreMenu() {
        // Runs whatever listener setOnClickCommentListener installed, as if the comment button
        // were tapped.
        commentButton.performClick();
    }

    @Override
    public void dismissMoreMenu() {
        approvalTipView.setVisibility(GONE);
    }

}
