/*
 * Hosts the works detail screen as a fragment and feeds a presenter from a shared
 * CommunityViewModel whose LiveData it observes. Pager scrolls, refresh pulls, configuration
 * changes and video control visibility go to the presenter. The presenter calls back through View2
 * to fill the pager with WorksCardView pages and to show or hide the photo and video child
 * fragments. Lifecycle and visibility callbacks keep the resumed and visibleToUser flags, which
 * together decide the video fragment's visibility. observeData needs the widgets that
 * createContentView binds.
 */
package com.dorratec.community.community.works.detail;

import viewmodel.ViewModelLocator;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import app.muxer.FragmentNavigator;
import app.ui.ViewListPagerAdapter;

import com.dorratec.common.util.ToastUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.R;
import com.dorratec.community.community.widget.works.WorksCardView;
import com.dorratec.community.community.widget.works.WorksContract;
import com.dorratec.community.community.works.photo.WorksPhotoFragment;
import com.dorratec.community.community.works.reply.ReplyActivity;
import com.dorratec.community.community.works.video.WorksVideoFragment;
import com.dorratec.community.data.database.model.Works;
import com.dorratec.playcommon.base.BaseFragment;
import com.dorratec.playcommon.widget.view.SideViewPager;

import java.util.ArrayList;
import java.util.List;

import binding.ActivityWorksDetailBinding;
import ui.community.CommunityViewModel;

public class WorksDetailFragment extends BaseFragment implements WorksDetailContract.View2 {

    /**
     * Intent extra key under which finishWithResult returns the current works id to the calling
     * activity.
     */
    public static final String WORKS_ID = "works_id";

    public SideViewPager viewPager;
    public CommunityViewModel viewModel;
    /**
     * Lets the logged-in observer ignore its first emission, so the works id is only pushed again
     * on later login changes.
     */
    public boolean firstLoad = true;

    public WorksPhotoFragment photoFragment;
    public WorksVideoFragment videoFragment;
    public FrameLayout videoContainer;
    public ImageButton backButton;
    /**
     * Adaptador para los items del viewpager
     */
    public ViewListPagerAdapter pagerAdapter;
    /**
     * @see WorksDetailContract.Presenter
     */
    public WorksDetailContract.Presenter presenter;
    /**
     * @see SwipeRefreshLayout
     */
    public SwipeRefreshLayout refreshLayout;
    public ProgressBar progressBar;
    /**
     * Controla si el SwipeRefreshLayout está activo
     */
    public boolean refreshEnabled;
    /**
     * Controla si el video está visible al usuario
     */
    public boolean visibleToUser = true;
    /**
     * Controla si el video puede reproducirse
     */
    public boolean resumed;
    /**
     * Last known orientation; in landscape, back presses go to the video controller instead of
     * finishing.
     */
    public int orientation;

    public ActivityWorksDetailBinding binding;
    /**
     * True only while the fragment is both visible to the user and resumed, as worked out in
     * updateVideoPlayback; reapplied to the video fragment on resume and pause.
     */
    public boolean videoActive = true;

    public static WorksDetailFragment newInstance() {
        return new WorksDetailFragment();
    }

    /**
     * presenter.start() adds the child fragments into videoContainer and sets the refresh offset,
     * so the widgets must already be bound. The view model is fetched only afterwards, which makes
     * the setWorksId call here the first one that can write the id.
     */
    private void observeData() {
        if (presenter == null) {
            // The one-argument constructor registers itself through setPresenter and keeps the
            // presenter's default launch settings; a presenter set earlier through setPresenter is
            // kept instead.
            presenter = new WorksDetailPresenter(this);
        }
        pagerAdapter = new ViewListPagerAdapter();
        presenter.start();

        viewModel = ViewModelLocator.get(getActivity(), CommunityViewModel.class);
        setWorksId(presenter.getWorksId());
        viewModel.setKeyword(presenter.getExtraParam());
        viewModel.setPageType(presenter.getPageType());
        viewModel.setMessageCommentId(presenter.getMessageCommentId());
        presenter.openReplyIfNeeded();

        viewModel.getWorksDetailLive().observe(getActivity(), presenter::onWorksUpdated);
        viewModel.getWorksListLive().observe(getActivity(), presenter::onWorksListLoaded);
        viewModel.getLoggedInLive().observe(getActivity(), (Boolean isLoggedIn) -> {
            if (!firstLoad) { // the initial emission is skipped
                viewModel.setWorksId(viewModel.getWorksId());
            }
            firstLoad = false;
        });
    }

    // back button
    public void onBackButtonClick(View view) {
        exitFullscreenOrFinish();
    }

