/*
 * Lists a circle's members and shares the host activity's SocialViewModel. Two flags gate the
 * member request: isDataLoaded becomes true when the user list loads successfully, and isJoined
 * follows the circle's join status. Whichever event comes second calls requestMemberList, and each
 * later event that finds both flags true calls it again. User-info results then set or clear the
 * adapter's self user based on both flags. The circle publisher can long-press another member to
 * remove them after confirming, and follow taps require login.
 */
package com.dorratec.community.social.circle.member;

import app.social.SocialViewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.LoadMoreAdapter;

import circle.CircleMemberAdapter;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.R;
import com.dorratec.community.base.BaseListFragment;
import com.dorratec.community.community.user.UserPageActivity;
import com.dorratec.community.data.database.model.Circle;
import com.dorratec.community.data.resource.Status;
import com.dorratec.community.me.account.login.LoginActivity;
import com.dorratec.playcommon.dialog.ConfirmDialog;

import data.resource.Resource;

import java.util.List;

/**
 * 圈子成员列表
 */
public class MemberFragment extends BaseListFragment<UserInfo> {

    public SocialViewModel viewModel;
    /**
     * True only while the last successful circle result had join status 1.
     */
    public boolean isJoined = false;
    //判断是否需要请求圈子成员列表
    public boolean isDataLoaded = false;
    /**
     * Lets afterResume skip the first resume and reload on every later one.
     */
    public boolean isFirstVisit = true;

    public MemberFragment() {
    }


    public static MemberFragment newInstance() {
        return new MemberFragment();
    }

    /**
     * 获取数据
     */
    @Override
    public void loadData() {
        // Re-applies the current circle id before requesting the user list.
        viewModel.setCircleId(viewModel.getCircleId());
        viewModel.requestUserList();
    }

    @Override
    public void afterResume() {
        // viewModel is null until setupExtras has run, so a resume before that does nothing.
        if (viewModel != null && !isFirstVisit) {
            loadData();
        }
        isFirstVisit = false;
    }

    @Override
    public LiveData<Resource<List<UserInfo>>> getDataLiveData() {
        return viewModel.getUserList();
    }

    @Override
    public void observeData(Resource<List<UserInfo>> resource) {
        // Only SUCCESS marks the list as loaded; every status still reaches the base class below.
        if (resource != null && resource.status == Status.SUCCESS) {
            isDataLoaded = true;
            if (isJoined) {
                requestMemberList();
            }
        }
        super.observeData(resource);
    }

    /**
     * 请求成员列表
     */
    public final void requestMemberList() {
        // Passes the logged-in user's id to the view model; this is the request that the two flags
        // gate.
        viewModel.setUserId(viewModel.getCurrentUser().getId());
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Override
    public void loadMore() {
        viewModel.collapseUserList();
    }

    @Override
    public boolean hasExistingItems() {
        return false;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public LoadMoreAdapter<UserInfo> createAdapter() {
        CircleMemberAdapter adapter = new CircleMemberAdapter(0);
        adapter.itemLongClickListener = (view, user) -> {
            int selfId = viewModel.getCurrentUser().getId();
            // Only the circle publisher can remove members, and never themself; e.g. publisher 7
            // long-pressing user 9 gets the dialog, while user 9 long-pressing 7 gets nothing.
            if (user.getId() != selfId && viewModel.getCurrentUser().getId() == viewModel.getCirclePublisher()) {
                String msg = ResourceUtil.getString(requireContext(), R.string.circle_kick_out_member);
                ConfirmDialog dialog = ConfirmDialog.ofTitleMessage("", msg);
                dialog.showDialog(getActivity().getSupportFragmentManager());
                // Removal runs only on confirm; KickOutCallback turns failures into toasts.
                dialog.confirmListener = () -> {
                    viewModel.removeMember(user.getId(), user.getMemberId(), new KickOutCallback(MemberFragment.this));
                };
            }
        };
        adapter.userClickListener = (view, userInfo) -> {
            UserPageActivity.start(MemberFragment.this.getActivity(), userInfo.getId());
        };
        adapter.followClickListener = (view, userInfo) -> {
            // Logged-out users are sent to the login screen instead of following.
            if (viewModel.isLoggedIn()) {
                viewModel.followUser(requireContext(), userInfo.getId(), userInfo.getFollowed(), new FollowCallback(MemberFragment.this));
            } else {
                LoginActivity.start(getActivity());
            }
        };
        return adapter;
    }

    /**
     * The adapter casts below hold only because createAdapter builds a CircleMemberAdapter, and
     * the adapter must already exist when this runs.
     */
    @Override
    public void setupExtras() {
        // Observers below use the fragment as owner (setupExtras runs once per fragment, from
        // lazyLoad), so they stay active for as long as the fragment does.
        // The host's own view model, on which CircleActivity set the circle id.
        viewModel = new ViewModelProvider(getActivity()).get(SocialViewModel.class);
        //登录后刷新成员列表
        viewModel.getLoginState().observe(this, state -> {
            ((CircleMemberAdapter) adapter).setSelfUserId(viewModel.getCurrentUser().getId());
            viewModel.requestUserList();
        });
        //圈子详情加载完成
        viewModel.getCircle().observe(this, resource -> {
            // Loading or failed results, and results without data, leave both the flag and the
            // adapter unchanged.
            if (resource != null && resource.data != null && resource.status == Status.SUCCESS) {
                Circle circle = resource.data;
                //列表加载完成 且用户已加入圈子才去请求用户列表
                if (circle.getJoinStatus() == 1) {
                    isJoined = true;
                    if (isDataLoaded) {
                        requestMemberList();
                    }
                } else {
                    // Leaving the circle clears isJoined and the self user but leaves isDataLoaded
                    // as it is.
                    isJoined = false;
                    ((CircleMemberAdapter) adapter).setSelfUser(null);
                }
                ((CircleMemberAdapter) adapter).setPublisherId(circle.getPublisher());
            }
        });
        //当前用户信息加载完成
        viewModel.getUserInfo().observe(this, resource -> {
            // The self user is shown only when the viewer is in the circle and the list has
            // loaded; any other result clears it.
            if (resource != null && resource.data != null && isJoined && isDataLoaded) {
                UserInfo user = resource.data;
                ((CircleMemberAdapter) adapter).setSelfUser(user);
            } else {
                ((CircleMemberAdapter) adapter).setSelfUser(null);
            }
        });
        ((CircleMemberAdapter) adapter).setSelfUserId(viewModel.getCurrentUser().getId());
    }

}
