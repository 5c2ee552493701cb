/*
 * Binds one works item to a detail view and handles its like, share, comment, more-menu and
 * user-page actions. setWorks stores the works and pushes its fields to the view. start must then
 * run with a live activity: it fetches the activity-scoped WorksViewModel and CommunityViewModel
 * that the actions use, and it installs the click listeners. The comment, like, share, more-menu
 * and user-page actions all begin with isSourceMissing, which shows a message and stops when the
 * works has no source URLs. Likes update the view before the request and change the works only on
 * success, and the more menu records in the can flags which entries it built.
 */
package com.dorratec.community.community.widget.works;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dorratec.common.util.NumberFormatUtils;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.R;
import com.dorratec.community.community.share.ShareDialogFragment;
import com.dorratec.community.community.works.comment.CommentDialogFragment;
import com.dorratec.community.community.works.report.ReportDialogFragment;
import com.dorratec.community.data.api.entity.CountBaseEntity;
import com.dorratec.community.data.community.WorksPageType;
import com.dorratec.community.data.database.model.Works;
import com.dorratec.community.data.share.ShareInfo;
import com.dorratec.community.me.account.login.LoginActivity;
import com.dorratec.playcommon.dialog.ChooseDialog;

import java.util.ArrayList;

import app.callback.MessageCallback;
import ui.community.CommunityViewModel;
import dorvonex.WorksCommentClickListener;
import dorvonex.WorksLikeClickListener;
import dorvonex.WorksMoreClickListener;
import dorvonex.WorksUserClickListener;
import app.errors.BaseNetCallback;
import app.repository3.ShareUrls;
import community.share.ShareHelper;
import app.ui2.PunishHandler;
import viewmodel.WorksViewModel;

public class WorksDetailPresenter implements WorksContract.DetailPresenter {
    public Works works;
    public WorksContract.DetailView view;
    public WorksViewModel viewModel;
    public CommunityViewModel pageViewModel;
    /**
     * Stays -1 until setCirclePublisherId is called; hasCirclePublisher treats -1 as no publisher,
     * and showMoreMenu offers the stick entry only when the logged-in user's id equals this value.
     */
    public int circlePublisherId = -1;
    /**
     * Written by showMoreMenu each time it builds the menu and read by the choose-dialog listener;
     * when canStick is set, index 0 is the stick entry and the delete or report entry moves to
     * index 1.
     */
    public boolean canStick = false;
    public boolean canDelete = false;
    public boolean canReport = false;

    public WorksDetailPresenter(WorksContract.DetailView view) {
        this.view = view;
        view.setPresenter(this);
    }

    // 供点击监听器调用
    public static void onClickLike(WorksDetailPresenter presenter, View v) {
        // The tapped View is ignored and the call goes straight to the instance method, which does
        // its own source and login checks.
        presenter.likeWorks();
    }

    public static void onClickUser(WorksDetailPresenter presenter, View v) {
        presenter.openUserPage();
    }

    public static void onClickComment(WorksDetailPresenter presenter, View v) {
        presenter.openComments();
    }

    public static void onClickMore(WorksDetailPresenter presenter, View v) {
        presenter.showMoreMenu();
    }

    /**
     * These static accessors expose the presenter's current view, works and view model; works and
     * viewModel stay null until setWorks and start have run.
     */
    public static WorksContract.DetailView viewOf(WorksDetailPresenter presenter) {
        return presenter.view;
    }

    public static Works worksOf(WorksDetailPresenter presenter) {
        return presenter.works;
    }

    public static WorksViewModel viewModelOf(WorksDetailPresenter presenter) {
        return presenter.viewModel;
    }

    @Override
    public void setCirclePublisherId(int id) {
        this.circlePublisherId = id;
    }

    @Override
    public void setWorks(final Works works) {
        // Every later action reads this reference, so setWorks must run before any click is
        // handled.
        this.works = works;
        view.setNickName(works.getNickname());
        view.setLikeSelected(works.isLiked());
        view.setLikeCount(NumberFormatUtils.formatCount(works.getLikeCnt()));
        view.setCommentCount(NumberFormatUtils.formatCount(works.getCommentCnt()));
        view.setWorksImgPath(works.getImageUrl());
        view.setAvatarPath(works.getAvatar());
        view.setVerified(works.isVerified());
        if (TextUtils.isEmpty(works.getDes())) {
            view.showLoading();
        } else {
            view.showTitle(works.getDes());
        }

        // 最多显示 5 个标签
        StringBuilder sb = new StringBuilder();
        // Takes at most the first five comma-separated tags and writes each as # plus the tag plus
        // three spaces, e.g. "a,b" gives "#a   #b   "; with no tags an empty string is still
        // passed, which replaces any earlier text.
        if (!TextUtils.isEmpty(works.getTags())) {
            String tags = works.getTags();
            if (!TextUtils.isEmpty(tags)) {
                String[] tagArr = tags.split(",");
                // Caps the loop so entries past index 4 are never read; e.g. seven tags give len
                // 5.
                int len = tagArr.length > 5 ? 5 : tagArr.length;
                for (int i = 0; i < len; i++) {
                    sb.append("#");
                    sb.append(tagArr[i]);
                    sb.append("   ");
                }
            }
        }
        view.showError(sb.toString());

        if (works.isChoice()) {
            view.hideLoading();
        } else {
            view.dismissMoreMenu();
        }

        if (works.isVideo()) {
            view.showComments();
        } else {
            view.playVideo();
        }
    }

