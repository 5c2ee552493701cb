/*
 * Shows the rotate screen: a horizontal list of clip frames, four rotate buttons, an all-clips
 * checkbox, a title that resets, a timeline and a time label. Clicks and list taps go to
 * RotatePresenter, which calls back through RotateView, and most of those callbacks pass straight
 * to getEditor() or the shared viewModel. Rotation state outlives the screen through the view
 * model. onUserInvisible and afterPause save the per-clip rotations and the all-clips value, and
 * onUserVisible reloads frames, index and checkbox state and restores both into the presenter.
 * Frame events from the view model's LiveData can move the selection to another clip.
 */
package com.dorratec.editor.clip.rotate;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.editor.R;
import com.dorratec.editor.base.BaseEditFragment;
import com.dorratec.editor.home.VideoManagerModel;
import com.dorratec.editor.widget.CustomerLine;

import java.util.ArrayList;
import java.util.List;

import databinding.ChangeSpeedControlsBinding;
import databinding.FragmentClipRotateBinding;

import video.rotate.RotateVideoAdapter;

import app.editor.PlaybackItem;
import app.editor.VideoFrame;

import app.util.Logger;

public class RotateFragment extends BaseEditFragment implements RotateContract.RotateView {
    public static final String TAG = "RotateFragment";
    /**
     * Selected clip position; the presenter reads it through getIndex() for each per-clip rotate,
     * reset and toggle.
     */
    public int index;
    public RecyclerView recyclerView;
    public RotateVideoAdapter adapter;
    public RotateContract.Presenter presenter;
    /**
     * setFrames clears and refills this object instead of assigning a new list, so the instance
     * passed to the adapter in initViews is the one that gets refilled.
     */
    public List<VideoFrame> frames = new ArrayList<>();
    public FragmentClipRotateBinding binding;
    public CheckBox checkBox;
    /**
     * True while all-clips mode is on; the presenter's isOver() check on it decides whether a
     * rotate button changes one clip or all of them.
     */
    public boolean allOver;
    public CustomerLine timeLine;
    public TextView timeText;
    public TextView titleText;
    /**
     * Set in onVideoPlay when a playing video is paused for a selection change; the seek-complete
     * listener reads it to resume once and then clears it.
     */
    public boolean wasPlaying;

