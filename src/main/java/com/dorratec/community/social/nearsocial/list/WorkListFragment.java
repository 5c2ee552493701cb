/*
 * Lists the works for one circle id on top of the shared list base class. setupExtras reads the id
 * and type arguments and asks the activity-scoped WorksViewModel to load them. The list then reads
 * its items from that view model's results LiveData. Loading and load-more hooks are forwarded to
 * view model calls, and tapping an item opens the works detail screen.
 */
package com.dorratec.community.social.nearsocial.list;

import viewmodel.ViewModelLocator;

import adapter.ItemClickListener;
import adapter.LoadMoreAdapter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.R;
import com.dorratec.community.base.BaseListFragment;
import com.dorratec.community.community.works.WorksDetailActivity;
import com.dorratec.community.data.community.WorksPageType;
import com.dorratec.community.data.database.model.Works;

import data.resource.Resource;

import decoration.SpacingItemDecoration;

import java.util.List;

import works.WorksAdapter;
import works.WorksViewModel;

/**
 * 作品展示列表
 */
public class WorkListFragment extends BaseListFragment<Works> {
    /**
     * Argument keys: newInstance writes both, and setupExtras reads them, falling back to -1 when
     * a key is missing.
     */
    public static final String ARG_TYPE = "type";
    public static final String ARG_ID = "id";
    public int circleId;
    public int workType;
    public WorksViewModel viewModel;
    public WorksAdapter adapter2;

    public static WorkListFragment newInstance(int id, int type) {
        Bundle args = new Bundle();
        args.putInt(ARG_ID, id);
        args.putInt(ARG_TYPE, type);
        WorkListFragment fragment = new WorkListFragment();
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void showContent() {
        super.showContent();
        contentLayout.setVisibility(View.GONE);
        setEmptyIcon(R.drawable.ic_empty_works);
    }

    @Override
    public void setupExtras() {
        setEmptyBackground(ResourceUtil.getColor(requireContext(), R.color.com_white_background));
        setEmptyIcon(R.drawable.ic_empty_works);

        FragmentActivity activity = getActivity();
        // Returns before reading arguments or starting a load when the fragment has no activity.
        if (activity == null) return;

        Bundle args = getArguments();
        if (args != null) {
            circleId = args.getInt(ARG_ID, -1);
            workType = args.getInt(ARG_TYPE, -1);
        }

        viewModel = ViewModelLocator.get(activity, WorksViewModel.class);
        // The load starts as soon as the view model is obtained, using the id and type read above.
        viewModel.loadWorks(circleId, workType);


    }

    @Override
    public void setBackground(Drawable background) {
        super.setBackground(background);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public boolean hasExistingItems() {
        // Always reports no existing items to the base list.
        return false;
    }

    @Override
    public void loadData() {
        viewModel.showLoading();
    }

    @Override
    public LoadMoreAdapter<Works> createAdapter() {
        adapter2 = new WorksAdapter();
        // The load-more footer is turned off for this list.
        adapter2.showLoadMore = (false);
        adapter2.setItemClickListener(new ItemClickListener<Works>() {
            @Override
            public void onItemClick(View view, Works works) {
                // Opens the detail screen for the tapped work's id with the circle page type and
                // an empty final argument.
                WorksDetailActivity.start(
                        getActivity(), works.getId(),
                        WorksPageType.WORKS_CIRCLE,
                        "");
            }
        });
        return adapter2;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Relies on adapter2, so createAdapter must have run first.
        return adapter2.getLayoutManager(0);
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        // Spacing comes from the community margin dimension and is drawn in the transparent
        // colour, with both the start and end flags set.
        int spacing = (int) (ResourceUtil.getDimension(requireContext(), R.dimen.com_margin_community));
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(getContext(), 0, spacing, ResourceUtil.getColor(requireContext(), R.color.com_color_transparent));
        itemDecoration.includeStart = true;
        itemDecoration.includeEnd = true;
        return itemDecoration;
    }

    @Override
    public LiveData<Resource<List<Works>>> getDataLiveData() {
        // The list's items are whatever the view model publishes in its results LiveData.
        return viewModel.getResults();
    }

    @Override
    public void loadMore() {
        // Load-more is forwarded to the view model's hideLoading3.
        viewModel.hideLoading3();
    }


}
