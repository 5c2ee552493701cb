/*
 * Shows one community article: a cover image over a collapsing app bar, author details, rich-text
 * body and like/comment/collect/share buttons. onInit inflates the binding, caches its views,
 * wires the clicks to the presenter, creates the presenter and ViewModel, then sizes the cover and
 * hooks the app-bar scroll listener. The ViewModel's article LiveData feeds
 * ArticleDetailPresenter.onArticleResult, which calls back into the View2 methods here to fill the
 * screen. Like, collect, stick, delete and share requests from the presenter go through this class
 * to CommunityViewModel, passing the presenter's callbacks along.
 */
package com.dorratec.community.social.article;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;

import app.callback.MessageCallback;
import app.callback.RequestCallback;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.IconUtil;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.common.util.Windows;
import com.dorratec.community.R;
import com.dorratec.community.base.view.AvatarImageView;
import com.dorratec.community.community.share.ShareDialogFragment;
import com.dorratec.community.community.user.UserPageActivity;
import com.dorratec.community.community.widget.AppealView;
import com.dorratec.community.community.works.report.ReportDialogFragment;
import com.dorratec.community.data.database.model.Appeal;
import com.dorratec.community.data.database.model.Approval;
import com.dorratec.community.data.share.ShareInfo;
import com.dorratec.community.me.account.login.LoginActivity;
import com.dorratec.community.social.article.comment.ArticleCommentDialogFragment;
import com.dorratec.community.social.article.reply.ArticleReplyActivity;
import com.dorratec.image.Images;
import com.dorratec.net.BaseEntity;
import com.dorratec.playcommon.dialog.ChooseDialog;
import com.dorratec.playcommon.widget.viewgroup.RichTextEditor;

import databinding.ActivityArticleDetailBinding;
import databinding.AppbarBaseCollapsingBinding;

import app.muxer.ImageLoader;

import intent.IntentFactory;

import java.util.ArrayList;
import java.util.List;

import app.ui2.PunishHandler;

import community.share.ShareHelper;

import ui.BaseActivity;

import app.viewmodel3.CommunityViewModel;

public class ArticleDetailActivity extends BaseActivity implements ArticleDetailContract.View2 {

    /**
     * Inflated in onInit; every view field below is copied from it in initViewBindings, so all of
     * them are null until onInit runs.
     */
    public ActivityArticleDetailBinding binding;
    public ImageView coverImage;
    public Toolbar toolbar;
    public CollapsingToolbarLayout collapsingToolbar;
    public AppBarLayout appBarLayout;

    public TextView titleText;
    public ImageButton backButton;
    public Button moreButton;
    public FrameLayout playBarLayout;
    public View contentView;
    public LinearLayout bottomLayout;
    /**
     * Set twice during initPresenterAndData: the presenter's constructor calls setPresenter, and
     * then the constructor result is assigned here.
     */
    public ArticleDetailContract.Presenter presenter;
    public AvatarImageView avatarView;
    public TextView nicknameText;
    public TextView noticeText;
    public TextView timeText;
    public RichTextEditor contentEditor;
    public TextView toolbarTitle;
    public Button shareButton;
    public Button likeButton;
    public Button commentButton;
    public Button collectButton;
    public AppealView appl;
    public NestedScrollView scrollView;
    public CommunityViewModel viewModel;
    /**
     * Filled from intent extras in initPresenterAndData; a missing extra leaves -1 for both ints
     * and false for isUserPage.
     */
    public int articleId;
    /**
     * Compared against the current user id to offer the stick menu item, and against the article
     * publisher to show the owner tag.
     */
    public int circlePublisher;
    public boolean isUserPage;

    /**
     * 初始化ViewBinding
     */
    private void initViewBindings() {
        // 初始化AppBar相关
        AppbarBaseCollapsingBinding appbar = binding.layoutAppbar;
        backButton = appbar.ibBack;
        titleText = appbar.tvTitle;
        moreButton = appbar.btnMore;
        playBarLayout = appbar.flContainer;
        appBarLayout = binding.appBarLayout;
        collapsingToolbar = binding.collapsingToolbar;
        toolbar = binding.toolbar;
        
        // 初始化封面图
        coverImage = binding.ivCover;
        
        // 初始化用户信息
        avatarView = binding.ivAvatar;
        nicknameText = binding.tvNickname;
        noticeText = binding.tvOwnerTag;
        timeText = binding.tvTime;
        
        // 初始化内容相关
        contentEditor = binding.richEditor;
        contentView = binding.viewLine;
        scrollView = binding.scrollView;
        
        // 初始化按钮
        shareButton = binding.btnShare;
        likeButton = binding.btnLike;
        commentButton = binding.btnComment;
        collectButton = binding.btnCollect;
        bottomLayout = binding.llBottom;
        
        // 初始化其他
        appl = binding.appealView;
        toolbarTitle = binding.tvTitle;
    }

