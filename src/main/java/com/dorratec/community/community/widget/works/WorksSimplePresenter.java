/*
 * Drives the compact works card. setWorks copies the works fields into the view. Once the view has
 * an activity, start gets the WorksViewModel and installs the like and user-page click handlers. A
 * like tap requires login, draws the expected state, disables the button and sends the request
 * with the pre-tap liked flag. LikeCallback then either updates the works from the server or
 * redraws the view from the unchanged works.
 */
package com.dorratec.community.community.widget.works;

import androidx.fragment.app.FragmentActivity;

import com.dorratec.common.util.NumberFormatUtils;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.R;
import com.dorratec.community.community.user.UserPageActivity;
import com.dorratec.community.data.api.entity.CountBaseEntity;
import com.dorratec.community.data.database.model.Works;
import com.dorratec.community.me.account.login.LoginActivity;

import viewmodel.ViewModelLocator;
import app.errors.BaseNetCallback;
import app.ui2.PunishHandler;
import viewmodel.WorksViewModel;

public class WorksSimplePresenter implements WorksContract.WorksPresenter {
    /**
     * LikeCallback reads the view and the works through its presenter reference.
     */
    public WorksContract.CardView2 view;
    public WorksViewModel viewModel;
    public Works works;

    public WorksSimplePresenter(WorksContract.CardView2 view) {
        this.view = view;
        view.setPresenter(this);
    }

    public static WorksContract.CardView2 viewOf(WorksSimplePresenter presenter) {
        return presenter.view;
    }

    @Override
    public void setWorks(Works works) {
        // Click handlers read works at click time, so setWorks must run before the first tap.
        this.works = works;
        view.setNickName(works.getNickname());
        view.setAvatarPath(works.getAvatar());
        view.setVerified(works.isVerified());
        view.setWorksImgPath(works.getImageUrl());
        view.setLikeSelected(works.isLiked());
        view.setLikeCount(NumberFormatUtils.formatCount(works.getLikeCnt()));
        // The scan count is formatted with the comm_scan_count format string around the formatted
        // number.
        view.setScanCount(ResourceUtil.getFormatString(view.getActivity(), R.string.comm_scan_count, NumberFormatUtils.formatCount(works.getScanCnt())));
        if (works.isVideo()) {
            view.showVideoIcon();
        } else {
            view.hideVideoIcon();
        }
    }

    @Override
    public void release() {
    }

    @Override
    public void start() {
        if (view.getActivity() != null) {
            // The cast requires the hosting activity to be a FragmentActivity; any other Activity
            // type throws ClassCastException here.
            viewModel = ViewModelLocator.get((FragmentActivity) view.getActivity(), WorksViewModel.class);
            view.setOnClickLikeListener(v -> {
                if (viewModel.isLogin()) {
                    updateLikeUi();
                    // The button stays disabled until LikeCallback re-enables
                    // it.
                    view.setLikeEnable(false);
                    // works.isLiked() is still the pre-tap value here, since updateLikeUi changed
                    // only the view.
                    viewModel.like(view.getActivity(),
                            works.getId(),
                            works.isLiked(),
                            works.getCircleId(),
                            new LikeCallback(this));
                } else {
                    // A logged-out tap opens login without touching the view.
                    LoginActivity.start(view.getActivity());
                }
            });
            // The handler reads works at click time, so it always uses the works most recently
            // set.
            view.setOnClickUserListener(v -> UserPageActivity.start(view.getActivity(), works.getUserId()));
        }
    }

    /**
     * For example, not liked with 0 likes shows as selected with 1. The works itself is changed
     * only when the request succeeds.
     */
    private void updateLikeUi() {
        view.setLikeSelected(!works.isLiked());
        int likeCount = works.isLiked() ? works.getLikeCnt() - 1 : works.getLikeCnt() + 1;
        view.setLikeCount(NumberFormatUtils.formatCount(likeCount));
    }

    /**
     * Like request callback for the compact item. Both outcomes re-enable the like button; an error
     * puts back the like state and count of the works, and errors with a punish code show no
     * message.
     */
    public static class LikeCallback extends BaseNetCallback<CountBaseEntity> {

        public final WorksSimplePresenter presenter;

        public LikeCallback(final WorksSimplePresenter presenter) {
            super(0);
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(CountBaseEntity entity) {
            // Flips the stored liked flag and replaces the count with the server value; e.g. a
            // works that was not liked becomes liked with whatever count the server returns.
            presenter.works.setLiked(!presenter.works.isLiked());
            presenter.works.setLikeCnt(entity.count);
            presenter.view.setLikeEnable(true);
        }

        @Override
        public void onError(Throwable tr, int code, String msg) {
            if (!PunishHandler.isPunishCode(code)) {
                presenter.view.showMessage(BaseNetCallback.getErrorMessage(presenter.view.getActivity(), code, msg));
            }
            // Works is unchanged after a failure, so redrawing from it restores the pre-tap state;
            // e.g. not liked with 4, shown as selected with 5, goes back to unselected with 4.
            presenter.view.setLikeSelected(presenter.works.isLiked());
            presenter.view.setLikeCount(NumberFormatUtils.formatCount(presenter.works.getLikeCnt()));
            presenter.view.setLikeEnable(true);
        }
    }
}
