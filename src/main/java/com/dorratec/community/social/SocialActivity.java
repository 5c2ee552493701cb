/*
 * Hosts the circle community screen. onInit inflates the binding, caches the title bar views and
 * hooks up their clicks, styles the bar white with a back icon and a search icon, and replaces the
 * content container with a circle list fragment. Back finishes the activity with its exit
 * transition, and search opens circle search. Instance state is not saved, and showCircleList
 * always supplies a freshly built fragment.
 */
package com.dorratec.community.social;

import android.annotation.SuppressLint;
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

import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.common.util.IconUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.R;
import com.dorratec.community.base.ListPresenterImpl;
import com.dorratec.community.social.circlelist.CircleListFragment;
import com.dorratec.community.social.search.CircleSearchActivity;

import ui.binding.MessageLayoutBinding;
import ui.binding.ActivitySchoolBinding;

import ui.BaseActivity;

import app.muxer.FragmentNavigator;

import navigation.ActivityNavigator;

public class SocialActivity extends BaseActivity {


    public ActivitySchoolBinding binding;
    public LinearLayout headerLayout;
    public ImageButton leftButton;
    public TextView titleView;
    public Button searchButton;
    public FrameLayout titleBar;
    public FrameLayout contentLayout;



    public static void start(Activity act) {
        ActivityNavigator.start(act, SocialActivity.class);
    }

    /**
     * Works from any Context, not only an activity, which is why FLAG_ACTIVITY_NEW_TASK is set.
     */
    public static void launch(final Context context) {
        Intent intent = new Intent(context, SocialActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onInit(final Bundle savedInstanceState) {
        // The binding has to exist before bindViews, which reads its child views.
        binding = ActivitySchoolBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.root);
        bindViews();
        applyTitleStyle();
        showCircleList();
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onSaveInstanceState(final Bundle outState) {
        // Instance state is deliberately not saved
    }

    private void bindViews() {
        headerLayout = binding.header;
        // The title bar views belong to the included message layout binding, not to the root
        // binding.
        MessageLayoutBinding messageBinding = binding.titleLayout;
        leftButton = messageBinding.backButton;
        titleView = messageBinding.title;
        searchButton = messageBinding.searchButton;
        titleBar = messageBinding.titleBar;
        contentLayout = binding.content;

        leftButton.setOnClickListener(this::clickLeftBtn);
        searchButton.setOnClickListener(this::clickSearch);
    }

    private Fragment createCircleListFragment() {
        CircleListFragment f = new CircleListFragment();
        // The presenter is not stored here; it only receives the fragment through its constructor.
        new ListPresenterImpl<>(f);
        return f;
    }

    public void clickLeftBtn(View v) {
        ActivityCompat.finishAfterTransition(this);
    }

    public void clickSearch(View v) {
        CircleSearchActivity.start(this);
    }

    public void showCircleList(){
        // Replaces rather than adds, so whatever is in base_fl_content is swapped out for the new
        // list.
        FragmentNavigator.replaceFragment(getSupportFragmentManager(), createCircleListFragment(), R.id.base_fl_content, false);
    }

    public void applyTitleStyle() {
        StatusBarUtil.setStatusBarLightMode(this, true);
        titleBar.setBackgroundColor(ResourceUtil.getColor(getResources(), R.color.com_color_white, null));
        titleView.setText(R.string.circle_community);
        titleView.setTextColor(ResourceUtil.getColor(getResources(), R.color.com_color_black_text, null));
        leftButton.setImageResource(R.drawable.ic_community_back);
        IconUtil.setIcon(searchButton, R.drawable.ic_search);
    }



}
