/*
 * Renders one works item as a compact card. The constructor inflates the card layout into this
 * RelativeLayout, keeps references to its child views, then creates a WorksSimplePresenter bound
 * to this view and starts it. setWorks passes the item to the presenter and then fills the like
 * and comment button texts and the status label itself. The other CardView2 methods each set or
 * toggle a single child view. The showStats flag, fixed at construction, chooses between formatted
 * counts with a rounded cover and blank counts with a plain cover.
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

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.NumberFormatUtils;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.community.R;
import com.dorratec.community.data.database.model.Works;
import com.dorratec.image.Images;

import databinding.WorksCardView2Binding;

public class WorksCardView2 extends RelativeLayout implements WorksContract.CardView2 {

    /**
     * Created and started by the constructor; setPresenter can later swap it, and setWorks always
     * calls whichever instance is held at that moment.
     */
    public WorksContract.WorksPresenter presenter;
    public ImageView coverImage;
    public ImageView videoIcon;
    public TextView scanCount;
    public Button likeButton;
    public Button commentButton;
    public TextView statusText;
    /**
     * Stays null when the context passed in is not an Activity, so getActivity can return null.
     */
    public Activity activity;
    /**
     * Defaults to false and is assigned only by the boolean constructor. It is read each time
     * setWorks or setWorksImgPath runs, not cached.
     */
    public boolean showStats;

    public WorksCardView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void startPresenter() {
        presenter = new WorksSimplePresenter(this);
        presenter.start();
    }

    private void bindViews() {
        // Passing this with attachToRoot true makes the inflated views children of this card, so
        // the returned binding is only needed to copy out the references.
        WorksCardView2Binding binding = WorksCardView2Binding.inflate(LayoutInflater.from(getContext()), this, true);
        coverImage = binding.coverImage;
        videoIcon = binding.videoIcon;
        likeButton = binding.likeButton;
        commentButton = binding.commentButton;
        scanCount = binding.scanCount;
        statusText = binding.statusText;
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
    public void showMessage(String content) {
        ToastUtil.show(content);
    }

    @Override
    public void showMessage(int strRid) {
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void setVerified(boolean verified) {
    }

    @Override
    public void setAvatarPath(String imgPath) {
    }

    @Override
    public void setLikeCount(String satr) {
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
    public void setNickName(String nickName) {
    }

    @Override
    public void setOnClickLikeListener(OnClickListener l) {
        likeButton.setOnClickListener(l);
    }

    @Override
    public void setOnClickUserListener(OnClickListener l) {

    }

    @Override
    public void setScanCount(String satr) {
        scanCount.setText(satr);
    }

    @Override
    public void setWorks(Works works) {
        // A null item returns before the presenter is called, so the card keeps whatever it showed
        // before.
        if (works == null) {
            return;
        }
        presenter.setWorks(works);
        // With stats off, the button texts are blanked, not hidden, so the buttons keep their
        // place in the layout.
        if (showStats) {
            likeButton.setText(NumberFormatUtils.formatCountUpperK(works.getLikeCnt()));
            commentButton.setText(NumberFormatUtils.formatCountUpperK(works.getCommentCnt()));
        } else {
            likeButton.setText("");
            commentButton.setText("");
        }
        // Status 2 and status 3 each make the label visible with their own string resource; any
        // other status hides it. For example, a status of 3 shows a_works_illegal and a status of
        // 5 leaves the label gone.
        if (works.getStatus() == 2) {
            statusText.setVisibility(VISIBLE);
            statusText.setText(R.string.a_audit_ing);
        } else if (works.getStatus() == 3) {
            statusText.setVisibility(VISIBLE);
            statusText.setText(R.string.a_works_illegal);
        } else {
            statusText.setVisibility(GONE);
        }
    }

    @Override
    public void setWorksImgPath(String worksImgPath) {
        if (showStats) {
            // In stats mode the cover gets corners of 6 dp, converted to pixels; both branches
            // pass the same gray shape drawable.
            Images.loadRoundedImage(coverImage, worksImgPath, DensityUtil.dpToPx(6.0F), R.drawable.shape_rectangle_gray_bg);
        } else {
            Images.loadImage(coverImage, worksImgPath, R.drawable.shape_rectangle_gray_bg);
        }
    }

    public WorksCardView2(Context context, boolean showStats) {
        this(context, null, 0);
        // This runs after the chained constructor has already bound the views and started the
        // presenter, so showStats is still false while start() runs.
        this.showStats = showStats;
    }

    @Override
    public void setPresenter(@NonNull WorksContract.WorksPresenter presenter) {
        this.presenter = presenter;
    }

    public WorksCardView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The cast is guarded, so a non-Activity context leaves the field null instead of
        // throwing.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
        // Views must be bound before the presenter is created, so the fields are set by the time
        // the presenter holds this view.
        bindViews();
        startPresenter();
    }
}
