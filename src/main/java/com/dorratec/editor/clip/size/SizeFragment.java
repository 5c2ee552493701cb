/*
 * Screen with four buttons that call setAspectRatio with 0 to 3, and a progress line and time text
 * for the edited video. initPresenter takes VideoManagerModel from the activity, observes its
 * frame and position LiveData, and hands both to SizeFragmentPresenter, which calls back through
 * the SizeView methods here. Position updates become progress and time text. Frame updates
 * carrying this fragment's TAG switch the current clip, pausing during the seek and resuming
 * afterwards.
 */
package com.dorratec.editor.clip.size;

import viewmodel.ViewModelLocator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import app.editor.PlaybackItem;
import app.videoeditor.VideoEditManager;

import com.dorratec.editor.R;
import com.dorratec.editor.base.BaseEditFragment;
import com.dorratec.editor.home.VideoManagerModel;
import com.dorratec.editor.widget.CustomerLine;

import databinding.ClipSizeBinding;

public class SizeFragment extends BaseEditFragment implements SizeContract.SizeView {

    /**
     * TAG also filters frame events: onVideoPlayChanged ignores any PlaybackItem whose name
     * differs from it.
     */
    public static final String TAG = "SizeFragment";
    public ClipSizeBinding view;
    /**
     * Assigned in initPresenter only when getActivity() is non-null; the playback, seek and click
     * methods below read it directly.
     */
    public VideoManagerModel VideoManagerModel;
    public TextView timeText;
    public SizeFragmentPresenter presenter;
    public VideoEditManager videoEditManager;

    public CustomerLine ly;
    public TextView tv4;
    public TextView tv5;
    public TextView tv1;
    public TextView tv6;
    public CheckBox checkBox;
    public TextView rangeText;
    /**
     * Set when a clip switch paused running playback; the seek-complete listener reads it to
     * resume once.
     */
    public boolean pendingResume;

    public static SizeFragment newInstance() {
        Bundle bundle = new Bundle();
        SizeFragment theFragment = new SizeFragment();
        theFragment.setArguments(bundle);
        return theFragment;
    }

    /**
     * Frames that arrive while the model is seeking are skipped. A switch starts only when the
     * item's index differs from the editor's current index.
     */
    private void onVideoPlayChanged(PlaybackItem value) {
        if (value != null && !VideoManagerModel.isSeeking() && TAG.equals(value.getName())) {
            if (value.getIndex() != getEditor().getCurrentIndex() && value.getIndex() != getEditor().getCurrentIndex()) {
                // The assignment inside the condition records whether the editor was playing, and
                // pauses only in that case, so the listener below resumes only video that was
                // running before.
                if (this.pendingResume = getEditor().isPlaying()) {
                    VideoManagerModel.pauseVideo();
                }

                // The model index is set before the presenter writes the selection into the editor
                // and seeks to the start of the clip (offset 0).
                VideoManagerModel.setCurrentIndex(value.getIndex());
                presenter.onIndexSelected(value.getIndex());

                // Resume playback once the seek to the new clip has finished
                VideoManagerModel.setSeekCompleteListener(() -> {
                    // Clearing the flag after resuming keeps later seek completions from
                    // restarting playback.
                    if (pendingResume) {
                        VideoManagerModel.playVideo();
                        pendingResume = false;
                    }
                });
            }
        }
    }

    @Override
    public void onProgressChanged(int curDuration, int allDuration) {
        ly.setTime(curDuration, allDuration);
    }

    @Override
    public void initViews() {

    }

    /**
     * Maps ratio index to button: 0 is tv5, 1 is tv6, 2 is tv1 and 3 is tv4. The match gets the
     * yellow border and the rest the plain one. For example, index 2 marks only tv1, and an index
     * outside 0 to 3 marks none.
     */
    public final void highlightButton(int index) {
        tv4.setBackgroundResource(index == 3 ? R.drawable.shape_retange_no_radius_yellow_border : R.drawable.shape_retange_no_radius_border);
        tv5.setBackgroundResource(index == 0 ? R.drawable.shape_retange_no_radius_yellow_border : R.drawable.shape_retange_no_radius_border);
        tv1.setBackgroundResource(index == 2 ? R.drawable.shape_retange_no_radius_yellow_border : R.drawable.shape_retange_no_radius_border);
        tv6.setBackgroundResource(index == 1 ? R.drawable.shape_retange_no_radius_yellow_border : R.drawable.shape_retange_no_radius_border);
    }

