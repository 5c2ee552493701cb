/*
 * Drives the text editing panel: a font/sticker tab bar plus font, size, color and close buttons,
 * each of which swaps a child fragment into the fl_text_edit container through switchFragment and
 * tells the presenter whether text labels or stickers stay editable. initPresenter creates a
 * TextMainPresenter, adds a placeholder label at the playhead when none covers it, listens for
 * action codes on the StickerViewModel obtained for the activity, and opens the tab chosen by the
 * D argument. afterStop removes an unedited label and resets the sticker actions when needed, then
 * clears the view model's labels.
 */
package com.dorratec.editor.text;

import viewmodel.ViewModelLocator;

import decoration.LabelDecoration;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.editor.timeline.WaveListener;
import app.muxer.FragmentNavigator;
import app.muxer.Logger;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.editor.R;
import com.dorratec.editor.base.BaseEditFragment;
import com.dorratec.editor.text.color.TextColorFragmet;
import com.dorratec.editor.text.font.TextFontFragment;
import com.dorratec.editor.text.size.TextSizeFragment;
import com.dorratec.editor.text.sticker.StickerFragment;

import editor.input.StickerViewModel;

import databinding.FilterTabsBinding;
import databinding.TextMainBinding;
import databinding.TextToolbarBinding;

/**
 * 文字编辑主界面
 */
public class TextMainFragment extends BaseEditFragment implements TextEditContract.View2 {
    public static final String C = "TextMainFragment";
    /**
     * Argument key for the starting tab: 0 means font, 1 or 2 means sticker with that tag, and any
     * other value means font.
     */
    public static final String D = "fragment_tag";
    public TextMainBinding binding;
    public TextEditContract.Presenter presenter;

    public LinearLayout rootLayout;
    public ImageButton fontButton;       // 字体
    public ImageButton sizeButton;       // 大小、间距
    public ImageButton colorButton;      // 颜色
    public ImageButton closeButton;      // 关闭

    public TextView fontLabel;           // 字体
    public TextView stickerLabel;        // 贴纸

    public RelativeLayout fontOptions;
    public View fontDivider;

    public TextFontFragment fontFragment;               // 配置字体fragment
    public TextSizeFragment sizeFragment;               // 配置字号、间距fragment
    public TextColorFragmet colorFragment;             // 配置颜色fragment
    public StickerFragment stickerFragment;      // 贴纸fragment

    public StickerViewModel stickerViewModel;

    public int currentTag;

    /**
     * Notified from onCloseClick once both layers are unlocked; may be null, in which case closing
     * only unlocks.
     */
    public WaveListener backCallback;

