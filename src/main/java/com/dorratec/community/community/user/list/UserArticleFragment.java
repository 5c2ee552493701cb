/*
 * Shows a profile page's articles as a vertical list built on BaseListFragment. setupExtras gets
 * the shared CommunityViewModel from the activity, schedules a scroll to top and starts the first
 * load. getDataLiveData then gives the base class the articles LiveData to observe. The view model
 * must be assigned in setupExtras before getDataLiveData, loadMore or loadData run, since each of
 * them dereferences it. The inner adapter sizes each cover to the screen and shows an audit or
 * violation label from the article status; tapping the cover opens the article detail screen.
 */
package com.dorratec.community.community.user.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.Windows;
import com.dorratec.community.R;
import com.dorratec.community.base.BaseListFragment;
import com.dorratec.community.base.view.AvatarImageView;
import com.dorratec.community.data.database.model.Article;
import com.dorratec.community.social.article.ArticleDetailActivity;
import com.dorratec.image.Images;

import adapter.ItemClickListener;
import adapter.ItemViewHolder;
import adapter.LoadMoreAdapter;
import app.community.CommunityViewModel;
import java.util.Objects;
import data.resource.Resource;
import viewmodel.ViewModelLocator;

import java.util.List;

/**
 * 个人主页-文章列表
 */
public class UserArticleFragment extends BaseListFragment<Article> {

    /**
     * Tag string for this fragment; nothing in this file reads it.
     */
    public static final String TAG3 = "UserArticleFragment";

    public CommunityViewModel viewModel;

    public UserArticleFragment() {
    }

    public static UserArticleFragment newInstance() {
        return new UserArticleFragment();
    }

    @Override
    public void setupExtras() {
        // Without an attached activity the view model is not created and no load starts.
        if (getActivity() == null) return;
        viewModel = ViewModelLocator.get(getActivity(), CommunityViewModel.class);
        // The scroll to top waits 500 ms, and loadData requests the articles straight away.
        scrollToTopDelayed(500L);
        loadData();
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public LoadMoreAdapter<Article> createAdapter() {
        UserArticleAdapter adapter = new UserArticleAdapter();
        // Opens the tapped article by id through startFromUserPage with true. Only the cover image
        // carries this listener, set in bindItemView.
        adapter.setClickListener((v, data) -> ArticleDetailActivity.startFromUserPage(getActivity(), data.getId(),true));
        return adapter;
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Override
    public LiveData<Resource<List<Article>>> getDataLiveData() {
        // The base class observes this LiveData, and article results reach the list through it.
        return viewModel.getMyArticles();
    }

    @Override
    public void loadMore() {
        // Loading more only resets the view model's article trigger; any fetch that follows
        // happens in the view model.
        viewModel.resetArticleTrigger();
    }

    @Override
    public void loadData() {
        viewModel.loadMyArticles();
    }

    @Override
    public boolean hasExistingItems() {
        // Always false here, unlike the course list, which returns true when both of its argument
        // flags are set.
        return false;
    }

    public class UserArticleAdapter extends LoadMoreAdapter<Article> {

        public ItemClickListener<Article> clickListener;

        public void setClickListener(ItemClickListener<Article> clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public boolean areItemsSame(Article oldData, Article newData) {
            // Rows match by article id, so an edited article counts as the same row, and equals
            // then decides whether its contents changed.
            return oldData.getId() == newData.getId();
        }

        @Override
        public boolean areContentsSame(Article oldData, Article newData) {
            return Objects.equals(oldData, newData);
        }

        @Override
        public View createItemView(int type, Context context, ViewGroup parent) {
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // Inflated with a null root, so the RecyclerView layout params are set explicitly
            // before returning.
            View view = LayoutInflater.from(context).inflate(R.layout.view_user_article, null, true);
            ImageView ivCover = view.findViewById(R.id.iv_cover);

            // The cover is 16:9 against the full screen width. On a 1080 px wide screen the height
            // is 1080 * 9 / 16 = 607.5, cut to 607 px.
            int screenWidth = Windows.getScreenSize(context).getWidth();
            float rawX = (screenWidth * 1.0f);
            float coverHeight = rawX * 9.0f / 16;
            RelativeLayout.LayoutParams coverParams = (RelativeLayout.LayoutParams) ivCover.getLayoutParams();
            coverParams.height = (int) coverHeight;
            ivCover.setLayoutParams(coverParams);

            view.setLayoutParams(params);
            return view;
        }

        @Override
        public void bindItemView(ItemViewHolder holder, int position) {
            Article article = getItem(position);
            ImageView ivCover = (ImageView) holder.getView(R.id.iv_cover);
            TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
            TextView tvStatus = (TextView) holder.getView(R.id.tv_status);

            AvatarImageView ivAvatar = (AvatarImageView) holder.getView(R.id.iv_teacher_avatar);
            TextView tvName = (TextView) holder.getView(R.id.tv_teacher_name);

            // The cover gets 12 dp rounded corners and a gray placeholder shape.
            Images.loadRoundImage(ivCover, article.getCover(), DensityUtil.dp2px(12), R.drawable.shape_rectangle_gray_bg);
            tvTitle.setText(article.getTitle());
            tvName.setText(article.getUserNickname());
            Images.loadAvatar(ivAvatar, article.getUserAvatar(), R.drawable.ic_avatar_normal);
            // The badge shows only when verified equals 1.
            ivAvatar.setVerified(article.getVerified() == 1);
            // Status 2 shows the under-audit label and 3 the violation label. Every other status
            // hides the label, so a recycled row does not keep a stale label.
            if (article.getStatus() == 2){
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText(R.string.a_audit_ing);
            } else if (article.getStatus() == 3){
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText(R.string.article_illegal);
            } else {
                tvStatus.setVisibility(View.GONE);
            }
            if (clickListener != null) {
                ivCover.setOnClickListener(v -> clickListener.onItemClick(v, article));
            }
        }
    }
}
