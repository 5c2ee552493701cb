/*
 * Lists users found by search, taken from SearchViewModel, in a UserInfoAdapter that is also told
 * the current keyword. Tapping a user opens their user page. After each data update, when the view
 * model's search trigger holds true, the list scrolls to the top after 500 ms.
 */
package com.dorratec.community.community.search;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.base.BaseListFragment;
import com.dorratec.community.community.user.UserPageActivity;

import adapter.LoadMoreAdapter;

import data.resource.Resource;

import app.community.search.SearchViewModel;

import viewmodel.ViewModelLocator;

import app.user.works.UserInfoAdapter;

import java.util.List;

public class ResultFragment extends BaseListFragment<UserInfo> {
    public SearchViewModel viewModel;

    public static ResultFragment newInstance() {
        return new ResultFragment();
    }

    @Override
    public void setupExtras() {
        FragmentActivity act = getActivity();
        viewModel = ViewModelLocator.get(act, SearchViewModel.class);

        // Observed with the activity as owner, so the observer stays registered for the activity's
        // lifetime. The cast holds only while createAdapter returns a UserInfoAdapter.
        viewModel.getSearchKeyword().observe(act, key -> {
            // 改变关键字
            ((UserInfoAdapter) adapter).setSearchKey(key);
        });
    }

    @Override
    public LoadMoreAdapter<UserInfo> createAdapter() {
        UserInfoAdapter adapter = new UserInfoAdapter(0);
        adapter.onClickUserListener = (view, item) -> {
            UserPageActivity.start(getActivity(), item.getId());
        };
        return adapter;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public void showOverlay() {
        if (refreshLayout != null) {
            refreshLayout.setEnabled(false);
        }
    }

    @Override
    public boolean hasExistingItems() {
        // Returns false, unlike the other lists in these files.
        return false;
    }

    @Override
    public LiveData<Resource<List<UserInfo>>> getDataLiveData() {
        return viewModel.getUsers();
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Override
    public void loadMore() {
        // loadMore cancels the search, and loadData starts it.
        viewModel.cancelSearch();
    }

    @Override
    public void loadData() {
        viewModel.search();
    }

    @Override
    public void observeData(Resource<List<UserInfo>> data) {
        super.observeData(data);
        // The value is null-checked before use, since unboxing a null Boolean would throw.
        if (viewModel.getSearchTrigger().getValue() != null && viewModel.getSearchTrigger().getValue()) {
            scrollToTopDelayed(500L);
        }
    }
}
