/*
 * Shows a single activity in detail. A web page built from the activity id sits above a works list
 * fragment, with a title bar share button and a publish button. The id and title arrive as intent
 * extras. onInit wires the views, title, works fragment and WebView settings, then creates the
 * presenter, loads the page and observes ActiveWorksViewModel. The loading overlay is hidden only
 * when both the works list and the web page report finished; refreshIfReadyInstance is reached
 * from the works observer and from ActiveDetailWebViewClient, in either order.
 */
package com.dorratec.community.community.active.detail;

import app.works.ActiveWorksViewModel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.appbar.AppBarLayout;
import com.dorratec.common.util.IconUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.community.R;
import com.dorratec.community.base.ListPresenterImpl;
import com.dorratec.community.community.share.ShareDialogFragment;
import com.dorratec.community.data.resource.Status;
import com.dorratec.community.data.share.ShareInfo;
import com.dorratec.community.publish.PublishWorksActivity;

import ui.BaseActivity;
import ui.binding.MessageTextLayoutBinding;
import binding.ActivityActiveDetailBinding;

import app.ui2.PunishHandler;

import intent.IntentFactory;

import app.repository3.ShareUrls;

import app.muxer.FragmentNavigator;

public class ActiveDetailActivity extends BaseActivity implements ActiveDetailContract.ActiveDetailView {

    /**
     * Both createIntent and start3 use these extra keys, and onInit reads them back.
     */
    public static final String EXTRA_ACTIVE_ID = "active_id";
    public static final String EXTRA_ACTIVE_TITLE = "active_title";
    public int activeId;
    public String activeTitle;
    /**
     * Filled from the view model's active data and passed into ShareInfo; it is null until that
     * data arrives.
     */
    public String activeImage;
    public ActiveDetailContract.ActiveDetailPresenter presenter;
    public ActiveWorksFragment worksFragment;

    public TextView titleView;
    public Button shareButton;
    public ImageButton backButton;
    public Button publishButton;
    public ActivityActiveDetailBinding binding;
    public FrameLayout rootLayout;
    public WebView webView;

    public ActiveWorksViewModel viewModel;
    public AppBarLayout appBar;
    public TextView errorView;
    public FrameLayout loadingContainer;
    public FrameLayout loadingView;

    public static Intent createIntent(Context context, int active, String activeTitle) {
        Intent intent = new Intent(context, ActiveDetailActivity.class);
        intent.putExtra(EXTRA_ACTIVE_ID, active);
        intent.putExtra(EXTRA_ACTIVE_TITLE, activeTitle);
        // FLAG_ACTIVITY_NEW_TASK lets this intent be started from a context that is not an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static void start3(Activity activity, int active, String activeTitle) {
        // The id goes in through IntentFactory under EXTRA_ACTIVE_ID, and the title is added
        // afterwards. Unlike createIntent, no task flag is set.
        Intent intent = IntentFactory.create(activity, ActiveDetailActivity.class, EXTRA_ACTIVE_ID, active);
        intent.putExtra(EXTRA_ACTIVE_TITLE, activeTitle);
        activity.startActivity(intent);
    }

    public final void bindViews() {
        MessageTextLayoutBinding layoutBinding = binding.titleBar;
        backButton = layoutBinding.backButton;
        titleView = layoutBinding.titleView;
        shareButton = layoutBinding.rightButton;
        rootLayout = layoutBinding.titleLayout;
        webView = binding.webView;
        errorView = binding.errorView;
        loadingContainer = binding.loadingContainer;
        loadingView = binding.loading.loadingView;
        publishButton = binding.publishButton;
        appBar = binding.appBar;
        backButton.setOnClickListener(this::clickLeftBtn);
        shareButton.setOnClickListener(this::clickShare);
        publishButton.setOnClickListener(this::clickPublish);
    }

    private void loadDetailPage() {
        presenter = new ActiveDetailPresenterImpl(this);
        presenter.start();
        // The WebViewClient is already installed by initWorksPage at this point, so completion
        // callbacks for this load reach refreshIfReadyInstance.
        webView.loadUrl(ShareUrls.getActUrl(activeId));
    }

    private void initWorksPage() {
        // Creates the works fragment on first use and stores it in worksFragment, which the next
        // line loads.
        getWorksFragment(activeId);
        FragmentNavigator.loadFragment(getSupportFragmentManager(), worksFragment, R.id.detail_fl_works, false);
        configureWebView();
        webView.setBackgroundColor(Color.TRANSPARENT);
        // The background is made transparent so the web page shows over the layout behind it.
        webView.getBackground().setAlpha(0);
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        binding = ActivityActiveDetailBinding.inflate(getLayoutInflater(), null, false);
        setContentViewNoStatus(binding.root, true);
        bindViews();
        // activeId is -1 when the extra is missing.
        activeId = getIntent().getIntExtra(EXTRA_ACTIVE_ID, -1);
        activeTitle = getIntent().getStringExtra(EXTRA_ACTIVE_TITLE);
        initTitle();
        // initWorksPage must run before loadDetailPage, which loads the URL, and loadDetailPage
        // must run before observeViewModel, because presenter::showActive evaluates presenter at
        // once and throws if it is null.
        initWorksPage();
        loadDetailPage();
        observeViewModel();
    }

