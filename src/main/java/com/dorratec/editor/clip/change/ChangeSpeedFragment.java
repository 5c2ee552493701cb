/*
 * Runs the speed-change screen: a horizontal frame list, a speed ruler, a progress line, and time
 * and speed labels, with each decision passed to ChangeSpeedPresenter through the View2 methods it
 * implements. The view model inherited from BaseEditFragment supplies frames, playback position
 * and seeking state. Its frame and position LiveData are observed once the presenter exists. Ruler
 * movement is tracked by adding every dx from onScrolled into scrollOffset, which the presenter
 * turns into a speed step while scrolling and again when scrolling stops. Pausing or stopping the
 * fragment asks the view model to check for frame changes.
 */
package com.dorratec.editor.clip.change;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.PlaybackItem;
import app.editor.VideoFrame;
import app.editor.change.ChangeVideoAdapter;
import app.util.Logger;

import com.dorratec.editor.R;
import com.dorratec.editor.base.BaseEditFragment;
import com.dorratec.editor.home.VideoManagerModel;
import com.dorratec.editor.widget.CustomerLine;

import java.util.ArrayList;
import java.util.List;

import databinding.ChangeSpeedBinding;

public class ChangeSpeedFragment extends BaseEditFragment implements ChangeSpeedContract.View2 {

    /**
     * Also the playback name onVideoPlay compares against to decide whether a playback item
     * belongs to this screen.
     */
    public static final String TAG14="ChangeSpeedFragment";
    public CustomerChangeSpeed speedRuler;
    public List<VideoFrame> frames = new ArrayList<>();
    /**
     * Clip index shown as selected; the presenter reads it back through getIndex.
     */
    public int selectedIndex;
    /**
     * Written only by setPlayingState and read by isPlaying.
     */
    public boolean playing;
    public TextView actionButton;
    public TextView timeText;
    public CustomerLine progressLine;
    public CheckBox autoCheck;
    public RecyclerView frameList;
    public ChangeVideoAdapter frameAdapter;
    public TextView speedText;
    public ChangeSpeedContract.Presenter presenter;
    /**
     * Running sum of ruler dx in pixels since the last resetSpeed. It also counts scrolls the
     * presenter starts with scrollSpeedRuler, because those report through onScrolled too.
     */
    public int scrollOffset;
    /**
     * Set when a frame jump paused playing video, so the seek-complete listener restarts play once
     * and then clears it.
     */
    public boolean resumeAfterSeek;
    public ChangeSpeedBinding binding;

    @Override
    public void updateProgress(int currentTime, int totalTime) {
        progressLine.setTime(currentTime, totalTime);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_change_speed;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView=super.createContentView(inflater,container,savedInstanceState);
        binding=ChangeSpeedBinding.bind(rootView);
        frameList=binding.rvFrames;
        speedRuler=binding.speedRuler;
        autoCheck=binding.controls.cbAuto;
        actionButton=binding.controls.tvReset;
        timeText=binding.controls.tvTime;
        progressLine=binding.progressLine;
        speedText=binding.tvSpeed;
        // The reset button asks the presenter to reset using the current ruler offset.
        actionButton.setOnClickListener(this::onResetClick);
        return rootView;
    }

    @Override
    public void afterDestroyView() {
        binding=null;
    }

    @Override
    public void afterDestroy() {

    }

    @Override
    public void initViews() {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        frameList.setLayoutManager(linearLayoutManager);
        // The adapter gets the `frames` list, which setFrames refills in place instead of
        // replacing.
        frameAdapter=new ChangeVideoAdapter(getActivity(),frames);
        frameList.setAdapter(frameAdapter);
    }

    @Override
    public void afterPause() {
        // Pause and stop both flush pending frame changes through stopEditing.
        stopEditing();
    }

    @Override
    public void afterResume() {

    }

    @Override
    public void pauseEditor() {
        // Stops only the play timer.
        viewModel.stopPlayTimer();
    }

    @Override
    public void afterStart() {

    }

    @Override
    public void afterStop() {
        stopEditing();
    }

    @Override
    public boolean isEditorBusy() {
        return viewModel.isSeeking();
    }

    @Override
    public void setMaxSpeedIndex(int maxSpeedIndex) {
        speedRuler.setMaxSpeedIndex(maxSpeedIndex);
    }

    @Override
    public List<VideoFrame> getFrames() {
        return frames;
    }

    @Override
    public void markChanged() {
        // postValue may be called off the main thread; observers receive true on the main thread.
        viewModel.getProcessingLiveData().postValue(true);
    }

