/*
 * Hosts the activity list screen. It inflates the screen binding and takes the back button, title,
 * right-hand button and title container from the binding's title bar. It then styles that bar and
 * loads an ActiveFragment paired with a new ActivePresenter into the base content container.
 * onInit runs these steps in a fixed order because the styling step reads the view fields that the
 * binding step assigns.
 */
package com.dorratec.community.community.active;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.community.R;

import navigation.ActivityNavigator;

import ui.BaseActivity;
import ui.binding.ActivitySchoolBinding;
import ui.binding.MessageLayoutBinding;

import app.muxer.FragmentNavigator;

public class ActiveActivity extends BaseActivity {

    public static void start(Activity activity) {
        ActivityNavigator.start(activity, ActiveActivity.class);
    }

    public ImageButton backButton;
    public TextView titleView;
    public Button actionButton;
    public ActivitySchoolBinding binding;
    public FrameLayout rootLayout;

    /**
     * The presenter's constructor calls setPresenter on the fragment, so the fragment holds the
     * presenter and the new object needs no reference here.
     */
    private Fragment createFragment() {
        ActiveFragment fragment = new ActiveFragment();
        new ActivePresenter(fragment);
        return fragment;
    }

    /**
     * Needs bindViews to have run first, or every field it touches is still null and this throws
     * NullPointerException. The right-hand title bar button is hidden on this screen.
     */
    private void applyStyle() {
        StatusBarUtil.setLightMode(this, true);
        rootLayout.setBackgroundColor(ResourceUtil.getColor(getResources(), R.color.com_color_white, null));
        titleView.setText(ResourceUtil.getString(getResources(), R.string.active));
        titleView.setTextColor(ResourceUtil.getColor(getResources(), R.color.com_color_black_text, null));
        backButton.setImageResource(R.drawable.ic_community_back);
        actionButton.setVisibility(View.GONE);
    }

    private void bindViews() {
        MessageLayoutBinding layoutBinding = binding.titleBar;
        backButton = layoutBinding.backButton;
        titleView = layoutBinding.titleView;
        actionButton = layoutBinding.rightButton;
        rootLayout = layoutBinding.titleLayout;
        backButton.setOnClickListener(this::clickLeftBtn);
    }

    /**
     * Ends the screen through ActivityCompat so a shared-element exit transition can play where
     * one is set.
     */
    public void clickLeftBtn(View view) {
        ActivityCompat.finishAfterTransition(this);
    }

    public void showFragment() {
        FragmentNavigator.loadFragment(getSupportFragmentManager(), createFragment(), R.id.base_fl_content, false);
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        // The binding is inflated without a parent and then set as the content view. bindViews
        // must come before applyStyle, and both must come before the fragment is shown.
        binding = ActivitySchoolBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.root);
        bindViews();
        applyStyle();
        showFragment();
    }
}
