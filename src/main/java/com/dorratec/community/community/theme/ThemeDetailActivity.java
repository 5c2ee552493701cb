/*
 * Hosts the theme detail screen. It reads the theme id and title from intent extras, sets up the
 * toolbar, and either reattaches a restored `ThemeDetailFragment` or adds a new one, giving the
 * fragment a fresh `ThemePresenter` in both cases. It observes the shared `WorksViewModel`: theme
 * emissions replace the toolbar title, and the first work's image URL is kept for sharing. The
 * share button opens `ShareDialogFragment`, and the chosen platform is passed to the view model
 * with a `ShareInfo` and a `ShareCallback`. Activity results are forwarded to the fragment.
 */
package com.dorratec.community.community.theme;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import viewmodel.ViewModelLocator;

import com.dorratec.common.util.IconUtil;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.community.R;
import com.dorratec.community.community.share.ShareDialogFragment;
import com.dorratec.community.data.share.ShareInfo;

import app.community.works.WorksViewModel;

import app.muxer.FragmentNavigator;

import app.repository3.ShareUrls;

import app.ui2.PunishHandler;

import ui.BaseActivity;

import ui.binding.ActivitySchoolBinding;
import ui.binding.MessageLayoutBinding;

import intent.IntentFactory;

/**
 * Activity that handles detail of theme
 */
