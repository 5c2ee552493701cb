/*
 * Shows the search-history list with an extra clear-all row on top, backed by the host activity's
 * CircleSearchViewModel. BaseListFragment drives it through the overridden hooks: setupExtras
 * fetches the view model, and createAdapter builds HistoryAdapter with its listeners.
 * getDataLiveData supplies the hot-tag list, while loadData and loadMore request and reset it. In
 * each row, the text submits the keyword again and the delete icon removes only that keyword.
 */
package com.dorratec.community.social.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemClickListener;
import adapter.ItemViewHolder;
import adapter.LoadMoreAdapter;
import com.dorratec.community.R;
import com.dorratec.community.base.BaseListFragment;
import data.resource.Resource;
import app.community.search2.CircleSearchViewModel;

import java.util.Objects;

import java.util.List;

public class HistoryFragment extends BaseListFragment<String> {
    public static final String TAG = "HistoryFragment";

    public CircleSearchViewModel viewModel;

    public static HistoryFragment newInstance() {
        return new HistoryFragment();
    }

    @Override
    public void setupExtras() {
        // The host activity's own view model.
        viewModel = new ViewModelProvider(getActivity()).get(CircleSearchViewModel.class);
    }

    @Override
    public LoadMoreAdapter<String> createAdapter() {
        HistoryAdapter adapter = new HistoryAdapter();
        // emptyTip is copied now, so setEmptyTip calls after the adapter exists do not reach it.
        adapter.emptyTip = emptyTip;
        adapter.showLoadMore = true;

        // The listeners read viewModel when they fire, not when they are built, so they work as
        // long as setupExtras ran first.
        adapter.onItemDeleteListener = (view, keyword) ->
                viewModel.removeSearchKey(keyword);

        adapter.onClearListener = v -> {
            viewModel.clearHistory();
        };
        adapter.onItemClickListener = (view, keyword) -> {
            viewModel.submitSearchKey(keyword);
        };
        return adapter;
    }

    public String emptyTip;

    public void setEmptyTip(String emptyTip) {
        this.emptyTip = emptyTip;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Override
    public void showOverlay() {
        // refreshLayout may be null, and pull-to-refresh is turned off whenever the overlay is
        // shown.
        if (refreshLayout != null){
            refreshLayout.setEnabled(false);
        }
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // The base empty state is kept, but its message text is hidden.
        messageText.setVisibility(View.GONE);
    }

    @Override
    public LiveData<Resource<List<String>>> getDataLiveData() {
        return viewModel.getHotTags();
    }

    @Override
    public void loadMore() {
        viewModel.resetHotTags();
    }

    @Override
    public boolean hasExistingItems() {
        return true;
    }

    @Override
    public void loadData() {
        viewModel.requestHotTags();
    }

    /**
     * Adapter for the keyword rows. Its rows are one longer than its items because row 0 is the
     * clear button.
     */
    public static class HistoryAdapter extends LoadMoreAdapter<String> {
        public static final int TYPE_CLEAR = 10;

        // Row 0 is the clear-history row, so item positions are shifted by one
        @Override
        public String getItem(int position) {
            return super.getItem(position - 1);
        }

        @Override
        public int getItemCount() {
            // Three keywords give four rows, and an empty history still gives one row, the clear
            // button.
            return super.getItemCount() + 1;
        }

        @Override
        public void dispatchDiffResult(DiffUtil.DiffResult result) {
            // A full redraw replaces the diff, so diff positions never need shifting past the
            // clear row.
            notifyDataSetChanged();
        }

        public View.OnClickListener onClearListener;

        public ItemClickListener<String> onItemDeleteListener;

        /** Tapping a keyword searches it again. */
        public ItemClickListener<String> onItemClickListener;

        /** The hint of the fragment that built this adapter (copied at creation). */
        public String emptyTip;

        public void setOnClearListener(View.OnClickListener onClickClearListener) {
            this.onClearListener = onClickClearListener;
        }

        public void setOnItemDeleteListener(ItemClickListener<String> onClickItemDeleteListener) {
            this.onItemDeleteListener = onClickItemDeleteListener;
        }

        @Override
        public View createItemView(int viewType, Context context, ViewGroup parent) {
            RecyclerView.LayoutParams dp = new RecyclerView.LayoutParams(-1, -2);
            View itemView;
            // Only viewType 10 gets the clear layout. The inflated root then gets explicit
            // match_parent-by-wrap_content params, because it was inflated without a parent.
            if (viewType == TYPE_CLEAR) {
                itemView = LayoutInflater.from(context).inflate(R.layout.view_search_history_delete, null, true);
            } else {
                itemView = LayoutInflater.from(context).inflate(R.layout.view_search_circle_history, null, true);
            }
            itemView.setLayoutParams(dp);
            return itemView;
        }

        @Override
        public int getItemType(int position) {
            if (position == 0) {
                return TYPE_CLEAR;
            }
            return 0;
        }

        @Override
        public void bindItemView(ItemViewHolder holder, int position) {
            final int itemViewType = getItemViewType(position);
            // The clear row returns before getItem is called, so getItem is never asked for
            // position -1.
            if (itemViewType == TYPE_CLEAR) {
                if (onClearListener != null) {
                    holder.getView(R.id.history_bt_clear).setOnClickListener(onClearListener);
                }
                return;
            }

            final String item = getItem(position);
            TextView textView = (TextView) holder.getView(R.id.history_tv);
            View deleteView = holder.getView(R.id.history_delete);
            textView.setText(item);
            // Listeners are set on each bind, and a null listener leaves that view without a click
            // handler.
            if (onItemClickListener != null) {
                textView.setOnClickListener(v -> onItemClickListener.onItemClick(v, item));
            }
            if (onItemDeleteListener != null) {
                deleteView.setOnClickListener(v -> onItemDeleteListener.onItemClick(v, item));
            }
        }

        @Override
        public boolean areContentsSame(String oldItem, String newItem) {
            // Keywords are compared by string equality for both identity and content.
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public boolean areItemsSame(String oldItem, String newItem) {
            return Objects.equals(oldItem, newItem);
        }
    }
}
