/*
 * Turns speed-screen events into view calls. The speed ruler is laid out as five ticks of
 * unitWidth pixels per speed step, so pixel offsets convert to indexes into
 * EditorConstants.SPEED_LABELS and SPEED_VALUES and back. The highest index allowed for a clip
 * comes from maxSpeedIndex, which weighs the clip's duration ratio against its resolution.
 * Choosing a frame refreshes the frames, seeks to that clip's start and moves the ruler to the
 * clip's stored speed. The presenter keeps no state besides the view and the VideoEditManager.
 */
package com.dorratec.editor.clip.change;

import com.dorratec.common.util.DensityUtil;

import app.util.Logger;
import app.util.TimeFormatter;
import app.editor.VideoFrame;
import app.videoeditor.VideoEditManager;
import app.videoeditor.VideoSize;

import editor.template.EditorConstants;

/**
 * 变速片段界面对应的presenter
 */

public class ChangeSpeedPresenter implements ChangeSpeedContract.Presenter {

    public static final String TAG="ChangeSpeedPresenter";
    public VideoEditManager videoEditManager;
    public ChangeSpeedContract.View2 view;
    /**
     * Pixel width of one ruler tick; one speed step spans five ticks.
     */
    public int unitWidth= DensityUtil.dp2px(7);

    /**
     * maxSpeedIndex compares a clip's width and height with RES_2_7K and RES_2K.
     */
    public static final int RES_4K=3840;
    public static final int RES_2_7K=2704;
    public static final int RES_2K=2048;
    public static final int RES_1080P=1920;
    public static final int RES_720P=1280;

    public ChangeSpeedPresenter(ChangeSpeedContract.View2 mView, VideoEditManager videoEditManager) {
        this.view=mView;
        this.videoEditManager =videoEditManager;
    }

    @Override
    public void onTimeChanged(long currentTime) {
        long duration=videoEditManager.getTotalDuration();
        // Times are cast to int for the progress line.
        view.updateProgress((int) currentTime,(int)duration);
        view.setTimeText(TimeFormatter.format(currentTime,1)+"s");
    }

    @Override
    public void onIndexChanged(int index) {
        //根据索引设置帧时间
        long duration = videoEditManager.getTotalDuration();
        view.updateProgress((int) view.getFrameTime(index),(int) duration);
        view.setTimeText(TimeFormatter.format(view.getFrameTime(index),1)+"s");
    }

    @Override
    public void onFrameSelected(VideoFrame videoFrames){
        selectFrame(videoFrames);
        view.notifyFramesChanged();
    }

    @Override
    public void updateMaxSpeed(int videoIndex) {
        // An out-of-range clip index leaves the ruler unchanged.
        if(videoIndex<0||videoIndex>= videoEditManager.getClips().size()){
            return;
        }
        int maxSpeedIndex= maxSpeedIndex(videoIndex);
        view.setMaxSpeedIndex(maxSpeedIndex);
    }

    /**
     * 设置重置
     */
    @Override
    public void resetSpeed(int width){
        //当前偏移总量/卡顿:速度最大为普通速度时,无法设置速度,不执行任何动作
        Logger.debug(TAG, "setReset: "+width);
        // Runs only when the clip allows more than three steps, so that step 3 exists, and no seek
        // is running. The ruler moves by 19 ticks minus the current offset, which lands on step
        // 3's position ((3+1)*5-1 = 19 ticks). With unitWidth 14 and offset 100, it scrolls by 266
        // - 100 = 166.
        if(maxSpeedIndex(view.getIndex())>3&&!view.isEditorBusy()){
            //恢复数据,自动在1X位置映射
            view.applySpeed(1,view.getIndex(),false);
            //滑动距离为速率的映射
            view.scrollSpeedRuler(unitWidth*19-width);
            // Refreshes the frames, seeks to the clip start, redraws and flags the edit as
            // changed.
            view.onEditorRefresh();
            view.seekTo(view.getIndex(),0,true);
            view.notifyFramesChanged();
            view.markChanged();
        }

    }

    @Override
    public void onScrollStopped(int width) {
        // Playback is paused before the snapped speed is applied.
        view.startPlayer();
        //根据偏移量计算当前速度索引，
        int index=indexFromWidth(width);
        if(index>=0&& index< EditorConstants.SPEED_LABELS.length){
            view.setSpeedText(EditorConstants.SPEED_LABELS[index]);
            //2.根据当前索引回显速度尺的偏移量,便于回滚
            view.scrollSpeedRuler(((index+1)*5-1)*unitWidth);
            //3.根据当前索引开启变速
            view.applySpeed(EditorConstants.SPEED_VALUES[index], view.getIndex(),false);
            // After the speed is applied, the current clip's frame is reselected, which needs
            // getIndex to be a valid position in the frames.
            view.markChanged();
            //挑选更新后的新frame
            onFrameSelected(view.getFrames().get(view.getIndex()));
        }
    }

