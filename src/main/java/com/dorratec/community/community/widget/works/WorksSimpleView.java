/*
 * A compact card showing one Works item: cover image, like and comment buttons, view count, a
 * progress indicator and a review-status label. The constructor inflates the layout into this
 * RelativeLayout, then creates a WorksBriefPresenter bound to this view and starts it. The
 * presenter and other callers update the card through the SimpleCardView methods. setWorks passes
 * the item to the presenter and fills the counts and status. lightMode chooses between showing
 * counts with a rounded cover and blank buttons with a square cover. The avatar, nickname,
 * like-count, user-click and message methods do nothing.
 */
package com.dorratec.community.community.widget.works;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorratec.common.util.CountFormatter;
import com.dorratec.common.util.DisplayUtil;
import com.dorratec.common.util.ToastUtils;
import com.dorratec.community.R;
import com.dorratec.community.data.database.model.Works;
import com.dorratec.image.Images;

import app.binding2.WorksUserPageBinding;

public class WorksSimpleView extends RelativeLayout implements WorksContract.SimpleCardView {
    /**
     * Stays null when the context is not an Activity, so getActivity can return null.
     */
    public Activity activity;
    public ImageView coverImage;
    public ImageView progressView;
    public TextView statusView;
    public Button likeButton;
    public Button commentButton;
    public TextView scanCountView;
    /**
     * True shows formatted counts on the buttons and rounds the cover corners; false clears the
     * button text and loads a square cover.
     */
    public boolean lightMode;

    @Override
    public void setVerified(boolean verified) {

    }

    @Override
    public void setAvatarPath(String avatarPath) {

    }

    public WorksContract.CardPresenter presenter;

    public WorksSimpleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorksSimpleView(Context context, boolean lightMode) {
        this(context, null, 0);
        // This is set only after the delegated constructor returns, so initViews, initPresenter
        // and presenter.start() all run with lightMode false.
        this.lightMode = lightMode;
    }

    public WorksSimpleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (context instanceof Activity) {
            activity = (Activity) context;
        }

        // Views are bound first so the fields are set before the presenter, which holds this view,
        // is started.
        initViews();
        initPresenter();
    }

    public final void initPresenter() {
        presenter = new WorksBriefPresenter(this);
        presenter.start();
    }

    public final void initViews() {
        // Passing true attaches the inflated layout as children of this RelativeLayout.
        WorksUserPageBinding binding = WorksUserPageBinding.inflate(LayoutInflater.from(getContext()),this, true);
        coverImage = binding.ivWorks;
        progressView = binding.ivProgress;
        likeButton = binding.btnLike;
        commentButton = binding.btnComment;
        scanCountView = binding.tvScanCount;
        statusView= binding.tvStatus;
    }

    @Override
    public void hideProgress() {
        progressView.setVisibility(GONE);
    }

    @Override
    public void setLikeCount(String likeCount) {
    }

    @Override
    public void setLikeEnable(boolean enable) {
        likeButton.setEnabled(enable);
    }

    @Override
    public void setLikeSelected(boolean liked) {
        likeButton.setSelected(liked);
    }

    @Override
    public void setNickName(String nickName) {

    }

    @Override
    public void setScanCount(String scanCount) {
        scanCountView.setText(scanCount);
    }

    @Override
    public void setOnClickLikeListener(OnClickListener listener) {
        likeButton.setOnClickListener(listener);
    }

    @Override
    public void setOnClickUserListener(OnClickListener listener) {

    }

    @Override
    public void setPresenter(@NonNull WorksContract.CardPresenter presenter) {
        // Replaces the presenter made in the constructor, so later setWorks calls reach this one.
        this.presenter = presenter;
    }

    @Override
    public void showProgress() {
        progressView.setVisibility(VISIBLE);
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showMessage(int strId) {

    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void setWorks(Works works) {
        // A null item leaves the previous counts and status unchanged.
        if (works == null) {
            return;
        }
        presenter.setWorks(works);

        if (lightMode) {
            // Counts go through CountFormatter.formatCount only in light mode; otherwise both
            // buttons get empty text.
            likeButton.setText(CountFormatter.formatCount(works.getLikeCnt()));
            commentButton.setText(CountFormatter.formatCount(works.getCommentCnt()));
        } else {
            likeButton.setText("");
            commentButton.setText("");
        }

        // status 2: under review, 3: rejected as illegal
        if (works.getStatus() == 2) {
            statusView.setVisibility(VISIBLE);
            statusView.setText(R.string.a_audit_ing);
        } else if (works.getStatus() == 3) {
            statusView.setVisibility(VISIBLE);
            statusView.setText(R.string.a_works_illegal);
        } else {
            // Any status other than 2 or 3 hides the label, so a reused card does not keep an
            // earlier status.
            statusView.setVisibility(GONE);
        }
    }

    @Override
    public void setWorksImgPath(String worksImgPath) {
        if (lightMode) {
            // The 6 dp corner radius is converted to pixels. The same gray drawable resource is
            // passed in both branches.
            Images.loadRoundImage(coverImage, worksImgPath, DisplayUtil.dp2px(6.0F), R.drawable.shape_rectangle_gray_bg);
        } else {
            Images.loadImage(coverImage, worksImgPath, R.drawable.shape_rectangle_gray_bg);
        }
    }
}
