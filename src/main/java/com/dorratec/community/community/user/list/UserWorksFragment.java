/*
 * Shows one user's works in a two-column grid. When that user has collected articles, the first
 * row is instead a horizontal strip of those articles. setupExtras ties the view model's login,
 * block-status and collected-article streams to this fragment. onBlackTypeChanged then either
 * shows an empty state for blocked users or starts loading through loadData. WorksListAdapter
 * shifts every works position by one whenever the article row is present. ArticleListAdapter shows
 * at most MAX_SHOW_COUNT articles and adds a trailing "more" cell when the total is larger. Both
 * the "more" cell and a swipe past the strip's end in BottomScrollRecyclerView lead to the same
 * load-more listener.
 */
package com.dorratec.community.community.user.list;

import viewmodel.ViewModelLocator;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.community.CommunityViewModel;
import app.ui.BaseRecyclerAdapter;
import app.user.works.UserWorksObserver;

import adapter.ItemClickListener;
import adapter.ItemViewHolder;
import adapter.LoadMoreAdapter;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.Times;
import com.dorratec.common.util.Windows;
import com.dorratec.community.R;
import com.dorratec.community.base.BaseListWorksFragment;
import com.dorratec.community.community.user.UserArticleActivity;
import com.dorratec.community.community.widget.works.WorksCardView2;
import com.dorratec.community.community.works.WorksDetailActivity;
import com.dorratec.community.data.community.BlackType;
import com.dorratec.community.data.community.WorksPageType;
import com.dorratec.community.data.database.model.Article;
import com.dorratec.community.data.database.model.Works;
import com.dorratec.community.social.article.ArticleDetailActivity;
import com.dorratec.image.Images;

import data.resource.Resource;

import decoration.SpacingItemDecoration;

import java.util.Objects;

import java.util.List;

/**
 * 用户页目录Fragment
 */
public class UserWorksFragment extends BaseListWorksFragment {

    public static final String TAG = "UserWorksFragment";

    /**
     * Set from the "isLightollector" argument in createAdapter; it adds right padding to the list
     * and is passed to each WorksCardView2.
     */
    public boolean isLightollector = false;
    public boolean isMe = false;
    /**
     * Makes the first loadData call a no-op, so loading only begins on a later call.
     */
    public boolean firstLoad = true;
    /**
     * Caller-supplied listeners; while a listener is null, createAdapter installs a default that
     * opens the matching detail screen.
     */
    public ItemClickListener<Works> commentClickListener;
    public ItemClickListener<Article> articleClickListener;
    public ItemClickListener<Works> imgClickListener;
    public ItemClickListener<Integer> moreListener;
    /**
     * Holds the collected-article count, not the works count, as set by the collected-articles
     * observer.
     */
    public int worksCount;
    public CommunityViewModel viewModel;
    /**
     * Last block status received; loadMore does nothing while it is BLACK or BEBLACK.
     */
    public BlackType blackType;

    public static UserWorksFragment createEmpty() {
        return new UserWorksFragment();
    }

