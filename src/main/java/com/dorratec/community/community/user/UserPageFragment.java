/*
 * Shows a user's profile header above a tabbed pager of course, works, follow and follower lists,
 * acting as the view half of UserPageContract. createContentView binds the views. setListeners
 * then subscribes to CommunityViewModel streams for user info, login status, block status and
 * courses, passing each result to the presenter, which calls back into the setters here. setupTabs
 * builds the pager pages, reusing child fragments found by tag and attaching a list presenter to
 * each. setPresenter must run before setListeners, and any work on views depends on binding, which
 * afterDestroyView clears.
 */
package com.dorratec.community.community.user;

import viewmodel.ViewModelLocator;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.callback.MessageCallback;
import app.community.CommunityViewModel;
import app.muxer.ImageLoader;
import app.ui.FragmentTransactionPagerAdapter;
import app.ui2.RadioPagerLinker;

import com.google.android.material.appbar.AppBarLayout;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.R;
import com.dorratec.community.base.BaseStatusFragment;
import com.dorratec.community.base.StatusContracts;
import com.dorratec.community.base.view.AvatarImageView;
import com.dorratec.community.community.user.list.UserCourseFragment;
import com.dorratec.community.community.user.list.UserFollowFragment;
import com.dorratec.community.community.user.list.UserFollowerFragment;
import com.dorratec.community.community.user.list.UserWorksFragment;
import com.dorratec.community.letter.LetterActivity;
import com.dorratec.community.me.account.login.LoginActivity;

import databinding.FragmentUserPageBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区个人中心
 */
public class UserPageFragment extends BaseStatusFragment implements UserPageContract.View2 {

    public static final String TAG = "UserPageFragment";

    /**
     * Assigned in setListeners; canLoadMore, reloadUser and changeFollowState dereference it and
     * fail if called earlier.
     */
    public CommunityViewModel viewModel;

    public AvatarImageView avatarView;

    public TextView nickNameView;

    public TextView locationView;

    public TextView followCountView;

    public TextView followerCountView;

    public TextView introductionView;

    public TextView infoView;

    public TextView followTextView;

    public RadioButton courseTab;

    public RadioButton worksTab;

    public RadioButton followTab;

    public RadioButton followerTab;

    public RadioGroup tabGroup;

    public ViewPager viewPager;

    public FrameLayout messageLayout;

    public FrameLayout followLayout;

    public AppBarLayout appBarLayout;

    public FragmentUserPageBinding binding;

    public UserCourseFragment courseFragment;

    public UserWorksFragment worksFragment;

    public UserFollowFragment followFragment;

    public UserFollowerFragment followerFragment;

    public FragmentTransactionPagerAdapter pagerAdapter;

    public UserPageContract.Presenter presenter;

    /**
     * The page list given to the pager adapter; setupTabs clears and refills it on every call.
     */
    public List<Fragment> fragments = new ArrayList<>();

    public boolean initialized;

    public static UserPageFragment newInstance() {
        return new UserPageFragment();
    }

    @Override
    public void setPresenter(@NonNull StatusContracts.StatusPresenter presenter) {
        // A presenter that is not a UserPageContract.Presenter throws ClassCastException here.
        this.presenter = (UserPageContract.Presenter) presenter;
    }

    @Override
    public void setFollowDrawable(Drawable drawable) {
        // setCompoundDrawables draws using the drawable's current bounds, so they are set to its
        // minimum size first; without this the icon could be drawn with empty bounds.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        followTextView.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void setFollowText(String text) {
        followTextView.setText(text);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_user_page;
    }

    @Override
    public void setNickName(String nickName) {
        nickNameView.setText(nickName);
    }

    @Override
    public void setAvatarPath(String path) {
        ImageLoader.load(avatarView, path, R.drawable.ic_avatar_normal);
    }

    @Override
    public boolean canLoadMore() {
        return viewModel.canLoadMore();
    }

    @Override
    public void reloadUser() {
        // The reloaded list arrives through the getCourses observer in setListeners and is passed
        // to presenter.onCoursesLoaded.
        viewModel.loadCourses();
    }

    @Override
    public void setFollowDrawableRes(@DrawableRes int id) {
        // The resource is resolved with requireContext, which throws if the fragment is not
        // attached.
        setFollowDrawable(ResourceUtil.getDrawable(requireContext(), id));
    }

    @Override
    @NonNull
    public Context getNonNullContext() {
        return requireContext();
    }

    @Override
    public void setFollowerCnt(String followerCnt) {
        followerCountView.setText(followerCnt);
    }

    @Override
    public void setFollowCnt(String followCnt) {
        followCountView.setText(followCnt);
    }

