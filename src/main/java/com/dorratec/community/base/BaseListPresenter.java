/*
 * Drives a RecyclerView list screen by linking a status view to paged loading. The constructor
 * casts the view to the list view and registers itself as its presenter. Scroll checks ask that
 * view for the next page when the last item shows. Each loaded resource updates the shared count
 * and status, is rendered, then goes to the base class's status handling. A status of LOADING
 * blocks further load-more requests, and count backs hasContent until resetCount clears it.
 */
package com.dorratec.community.base;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dorratec.community.data.resource.Status;

import resource.Resource;

import java.util.List;

public class BaseListPresenter<DataType>
        extends BaseStatusPresenter implements ListContract.ListPresenter<DataType> {

    public ListContract.ListView2 view2;

    public int count;
    public Status status;

    public BaseListPresenter(BaseContract.StatusView view) {
        super(view);
        // The view passed in must also implement ListView2, or this cast throws
        // ClassCastException.
        view2 = (ListContract.ListView2) view;
        view2.setPresenter(this);
    }

    @Override
    public boolean loadMoreIfAtBottom(RecyclerView recyclerView) {
        // Skipping while a load is in progress stops repeated scroll callbacks from starting
        // overlapping page loads.
        if (status == Status.LOADING) return false;
        int offsetY = recyclerView.computeVerticalScrollOffset();
        // A zero offset means the list has not been scrolled, so a short list that fits on screen
        // never triggers load-more.
        if (offsetY > 0) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            int last;
            if (layoutManager instanceof LinearLayoutManager) {
                last = ((LinearLayoutManager) layoutManager)
                        .findLastVisibleItemPosition();
            } else if (layoutManager instanceof GridLayoutManager) {
                last = ((GridLayoutManager) layoutManager)
                        .findLastVisibleItemPosition();
            } else {
                StaggeredGridLayoutManager sgLayoutManager =
                        (StaggeredGridLayoutManager) layoutManager;
                int lastPositions[] =
                        sgLayoutManager.findLastVisibleItemPositions(null);
                int spanCount = sgLayoutManager.getSpanCount();
                // Takes the largest last visible position across all spans. With two spans and positions
                // [9, 10], last is 10.
                last = lastPositions[0];
                for (int i = 1; i < spanCount; i++) {
                    last = Math.max(last, lastPositions[i]);
                }
            }
            // Only the exact final adapter position counts: with 20 items, last must be 19.
            if (last == (recyclerView.getAdapter().getItemCount() - 1)) {
                view2.loadMore();
                return true;
            }
        }
        return false;
    }

    @Override
    public void refresh() {
        // Scrolls to the top after a 500 ms delay and reloads the data.
        view2.scrollToTopDelayed(500);
        view2.loadData();
    }

    @Override
    public boolean hasContent() {
        return count > 0;
    }

    @Override
    public void start() {
    }

    @Override
    public void release() {
    }

    @Override
    public void onDataLoaded(
            @Nullable Resource<List<DataType>> data
    ) {
        if (null == data) return;
        // Status is stored before rendering, so a LOADING result makes loadMoreIfAtBottom return
        // false until a later result arrives.
        this.status = data.status;

        // 第一页请求成功或者有缓存 或者第一页本地刷新
        // 则会重置count的值
        if (
                data.status == Status.SUCCESS
                        || data.status == Status.CACHE
                        || view2.hasLoadedData()
        ) {
            // A null list sets count to 0, and any other case leaves the previous count unchanged.
            count = data.data == null ? 0 : data.data.size();
        }
        view2.renderData(data);
        handleStatus(data.status);
    }

    @Override
    public void resetCount() {
        count = 0;
    }

}