    /**
     * Flags go into the arguments bundle and are only copied into the fields when createAdapter
     * runs.
     */
    public static UserWorksFragment newInstance(boolean isLightollector, boolean isMe) {
        UserWorksFragment fragment = new UserWorksFragment();

        Bundle args = new Bundle();
        args.putBoolean("isLightollector", isLightollector);
        args.putBoolean("isMe", isMe);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void setupExtras() {
        if (isLightollector) {
            recyclerView.setPadding(0, 0, DensityUtil.dp2px(16), 0);
        }

        // These casts assume messageText sits in a FrameLayout and detailText in a LinearLayout;
        // the negative top margins pull both texts upward by 100dp and 120dp.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) messageText.getLayoutParams();
        params.setMargins(0, -DensityUtil.dp2px(100), 0, 0);
        messageText.setLayoutParams(params);
        setMessage(ResourceUtil.getString(requireContext(), R.string.no_works_and_to_upload));
        LinearLayout.LayoutParams detailParams = (LinearLayout.LayoutParams) detailText.getLayoutParams();
        detailParams.setMargins(0, -DensityUtil.dp2px(120), 0, 0);
        detailText.setLayoutParams(detailParams);

        FragmentActivity activity = getActivity();
        // The view model is scoped to the activity, and all observers use the activity as
        // lifecycle owner, so they stay active past this fragment's view.
        viewModel = ViewModelLocator.get(activity, CommunityViewModel.class);
        viewModel.getLoginStatus().observe(activity, new UserWorksObserver(this));
        viewModel.getBlackStatus(viewModel.getCurrentUserId()).observe(getActivity(), (status) -> onBlackTypeChanged(this, status));
        // With 8 collected articles, worksCount becomes 8, the strip gets the first 5
        // (MAX_SHOW_COUNT), and articleAllCount 8 makes the strip add a "more" cell. With null or
        // empty data, the article row is removed and the count is 0.
        viewModel.getCollectedArticles().observe(activity, listResource -> {
            if (listResource != null && listResource.data != null && listResource.data.size() > 0) {
                worksCount = listResource.data.size();
                stopRefreshing();
                if (worksCount > ArticleListAdapter.MAX_SHOW_COUNT)
                    ((WorksListAdapter) adapter).setArticles(listResource.data.subList(0, ArticleListAdapter.MAX_SHOW_COUNT));
                else
                    ((WorksListAdapter) adapter).setArticles(listResource.data);
            } else {
                worksCount = 0;
                ((WorksListAdapter) adapter).setArticles(null);
            }
            ((WorksListAdapter) adapter).setArticleAllCount(worksCount);
            // presenter is null-checked here because this callback can arrive before the base
            // class has one.
            if (listResource != null && presenter != null) {
                presenter.onStatusChanged(listResource.status);
            }
        });
    }

    @Override
    public void onRetryClick(View v) {
        super.onRetryClick(v);
        viewModel.refreshUserInfo();
        viewModel.loadCourses();
    }

    @Override
    public LoadMoreAdapter<Works> createAdapter() {
        // Arguments are read here rather than in a lifecycle callback, so the adapter and the
        // fields agree on the flags.
        Bundle args = getArguments();
        if (args != null) {
            isLightollector = args.getBoolean("isLightollector");
            isMe = args.getBoolean("isMe");
        }
        WorksListAdapter adapter = new WorksListAdapter();
        adapter.setLightollector(isLightollector);
        if (imgClickListener != null) {
            adapter.setImgClickListener(imgClickListener);
            // The comment listener is only copied when an image listener was supplied, so a caller
            // should set both together.
            adapter.setCommentClickListener(commentClickListener);
        } else {
            adapter.setImgClickListener((v, o) -> WorksDetailActivity.start(
                    getActivity(), o.getId(), WorksPageType.WORKS_USER, String.valueOf(o.getUserId())));
            adapter.setCommentClickListener((v, o) -> WorksDetailActivity.startWithCommentFlag(
                    getActivity(), o.getId(), WorksPageType.WORKS_USER, "", true));
        }
        if (articleClickListener != null) {
            adapter.setArticleListener(articleClickListener);
        } else {
            adapter.setArticleListener((v, o) -> {
                ArticleDetailActivity.startFromUserPage(
                        getActivity(), o.getId(), true);
            });
        }

        if (moreListener != null) {
            // The caller's listener receives the current user id as its item.
            adapter.setLoadMoreListener(v -> moreListener.onItemClick(v, viewModel.getCurrentUserId()));
        } else {
            adapter.setLoadMoreListener(v -> {
                UserArticleActivity.start(getActivity(), viewModel.getCurrentUserId());
            });
        }
        return adapter;
    }

    @Override
    public void loadData() {
        // The first call only clears firstLoad. Each later call follows the current user and
        // reloads works and collected articles.
        if (!firstLoad) {
            viewModel.followUser(viewModel.getCurrentUserId());
            viewModel.loadWorks();
            viewModel.loadCollectedArticles();
        }
        firstLoad = false;
    }

    @Override
    public boolean isListEmpty() {
        // The list counts as empty only if the presenter has no works and there are no collected
        // articles, so an article strip alone keeps the list visible.
        return presenter.isListEmpty() && worksCount <= 0;
    }

    @Override
    public boolean hasExistingItems() {
        // True only for the user's own page in the isLightollector mode.
        return isLightollector && isMe;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        GridLayoutManager manager = adapter.createGridLayoutManager(1, 2);
        // The view type is 0 for works cards, which take one of two spans; any other type, such as
        // the article row, takes the full width.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getItemViewType(position) != 0 ? 2 : 1;
            }
        });
        return manager;
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        // Returns null, so no item decoration is added to this grid.
        return null;
    }

    /**
     * Comment and image listeners are also pushed to an adapter that already exists.
     */
    public void setCommentClickListener(ItemClickListener<Works> commentClickListener) {
        this.commentClickListener = commentClickListener;
        if (commentClickListener != null && adapter != null) {
            ((WorksListAdapter) adapter).setCommentClickListener(commentClickListener);
        }
    }

    /**
     * Article and "more" listeners are only stored, so they take effect only in an adapter created
     * afterwards.
     */
    public void setArticleClickListener(ItemClickListener<Article> articleClickListener) {
        this.articleClickListener = articleClickListener;
    }

    public void setImgClickListener(ItemClickListener<Works> imgClickListener) {
        this.imgClickListener = imgClickListener;
        if (imgClickListener != null && adapter != null) {
            ((WorksListAdapter) adapter).setImgClickListener(imgClickListener);
        }
    }

    public void setMoreClickListener(ItemClickListener<Integer> moreClickListener) {
        this.moreListener = moreClickListener;
    }

    @Override
    public LiveData<Resource<List<Works>>> getDataLiveData() {
        return viewModel.getWorks();
    }

    @Override
    public void loadMore() {
        // Paging is suppressed when either side has blocked the other.
        if (blackType != BlackType.BLACK && blackType != BlackType.BEBLACK) {
            viewModel.resetWorksTrigger();
        }
    }

    public static LoadMoreAdapter getWorksAdapter(UserWorksFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Adapter for works cards; when articles is non-null, position 0 holds the article strip, and
     * each works item sits one position later.
     */
    public static class WorksListAdapter extends LoadMoreAdapter<Works> {

        public static final int TYPE_ARTICLES = 2;

        public boolean isLightollector;
        public ItemClickListener<Works> imgClickListener, commentClickListener;
        public ItemClickListener<Article> articleListener;
        public List<Article> articles;
        public View.OnClickListener loadMoreListener;
        public int articleAllCount = 0;

        @Override
        public boolean areContentsSame(Works oldItem, Works newItem) {
            // Relies on Works.equals for content comparison.
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public boolean areItemsSame(Works oldItem, Works newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public Works getItem(int position) {
            // Maps an adapter position to a works index by subtracting the article row. With
            // articles present, position 3 reads works item 2. A result below 0 is clamped to 0.
            return super.getItem(position - (articles != null ? 1 : 0) >= 0 ? position - (articles != null ? 1 : 0) : 0);
        }

        public void setArticles(List<Article> articles) {
            // An empty list is stored as null, so the article row exists only when there is at
            // least one article.
            this.articles = articles == null || articles.isEmpty() ? null : articles;
            notifyDataSetChanged();
        }

        public void setArticleAllCount(int articleAllCount) {
            this.articleAllCount = articleAllCount;
        }

        public void setCommentClickListener(ItemClickListener<Works> commentClickListener) {
            this.commentClickListener = commentClickListener;
        }

        public void setLightollector(boolean lightollector) {
            isLightollector = lightollector;
        }

        public void setLoadMoreListener(View.OnClickListener onClickListener) {
            this.loadMoreListener = onClickListener;
        }

        public void setArticleListener(ItemClickListener<Article> listener) {
            this.articleListener = listener;
        }

        public void setImgClickListener(ItemClickListener<Works> imgClickListener) {
            this.imgClickListener = imgClickListener;
        }

        @Override
        public int getItemCount() {
            // Adds the article row to the base works count.
            return super.getItemCount() + (articles != null ? 1 : 0);
        }

        @Override
        public void dispatchDiffResult(DiffUtil.DiffResult diffResult) {
            notifyDataSetChanged();
        }

        @Override
        public View createItemView(int viewType, Context context, ViewGroup parent) {
            // The article row is a horizontal BottomScrollRecyclerView that matches the parent
            // width and wraps its content height, with 6dp transparent spacing, a 16dp leading
            // inset and spacing at both ends.
            if (viewType == TYPE_ARTICLES) {
                BottomScrollRecyclerView recyclerView = new BottomScrollRecyclerView(context);
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(-1, -2);
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
                SpacingItemDecoration itemDecoration = new SpacingItemDecoration(recyclerView.getContext(), RecyclerView.HORIZONTAL, DensityUtil.dp2px(6), ResourceUtil.getColor(context, R.color.com_color_transparent));
                itemDecoration.paddingLeft = DensityUtil.dp2px(16);
                itemDecoration.includeStart = true;
                itemDecoration.includeEnd = true;
                recyclerView.addItemDecoration(itemDecoration);
                recyclerView.setLayoutParams(params);
                // Turning off item animations means a rebound strip redraws without change
                // animations.
                recyclerView.setItemAnimator(null);
                return recyclerView;
            }
            return new WorksCardView2(context, isLightollector);
        }

        @Override
        public int getItemType(final int position) {
            // Position 0 is the article strip only while articles is non-null; every other
            // position uses type 0.
            return this.articles != null && position == 0 ? TYPE_ARTICLES : 0;
        }

        @Override
        public void bindItemView(final ItemViewHolder holder, int position) {
            if (getItemViewType(position) == TYPE_ARTICLES) {
                BottomScrollRecyclerView recyclerView = (BottomScrollRecyclerView) holder.itemView;
                // A new ArticleListAdapter is built on each bind, so changes in articles or
                // articleAllCount appear after notifyDataSetChanged.
                ArticleListAdapter articleAdapter = new ArticleListAdapter();
                articleAdapter.addAllItems(this.articles);
                articleAdapter.setArticleCount(articleAllCount);
                articleAdapter.setItemClickListener(articleListener);
                articleAdapter.setLoadMoreListener(loadMoreListener);
                recyclerView.setAdapter(articleAdapter);
                // A leftward swipe past the strip's end calls the same listener as the "more"
                // cell, but only when there are more articles than are shown; the view passed to
                // it is null.
                recyclerView.setOnBottomListener(() -> {
                    if (articleAllCount > ArticleListAdapter.MAX_SHOW_COUNT) {
                        if (loadMoreListener != null) {
                            loadMoreListener.onClick(null);
                        }
                    }
                });
                return;
            }

            Works works = getItem(position);
            WorksCardView2 worksCardView = ((WorksCardView2) holder.itemView);
            worksCardView.setWorks(works);
            if (commentClickListener != null) {
                // Taps are routed to the card's comment button and image separately, and the
                // listeners receive the card view along with its works item.
                worksCardView.findViewById(R.id.works_bt_comment).setOnClickListener(v -> commentClickListener.onItemClick(holder.itemView, works));
            }
            if (imgClickListener != null) {
                worksCardView.findViewById(R.id.works_iv_img).setOnClickListener(v -> imgClickListener.onItemClick(holder.itemView, works));
            }

        }
    }

    /**
     * Adapter for the horizontal article strip; items holds at most MAX_SHOW_COUNT articles, and
     * articleCount is the full total.
     */
    public static class ArticleListAdapter extends BaseRecyclerAdapter<Article> {

        public static final int MAX_SHOW_COUNT = 5;
        public static final int TYPE_MORE = 1;

        public int articleCount;

        public ItemClickListener<Article> itemClickListener;
        public View.OnClickListener loadMoreListener;

        @Override
        public int getItemCount() {
            // When the total is above MAX_SHOW_COUNT, one extra cell is added at the end. For
            // example, a total of 8 with 5 items gives 6 cells, and position 5 is the "more" cell.
            return articleCount > MAX_SHOW_COUNT ? items.size() + 1 : items.size();
        }

        @Override
        public int getItemViewType(int position) {
            return articleCount > MAX_SHOW_COUNT && position == getItemCount() - 1 ? TYPE_MORE : super.getItemViewType(position);
        }

        @Override
        public int getLayoutRes(int viewType) {
            // The "more" cell returns 0 because createItemView builds its view in code.
            return viewType != TYPE_MORE ? R.layout.view_user_small_article : 0;
        }

        @Override
        public View createItemView(int viewType, Context context) {
            if (viewType == TYPE_MORE) {
                // The "more" cell fills the strip's height, wraps its width and is centered, with
                // 10dp margins on each side.
                TextView moreText = new TextView(context);
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(-2, -1);
                params.leftMargin = DensityUtil.dp2px(10);
                params.rightMargin = DensityUtil.dp2px(10);
                moreText.setTextColor(ResourceUtil.getColor(context, R.color.com_color_gray_text));
                moreText.setGravity(Gravity.CENTER);
                moreText.setText(ResourceUtil.getResourceString(context.getResources(), R.string.left_load_more));
                moreText.setLayoutParams(params);
                return moreText;
            } else {
                View itemView = LayoutInflater.from(context).inflate(R.layout.view_user_small_article, null, false);
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(-1, -2);
                params.topMargin = DensityUtil.dp2px(10);
                // Each article card is the screen width minus 32dp wide.
                params.width = Windows.getScreenSize(context).getWidth() - DensityUtil.dp2px(32);
                itemView.setLayoutParams(params);
                return itemView;
            }
        }

        @Override
        public void onBindViewHolder(SparseViewHolder holder, int position) {
            if (getItemViewType(position) == TYPE_MORE) {
                // Without a listener, or when the total no longer exceeds MAX_SHOW_COUNT, the
                // "more" cell gets no click handler.
                if (articleCount > MAX_SHOW_COUNT && loadMoreListener != null) {
                    holder.itemView.setOnClickListener(view -> loadMoreListener.onClick(view));
                }
                return;
            }
            Article article = getItem(position);
            ImageView cover = (ImageView) holder.getView(R.id.iv_cover);
            TextView titleView = (TextView) holder.getView(R.id.tv_title);
            TextView timeView = (TextView) holder.getView(R.id.tv_time);
            TextView statusView = (TextView) holder.getView(R.id.tv_status);

            Images.loadRoundImage(cover, article.getCover(), DensityUtil.dp2px(2), R.drawable.shape_rectangle_gray_bg);
            titleView.setText(article.getTitle());
            timeView.setText(Times.getTimeZoneDescribe(article.getCreateAt()));

            // 2: under review, 3: violates the rules
            if (article.getStatus() == 2) {
                statusView.setVisibility(View.VISIBLE);
                statusView.setText(R.string.a_audit_ing);
            } else if (article.getStatus() == 3) {
                statusView.setVisibility(View.VISIBLE);
                statusView.setText(R.string.article_illegal);
            } else {
                statusView.setVisibility(View.GONE);
            }

            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, article));
            }
        }

        /**
         * The total decides whether the "more" cell exists, so the strip is fully refreshed.
         */
        public void setArticleCount(int count) {
            this.articleCount = count;
            notifyDataSetChanged();
        }

        public void setLoadMoreListener(View.OnClickListener loadMoreListener) {
            this.loadMoreListener = loadMoreListener;
        }

        public void setItemClickListener(ItemClickListener<Article> itemClickListener) {
            this.itemClickListener = itemClickListener;
        }
    }

    /**
     * The event value is ignored; any signal reloads through loadData and is subject to its
     * firstLoad rule.
     */
    public static void refreshOnSignal(UserWorksFragment fragment, Boolean event) {
        fragment.loadData();
    }

    public static void onBlackTypeChanged(UserWorksFragment fragment, Resource<BlackType> status) {
        // Null or data-less results are ignored, so blackType keeps its last value.
        if (status == null || status.data == null)
            return;
        BlackType type = status.data;
        fragment.blackType = type;
        // Blocking in either direction shows the empty state with a message for that direction and
        // loads nothing.
        if (type == BlackType.BLACK) {
            fragment.setMessage(ResourceUtil.getString(fragment.requireContext(), R.string.l_block_no_content));
            fragment.showEmpty();
        } else if (type == BlackType.BEBLACK) {
            fragment.setMessage(ResourceUtil.getString(fragment.requireContext(), R.string.l_be_block_no_content));
            fragment.showEmpty();
        } else {
            // When not blocked, the empty state is hidden and loading starts. Only the user's own
            // page keeps the upload prompt as its message; other users' pages get an empty
            // message.
            if (fragment.isMe) {
                fragment.setMessage(ResourceUtil.getString(fragment.requireContext(), R.string.no_works_and_to_upload));
                fragment.hideEmpty();
                fragment.loadData();
            } else {
                fragment.setMessage("");
                fragment.hideEmpty();
                fragment.loadData();
            }
        }
    }
}
