/*
 * Shows the school screen's banner strip above a row of course-type tabs linked to a pager of
 * CourseListFragment pages, inside a swipe-to-refresh layout. Views come from the binding in
 * createContentView; initView then connects an activity-scoped CourseViewModel, whose banner and
 * course-type results go to the presenter, and adds the fixed all-courses tab. The presenter calls
 * back to clear and add tabs and to build the pager. Pulling to refresh, retrying and lazy loading
 * request banners again.
 */
package com.dorratec.community.school;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.dorratec.common.util.Windows;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.R;
import com.dorratec.community.base.BaseStatusFragment;
import com.dorratec.community.base.StatusContracts;
import com.dorratec.community.base.ListPresenterImpl;
import com.dorratec.community.community.widget.autoImage.AutoImageView;
import com.dorratec.community.data.database.model.Banner;
import com.dorratec.community.data.database.model.CourseType;
import com.dorratec.image.Images;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

import app.community.course.CourseViewModel;

import ui.binding.FragmentSchoolBinding;

import app.muxer.FragmentNavigator;

import app.ui.FragmentListPagerAdapter;

import app.ui2.RadioPagerLinker;

import adapter.BaseListAdapter;
import adapter.ItemViewHolder;

/**
 * 课堂
 */
public class SchoolFragment extends BaseStatusFragment implements SchoolContract.View2 {
    /**
     * Tag under which SchoolActivity adds and later finds this fragment.
     */
    public static final String TAG7 = "SchoolFragment";

    public SchoolContract.Presenter presenter;

    public CourseViewModel schoolViewModel;

    public FragmentSchoolBinding binding;
    //---------------------------------------------------------------------
    //region 绑定的View
    //分类
    public RadioGroup tabGroup;
    public HorizontalScrollView tabScrollView;
    public ViewPager viewPager;
    //推荐内容
    public LinearLayout contentLayout2;
    //滑动刷新
    public SwipeRefreshLayout refreshLayout;
    public AppBarLayout appBarLayout;
    public RecyclerView bannerRecyclerView;
    //endregion
    //---------------------------------------------------------------------
    public FragmentListPagerAdapter pagerAdapter;
    public BannerAdapter bannerAdapter;
    /**
     * Pages in the same order as the radio buttons in tabGroup, so tab index and page index match;
     * index 0 is always the all-courses page.
     */
    public List<Fragment> fragments;

    public static SchoolFragment newInstance() {
        return new SchoolFragment();
    }

