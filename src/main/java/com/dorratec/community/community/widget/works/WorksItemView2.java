/*
 * Compact works card view that inflates its layout, creates a WorksBriefPresenter for itself and
 * renders what the presenter pushes: the cover image, the video marker and the like button with
 * its selected state, count text and enabled flag. setWorks hands the item to the presenter, which
 * then calls back into the setters here. Calls for nickname, avatar, verified flag, view count,
 * user click and messages are accepted but show nothing in this layout.
 */
package com.dorratec.community.community.widget.works;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.dorratec.common.util.ToastUtils;
import com.dorratec.community.R;
import com.dorratec.community.data.database.model.Works;
import com.dorratec.image.Images;

import app.binding2.WorksThemeInnerBinding;

public class WorksItemView2 extends RelativeLayout implements WorksContract.SimpleCardView {
    public WorksContract.CardPresenter presenter;
    public Activity activity;
    public ImageView coverImage, videoIcon;
    public Button likeButton;

    public WorksItemView2(Context context) {
        this(context, null, 0);
    }

    public WorksItemView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorksItemView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only an Activity context is kept. Otherwise getActivity returns null and the presenter's
        // start skips the ViewModel and listener setup.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }


        // Views must be bound first, because the presenter's start attaches the like listener to
        // likeButton.
        bindViews();
        initPresenter();
    }

    public final void initPresenter() {
        // The presenter's constructor already calls setPresenter with itself, so this assignment
        // stores the same object.
        presenter = new WorksBriefPresenter(this);
        presenter.start();
    }

    public final void bindViews() {
        WorksThemeInnerBinding binding = WorksThemeInnerBinding.inflate(LayoutInflater.from(getContext()), this, true);
        coverImage = binding.worksIvImg;
        videoIcon = binding.worksIvVideo;
        likeButton = binding.worksBtLike;
    }

    @Override
    public void setPresenter(@NonNull WorksContract.CardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setOnClickLikeListener(View.OnClickListener listener) {
        likeButton.setOnClickListener(listener);
    }

    @Override
    public void setLikeEnable(boolean enable) {
        likeButton.setEnabled(enable);

    }


    @Override
    public void setLikeCount(String likeCount) {
        likeButton.setText(likeCount);
    }

    @Override
    public void setLikeSelected(boolean isLiked) {
        likeButton.setSelected(isLiked);
    }

    @Override
    public void setWorksImgPath(String path) {
        // Loads the path into the cover, passing a gray rectangle drawable resource along with it.
        Images.load(coverImage, path, R.drawable.shape_rectangle_gray_bg);//设置图片封面
    }

    @Override
    public void showProgress() {
        // Here "progress" means the video icon: the presenter calls showProgress for video items
        // and hideProgress for all others.
        videoIcon.setVisibility(VISIBLE);
    }

    @Override
    public void hideProgress() {
        videoIcon.setVisibility(GONE);
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void setWorks(Works works) {
        presenter.setWorks(works);
    }

    @Override
    public void setScanCount(String count) {

    }

    @Override
    public void setNickName(String nickName) {

    }

    @Override
    public void setAvatarPath(String avatarUrl) {

    }

    @Override
    public void setOnClickUserListener(View.OnClickListener listener) {

    }

    @Override
    public void setVerified(boolean verified) {

    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showMessage(int resId) {

    }
}