    public void onButton2Click(View v) {
        highlightButton(2);
        VideoManagerModel.setAspectRatio(2);
    }

    @Override
    public void showTime(String s) {
        timeText.setText(s);
    }

    public void onButton0Click(View v) {
        highlightButton(0);
        VideoManagerModel.setAspectRatio(0);
    }

    public void onButton1Click(View v) {
        highlightButton(1);
        VideoManagerModel.setAspectRatio(1);
    }

    public void onButton3Click(View v) {
        highlightButton(3);
        VideoManagerModel.setAspectRatio(3);
    }

    @Override
    public void seekToClip(int index, long ms, boolean smooth) {
        VideoManagerModel.seekToFrame(index, ms, smooth);
        // The posted value reaches the position observer registered in initPresenter, so
        // onTimeChanged later redraws progress and time; postValue delivers it on the main thread,
        // not at once.
        VideoManagerModel.getPositionLiveData().postValue(VideoManagerModel.getDurationBefore(index));
        VideoManagerModel.setCurrentIndex(index);
    }

    @Override
    public long getClipDuration(int index) {
        return VideoManagerModel.getDurationBefore(index);
    }

    @Override
    public void applyClipIndex(int index) {
        getEditor().setSelectedIndex(index);
    }

    @Override
    public void applySelect(boolean select) {
        getEditor().setSelected(select);
    }

    @Override
    public void applySeekTime(long position) {
        getEditor().setSeekTime(position);
    }

    @Override
    public void applyContinuous(boolean continuous) {
        getEditor().setContinuous(continuous);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_clip_size;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super inflates getLayoutRes(). The views are cached from the binding so the SizeView
        // methods and highlightButton can reach them.
        View v = super.createContentView(inflater, container, savedInstanceState);
        view = ClipSizeBinding.bind(v);
        checkBox = view.controls.checkBox;
        timeText = view.controls.timeText;
        rangeText = view.controls.rangeText;

        tv4 = view.tv4;
        tv5 = view.tv5;
        tv1 = view.tv1;
        tv6 = view.tv6;
        ly = view.ly;

        // The wiring follows highlightButton's mapping, so tv4 sets ratio 3, tv5 ratio 0, tv1
        // ratio 2 and tv6 ratio 1.
        tv4.setOnClickListener(this::onButton3Click);
        tv5.setOnClickListener(this::onButton0Click);
        tv1.setOnClickListener(this::onButton2Click);
        tv6.setOnClickListener(this::onButton1Click);
        return v;
    }

    @Override
    public void afterDestroyView() {
        view = null;
    }

    @Override
    public void pausePlayback() {
        VideoManagerModel.pauseVideo();
    }

    @Override
    public void stopPlayback() {
        VideoManagerModel.stopPlayTimer();
    }

    @Override
    public void onUserVisible() {
        if (VideoManagerModel != null) {
            // Re-highlights the button for the ratio index the editor currently holds each time
            // the screen becomes visible.
            highlightButton(videoEditManager.getAspectRatioIndex());
        }
    }

    @Override
    public void afterViewCreated(View view, Bundle savedInstanceState) {
        super.afterViewCreated(view, savedInstanceState);
        // The shared controls layout has a check box and range text this screen does not use. The
        // time shows 0.0s until the first position update.
        checkBox.setVisibility(View.GONE);
        rangeText.setVisibility(View.GONE);
        timeText.setText("0.0s");
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        if (getActivity() != null) {
            VideoManagerModel = ViewModelLocator.get(getActivity(), VideoManagerModel.class);
            videoEditManager = VideoManagerModel.getEditor();
            // Both observers are bound to this fragment's lifecycle. The position lambda reads
            // presenter when it runs, so it uses the instance created at the end of this method.
            VideoManagerModel.getFrameLiveData().observe(this, this::onVideoPlayChanged);
            VideoManagerModel.getPositionLiveData().observe(this, time -> presenter.onTimeChanged(time));
        }
        // Created even without an activity, in which case videoEditManager is still null.
        presenter = new SizeFragmentPresenter(this, videoEditManager);
    }
}
