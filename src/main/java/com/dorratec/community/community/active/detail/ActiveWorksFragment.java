/*
 * Lists the works entered in one activity, with paging, on top of the shared works-list base
 * fragment. The activity id travels in the fragment arguments, is read in setupExtras and pushed
 * into an ActiveWorksViewModel, whose works LiveData feeds the list. loadData and loadMore
 * delegate refresh and paging to that view model. Tapping a work, or its comment control, opens
 * the works detail screen tagged as an activity work, with the activity id passed as a string.
 */
package com.dorratec.community.community.active.detail;

import viewmodel.ViewModelLocator;

import adapter.LoadMoreAdapter;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.works.ActiveWorksViewModel;
import app.works.WorksAdapter;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.R;
import com.dorratec.community.base.BaseListWorksFragment;
import com.dorratec.community.community.works.WorksDetailActivity;
import com.dorratec.community.data.community.WorksPageType;
import com.dorratec.community.data.database.model.Works;

import data.resource.Resource;

import decoration.SpacingItemDecoration;

import java.util.List;

public class ActiveWorksFragment extends BaseListWorksFragment {

    public static final String ARG_ACTIVE_ID = "active_id";

    public int activeId;

    public ActiveWorksViewModel presenter2;

    /**
     * Use this factory instead of the constructor so the id is carried in the arguments bundle,
     * which Android restores when the fragment is re-created.
     */
    public static ActiveWorksFragment newInstance(int activeId) {
        ActiveWorksFragment fragment = new ActiveWorksFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_ACTIVE_ID, activeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupExtras() {
        Bundle args = getArguments();
        if (args != null) {
            // Without arguments activeId keeps its default of 0.
            activeId = args.getInt(ARG_ACTIVE_ID);
        }

        // The view model is looked up against the host activity rather than against this fragment.
        presenter2 = ViewModelLocator.get(getActivity(), ActiveWorksViewModel.class);
        presenter2.setActiveId(activeId);
    }

    @Override
    public LoadMoreAdapter<Works> createAdapter() {
        WorksAdapter adapter = new WorksAdapter();
        adapter.itemClickListener = (v, item) -> WorksDetailActivity.start(getActivity(), item.getId
                (), WorksPageType.WORKS_ACTIVE, String.valueOf(activeId));

        adapter.commentListener = (v, item) ->
                WorksDetailActivity.startWithCommentFlag(getActivity(), item.getId(),
                        WorksPageType.WORKS_ACTIVE, String.valueOf(activeId), true);
        return adapter;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public void showEmpty() {
        // INVISIBLE rather than GONE, so the content keeps its layout space while hidden.
        contentLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return new SpacingItemDecoration(getActivity(), 1,
                (int) ResourceUtil.getDimension(requireContext(), R.dimen.com_works_divider_height),
                ResourceUtil.getColor(requireContext(), R.color.com_gray_background));
    }

    @Override
    public boolean hasExistingItems() {
        return false;
    }

    @Override
    public LiveData<Resource<List<Works>>> getDataLiveData() {
        return presenter2.getWorks();
    }

    @Override
    public void loadMore() {
        presenter2.loadMore();
    }

    @Override
    public void loadData() {
        // The id is pushed again before every refresh so that a refresh always queries this
        // fragment's activeId.
        presenter2.setActiveId(activeId);
        presenter2.refresh();
    }
}