    /**
     * Only this entry point passes circlePublisher; the other two leave it at -1.
     */
    public static void start(Activity act, int articleId, int circlePublisher) {
        Intent intent = IntentFactory.create(act, ArticleDetailActivity.class, "article_id", articleId);
        intent.putExtra("circlePublisher", circlePublisher);
        act.startActivity(intent);
    }

    /**
     * A positive commentId makes the presenter open the comment dialog once the article loads; a
     * positive replyId then also opens the reply screen for that comment.
     */
    public static void startWithReply(Activity act, int articleId, int commentId, int replyId) {
        Intent intent = IntentFactory.create(act, ArticleDetailActivity.class, "article_id", articleId);
        intent.putExtra("commentId", commentId);
        intent.putExtra("replyId", replyId);
        act.startActivity(intent);
    }

    /**
     * With isUserPage true, tapping the avatar does not open the author's page again.
     */
    public static void startFromUserPage(Activity act, int articleId, boolean isUserPage) {
        Intent intent = IntentFactory.create(act, ArticleDetailActivity.class, "article_id", articleId);
        intent.putExtra("is_user_page", isUserPage);
        act.startActivity(intent);
    }

    /**
     * 绑定视图
     */
    private void bindViews() {
        // Must run first, because every listener below and every later setup step reads the cached
        // view fields.
        initViewBindings();

        // 设置点击监听器
        backButton.setOnClickListener(this::clickLeftBtn);
        moreButton.setOnClickListener(this::clickMore);
        avatarView.setOnClickListener(this::clickAvatar);
        collectButton.setOnClickListener(this::clickCollect);
        shareButton.setOnClickListener(this::clickShare);
        likeButton.setOnClickListener(this::clickLike);
        commentButton.setOnClickListener(this::clickComment);
    }

    /**
     * 初始化Presenter和数据加载
     */
    private void initPresenterAndData() {
        // The constructor registers the presenter with this view through setPresenter.
        presenter = new ArticleDetailPresenter(this);
        articleId = getIntent().getIntExtra("article_id", -1);
        circlePublisher = getIntent().getIntExtra("circlePublisher", -1);
        isUserPage = getIntent().getBooleanExtra("is_user_page", false);
        // Gives the presenter a placeholder article with only the id, so presenter calls that read
        // the article before the first result arrives do not hit null.
        presenter.loadArticle(articleId);

        // 初始化ViewModel
        viewModel = new ViewModelProvider(this).get(CommunityViewModel.class);
        viewModel.setTopicId(articleId);
        // Each emission of the logged-in data sets the same topic id again.
        viewModel.getLoggedInData().observe(this, loggedInData -> viewModel.setTopicId(articleId));
        // Every article emission, including loading and error states, goes to the presenter; it
        // ignores everything except a successful result with data.
        viewModel.getArticleData().observe(this, presenter::onArticleResult);

        int commentId = getIntent().getIntExtra("commentId", -1);
        int replyId = getIntent().getIntExtra("replyId", -1);
        // The presenter consumes these values, and then clears them, on a successful result whose
        // article status is not 0.
        presenter.setPendingComment(commentId, replyId);
        // Only a positive comment id is passed on; -1 means the page was not opened for a comment.
        if (commentId > 0) {
            viewModel.setMessageCommentId(commentId);
        }
    }

    /**
     * 调整封面高度为16:9比例
     */
    private void adjustCoverHeight() {
        // Cover height is width × 9/16, truncated; for example, a 1080 px wide display gives (int)
        // 607.5 = 607 px.
        float ratio = 1.0f * 9.0f / 16.0f;
        int screenWidth = Windows.getDisplay(this).getWidth();
        int coverHeight = (int) (screenWidth * ratio);

        ViewGroup.LayoutParams coverParams = coverImage.getLayoutParams();
        coverParams.height = coverHeight;
        coverImage.setLayoutParams(coverParams);

        // The app bar gets the same height as the cover, so the expanded bar exactly fits the 16:9
        // image.
        ViewGroup.LayoutParams appBarParams = appBarLayout.getLayoutParams();
        appBarParams.height = coverHeight;
        appBarLayout.setLayoutParams(appBarParams);
    }

