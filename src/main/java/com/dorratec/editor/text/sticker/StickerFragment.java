/*
 * Hosts the sticker picker: a horizontal list with a GIF tab button and a static tab button.
 * createContentView binds these views and sends tab clicks to the presenter, and initViews gives
 * the list the layout manager that moveToPosition relies on. initPresenter switches the editor
 * into sticker mode, builds a StickerPresenter, installs its adapter and opens the tab chosen by
 * the itemTag argument. It then listens for stickers removed elsewhere so they are shown as
 * unselected.
 */
package com.dorratec.editor.text.sticker;

import viewmodel.ViewModelLocator;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.sticker.StickerAdapter;

import com.dorratec.editor.R;
import com.dorratec.editor.base.BaseEditFragment;
import com.dorratec.image.Images;

import editor.input.StickerViewModel;

import databinding.StickerBinding;

/**
 * 贴纸
 *
 */

public class StickerFragment extends BaseEditFragment implements StickerContract.View2 {
    public static final String ARG_ITEM_TAG = "itemTag";

    public RecyclerView recyclerView;
    public StickerContract.Presenter presenter;
    public ImageButton gifButton, stickerButton;
    public StickerBinding binding;

    /**
     * The tag decides the first tab in initPresenter: 1 opens static stickers, and any other value
     * opens the GIF list.
     */
    public static StickerFragment newInstance(int itemTag) {
        Bundle args = new Bundle();
        args.putInt(ARG_ITEM_TAG, itemTag);
        StickerFragment fragment = new StickerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public LinearLayoutManager layoutManager;

    @Override
    public void initViews() {
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    public void onGifClick(View v) {
        presenter.showGifStickers();
    }

    public void onStickerClick(View v) {
        presenter.showStickers();
    }

    @Override
    public void updateTabSelection(boolean isGif) {
        // Exactly one of the two buttons ends up selected.
        gifButton.setSelected(isGif);
        stickerButton.setSelected(!isGif);
    }

    @Override
    public AssetManager getAssetManager() {
        // Returns null while the fragment is not attached to an activity.
        if (getActivity() == null) {
            return null;
        } else {
            return getActivity().getAssets();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_sticker;
    }

    @Override
    public void moveToPosition(int selectedStickerIndex) {

        // If nothing is shown, both positions are RecyclerView.NO_POSITION (-1), so any target
        // falls through to the last branch.
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();
        if (selectedStickerIndex <= firstItem) {
            recyclerView.scrollToPosition(selectedStickerIndex);
        } else if (selectedStickerIndex <= lastItem) {
            // For a visible target, the child index is its offset from the first visible item;
            // with items 4 to 9 shown and target 6, child 2's left edge is scrolled to the list's
            // start.
            int left = recyclerView.getChildAt(selectedStickerIndex - firstItem).getLeft();
            recyclerView.scrollBy(left, 0);
        } else {
            recyclerView.scrollToPosition(selectedStickerIndex);
        }
    }

    /**
     * Holds 2 until initPresenter reads the argument.
     */
    public int itemTag = 2;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.createContentView(inflater, container, savedInstanceState);
        binding = StickerBinding.bind(view);
        gifButton = binding.btnGif;
        stickerButton = binding.btnSticker;
        recyclerView = binding.recyclerView;

        gifButton.setOnClickListener(this::onGifClick);
        stickerButton.setOnClickListener(this::onStickerClick);
        return view;
    }

    @Override
    public void afterDestroyView() {
        binding = null;
    }

    @Override
    public void afterStop() {
        if (getActivity() == null) {
            return;
        }
        Images.clearMemory(getActivity());
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        if (getEditor() != null) {
            getEditor().setStickerMode(true);
            onToggle(false);
        }
        presenter = new StickerPresenter(this, editData);
        StickerAdapter adapter = presenter.createAdapter();
        recyclerView.setAdapter(adapter);
        Bundle s = getArguments();
        if (s != null) {
            // getInt returns 0 when the key is absent, which also selects the GIF tab.
            itemTag = s.getInt(ARG_ITEM_TAG);
            if (itemTag == 1) {
                presenter.showStickers();
            } else {
                presenter.showGifStickers();
            }
        } else {
            presenter.showGifStickers();
        }

        if(getActivity() == null){
            return;
        }

        // The view model is fetched with the activity, and observing with the view's lifecycle
        // owner ends the observation when this fragment's view is destroyed.
        StickerViewModel viewModel = ViewModelLocator.get(getActivity(), StickerViewModel.class);
        viewModel.getRemovedSticker().observe(getViewLifecycleOwner(), sticker->{
           presenter.deselectSticker(sticker);
        });
    }

    @Override
    public void initListeners() {
        getActivity();
    }
}
