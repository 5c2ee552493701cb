/*
 * Base for paged list screens. Subclasses supply the adapter, the layout manager, the PagedList
 * and paging-status LiveData, and the refresh and loadMore actions. This class wires them to a
 * RecyclerView, a pull-to-refresh layout and a StatusView overlay. Each submitted list updates
 * isEmpty. Each paging status then sets the adapter's load-more state and, only while the list is
 * empty, picks the loading, empty or error overlay. Scrolling to the last item calls loadMore, and
 * pull-to-refresh or the error button calls refresh.
 */
package com.dorratec.community.list;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dorratec.community.R;
import com.dorratec.community.data.PagingRequestHelper;
import com.dorratec.playcommon.base.BaseFragment;

import app.binding2.BaseListFragBinding;

import nav.DoubleClickGuard;

import community.adapter.LoadMorePagedAdapter;

import app.muxer.Logger;
import java.util.Arrays;

public abstract class BaseListFragment<T> extends BaseFragment {
    public BaseListFragBinding binding;
    public LoadMorePagedAdapter<T> pagedAdapter;
    /**
     * Set in afterCreate and cleared by the next setupList, so that call shows the loading overlay
     * before any data arrives.
     */
    public boolean isFirstLoad = false;
    /**
     * Starts true so the overlays apply before the first list arrives. It is recomputed for every
     * submitted list.
     */
    public boolean isEmpty = true;

    @Override
    public int getLayoutRes() {
        return R.layout.base_list_frag;
    }

    @Override
    public void afterAttach(Context context) {
        setupOnAttach();
    }