    public static TextMainFragment newInstance(int tag) {
        Bundle args = new Bundle();
        args.putInt(D, tag);
        TextMainFragment fragment = new TextMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 清空字体、大小及间距、颜色tab的选中状态
     */
    private void clearTabSelection() {
        fontButton.setSelected(false);
        sizeButton.setSelected(false);
        colorButton.setSelected(false);
    }

    @Override
    public void initViews() {
        rootLayout.setBackgroundColor(ResourceUtil.getColor(requireContext(), R.color.com_edit_black));
    }

    /**
     * Setting isSelected makes afterStop remove the placeholder label and reset the sticker
     * actions even when there are no unsaved labels.
     */
    public void onCloseClick(View view) {
        isSelected = true;
        presenter.setStickerLocked(false);
        presenter.setTextLocked(false);
        if (backCallback != null) {
            backCallback.onWaveUpdate();
        }
    }

    public void setBackCallback(WaveListener backCallback) {
        this.backCallback = backCallback;
    }

    // 选中颜色tab
    public final void selectColorButton() {
        colorButton.setSelected(true);
    }

    // 选中大小及间距tab
    public final void selectSizeButton() {
        sizeButton.setSelected(true);
    }

    // 选中字体tab
    public final void selectFontButton() {
        fontButton.setSelected(true);
    }

    public void onColorClick(View view) {
        // Clearing first leaves only the color button selected among the three toolbar buttons.
        clearTabSelection();
        selectColorButton();
        showColorFragment();
    }

    // 显示颜色fragment
    public final void showColorFragment() {
        if (null == colorFragment) {
            colorFragment = TextColorFragmet.newInstance();
        }
        switchFragment(colorFragment, R.id.fl_text_edit);
        // The text layer stays editable and stickers are locked while the color panel is open; the
        // size and font panels set the same locks.
        presenter.setTextLocked(false);
        presenter.setStickerLocked(true);
    }

    public void onSizeClick(View view) {
        clearTabSelection();
        selectSizeButton();
        showSizeFragment();
    }

    // 显示大小及间距fragment
    public final void showSizeFragment() {
        if (null == sizeFragment) {
            sizeFragment = TextSizeFragment.newInstance();
        }
        switchFragment(sizeFragment, R.id.fl_text_edit);
        presenter.setTextLocked(false);
        presenter.setStickerLocked(true);
    }

    // 显示贴纸fragment
    public final void showStickerFragment(int tag) {
        // The font toolbar and divider only belong to the text tab, so they are hidden here and
        // shown again by showFontFragment.
        fontOptions.setVisibility(View.GONE);
        fontDivider.setVisibility(View.GONE);

        fontLabel.setTextColor(ResourceUtil.getColor(getResources(), R.color.com_color_white_b8, null));
        stickerLabel.setTextColor(ResourceUtil.getColor(getResources(), R.color.com_color_yellow_e5, null));

        // The fragment is built once, so the tag only matters on the first call; later calls reuse
        // that first instance whatever tag they pass.
        if (null == stickerFragment) {
            stickerFragment = StickerFragment.newInstance(tag);
        }
        switchFragment(stickerFragment, R.id.fl_text_edit);
        // The inverse of the text panels: text labels are locked and stickers unlocked.
        presenter.setTextLocked(true);
        presenter.setStickerLocked(false);
        // If the label at the playhead was still the unedited placeholder it is deleted, and
        // action 2 is posted to StickerViewModel observers.
        if (presenter.removeEmptyLabel()) {
            stickerViewModel.getActionLiveData().postValue(2);
        }
    }

    public void onFontClick(View view) {
        clearTabSelection();
        selectFontButton();
        showFontFragment();
    }

    // 显示字体fragment
    public final void showFontFragment() {
        fontOptions.setVisibility(View.VISIBLE);
        fontDivider.setVisibility(View.VISIBLE);
        fontLabel.setTextColor(ResourceUtil.getColor(getResources(), R.color.com_color_yellow_e5, null));
        stickerLabel.setTextColor(ResourceUtil.getColor(getResources(), R.color.com_color_white_b8, null));
        if (null == fontFragment) {
            fontFragment = TextFontFragment.newInstance();
        }
        switchFragment(fontFragment, R.id.fl_text_edit);
        presenter.setTextLocked(false);
        presenter.setStickerLocked(true);
    }

    // fragment切换
    public Fragment currentFragment;

    /**
     * Keeps at most one child fragment in the container: the target is added when needed, the
     * previous one is removed rather than hidden, and the target is then shown. Because a removed
     * fragment is no longer added, switching back re-adds the same cached instance, e.g. font then
     * sticker removes fontFragment and returning to font adds it again.
     */
    public void switchFragment(Fragment to, int container) {
        // Skipped while detached from the activity, which leaves currentFragment unchanged.
        if (null == getActivity()) {
            return;
        }
        if (!to.isAdded()) {
            FragmentNavigator.add(getChildFragmentManager(), to, container, false);
        }
        if (null != currentFragment && currentFragment != to) {
            FragmentNavigator.remove(getChildFragmentManager(), currentFragment);
        }
        FragmentNavigator.show(getChildFragmentManager(), to);
        currentFragment = to;
    }

    public void onStickerClick(View view) {
        // The sticker tab always requests tag 2, but the fragment keeps the tag from its first
        // creation.
        showStickerFragment(2);
    }

    public void onFontTabClick(View view) {
        clearTabSelection();
        selectFontButton();
        showFontFragment();
    }

    @Override
    public void onNewLabel(LabelDecoration label) {
        // Reached from the presenter's addLabel with the new placeholder label.
        viewModel.insertLabel(label);
    }

    @Override
    @NonNull
    public Context getNonNullContext() {
        // requireContext throws IllegalStateException when the fragment is not attached, so
        // callers get either a non-null context or an exception.
        return requireContext();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_text_main;
    }

    @Override
    public View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The tab bar binding supplies the root layout, tab labels and close button, while the
        // toolbar binding supplies the three tool buttons and the font options layout.
        View view = super.createContentView(inflater, container, savedInstanceState);
        binding = TextMainBinding.bind(view);
        FilterTabsBinding tabs = binding.tabs;
        rootLayout = tabs.tabsLayout;
        TextToolbarBinding options = binding.toolbar;
        fontButton = options.fontButton;
        sizeButton = options.sizeButton;
        colorButton = options.colorButton;
        closeButton = tabs.closeButton;

        fontLabel = tabs.fontTab;
        stickerLabel = tabs.stickerTab;

        fontOptions = options.optionsLayout;
        fontDivider = binding.divider;

        // fontButton and fontLabel both end in the font panel; fontLabel is the tab and goes
        // through onFontTabClick.
        fontButton.setOnClickListener(this::onFontClick);
        sizeButton.setOnClickListener(this::onSizeClick);
        colorButton.setOnClickListener(this::onColorClick);
        closeButton.setOnClickListener(this::onCloseClick);

        fontLabel.setOnClickListener(this::onFontTabClick);
        stickerLabel.setOnClickListener(this::onStickerClick);
        return view;
    }

