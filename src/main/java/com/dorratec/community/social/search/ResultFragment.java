/*
 * Lists circles matching the current keyword, using the host activity's CircleSearchViewModel, the
 * one on which CircleSearchActivity sets the keyword. Rows come from getSearchCircles. loadData
 * triggers the search and loadMore stops it. Each keyword change forces a full adapter redraw.
 * Tapping a circle opens it. Join asks for login first, then fetches circle info with a
 * SearchResultCallback that reports errors. clearSearchKey empties the list when the activity
 * hides this panel.
 */
package com.dorratec.community.social.search;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.LoadMoreAdapter;
import app.circle.ui.CircleListAdapter;
import com.dorratec.community.base.BaseListFragment;
import com.dorratec.community.data.database.model.Circle;
import com.dorratec.community.me.account.login.LoginActivity;
import com.dorratec.community.social.circle.CircleActivity;
import data.resource.Resource;
import app.community.search2.CircleSearchViewModel;

import java.util.List;

public class ResultFragment extends BaseListFragment<Circle> {
    public CircleSearchViewModel viewModel;

    public static ResultFragment newInstance() {
        return new ResultFragment();
    }

    @Override
    public void setupExtras() {
        FragmentActivity activity = getActivity();
        // The host's own view model, on which CircleSearchActivity sets the keyword.
        viewModel = new ViewModelProvider(activity).get(CircleSearchViewModel.class);
        // The observer is tied to the activity's lifecycle, not this fragment's, so it lasts as
        // long as the host.
        viewModel.getKeyword().observe(activity, s -> {
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public LoadMoreAdapter<Circle> createAdapter() {
        CircleListAdapter circleListAdapter = new CircleListAdapter(false);

        circleListAdapter.itemClickListener = (view, circle) ->
                CircleActivity.startCircleActivity(getActivity(), circle.getId());

        circleListAdapter.joinClickListener = (view, circle) -> {
            // Logged-out users go to login instead, and nothing is fetched for them.
            if (viewModel.isLoggedIn()) {
                viewModel.fetchCircleInfo(circle.getId(), new SearchResultCallback(this));
            } else {
                LoginActivity.start(getActivity());
            }
        };

        return circleListAdapter;
    }

    public void clearSearchKey() {
        // Passing null to updateItems empties the list.
        adapter.updateItems(null);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Override
    public void showOverlay() {
        if (refreshLayout != null){
            refreshLayout.setEnabled(false);
        }
    }

    @Override
    public boolean hasExistingItems() {
        // Returning false here, unlike HistoryFragment, which returns true, tells the base class
        // that no items are already present.
        return false;
    }

    @Override
    public LiveData<Resource<List<Circle>>> getDataLiveData() {
        return viewModel.getSearchCircles();
    }

    @Override
    public void loadMore() {
        viewModel.stopCircleSearch();
    }

    @Override
    public void loadData() {
        viewModel.triggerCircleSearch();
    }

    @Override
    public void observeData(Resource<List<Circle>> circles) {
        super.observeData(circles);
        // When the circle trigger is true, the list scrolls to the top 500 ms after the base class
        // handles the data. A null or false value leaves the position alone.
        Boolean value = viewModel.getCircleTrigger().getValue();
        if (value != null && value) {
            scrollToTopDelayed(500L);
        }
    }
}
