/*
 * Presenter for list screens that tracks the latest status and item count. Each result from the
 * view passes through onDataChanged. That method records the status and updates itemCount, lets
 * the view fill the adapter, then applies the container state from BasePresenter, whose
 * canLoadMore check reads itemCount. onScrolledToEnd asks the view for the next page when the last
 * item is visible and no load is running.
 */
package com.dorratec.editor.base;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dorratec.editor.data.Resource.Status;

import java.util.List;

import resource.StatusResource;
import java.util.Arrays;

public class ListPresenterImpl<DataType> extends BasePresenter
        implements ListContract.ListPresenter<DataType> {

    /**
     * The same view that BasePresenter holds, typed as a list view.
     */
    public ListContract.ListView2<DataType> view9;
    /**
     * Size of the last counted result; canLoadMore is true only while it is zero or less.
     */
    public int itemCount;
    public Status status;   //当前状态

    public ListPresenterImpl(StatusContract.StatusView statusView) {
        super(statusView);
        this.view9 = (ListContract.ListView2<DataType>) statusView;
        statusView.setPresenter(this);
    }

    @Override
    public boolean canLoadMore() {
        return itemCount <= 0;
    }

    @Override
    public void start() {

    }

    /**
     * 刷新请求数据
     */
    @Override
    public void onRefresh() {
        // The scroll is queued first but runs 500 ms later, after requestData has been issued.
        view9.scrollToTopDelayed(500);
        view9.requestData();
    }

    /**
     * 当滑到底下自动加载更多
     *
     * @return 是否触发了加载更多
     */
    @Override
    public boolean onScrolledToEnd(RecyclerView recyclerView) {
        // Does nothing while a load is running or while the list is still at its very top, so an
        // unscrolled list never requests a page this way.
        if (status != Status.LOADING && recyclerView.computeVerticalScrollOffset() > 0) {
            int lastPosition;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                lastPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            } else if (layoutManager instanceof GridLayoutManager) {
                lastPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
            } else {
                // Any other layout manager is cast to StaggeredGridLayoutManager, and the position
                // is the largest last visible item across the spans.
                StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) layoutManager;
                lastPosition = Arrays.stream(manager.findLastVisibleItemPositions(null)).max().getAsInt();
            }
            // Example: with 50 items, the next page is requested only when position 49 is the last
            // visible one.
            if (lastPosition == recyclerView.getAdapter().getItemCount() - 1) {
                view9.loadMore();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDataChanged(StatusResource<List<DataType>> status) {
        if (status != null) {
            this.status = status.status;
            // The count changes on SUCCESS and CACHE, and on other statuses when the view does not
            // keep its data or the status carries data.
            if (status.status == Status.SUCCESS
                    || status.status == Status.CACHE
                    || !view9.shouldKeepData()
                    || status.data != null) {
                // A LOADING result with null data on a view that keeps its data skips this line,
                // so itemCount keeps its old value.
                itemCount = status.data == null ? 0 : status.data.size();
            }

            // handleResource runs before onStatusChanged, so the adapter holds the new items
            // before the containers switch. onStatusChanged then sees the itemCount set above.
            view9.handleResource(status);
            onStatusChanged(status.status);
        }
    }

    @Override
    public void reset() {
        this.itemCount = 0;
    }

    @Override
    public void release() {

    }
}