    /**
     * Salir de reproducción en pantalla completa o terminar la actividad
     */
    public final void exitFullscreenOrFinish() {
        // Only landscape with a video fragment present routes the press to the video controller;
        // every other case finishes with a result.
        if (videoFragment != null && orientation == Configuration.ORIENTATION_LANDSCAPE) {
            videoFragment.onControllerClick(null);
        } else {
            finishWithResult();
        }
    }

    private void setupListeners() {
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                presenter.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                presenter.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The refresh listener is attached only if the presenter is already refreshable when this
        // runs.
        if (presenter.isRefreshable()) {
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    presenter.onRefresh();
                }
            });
        }
    }

    /**
     * The play flag alone decides resume versus pause. The visibility sent to the video fragment
     * needs both visibleToUser and resumed.
     */
    public final void updateVideoPlayback(boolean play) {
        if (visibleToUser && resumed) {
            videoActive = true;
        } else {
            videoActive = false;
        }
        if (videoFragment != null) {
            videoFragment.setVisible(videoActive);
            if (play) {
                videoFragment.resumePlayback();
            } else {
                videoFragment.pausePlayback();
            }
        }
    }

    @Override
    public void setPresenter(@NonNull WorksDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setWorksId(int worksId) {
        // Skips the write while the view model is not yet obtained, or when it already holds this
        // id.
        if (viewModel != null && viewModel.getWorksId() != worksId) {
            viewModel.setWorksId(worksId);
        }
    }

    @Override
    public WorksContract.DetailView createWorksView(Works works) {
        // Each page is a new WorksCardView, given the circle publisher id before the works.
        WorksCardView detailView = new WorksCardView(getContext());
        detailView.setCirclePublisherId(presenter.getCirclePublisherId());
        detailView.setWorks(works);
        return detailView;
    }

    @Override
    public int getWorksId() {
        // Reads from the view model, so it must not run before observeData has assigned viewModel.
        return viewModel.getWorksId();
    }

    @Override
    public void setRefreshOffset(boolean scale, int start, int end) {
        refreshLayout.setProgressViewOffset(scale, start, end);
    }

    @Override
    public int getItemCount() {
        // Counts the adapter's views, which setWorksList, replaceItem, remove and clearItems
        // change directly.
        return pagerAdapter.views.size();
    }

    @Override
    public int getCurrentPageIndex() {
        return viewPager.getCurrentItem();
    }

    @Override
    public void showBackButton() {
        backButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBackButton() {
        backButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public FrameLayout getVideoContainer() {
        return videoContainer;
    }

    @Override
    public WorksContract.DetailView getItem(int position) {
        // Casts the stored page to DetailView; every page added here comes from createWorksView.
        return (WorksContract.DetailView) pagerAdapter.getViewAt(position);
    }

    @Override
    public void setupAdapter() {
        // The adapter is attached once; later rebuilds change its views in place.
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(pagerAdapter);
        }
    }

    @Override
    public void addPhotoFragment() {
        // Looks the child fragment up by tag first, so an instance already in the child fragment
        // manager is reused instead of added twice.
        photoFragment = (WorksPhotoFragment) getChildFragmentManager().findFragmentByTag("WorksPhotoFragment");
        if (photoFragment == null) {
            photoFragment = new WorksPhotoFragment();
            FragmentNavigator.add(
                    getChildFragmentManager(), photoFragment, videoContainer.getId(), "WorksPhotoFragment");
        }
    }

    @Override
    public void showPhotoFragment() {
        FragmentNavigator.show(getChildFragmentManager(), photoFragment);
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void showMessage(int resId) {
        showMessage(ResourceUtil.getString(requireContext(), resId));
    }

    @Override
    public void setWorksList(List<Works> list) {
        ArrayList<View> views = new ArrayList<>();
        for (Works works : list) {
            views.add(createWorksView(works).getView());
        }
        pagerAdapter.addViews(views);
    }

    @Override
    public void replaceItem(int i, Works works) {
        // Inserts a new card at the position rather than overwriting, so the page count grows by
        // one until the caller removes another page.
        pagerAdapter.insertView(i, createWorksView(works).getView());
    }

    @Override
    public void addVideoFragment() {
        // The gesture flag and both listeners are set only on a newly created instance. Visibility
        // is reapplied to a found instance as well.
        videoFragment = (WorksVideoFragment) getChildFragmentManager().findFragmentByTag("WorksVideoFragment");
        if (videoFragment == null) {
            videoFragment = WorksVideoFragment.newInstanceWithGesture(presenter.shouldUseGesture());
            videoFragment.controlsVisibilityListener = presenter::onVideoVisibilityChanged;
            // While the user seeks, pull-to-refresh is switched off. Afterwards it returns to the
            // value last stored by setRefreshEnabled rather than simply on.
            videoFragment.setSeekListener((active) -> {
                if (active) {
                    refreshLayout.setEnabled(false);
                } else {
                    refreshLayout.setEnabled(refreshEnabled);
                }
            });
            FragmentNavigator.add(
                    getChildFragmentManager(), videoFragment, videoContainer.getId(), "WorksVideoFragment");
        }
        videoFragment.setVisible(videoActive);
    }

    @Override
    public void showVideoFragment() {
        FragmentNavigator.show(getChildFragmentManager(), videoFragment);
    }

    @Override
    public void hidePhotoFragment() {
        FragmentNavigator.hide(getChildFragmentManager(), photoFragment);
    }

    @Override
    public void hideVideoFragment() {
        FragmentNavigator.hide(getChildFragmentManager(), videoFragment);
    }

    @Override
    public void setCurrentItem(int position) {
        viewPager.setCurrentItem(position, false);
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        // Stored so the seek listener can restore it after a seek ends.
        refreshEnabled = enabled;
        refreshLayout.setEnabled(enabled);
    }

    @Override
    public void remove(int position) {
        pagerAdapter.removeViewAt(position);
    }

    @Override
    public void openReply() {
        ReplyActivity.start(getActivity(), viewModel.getMessageCommentId(), viewModel.getPageType(), viewModel.getKeyword());
    }

    @Override
    public void showLoading() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void refreshData() {
        // A refresh only clears the id held in the view model; the presenter has already dropped
        // its current works in onRefresh.
        viewModel.clearWorksId();
    }

    @Override
    public void refreshCurrentWorks() {
        // Both steps are guarded because this can run before the video fragment or the presenter
        // exists.
        if (videoFragment != null) {
            videoFragment.requestFavorite();
        }
        if (presenter != null) {
            presenter.updateCurrentWorks();
        }
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
        // Also hides the progress bar, which no method here shows again.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void disableScroll() {
        viewPager.setCanScroll(false);
    }

    @Override
    public void enableScroll() {
        viewPager.setCanScroll(true);
    }

    @Override
    public void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra(WORKS_ID, viewModel.getWorksId());
        // The activity gets the current works id under WORKS_ID, then finishes with any
        // shared-element transition.
        getActivity().setResult(10002, intent);
        ActivityCompat.finishAfterTransition(getActivity());
    }

    @Override
    public void clearItems() {
        pagerAdapter.clearViews();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_works_detail;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, and every widget field is bound before afterViewCreated uses
        // them.
        binding = ActivityWorksDetailBinding.inflate(inflater, null, false);
        progressBar = binding.progressBar;
        videoContainer = binding.videoLayout.videoContainer;
        refreshLayout = binding.refreshLayout;
        viewPager = binding.viewPager;
        backButton = binding.backButton;
        backButton.setOnClickListener(this::onBackButtonClick);
        return binding.rootView;
    }

    @Override
    public void afterViewCreated(View view, Bundle savedInstanceState) {
        // Order matters: setupListeners reads presenter.isRefreshable, so observeData must create
        // the presenter first.
        observeData();
        setupListeners();
        updateOrientation();
    }

    @Override
    public void afterResume() {
        if (videoFragment != null) {
            videoFragment.setVisible(videoActive);
        }
    }

    @Override
    public void onUserInvisible() {
        // onUserInvisible and onUserVisible keep the resumed half of the visibility rule, and
        // pause or resume playback.
        resumed = false;
        updateVideoPlayback(false);
    }

    @Override
    public void onUserVisible() {
        resumed = true;
        updateVideoPlayback(true);
    }

    @Override
    public void afterPause() {
        if (videoFragment != null) {
            videoFragment.setVisible(videoActive);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the fragment clears visibleToUser and pauses playback; showing it sets the flag
        // and resumes.
        visibleToUser = !hidden;
        updateVideoPlayback(!hidden);
    }

    @Override
    public void onBackPressed() {
        exitFullscreenOrFinish();
    }

    @Override
    public void afterDestroyView() {
        binding = null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The orientation is stored before the presenter is notified, so a back press during the
        // change already sees the new value.
        orientation = newConfig.orientation;
        presenter.onConfigurationChanged(newConfig);
    }

    public final void updateOrientation() {
        // Sets the starting orientation, since onConfigurationChanged only covers later changes.
        orientation = getResources().getConfiguration().orientation;
    }
}