    @Override
    public void start() {
        // Without an activity nothing is set up: viewModel and pageViewModel stay null and no
        // listeners are installed, so the actions that read them need a successful start first.
        FragmentActivity activity = view.getActivity();
        if (activity != null) {
            // A provider built on the activity scopes both view models to that activity, so every
            // presenter in the same activity gets the same instances and shares their state.
            ViewModelProvider viewModelProvider = new ViewModelProvider(activity);
            viewModel = viewModelProvider.get(WorksViewModel.class);

            view.setOnClickUserListener(new WorksUserClickListener(this));
            view.setOnClickLikeListener(new WorksLikeClickListener(this));
            view.setOnClickShareListener(view -> openShareDialog());
            view.setOnClickCommentListener(new WorksCommentClickListener(this));
            view.setOnClickMoreListener(new WorksMoreClickListener(this));

            pageViewModel = viewModelProvider.get(CommunityViewModel.class);
        }
    }

    /**
     * Shows the state a tap will produce without changing works; e.g. liked with 10 likes shows
     * unselected with 9, and not liked with 0 shows selected with 1.
     */
    public final void updateLikeUi() {
        view.setLikeSelected(!works.isLiked());
        int likeCount = works.isLiked() ? works.getLikeCnt() - 1 : works.getLikeCnt() + 1;
        view.setLikeCount(NumberFormatUtils.formatCount(likeCount));
    }

    public final void openComments() {
        if (isSourceMissing()) {
            return;
        }
        showCommentDialog();
    }

    public final void likeWorks() {
        if (isSourceMissing()) {
            return;
        }
        // A logged-out tap opens the login screen and changes nothing.
        if (!viewModel.isLogin()) {
            LoginActivity.start(view.getActivity());
            return;
        }

        // The button stays disabled until a callback re-enables it, so a second tap can't send
        // another request while this one is pending.
        updateLikeUi();
        view.setLikeEnable(false);
        // works.isLiked() is still the state from before the tap, because only a successful
        // request updates it.
        viewModel.like(view.getActivity(), works.getId(),
                works.isLiked(), works.getCircleId(),
                new BaseNetCallback<CountBaseEntity>(0) {
                    @Override
                    public void onSuccess(CountBaseEntity entity) {
                        // Only here does works change: the liked flag flips and the count is
                        // replaced by the server's count, not the locally computed one.
                        works.setLiked(!works.isLiked());
                        works.setLikeCnt(entity.count);
                        view.setLikeEnable(true);
                    }

                    @Override
                    public void onError(Throwable tr, int code, String msg) {
                        // An error re-enables the button; a punish code ends here with no message,
                        // and any other code shows the text built from code and msg.
                        view.setLikeEnable(true);
                        if (PunishHandler.isPunishCode(code)) {
                            return;
                        }

                        view.showMessage(BaseNetCallback.getErrorMessage(view.getActivity(), code, msg));
                    }
                });
    }

    public final void showMoreMenu() {
        if (isSourceMissing()) {
            return;
        }
        // The user's id is read even when logged out; the stick entry also checks login, while the
        // delete-or-report choice compares only this id with the works owner.
        int id = viewModel.getUser().getId();
        ArrayList<String> menus = new ArrayList<>();
        // All three flags are reset on each call so the choices of an earlier menu don't carry
        // into this one.
        canStick = false;
        canDelete = false;
        canReport = false;
        // 圈子发布者可以置顶或取消置顶
        if (viewModel.isLogin() && id == circlePublisherId) {
            canStick = true;
            // getIsRecommend() == 1 picks the cancel-stick label; any other value offers stick.
            if (works.getIsRecommend() == 1) {
                menus.add(ResourceUtil.getString(view.getView(), R.string.circle_stick_cancel));
            } else {
                menus.add(ResourceUtil.getString(view.getView(), R.string.circle_stick));
            }
        }

        // 自己的
        if (id == works.getUserId()) {
            // Exactly one of delete or report is added, so the menu has one entry, or two when the
            // stick entry comes first.
            canDelete = true;
            menus.add(ResourceUtil.getString(view.getView(), R.string.comm_delete));
        } else {
            canReport = true;
            menus.add(ResourceUtil.getString(view.getView(), R.string.comm_report));
        }

        showChooseDialog(menus.toArray(new String[menus.size()]));
    }