    @Override
    public void setIntroduction(String introduction) {
        introductionView.setText(introduction);
    }

    @Override
    public void setLocation(String location) {
        locationView.setText(location);
    }

    @Override
    public void hideMessageButton() {
        messageLayout.setVisibility(View.GONE);
    }

    @Override
    public void setFollowTextRes(@StringRes int text) {
        setFollowText(ResourceUtil.getContextString(requireContext(), text));
    }

    @Override
    public void setFollowBackground(@DrawableRes int drawable) {
        followLayout.setBackgroundResource(drawable);
    }

    @Override
    public void showFollowButton() {
        followLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessageButton() {
        messageLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void changeFollowState(int id, int followState) {
        // Notices come back as either a string resource or plain text and are shown as toasts; the
        // success callback does nothing here.
        viewModel.setFollowStatus(requireContext(), id, followState, new MessageCallback() {
            @Override
            public void showTextRes(int text) {
                showToast(ResourceUtil.getFragmentString(UserPageFragment.this, text));
            }

            @Override
            public void showText(String text) {
                showToast(text);
            }

            @Override
            public void onSuccess() {

            }
        });
    }

    @Override
    public void showLocation() {
        locationView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLocation() {
        locationView.setVisibility(View.GONE);
    }

    @Override
    public void startLetter(int id, String name) {
        LetterActivity.start(getActivity(), id, name);
    }

    @Override
    public void hideFollowButton() {
        followLayout.setVisibility(View.GONE);
    }

    @Override
    public void setFollowTextColor(@ColorRes int color) {
        followTextView.setTextColor(ResourceUtil.getContextColor(requireContext(), color));
    }

    @Override
    public void setupTabs(boolean showCourse) {
        // Clearing makes repeated calls rebuild the page list from scratch instead of appending to
        // it.
        if (fragments == null) {
            fragments = new ArrayList<>();
        } else {
            fragments.clear();
        }
        // The radio group and the pager are linked again on every call.
        RadioPagerLinker.link(tabGroup, viewPager);
        String tag;
        FragmentManager fm = getChildFragmentManager();
        if (showCourse) {
            // An earlier call without courses may have removed the course tab, so it is put back
            // at the front of the group.
            if (courseTab.getParent() == null) {
                tabGroup.addView(courseTab, 0);
            }
            courseTab.setVisibility(View.VISIBLE);
            // When the course tab is shown, it is checked, so it starts selected.
            courseTab.setChecked(true);
            tag = "UserCourseFragment";
            // Looks for a page the child fragment manager already holds under this tag, so a
            // restored instance is reused instead of a second one being created.
            courseFragment = (UserCourseFragment) fm.findFragmentByTag(tag);
            if (courseFragment == null) {
                courseFragment = new UserCourseFragment();
            }
            // A new list presenter is made for the page on every call, whether the fragment was
            // found or created, and the object is not stored.
            new com.dorratec.community.base.ListPresenterImpl<>(courseFragment);
            fragments.add(courseFragment);
        } else {
            // Without courses the tab leaves the group entirely, so the works page becomes index
            // 0.
            tabGroup.removeView(courseTab);
            courseTab.setVisibility(View.GONE);
        }
        tag = "UserWorksFragment";
        worksFragment = (UserWorksFragment) fm.findFragmentByTag(tag);
        if (worksFragment == null) {
            worksFragment = new UserWorksFragment();
        }
        new com.dorratec.community.base.ListPresenterImpl<>(worksFragment);
        fragments.add(worksFragment);
        tag = "UserFollowFragment";
        followFragment = (UserFollowFragment) fm.findFragmentByTag(tag);
        if (followFragment == null) {
            followFragment = new UserFollowFragment();
        }
        new com.dorratec.community.base.ListPresenterImpl<>(followFragment);
        fragments.add(followFragment);
        tag = "UserFollowerFragment";
        followerFragment = (UserFollowerFragment) fm.findFragmentByTag(tag);
        if (followerFragment == null) {
            followerFragment = new UserFollowerFragment();
        }
        new com.dorratec.community.base.ListPresenterImpl<>(followerFragment);
        fragments.add(followerFragment);
        // The adapter is created only once; later calls swap in the rebuilt list.
        if (pagerAdapter == null) {
            pagerAdapter = new FragmentTransactionPagerAdapter(getChildFragmentManager(), fragments);
            viewPager.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.replaceFragments(fragments);
        }
        // Setting the offscreen limit to the page count keeps every page alive: 4 pages with the
        // course tab, 3 without.
        viewPager.setOffscreenPageLimit(fragments.size());
    }

    @Override
    public void setCurrentPage(int idx) {
        // The index follows the order of the fragments list, so the same number selects a
        // different page depending on whether the course tab is shown.
        viewPager.setCurrentItem(idx);
    }

    @Override
    public void startLogin() {
        LoginActivity.start(getActivity());
    }

    @Override
    public void setVerified(boolean verified) {
        avatarView.setVerified(verified);
    }

    @Override
    public boolean isListEmpty() {
        // Whether the list is empty is decided by the presenter, not by the pager pages.
        return presenter.isListEmpty();
    }

    @Override
    public void onRetryClick(View view) {
        // The result arrives through the getUserInfoResult observer, which updates the header and
        // the status.
        viewModel.refreshUserInfo();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base view is created first, and the binding is then taken from overlayView.
        // afterDestroyView clears only binding and statusHolder; the view fields below keep their
        // references.
        View contentView = super.createContentView(inflater, container, savedInstanceState);
        binding = FragmentUserPageBinding.bind(overlayView);
        avatarView = binding.avatarView;
        nickNameView = binding.nickNameText;
        locationView = binding.locationText;
        followCountView = binding.followCountText;
        followerCountView = binding.followerCountText;
        introductionView = binding.introductionText;
        infoView = binding.infoText;
        followTextView = binding.followText;
        courseTab = binding.courseRadio;
        worksTab = binding.worksRadio;
        followTab = binding.followRadio;
        followerTab = binding.followerRadio;
        tabGroup = binding.tabGroup;
        viewPager = binding.viewPager;
        messageLayout = binding.messageLayout;
        followLayout = binding.followLayout;
        appBarLayout = binding.appBarLayout;
        // Taps on messageLayout reach presenter.onMessageClicked through onFollowClick, and taps
        // on followLayout reach presenter.onFollowClicked through onFollowerClick.
        messageLayout.setOnClickListener(this::onFollowClick);
        followLayout.setOnClickListener(this::onFollowerClick);
        return contentView;
    }

    public void onFollowClick(View view) {
        presenter.onMessageClicked();
    }

    public void onFollowerClick(View view) {
        presenter.onFollowClicked();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 10001 with extras is handled; a result without works_id still passes -1 on
        // to the works page.
        if (requestCode == 10001 && data != null && data.getExtras() != null) {
            int worksId = data.getExtras().getInt("works_id", -1);
            // worksFragment exists only after setupTabs has run.
            if (worksFragment != null) {
                worksFragment.scrollToWorkDelayed(worksId);
            }
        }
    }

    /**
     * Observers use the view's lifecycle owner. presenter is dereferenced without a check at
     * the end, so setPresenter must have run before this.
     */
    @Override
    public void setListeners() {
        FragmentActivity activity = getActivity();
        viewModel = ViewModelLocator.get(activity, CommunityViewModel.class);
        // activity is captured once here and later given to the presenter as the Context for user
        // info.
        viewModel.getUserInfoResult().observe(getViewLifecycleOwner(), r -> {
            // A message of "225" switches the page to its deleted layout with the overlay shown,
            // and that result never reaches the presenter.
            if (r != null && "225".equals(r.message)) {
                hideLoading();
                hideContent();
                hideEmpty();
                showOverlay();
                showContent(true);
            } else if (r != null && presenter != null) {
                showContent(false);
                // For each result, onUserInfoLoaded runs before onStatusChanged.
                presenter.onUserInfoLoaded(activity, r);
                presenter.onStatusChanged(r.status);
            }
        });
        viewModel.getLoginStatus().observe(getViewLifecycleOwner(), loggedIn -> {
            if (presenter != null) {
                // The presenter sees the signed-in user's id first, and then the view model is
                // pointed back at the profile's user id.
                presenter.onLoginUserChecked(viewModel.getCurrentUser().getId());
                viewModel.setUserId(presenter.getUserId());
            }
        });
        // Block status is requested for the id the presenter holds at this moment; a later id
        // change does not request it again here.
        viewModel.getBlackStatus(presenter.getUserId()).observe(getViewLifecycleOwner(), presenter::onBlackTypeLoaded);
        viewModel.getCourses().observe(getViewLifecycleOwner(), presenter::onCoursesLoaded);
    }

    /**
     * When deleted is true, the profile content is hidden and the deleted layout is shown; when
     * false, the reverse. This reads binding, so it may only run between createContentView and
     * afterDestroyView.
     */
    public final void showContent(boolean deleted) {
        if (deleted) {
            binding.contentLayout.setVisibility(View.GONE);
            binding.deletedLayout.setVisibility(View.VISIBLE);
        } else {
            binding.deletedLayout.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterDestroyView() {
        // After this, calls that use binding, such as showContent, throw until createContentView
        // runs again.
        statusHolder = null;
        binding = null;
    }
}
