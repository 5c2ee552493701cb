package com.dorratec.community.me.help.list;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import viewmodel.ViewModelHelper;

import com.dorratec.common.util.ResourceUtils;
import com.dorratec.community.R;
import com.dorratec.community.data.PagingRequestHelper;
import com.dorratec.community.data.database.model.Feedback;
import com.dorratec.community.list.BaseListFragment;
import com.dorratec.community.me.help.data.FeedbackSet;

import app.feedback.FeedbackViewModel;

import app.binding2.FeedbackItemBinding;

import sc.Navigation;

import app.adapter.OnItemClickListener;

import va.BaseAdapter;
import va.BaseViewHolder2;

/**
 * Shows the user's feedback entries as a paged list. Pull-to-refresh and load-more go to the view
 * model's loadBefore and loadAfter.
 */
public class FeedbackListFragment extends BaseListFragment<Feedback> {
    public FeedbackViewModel viewModel;

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return LayoutManagerFactory.create(getContext(), RecyclerView.VERTICAL);
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Override
    public BaseAdapter<Feedback> createAdapter() {
        BaseAdapter<Feedback> adapter = new FeedbackAdapter();
        adapter.onItemClickListener = (OnItemClickListener<Feedback>) (v, feedback) -> openDetail(v, feedback);
        return adapter;
    }

    @Override
    public void initOnAttach() {
        // Taken against the host activity, not this fragment. Every accessor below reads this
        // field, so they all assume attach has already run.
        viewModel = (FeedbackViewModel) ViewModelHelper.get(requireActivity(), FeedbackViewModel.class);
    }

    @Override
    public LiveData<PagedList<Feedback>> getPagedList() {
        return viewModel.getPagedFeedbacks();
    }

    @Override
    public LiveData<PagingRequestHelper.PagingStatus> getLoadStateLiveData() {
        return viewModel.getNetworkState();
    }

    @Override
    public void refresh() {
        viewModel.loadBefore();
    }

    @Override
    public void loadMore() {
        viewModel.loadAfter();
    }

    @Override
    public void initData() {
        setTitle(ResourceUtils.getStringFromResources(getResources(), R.string.help_my_feedback));
        setContainerVisible(true);
        setStatusBackground(false);
    }

    private void openDetail(View v, Feedback feedback) {
        // The clicked id goes into refreshCounter before navigating, so it is already set when the
        // detail screen opens.
        viewModel.refreshCounter.setValue(feedback.getId());
        Navigation.navigate(v, R.id.feedbackDetailFragment);
    }

    public static class FeedbackAdapter extends BaseAdapter<Feedback> {
        public static DiffUtil.ItemCallback<Feedback> diffCallback = new DiffUtil.ItemCallback<Feedback>() {
            @Override
            public boolean areItemsTheSame(@NonNull Feedback oldItem, @NonNull Feedback newItem) {
                // Identity is the id alone and contents use equals, so an entry that changed but
                // kept its id is rebound in place rather than removed and reinserted.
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
        public int getItemLayoutId(int viewType) {
            return R.layout.me_feedback_item;
        }

        @Override
        public void bindItem(BaseViewHolder2 holder, int position) {
            FeedbackItemBinding binding = (FeedbackItemBinding) holder.binding;
            Feedback feedback = getItem(position);
            // A paged list can hold null placeholders for rows not yet loaded; those rows are left
            // unbound.
            if (feedback != null) {
                binding.setTitle(feedback.getTitle());
                // DealStatus.from takes a string, so the status is passed in its string form.
                binding.setStatus(FeedbackSet.DealStatus.from(feedback.getDealStatus() + ""));
            }
        }
    }
}