    @Override
    public void initData() {
        refreshLayout.setOnRefreshListener(() -> schoolViewModel.requestBanners());
        // Refreshing is only allowed while the app bar offset is 0, that is fully expanded; any
        // collapse disables the swipe.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) ->
                refreshLayout.setEnabled(verticalOffset == 0));
    }

    @Override
    public void initView(View view) {
        FragmentActivity context = getActivity();
        // Nothing is bound if the fragment is not attached to an activity.
        if (context == null) return;
        bindViewModel(context);
        addDefaultTab();
    }

    @Override
    public void addCourseTab(CourseType type, int tagId) {
        // The radio button is added before the page so both stay at the same index.
        addTab(type.getStr());
        // Reuses a page the child fragment manager already holds under the pager's name for this
        // position; tagId is that position, starting at 1 because 0 is the all-courses tab.
        CourseListFragment fragment = (CourseListFragment) getChildFragmentManager().findFragmentByTag(FragmentNavigator.makeFragmentName(viewPager.getId(), tagId));
        if (fragment == null) fragment = new CourseListFragment();
        fragment.setTypeId(String.valueOf(type.getId()));
        new ListPresenterImpl<>(fragment);
        fragments.add(fragment);
    }

    //<editor-fold desc="错误和加载数据">
    @Override
    public void onRetryClick(View v) {
        schoolViewModel.requestBanners();
    }
    //</editor-fold>

    @Override
    public void hideRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_school;
    }

    @Override
    public void showContent2() {
        contentLayout2.setVisibility(View.VISIBLE);
    }

    public void addDefaultTab() {
        //添加全部
        addTab(ResourceUtil.getString(requireContext(), R.string.active_all));
        //全部课程
        CourseListFragment fragment = (CourseListFragment) getChildFragmentManager().findFragmentByTag(FragmentNavigator.makeFragmentName(viewPager.getId(), 0));
        if (fragment == null) fragment = new CourseListFragment();
        new ListPresenterImpl<>(fragment);
        // Starts a new page list, so this must run before any addCourseTab call; clearTabs relies
        // on it to restart the list with the all-courses page.
        fragments = new ArrayList<>();
        fragments.add(fragment);
    }

    public void addTab(String name) {
        RadioButton textView = new RadioButton(getContext());
        // Removes the radio circle so each tab shows only its text.
        textView.setButtonDrawable(null);
        textView.setText(name);
        textView.setTextColor(ResourceUtil.getColor(requireContext(), R.color.com_color_black_text));
        textView.setGravity(Gravity.START | Gravity.BOTTOM);
        textView.setOnCheckedChangeListener((btn, ck) -> {
            // The checked tab grows to 22 and others return to 16. The scroll puts the checked
            // tab's left edge a third of the screen width from the left: a tab at x=900 on a
            // 1080-pixel-wide screen scrolls to 900 - 360 = 540.
            if (ck) {
                //放大按钮
                textView.setTextSize(22);
                //居中
                tabScrollView.smoothScrollTo(btn.getLeft() - Windows.getScreenSize(requireContext()).getWidth() / 3, 0);
            } else {
                //还原
                textView.setTextSize(16);
            }
        });
        // Each tab gets 16dp padding on both sides and a 12dp end margin, and fills the group's
        // height.
        int p = DensityUtil.dp2px(16);
        textView.setPadding(p, 0, p, 0);
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMarginEnd(DensityUtil.dp2px(12));
        tabGroup.addView(textView, layoutParams);
    }

    @Override
    public void setupPager() {
        pagerAdapter = new FragmentListPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        RadioPagerLinker.bind(tabGroup, viewPager);
        if (tabGroup.getChildCount() > 0) {
            // Checks the first tab so the all-courses tab starts selected and enlarged.
            tabGroup.check(tabGroup.getChildAt(0).getId());
        }
        // Keeps every page alive off screen, so switching tabs does not recreate a page's list.
        viewPager.setOffscreenPageLimit(fragments.size());
    }

    public void setupBanner() {
        bannerAdapter = new BannerAdapter();
        bannerRecyclerView.setAdapter(bannerAdapter);
    }

    public final void bindViewModel(FragmentActivity context) {
        bannerRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Without a presenter the banner adapter and the view model observers are never set up,
        // and schoolViewModel stays null, which lazyLoad checks for.
        if (presenter == null) return;
        setupBanner();
        // Shared with the host activity, and its observers below follow the activity's lifecycle
        // rather than this fragment's.
        schoolViewModel = new ViewModelProvider(context).get(CourseViewModel.class);
        schoolViewModel.getBanners().observe(context, resource -> presenter.onBannersLoaded(resource));
        schoolViewModel.getCourseTypes().observe(context, resource -> presenter.onCourseTypesLoaded(resource));
    }

    @Override
    public boolean isListEmpty() {
        return presenter.isListEmpty();
    }

    @Override
    public void setPresenter(@NonNull StatusContracts.StatusPresenter p) {
        this.presenter = (SchoolContract.Presenter) p;
    }

    @Override
    public void hideContent2() {
        contentLayout2.setVisibility(View.GONE);
    }

    @Override
    public boolean isPagerEmpty() {
        // Counts the pager's child views, not the adapter's pages.
        return viewPager.getChildCount() <= 0;
    }

    @Override
    public void clearTabs() {
        // Rebuilds from scratch: every tab and page is dropped and the all-courses tab is added
        // back first.
        tabGroup.removeAllViews();
        fragments.clear();
        addDefaultTab();
    }


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.createContentView(inflater, container, savedInstanceState);
        // Views are bound from overlayView, not from the view returned by the base class.
        binding = FragmentSchoolBinding.bind(overlayView);
        bannerRecyclerView = binding.rvBanner;
        viewPager = binding.vpCourse;
        contentLayout2 = binding.llRecommend;
        tabGroup = binding.rgTabs;
        tabScrollView = binding.hsvTabs;
        refreshLayout = binding.refreshLayout;
        appBarLayout = binding.appBar;
        return view;
    }

    /**
     * 推荐内容适配器
     */
    public static class BannerAdapter extends BaseListAdapter<Banner> {

        @Override
        public View createView(int viewType, Context context, ViewGroup parent) {
            return LayoutInflater.from(context).inflate(R.layout.view_school_recommend, null, true);
        }

        @Override
        public boolean areItemsSame(Banner oldItem, Banner newItem) {
            // Banners count as the same item when their ids match, and as unchanged only when
            // equals holds.
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsSame(Banner oldItem, Banner newItem) {
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int p) {
            Banner item = getItem(p);
            AutoImageView bannerImageView = (AutoImageView) holder.getView(R.id.iv_banner);
            TextView titleView = (TextView) holder.getView(R.id.tv_title);
            TextView contentView = (TextView) holder.getView(R.id.tv_content);
            bannerImageView.setBanner(item);
            Images.loadRoundImage(bannerImageView, item.getImage(), (int) ResourceUtil.getDimension(holder.itemView, R.dimen.image_radius), R.drawable.shape_rectangle_gray_bg);
            titleView.setText(item.getTitle());
            contentView.setText(item.getText());
        }
    }

    @Override
    public void lazyLoad() {
        // Skipped when bindViewModel returned early and no view model was obtained.
        if (schoolViewModel != null) schoolViewModel.requestBanners();
    }

    @Override
    public void showBanners(List<Banner> banners) {
        // Needs setupBanner to have run, which happens only when a presenter was attached before
        // initView.
        bannerAdapter.updateItems(banners);
    }
}
