/*
 * Community tab hosting three child lists (picks, follow, find) in a pager driven by a radio
 * group, plus an upload panel that mirrors the progress of a work being published.
 * afterViewCreated runs a fixed order: restore child fragments the manager re-created, build
 * missing ones with their presenters, hand them to the pager, then observe the shared publish view
 * model. The ready flag is set last, so onHiddenChanged ignores visibility changes that arrive
 * before the children exist. Results for request 10001 are forwarded to the follow list.
 */
package com.dorratec.community.community;

import viewmodel.ViewModelLocator;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import app.muxer.FragmentNavigator;
import app.ui.FragmentListPagerAdapter;
import app.ui2.RadioPagerLinker;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.community.R;
import com.dorratec.community.base.ListPresenterImpl;
import com.dorratec.community.community.find.FindFragment;
import com.dorratec.community.community.find.FindPresenterImpl;
import com.dorratec.community.community.follow.FollowFragment;
import com.dorratec.community.community.picks.PicksFragment;
import com.dorratec.community.community.search.SearchActivity;
import com.dorratec.community.data.PublishState;
import com.dorratec.community.data.database.model.PublishWorks;
import com.dorratec.community.publish.PublishWorksActivity;
import com.dorratec.playcommon.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import publish.PublishTopicViewModel;

import databinding.CommunityFragmentBinding;

/**
 * 社区功能合并页面。
 */
public class CommunityFragment extends BaseFragment {
    public static final String TAG = "CommunityFragment";

    public ViewPager viewPager;
    public RadioGroup tabGroup;

    public ProgressBar uploadProgress;
    public FrameLayout uploadPanel;
    public TextView uploadText;

    public PicksFragment picksFragment;
    public FollowFragment followFragment;
    public FindFragment findFragment;

    /**
     * Filled once by setupPager in pager order: 0 picks, 1 follow, 2 find. That order must match
     * the tag positions used by restoreFragments.
     */
    public List<Fragment> fragments = new ArrayList<>();

    public boolean ready = false;

    public static CommunityFragment newInstance() {
        CommunityFragment fragment = new CommunityFragment();
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_community;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.createContentView(inflater, container, savedInstanceState);
        CommunityFragmentBinding binding = CommunityFragmentBinding.bind(view);
        viewPager = binding.viewPager;
        tabGroup = binding.tabGroup;
        uploadProgress = binding.uploadProgress;
        uploadText = binding.uploadText;
        uploadPanel = binding.uploadPanel;
        binding.searchButton.setOnClickListener(this::onClick);
        uploadPanel.setOnClickListener(this::onPublishClick);

        // Top padding equal to the status bar height keeps the content clear of the status bar
        // area.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(requireActivity());
        binding.root.setPadding(0, statusBarHeight, 0, 0);
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (viewPager.getCurrentItem() == 1) {//第二个界面
            // Only request 10001 while the follow tab at index 1 is showing scrolls that list. A
            // result with no extras is dropped, and a missing works_id reaches scrollToWorkDelayed
            // as -1.
            if (requestCode == 10001) {
                if (data == null || data.getExtras() == null) return;
                int worksId = data.getExtras().getInt("works_id", -1);
                followFragment.scrollToWorkDelayed(worksId);

            }
        }
    }

    public void onClick(View view) {
        SearchActivity.start(getActivity());
    }

    public void onPublishClick(View view) {
        PublishWorksActivity.start(getActivity(), "");
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The ready guard keeps this from reaching picksFragment before afterViewCreated has built
        // the children, and only the picks tab is told to reload on becoming visible.
        if (ready && !hidden) {
            if (picksFragment != null) {
                picksFragment.onVisibleLoad();
            }
        }
    }

    @Override
    public void afterViewCreated(View view, Bundle savedInstanceState) {
        restoreFragments(savedInstanceState);
        setupPager();
        observePublishState();
        this.ready = true;
    }

