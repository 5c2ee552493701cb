/*
 * Declares the contract between a paged list view and its presenter. The view passes Resource data
 * through observeData, and the presenter's handleData records status and count and calls back
 * updateList. The view's scroll and refresh events reach tryLoadMore and onRefresh. Creation hooks
 * supply the adapter, layout manager, decoration and LiveData source used by BaseListFragment's
 * setup.
 */
package com.dorratec.community.base;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import adapter.LoadMoreAdapter;
import data.resource.Resource;

import java.util.List;

public class ListContracts {
    public interface ListPresenter<DataType> extends StatusContracts.StatusPresenter {
        /**
         * @return true 触发加载更多
         */
        boolean tryLoadMore(RecyclerView recyclerView);

        /**
         * 滚动到顶并重新加载数据
         */
        void onRefresh();

        /**
         * 业务数据必须经过此方法处理
         */
        void handleData(Resource<List<DataType>> data);

        /**
         * 重置已加载数量
         */
        void resetPaging();
    }

    public interface ListView2<DataType> extends StatusContracts.StatusView {
        //region 初始化
        void setupExtras();
        //endregion

        //region create

        LoadMoreAdapter<DataType> createAdapter();

        RecyclerView.LayoutManager createLayoutManager();

        /**
         * May return null; BaseListFragment then adds no decoration.
         */
        RecyclerView.ItemDecoration createItemDecoration();

        /**
         * Observed in lazyLoad with the fragment as lifecycle owner.
         */
        LiveData<Resource<List<DataType>>> getDataLiveData();
        //endregion

        //region operation

        void scrollToTopDelayed(long delay);
        void scrollToPosition(int position, long delay);

        void loadData();
        void loadMore();
        void showRefreshing();
        /**
         * Consulted by the presenter and by updateList to decide whether loading or error data may
         * replace the adapter's items.
         */
        boolean hasExistingItems();

        void observeData(Resource<List<DataType>> data);

        //endregion

        //region State
        void stopRefreshing();

        void postDelayed(Runnable runnable, int millis);
        //endregion

        void updateList(Resource<List<DataType>> resource);
    }
}
