/*
 * Shows the activities as a horizontally paged carousel of cards, with radio tabs that filter the
 * list. A selector layout is added into the base content root a single time; it supplies the tabs,
 * filter button, empty overlay and list container. Data flows from the view model's LiveData into
 * the pager adapter and the presenter. The presenter calls back here to switch the view model's
 * activity type and to show or hide the empty overlay. On first visibility, the pager's margins
 * are computed after layout so that each page keeps a fixed width-to-height ratio.
 */
package com.dorratec.community.community.active;

import viewmodel.ViewModelLocator;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.R;
import com.dorratec.community.base.BaseStatusFragment;
import com.dorratec.community.base.StatusContracts;
import com.dorratec.community.community.active.detail.ActiveDetailActivity;
import com.dorratec.community.data.community.ActiveType;
import com.dorratec.community.data.database.model.Active;

import app.community.active.ActiveListViewModel;

import java.util.ArrayList;
import java.util.List;

import ui.active.ActiveCardView;
import binding.FragmentActiveSelectorBinding;

public class ActiveFragment extends BaseStatusFragment implements ActiveContract.ActiveContractView {

    public RadioGroup radioGroup;
    public RadioButton allRadio;
    public ImageButton filterButton;
    public FrameLayout emptyView;
    public FrameLayout listContainer;
    public FragmentActiveSelectorBinding binding;
    /**
     * Set once the selector layout has been added; createContentView does not add it again while
     * this stays true.
     */
    public boolean inflated = false;

    public ViewPager viewPager;
    public ActivePagerAdapter adapter;
    public ActiveContract.ActiveContractPresenter presenter;
    /**
     * Zero until the posted measurement in onVisibleLoad runs, so it doubles as the "not yet
     * measured" check and margins are computed only once.
     */
    public int viewPagerWidth;
    public int viewPagerHeight;
    public ActiveListViewModel viewModel;

    public static ActiveFragment newInstance() {
        return new ActiveFragment();
    }

    @Override
    public void setPresenter(@NonNull StatusContracts.StatusPresenter presenter) {
        this.presenter = (ActiveContract.ActiveContractPresenter) presenter;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        rootView = super.createContentView(inflater, parent, savedInstanceState);
        // rootView is the field held by the base class; the selector is added only when the base
        // produced a view and the flag is still false.
        boolean needBefore = rootView != null && !inflated;
        if (needBefore) {
            inflateFragmentLayout(rootView);
        }
        return rootView;
    }

