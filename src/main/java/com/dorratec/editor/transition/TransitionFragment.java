/*
 * Hosts the transition picker screen: a horizontal list of transitions, an add button, and confirm
 * and cancel icons. List content and selection logic go to a TransitionPresenter built in
 * initPresenter. The video index arrives as a fragment argument from newInstance and is passed to
 * createAdapter, which edits the clip one before it. Confirm applies the selection only when it
 * differs from the applied one. Both confirm and cancel then finish editing, end the switch and
 * notify the wave listener. The add button only posts the video index to the view model.
 */
package com.dorratec.editor.transition;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.timeline.WaveChangeListener;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.editor.R;
import com.dorratec.editor.base.BaseEditFragment;

import decoration.SpacingItemDecoration;

import transition.TransitionAdapter;

import databinding.TransitionBinding;
import databinding.TransitionContentBinding;

public class TransitionFragment extends BaseEditFragment
        implements TransitionContract.View2 {

    public static final String TAG = "TransitionFragment";

    /**
     * Bundle key under which newInstance stores the video index and initPresenter reads it back.
     */
    public static String VIDEO_INDEX_KEY = "VIDEO_INDEX";
    public ImageView addImageView;
    public TextView addTextView;

    public LinearLayoutManager layoutManager;
    public FrameLayout frameLayout;
    public TransitionContract.Presenter presenter;
    public WaveChangeListener fragmentBackListener;
    /**
     * Stays 0 when no arguments bundle is present. createAdapter subtracts one from it, giving a
     * clip index of -1, which the presenter treats as no clip.
     */
    public int videoIndex = 0;
    public RecyclerView recyclerView;
    public TransitionBinding binding;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_transition;
    }

    @Override
    public View createContentView(
            LayoutInflater themedInflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = super.createContentView(themedInflater, container, savedInstanceState);
        // Views are bound and click listeners are attached here, so all view fields are set before
        // initViews and initPresenter use them.
        binding = TransitionBinding.bind(view);
        recyclerView = binding.rvTransition;
        TransitionContentBinding content = binding.layoutAddVideo;
        frameLayout = content.flAdd;
        addImageView = content.ivAdd;
        addTextView = content.tvAdd;
        frameLayout.setOnClickListener(v -> add());
        binding.layoutConfirm.ivConfirm.setOnClickListener(v -> confirm());
        binding.layoutConfirm.ivCancel.setOnClickListener(v -> cancel());
        return view;
    }

    @Override
    public void initViews() {
        // Horizontal and not reversed, so position 0 sits at the left and moveToPosition's
        // first/last visible checks grow left to right.
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        SpacingItemDecoration decoration =
                new SpacingItemDecoration(
                        getActivity(), RecyclerView.HORIZONTAL, DensityUtil.dp2px(17), ResourceUtil.getColor(requireContext(), R.color.com_edit_black)
                );
        decoration.includeLeftEdge = true;
        decoration.includeRightEdge = true;
        recyclerView.addItemDecoration(decoration);

        // Starts without the selection border, the same state hideSelectionBorder restores.
        frameLayout.setBackground(null);
        addImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_edit_transition_add_video, null));
        addImageView.setBackgroundResource(R.drawable.shape_oval_no_radius_border);
        addTextView.setText(ResourceUtil.getString(getResources(), R.string.add));

    }

    @Override
    public void setAddTextPressed() {
        addTextView.setTextColor(ResourceUtil.getColorCompat(getResources(), R.color.com_edit_button_press, null));
    }

    @Override
    public void setAddTextNormal() {
        addTextView.setTextColor(ResourceUtil.getColorCompat(getResources(), R.color.com_edit_button_and_text, null));
    }

    @Override
    public AssetManager getAssetManager() {
        // Returns null while the fragment is not attached to an activity.
        return getActivity() == null ? null : getActivity().getAssets();
    }

    @Override
    public void hideSelectionBorder() {
        frameLayout.setBackground(null);
    }

    @Override
    public void showSelectionBorder() {
        frameLayout.setBackground(getResources().getDrawable(R.drawable.shape_oval_border_yellow, null));
    }

    /**
     * Brings item n into view. If n is at or before the first visible item, or after the last, it
     * jumps with scrollToPosition. Otherwise it scrolls by the item's left offset so the item
     * lands at the left edge. Child views are indexed from the first visible item: with visible
     * items 3 to 7 and n = 5, child 2 is measured.
     */
    @Override
    public void moveToPosition(int n) {
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            recyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            int movePosition = n - firstItem;
            int left = recyclerView.getChildAt(movePosition).getLeft();
            recyclerView.scrollBy(left, 0);
        } else {
            recyclerView.scrollToPosition(n);
        }
    }

    @Override
    public void initListeners() {
        getActivity();
    }

    /**
     * The presenter must create the adapter before syncSelection runs. syncSelection relies on the
     * clipIndex and transition list that createAdapter sets up.
     */
    @Override
    public void initPresenter() {
        super.initPresenter();

        onToggle(false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            videoIndex = bundle.getInt(VIDEO_INDEX_KEY);
        }

        presenter = new TransitionPresenter(this, editData);
        TransitionAdapter adapter = presenter.createAdapter(videoIndex);
        recyclerView.setAdapter(adapter);
        presenter.syncSelection();
    }


    /**
     * Posts the video index, not the chosen transition. postValue delivers it to observers
     * asynchronously on the main thread.
     */
    private void postSelectedIndex() {
        viewModel.getAddVideoIndex().postValue(
                videoIndex
        );
    }



    /**
     * Ends the switch only while the view model still reports editing, then always stops editing.
     */
    @Override
    public void afterStop() {
        if (viewModel.isEditing()) {
            presenter.finishSwitch();
        }
        viewModel.stopEditing();
    }

    @Override
    public void onChange() {
        if (fragmentBackListener != null) {
            fragmentBackListener.onChange();
        }
    }

    @Override
    public void afterDestroyView() {
        // Drops the binding so views from the destroyed layout are not kept.
        binding = null;
    }

    /**
     * With an applied index of 2 and a selected index of 2, apply is skipped, and finishEdit,
     * finishSwitch and the wave update still run.
     */
    public void confirm() {
        if (presenter.getAppliedIndex() != presenter.getSelectedIndex()) {
            presenter.apply();
        }
        viewModel.finishEdit();
        presenter.finishSwitch();
        if (fragmentBackListener != null) {
            fragmentBackListener.onWaveUpdate();
        }
    }

    public void add() {
        postSelectedIndex();
    }

    /**
     * Unlike confirm, never calls apply before finishing the edit.
     */
    public void cancel() {
        viewModel.finishEdit();
        presenter.finishSwitch();
        if (fragmentBackListener != null) {
            fragmentBackListener.onWaveUpdate();
        }
    }


    public void setOnFragmentBackListener(WaveChangeListener fragmentBackListener) {
        this.fragmentBackListener = fragmentBackListener;
    }

    /**
     * Stores the index in the arguments bundle so initPresenter can read it back.
     */
    public static TransitionFragment newInstance(int videoIndex) {
        Bundle bundle = new Bundle();
        bundle.putInt(VIDEO_INDEX_KEY, videoIndex);
        TransitionFragment fragment = new TransitionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
