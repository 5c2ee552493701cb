/*
 * Fills the full works card and handles its like, share and user actions. setWorks lays out the
 * location, view, like and comment counts, publish time, media and up to three comment previews.
 * start gets the AnswerViewModel from the view's activity and wires the three click listeners, so
 * it must run before any tap. A like tap updates the view at once, then restores it on error, with
 * counts formatted through the like-count string. A share tap opens a dialog whose choice goes to
 * shareTo, which sends the works' share data with WorksCardShareCallback.
 */
package com.dorratec.community.community.widget.works;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dorratec.common.util.CountFormatter;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.common.util.TimeFormatter;
import com.dorratec.community.R;
import com.dorratec.community.community.share.ShareDialogFragment;
import com.dorratec.community.community.user.UserPageActivity;
import com.dorratec.community.data.api.entity.CountBaseEntity;
import com.dorratec.community.data.database.model.Comment;
import com.dorratec.community.data.database.model.Works;
import com.dorratec.community.data.share.ShareInfo;
import com.dorratec.community.me.account.login.LoginActivity;

import java.util.List;

import errors.ErrorCodes;
import helper.ViewModelHelper;
import app.community.support.ShareUrls;
import app.net.ApiCallback;
import viewmodel.AnswerViewModel;

public class WorksCardPresenter implements WorksContract.CardPresenter {
    public WorksContract.CardView2 view;

    public Works works;//当前图片的信息
    public AnswerViewModel worksViewModel;//一些点赞之类的网络请求

    public WorksCardPresenter(WorksContract.CardView2 cardView) {
        view = cardView;
        view.setPresenter(this);
    }

    private void onLikeClickListener(View view) {
        onClickLike();
    }

    private void onShareClickListener(View view) {
        showShareDialog();
    }

    private void onUserClickListener(View view) {
        openUserPage();
    }


    private void shareTo(String shareType) {
        // The share data is the description, the share link built from the works id, the image URL
        // and the works URL, passed in that order to ShareInfo's constructor.
        ShareInfo shareInfo = new ShareInfo(works.getDes(), ShareUrls.worksUrl(works.getId()), works.getImageUrl(),
                works.getWorksUrl());
        worksViewModel.share(view.getActivity(), shareType, shareInfo, new WorksCardShareCallback(this));
    }

    public final void showShareDialog() {
        // No dialog is shown without a live activity, because showing it needs the activity's
        // fragment manager.
        if (view.getActivity() == null || ErrorCodes.isActivityFinishing(view.getActivity())) {
            return;
        }
        ShareDialogFragment shareDialogFragment = ShareDialogFragment.newInstance();
        shareDialogFragment.showSafely(view.getActivity().getSupportFragmentManager());
        // The listener is set right after the dialog is shown, and the chosen share type is passed
        // to shareTo.
        shareDialogFragment.setOnShareResultListener(this::shareTo);
    }


    /**
     * Shows the opposite of works' stored like state and its count minus or plus one, without
     * changing works. For example, an item that is not liked with 4 likes shows selected and 5.
     */
    public final void toggleLike() {
        view.setLikeSelected(!works.isLiked());
        int likeCount = works.isLiked() ? works.getLikeCnt() - 1 :
                works.getLikeCnt() + 1;
        view.setLikeCount(ResourceUtils.formatString(view.getActivity(),
                R.string.comm_like_count, CountFormatter.format(likeCount)));
    }

    public final void onClickLike() {
        if (worksViewModel.isLogin()) {
            toggleLike();
            // The like button stays disabled until a callback re-enables it on success or error; an
            // error puts back the state from before the tap.
            view.setLikeEnable(false);
            ApiCallback<CountBaseEntity> callback = new ApiCallback<CountBaseEntity>() {
                @Override
                public void onSuccess(CountBaseEntity resp) {
                    view.setLikeEnable(true);
                }

                @Override
                public void onError(Throwable error, int status, String msg) {
                    if (!ErrorCodes.isSilentCode(status)) {
                        view.showToast(ApiCallback.getErrorMessage(view.getActivity(), status, msg));
                    }
                    view.setLikeSelected(works.isLiked());
                    view.setLikeCount(ResourceUtils.formatString(view.getActivity(),
                            R.string.comm_like_count, CountFormatter.format(works.getLikeCnt())));
                    view.setLikeEnable(true);
                }
            };
            // works.isLiked() is still the pre-tap state here, so the request receives the state
            // from before the toggle.
            worksViewModel.like(view.getActivity(), works.getId(), works.isLiked(), works.getCircleId(), callback);
        } else {
            // When not logged in, nothing is toggled and the login screen opens instead.
            LoginActivity.startLogin(view.getActivity());
        }
    }


