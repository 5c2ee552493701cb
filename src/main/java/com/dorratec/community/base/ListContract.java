/*
 * Declares the contracts for paged list screens. The view builds the adapter, layout manager and
 * decoration, fetches pages through loadData and loadMore, and renders each Resource. The
 * presenter decides when to load more, handles refresh and tracks the loaded item count.
 */
package com.dorratec.community.base;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import resource.Resource;

import java.util.List;

import recycler.BaseRecyclerAdapter;

public class ListContract {

    public interface ListView2<DataType> extends BaseContract.StatusView {

        void showRefreshing();

        void hideRefreshing();

        void scrollToPositionDelayed(int position, long delay);

        void scrollToTopDelayed(long delay);

        BaseRecyclerAdapter<DataType> createAdapter();

        LiveData<Resource<List<DataType>>> getDataLiveData();

        RecyclerView.LayoutManager createLayoutManager();

        RecyclerView.ItemDecoration createItemDecoration();

        /**
         * 领域层获取数据接口
         */
        void loadData();

        /**
         * 领域层获取更多接口
         */
        void loadMore();

        void renderData(@androidx.annotation.Nullable Resource<List<DataType>> data);

        void onDataLoaded(@androidx.annotation.Nullable Resource<List<DataType>> data);

        void setupRefresh();

        void postDelayed(Runnable action, int delay);

        /**
         * BaseListPresenter.onDataLoaded checks this to reset the count even when the status is
         * neither success nor cache.
         */
        boolean hasLoadedData();

    }

    public interface ListPresenter<DataType> extends BaseContract.StatusPresenter {

        /**
         * Returns true only when the view was asked to load more.
         */
        boolean loadMoreIfAtBottom(RecyclerView recyclerView);

        void refresh();

        void onDataLoaded(@androidx.annotation.Nullable Resource<List<DataType>> data);

        void resetCount();

    }
}
