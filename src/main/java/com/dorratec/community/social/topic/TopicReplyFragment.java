/*
 * Lists the replies to the topic shown by its host activity, using BaseListFragment with a
 * ReplyAdapter and the host's TopicViewModel. setupExtras fetches that view model and feeds the
 * logged-in user's id to the adapter. getDataLiveData hands the base class the view model's
 * replies LiveData, while loadData and loadMore only call startLoading and stopLoading on it. Each
 * row shows the author, the time, a delete button on the viewer's own replies, a vote percentage
 * label, a split bar and two vote buttons. Vote and delete clicks go to the view model with one of
 * the nested callbacks, which toast any message and reload the list on success.
 */
package com.dorratec.community.social.topic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.muxer.ImageLoader;
import app.callback.MessageCallback;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.TimeUtil;
import com.dorratec.community.R;
import com.dorratec.community.base.BaseListFragment;
import com.dorratec.community.base.view.AvatarImageView;
import com.dorratec.community.community.user.UserPageActivity;
import com.dorratec.community.data.database.model.TopicReply;
import com.dorratec.community.me.account.login.LoginActivity;

import adapter.ItemClickListener;
import adapter.ItemViewHolder;
import adapter.LoadMoreAdapter;

import data.resource.Resource;

import java.util.Objects;

import java.util.List;

import community.topic.TopicViewModel;

public class TopicReplyFragment extends BaseListFragment<TopicReply> {

    /**
     * Null until setupExtras runs; getDataLiveData and every click handler read it.
     */
    public TopicViewModel viewModel;

    public static TopicReplyFragment newInstance() {
        return new TopicReplyFragment();
    }

    /**
     * Serves the delete button: a message becomes a toast, and success reloads the whole list
     * through loadData.
     */
    public static class ReplyCallback implements MessageCallback {
        public final TopicReplyFragment fragment;

        public ReplyCallback(TopicReplyFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void showText(String text) {
            fragment.showToast(text);
        }

        @Override
        public void showTextRes(int status) {
        }

        @Override
        public void onSuccess() {
            fragment.loadData();
        }
    }

    /**
     * Holds both vote buttons of a row because the click handler disabled them. Both outcomes
     * re-enable them, so a failed vote does not leave the row locked.
     */
    public static class UpVoteCallback implements MessageCallback {
        public final TopicReplyFragment fragment;
        public final View upView;
        public final View downView;

        public UpVoteCallback(TopicReplyFragment fragment, View upView, View downView) {
            this.fragment = fragment;
            this.upView = upView;
            this.downView = downView;
        }

        @Override
        public void showText(String text) {
            upView.setEnabled(true);
            downView.setEnabled(true);
            fragment.showToast(text);
        }

        @Override
        public void showTextRes(int status) {
        }

        @Override
        public void onSuccess() {
            upView.setEnabled(true);
            downView.setEnabled(true);
            fragment.loadData();
        }
    }

    /**
     * Works like UpVoteCallback, re-enabling both buttons on either outcome, but is passed on the
     * down-vote path.
     */
    public static class DownVoteCallback implements MessageCallback {
        public final TopicReplyFragment fragment;
        public final View upView;
        public final View downView;

        public DownVoteCallback(TopicReplyFragment fragment, View upView, View downView) {
            this.fragment = fragment;
            this.upView = upView;
            this.downView = downView;
        }

        @Override
        public void showText(String text) {
            upView.setEnabled(true);
            downView.setEnabled(true);
            fragment.showToast(text);
        }

        @Override
        public void showTextRes(int status) {
        }

        @Override
        public void onSuccess() {
            upView.setEnabled(true);
            downView.setEnabled(true);
            fragment.loadData();
        }
    }

    /**
     * createAdapter sets the row listeners. currentUserId stays 0 until setCurrentUserId receives
     * the logged-in user.
     */
    public static class ReplyAdapter extends LoadMoreAdapter<TopicReply> {
        public ItemClickListener<TopicReply> userClickListener;
        public ReplyActionListener<TopicReply> upClickListener;
        public ReplyActionListener<TopicReply> downClickListener;
        public ItemClickListener<TopicReply> deleteClickListener;

        public int currentUserId;

