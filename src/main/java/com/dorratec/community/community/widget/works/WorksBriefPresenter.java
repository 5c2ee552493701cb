/*
 * Drives the compact works card. setWorks copies a Works item's nickname, avatar, verified flag,
 * image, like state, formatted like and view counts and video marker into the view. start gets the
 * shared AnswerViewModel from the hosting activity and wires the like and user clicks. A like tap
 * updates the view at once, disables the button and sends the request with WorksBriefLikeCallback;
 * that callback re-enables the button and, on error, restores the view from works. start must run
 * with an activity present, and setWorks must have run, before any tap, because the handlers read
 * worksViewModel and works.
 */
package com.dorratec.community.community.widget.works;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dorratec.common.util.CountFormatter;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.community.R;
import com.dorratec.community.community.user.UserPageActivity;
import com.dorratec.community.data.database.model.Works;
import com.dorratec.community.me.account.login.LoginActivity;

import helper.ViewModelHelper;
import viewmodel.AnswerViewModel;

public class WorksBriefPresenter implements WorksContract.CardPresenter {

    public WorksContract.SimpleCardView view;

    public Works works;//当前图片的信息
    public AnswerViewModel worksViewModel;//一些点赞之类的网络请求


    public WorksBriefPresenter(WorksContract.SimpleCardView worksView) {
        view = worksView;
        worksView.setPresenter(this);
    }

    @Override
    public void setWorks(Works works) {
        this.works = works;

        view.setNickName(works.getNickname());
        view.setAvatarPath(works.getAvatar());
        view.setVerified(works.isVerified());
        view.setWorksImgPath(works.getImageUrl());

        view.setLikeSelected(works.isLiked());
        view.setLikeCount(CountFormatter.format(works.getLikeCnt()));

        view.setScanCount(ResourceUtils.formatString(view.getActivity(),
                R.string.comm_scan_count, CountFormatter.format(works.getScanCnt())));
        if (works.isVideo()) {
            view.showProgress();
        } else {
            view.hideProgress();
        }
    }

    @Override
    public void start() {
        if (view.getActivity() != null) {
            // The cast requires the hosting activity to be a FragmentActivity. With no activity,
            // neither the ViewModel nor the listeners are set.
            worksViewModel = ViewModelHelper.get((FragmentActivity) view.getActivity(), AnswerViewModel.class);

            //界面上添加监听事件
            view.setOnClickLikeListener(this::onLikeClickListener);
            view.setOnClickUserListener(this::onUserClickListener);
        }
    }

    @Override
    public void release() {

    }


    //内部逻辑
    private void onLikeClickListener(View v) {
        if (worksViewModel.isLogin()) {
            toggleLike();
            view.setLikeEnable(false);
            worksViewModel.like(view.getActivity(), works.getId(), works.isLiked(), works.getCircleId(), new WorksBriefLikeCallback(this));
        } else {
            LoginActivity.startLogin(view.getActivity());
        }
    }

    /**
     * Changes only what the view shows: works keeps its pre-tap flag and count, which like()
     * receives and the error path restores. For example, a liked item with 10 likes shows
     * unselected and 9.
     */
    public final void toggleLike() {
        view.setLikeSelected(!works.isLiked());
        int likeCount = works.isLiked() ? works.getLikeCnt() - 1 : works.getLikeCnt() + 1;
        view.setLikeCount(CountFormatter.format(likeCount));
    }

    private void onUserClickListener(View view) {
        UserPageActivity.start(this.view.getActivity(), works.getUserId());
    }
}
