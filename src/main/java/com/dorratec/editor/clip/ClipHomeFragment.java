/*
 * Hosts five editing pages in a pager that cannot be swiped, switched through a radio group whose
 * checked button and the pager's current page are kept in step both ways. initPresenter builds the
 * pages from the videos in the arguments, then calls initPages, which uses viewPager and tabGroup
 * bound in createContentView. Choosing a tab sets the editor's current function tag. Selecting a
 * page updates the editor's reset button and usually posts a refresh on the UiStateViewModel. The
 * back button posts the same refresh through finishEdit, after notifying the registered
 * WaveListener.
 */
package com.dorratec.editor.clip;

import viewmodel.ViewModelLocator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorratec.editor.R;
import com.dorratec.editor.base.BaseEditFragment;
import com.dorratec.editor.clip.change.ChangeSpeedFragment;
import com.dorratec.editor.clip.clip.ClipVideoFragment;
import com.dorratec.editor.clip.frame.FrameFragment;
import com.dorratec.editor.clip.rotate.RotateFragment;
import com.dorratec.editor.clip.size.SizeFragment;

import uistate.UiStateViewModel;

import java.util.ArrayList;
import java.util.List;

import app.ui.FragmentStateListPagerAdapter;

import binding.ClipHomeBinding;

import app.editor.timeline.WaveListener;

import app.editor.VideoFrame;

public class ClipHomeFragment extends BaseEditFragment {

    /**
     * Argument key for the VideoFrame list handed to the first page; newInstance leaves it unset.
     */
    public static final String KEY_VIDEOS = "videos";
    public final static String TAG = "ClipHomeFragment";
    /**
     * Tags passed to the editor's setCurrentFunction when a tab is chosen, one per page.
     */
    public final static String TAG_CLIP_VIDEO = "ClipVideoFragment";
    public final static String TAG_CHANGE_SPEED = "ChangeSpeedFragment";
    public final static String TAG_ROTATE = "RotateFragment";
    public final static String TAG_SIZE = "SizeFragment";
    public final static String TAG_FRAME = "FrameFragment";

    public ClipHomeBinding binding;

    public UiStateViewModel editorModel;

    public CustomViewPager viewPager;
    public FragmentStateListPagerAdapter pagerAdapter;
    public RadioGroup tabGroup;

    public List<Fragment> pages;

    public ClipVideoFragment clipFragment;
    public ChangeSpeedFragment speedFragment;
    public RotateFragment rotateFragment;
    public SizeFragment sizeFragment;
    public FrameFragment frameFragment;
    /**
     * Replaced by the arguments list in initPresenter and by viewModel.getFrames() whenever a page
     * is selected.
     */
    public List<VideoFrame> videos = new ArrayList<>();
    public WaveListener backCallback;


    public static ClipHomeFragment newInstance() {
        ClipHomeFragment fragment = new ClipHomeFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void initViews() {

    }

    /**
     * Notifies the registered callback first, if any, then posts a null value on the refresh
     * event.
     */
    public void finishEdit() {
        if (backCallback != null) {
            backCallback.onWaveUpdate();
        }
        editorModel.getRefreshEvent().postValue(null);
    }


    private void onBackClick(View v) {
        finishEdit();
    }

    public void setOnFragmentBack(WaveListener callback) {
        this.backCallback = callback;
    }


    public final void bindTabs(final RadioGroup rg, ViewPager viewPager) {
        // Tab ids map to pages 0 to 4 in the order they are added in initPresenter; an unknown id
        // falls back to the first page.
        rg.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.clip_tab_clib_rb) {
                switchTab(viewPager, 0, TAG_CLIP_VIDEO);
            } else if (checkedId == R.id.clip_tab_speed_rb) {
                switchTab(viewPager, 1, TAG_CHANGE_SPEED);
            } else if (checkedId == R.id.clip_tab_rotate_rb) {
                switchTab(viewPager, 2, TAG_ROTATE);
            } else if (checkedId == R.id.clip_tab_size_rb) {
                switchTab(viewPager, 3, TAG_SIZE);
            } else if (checkedId == R.id.clip_tab_frame_rb) {
                switchTab(viewPager, 4, TAG_FRAME);
            } else {
                switchTab(viewPager, 0, TAG_CLIP_VIDEO);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The radio button at the page's index is checked, so the group's children must be
                // ordered like pages.
                View child = rg.getChildAt(position);
                if (child != null) {
                    //Checked
                    rg.check(child.getId());
                    // Reset stays visible on pages 0 and 3, and on pages 2 and 4 only when
                    // viewModel.isRotateOver() or viewModel.isFrameOver() respectively returns
                    // true.
                    boolean isReset = position == 0
                            || position == 3
                            || (position == 2 && viewModel.isRotateOver())
                            || (position == 4 && viewModel.isFrameOver());
                    getEditor().setResetVisible(isReset);
                    onToggle(false);
                }
                videos = viewModel.getFrames();
                // No refresh is posted when the last page is selected; with five pages, that is
                // index 4.
                if (position != pages.size() - 1) {
                    editorModel.getRefreshEvent().postValue(null);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    public final void switchTab(ViewPager viewPager, int pos, String tag) {
        getEditor().setCurrentFunction(tag);
        viewPager.setCurrentItem(pos);
    }

    public void initPages() {
        // Swiping is off, so pages change only through the tabs or setCurrentItem.
        viewPager.setScanScroll(false);
        pagerAdapter = new FragmentStateListPagerAdapter(getChildFragmentManager(), pages);
        viewPager.setAdapter(pagerAdapter);
        bindTabs(tabGroup, viewPager);
        // When this changes the checked button, the listener bound just above selects page 0, so
        // it must come after bindTabs.
        tabGroup.check(tabGroup.getChildAt(0).getId());
        // A limit of 5 exceeds the four neighbours any of the five pages can have, so every page
        // stays alive once created.
        viewPager.setOffscreenPageLimit(5);
    }


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_clip;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.createContentView(inflater, container, savedInstanceState);
        // View references are held only until afterDestroyView clears binding.
        binding = ClipHomeBinding.bind(contentView);
        viewPager = binding.viewPager;
        tabGroup = binding.tabGroup;
        binding.backButton.setOnClickListener(this::onBackClick);

        return contentView;
    }

    @Override
    public void afterDestroyView() {
        binding = null;
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        getEditor().setResetVisible(true);
        getEditor().setCurrentFunction(TAG_CLIP_VIDEO);
        onToggle(false);
        editorModel = ViewModelLocator.get(getActivity(), UiStateViewModel.class);
        Bundle arguments = getArguments();
        // Without a KEY_VIDEOS entry, getParcelableArrayList returns null, and that null replaces
        // the empty list before it reaches ClipVideoFragment.
        if (arguments != null) {
            videos = arguments.getParcelableArrayList(KEY_VIDEOS);
        }
        clipFragment = ClipVideoFragment.newInstance(videos);
        speedFragment = ChangeSpeedFragment.newInstance();
        rotateFragment = RotateFragment.newInstance();
        sizeFragment = SizeFragment.newInstance();
        frameFragment = FrameFragment.newInstance();

        // The order of this list fixes each page's index, which the tab mapping and the reset rule
        // in bindTabs depend on.
        pages = new ArrayList<>();
        pages.add(clipFragment);
        pages.add(speedFragment);
        pages.add(rotateFragment);
        pages.add(sizeFragment);
        pages.add(frameFragment);
        // initPages needs the pages list built just above.
        initPages();

    }

    @Override
    public void initListeners() {
        getActivity();
    }

}