    @Override public void onInit(Bundle savedInstanceState) {
        // Order matters: setupToolbar, adjustCoverHeight and setupAppBar need the views from
        // bindViews, and initPresenterAndData must come after bindViews because presenter results
        // update those views.
        binding = ActivityArticleDetailBinding.inflate(getLayoutInflater(), null, false);
        setContentViewNoStatus(binding.root, true);
        bindViews();
        setupToolbar();
        initPresenterAndData();
        adjustCoverHeight();
        setupAppBar();
    }

    /**
     * 设置AppBar滚动监听
     */
    public void setupAppBar() {
        // On SDK levels at or above VANILLA_ICE_CREAM, the root is padded at the bottom by the
        // system-bar inset, so the bottom button row is not drawn under the navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            binding.root.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @NonNull @Override public WindowInsets onApplyWindowInsets(@NonNull View v, @NonNull WindowInsets insets) {
                    int navInset = insets.getInsets(WindowInsets.Type.systemBars()).bottom;
                    binding.root.setPadding(0, 0, 0, navInset);
                    return insets;
                }
            });
        }
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the bar is fully expanded over the cover: the title is
                // hidden, light icons are used and the system bars are transparent.
                if (verticalOffset == 0) {
                    titleText.setTextColor(ResourceUtils.getColor(titleText, R.color.com_color_transparent));
                    backButton.setImageResource(R.drawable.ic_back_withe_gray);
                    IconUtil.setIcon(moreButton, R.drawable.ic_more_white_gray);
                    getWindow().setNavigationBarColor(Color.TRANSPARENT);
                    getWindow().setStatusBarColor(Color.TRANSPARENT);
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    titleText.setTextColor(ResourceUtils.getColor(titleText, R.color.com_color_black_text));
                    backButton.setImageResource(R.drawable.ic_community_back);
                    IconUtil.setIcon(moreButton, R.drawable.ic_more_black);
                    getWindow().setNavigationBarColor(Color.WHITE);
                    getWindow().setStatusBarColor(Color.WHITE);
                } else {
                    titleText.setTextColor(ResourceUtils.getColor(titleText, R.color.com_color_transparent));
                }
            }
        });
    }

    @Override
    public void onShareSuccess(int id, int circleId) {
        // Called from the presenter's share listener only when sharing completes.
        viewModel.recordShare(id, circleId);
    }

    @Override
    public boolean isLoggedIn() {
        return viewModel.isLoggedIn();
    }

    @Override
    public void shareTo(String platformName, ShareInfo shareInfo, ShareHelper.ShareResultListener listener) {
        viewModel.share(this, platformName, shareInfo, listener);
    }

    @Override
    public void showMessage(int resId) {
        showToast(ResourceUtils.getString(getResources(), resId));
    }

    @Override
    public void requestDelete(int circleId, int articleId, MessageCallback callback) {
        viewModel.addArticleToCircle(this, circleId, articleId, callback);
    }

    @Override
    public void hideOwnerTag() {
        noticeText.setVisibility(View.GONE);
    }

    @Override
    public void showTime(String time) {
        timeText.setText(time);
    }

    @Override
    public void showNickname(String nickname) {
        nicknameText.setText(nickname);
    }

    @Override
    public void showRichContent(List<RichTextEditor.EditData> data) {
        contentEditor.setEditData(data);
    }

    @Override
    public void setPresenter(@NonNull ArticleDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void navigateToLogin() {
        LoginActivity.start(this);
    }

    @NonNull @Override public Context getNonNullContext() {
        return this;
    }

    @Override
    public void showOwnerTag() {
        noticeText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showApprovalStatus(int status, Approval approval, Appeal appeal) {
        appl.update(status, "person_article_approval_notice", approval, appeal);
    }

    @Override
    public void setVerified(boolean verified) {
        avatarView.setVerified(verified);
    }

    @Override
    public void setCollectSelected(boolean selected) {
        // A logged-out user always sees the button unselected, whatever the article's collect flag
        // says.
        if (!viewModel.isLoggedIn()) {
            collectButton.setSelected(false);
        } else {
            collectButton.setSelected(selected);
        }
    }

    @Override
    public void setCommentCount(String count) {
        commentButton.setText(count);
    }

    @Override
    public void setLikeCount(String count) {
        likeButton.setText(count);
    }

    @Override
    public void setLikeSelected(boolean selected) {
        // As with collect, a logged-out user always sees like as unselected.
        if (!viewModel.isLoggedIn()) {
            likeButton.setSelected(false);
        } else {
            likeButton.setSelected(selected);
        }
    }

    @Override
    public void openReply(int articleId, int commentId) {
        ArticleReplyActivity.start(this,articleId,commentId);
    }

    @Override
    public int getCirclePublisher() {
        return circlePublisher;
    }

    @Override
    public void setLikeEnabled(boolean enabled) {
        likeButton.setEnabled(enabled);
    }


    /**
     * 设置Toolbar
     */
    public void setupToolbar() {
        backButton.setImageResource(R.drawable.ic_back_withe_gray);
        IconUtil.setIcon(moreButton, R.drawable.ic_more_white_gray);
        // The toolbar is 50 dp plus the status bar height, and the top padding pushes its contents
        // below the status bar; for example, 150 px plus a 72 px status bar gives 222 px.
        int toolbarHeight = DensityUtil.dp2px(50.0F);
        CollapsingToolbarLayout.LayoutParams params =
                (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
        params.height = toolbarHeight + StatusBarUtil.getStatusBarHeight(this);
        toolbar.setLayoutParams(params);
        toolbar.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
    }

    @Override
    public void showAvatar(String url) {
        ImageLoader.loadAvatar(avatarView, url, R.drawable.ic_avatar_normal);
    }

    @Override
    public int getCurrentUserId() {
        // Compared by the presenter with the circle publisher and the article publisher to build
        // the more menu.
        return viewModel.getCurrentUser().getId();
    }

    @Override
    public void sendLike(int articleId, int canFav, RequestCallback<BaseEntity> callback) {
        viewModel.setFavorite(this, articleId, canFav, callback);
    }

    @Override
    public void showMenu(ArrayList<String> chooseList) {
        // The presenter builds the list, so the index passed back matches the order in which
        // showMoreMenu added the items.
        ChooseDialog chooseDialog = ChooseDialog.newInstance(chooseList.toArray(new String[chooseList.size()]), true);
        chooseDialog.showDialog(getSupportFragmentManager());
        chooseDialog.chooseListener = item -> presenter.onMenuItemSelected(item);
    }

    @Override
    public void showContent() {
        contentView.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.VISIBLE);
        moreButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void setCollectEnabled(boolean enabled) {
        collectButton.setEnabled(enabled);
    }

    @Override
    public void openUserPage() {
        UserPageActivity.start(this, presenter.getPublisherId());
    }

    @Override public void showCover(String url) {
        Images.load(coverImage, url, R.drawable.shape_rectangle_gray_bg);
    }

    @Override public void triggerCommentClick() {
        // Goes through the same click handler as a user tap, so the comment dialog opens via
        // presenter.openComments.
        commentButton.performClick();
    }

    @Override public void showCommentDialog(int articleId, int commentCount) {
        ArticleCommentDialogFragment.newInstance(articleId, commentCount).showDialog(getSupportFragmentManager());
    }

    @Override
    public void hideContent() {
        contentView.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        moreButton.setVisibility(View.GONE);
    }

    @Override
    public void requestStick(int articleId, int circleId, boolean cancel, MessageCallback callback) {
        viewModel.shareArticle(this, articleId, circleId, cancel, callback);
    }

    @Override
    public void showTitle(String title) {
        titleText.setText(title);
        toolbarTitle.setText(title);
    }

    @Override
    public void requestCollect(int articleId, int canCollect, MessageCallback callback) {
        viewModel.collectArticle(this, articleId, canCollect, callback);
    }

    @Override
    public void showReportDialog() {
        // Uses this activity's articleId from the intent, not the presenter's copy.
        ReportDialogFragment dialog = ReportDialogFragment.newInstance(articleId, "circle_article");
        dialog.showDialog(getSupportFragmentManager());
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void finishPage() {
        ActivityCompat.finishAfterTransition(this);
    }

    public void clickAvatar(View view) {
        // The presenter ignores the tap when the page was opened from a user page.
        presenter.onAvatarClick(isUserPage);
    }

    public void clickCollect(View view) {
        presenter.toggleCollect();
    }

    public void clickComment(View view) {
        presenter.openComments();
    }

    public void clickLeftBtn(View view) {
        finishPage();
    }

    public void clickLike(View view) {
        presenter.toggleLike();
    }

    public void clickMore(View view) {
        presenter.showMoreMenu();
    }

    public void clickShare(View view) {
        // When the punishment check handles the share, for example by blocking it, no share dialog
        // is shown.
        if (PunishHandler.handleShareBlocked(this)) {
            return;
        }
        ShareDialogFragment dialog = ShareDialogFragment.newInstance();
        dialog.showDialog(getSupportFragmentManager());
        // The dialog reports the chosen platform name to presenter.share, which builds the share
        // info from the current article.
        dialog.shareResultListener = presenter::share;
    }
}
