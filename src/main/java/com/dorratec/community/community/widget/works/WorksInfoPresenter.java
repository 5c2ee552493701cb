/*
 * Binds a works to a full info view, covering location, counts, publish time and up to three
 * comment previews, and handles like, share and user-page taps. setWorks stores the works and
 * fills the view. start then gets the WorksViewModel through ViewModelLocator and installs the
 * listeners, and it does neither when the view has no activity. A like shows the expected result
 * before the request and keeps the pre-tap state in locals. If the request fails, the view is
 * restored from those locals; the works itself changes only on success.
 */
package com.dorratec.community.community.widget.works;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.NumberFormatUtils;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.TimeUtil;
import com.dorratec.community.R;
import com.dorratec.community.community.share.ShareDialogFragment;
import com.dorratec.community.community.user.UserPageActivity;
import com.dorratec.community.data.api.entity.CountBaseEntity;
import com.dorratec.community.data.database.model.Comment;
import com.dorratec.community.data.database.model.Works;
import com.dorratec.community.data.share.ShareInfo;
import com.dorratec.community.me.account.login.LoginActivity;

import java.util.List;

import viewmodel.ViewModelLocator;
import listener.WorksInfoUserClickListener;
import app.errors.BaseNetCallback;
import app.repository3.ShareUrls;
import community.share.ShareHelper;
import app.ui2.PunishHandler;
import viewmodel.WorksViewModel;

public class WorksInfoPresenter implements WorksContract.WorksPresenter {
    public WorksContract.FullView view;
    public WorksViewModel viewModel;
    public Works works;

    public WorksInfoPresenter(WorksContract.FullView view) {
        this.view = view;
        view.setPresenter(this);
    }

    // 供点击监听器调用
    public static void onClickUser(WorksInfoPresenter presenter, View v) {
        presenter.openUserPage();
    }

    public static WorksContract.FullView viewOf(WorksInfoPresenter presenter) {
        return presenter.view;
    }

    public static Works worksOf(WorksInfoPresenter presenter) {
        return presenter.works;
    }

    public static WorksViewModel viewModelOf(WorksInfoPresenter presenter) {
        return presenter.viewModel;
    }

    @Override
    public void setWorks(Works works) {
        // A null works is ignored, leaving the previous works and view content in place.
        if (works == null) {
            return;
        }
        this.works = works;
        view.hideScanCount();
        if (!TextUtils.isEmpty(works.getPublishLocation())) {
            // The location needs exactly three comma-separated parts and only the third is shown;
            // e.g. "A,B,C" shows "C", while "A,B" or an empty value hides the location and aligns
            // the name to the avatar.
            String[] array = TextUtils.split(works.getPublishLocation(), ",");
            if (array == null || array.length != 3) {
                view.alignNameToAvatar();
                view.hideLocation();
            } else {
                view.resetNameAlignment();
                view.showLocation();
                view.setLocation(array[2]);
            }
        } else {
            view.alignNameToAvatar();
            view.hideLocation();
        }
        view.setScanCount(NumberFormatUtils.formatCount(works.getScanCnt()));
        view.setNickName(works.getNickname());
        view.setPublishTime(TimeUtil.formatTime(view.getActivity(), works.getPublishAt()));
        view.setLikeSelected(works.isLiked());
        view.showLikeCount();
        // The like count text goes through the comm_like_count format string rather than being
        // shown as a bare number.
        view.setLikeCount(ResourceUtil.getFormatString(view.getActivity(), R.string.comm_like_count, NumberFormatUtils.formatCount(works.getLikeCnt())));
        // The comment count row is hidden at zero; any positive count is formatted with
        // comm_comment_count.
        if (works.getCommentCnt() > 0) {
            view.showCommentCount();
            view.setCommentCount(ResourceUtil.getFormatString(view.getActivity(), R.string.comm_comment_count, NumberFormatUtils.formatCount(works.getCommentCnt())));
        } else {
            view.hideCommentCount();
        }
        view.setWorksImgPath(works.getImageUrl());
        view.setAvatarPath(works.getAvatar());
        view.setVerified(works.isVerified());
        view.setDuration(works.getDuration());
        List<Comment> list = works.getCommentList();
        if (list != null && !list.isEmpty()) {
            // Both branches clear the extra views first, so rebinding never stacks previews from
            // an earlier works; at most three are added, e.g. five comments give three previews.
            view.clearExtraViews();
            int count = list.size() > 3 ? 3 : list.size();
            for (int i = 0; i < count; i ++) {
                view.addExtraView(createCommentView(list.get(i)));
            }
        } else {
            view.clearExtraViews();
        }
        if (works.isVideo()) {
            view.showVideoIcon();
            view.showDuration();
        } else {
            view.hideVideoIcon();
            view.hideDuration();
        }
    }

    @Override
    public void release() {
    }