    /**
     * Compares each frame with equals. On each match it refreshes the frames, selects and
     * highlights that index, seeks to its start, shows its start time and moves the ruler to its
     * speed. A frame with no match changes nothing.
     */
    public final void selectFrame(VideoFrame videoFrames){
        for(int i=0;i<view.getFrames().size();i++){
            if(videoFrames.equals(view.getFrames().get(i))){
                //更新选中的
                view.refreshFrames();
                view.setSelectedIndex(i);
                view.updateFrame(i);
                view.seekTo(i, 0,true);
                onIndexChanged(i);
                onVideoSelected(i);
            }
        }
    }

    @Override
    public void onScrolling(int width) {
        //根据偏移量计算当前速度索引，
        int index=indexFromWidth(width);
        // indexFromWidth is already clamped, so the empty label appears only when the clip allows
        // no steps: maxSpeedIndex 0 gives min(-1, 0) = -1.
        if(index>=0&& index< EditorConstants.SPEED_LABELS.length){
            view.setSpeedText(EditorConstants.SPEED_LABELS[index] );
        }else{
            view.setSpeedText("");
        }
    }

    @Override
    public void onVideoSelected(int index) {
        if(index<0||index>= videoEditManager.getClips().size()){
            return;
        }
        //重置UI
        double speed= videoEditManager.getClips().get(index).getSpeed();
        // Returns the ruler to position 0 before scrolling to the step that matches the clip's
        // stored speed. Speed index 2 gives (3*5-1) = 14 ticks, and an unlisted speed gives -1 and
        // a scroll of -unitWidth.
        view.resetSpeed();
        view.setMaxSpeedIndex(maxSpeedIndex(index));
        //调整速度尺位置
        int speedIndex=indexOfSpeed(speed);
        view.scrollSpeedRuler(((speedIndex+1)*5-1)*unitWidth);

    }

    /**
     * Subtracts half a step before dividing and truncates, then clamps the result to 0 through
     * maxSpeed - 1. With unitWidth 14, a step is 70 px; step 1 sits at 9 ticks = 126 px, and (126
     * - 35) / 70 = 1.3 truncates to 1.
     */
    public final int indexFromWidth(int width) {
        int maxSpeed= maxSpeedIndex(view.getIndex());
        float unitSpacing=unitWidth*5f;
        int index=(int)((width-unitSpacing/2)/unitSpacing);
        index=Math.min(maxSpeed-1,Math.max(0,index));
        return index;
    }

    public final int indexOfSpeed(double speed) {
        for(int i=0;i<EditorConstants.SPEED_VALUES.length;i++){
            // Exact double comparison; a speed not in SPEED_VALUES gives -1.
            if(speed==EditorConstants.SPEED_VALUES[i]){
                return i;
            }
        }
        return -1;
    }

    /**
     * 根据片段时长比例与分辨率获取最大速度索引
     */
    public final int maxSpeedIndex(int videoIndex) {
        // Returns a count of allowed steps, one more than the highest allowed index. It returns 0
        // for an invalid clip and 4 when the clip has no size.
        int index=0;
        if(videoIndex<0||videoIndex>= videoEditManager.getClips().size()){
            return 0;
        }
        float ratio = videoEditManager.getClipDurationRatio(videoIndex);
        // Picks the highest index whose value is at most the ratio; if none is, the lowest index
        // stays.
        for(int i=EditorConstants.SPEED_VALUES.length-1;i>=0;i--){
            if(EditorConstants.SPEED_VALUES[i]<=ratio){
                index=i;
                break;
            }
        }
        VideoSize size= videoEditManager.getClips().get(videoIndex).getSize();
        if(size==null){
            return 4;
        }
        float width = size.width;
        float height = size.height;
        int resolutionIndex;
        // With N speed values: more than 2704 px on either side caps the index at N-3, either side
        // in (2048, 2704] caps it at N-2, and anything else at N-1. A 3840x2160 clip whose ratio
        // allows N-1 returns (N-3)+1 = N-2.
        if(width>RES_2_7K||height>RES_2_7K){
            resolutionIndex=EditorConstants.SPEED_VALUES.length-3;
        }else if((width>RES_2K&&width<=RES_2_7K)||(height>RES_2K&&height<=RES_2_7K)){
            resolutionIndex=EditorConstants.SPEED_VALUES.length-2;
        }else {
            resolutionIndex=EditorConstants.SPEED_VALUES.length-1;
        }
        return Math.min(index,resolutionIndex)+1;
    }
}
