/*
 * Shows the picks home list of themes from HomeViewModel in a ThemeAdapter. A recommended-follow
 * block, banners and a bottom ad are fed into the same adapter by separate LiveData observers.
 * setupExtras refreshes the view model's repository and then registers those observers, while the
 * theme list itself comes through getDataLiveData. Reloads happen when the connection state
 * changes and when the fragment becomes visible while its empty layout is showing.
 */
package com.dorratec.community.community.picks;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.community.base.BaseListFragment;
import com.dorratec.community.community.user.UserPageActivity;
import com.dorratec.community.data.database.model.Theme;

import adapter.LoadMoreAdapter;

import app.community.home.HomeViewModel;
import app.community.home.PicksRefreshObserver;
import app.community.home.ThemeAdapter;

import data.resource.Resource;

import viewmodel.ViewModelLocator;

import java.util.List;

public class PicksFragment extends BaseListFragment<Theme> {
    /**
     * Set in setupExtras; the change listener made in createAdapter reads it only at click time.
     */
    public HomeViewModel viewModel;

    // 状态变化时重新加载
    public static void onConnectionChanged(PicksFragment fragment, Boolean connected) {
        // The connected value is not consulted, so every call reloads.
        fragment.loadData();
    }

    public static PicksFragment newInstance() {
        return new PicksFragment();
    }

    @Override
    public void setupExtras() {
        FragmentActivity act = getActivity();
        viewModel = ViewModelLocator.get(act, HomeViewModel.class);
        // The repository refresh is requested before any observer is attached.
        viewModel.refreshRepository();
        viewModel.getConnectionStateLiveData().observe(this, new PicksRefreshObserver(this));
        // These casts hold only while createAdapter returns a ThemeAdapter; all observers use the
        // fragment as lifecycle owner.
        viewModel.getFollowListLiveData().observe(this, listResource -> {
            // 设置关注列表item
            ((ThemeAdapter) adapter).setRecommendFollowList(listResource.data);
        });

        // 轮播图
        viewModel.getBannersLiveData().observe(this, listResource -> ((ThemeAdapter) adapter).setBanners(listResource.data));

        // 底部广告
        viewModel.getBottomAdLiveData().observe(this, bottomBanner -> ((ThemeAdapter) adapter).setBottomAd(bottomBanner));

    }

    @Override
    public void onVisibleLoad() {
        // Reloads only when the view exists and the empty layout is showing, so returning to a
        // filled list does not fetch again.
        if (viewCreated && emptyLayout.getVisibility() == View.VISIBLE) {
            loadData();
        }
    }

    @Override
    public LoadMoreAdapter<Theme> createAdapter() {
        ThemeAdapter adapter = new ThemeAdapter();
        // 话题精选item用户头像点击
        adapter.onClickUserListener = (view, info) -> {
            UserPageActivity.start(getActivity(), info.getId());
        };

        // 精选换一组
        adapter.onClickChangeListener = v -> viewModel.loadFollowList();
        return adapter;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public LiveData<Resource<List<Theme>>> getDataLiveData() {
        return viewModel.getThemesLiveData();
    }

    @Override
    public boolean hasExistingItems() {
        return true;
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        // No item decoration is used for this list.
        return null;
    }

    @Override
    public void loadMore() {
        // loadMore calls stopThemeRefresh on the view model, and loadData calls startRefresh.
        viewModel.stopThemeRefresh();
    }

    @Override
    public void loadData() {
        viewModel.startRefresh();
    }
}
