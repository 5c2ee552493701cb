/*
 * Shows a works item in full: avatar, nickname, publish time, location, cover image, counts,
 * action buttons and a container for extra views. The constructor inflates the layout into this
 * RelativeLayout, stores the child views, then creates a WorksInfoPresenter bound to this view and
 * starts it. setWorks only forwards the item to the presenter, and the view fills no field from it
 * directly. The remaining FullView methods each set text, set a listener, toggle visibility or
 * change the nickname's alignment on the stored views.
 */
package com.dorratec.community.community.widget.works;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.dorratec.common.util.IconUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.community.R;
import com.dorratec.community.base.view.AvatarImageView;
import com.dorratec.community.data.database.model.Works;
import com.dorratec.image.Images;

import databinding.WorksDetailViewBinding;
import app.muxer.ImageLoader;

public class WorksDetailView extends RelativeLayout implements WorksContract.FullView {

    /**
     * Null unless the construction context is a FragmentActivity.
     */
    public FragmentActivity activity;

    public AvatarImageView avatar;
    public TextView nickName;
    public TextView publishTime;
    public TextView location;
    public ImageView worksImage;
    public TextView scanCount;
    public ImageView videoIcon;
    public TextView duration;
    public TextView likeCount;
    public Button likeButton;
    public Button commentButton;
    public Button shareButton;
    public LinearLayout extraContainer;
    public TextView commentCount;

    public WorksContract.WorksPresenter presenter;

    /**
     * Every constructor funnels into the three-argument one, so binding and presenter start happen
     * exactly once per instance.
     */
    public WorksDetailView(@NonNull Context context) {
        this(context, null);
    }

    public WorksDetailView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorksDetailView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (context instanceof FragmentActivity) {
            activity = (FragmentActivity) context;
        }
        // Binding comes first so every field is set before the presenter is created with this
        // view.
        bindViews();
        startPresenter();
    }

    private void startPresenter() {
        presenter = new WorksInfoPresenter(this);
        presenter.start();
    }

    private void bindViews() {
        WorksDetailViewBinding binding = WorksDetailViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        avatar = binding.avatar;
        nickName = binding.nickName;
        location = binding.location;
        scanCount = binding.scanCount;
        publishTime = binding.publishTime;
        worksImage = binding.worksImage;
        videoIcon = binding.videoIcon;
        duration = binding.duration;
        likeCount = binding.likeCount;
        likeButton = binding.likeButton;
        commentButton = binding.commentButton;
        shareButton = binding.shareButton;
        extraContainer = binding.extraContainer;
        commentCount = binding.commentCount;
        // Applied once at bind time; after this, only the location's text and visibility change.
        IconUtil.tint(location, R.drawable.ic_location);
    }

    @Override
    public void resetNameAlignment() {
        // The cast assumes the nickname's parent is a RelativeLayout; other layout params would
        // throw ClassCastException. Calling setLayoutParams again makes the removed rule take
        // effect on the next layout pass.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) nickName.getLayoutParams();
        params.removeRule(RelativeLayout.ALIGN_BOTTOM);
        nickName.setLayoutParams(params);
    }

    @Override
    public void setPresenter(@NonNull WorksContract.WorksPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void hideVideoIcon() {
        videoIcon.setVisibility(GONE);
    }

    @Override
    public void showVideoIcon() {
        videoIcon.setVisibility(VISIBLE);
    }

    @Override
    public void clearExtraViews() {
        // Removes every view that addExtraView put in, so a caller can clear the container and
        // then add views again without piling up duplicates.
        extraContainer.removeAllViews();
    }

    @Override
    public void addExtraView(View view) {
        extraContainer.addView(view);
    }

    @Override
    public void showDuration() {
        duration.setVisibility(VISIBLE);
    }

    @Override
    public void hideLocation() {
        location.setVisibility(GONE);
    }

    @Override
    public void showLocation() {
        location.setVisibility(VISIBLE);
    }

    @Override
    public void hideScanCount() {
        scanCount.setVisibility(GONE);
    }

    @Override
    public void showLikeCount() {
        likeCount.setVisibility(VISIBLE);
    }

    @Override
    public void alignNameToAvatar() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) nickName.getLayoutParams();
        // RelativeLayout anchors only resolve against siblings, so the works_iv_avatar view must
        // sit in the same parent as the nickname.
        params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.works_iv_avatar);
        nickName.setLayoutParams(params);
    }

    @Override
    public void showMessage(String content) {
        ToastUtil.show(content);
    }

    @Override
    public void hideCommentCount() {
        commentCount.setVisibility(GONE);
    }

    @Override
    public void showMessage(int strRid) {
        // Returns before looking up the string when there is no context to resolve the resource
        // from.
        if (getContext() == null) {
            return;
        }
        showMessage(ResourceUtil.getString(getContext(), strRid));
    }

    @Override
    public FragmentActivity getActivity() {
        return activity;
    }

    @Override
    public void showScanCount() {
        scanCount.setVisibility(VISIBLE);
    }

    @Override
    public void hideLikeCount() {
        // INVISIBLE keeps the like count's space, unlike the GONE used by the other hide methods,
        // so nearby views do not shift.
        likeCount.setVisibility(INVISIBLE);
    }

    @Override
    public void showCommentCount() {
        commentCount.setVisibility(VISIBLE);
    }

    @Override
    public void setVerified(boolean verified) {
        avatar.setVerified(verified);
    }

    @Override
    public void setAvatarPath(String imgPath) {
        ImageLoader.load(avatar, imgPath, R.drawable.ic_avatar_normal);
    }

    @Override
    public void setCommentCount(String satr) {
        commentCount.setText(satr);
    }

    @Override
    public void setDuration(String satr) {
        duration.setText(satr);
    }

    @Override
    public void setLikeCount(String satr) {
        likeCount.setText(satr);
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
    public void setLocation(String location) {
        this.location.setText(location);
    }

    @Override
    public void setNickName(String nickName) {
        this.nickName.setText(nickName);
    }

    @Override
    public void setOnClickCommentListener(OnClickListener l) {
        // One listener is shared by three views, so tapping the count or the extra area acts the
        // same as tapping the comment button.
        commentButton.setOnClickListener(l);
        commentCount.setOnClickListener(l);
        extraContainer.setOnClickListener(l);
    }

    @Override
    public void setOnClickLikeListener(OnClickListener l) {
        likeButton.setOnClickListener(l);
    }

    @Override
    public void setOnClickShareListener(OnClickListener l) {
        shareButton.setOnClickListener(l);
    }

    @Override
    public void setOnClickUserListener(OnClickListener l) {
        // Avatar and nickname share one listener, so either one leads to the same user action.
        avatar.setOnClickListener(l);
        nickName.setOnClickListener(l);
    }

    @Override
    public void setPublishTime(String satr) {
        publishTime.setText(satr);
    }

    @Override
    public void setScanCount(String satr) {
        scanCount.setText(satr);
    }

    @Override
    public void setWorks(Works works) {
        // The item goes straight to the presenter with no null check and no view updates here.
        presenter.setWorks(works);
    }

    @Override
    public void setWorksImgPath(String worksImgPath) {
        // Always a plain load, unlike the card view's rounded variant; the gray shape drawable is
        // passed in the same way.
        Images.loadImage(worksImage, worksImgPath, R.drawable.shape_rectangle_gray_bg);
    }

    @Override
    public void hideDuration() {
        duration.setVisibility(GONE);
    }
}
