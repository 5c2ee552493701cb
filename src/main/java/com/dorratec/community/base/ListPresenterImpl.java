/*
 * Tracks the last load status and the loaded item count for a list view, and decides when to load
 * more. handleData stores both, then has the view update its adapter and switches the status layer
 * through the inherited onStatusChanged. tryLoadMore calls the view's loadMore only when not
 * loading, scrolled past the top and the last item is visible.
 */
package com.dorratec.community.base;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dorratec.community.data.resource.Status;

import data.resource.Resource;

import java.util.List;
import java.util.Arrays;

/**
 * 约束 列表状态
 * 约束 滚动加载更多
 * 封装 更新列表信息
 */
public class ListPresenterImpl<DataType> extends BaseStatusPresenter implements ListContracts.ListPresenter<DataType> {

    /**
     * The same view cast to ListView2; a view that does not implement it makes the constructor
     * throw ClassCastException.
     */
    public ListContracts.ListView2 view3;

    /**
     * Set from each Resource; while it is LOADING, tryLoadMore returns false.
     */
    public Status lastStatus;
    public int loadedCount;

    public ListPresenterImpl(StatusContracts.StatusView view) {
        super(view);
        this.view3 = (ListContracts.ListView2) view;
        this.view3.setPresenter(this);
    }

    @Override
    public boolean tryLoadMore(RecyclerView recyclerView) {
        if (lastStatus != Status.LOADING && recyclerView.computeVerticalScrollOffset() > 0) {

            boolean isLastItem = false;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                // The last item counts as visible when the highest visible position equals
                // itemCount - 1; for example, 20 items with last visible position 19.
                isLastItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() == recyclerView.getAdapter().getItemCount() - 1;
            } else if (layoutManager instanceof GridLayoutManager) {
                isLastItem = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition() == recyclerView.getAdapter().getItemCount() - 1;
            } else {
                // Any other layout manager must be a StaggeredGridLayoutManager or the cast
                // throws. The largest position across the spans is checked: with 2 spans, positions
                // [19, 18] and 20 items, 19 == 19 triggers.
                StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) layoutManager;
                isLastItem = Arrays.stream(manager.findLastVisibleItemPositions(null)).max().getAsInt() == recyclerView.getAdapter().getItemCount() - 1;
            }
            if (isLastItem) {
                view3.loadMore();
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isListEmpty() {
        return loadedCount <= 0;
    }

    @Override
    public void onRefresh() {
        view3.scrollToTopDelayed(500L);
        view3.loadData();
    }

    @Override
    public void handleData(Resource<List<DataType>> data) {
        if(data != null) {
            lastStatus = data.status;
            // SUCCESS and CACHE always set the count, to zero for null data; LOADING and ERROR set
            // it only when the view already shows items, so an error before any data keeps the
            // list empty.
            if ((lastStatus == Status.SUCCESS || lastStatus == Status.CACHE) || view3.hasExistingItems()) {
                loadedCount = data.data == null ? 0 : data.data.size();
            }
            view3.updateList(data);
            // The count is updated before updateList and onStatusChanged, so the empty checks they
            // trigger see the new size.
            onStatusChanged(data.status);
        }
    }

    @Override
    public void resetPaging() {
        loadedCount = 0;
    }

    @Override
    public void release() {

    }

    @Override
    public void start() {

    }
}
