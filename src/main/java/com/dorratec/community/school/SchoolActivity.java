/*
 * Hosts the school screen: a white title bar with a back button and the school title, and a
 * content frame that holds a single SchoolFragment. onInit inflates the layout, binds the title
 * bar views, styles them, then attaches the fragment and a SchoolPresenter to drive it. bindViews
 * must run before applyTheme, since the theme step writes through the fields bindViews fills.
 */
package com.dorratec.community.school;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.R;

import ui.BaseActivity;
import ui.binding.ActivitySchoolBinding;
import ui.binding.MessageLayoutBinding;

import app.muxer.FragmentNavigator;

import navigation.ActivityNavigator;

public class SchoolActivity extends BaseActivity {
    public ActivitySchoolBinding binding;
    //---------------------------------------------------------------------
    //region 绑定的View
    //标题栏
    public FrameLayout headerContainer;
    public FrameLayout contentFrame;
    public ImageButton backButton;
    public TextView titleView;
    public Button actionButton;

    public LinearLayout tabContainer;

    //endregion
    //---------------------------------------------------------------------
    private void bindViews() {
        tabContainer = binding.llContainer;
        //标题栏
        MessageLayoutBinding header = binding.titleBar;
        backButton = header.btnLeft;
        titleView = header.tvTitle;
        actionButton = header.btnRight;
        headerContainer = header.titleBarLayout;
        contentFrame = binding.baseFlContent;
        // The back button closes the screen through clickLeftBtn, which lets the activity's
        // transition run before it finishes.
        backButton.setOnClickListener(this::clickLeftBtn);
    }


    private void applyTheme() {
        StatusBarUtil.setStatusBarLightMode(this, true);

        headerContainer.setBackgroundColor(ResourceUtil.getColor(getResources(), R.color.com_color_white, null));
        titleView.setText(ResourceUtil.getString(getResources(), R.string.school));
        titleView.setTextColor(ResourceUtil.getColor(getResources(), R.color.com_color_black_text, null));
        backButton.setImageResource(R.drawable.ic_community_back);
        // The right-hand action button is not used on this screen.
        actionButton.setVisibility(View.GONE);
        tabContainer.setDividerDrawable(getResources().getDrawable(R.drawable.shape_divider_horizontal_small, null));
    }

    public static void start(Activity act) {
        ActivityNavigator.startActivity(act, SchoolActivity.class);
    }

    public void clickLeftBtn(View view) {
        ActivityCompat.finishAfterTransition(this);
    }

    public void showSchoolFragment() {
        // Looks for a fragment already registered under TAG7, for example after the activity is
        // recreated, so a second copy is not added to base_fl_content.
        SchoolFragment fragment = (SchoolFragment) getSupportFragmentManager().findFragmentByTag(SchoolFragment.TAG7);
        if (fragment == null) {
            fragment = new SchoolFragment();
            FragmentNavigator.addFragment(getSupportFragmentManager(), fragment, R.id.base_fl_content, SchoolFragment.TAG7);
        }
        // A new presenter is made on every call, whether the fragment was reused or created; its
        // constructor attaches it to the fragment through setPresenter.
        new SchoolPresenter(fragment);
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        binding = ActivitySchoolBinding.inflate(getLayoutInflater(), null, false);
        // The binding is inflated with no parent, so its root view becomes the whole content view.
        setContentView(binding.rootView);
        bindViews();
        applyTheme();
        showSchoolFragment();
    }
}
