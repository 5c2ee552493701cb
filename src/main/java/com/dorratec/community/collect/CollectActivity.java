/*
 * Screen that shows the user's collected items. It inflates a shared title-bar layout, restyles it
 * for this page, and places a freshly built list fragment into the content container. onInit's
 * steps must run in order, because setupViews and the back-button handler read the view fields
 * that bindViews fills from the binding.
 */
package com.dorratec.community.collect;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import navigation.ActivityNavigator;

import app.muxer.FragmentNavigator;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.community.R;
import com.dorratec.community.base.ListPresenterImpl;

import ui.BaseActivity;
import ui.binding.ActivitySchoolBinding;

public class CollectActivity extends BaseActivity {
    public ActivitySchoolBinding binding;
    public LinearLayout dividerLayout;
    public TextView titleView;
    public Button rightButton;
    public ImageButton backButton;
    public FrameLayout rootLayout;

    @Override
    public void onInit(Bundle savedInstanceState) {
        // The binding is kept in a field so bindViews can read it after setContentView has
        // attached its root.
        ActivitySchoolBinding binding = ActivitySchoolBinding.inflate(getLayoutInflater(), null, false);
        this.binding = binding;
        setContentView(binding.root);
        bindViews();
        setupViews();
        showListFragment();
    }

    private void bindViews() {
        ActivitySchoolBinding binding = this.binding;

        this.dividerLayout = binding.dividerLayout;

        this.backButton = binding.messageLayout.backButton;
        this.titleView = binding.messageLayout.titleView;
        this.rightButton = binding.messageLayout.rightButton;
        this.rootLayout = binding.messageLayout.rootLayout;

        backButton.setOnClickListener(this::clickLeftBtn);
    }

    public void clickLeftBtn(View view) {
        ActivityCompat.finishAfterTransition(this);
    }

    private void setupViews() {
        StatusBarUtil.setLightMode(this, true);

        // Light status-bar mode is paired with a white title bar and black title text, so the dark
        // status icons stay visible against the white background.
        rootLayout.setBackgroundColor(ResourceUtil.getColor(getResources(), R.color.com_color_white, null));

        titleView.setText(ResourceUtil.getString(getResources(), R.string.school_my_collect));
        titleView.setTextColor(ResourceUtil.getColor(getResources(), R.color.com_color_black_text, null));
        backButton.setImageResource(R.drawable.ic_community_back);
        // The shared title bar's right-hand button has no role on this screen, so it is removed
        // from layout rather than just made invisible.
        rightButton.setVisibility(View.GONE);

        dividerLayout.setDividerDrawable(getResources().getDrawable(R.drawable.shape_divider_horizontal_small, null));
    }


    public void showListFragment() {
        FragmentNavigator.replace(getSupportFragmentManager(), createListFragment(), R.id.base_fl_content, false);
    }

    private Fragment createListFragment(){
        CollectListFragment listFragment = CollectListFragment.newInstance();
        // The presenter is built around the fragment and its reference is not kept here; only the
        // fragment is returned and shown.
        new ListPresenterImpl<>(listFragment);
        return listFragment;
    }

    public static void start(Activity activity) {
        ActivityNavigator.open(activity, CollectActivity.class);
    }
}