    public abstract void setupOnAttach();

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        // Marks the first load for setupList, then starts the first request.
        isFirstLoad = true;
        refresh();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.base_list_frag, container, false);
        // The title bar starts hidden. setProgressVisible toggles this same container.
        binding.flTitlebar.setVisibility(View.GONE);
        return binding.getRoot();
    }

    @Override
    public void afterViewCreated(View contentView, Bundle savedInstanceState) {
        applyThemeBackground(false);
        initChildViews();
        setupList();
        bindListeners();
    }

    private void bindListeners() {
        binding.srlList.setOnRefreshListener(this::refresh);
        // Retrying from the error overlay shows the loading overlay at once, without waiting for a
        // RUNNING status.
        binding.svStatus.setOnClickErrorListener(v -> {
            binding.svStatus.showLoading();
            refresh();
        });
        binding.rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    tryLoadMore(recyclerView);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.canScrollVertically(1)) {
                    tryLoadMore(recyclerView);
                }
            }
        });
        binding.ivTitlebarLeft.setOnClickListener(v -> {
            // Taps that DoubleClickGuard reports as fast are ignored.
            if (!DoubleClickGuard.isFastClick(v)) {
                ActivityCompat.finishAfterTransition(getActivity());
            }
        });
    }

    private void hideStatusView() {
        binding.svStatus.hideAll();
    }

    public final void dispatchPagingState(PagingRequestHelper.RequestStatus status) {
        switch (status.status) {

            case RUNNING:
                // The adapter gets 101 for RUNNING, 100 for SUCCESS and 102 for FAILED. RUNNING
                // leaves the refresh spinner as it is, while the other two stop it.
                pagedAdapter.setLoadMoreStatus(101);
                if (isEmpty) {
                    binding.svStatus.showLoading();
                }
                break;
            case SUCCESS:
                binding.srlList.setRefreshing(false);
                pagedAdapter.setLoadMoreStatus(100);
                if (isEmpty) {
                    binding.svStatus.showEmpty();
                } else {
                    hideStatusView();
                }
                break;
            case FAILED:
                // The failure is logged as message and detail joined together. If content is
                // already shown, the overlay is hidden instead of covering it.
                Logger.log(status.message + status.detail);
                binding.srlList.setRefreshing(false);
                pagedAdapter.setLoadMoreStatus(102);
                if (isEmpty) {
                    binding.svStatus.showError();
                } else {
                    hideStatusView();
                }
                break;
            default:
                break;
        }
    }

    public final void setupList() {
        if (isFirstLoad) {
            isFirstLoad = false;
            binding.svStatus.showLoading();
        }
        // Only the first call creates the adapter. Later calls, such as after the view is
        // recreated, reattach the same instance.
        if (pagedAdapter == null) {
            pagedAdapter = createAdapter();
        }
        binding.rvList.setLayoutManager(createLayoutManager());
        binding.rvList.setAdapter(pagedAdapter);
        binding.rvList.setItemAnimator(null);
        // The observers are tied to the view lifecycle, so they stop with the view and are added
        // again each time setupList runs.
        getPagedListLiveData().observe(getViewLifecycleOwner(), list -> {
            // isEmpty is set before submitList, so the next paging status sees the new size. A
            // null list counts as empty.
            isEmpty = list == null || list.size() <= 0;
            pagedAdapter.submitList(list);
        });
        getPagingState().observe(getViewLifecycleOwner(), this::dispatchPagingState);
    }

    private boolean isLayoutAtBottom(RecyclerView recyclerView) {
        int lastCompletelyVisibleItemPosition = 0;
        // A zero scroll offset returns false at once. A list that has not been scrolled, including
        // one that fits on screen, never counts as being at the bottom.
        if (recyclerView.computeVerticalScrollOffset() > 0) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                lastCompletelyVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            } else if (layoutManager instanceof GridLayoutManager) {
                lastCompletelyVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
            } else {
                // Any other layout manager is cast to StaggeredGridLayoutManager, so
                // createLayoutManager must return one of these kinds or this cast throws.
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                int[] lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
                // The largest position across the spans is compared. Example: with 2 spans
                // reporting [9, 8], 9 is compared with itemCount - 1.
                lastCompletelyVisibleItemPosition = Arrays.stream(lastPositions).max().getAsInt();
            }
            // Example: with 20 items, this is true only when position 19 is the last visible one.
            return lastCompletelyVisibleItemPosition == recyclerView.getAdapter().getItemCount() - 1;
        } else {
            return false;
        }
    }

    /**
     * Returns whether loadMore was called.
     */
    public final boolean tryLoadMore(RecyclerView recyclerView) {
        if (isLayoutAtBottom(recyclerView)) {
            loadMore();
            return true;
        }
        return false;
    }

    public abstract void initChildViews();

    public abstract void refresh();

    public abstract void loadMore();

    public abstract RecyclerView.LayoutManager createLayoutManager();

    public abstract LoadMorePagedAdapter<T> createAdapter();

    public abstract RecyclerView.ItemDecoration createItemDecoration();

    public abstract LiveData<PagedList<T>> getPagedListLiveData();

    public abstract LiveData<PagingRequestHelper.RequestStatus> getPagingState();

    public void setEmptyText(String text) {
        binding.svStatus.setEmptyText(text);
    }

    /**
     * When dark is true, the list container and the status overlay are painted black; otherwise
     * they are painted white.
     */
    public void applyThemeBackground(boolean dark) {
        int backgroundRes;
        if (dark) {
            binding.svStatus.setErrorImage(R.drawable.ic_error_network);
            backgroundRes = Color.BLACK;
        } else {
            binding.svStatus.setErrorImage(R.drawable.ic_error_network);
            backgroundRes = Color.WHITE;
        }
        binding.llListContainer.setBackgroundColor(backgroundRes);
        binding.svStatus.setBackgroundColor(backgroundRes);
    }

    public void setProgressVisible(boolean visible) {
        binding.flTitlebar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTitle(String title) {
        binding.tvTitlebarCenter.setText(title);
    }

    public void setEmptyImage(int resId) {
        binding.svStatus.setEmptyImage(resId);
    }
}
