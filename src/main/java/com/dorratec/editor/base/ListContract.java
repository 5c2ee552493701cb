/*
 * Contracts between a list view and its presenter. The view creates the adapter and layout
 * manager, requests data and passes each LiveData result to the presenter's onDataChanged. The
 * presenter calls back handleResource and loadMore, and answers scroll-to-end and refresh events.
 */
package com.dorratec.editor.base;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.recycler.LoadMoreAdapter;

import java.util.List;

import resource.StatusResource;

public class ListContract {
    public interface ListView2<DataType> extends StatusContract.StatusView {

        /**
         * 当list界面的数据改变，在fragment里面的该函数实现调用{@link ListPresenter#onDataChanged(StatusResource)}
         *
         * @param status  对数据请求状态的封装
         */
        void onDataChanged(final StatusResource<List<DataType>> status);

        void hideRefreshing();

        /**
         * 获取数据LiveData对象用于监听
         * @return 返回数据liveData
         */
        LiveData<StatusResource<List<DataType>>> getDataLiveData();

        /**
         * 获取Adapter对象，用于数据展示
         * @return 返回adapter对象
         */
        LoadMoreAdapter<DataType> createAdapter();

        /**
         * 获取LayoutManager对象
         * @return 返回LayoutManager对象
         */
        RecyclerView.LayoutManager createLayoutManager();

        /**
         * May return null, and BaseListFragment then adds no decoration.
         */
        RecyclerView.ItemDecoration createItemDecoration();

        void postDelayed(Runnable action, int delayMillis);

        void showRefreshing();

        /**
         * 加载更多，这是做分页处理的入口
         */
        void loadMore();

        void scrollToTopDelayed(long ms);

        /**
         * The scroll is posted on the list and runs after ms milliseconds.
         */
        void scrollToPositionDelayed(int position, long ms);

        /**
         * Called by the presenter after it has recorded the status, to put the result into the
         * adapter and set its load-more state.
         */
        void handleResource(StatusResource<List<DataType>> status);

        /**
         * 出错或加载中时是否保留已有数据
         */
        boolean shouldKeepData();

        /**
         * 在创建或者刷新时调用，数据请求函数
         */
        void requestData();

        /**
         * 在创建Adapter后、请求数据前调用
         *
         */
        void setupLoadMore();

    }

    public interface ListPresenter<DataType> extends StatusContract.StatusPresenter {


        /**
         * 当数据发生改变
         *
         * @param status  对数据请求状态的封装
         */
        void onDataChanged(StatusResource<List<DataType>> status);

        /**
         * 刷新请求数据
         */
        void onRefresh();

        /**
         * In ListPresenterImpl this sets the item count back to zero, which makes canLoadMore true
         * again.
         */
        void reset();

        /**
         * 当滑到底下自动加载更多
         * @return 是否触发了加载更多
         */
        boolean onScrolledToEnd(RecyclerView view);
    }
}