    public static RotateFragment newInstance() {
        Bundle args = new Bundle();
        RotateFragment fragment = new RotateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The adapter created here must exist before initListeners runs, since that method sets its
     * click listener without a null check.
     */
    @Override
    public void initViews() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(),
                RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new RotateVideoAdapter(getActivity(), frames);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void setPreview(boolean preview) {
        getEditor().setPreview(preview);
    }

    @Override
    public boolean isSelectAllChecked() {
        return checkBox.isChecked();
    }

    @Override
    public List<VideoFrame> getFrames() {
        return frames;
    }

    //保存旋转信息
    @Override
    public void saveRotations(SparseArray<Integer> rotations) {
        viewModel.setRotationArray(rotations);
    }

    @Override
    public void setOver(boolean isOver) {
        allOver = isOver;
    }

    /**
     * A tap pauses playback if it is running, then is dropped while a seek is in progress;
     * otherwise the presenter selects the tapped frame. The pause happens even for a dropped tap.
     */
    @Override
    public void initListeners() {
        getActivity();
        adapter.setOnItemClickListener((view, frame) -> {
            if (viewModel.isPlaying()) {
                viewModel.pauseVideo();
            }
            if (viewModel.isSeeking()) return;

            presenter.selectFrame(frame);
        });
    }

    @Override
    public void setIndex(int i) {
        index = i;
    }

    @Override
    public void playVideo() {
        viewModel.stopPlayTimer();
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public void setTextColorNormal() {
        checkBox.setTextColor(ResourceUtil.getColor(requireContext(), R.color.com_edit_button_and_text));
    }

    @Override
    public void setAllRotate(boolean b) {
        adapter.setSelectAll(b);
    }

    @Override
    public void setContinuous(boolean b) {
        getEditor().setContinuous(b);
    }

    //初始化数据
    @Override
    public void setFrames(List<VideoFrame> frames) {
        this.frames.clear();
        this.frames.addAll(frames);
    }

    @Override
    public void selectIndex(int index) {
        getEditor().selectIndex(index);
    }

    @Override
    public void onSelectChanged(boolean selected) {
        getEditor().onSelectChanged(selected);
    }

    @Override
    public void setTvTime(String format) {
        Logger.debug(TAG, "setTvTime: " + format);
        timeText.setText(format);
    }

    @Override
    public void setTimeLine(int startTime, int totalDuration) {
        Logger.debug(TAG, "setTimeLine: " + startTime);
        timeLine.setTime(startTime, totalDuration);
    }

    @Override
    public void setPlayOver(boolean allOver) {
        viewModel.setRotateOver(allOver);
    }

    @Override
    public boolean isOver() {
        return allOver;
    }

    /**
     * The presenter is built and the frames loaded before the observers attach, because both
     * observers lead into the presenter. Position updates reach presenter.updateTime, which
     * redraws the timeline and the label.
     */
    @Override
    public void initPresenter() {
        super.initPresenter();
        presenter = new RotatePresenter(this, editData);
        setFrames(viewModel.getFrames());
        viewModel.getFrameLiveData().observe(this, event -> onVideoPlay(event));
        viewModel.getPositionLiveData().observe(this, position -> presenter.updateTime(position));
    }

    @Override
    public void updateAdapterSelect(int index) {
        adapter.setSelectedIndex(index);
    }

    @Override
    public void notifyAdapter() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setSaveRotateAll(int rotateAllValue) {
        viewModel.setSaveRotateAll(rotateAllValue);
    }

    @Override
    public void onTimeChanged(long time) {
        getEditor().onTimeChanged(time);
    }

    @Override
    public void pauseVideo() {
        viewModel.pauseVideo();
    }

    @Override
    public long getFrameTime(int index) {
        return viewModel.getDurationBefore(index);
    }

    /**
     * Stores the per-clip rotations first and then the all-clips value in the view model, for
     * onUserVisible to read back. Skipped when viewModel is null.
     */
    @Override
    public void onUserInvisible() {
        Logger.debug(TAG, "onUserInvisible: ");
        if (viewModel != null) {
            presenter.saveRotations();
            presenter.applyRotateAll();
        }
    }

    @Override
    public void afterDestroyView() {
        binding = null;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_clip_rotate;
    }

    /**
     * Binds the layout and caches its views. The checkbox, title and time label come from the
     * included speed-controls binding, so a click on the title text runs reset.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.createContentView(inflater, container, savedInstanceState);
        binding = FragmentClipRotateBinding.bind(contentView);
        recyclerView = binding.recyclerView;
        ChangeSpeedControlsBinding changeSpeedControlsBinding = binding.speedControls;
        checkBox = changeSpeedControlsBinding.checkBox;
        titleText = changeSpeedControlsBinding.titleText;
        timeLine = binding.timeLine;
        timeText = binding.speedControls.timeText;
        binding.rotate3Button.setOnClickListener(this::onClickRotate3);
        binding.rotate4Button.setOnClickListener(this::onClickRotate4);
        binding.rotate1Button.setOnClickListener(this::onClickRotate1);
        binding.rotate2Button.setOnClickListener(this::onClickRotate2);
        checkBox.setOnClickListener(this::onToggleAll);
        binding.speedControls.titleText.setOnClickListener(this::onReset);
        return contentView;
    }

    /**
     * Handles a playback frame event. Null events and events during a seek are ignored. Only an
     * event carrying this fragment's TAG and an index different from the editor's moves the
     * selection; any other accepted event just records its index. Example: a TAG event with index
     * 2, while the editor is at 0 and playing, pauses playback, selects frame 2, scrolls to it and
     * resumes once the seek completes. An event with index 0 only calls setIndex(0).
     */
    private void onVideoPlay(PlaybackItem event) {
        if (event == null) return;

        if (viewModel.isSeeking()) return;

        if (TAG.equals(event.getName())) {
            if (event.getIndex() != getEditor().getIndex()) {

                wasPlaying = getEditor().isPlaying();
                if (wasPlaying) {
                    viewModel.pauseVideo();
                }
                viewModel.setCurrentIndex(event.getIndex());
                // The event index must be within frames, or List.get throws
                // IndexOutOfBoundsException.
                VideoFrame frame = frames.get(event.getIndex());
                // 更新页面
                presenter.selectFrame(frame);
                recyclerView.scrollToPosition(event.getIndex());
                // Registered after selectFrame has requested the seek through onSeekTo; it resumes
                // playback only when this handler paused it.
                viewModel.setSeekCompleteListener(new VideoManagerModel.OnSeekCompleteListener() {
    @Override
    public void onSeekCompleted() {
        if (wasPlaying) {
            viewModel.playVideo();
            wasPlaying = false;
        }
    }
                });
            }
        }
        setIndex(event.getIndex());
    }

    public void onToggleAll(View view) {
        presenter.toggleAll();
    }

    public void onReset(View view) {
        presenter.reset();
    }

    @Override
    public void setTextColorPress() {
        checkBox.setTextColor(ResourceUtil.getColor(requireContext(), R.color.com_edit_button_press));
    }

    public void onClickRotate1(View view) {
        presenter.rotate1();
    }

    public void onClickRotate2(View view) {
        presenter.rotate2();
    }

    public void onClickRotate3(View view) {
        presenter.rotate3();
    }

    public void onClickRotate4(View view) {
        presenter.rotate4();
    }

    /**
     * Seeks to the clip, then posts that clip's start offset to the position LiveData, which the
     * observer from initPresenter turns into a presenter.updateTime call. Finally it records the
     * index as current. postValue delivers on the main thread later, not immediately.
     */
    @Override
    public void onSeekTo(int index, long time, boolean continuous) {
        viewModel.seekToFrame(index, time, true);
        viewModel.getPositionLiveData().postValue(viewModel.getDurationBefore(index));
        viewModel.setCurrentIndex(index);
    }

    /**
     * Same save sequence as onUserInvisible, run when the host pauses.
     */
    @Override
    public void afterPause() {
        Logger.debug(TAG, "onPauseTask: ");
        if (viewModel != null) {
            presenter.saveRotations();
            presenter.applyRotateAll();
        }
    }

    /**
     * Rebuilds the screen from the view model: first the frames, the index and the adapter
     * selection, then the checkbox, the flag, the colour and the adapter mode for the saved
     * all-clips state. In all-clips mode the saved all-clips value is restored, so the next rotate
     * button combines with it instead of with 0.
     */
    @Override
    public void onUserVisible() {
        if (viewModel != null) {
            setFrames(viewModel.getFrames());
            setIndex(viewModel.getUiState().getIndex());
            updateAdapterSelect(getIndex());
            adapter.notifyDataSetChanged();
            boolean rotateOver = viewModel.isRotateOver();
            if (rotateOver) {
                checkBox.setChecked(true);
                setOver(true);
                setTextColorPress();
                setAllRotate(true);
                presenter.setRotateAll(viewModel.getSaveRotateAll());
                presenter.restoreRotations(viewModel.getRotationArray());
            } else {
                setOver(false);
                checkBox.setChecked(false);
                setTextColorNormal();
                setAllRotate(false);
                presenter.restoreRotations(viewModel.getRotationArray());
            }
        }
    }

}