public class ThemeDetailActivity extends BaseActivity {
    /**
     * Unlike `start`, this sets `FLAG_ACTIVITY_NEW_TASK`, which Android requires when starting an
     * activity from a context that is not an Activity.
     */
    public static Intent createIntent(Context context, int themeId, String title) {
        Intent intent = new Intent(context, ThemeDetailActivity.class);
        intent.putExtra(ThemeDetailActivity.THEME_ID_EXTRA, themeId);
        intent.putExtra(ThemeDetailActivity.THEME_TITLE_EXTRA, title);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public int themeId;
    public String shareImageUrl;

    public static void start(Activity context, int themeId, String title) {
        Intent intent = IntentFactory.create(context, ThemeDetailActivity.class, THEME_ID_EXTRA, themeId)
                .putExtra(THEME_TITLE_EXTRA, title);
        context.startActivity(intent);
    }

    /**
     * The presenter is not stored here. Its constructor registers it with the fragment through
     * `setPresenter`, so the fragment holds it. The id and title are copied in before the
     * fragment's `lazyLoad` reads them.
     */
    private Fragment createFragment() {
        themeFragment = new ThemeDetailFragment();
        ThemePresenter presenter = new ThemePresenter(themeFragment);
        presenter.themeId = themeId;
        presenter.themeTitle = themeTitle;
        return themeFragment;
    }

    private void showToast(String msg) {
        ToastUtil.show(msg);
    }

    /**
     * The extra keys are shared by `createIntent`, `start` and `onInit`, and they must match on
     * both the writing and the reading side.
     */
    public static final String THEME_ID_EXTRA = "theme_id";
    public static final String THEME_TITLE_EXTRA = "theme_title";
    public String themeTitle;
    public ThemeDetailFragment themeFragment;
    public LinearLayout toolbar;
    public ImageButton backButton;
    public TextView titleView;
    public FrameLayout headerLayout;
    public FrameLayout contentLayout;
    public Button shareButton;
    public ActivitySchoolBinding binding;
    public WorksViewModel viewModel;

    @Override
    public void onInit(Bundle savedInstanceState) {
        binding = ActivitySchoolBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.rootView);
        // `themeId` is -1 when the extra is missing. That value is still passed to the presenter
        // and to `viewModel.setThemeId`.
        themeId = getIntent().getIntExtra(THEME_ID_EXTRA, -1);
        themeTitle = getIntent().getStringExtra(THEME_TITLE_EXTRA);
        bindViews();
        setupViews();
        // After recreation, the framework rebuilds the fragment through its no-arg constructor, so
        // its `presenter` field is empty. A new presenter is attached to the restored fragment
        // instead of adding a second fragment.
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.base_fl_content);
        if (restored instanceof ThemeDetailFragment) {
            themeFragment = (ThemeDetailFragment) restored;
            ThemePresenter presenter = new ThemePresenter(themeFragment);
            presenter.themeId = themeId;
            presenter.themeTitle = themeTitle;
        } else {
            addFragment();
        }
        // Observation starts only after the fragment is in place, and `observeViewModel` ends by
        // pushing `themeId` into the model.
        observeViewModel();
    }

    private void bindViews() {
        toolbar = binding.toolbarLayout;
        MessageLayoutBinding layoutBinding = binding.titleBar;
        backButton = layoutBinding.backButton;
        titleView = layoutBinding.titleText;
        shareButton = layoutBinding.shareButton;
        headerLayout = layoutBinding.titleFrame;
        contentLayout = binding.contentFrame;
        backButton.setOnClickListener(this::clickLeftBtn);
        shareButton.setOnClickListener(this::clickShare);
    }

    public void clickLeftBtn(View view) {
        ActivityCompat.finishAfterTransition(this);
    }

    public void clickShare(View view) {
        showShareDialog();
    }

    public void setupViews() {
        StatusBarUtil.setLightMode(this, true);
        headerLayout.setBackgroundColor(ResourceUtils.getColor(getResources(), R.color.com_color_white, null));
        titleView.setText(themeTitle);
        titleView.setTextColor(ResourceUtils.getColor(getResources(), R.color.com_color_black_text, null));
        backButton.setImageResource(R.drawable.ic_community_back);
        IconUtil.setIcon(shareButton, R.drawable.ic_share_black);
    }

    public void addFragment() {
        FragmentNavigator.addFragment(getSupportFragmentManager(), createFragment(), R.id.base_fl_content, false);
    }

    private void observeViewModel() {
        // The same shared model as ThemeDetailFragment's (ViewModelLocator): the id set here is the one
        // its works list reads.
        viewModel = ViewModelLocator.get(this, WorksViewModel.class);
        // The title from the loaded theme replaces the intent title, both on screen and in
        // `themeTitle`, which the share dialog reads.
        viewModel.getTheme().observe(this, v -> {
            if (v != null && v.data != null) {
                themeTitle = v.data.getTitle();
                titleView.setText(themeTitle);
            }
        });
        viewModel.getCircleWorks().observe(this, v -> {
            if (v != null && v.data != null && v.data.size() > 0) {
                // Only the first work's image is kept. Until a non-empty list arrives,
                // `shareImageUrl` stays null and is passed to `ShareInfo` as null.
                shareImageUrl = v.data.get(0).getImageUrl();
            }
        });
        // The id is set after both observers are registered, so the first results it produces
        // reach them.
        viewModel.setThemeId(themeId);
    }

    private void showShareDialog() {
        // The same block check runs again in `ShareDialogFragment.shareTo`. Checking it here
        // prevents the dialog from opening at all.
        if (PunishHandler.handleShareBlocked(this)) {
            return;
        }
        ShareDialogFragment dialogFragment = ShareDialogFragment.newInstance();
        dialogFragment.showDialog(getSupportFragmentManager());
        // The listener is assigned after `showDialog`, which is fine because a platform can only
        // be picked by a later click. `themeTitle` and `shareImageUrl` are read when the click
        // happens, so the latest observed values are used.
        dialogFragment.shareResultListener = shareMedia -> {
            ShareInfo shareInfo = new ShareInfo(themeTitle, ShareUrls.getAlbumUrl(themeId), shareImageUrl, "");
            viewModel.share(this, shareMedia, shareInfo, new ShareCallback(this));
        };
    }

    /**
     * Shows the message as a toast. The activity argument is not read.
     */
    public static void showMessage(ThemeDetailActivity themeDetailActivity, String message) {
        ToastUtil.show(message);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // `themeFragment` is set in both branches of `onInit`, so the forwarded result always has
        // a fragment to go to.
        themeFragment.onActivityResult(requestCode, resultCode, data);
    }
}
