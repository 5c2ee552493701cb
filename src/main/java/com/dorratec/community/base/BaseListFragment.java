/*
 * Drives a paged RecyclerView list from a LiveData of Resource values, on top of the status layers
 * managed by the parent fragment. createContentView binds the RecyclerView and SwipeRefreshLayout
 * inside the inflated overlay. lazyLoad builds the adapter, calls loadData, observes
 * getDataLiveData and wires up scrolling and pull-to-refresh. Each emitted Resource goes to the
 * presenter's handleData, which calls back into updateList to fill the adapter and then switches
 * status layers. Load-more requests come from scroll callbacks through presenter.tryLoadMore, and
 * from updateList itself when a page looks short.
 */
package com.dorratec.community.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorratec.community.R;

import adapter.LoadMoreAdapter;
import databinding.ListBinding;
import data.resource.Resource;

import java.util.List;

/**
 * DataType 列表数据类型
 * connector ListPresenterImpl
 */
public abstract class BaseListFragment<DataType> extends BaseStatusFragment implements ListContracts.ListView2<DataType> {
    //region Constants
    public static final String TAG = "BaseListFragment";
    //endregion

    //region Field

    // ui
    public SwipeRefreshLayout refreshLayout;

    public RecyclerView recyclerView;

    /**
     * Built once by setupRecyclerView through createAdapter; null until then.
     */
    public LoadMoreAdapter<DataType> adapter;

    // presenter
    public ListContracts.ListPresenter<DataType> presenter;

    // paging
    public int lastItemCount = 0;

    //endregion

    //region ListView - implements

    // region 数据业务回调方法
    @Override
    public void observeData(Resource<List<DataType>> data) {
        // 数据处理走presenter 保证view逻辑单一性
        if (presenter != null) {
            // The presenter records status and count first, then calls updateList and the status
            // switch; with no presenter set, emitted data is dropped.
            presenter.handleData(data);
        }
    }
    //endregion

    //region 过程回调方法

    @Override
    public void updateList(Resource<List<DataType>> resource) {
        switch (resource.status) {
            case SUCCESS: {
                // 数据不足一页或数量未增加时触发加载更多
                this.adapter.updateItems(resource.data);
                this.stopRefreshing();
                // Load-more state 104 is used once the list has scrolled away from its top, 103
                // while it sits at offset zero.
                if (recyclerView.computeVerticalScrollOffset() > 0) {
                    this.adapter.setLoadMoreState(104);
                } else {
                    this.adapter.setLoadMoreState(103);
                }
                // Example: lastItemCount is 0 and 20 items arrive: 20 < 30, so loadMore runs;
                // next, 45 items: neither test holds; a later emission that still has 45 items
                // equals lastItemCount, so loadMore runs again.
                int currentCount = resource.data == null ? 0 : resource.data.size();
                if (currentCount <= lastItemCount || currentCount < 30) {
                    loadMore();
                }
                lastItemCount = currentCount;
                break;
            }
            case LOADING: {
                // While loading, the adapter is refreshed only when items are already shown and
                // non-null data arrives, so a first load leaves the adapter empty.
                if (hasExistingItems() && resource.data != null) {
                    this.adapter.updateItems(resource.data);
                }
                this.adapter.setLoadMoreState(101);
                break;
            }
            case ERROR: {
                // On error the adapter is updated only when it already has items; an empty list is
                // left untouched.
                if (hasExistingItems()) {
                    this.adapter.updateItems(resource.data);
                }
                this.stopRefreshing();
                this.adapter.setLoadMoreState(102);
                break;
            }
            case CACHE: {
                this.adapter.updateItems(resource.data);
                this.stopRefreshing();
                this.adapter.setLoadMoreState(103);

                break;
            }
        }
    }

    private void setupRecyclerView() {
        // The adapter check lets both afterViewCreated and lazyLoad call this while the adapter,
        // layout manager and decoration are built only once.
        if (recyclerView.getAdapter() == null) {
            this.adapter = createAdapter();
            recyclerView.setLayoutManager(createLayoutManager());
            recyclerView.setAdapter(adapter);
            RecyclerView.ItemDecoration itemDecoration = createItemDecoration();
            if (itemDecoration != null) {
                recyclerView.addItemDecoration(itemDecoration);
            }
        }
    }
    //endregion

    //region StatusViewListener   status 相关回调
    @Override
    public void onRetryClick(View view) {
        presenter.onRefresh();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    public void setPresenter(@NonNull StatusContracts.StatusPresenter presenter) {
        // The presenter must implement ListPresenter, otherwise this cast throws
        // ClassCastException.
        this.presenter = (ListContracts.ListPresenter) presenter;
    }
    //endregion

    //region ListContracts.ListView

    @Override
    public void showRefreshing() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void stopRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public boolean isListEmpty() {
        // Answered from the presenter's loaded count, which BaseStatusPresenter queries to choose
        // a status layer.
        return presenter.isListEmpty();
    }

    @Override
    public void scrollToTopDelayed(long delay) {
        recyclerView.postDelayed(() -> recyclerView.scrollToPosition(0), delay);
    }

    @Override
    public void scrollToPosition(int position, long delay) {
        recyclerView.postDelayed(() -> recyclerView.scrollToPosition(position), delay);
    }

    @Override
    public void postDelayed(Runnable runnable, int delay) {
        recyclerView.postDelayed(runnable, delay);
    }

    @Override
    public void showOverlay() {
        // These overrides replace the parent's overlay visibility change: here showing or hiding
        // only enables or disables pull-to-refresh, and the null check covers calls made before
        // refreshLayout is bound.
        if (refreshLayout != null) {
            refreshLayout.setEnabled(true);
        }
    }

    @Override
    public void hideOverlay() {
        if (refreshLayout != null) {
            refreshLayout.setEnabled(false);
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.createContentView(inflater, container, savedInstanceState);
        // The list views sit inside overlayView, which the parent's createContentView inflates
        // from getContentLayoutId before this binding runs.
        ListBinding listHolder = ListBinding.bind(overlayView);
        recyclerView = listHolder.recyclerView;
        refreshLayout = listHolder.refreshLayout;
        return contentView;
    }

    //endregion

    //region Implement of MvpView

    @Override
    public void afterViewCreated(View view, Bundle savedInstanceState) {
        super.afterViewCreated(view, savedInstanceState);
        setupRecyclerView(); // lazyLoad 未执行时也需初始化 recyclerView
    }

    @Override
    public void lazyLoad() {
        setupRecyclerView();
        setupExtras();

        // start
        loadData();

        // observe
        getDataLiveData().observe(this, this::observeData);

        // RecycleView 加载更多
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load-more is checked when scrolling settles and during scrolls while the list
                // can still move down; tryLoadMore itself tests whether the last item is visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (presenter != null) {
                        presenter.tryLoadMore(recyclerView);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.canScrollVertically(1)) {
                    if (presenter != null) {
                        presenter.tryLoadMore(recyclerView);
                    }
                }
            }
        });
        // Pull-to-refresh scrolls up after 500 ms and reloads directly rather than through
        // presenter.onRefresh; clearing lastItemCount makes the next count comparison start from
        // zero.
        refreshLayout.setOnRefreshListener(() -> {
            // 滚动到顶
            scrollToTopDelayed(500L);
            lastItemCount = 0; // 重置计数 刷新时加载满一页;
            loadData();
        });

        recyclerView.setItemAnimator(null); // 关闭条目动画
    }

    //endregion
}