        @Override
        public boolean areItemsSame(TopicReply oldItem, TopicReply newItem) {
            // Rows match by reply id, so a reply whose counts change is the same item with new
            // contents.
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsSame(TopicReply oldItem, TopicReply newItem) {
            // Content equality is whatever TopicReply.equals defines.
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public View createItemView(int viewType, Context context, ViewGroup parent) {
            return LayoutInflater.from(context)
                    .inflate(R.layout.view_circle_topic_reply, parent, false);
        }

        public void setCurrentUserId(int currentUserId) {
            this.currentUserId = currentUserId;
            // Every row is rebound because the delete button's visibility depends on this id.
            notifyDataSetChanged();
        }

        @Override
        public void bindItemView(ItemViewHolder holder, int position) {
            TopicReply course = getItem(position);
            TextView nameView = holder.getView(R.id.tv_name);
            AvatarImageView avatarView = holder.getView(R.id.iv_avatar);
            TextView timeView = holder.getView(R.id.tv_time);
            TextView desView = holder.getView(R.id.tv_des);
            Button deleteBtn = holder.getView(R.id.bt_delete);
            TextView progressTxt = holder.getView(R.id.progress);
            TextView upView = holder.getView(R.id.tv_up);
            TextView downView = holder.getView(R.id.tv_down);
            TextView upBtn = holder.getView(R.id.tv_up_btn);
            TextView downBtn = holder.getView(R.id.tv_down_btn);

            nameView.setText(course.getNickname());
            ImageLoader.load(avatarView, course.getAvatar(), R.drawable.ic_avatar_normal);
            avatarView.setVerified(course.getVerified() == 1);

            timeView.setText(TimeUtil.formatTime(holder.itemView.getContext(), course.getCreateAt()));
            desView.setText(course.getDes());

            // The delete button appears only on replies whose publisher id equals the current user
            // id.
            if (currentUserId == course.getPublisher()) {
                deleteBtn.setVisibility(View.VISIBLE);
            } else {
                deleteBtn.setVisibility(View.GONE);
            }

            int upCnt = course.getUpCnt();
            int downCnt = course.getDownCnt();
            float percent;
            // With no votes the label is blank. With votes on one side only it shows 100 over a
            // full bar drawable: blue for down votes only, red for up votes only. Otherwise it
            // shows the larger side's share, truncated, in red when up leads or ties and blue when
            // down leads. For example, up 2 and down 1 give 66.67 and show 66, and up 2 and down 2
            // show 50 in red.
            if (upCnt + downCnt == 0) {
                progressTxt.setText("");
                progressTxt.setBackground(null);
            } else if (upCnt == 0) {
                progressTxt.setTextColor(ResourceUtil.getColor(holder.itemView, R.color.community_blue));
                progressTxt.setText(ResourceUtil.getFormattedString(holder.itemView,
                        R.string.circle_topic_reply_percent, 100));
                progressTxt.setBackground(ResourceUtil.getDrawable(holder.itemView, R.drawable.ic_circle_progress_all_blue_bar));
            } else if (downCnt == 0) {
                progressTxt.setTextColor(ResourceUtil.getColor(holder.itemView, R.color.community_red));
                progressTxt.setText(ResourceUtil.getFormattedString(holder.itemView,
                        R.string.circle_topic_reply_percent, 100));
                progressTxt.setBackground(ResourceUtil.getDrawable(holder.itemView, R.drawable.ic_circle_progress_all_red_bar));
            } else {
                if (upCnt >= downCnt) {
                    percent = upCnt * 1.F / (upCnt + downCnt) * 100;
                    progressTxt.setTextColor(ResourceUtil.getColor(holder.itemView, R.color.community_red));
                } else {
                    percent = downCnt * 1.F / (upCnt + downCnt) * 100;
                    progressTxt.setTextColor(ResourceUtil.getColor(holder.itemView, R.color.community_blue));
                }

                progressTxt.setText(ResourceUtil.getFormattedString(holder.itemView,
                        R.string.circle_topic_reply_percent, (int) percent));
                progressTxt.setBackground(null);
            }

            // The bars are zero-width weighted children, so their widths follow p and 100 - p; up
            // 3 and down 1 give weights 75 and 25. Bars are hidden when either count is zero,
            // where the label's bar drawable or blank label stands in.
            if (upCnt > 0 && downCnt > 0) {
                upView.setVisibility(View.VISIBLE);
                downView.setVisibility(View.VISIBLE);

                float p = upCnt * 1.F / (upCnt + downCnt) * 100;
                LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, p);
                upView.setLayoutParams(lp1);

                LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 100 - p);
                downView.setLayoutParams(lp2);
            } else {
                upView.setVisibility(View.GONE);
                downView.setVisibility(View.GONE);
            }

            // A value of 1 marks the viewer's own vote. The selected button then shows the
            // formatted up or down string instead of a bare count.
            boolean isFirstByUserClick = course.getIsUp() == 1;
            boolean isSecondByUserClick = course.getIsDown() == 1;
            upBtn.setSelected(isFirstByUserClick);
            downBtn.setSelected(isSecondByUserClick);

            if (isFirstByUserClick) {
                upBtn.setText(ResourceUtil.getFormattedString(holder.itemView,
                        R.string.circle_topic_reply_up, course.getUpCnt()));
            } else {
                upBtn.setText(String.valueOf(course.getUpCnt()));
            }
            if (isSecondByUserClick) {
                downBtn.setText(ResourceUtil.getFormattedString(holder.itemView,
                        R.string.circle_topic_reply_down, course.getDownCnt()));
            } else {
                downBtn.setText(String.valueOf(course.getDownCnt()));
            }

            // Both buttons go to the action, so the handler can disable the pair together while a
            // vote request is in flight.
            if (upClickListener != null) {
                upBtn.setOnClickListener(v -> upClickListener.onAction(upBtn, downBtn, course));
            }
            if (downClickListener != null) {
                downBtn.setOnClickListener(v -> downClickListener.onAction(upBtn, downBtn, course));
            }
            if (deleteClickListener != null) {
                deleteBtn.setOnClickListener(v -> deleteClickListener.onClick(v, course));
            }
            if (userClickListener != null) {
                avatarView.setOnClickListener(v -> userClickListener.onClick(v, course));
            }
        }