    /**
     * Static accessors for code that holds the fragment. addScrollOffset returns the new total,
     * and setResumeAfterSeek returns the value it stored.
     */
    public static void dispatchVideoPlay(ChangeSpeedFragment fragment, PlaybackItem videoPlay) {
        fragment.onVideoPlay(videoPlay);
    }

    public static int getScrollOffset(ChangeSpeedFragment fragment) {
        return fragment.scrollOffset;
    }

    public static int addScrollOffset(ChangeSpeedFragment fragment, int scrollX) {
        fragment.scrollOffset+=scrollX;
        return fragment.scrollOffset;
    }

    public static ChangeSpeedContract.Presenter getPresenter(ChangeSpeedFragment fragment) {
        return fragment.presenter;
    }

    public static boolean isResumeAfterSeek(ChangeSpeedFragment fragment) {
        return fragment.resumeAfterSeek;
    }

    public static boolean setResumeAfterSeek(ChangeSpeedFragment fragment, boolean resumeAfterSeek) {
        fragment.resumeAfterSeek=resumeAfterSeek;
        return resumeAfterSeek;
    }

    @Override
    public void setTimeText(String tvTime) {
        timeText.setText(tvTime);
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void initListeners() {
        getActivity();
        // Needs frameAdapter from initViews. A click pauses playing video, and a click made while
        // a seek is running selects nothing.
        frameAdapter.setOnItemClickListener((v,data)->{
            if(viewModel.isPlaying()){
                viewModel.pauseVideo();
            }
            if(!viewModel.isSeeking()){
                presenter.onFrameSelected(data);
            }
        });

        //速度调节尺的手势回调
        speedRuler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged( @NonNull RecyclerView recyclerView,int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //滑动停止，更新速度
                if(newState==RecyclerView.SCROLL_STATE_IDLE){
                    //根据偏移重新选择速度
                    Logger.debug(TAG14, "onScrollStateChanged: "+scrollOffset);
                    // The presenter snaps this offset to a speed step, applies that speed and
                    // reselects the current frame.
                    presenter.onScrollStopped(scrollOffset);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dx is added before the presenter reads the total, so the speed label follows the
                // ruler while it moves; no speed is applied until it stops.
                addScrollOffset(ChangeSpeedFragment.this,dx);
                Logger.debug(TAG14, "onScrolled: "+scrollOffset+","+dx);
                presenter.onScrolling(scrollOffset);
            }
        });
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        // The auto checkbox is hidden on this screen.
        autoCheck.setVisibility(View.GONE);
        // editData comes from the base class and is the VideoEditManager from which the presenter
        // reads clips, sizes and durations.
        presenter=new ChangeSpeedPresenter(ChangeSpeedFragment.this,editData);
        // Each playback item from the view model goes to onVideoPlay.
        viewModel.getFrameLiveData().observe(this,(data)->{
            onVideoPlay(data);
        });
        //通知初始化最大速度
        presenter.updateMaxSpeed(selectedIndex);

        //视频播放进度
        viewModel.getPositionLiveData().observe(this,(time)->{
            presenter.onTimeChanged(time);
        });
    }

    @Override
    public long getFrameTime(int index) {
        // The start time of clip index is the total duration of the clips before it.
        return viewModel.getDurationBefore(index);
    }

    @Override
    public void setFrames(List<VideoFrame> videoFrames) {
        // Refills the list object the adapter holds rather than replacing it. Callers still call
        // notifyFramesChanged to redraw.
        frames.clear();
        frames.addAll(videoFrames);
    }

    @Override
    public void updatePlayIndex(int index) {
        getEditor().updatePlayIndex(index);
    }

    @Override
    public void setVideoSelected(boolean select) {
        getEditor().setVideoSelected(select);
    }

    @Override
    public int getIndex() {
        return selectedIndex;
    }

    @Override
    public void seekToTime(long time) {
        getEditor().seekToTime(time);
    }

    @Override
    public void scrollSpeedRuler(int width) {
        speedRuler.scrollByOffset(width);
    }

    @Override
    public void setContinuous(boolean continuous) {
        getEditor().setContinuous(continuous);
    }