    public final void observeViewModel() {
        viewModel = new ViewModelProvider(this).get(ActiveWorksViewModel.class);
        viewModel.getWorks().observe(this, resource -> {
            // A finished result (success or cache) with null or empty works calls hideWorksList.
            if (resource != null && (
                    resource.status == Status.SUCCESS ||
                            resource.status == Status.CACHE)) {
                if (resource.data == null || resource.data.isEmpty()) {
                    hideWorksList();
                }
            }
            // During the initial load, a LOADING result shows the loader and reloads the web page.
            // Any other status marks the list as finished and checks whether the web side is done
            // too.
            if (resource != null && viewModel.isInitialLoad()) {
                if (resource.status == Status.LOADING) {
                    showLoading();
                    showEmpty2();
                } else {
                    viewModel.setListLoadFinish(true);
                    refreshIfReadyInstance();
                }
            }
        });
        viewModel.getActives().observe(this, presenter::showActive);
    }

    @Override
    public void showShareDialog() {
        PublishWorksActivity.startWithActive(this, getActiveTitle(), getActiveId());
    }

    @Override
    public void setJoinEnabled(boolean enable) {
        publishButton.setEnabled(enable);
    }

    @Override
    public void hideActions() {
        publishButton.setVisibility(View.GONE);
    }

    @Override
    public void showTitle(String statusStr) {
        publishButton.setText(statusStr);
    }

    @Override
    public void showActiveContent() {
        publishButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyView2() {
        webView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideWorksList() {
        errorView.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty2() {
        webView.reload();
    }

    @Override
    public void showCountdown() {
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showStatusText(int statusResId) {
        showTitle(ResourceUtil.getString(getResources(), statusResId));
    }

    @Override
    public void showMessage(int msgId) {
    }

    @Override
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showLoading2() {
        webView.setVisibility(View.GONE);
    }

    @Override
    public void finishPage() {
        ActivityCompat.finishAfterTransition(this);
    }

    @Override
    public void navigateToWorks() {
        if (PunishHandler.handleShareBlocked(this)) return;
        final ShareDialogFragment shareDialogFragment = ShareDialogFragment.newInstance();
        shareDialogFragment.showDialog(getSupportFragmentManager());
        shareDialogFragment.shareResultListener = (platform) -> {
            ShareInfo info = new ShareInfo(getActiveTitle(), ShareUrls.getActShareUrl(getActiveId()), activeImage, "");
            viewModel.shareToPlatform(ActiveDetailActivity.this, platform, info, new ShareCallbackAdapter(ActiveDetailActivity.this));
        };
    }

    public void initTitle() {
        StatusBarUtil.setLightMode(this, true);
        titleView.setText(activeTitle);
        IconUtil.setIcon(shareButton, R.drawable.ic_share_black);
        // ViewModelProvider with the same owner and class returns the same instance that
        // observeViewModel uses later.
        ActiveWorksViewModel viewModel = new ViewModelProvider(this).get(ActiveWorksViewModel.class);
        viewModel.getActives().observe(this, activeResource -> {
            if (activeResource != null && activeResource.data != null) {
                // Loaded data replaces the intent title, so later share and publish calls use the
                // server title and image.
                activeImage = activeResource.data.getImage();
                activeTitle = activeResource.data.getTitle();
                titleView.setText(activeTitle);
            }
        });
    }

    public Fragment getWorksFragment(int activeId) {
        // Created only on the first call, so repeated calls return the same fragment with its
        // presenter attached.
        if (worksFragment == null) {
            worksFragment = ActiveWorksFragment.newInstance(activeId);
            new ListPresenterImpl<>(worksFragment);
        }
        return worksFragment;
    }

    public final void configureWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes each load fetch the page from the network rather than the HTTP
        // cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setBlockNetworkLoads(false);
        settings.setBlockNetworkImage(false);

        // A wide viewport with overview mode scales the page to fit the WebView's width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebChromeClient(new WebChromeClient());
        // This client reports when the page commits and when the main frame fails, which feeds
        // refreshIfReadyInstance.
        webView.setWebViewClient(new ActiveDetailWebViewClient(this));
    }

    @Override
    public int getActiveId() {
        return this.activeId;
    }

    @Override
    public void showToast(String resource) {
        ToastUtil.show(resource);
    }

    @NonNull
    @Override
    public Context getNonNullContext() {
        return this;
    }

    @Override
    public String getActiveTitle() {
        return this.activeTitle;
    }

    @Override
    public void setPresenter(@NonNull ActiveDetailContract.ActiveDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result collapses the app bar. For request 10001 with extras, the works list
        // scrolls to the returned works_id, or to -1 when that key is absent.
        appBar.setExpanded(false);
        if (worksFragment != null && requestCode == 10001
                && data != null && data.getExtras() != null) {
            int workId = data.getExtras().getInt("works_id", -1);
            worksFragment.scrollToWorkDelayed(workId);
        }
    }

    public final void refreshIfReadyInstance() {
        // Nothing changes until both flags are set. A recorded web error then hides the WebView
        // and shows the error text; otherwise the WebView is made visible.
        if (viewModel.isListLoadFinished() && viewModel.isWebLoadFinished()) {
            this.hideLoading();
            if (viewModel.isWebLoadError()) {
                showLoading2();
                showCountdown();
            } else {
                showEmptyView2();
            }
        }
    }

    public void clickLeftBtn(View view) {
        // The back button calls onDetailClick, the publish button onShareClick and the share
        // button onJoinClick; the presenter decides what each does.
        presenter.onDetailClick();
    }

    public void clickPublish(View view) {
        presenter.onShareClick();
    }

    public void clickShare(View view) {
        presenter.onJoinClick();
    }
}