        public void setUserClickListener(ItemClickListener<TopicReply> onClickUserListener) {
            this.userClickListener = onClickUserListener;
        }

        public void setUpClickListener(ReplyActionListener<TopicReply> onClickUpListener) {
            this.upClickListener = onClickUpListener;
        }

        public void setDownClickListener(ReplyActionListener<TopicReply> onClickDownListener) {
            this.downClickListener = onClickDownListener;
        }

        public void setDeleteClickListener(ItemClickListener<TopicReply> onClickDeleteListener) {
            this.deleteClickListener = onClickDeleteListener;
        }
    }

    @Override
    public void setupExtras() {
        // The host's own view model, on which TopicDetailActivity set the topic id.
        viewModel = new ViewModelProvider(getActivity()).get(TopicViewModel.class);
        // A null user leaves the previous id in place, so the delete buttons keep their last
        // state.
        viewModel.getUserLogin().observe(getActivity(), user -> {
            if (user != null) {
                ((ReplyAdapter) adapter).setCurrentUserId(user.getId());
            }
        });
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public LiveData<Resource<List<TopicReply>>> getDataLiveData() {
        return viewModel.getReplies();
    }

    @Override
    public LoadMoreAdapter<TopicReply> createAdapter() {
        ReplyAdapter adapter = new ReplyAdapter();
        adapter.setUserClickListener((v, course) -> {
            // Opens the page of the reply's publisher, not of the viewer.
            UserPageActivity.start(getActivity(), course.getPublisher());
        });
        adapter.setDeleteClickListener((v, course) -> {
            // The delete button calls the view model's loadTopic with the reply id, and
            // ReplyCallback reloads the list when it succeeds.
            viewModel.loadTopic(requireContext(), course.getId(), new ReplyCallback(this));
        });
        adapter.setUpClickListener((upV, downV, c) -> {
            // Without a valid session no vote is sent and the login screen opens. With one, both
            // buttons stay disabled until UpVoteCallback answers.
            if (viewModel.hasValidSession()) {
                upV.setEnabled(false);
                downV.setEnabled(false);
                viewModel.likeReply(requireContext(), c, new UpVoteCallback(this, upV, downV));
            } else {
                openLogin();
            }
        });
        adapter.setDownClickListener((upV, downV, c) -> {
            if (viewModel.hasValidSession()) {
                upV.setEnabled(false);
                downV.setEnabled(false);
                // The down vote goes through the view model's deleteReply with the reply, and
                // DownVoteCallback re-enables the buttons and reloads.
                viewModel.deleteReply(requireContext(), c, new DownVoteCallback(this, upV, downV));
            } else {
                openLogin();
            }
        });
        return adapter;
    }

    private void openLogin() {
        LoginActivity.start(getActivity());
    }

    @Override
    public void loadMore() {
        // Only calls stopLoading on the view model; this fragment requests no further page itself.
        viewModel.stopLoading();
    }

    @Override
    public void loadData() {
        // Reloads by calling startLoading, and the results arrive through the LiveData from
        // getDataLiveData.
        viewModel.startLoading();
    }

    @Override
    public boolean hasExistingItems() {
        return false;
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    /**
     * Receives both vote buttons of the clicked row together with its item.
     */
    public interface ReplyActionListener<T> {
        void onAction(View upBtn, View downBtn, T t);

    }

}