    private void inflateFragmentLayout(View view) {
        // Inflated against the root so it gets that parent's layout params, but not attached
        // there, because addView on the next line attaches it.
        View customView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_active_selector, ((ViewGroup) view), false);
        ((ViewGroup) view).addView(customView);
        inflated = true;
        bindSelector(customView);
    }

    private void bindSelector(View rootView) {
        binding = FragmentActiveSelectorBinding.bind(rootView);
        allRadio = binding.allRadio;
        radioGroup = binding.radioGroup;
        emptyView = binding.emptyView;
        listContainer = binding.listContainer;
        filterButton = binding.filterButton;
        filterButton.setOnClickListener(this::onFilterClick);
        emptyView.setOnClickListener(this::onFilterClick);
    }

    @Override
    public void afterDestroyView() {
        // Drops the binding and status holder once the view is gone. The other view fields keep
        // their last values until the next bind.
        this.statusHolder = null;
        this.binding = null;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_active;
    }

    @Override
    public void initView(View rootView) {
        viewPager = rootView.findViewById(R.id.active_viewpager);
        // The listener only acts in onPageScrollStateChanged, when a scroll settles.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // When a scroll comes to rest on the last card, for example index 4 of 5, the list
                // is refreshed silently. With an empty adapter the right side is -1, so this never
                // matches.
                if (state == ViewPager.SCROLL_STATE_IDLE && viewPager.getCurrentItem() == adapter.getCount() - 1) {
                    viewModel.refreshSilently();
                }
            }
        });
        viewPager.setPageMargin(DensityUtil.dp2px(18));
        // Keeps up to three pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(3);
        String message = ResourceUtil.getLocalizedString(requireContext(), R.string.comm_empty_active);
        this.setMessage(message);
        adapter = new ActivePagerAdapter(getContext());
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onVisibleLoad() {
        resetState();
        // The measurement is posted so that it runs after layout, when getWidth and getHeight are
        // real values.
        if (viewPagerWidth <= 0) {
            viewPager.post(() -> {
                viewPagerWidth = viewPager.getWidth();
                viewPagerHeight = viewPager.getHeight();
                int marginPadding = DensityUtil.dp2px(36);
                int smallMarginPadding = DensityUtil.dp2px(4);
                int viewPagerHeightNew = viewPagerHeight - marginPadding * 2;
                // For a 1080x1920 pager where 36dp is 108px, the area inside the base margins is
                // 864x1704, giving a ratio of about 0.507.
                int viewPagerWidthNew = viewPagerWidth - marginPadding * 2;
                float viewPagerRatio = 1.0f * viewPagerWidthNew / viewPagerHeightNew;
                // width-to-height ratio the pages are fitted to
                float ratio = 0.6086956F;
                int paddingHeight;
                int paddingWidth;
                // In that tall example 0.6087 is greater than 0.507, so the sides keep 108 and the
                // top and bottom get (1920 - (int)(864 / 0.6087)) / 2 = (1920 - 1419) / 2 = 250.
                // For a wide 1920x1080 pager the else-if branch gives sides of (1920 - 525) / 2 =
                // 697.
                if (ratio > viewPagerRatio) {
                    paddingWidth = marginPadding;
                    paddingHeight = (viewPagerHeight - (int) (viewPagerWidthNew / ratio)) / 2;
                } else if (ratio < viewPagerRatio) {
                    paddingWidth = (viewPagerWidth - (int) (viewPagerHeightNew * ratio)) / 2;
                    paddingHeight = marginPadding;
                } else {
                    paddingHeight = marginPadding;
                    paddingWidth = marginPadding;
                }

                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewPager.getLayoutParams();
                params.setMargins(paddingWidth, paddingHeight, paddingWidth, paddingHeight);
                viewPager.setLayoutParams(params);
                // The bottom padding is the extra vertical margin beyond the base 36dp plus 4dp;
                // in the tall example that is 250 - 108 + 12 = 154px.
                listContainer.setPadding(0, 0, smallMarginPadding, paddingHeight - marginPadding + smallMarginPadding);
            });

        }
    }

    @Override
    public void onRetryClick(View rootView) {
        // Requires setListeners to have set viewModel, as lazyLoad also does.
        viewModel.refresh();
    }

    @Override
    public void initData() {
        // Each change of tab goes to the presenter, which maps it to an index and calls loadByTab.
        radioGroup.setOnCheckedChangeListener(presenter::onTabChecked);
    }

    @Override
    public void setListeners() {
        viewModel = ViewModelLocator.get(getActivity(), ActiveListViewModel.class);
    }

    @Override
    public boolean isListEmpty() {
        // Emptiness comes from the count the presenter stored on the last load, not from the
        // adapter.
        return presenter.isListEmpty();
    }

    public final void openActiveDetail(int activeId, String activeTitle) {
        ActiveDetailActivity.start3(getActivity(), activeId, activeTitle);
    }

    public void onFilterClick(View view) {
        presenter.toggleEmptyState();
    }

    @Override
    public void lazyLoad() {
        // The observer is tied to the host activity's lifecycle, not the fragment view's. On each
        // update the adapter is refilled first, then the presenter's count, and then the status,
        // so status handling sees the new size.
        viewModel.getActiveList().observe(getActivity(), activeResource -> {
            if (activeResource != null) {
                adapter.setActives(activeResource.data);
                presenter.onDataLoaded(activeResource);
                presenter.onStatusChanged(activeResource.status);
            }
        });
        // performClick checks the button, which fires the group listener and runs onTabChecked,
        // giving loadByTab(0). A RadioButton that is already checked does not toggle, so the
        // listener does not fire then.
        allRadio.performClick(); // 默认加载全部，同时选中RadioButton
    }

    @Override
    public void loadByTab(int index) {
        // Any other index, including -1 when the checked id is not a child of the group, leaves
        // the view model's type unchanged.
        switch (index) {
            case 0:
                viewModel.setActiveType(ActiveType.ACTIVE_ALL);
                break;
            case 1:
                viewModel.setActiveType(ActiveType.ACTIVE_ONGOING);
                break;
            case 2:
                viewModel.setActiveType(ActiveType.ACTIVE_FINISHED);
                break;
        }
    }

    public void resetState() {
        // Before the view exists emptyView and filterButton are null, so the reset is skipped.
        if (viewCreated) {
            hideEmptyView();
            setFilterSelected(false);
        }
    }

    @Override
    public void setCurrentPage(int currentItem) {
        viewPager.setCurrentItem(currentItem);
    }

    @Override
    public void setFilterSelected(boolean selected) {
        filterButton.setSelected(selected);
    }

    @Override
    public void hideEmptyView() {
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isEmptyShown() {
        return emptyView.getVisibility() == View.VISIBLE;
    }

    public class ActivePagerAdapter extends PagerAdapter {

        public Context context;

        public ActivePagerAdapter(Context context) {
            this.context = context;
        }

        public List<Active> actives = new ArrayList<>();

        /**
         * The list given is copied into the adapter's own list; null or empty input just clears
         * it, which makes getCount 0.
         */
        public void setActives(List<Active> actives) {
            this.actives.clear();
            if (actives != null && !actives.isEmpty()) {
                this.actives.addAll(actives);
            }
            this.notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return actives.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a new card tagged with its position. The click handler captures this
            // position's Active, so it opens the detail page for that item.
            ActiveCardView view = new ActiveCardView(context);
            view.setTag(position);
            Active active = actives.get(position);
            view.setActive(active);
            view.setOnClickListener(v -> openActiveDetail(active.getId(), active.getTitle()));
            container.addView(view);
            return view;
        }
    }
}
