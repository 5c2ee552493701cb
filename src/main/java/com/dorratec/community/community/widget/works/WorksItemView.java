/*
 * A compact card showing a works image, a play icon and a like button. Each constructor path
 * inflates the layout and then creates a WorksSimplePresenter, which registers itself and starts
 * at once. setWorks forwards to that presenter, which calls back into the setters here. The
 * setters for name, avatar, verification, scan count and the user listener do nothing, so only the
 * image, the icon and the like state are drawn.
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

import com.dorratec.common.util.ToastUtil;
import com.dorratec.community.R;
import com.dorratec.community.data.database.model.Works;
import com.dorratec.image.Images;

import ui.binding.WorksItemBinding;

public class WorksItemView extends RelativeLayout implements WorksContract.CardView2 {
    public ImageView worksImage;
    public ImageView playIcon;
    public Button likeButton;
    public WorksContract.WorksPresenter presenter;
    public Activity activity;

    public WorksItemView(Context context) {
        this(context, null);
    }

    public WorksItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorksItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only an Activity context is kept; otherwise activity stays null and the presenter's
        // start skips the view model and listeners, leaving the like button with no click handler.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        // Views must be inflated before the presenter starts, because start attaches the like
        // listener to likeButton.
        initViews();
        initPresenter();
    }

    private void initPresenter() {
        // The presenter's constructor already calls setPresenter with itself, so this assignment
        // stores the same object.
        presenter = new WorksSimplePresenter(this);
        presenter.start();
    }

    private void initViews() {
        // The inflated layout is attached to this view, and the three bound children are kept in
        // fields for the setters.
        WorksItemBinding itemBinding = WorksItemBinding.inflate(LayoutInflater.from(getContext()), this, true);
        worksImage = itemBinding.ivWorks;
        playIcon = itemBinding.ivPlay;
        likeButton = itemBinding.btnLike;
    }

    @Override
    public void setLikeCount(String count) {
        likeButton.setText(count);
    }

    @Override
    public void setLikeEnable(boolean enable) {
        likeButton.setEnabled(enable);
    }

    @Override
    public void setLikeSelected(boolean selected) {
        likeButton.setSelected(selected);
    }

    @Override
    public void setOnClickLikeListener(View.OnClickListener listener) {
        likeButton.setOnClickListener(listener);
    }

    @Override
    public void setPresenter(@NonNull WorksContract.WorksPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setNickName(String name) {

    }

    @Override
    public void setVerified(boolean verified) {

    }

    @Override
    public void setScanCount(String scanCount) {

    }

    @Override
    public void showVideoIcon() {
        playIcon.setVisibility(VISIBLE);
    }

    @Override
    public void hideVideoIcon() {
        playIcon.setVisibility(GONE);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.show(msg);
    }

    /**
     * Resource-id messages are dropped; only string messages show a toast.
     */
    @Override
    public void showMessage(int stringRes) {

    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void setWorksImgPath(String imgPath) {
        Images.load(worksImage, imgPath, R.drawable.shape_rectangle_gray_bg);
    }

    @Override
    public void setAvatarPath(String avatarPath) {

    }

    @Override
    public void setWorks(Works works) {
        presenter.setWorks(works);
    }

    /**
     * The listener that WorksSimplePresenter passes in is dropped, so its user-page handler is
     * never reached from this card.
     */
    @Override
    public void setOnClickUserListener(OnClickListener listener) {

    }
}