    public final void restoreFragments(Bundle savedInstanceState) {
        // On a fresh start nothing is looked up and all three fields stay null. After recreation,
        // the child manager is searched under tags built from the pager id and position 0, 1 or 2.
        // Any fragment not found leaves its field null, and setupPager then creates it.
        if (savedInstanceState != null) {
            int viewId = viewPager.getId();
            picksFragment = (PicksFragment) getChildFragmentManager().findFragmentByTag(FragmentNavigator.makeTag(viewId, 0L));
            followFragment = (FollowFragment) getChildFragmentManager().findFragmentByTag(FragmentNavigator.makeTag(viewId, 1L));
            findFragment = (FindFragment) getChildFragmentManager().findFragmentByTag(FragmentNavigator.makeTag(viewId, 2L));
        }
    }

    private void observePublishState() {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        PublishTopicViewModel viewModel = ViewModelLocator.get(activity, PublishTopicViewModel.class);
        // LiveData hands a newly active observer its latest value, so the panel reflects an upload
        // already in progress when the view is rebuilt.
        viewModel.refresh();
        // The fragment's view is the lifecycle owner, so this observer lasts only as long as the
        // fragment's view.
        viewModel.getPublishWorks().observe(getViewLifecycleOwner(), works -> updatePublishState(this, works));
    }


    private void setupPager() {
        StatusBarUtil.setLightMode(getActivity(), true);
        RadioPagerLinker.link(tabGroup, viewPager);

        // The list is filled only while empty, so a view rebuilt on the same fragment instance
        // reuses the fragments already in it; presenters are attached only during that fill.
        if (fragments != null && fragments.size() <= 0) {
            if (picksFragment == null) {
                picksFragment = new PicksFragment();
            }
            new ListPresenterImpl<>(picksFragment);

            fragments.add(picksFragment);
            if (followFragment == null) {
                followFragment = new FollowFragment();
            }
            new ListPresenterImpl<>(followFragment);
            fragments.add(followFragment);
            if (findFragment == null) {
                findFragment = new FindFragment();
            }
            new FindPresenterImpl(findFragment);
            fragments.add(findFragment);
        }

        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        tabGroup.check(R.id.community_rb_picks);
    }


    /**
     * Takes the fragment explicitly and drives all three upload views from one PublishWorks. A
     * null value resets the progress and text and hides the panel.
     */
    public static void updatePublishState(CommunityFragment owner, PublishWorks works) {
        if (works == null) {
            owner.uploadProgress.setProgress(0);
            owner.uploadText.setText("");
            owner.uploadPanel.setVisibility(View.GONE);
        } else {
            PublishState state = works.getState();
            switch (state) {
                case STATE_SUCCESS:
                    ToastUtil.show(ResourceUtil.getString(owner.requireContext(), R.string.comm_upload_success));
                    owner.uploadPanel.setVisibility(View.VISIBLE);
                    owner.uploadText.setText(R.string.comm_upload_success);
                    // Success shows the panel with its message and hides it again 3000 ms later;
                    // the progress bar keeps its last value.
                    owner.uploadPanel.postDelayed(() -> owner.uploadPanel.setVisibility(View.GONE), 3000);
                    break;

                case STATE_PUBLISHING:
                    owner.uploadPanel.setVisibility(View.VISIBLE);
                    // Worked example: a getPercent() of 42 sets the bar to 42 and formats 42 into
                    // the in-progress string.
                    owner.uploadProgress.setProgress(works.getPercent());
                    owner.uploadText.setText(ResourceUtil.getString(owner.requireContext(), R.string.comm_upload_ing_percent, new Object[]{works.getPercent()}));
                    break;

                case STATE_FAILED:
                    owner.uploadPanel.setVisibility(View.VISIBLE);
                    owner.uploadText.setText(R.string.comm_upload_failed);
                    // Failure leaves the panel visible with no timed hide, so it stays until a
                    // later state changes it.
                    break;

                case STATE_CANCEL:
                case STATE_NONE:
                    // Cancel and none only hide the panel; progress and text keep their previous
                    // values.
                    owner.uploadPanel.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
