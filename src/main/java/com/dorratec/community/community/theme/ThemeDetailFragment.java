/*
 * Theme detail page that shows an introduction, a share count, and a two-tab pager (newest, hot)
 * linked to a radio group. It observes the activity-scoped `WorksViewModel` theme. Each emission
 * recomputes the empty flag and passes the resource to the presenter, first for data and then for
 * status. `lazyLoad` starts the presenter, which selects the newest tab, and then builds the
 * pager. Publishing opens `PublishWorksActivity` with the theme title and id. A result for request
 * 10001 collapses the app bar and scrolls the current tab to the returned work.
 */
package com.dorratec.community.community.theme;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.dorratec.community.R;
import com.dorratec.community.base.BaseStatusFragment;
import com.dorratec.community.base.ListPresenterImpl;
import com.dorratec.community.base.StatusContracts;
import com.dorratec.community.community.theme.list.ThemeHotFragment;
import com.dorratec.community.community.theme.list.ThemeNewestFragment;
import com.dorratec.community.data.resource.Status;
import com.dorratec.community.publish.PublishWorksActivity;

import app.community.works.WorksViewModel;

import viewmodel.ViewModelLocator;

import java.util.ArrayList;
import java.util.List;

import databinding.FragmentThemeDetailBinding;

import app.ui.FragmentListPagerAdapter;

import app.ui2.RadioPagerLinker;

/**
 * Fragment that display details of theme
 */
public class ThemeDetailFragment extends BaseStatusFragment implements ThemeContract.View2 {

    public static ThemeDetailFragment newInstance() {
        ThemeDetailFragment fragment = new ThemeDetailFragment();
        return fragment;
    }

    /**
     * Assigned by `ThemePresenter`'s constructor through `setPresenter`. It stays null until a
     * presenter is created, and `lazyLoad` and the observer check for that.
     */
    public ThemeContract.Presenter presenter;
    public WorksViewModel viewModel;

    public FragmentThemeDetailBinding binding;
    public TextView introductionView;
    public TextView shareCountView;
    public Button publishButton;
    public RadioButton tabNewest;
    public RadioButton tabHot;
    public ViewPager viewPager;
    public AppBarLayout appBarLayout;
    public RadioGroup tabGroup;
    /**
     * The order is newest at index 0 and hot at index 1. `onActivityResult` maps pager positions
     * to fragments using this order.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public ThemeNewestFragment newestFragment;
    public ThemeHotFragment hotFragment;
    /**
     * Starts true and becomes false only while the latest theme resource is `SUCCESS` with
     * non-null data.
     */
    public boolean showEmptyState = true;

    private void setupViewPager() {
        RadioPagerLinker.link(tabGroup, viewPager);
        // The fragments are added only while the list is empty, so calling `lazyLoad` again does
        // not add duplicate tabs.
        if (fragments != null && fragments.size() <= 0) {
            if (newestFragment == null) {
                newestFragment = new ThemeNewestFragment();
            }
            new ListPresenterImpl<>(newestFragment);
            fragments.add(newestFragment);

            if (hotFragment == null) {
                hotFragment = new ThemeHotFragment();
            }
            new ListPresenterImpl<>(hotFragment);
            fragments.add(hotFragment);
        }
        // A new adapter is built on every call, over the same fragment list and the child fragment
        // manager.
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onRetryClick(View view) {
        // Reloading goes through the view model, and the result comes back through the observer
        // registered in `setListeners`.
        viewModel.reloadTheme();
    }

    public void onPublishClick(View view) {
        // Reads the title and id from the presenter, so a presenter must be attached by the time
        // publish is clicked.
        if (getActivity() != null)
            PublishWorksActivity.startWithTheme(getActivity(), presenter.getThemeTitle(), presenter.getThemeId());
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_theme_detail;
    }

    @Override
    public void setPresenter(@NonNull StatusContracts.StatusPresenter presenter) {
        // The cast requires a `ThemeContract.Presenter`. Any other `StatusPresenter` throws a
        // `ClassCastException`.
        this.presenter = (ThemeContract.Presenter) presenter;
    }

    @Override
    public void setListeners() {
        FragmentActivity activity = getActivity();
        viewModel = ViewModelLocator.get(activity, WorksViewModel.class);
        // Observes with the activity as lifecycle owner, so the subscription follows the
        // activity's lifecycle rather than this fragment's view.
        viewModel.getTheme().observe(activity, v -> {
            // Examples: `LOADING` gives true, `SUCCESS` with data gives false, and `SUCCESS` with
            // null data gives true. The flag is set before `onStatusChanged`, so
            // `ThemePresenter.isListEmpty`, which delegates here, reflects this emission.
            showEmptyState = true;
            if (v != null && presenter != null) {
                if (v.status == Status.SUCCESS && v.data != null)
                    showEmptyState = false;
                presenter.onDataLoaded(activity, v);
                presenter.onStatusChanged(v.status);
            }
        });
    }

    @NonNull
    @Override
    public Context getNonNullContext() {
        return requireContext();
    }

    @Override
    public void setIntroduction(String text) {
        // The introduction text is parsed as HTML, so markup in the theme text is rendered rather
        // than shown literally.
        introductionView.setText(Html.fromHtml(text));
    }

    @Override
    public void setShareCount(String text) {
        shareCountView.setText(text);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.createContentView(inflater, container, savedInstanceState);
        // Binds to `overlayView` from the base class, not to `rootView`, so the theme layout's
        // views are looked up there.
        binding = FragmentThemeDetailBinding.bind(overlayView);
        introductionView = binding.introductionText;
        shareCountView = binding.shareCountText;
        publishButton = binding.publishButton;
        tabNewest = binding.newestRadio;
        tabHot = binding.hotRadio;
        tabGroup = binding.tabGroup;
        viewPager = binding.viewPager;
        appBarLayout = binding.appBar;
        publishButton.setOnClickListener(this::onPublishClick);
        return rootView;
    }

    @Override
    public void lazyLoad() {
        if (presenter != null) {
            // `start` selects the newest tab before the pager is set up on the next line.
            presenter.start();
            setupViewPager();
        }
    }

    @Override
    public boolean isListEmpty() {
        return showEmptyState;
    }

    @Override
    public void selectNewestTab() {
        // `performClick` is used instead of `setChecked` so that the button's click handling runs
        // as if the user had tapped the tab.
        tabNewest.performClick();
    }

    @Override
    public void afterDestroyView() {
        // Releases view references after the view is destroyed. The other view fields, such as
        // `viewPager`, keep their references.
        statusHolder = null;
        binding = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 10001 that carry extras are handled. `works_id` defaults
        // to -1 when absent.
        if (requestCode == 10001) {
            if (data != null && data.getExtras() != null) {
                appBarLayout.setExpanded(false);
                int worksId = data.getExtras().getInt("works_id", -1);
                // Page 0 is `newestFragment`, and any other page goes to `hotFragment`, following
                // the order of `fragments`.
                if (viewPager.getCurrentItem() == 0) {
                    newestFragment.scrollToWorkDelayed(worksId);
                } else {
                    hotFragment.scrollToWorkDelayed(worksId);
                }
            }
        }
    }
}
