/*
 * List screen built on the status layout. Its recycler view and swipe refresh come from the
 * inflated status view. lazyLoad wires up the adapter, the load-more hook, the first data request,
 * the LiveData observer and the scroll and refresh listeners. Each LiveData result goes to
 * onDataChanged and on to the presenter, which records the count and calls back handleResource to
 * fill the adapter and set its load-more state. A presenter must be set through setPresenter
 * before data or scroll events arrive, because canLoadMore and onActionClick use it directly.
 */
package com.dorratec.editor.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.recycler.LoadMoreAdapter;

import com.dorratec.editor.R;

import java.util.List;

import resource.StatusResource;

import binding.AppSettings;

public abstract class BaseListFragment<DataType> extends BaseStatusFragment
        implements ListContract.ListView2<DataType> {
    public static final String TAG12 = "BaseListFragment";
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    /**
     * Item count of the previous SUCCESS result, used to decide whether to ask for another page;
     * pull-to-refresh resets it to 0.
     */
    public int lastItemCount = 0;

    public LoadMoreAdapter<DataType> adapter;

    public ListContract.ListPresenter<DataType> presenter;

    private void setupRecyclerView() {
        // Runs from both afterViewCreated and lazyLoad. The adapter check turns the second call
        // into a no-op, so the adapter, layout manager and decoration are set only once.
        if (recyclerView.getAdapter() == null) {
            adapter = createAdapter();

            recyclerView.setLayoutManager(createLayoutManager());
            recyclerView.setAdapter(adapter);

            RecyclerView.ItemDecoration decoration = createItemDecoration();
            if (decoration != null) {
                recyclerView.addItemDecoration(decoration);
            }
        }
    }

    @Override
    public void scrollToTopDelayed(long ms) {
        // Posted on the list, so the scroll runs on the UI thread after ms milliseconds.
        recyclerView.postDelayed(() -> recyclerView.scrollToPosition(0), ms);
    }

    @Override
    public void onActionClick(View view) {
        presenter.onRefresh();
    }

    @Override
    public void hideRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public int getStatusLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    public boolean canLoadMore() {
        return presenter.canLoadMore();
    }

    @Override
    public void setPresenter(@NonNull StatusContract.StatusPresenter presenter) {
        // Unchecked cast: the presenter passed in must be a ListPresenter, as ListPresenterImpl
        // is.
        this.presenter = (ListContract.ListPresenter<DataType>) presenter;
    }

    /**
     * 在{@link #recyclerView}上执行延迟任务
     *
     * @param action             延迟执行的任务
     * {@link RecyclerView#postDelayed(Runnable, long)}
     */
    @Override
    public void postDelayed(Runnable action, int delayMillis) {
        recyclerView.postDelayed(action, delayMillis);
    }

    @Override
    public void enableRefresh() {
        // These overrides replace BaseStatusFragment's show and hide of the status layout with
        // enabling swipe refresh. The null check matters because
        // BaseStatusFragment.createContentView calls disableRefresh before this class assigns
        // refreshLayout.
        if (refreshLayout != null) {
            refreshLayout.setEnabled(true);
        }
    }

    @Override
    public void disableRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setEnabled(false);
        }
    }

    /**
     * 滚动到指定位置
     *
     * @param position          滚动的位置
     * @param delay             延迟的时间
     */
    @Override
    public void scrollToPositionDelayed(int position, long delay) {
        recyclerView.postDelayed(() -> recyclerView.scrollToPosition(position), delay);
    }

    @Override
    public void showRefreshing() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.createContentView(inflater, container, savedInstanceState);
        // statusView is the fragment_recyclerview layout that BaseStatusFragment inflated, so the
        // list views can only be looked up after super returns.
        AppSettings binding = AppSettings.bind(statusView);
        recyclerView = binding.recyclerView;
        refreshLayout = binding.refreshLayout;
        return view;
    }

    @Override
    public void afterViewCreated(View view, Bundle savedInstanceState) {
        // super may already run lazyLoad through onUserVisible. lazyLoad builds the adapter
        // itself, so that path does not depend on the call below.
        super.afterViewCreated(view, savedInstanceState);
        setupRecyclerView();
    }

    /**
     * The order is fixed: adapter first, then setupLoadMore, then requestData, then observing. The
     * observer is tied to the activity's lifecycle rather than the fragment's view, so LiveData
     * removes it only when the activity is destroyed.
     */
    @Override
    public void lazyLoad() {
        // 创建Adapter
        setupRecyclerView();
        setupLoadMore();

        // 请求数据
        requestData();
        //监听数据
        getDataLiveData().observe(getActivity(), this::onDataChanged);

        // 滑动时检查是否需要加载更多
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                super.onScrollStateChanged(view, newState);
                // When scrolling stops, the presenter checks whether the last item is showing and
                // may request the next page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (presenter != null) {
                        presenter.onScrolledToEnd(view);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                if (view.canScrollVertically(1)) {
                    if (presenter != null) {
                        presenter.onScrolledToEnd(view);
                    }
                }
            }
        });

        // 执行下拉刷新
        refreshLayout.setOnRefreshListener(() -> {
            scrollToTopDelayed(500);
            // Reset so the first result after a refresh is compared against zero and not against
            // the old list.
            this.lastItemCount = 0;
            this.requestData();
        });

        // With no item animator, replacing the adapter's items shows no change animations.
        recyclerView.setItemAnimator(null);
    }

    /**
     * 当list界面的数据改变
     *
     * @param status  对数据请求状态的封装
     */
    @Override
    public void onDataChanged(final StatusResource<List<DataType>> status) {
        if (presenter != null) {
            presenter.onDataChanged(status);
        }
    }

    /**
     * 按数据请求状态更新列表和加载更多的状态
     *
     * @param status  对数据请求状态的封装
     */
    @Override
    public void handleResource(StatusResource<List<DataType>> status) {
        // The numbers passed to setLoadMoreState are LoadMoreAdapter states; each status branch
        // sets exactly one.
        switch (status.status) {
            case ERROR:
                // 出错处理
                if (shouldKeepData()) {
                    // Only a view that keeps data shows the items carried by the error result;
                    // otherwise the current items stay.
                    adapter.setItems(status.data);
                }
                hideRefreshing();

                adapter.setLoadMoreState(102);
                break;
            case SUCCESS:
                // 加载成功处理
                adapter.setItems(status.data);
                hideRefreshing();

                // A positive offset means the list has moved off its top, which selects state 104
                // instead of 103.
                if (recyclerView.computeVerticalScrollOffset() > 0) {
                    adapter.setLoadMoreState(104);
                } else {
                    adapter.setLoadMoreState(103);
                }

                int currentCount = status.data == null ? 0 : status.data.size();
                // Example: a result of 20 items is under 30, so it asks for more. With
                // lastItemCount at 30, a result of 60 grows past it and does not ask, but a later
                // 60 is not larger than 60 and does.
                if (currentCount <= lastItemCount || currentCount < 30) {
                    loadMore();
                }
                lastItemCount = currentCount;
                break;
            case CACHE:
                // 缓存处理
                adapter.setItems(status.data);
                hideRefreshing();
                adapter.setLoadMoreState(103);
                break;
            case LOADING:
                // 正在加载中
                if (shouldKeepData() && status.data != null) {
                    // Loading results may carry no data, so the items are replaced only by
                    // non-null data, and only on a view that keeps data.
                    adapter.setItems(status.data);
                }
                adapter.setLoadMoreState(101);
            default:
                break;
        }
    }

}
