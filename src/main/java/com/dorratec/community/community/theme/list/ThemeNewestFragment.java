/*
 * Shows a theme's newest works as a paged list by connecting a WorksViewModel to the list hooks of
 * BaseListWorksFragment. setupExtras fetches the view model and subscribes to its login state. The
 * data hooks read and load the view model's circle works, and a tapped item opens
 * WorksDetailActivity with the theme id text.
 */
package com.dorratec.community.community.theme.list;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import viewmodel.ViewModelLocator;

import adapter.LoadMoreAdapter;

import app.community.works.WorksViewModel;

import com.dorratec.community.base.BaseListWorksFragment;
import com.dorratec.community.community.works.WorksDetailActivity;
import com.dorratec.community.data.community.WorksPageType;
import com.dorratec.community.data.database.model.Works;

import community.ui.NewestThemeObserver;
import community.ui.WorksAdapter;

import data.resource.Resource;

import java.util.List;

/**
 * community newest sub page
 */
public class ThemeNewestFragment extends BaseListWorksFragment {

    public WorksViewModel viewModel;

    /**
     * The loggedIn flag is not read, so any login change just reloads the circle works through
     * loadData.
     */
    public static void onLoginChanged(ThemeNewestFragment fragment, Boolean loggedIn) {
        fragment.loadData();
    }

    public static ThemeNewestFragment newInstance() {
        return new ThemeNewestFragment();
    }

    @Override
    public void setupExtras() {
        setMessage("");
        FragmentActivity activity = getActivity();
        viewModel = ViewModelLocator.get(activity, WorksViewModel.class);
        // viewModel is set on the line above, and getDataLiveData, loadData and the click listener
        // all dereference it, so setupExtras must come first. The observer lives as long as the
        // activity, not the fragment's view.
        viewModel.getLoggedIn().observe(activity, new NewestThemeObserver(this));
    }

    @Override
    public LoadMoreAdapter<Works> createAdapter() {
        LoadMoreAdapter<Works> adapter = new WorksAdapter();
        // The detail page is tagged WORKS_THEME_NEWEST, and the theme id text is fetched at tap
        // time, not when the adapter is created.
        adapter.itemClickListener = (view, data) -> WorksDetailActivity.start(getActivity(),
                data.getId(), WorksPageType.WORKS_THEME_NEWEST, viewModel.getThemeIdText());
        return adapter;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Relies on the inherited adapter field being non-null at this point.
        return adapter.createGridLayoutManager(1, 2);
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Override
    public LiveData<Resource<List<Works>>> getDataLiveData() {
        return viewModel.getCircleWorks();
    }

    @Override
    public void loadMore() {
        viewModel.resetCircleWorks();
    }

    @Override
    public void loadData() {
        viewModel.loadCircleWorks();
    }

    @Override
    public boolean hasExistingItems() {
        // Always false, regardless of the list contents.
        return false;
    }
}