    private void openShareDialog() {
        if (isSourceMissing()) {
            return;
        }
        if (view.getActivity() != null) {
            // When handleShareBlocked returns true, no dialog is shown.
            if (PunishHandler.handleShareBlocked(view.getActivity())) {
                return;
            }
            ShareDialogFragment f = ShareDialogFragment.newInstance();
            f.showDialog(view.getActivity().getSupportFragmentManager());
            // The listener is attached after showDialog and builds ShareInfo from the works fields
            // at the moment a share target id is picked, not when the dialog opened.
            f.shareResultListener = id -> {
                ShareInfo info = new ShareInfo(works.getDes(), ShareUrls.getWorksShareUrl(works.getId()),
                        works.getImageUrl(), works.getWorksUrl());
                viewModel.share(view.getActivity(), id, info, new ShareCallback(this));
            };
        }
    }

    public final void openUserPage() {
        if (isSourceMissing()) {
            return;
        }
        // Nothing happens when the activity-scoped page type is WORKS_USER.
        if (pageViewModel.getPageType() != WorksPageType.WORKS_USER) {
            view.showToast(works.getUserId());
        }
    }

    /**
     * True once a publisher id other than the -1 default has been set.
     */
    public final boolean hasCirclePublisher() {
        return circlePublisherId != -1;
    }

    public final boolean isSourceMissing() {
        // Null or empty source URLs count as missing; the message is shown here, so callers only
        // need to return.
        if (TextUtils.isEmpty(works.getSourceUrls())) {
            view.showMessage(ResourceUtil.getString(view.getView(), R.string.comm_no_works));
            return true;
        }
        return false;
    }

    private void stickWorks() {
        // Passes the current stick state, the same getIsRecommend() == 1 test that picked the menu
        // label; only text messages are shown, and resource messages and success do nothing here.
        viewModel.stick(view.getActivity(), works.getId(), works.getCircleId(), works.getIsRecommend() == 1, new MessageCallback() {
            @Override
            public void showText(String text) {
                view.showMessage(text);
            }

            @Override
            public void showTextRes(int textId) {

            }

            @Override
            public void onSuccess() {

            }
        });
    }

    private void deleteWorks() {
        // On success the works is removed from the view model's data for its circle via
        // removeWorks; text messages from the request are shown and resource ids are ignored.
        viewModel.delete(view.getActivity(), works.getId(), new MessageCallback() {
            @Override
            public void showText(String text) {
                view.showMessage(text);
            }

            @Override
            public void showTextRes(int textId) {

            }

            @Override
            public void onSuccess() {
                view.showMessage(ResourceUtil.getString(view.getView(), R.string.comm_no_works));
                viewModel.removeWorks(works.getCircleId(), works.getId());
            }

        });
    }

    /**
     * Relies on the can flags set by the showMoreMenu call that built datas.
     */
    public final void showChooseDialog(String[] datas) {
        ChooseDialog chooseDialog = ChooseDialog.newInstance(datas, true);
        chooseDialog.showDialog(view.getActivity().getSupportFragmentManager());
        // Example mapping: a circle publisher viewing another user's works gets [stick, report],
        // so index 0 sticks and index 1 falls through to report because canDelete is false;
        // without canStick, index 0 is delete or report and there is no index 1.
        chooseDialog.onItemClickListener = index -> {
            if (canStick && index == 0) {
                stickWorks();
                return;
            }
            if (index == 0 || index == 1) {
                if (canDelete) {
                    deleteWorks();
                    return;
                }
                if (canReport) {
                    showReportDialog();
                }
            }
        };
    }

    public final void showCommentDialog() {
        // Passes the works' current comment count along with its id and circle id.
        CommentDialogFragment f = CommentDialogFragment.newInstance(works.getId(), works.getCircleId(), works.getCommentCnt());
        f.showDialog(view.getActivity().getSupportFragmentManager());
    }

    public final void showReportDialog() {
        // Opens the report dialog with the works id and the fixed type string "share_post".
        ReportDialogFragment f = ReportDialogFragment.newInstance(works.getId(), "share_post");
        f.showDialog(view.getActivity().getSupportFragmentManager());
    }

    @Override
    public void release() {
    }

    /**
     * Holds the presenter for a share request: onComplete records the share through the view model
     * and shows the success message, onError shows the given string resource, and cancel and
     * dismiss do nothing.
     */
    public static class ShareCallback implements ShareHelper.ShareResultListener {

        public final WorksDetailPresenter presenter;

        public ShareCallback(final WorksDetailPresenter presenter) {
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
