/*
 * Shows a theme's hot works as a paged list by connecting a WorksViewModel to the list hooks of
 * BaseListWorksFragment. setupExtras fetches the view model and subscribes to its login state. The
 * data hooks read and load the view model's works list, and a tapped item opens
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

import community.ui.HotThemeObserver;
import community.ui.WorksAdapter;

import data.resource.Resource;

import java.util.List;

/**
 * community hot sub page
 */
public class ThemeHotFragment extends BaseListWorksFragment {

    public WorksViewModel viewModel;

    /**
     * The loggedIn value is ignored, so any login change simply reloads the works through
     * loadData.
     */
    public static void onLoginChanged(ThemeHotFragment fragment, Boolean loggedIn) {
        fragment.loadData();
    }

    public static ThemeHotFragment newInstance() {
        return new ThemeHotFragment();
    }

    @Override
    public void setupExtras() {
        setMessage("");
        FragmentActivity activity = getActivity();
        viewModel = ViewModelLocator.get(activity, WorksViewModel.class);
        // viewModel is assigned just above, and getDataLiveData, loadData and the click listener
        // all use it, so they rely on setupExtras having run. The observer is tied to the
        // activity's lifecycle, not to the fragment view's.
        viewModel.getLoggedIn().observe(activity, new HotThemeObserver(this));
    }

    @Override
    public LoadMoreAdapter<Works> createAdapter() {
        LoadMoreAdapter<Works> adapter = new WorksAdapter();
        // The detail page is tagged WORKS_THEME_HOT, and the theme id text is read when the item
        // is tapped, not when the adapter is built.
        adapter.itemClickListener = (view, data) -> WorksDetailActivity.start(getActivity(),
                data.getId(), WorksPageType.WORKS_THEME_HOT, viewModel.getThemeIdText());
        return adapter;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Uses the inherited adapter field, which must be non-null when this is called.
        return adapter.createGridLayoutManager(1, 2);
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Override
    public LiveData<Resource<List<Works>>> getDataLiveData() {
        return viewModel.getWorks();
    }

    @Override
    public void loadMore() {
        viewModel.resetWorks();
    }

    @Override
    public void loadData() {
        viewModel.loadWorks();
    }

    @Override
    public boolean hasExistingItems() {
        // Always false, whatever the adapter currently holds.
        return false;
    }
}
