/*
 * Shows the user's feedback entries as a vertically scrolling paged list, plugging a
 * FeedbackViewModel into the BaseListFragment hooks. The view model is fetched with the host
 * activity in setupOnAttach, and the paged-list, status, refresh and load-more hooks all read it,
 * so they rely on that call having run first. Refresh and load-more delegate to the view model's
 * two retry methods. Tapping a row writes that feedback's id into the view model's pageReload and
 * then navigates to the feedback detail destination.
 */
package com.dorratec.community.me.help.list;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import viewmodel.ViewModelLocator;

import com.dorratec.common.util.ResourceUtils;
import com.dorratec.community.R;
import com.dorratec.community.data.PagingRequestHelper;
import com.dorratec.community.data.database.model.Feedback;
import com.dorratec.community.list.BaseListFragment;
import com.dorratec.community.me.help.data.FeedbackSet;

import feedback2.FeedbackViewModel;

import app.binding2.FeedbackItemBinding;

import nav.DoubleClickGuard;


import community.adapter.LoadMorePagedAdapter;
import community.adapter.BindingViewHolder;

public class FeedbackListFragment extends BaseListFragment<Feedback> {
    public FeedbackViewModel viewModel;

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new androidx.recyclerview.widget.LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Override
    public LoadMorePagedAdapter<Feedback> createAdapter() {
        LoadMorePagedAdapter<Feedback> adapter = new FeedbackAdapter();
        // The adapter passes back both the tapped view, which navigation needs, and the bound
        // Feedback item.
        adapter.setOnClickItemListener((v, feedback) -> openDetail(v, feedback));
        return adapter;
    }

    @Override
    public void setupOnAttach() {
        viewModel = ViewModelLocator.get(requireActivity(), FeedbackViewModel.class);
    }

    @Override
    public LiveData<PagedList<Feedback>> getPagedListLiveData() {
        return viewModel.getFeedbackPages();
    }

    @Override
    public LiveData<PagingRequestHelper.RequestStatus> getPagingState() {
        return viewModel.getNetworkStatus();
    }

    @Override
    public void refresh() {
        viewModel.retryPageLoad();
    }

    @Override
    public void loadMore() {
        viewModel.retryNetworkLoad();
    }

    @Override
    public void initChildViews() {
        setTitle(ResourceUtils.getStringFromResources(getResources(), R.string.help_my_feedback));
        setProgressVisible(true);
        applyThemeBackground(false);
    }

    private void openDetail(View v, Feedback feedback) {
        // The id is set on the view model before navigating, because the navigation call carries
        // only a destination id and no arguments.
        viewModel.pageReload.setValue(feedback.getId());
        DoubleClickGuard.navigate(v, R.id.feedbackDetailFragment);
    }

    public static class FeedbackAdapter extends LoadMorePagedAdapter<Feedback> {
        /**
         * Paging uses these two checks to diff pages: ids decide whether two entries are the same
         * row, and equals decides whether that row must be rebound.
         */
        public static DiffUtil.ItemCallback<Feedback> diffCallback = new DiffUtil.ItemCallback<Feedback>() {
            @Override
            public boolean areItemsTheSame(@NonNull Feedback oldItem, @NonNull Feedback newItem) {
                return oldItem.getId() == newItem.getId();
            }

            @Override
            public boolean areContentsTheSame(@NonNull Feedback oldItem, @NonNull Feedback newItem) {
                return oldItem.equals(newItem);
            }
        };

        public FeedbackAdapter() {
            super(diffCallback);
        }

        @Override
        public int getItemLayout(int viewType) {
            return R.layout.me_feedback_item;
        }

        @Override
        public void bindItem(BindingViewHolder holder, int position) {
            FeedbackItemBinding binding = (FeedbackItemBinding) holder.binding;
            Feedback feedback = getItem(position);
            // A paged list can hand back null for a position whose data has not loaded yet, so
            // nothing is bound in that case.
            if (feedback != null) {
                binding.setContent(feedback.getTitle());
                // The numeric deal status is turned into its string form for the lookup, so a
                // status of 2 is looked up as "2".
                binding.setDealStatus(FeedbackSet.DealStatus.from(feedback.getDealStatus() + ""));
            }
        }
    }
}
