/*
 * Shows the follow feed: a list of works from FollowViewModel plus a block of recommended users,
 * both drawn by one FollowAdapter. setupExtras fetches the view model and observes recommended
 * users and login state, while the works list arrives through getDataLiveData and observeData from
 * the base list fragment. The two observers set userCount and worksCount, which isListEmpty and
 * updateBackground then read. So one stream arriving changes how the other's state is shown. When
 * the user is not logged in, the works list is cleared whatever the data holds.
 */
package com.dorratec.community.community.follow;

import android.graphics.drawable.ColorDrawable;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.R;
import com.dorratec.community.base.BaseListWorksFragment;
import com.dorratec.community.community.user.UserPageActivity;
import com.dorratec.community.community.works.WorksDetailActivity;
import com.dorratec.community.data.community.WorksPageType;
import com.dorratec.community.data.database.model.Works;

import adapter.LoadMoreAdapter;

import decoration.SpacingItemDecoration;

import app.follow.FollowAdapter;
import app.follow.FollowRefreshObserver;
import app.follow.FollowViewModel;

import data.resource.Resource;

import viewmodel.ViewModelLocator;

import java.util.List;

public class FollowFragment extends BaseListWorksFragment {
    /**
     * Assigned only in setupExtras, so every method here that touches it needs setupExtras to have
     * run first.
     */
    public FollowViewModel viewModel;
    /**
     * Size of the last recommended-user list, or 0 when its data was null; read by isListEmpty.
     */
    public int userCount;
    /**
     * Size of the last works list, or 0 when its data was null; drives updateBackground.
     */
    public int worksCount;

    // 登录状态变化时重新加载
    public static void onLoginChanged(FollowFragment fragment, Boolean loggedIn) {
        // The loggedIn value is not consulted, so every call reloads.
        fragment.loadData();
    }

    // 转发推荐用户数据
    public static void dispatchUserData(FollowFragment fragment, Resource userData) {
        fragment.onUserData(userData);
    }

    public static FollowFragment newInstance() {
        return new FollowFragment();
    }

    @Override
    public void setupExtras() {
        FragmentActivity act = getActivity();
        viewModel = ViewModelLocator.get(act, FollowViewModel.class);
        // Observed with this fragment as owner, so callbacks follow the fragment lifecycle, not
        // the activity's.
        viewModel.getRecommendUsers().observe(this, this::onUserData);
        viewModel.getUserLoggedIn().observe(this, new FollowRefreshObserver(this));
    }

    @Override
    public void onVisibleLoad() {
        loadData();
    }

    @Override
    public LoadMoreAdapter<Works> createAdapter() {
        FollowAdapter followAdapter = new FollowAdapter();
        // Item clicks open the works detail with an empty trailing string; the comment-click
        // variant below passes the same values plus true as its comment flag.
        followAdapter.itemClickListener = (view, item) -> WorksDetailActivity.start(getActivity(), item.getId(), WorksPageType.WORKS_FOLLOW, "");
        // 评论点击
        followAdapter.commentClickListener = (view, item) ->
                WorksDetailActivity.startWithCommentFlag(getActivity(), item.getId(), WorksPageType.WORKS_FOLLOW, "", true);

        // 换一组点击
        followAdapter.changeClickListener = view -> viewModel.requestRecommendUsers();

        // 关注头像点击
        followAdapter.userClickListener = (view, user) -> UserPageActivity.start(getActivity(), user.getId());
        return followAdapter;
    }

    @Override
    public boolean isListEmpty() {
        // The list counts as empty only when the presenter has no works and no recommended users
        // were counted. A list holding recommended users alone is therefore not reported as empty.
        return presenter.isListEmpty() && userCount <= 0;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    public final void updateBackground() {
        // Example: worksCount 3 and logged in removes the empty item and the background.
        // worksCount 0, or logged out with any count, shows the empty item, a gray background and
        // load-more state 100.
        if (worksCount > 0 && viewModel.isLogin()) {
            ((FollowAdapter) adapter).setHasEmptyItem(false);
            rootView.setBackground(null);
        } else {
            ((FollowAdapter) adapter).setHasEmptyItem(true);
            rootView.setBackground(new ColorDrawable(ResourceUtil.getColor(requireContext(), R.color.com_gray_background)));
            adapter.setLoadMoreState(100);
        }
    }

    public final void onUserData(Resource<List<UserInfo>> userInfoResource) {
        // The count is stored first, so isListEmpty and updateBackground later in this call see
        // the new value.
        userCount = userInfoResource.data != null ? userInfoResource.data.size() : 0;
        if (!viewModel.isLogin()) {
            // Logged out: the works list is cleared here too, not only in observeData.
            adapter.updateItems(null);
            adapter.setLoadMoreState(100);
        }
        stopRefreshing();
        ((FollowAdapter) adapter).setRecommendFollowList(userInfoResource.data);
        updateBackground();
        // The status goes to the presenter last, after the adapter and background already show the
        // new data.
        presenter.onStatusChanged(userInfoResource.status);
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        FragmentActivity act = getActivity();
        // The dimension resource is truncated to whole pixels.
        int height = (int) ResourceUtil.getDimension(requireContext(), R.dimen.com_works_divider_height);
        int color = ResourceUtil.getColor(requireContext(), R.color.com_gray_background);
        return new SpacingItemDecoration(act, LinearLayoutManager.VERTICAL, height, color);
    }

    @Override
    public LiveData<Resource<List<Works>>> getDataLiveData() {
        return viewModel.getResults();
    }

    @Override
    public boolean hasExistingItems() {
        return true;
    }

    @Override
    public void loadMore() {
        // Paging is handed to the view model; loadMore only calls its hideLoading, and loadData
        // calls showLoading.
        viewModel.hideLoading();
    }

    @Override
    public void loadData() {
        viewModel.showLoading();
    }

    @Override
    public void observeData(Resource<List<Works>> data) {
        // Set before the login check, so updateBackground sees this list's size even when the list
        // is not shown.
        worksCount = data.data != null ? data.data.size() : 0;
        if (viewModel.isLogin()) {
            super.observeData(data);
        } else {
            adapter.updateItems(null);
        }
        updateBackground();
    }
}
