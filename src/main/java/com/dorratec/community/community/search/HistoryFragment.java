/*
 * Shows the search history as a list of strings from SearchViewModel, with a clear button as the
 * first row. Tapping a history row sets that string as the view model's search keyword, and the
 * clear row calls clearHistory. HistoryAdapter shifts positions by one, so row 0 is the clear
 * button and row n shows history entry n-1. showOverlay disables pull to refresh, and the empty
 * view hides its message text.
 */
package com.dorratec.community.community.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.community.R;
import com.dorratec.community.base.BaseListFragment;

import adapter.ItemViewHolder;
import adapter.LoadMoreAdapter;

import data.resource.Resource;

import app.community.search.SearchViewModel;

import viewmodel.ViewModelLocator;

import java.util.Objects;

import java.util.List;

public class HistoryFragment extends BaseListFragment<String> {
    public SearchViewModel viewModel;

    public static HistoryFragment newInstance() {
        return new HistoryFragment();
    }

    @Override
    public void setupExtras() {
        // The view model is fetched for the hosting activity.
        viewModel = ViewModelLocator.get(getActivity(), SearchViewModel.class);
    }

    @Override
    public LoadMoreAdapter<String> createAdapter() {
        // The int argument is not read by this constructor.
        HistoryAdapter adapter = new HistoryAdapter(0);
        // Turns off load-more display for this list.
        adapter.showLoadMore = false;
        adapter.clearClickListener = v -> viewModel.clearHistory();

        // 点击历史数据
        adapter.itemClickListener = (view, item) -> viewModel.setSearchKeyword(item);
        return adapter;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public void showOverlay() {
        // Only disables the refresh layout, null-checked.
        if (refreshLayout != null) {
            refreshLayout.setEnabled(false);
        }
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // The base empty view is kept but its message text is hidden.
        messageText.setVisibility(View.GONE);
    }

    @Override
    public LiveData<Resource<List<String>>> getDataLiveData() {
        return viewModel.getHistory();
    }

    @Override
    public boolean hasExistingItems() {
        return true;
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Override
    public void loadMore() {
        // loadMore calls hideHistory on the view model, and loadData calls showHistory.
        viewModel.hideHistory();
    }

    @Override
    public void loadData() {
        viewModel.showHistory();
    }

    /**
     * 搜索历史列表，首项为清空按钮
     */
    public static class HistoryAdapter extends LoadMoreAdapter<String> {
        /**
         * View type for the clear row at position 0; every other row uses type 0.
         */
        public static final int CLEAR_VIEW_TYPE = 10;
        public View.OnClickListener clearClickListener;

        public HistoryAdapter() {
        }

        public HistoryAdapter(int marker) {
        }

        public void setClearListener(View.OnClickListener onClickClearListener) {
            this.clearClickListener = onClickClearListener;
        }

        @Override
        public void dispatchDiffResult(DiffUtil.DiffResult diffResult) {
            // Each diff result is replaced by a full rebind. With the clear row at position 0,
            // every history entry sits one row below its list index.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // One extra row for the clear button. A super count of 3 gives 4 rows, and a super
            // count of 0 still gives 1, so the clear row is always present.
            return super.getItemCount() + 1;
        }

        @Override
        public boolean areItemsSame(String oldItem, String newItem) {
            // Strings are compared by value, null-safe, for both identity and content.
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public boolean areContentsSame(String oldItem, String newItem) {
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public View createItemView(int viewType, Context context, ViewGroup parent) {
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT);

            View inflated;
            if (viewType != CLEAR_VIEW_TYPE) {
                // With a null parent the attachToRoot flag has no effect and the inflated root is
                // returned, so layout params are set on it below.
                inflated = LayoutInflater.from(context).inflate(R.layout.view_search_history, null, true);
            } else {
                inflated = LayoutInflater.from(context).inflate(R.layout.view_search_history_delete, null, true);
            }
            inflated.setLayoutParams(params);
            return inflated;
        }

        @Override
        public int getItemType(int position) {
            if (position == 0) {
                // 头部显示清空
                return CLEAR_VIEW_TYPE;
            }
            return 0;
        }

        @Override
        public void bindItemView(ItemViewHolder holder, int position) {
            // Non-clear rows take their text from the shifted getItem. The clear row only gets its
            // listener, and only when one is set.
            if (getItemViewType(position) != CLEAR_VIEW_TYPE) {
                String item = getItem(position);
                TextView historyTv = (TextView) holder.getView(R.id.history_tv);
                historyTv.setText(item);
            } else if (clearClickListener != null) {
                holder.getView(R.id.history_bt_clear).setOnClickListener(clearClickListener);
            }
        }

        @Override
        public String getItem(int position) {
            // Shifts by one: row 1 reads entry 0 and row 3 reads entry 2. Row 0 would ask for
            // index -1, so bindItemView never calls this for the clear row.
            return super.getItem(position - 1);
        }
    }
}