    @Override
    public void afterDestroyView() {
        binding = null;
    }

    @Override
    public void afterStop() {
        // Cleanup runs when labels are unsaved or the close button was pressed: the placeholder is
        // removed, then action -1 and a null label are posted to StickerViewModel. The labels are
        // cleared in every case.
        if (viewModel.hasUnsavedLabels() || isSelected) {
            presenter.removeEmptyLabel();
            stickerViewModel.getActionLiveData().postValue(-1);
            stickerViewModel.getLabelLiveData().postValue(null);
        }
        viewModel.clearLabels();
    }

    @Override
    public void initPresenter() {
        super.initPresenter();

        // When an editor exists it is put into editing mode and onToggle(false) is called before
        // the presenter is created.
        if (null != getEditor()) {
            getEditor().setEditing(true);
            onToggle(false);
        }
        // addLabel inserts a placeholder only if no label covers the playhead, calling back into
        // onNewLabel.
        presenter = new TextMainPresenter(this, editData);
        presenter.addLabel();

        if (null != getActivity()) {
            stickerViewModel = ViewModelLocator.get(getActivity(), StickerViewModel.class);
            // Observer tied to the view lifecycle: 1 opens the input dialog; 3 returns to the font
            // tab, posts 2 and closes the dialog; 4 adds a label if needed and posts 5. Other
            // values, including the 2 and 5 posted here, match no case in this switch.
            stickerViewModel.getActionLiveData().observe(getViewLifecycleOwner(), action -> {
                if (null == action) {
                    return;
                }
                // Actions that arrive while the fragment is detached from the activity are
                // dropped.
                if (null == getActivity()) {
                    return;
                }

                switch (action) {
                    case 1:
                        // 显示弹框
                        presenter.showLabelInput(getActivity().getSupportFragmentManager());
                        break;
                    case 3:
                        clearTabSelection();
                        selectFontButton();
                        showFontFragment();
                        stickerViewModel.getActionLiveData().postValue(2);
                        Logger.info(C, "initData: 关闭dialog");
                        presenter.closeLabelInput();
                        break;
                    case 4:
                        if (null != presenter) {
                            presenter.addLabel();
                            stickerViewModel.getActionLiveData().postValue(5);
                        }
                        break;
                }
            });
        }

        Bundle args = getArguments();
        if ( null != args ) {
            currentTag = args.getInt(D);
            // Case 0 and the missing-argument path reset the toolbar to the font button; the
            // default case shows the font panel without touching the button selection.
            switch (currentTag) {
                case 0:
                    clearTabSelection();
                    selectFontButton();
                    showFontFragment();
                    break;
                case 1:
                    showStickerFragment(1);
                    break;
                case 2:
                    showStickerFragment(2);
                    break;
                default:
                    showFontFragment();
                    break;
            }
        } else {
            clearTabSelection();
            selectFontButton();
            showFontFragment();
        }
    }

    @Override
    public void initListeners() {
        getActivity();
    }

}