    @Override
    public void start() {
        FragmentActivity activity = view.getActivity();
        if (activity != null) {
            // Like taps go straight to likeWorks; this presenter does no source-URL check.
            viewModel = ViewModelLocator.get(activity, WorksViewModel.class);
            view.setOnClickLikeListener(view -> likeWorks());
            view.setOnClickShareListener(view -> openShareDialog());
            view.setOnClickUserListener(new WorksInfoUserClickListener(this));
        }
    }

    private void updateLikeUi() {
        // Shows the result of the tap without touching works; e.g. not liked with 4 likes shows
        // selected with 5.
        view.setLikeSelected(!works.isLiked());
        int likeCount = works.isLiked() ? works.getLikeCnt() - 1 : works.getLikeCnt() + 1;
        view.setLikeCount(ResourceUtil.getFormatString(view.getActivity(), R.string.comm_like_count, NumberFormatUtils.formatCount(likeCount)));
    }

    private void likeWorks() {
        // A logged-out tap opens the login screen and changes nothing.
        if (!viewModel.isLogin()) {
            LoginActivity.start(view.getActivity());
            return;
        }

        // These snapshots are taken before updateLikeUi so onError can put the view back to
        // exactly what it showed before the tap.
        final boolean wasLiked = works.isLiked();
        final int oldLikeCount = works.getLikeCnt();
        updateLikeUi();
        view.setLikeEnable(false);
        viewModel.like(view.getActivity(), works.getId(),
                works.isLiked(), works.getCircleId(),
                new BaseNetCallback<CountBaseEntity>(0) {
                    @Override
                    public void onSuccess(CountBaseEntity entity) {
                        // Success flips the liked flag and stores the server's count in the works.
                        works.setLiked(!works.isLiked());
                        works.setLikeCnt(entity.count);
                        view.setLikeEnable(true);
                    }

                    @Override
                    public void onError(Throwable tr, int code, String msg) {
                        // Punish codes suppress the message but still restore the view; e.g. a
                        // failed tap on liked with 10 returns to selected with 10, and then the
                        // button is re-enabled.
                        if (!PunishHandler.isPunishCode(code)) {
                            view.showMessage(BaseNetCallback.getErrorMessage(view.getActivity(), code, msg));
                        }
                        view.setLikeSelected(wasLiked);
                        view.setLikeCount(ResourceUtil.getFormatString(view.getActivity(), R.string.comm_like_count, NumberFormatUtils.formatCount(oldLikeCount)));
                        view.setLikeEnable(true);
                    }
                });
    }

    private void openShareDialog() {
        if (view.getActivity() != null) {
            if (PunishHandler.handleShareBlocked(view.getActivity())) {
                return;
            }
            ShareDialogFragment f = ShareDialogFragment.newInstance();
            f.showDialog(view.getActivity().getSupportFragmentManager());
            // ShareInfo is built when a target id is picked, from the works stored at that time.
            f.shareResultListener = id -> {
                ShareInfo info = new ShareInfo(works.getDes(),
                        ShareUrls.getWorksShareUrl(works.getId()),
                        works.getImageUrl(),
                        works.getWorksUrl());
                viewModel.share(view.getActivity(), id, info, new ShareCallback(this));
            };
        }
    }

    public final void openUserPage() {
        // Opens the user page directly with the works owner's id, with no page-type or source
        // check.
        UserPageActivity.start(view.getActivity(), works.getUserId());
    }

    /**
     * Builds one preview row: a gray TextView with 16, 5, 20 and 5 dp margins on left, top, right
     * and bottom. Its text is the comm_comment_username_content format filled with nickname and
     * content, then parsed as HTML.
     */
    public final View createCommentView(Comment comment) {
        TextView commentView = new TextView(view.getActivity());
        commentView.setTextColor(ResourceUtil.getColor(view.getActivity(), R.color.com_color_gray_text));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(DensityUtil.dp2px(16), DensityUtil.dp2px(5), DensityUtil.dp2px(20), DensityUtil.dp2px(5));
        commentView.setText(Html.fromHtml(ResourceUtil.getFormatString(view.getActivity(), R.string.comm_comment_username_content,
                comment.getNickname(), comment.getContent())));
        commentView.setLayoutParams(lp);
        return commentView;
    }

    /**
     * Share results are handled here as in the detail presenter: completion records the share and
     * shows success, errors show the given resource, and cancel and dismiss do nothing.
     */
    public static class ShareCallback implements ShareHelper.ShareResultListener {

        public final WorksInfoPresenter presenter;

        public ShareCallback(final WorksInfoPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onError(@StringRes int stringRes) {
            presenter.view.showMessage(stringRes);
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onComplete() {
            presenter.viewModel.onShared(presenter.works.getId(), presenter.works.getCircleId());
            presenter.view.showMessage(R.string.share_suceess);
        }

        @Override
        public void onDismiss() {

        }
    }
}
