/*
 * Lists a profile's followers the same way as the follow list, but bound to the view model's
 * followers LiveData and its follower load and trigger methods. setupExtras only obtains the
 * activity-scoped CommunityViewModel and starts no load. Tapping a row opens that follower's
 * profile page.
 */
package com.dorratec.community.community.user.list;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.base.BaseListFragment;
import com.dorratec.community.community.user.UserPageActivity;

import adapter.LoadMoreAdapter;
import app.community.CommunityViewModel;
import data.resource.Resource;
import app.user.works.UserInfoAdapter;
import viewmodel.ViewModelLocator;

import java.util.List;

/**
 * 用户的粉丝列表 Fragment
 */

public class UserFollowerFragment extends BaseListFragment<UserInfo> {

    public CommunityViewModel viewModel;

    public UserFollowerFragment() {
    }

    public static UserFollowerFragment newInstance() {
        return new UserFollowerFragment();
    }

    @Override
    public void setupExtras() {
        // Must run before getDataLiveData, loadMore or loadData, since all three dereference the
        // view model.
        viewModel = ViewModelLocator.get(getActivity(), CommunityViewModel.class);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public LoadMoreAdapter<UserInfo> createAdapter() {
        UserInfoAdapter adapter = new UserInfoAdapter(0);
        // Tapping a follower opens their profile page by user id.
        adapter.onClickUserListener = (view, data) -> UserPageActivity.start(getActivity(), data.getId());
        return adapter;
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Override
    public LiveData<Resource<List<UserInfo>>> getDataLiveData() {
        // The base class observes this LiveData for the follower rows.
        return viewModel.getFollowers();
    }

    @Override
    public void loadMore() {
        // Loading more resets the followers trigger; the fetch itself happens in the view model.
        viewModel.resetFollowersTrigger();
    }

    @Override
    public void loadData() {
        viewModel.loadFollowers();
    }

    @Override
    public boolean hasExistingItems() {
        return false;
    }
}