    public final View buildCommentView(Comment comment) {
        TextView textView = new TextView(view.getActivity());
        textView.setTextColor(ResourceUtils.getColor(view.getActivity(), R.color.com_color_gray_text));

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The margins are 16dp left, 5dp top and bottom and 20dp right, converted to pixels.
        int vPadding = DensityUtil.dp2px(5);
        int hPadding = DensityUtil.dp2px(20);
        int left = DensityUtil.dp2px(16);
        params.setMargins(left, vPadding, hPadding, vPadding);

        // The nickname and content are put into a formatted string, which is then parsed as HTML,
        // so markup in the string resource styles the result.
        textView.setText(Html.fromHtml(ResourceUtils.formatString(view.getActivity(), R.string.comm_comment_username_content,
                comment.getNickname(), comment.getContent())));
        textView.setLayoutParams(params);
        return textView;
    }

    @Override
    public void setWorks(Works works) {
        // A null item leaves the card and the stored works unchanged.
        if (works == null) {
            return;
        }
        this.works = works;


        // The scan count is hidden, although its text is still set further down.
        view.hideScanCount();
        if (!TextUtils.isEmpty(works.getPublishLocation())) {
            String[] regionList = TextUtils.split(works.getPublishLocation(), ",");
            // Only a location of exactly three comma-separated parts shows its third part, so
            // "a,b,c" shows "c". Any other count, or an empty location, hides the label and aligns
            // the layout to the avatar.
            if (regionList != null && regionList.length == 3) {
                view.resetAvatarAlign();
                view.showLocation();
                String region = regionList[2];
                view.setLocation(region);
            } else {
                view.alignToAvatar();
                view.hideLocation();
            }

        } else {
            view.alignToAvatar();
            view.hideLocation();
        }
        view.setScanCount(CountFormatter.format(works.getScanCnt()));
        view.setNickName(works.getNickname());
        view.setPublishTime(TimeFormatter.formatTime(view.getActivity(),
                works.getPublishAt()));

        view.setLikeSelected(works.isLiked());

        view.showLikeCount();
        view.setLikeCount(ResourceUtils.formatString(view.getActivity(),
                R.string.comm_like_count, CountFormatter.format(works.getLikeCnt())));
        // The comment count row appears only for a positive count.
        if (works.getCommentCnt() > 0) {
            view.showCommentCount();
            view.setCommentCount(ResourceUtils.formatString(view.getActivity(), R.string.comm_comment_count,
                    CountFormatter.format(works.getCommentCnt())));

        } else {
            view.hideCommentCount();
        }

        view.setWorksImgPath(works.getImageUrl());
        view.setAvatarPath(works.getAvatar());
        view.setVerified(works.isVerified());
        view.setDuration(works.getDuration());

        List<Comment> commentList = works.getCommentList();
        int size = 3;
        if (commentList != null && !commentList.isEmpty()) {
            // Comments are cleared in both branches, so a reused card never keeps comments from an
            // earlier item.
            view.clearComments();//清除上次的评论
            // At most three previews are built: five comments give three views, and two give two.
            if (commentList.size() <= 3) {
                size = commentList.size();
            }

            for (int i = 0; i < size; i++) {
                view.addCommentView(buildCommentView(commentList.get(i)));
            }
        }else
            view.clearComments();

        // Video items show the progress indicator and the duration; other items hide both.
        if (works.isVideo()) {
            view.showProgress();
            view.showDuration();
        } else {
            view.hideProgress();
            view.hideDuration();
        }
    }

    @Override
    public void start() {

        FragmentActivity activity = view.getActivity();
        if (activity != null) {
            // Without an activity, neither the ViewModel nor any listener is set.
            worksViewModel = ViewModelHelper.get(activity, AnswerViewModel.class);

            //界面上添加监听事件
            view.setOnClickLikeListener(this::onLikeClickListener);
            view.setOnClickShareListener(this::onShareClickListener);
            view.setOnClickUserListener(this::onUserClickListener);
        }
    }

    @Override
    public void release() {

    }

    public final void openUserPage() {
        UserPageActivity.start(view.getActivity(), works.getUserId());
    }

}