    /**
     * 视频帧播放事件
     */
    public final void onVideoPlay(PlaybackItem videoPlay) {
        // Ignored while seeking. The selected index always follows the item, but the list only
        // jumps when the item is named TAG14 and differs from the editor's current index. For
        // example, with clip 0 playing and an item for index 2: play is paused, index 2 becomes
        // current, the list scrolls there, the presenter seeks to clip 2, and play resumes when
        // the seek completes.
        if(videoPlay!=null&&!viewModel.isSeeking()){
            setSelectedIndex(videoPlay.getIndex());
            //如果是播放当前选择的视频
            if(TAG14.equals(videoPlay.getName())
                    &&videoPlay.getIndex()!=getEditor().getIndex()){
                //如果之前是播放状态,先停止播放,在播放片段
                resumeAfterSeek=getEditor().isPlaying();
                if(resumeAfterSeek){
                    viewModel.pauseVideo();
                }
                viewModel.setCurrentIndex(videoPlay.getIndex());
                // The item's index must be a valid position in frames.
                VideoFrame selectedFrame= frames.get(videoPlay.getIndex());
                frameList.scrollToPosition(videoPlay.getIndex());
                presenter.onFrameSelected(selectedFrame);
                // Registered for this jump; it resumes play only if this jump paused it.
                viewModel.setSeekCompleteListener(new VideoManagerModel.OnSeekCompleteListener() {
                    @Override
                    public void onSeekCompleted() {
                        if(resumeAfterSeek){
                            viewModel.playVideo();
                            ChangeSpeedFragment.this.resumeAfterSeek=false;
                        }
                    }
                });
            }
        }
    }

    public static ChangeSpeedFragment newInstance(){
        Bundle args=new Bundle();
        ChangeSpeedFragment fragment=new ChangeSpeedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //重置事件
    public void onResetClick(View v){
        presenter.resetSpeed(scrollOffset);
    }

    public final void stopEditing(){
        // Copied to a local and null-checked, so a pause or stop with no view model does nothing.
        VideoManagerModel viewModel=this.viewModel;
        if(viewModel!=null){
            viewModel.checkFramesChanged();
        }
    }

    @Override
    public void setSelectedIndex(int index){
        selectedIndex=index;
    }

    @Override
    public void refreshView() {
        refreshFrames();
    }

    @Override
    public void refreshFrames() {
        // checkFramesChanged runs first so that getFrames returns the updated frames.
        viewModel.checkFramesChanged();
        setFrames(viewModel.getFrames());
    }

    @Override
    public void onEditorRefresh() {
        // Same as refreshFrames, except that playing video is paused first.
        if(viewModel.isPlaying()){
            viewModel.pauseVideo();
        }
        viewModel.checkFramesChanged();
        setFrames(viewModel.getFrames());
    }

    @Override
    public void setPlayingState(boolean isPlay) {
        playing=isPlay;
    }

    @Override
    public void syncSelection() {
        // Rebuilds the screen from view-model state. It sets the frames, the selected index from
        // the UI state, time and progress, and the ruler's tick count and position for that clip.
        // It then sets the list scroll and highlight, and redraws once.
        setFrames(viewModel.getFrames());
        setSelectedIndex(viewModel.getUiState().getIndex());
        presenter.onTimeChanged(viewModel.getPositionLiveData().getValue());
        presenter.updateMaxSpeed(getIndex());
        presenter.onVideoSelected(getIndex());
        frameList.scrollToPosition(getIndex());
        updateFrame(getIndex());
        frameAdapter.notifyDataSetChanged();
    }

    @Override
    public void startPlayer() {
        // Called by the presenter when ruler scrolling stops; it pauses playback before the new
        // speed is applied.
        viewModel.pauseVideo();
    }

    @Override
    public void applySpeed(float speed, int index, boolean bDownloadBitmap) {
        // Applies the speed to clip index through the view model; the presenter passes false as
        // the third argument.
        viewModel.changeVideoSpeed(speed,index,bDownloadBitmap);
    }

    @Override
    public void setSpeedText(String text) {
        speedText.setText(text);
    }

    @Override
    public void resetSpeed() {
        //恢复速度尺
        speedRuler.resetScroll();
        // Zeroed to match the ruler's return to position 0. The presenter then scrolls to a
        // target, and onScrolled adds that distance back.
        scrollOffset=0;
    }

    @Override
    public void notifyFramesChanged() {
        frameAdapter.notifyDataSetChanged();
    }

    @Override
    public void seekTo(int videoIndex, long seekTime, boolean needShow) {
        // Seeks clip videoIndex to seekTime, then posts the clip's start time so the progress
        // jumps at once, and makes the clip current.
        viewModel.seekToFrame(videoIndex,seekTime,true);
        viewModel.getPositionLiveData().postValue(viewModel.getDurationBefore(videoIndex));
        viewModel.setCurrentIndex(videoIndex);
    }

    @Override
    public void updateFrame(int index) {
        // Highlights the frame at index in the list.
        frameAdapter.setSelectedIndex(index);
    }
}
