/*
 * Hosts a UserPageFragment showing one user's profile beneath a title bar. onInit reads the user
 * id (default -1) and the starting page index (default 0) from the intent before building the
 * fragment, because initArguments copies both into a new UserPagePresenter bound to that fragment.
 * The id is also stored in a CommunityViewModel scoped to this activity. There are three static
 * starters: one for a new task from any Context, one from an activity, and one that also picks the
 * page. Activity results are forwarded to the fragment.
 */
package com.dorratec.community.community.user;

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
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.community.CommunityViewModel;
import app.muxer.FragmentNavigator;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.community.R;

import ui.BaseActivity;

import ui.binding.ActivitySchoolBinding;
import ui.binding.MessageLayoutBinding;

import intent.IntentFactory;

/**
 * 个人主页
 */
public class UserPageActivity extends BaseActivity {

    public static final String EXTRA_PAGE_INDEX = "page_index";

    public FrameLayout rootView;

    public LinearLayout topLayout;

    public ImageButton backButton;

    public TextView titleView;

    public Button rightButton;

    public FrameLayout contentLayout;

    public UserPageFragment pageFragment;

    public ActivitySchoolBinding binding;

    /**
     * The profile owner's id, or -1 when the intent has no user_id.
     */
    public int userId;

    /**
     * The starting page index handed to the presenter, or 0 when the extra is absent.
     */
    public int pageIndex;

    public static void startNewTask(Context context, int userId) {
        Intent intent = new Intent(context, UserPageActivity.class);
        intent.putExtra("user_id", userId);
        // The new-task flag lets a Context that is not an Activity start this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        binding = ActivitySchoolBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.root);
        userId = getIntent().getIntExtra("user_id", -1);
        pageIndex = getIntent().getIntExtra(EXTRA_PAGE_INDEX, 0);
        initBinding();
        initView();
        initFragment();
        observeViewModel();
    }

    private void observeViewModel() {
        ViewModelProvider provider = new ViewModelProvider(this);
        CommunityViewModel viewModel = provider.get(CommunityViewModel.class);
        viewModel.setUserId(userId);
    }

    private void initBinding() {
        topLayout = binding.mainLayout;
        MessageLayoutBinding messageBinding = binding.titleBar;
        backButton = messageBinding.backButton;
        titleView = messageBinding.titleText;
        rightButton = messageBinding.rightButton;
        rootView = messageBinding.titleLayout;
        contentLayout = binding.contentFrame;
        backButton.setOnClickListener(this::clickLeftBtn);
    }

    private void initView() {
        StatusBarUtil.setLightMode(this, true);
        // rootView holds the title bar's layout, not the activity root, so only the bar is painted
        // white.
        rootView.setBackgroundColor(ResourceUtil.getColor(getResources(), R.color.com_color_white, null));
        titleView.setText(ResourceUtil.getString(getResources(), R.string.comm_user_page));
        titleView.setTextColor(ResourceUtil.getColor(getResources(), R.color.com_color_black_text, null));
        backButton.setImageResource(R.drawable.ic_community_back);
        rightButton.setVisibility(View.GONE);
    }

    private void initFragment() {
        FragmentManager fm = getSupportFragmentManager();
        pageFragment = (UserPageFragment) fm.findFragmentByTag(UserPageFragment.TAG);
        if (pageFragment == null) {
            pageFragment = new UserPageFragment();
            // Both branches build a new presenter, so a fragment restored under
            // UserPageFragment.TAG is rebound with the current user id and page index.
            initArguments();
            FragmentNavigator.addFragment(getSupportFragmentManager(), pageFragment, R.id.base_fl_content, UserPageFragment.TAG);
        } else {
            initArguments();
        }
    }

    private void initArguments() {
        UserPagePresenter pagePresenter = new UserPagePresenter(pageFragment);
        // The presenter's fields are set directly after construction, not through the contract's
        // setters.
        pagePresenter.pageUserId = userId;
        pagePresenter.pageIndex = pageIndex;
    }

    public static void start(Activity activity, int userId) {
        Intent intent = new Intent(activity, UserPageActivity.class);
        intent.putExtra("user_id", userId);
        activity.startActivity(intent);
    }

    public static void startWithPage(Activity activity, int userId, int pageIdx) {
        // The page index is added under EXTRA_PAGE_INDEX, where onInit reads it back with a
        // default of 0.
        Intent intent = IntentFactory.create(activity, UserPageActivity.class, "user_id", userId);
        intent.putExtra(EXTRA_PAGE_INDEX, pageIdx);
        activity.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets the fragment's handler, which reacts to request code 10001, see results
        // delivered to this activity.
        pageFragment.onActivityResult(requestCode, resultCode, data);
    }

    public void clickLeftBtn(View view) {
        ActivityCompat.finishAfterTransition(this);
    }
}
