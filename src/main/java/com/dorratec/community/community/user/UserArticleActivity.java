/*
 * Hosts a UserArticleFragment under a title bar for the user whose id arrives in the user_id
 * extra. onInit inflates the layout, wires the title-bar views, copies the id into
 * CommunityViewModel and styles the bar. Only then does it add or reuse the fragment, so the id is
 * in the view model before the fragment is added. The same tag is used both to look up and to add
 * the fragment, which lets a recreated activity reuse the fragment its manager restored.
 */
package com.dorratec.community.community.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

import app.community.CommunityViewModel;
import app.muxer.FragmentNavigator;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.community.R;
import com.dorratec.community.community.user.list.UserArticleFragment;

import ui.BaseActivity;
import viewmodel.ViewModelLocator;

import databinding.ActivityUserArticleBinding;
import ui.binding.MessageTextLayoutBinding;

/**
 * 用户文章页面
 */
public class UserArticleActivity extends BaseActivity {

    public TextView titleView;

    public ImageButton backButton;

    public Button emptyButton;

    public FrameLayout topLayout;

    public FrameLayout contentLayout;

    public LinearLayout rootLayout;

    public ActivityUserArticleBinding binding;

    public UserArticleFragment articleFragment;

    @Override
    public void onInit(Bundle savedInstanceState) {
        binding = ActivityUserArticleBinding.inflate(getLayoutInflater(), null, false);
        setContentViewNoStatus(binding.root, true);
        initViews();
        observeViewModel();
        // initStatusBar uses titleView and emptyButton, so it must run after initViews.
        initStatusBar();
        initFragment();
    }

    private void observeViewModel() {
        // the shared view model, the one the article list reads the user id from
        CommunityViewModel viewModel = ViewModelLocator.get(this, CommunityViewModel.class);
        // A missing extra yields -1, which is passed on unchanged.
        int userId = getIntent().getIntExtra("user_id", -1);
        viewModel.setUserId(userId);
    }

    private void initViews() {
        MessageTextLayoutBinding messageBinding = binding.titleBar;
        backButton = messageBinding.backButton;
        titleView = messageBinding.titleText;
        emptyButton = messageBinding.rightButton;
        topLayout = messageBinding.titleLayout;
        contentLayout = binding.contentFrame;
        rootLayout = binding.mainLayout;
        backButton.setOnClickListener(this::doClickBack);
    }

    private void initStatusBar() {
        StatusBarUtil.setLightMode(this, true);
        titleView.setText(ResourceUtil.getString(getResources(), R.string.user_article));
        emptyButton.setVisibility(View.GONE);
    }

    private void initFragment() {
        String tag = "UserArticleFragment";
        FragmentManager fm = getSupportFragmentManager();
        articleFragment = (UserArticleFragment) fm.findFragmentByTag(tag);
        // Both branches attach a new presenter, so a fragment restored by tag gets one just as a
        // newly created fragment does.
        if (articleFragment == null) {
            articleFragment = new UserArticleFragment();
            attachPresenter();
            FragmentNavigator.addFragment(getSupportFragmentManager(), articleFragment, R.id.base_fl_content, tag);
        } else {
            attachPresenter();
        }
    }

    public final void attachPresenter() {
        // The new presenter is not stored in any field; its constructor receives the fragment.
        new com.dorratec.community.base.ListPresenterImpl<>(articleFragment);
    }

    public void doClickBack(View view) {
        // Waits for any exit transition before finishing; where transitions are not supported it
        // finishes at once.
        ActivityCompat.finishAfterTransition(this);
    }

    public static void start(Activity activity, int userId) {
        Intent intent = new Intent(activity, UserArticleActivity.class);
        // onInit reads this key back, with -1 as the default.
        intent.putExtra("user_id", userId);
        activity.startActivity(intent);
    }
}
