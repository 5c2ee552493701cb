/*
 * Runs the music tab of the editor, holding a video thumbnail strip, a music waveform, a time
 * ruler and a tip label in step with playback. It implements MusicView for MusicPresenterImpl,
 * which decides from the edit data's audio tracks which buttons, tip and wave are shown, and it
 * passes scroll and selection events to a VideoThumbPresenter. The thumbnail strip drives the
 * others: each scroll delta moves the ruler, wave and tip and adds to scrollOffset, hand scrolls
 * seek the video, and position LiveData updates scroll the strip by the gap between the target
 * distance and scrollOffset. Replacing, editing and deleting music all finish by asking the
 * presenter to reset and refresh.
 */
package com.dorratec.editor.music;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.timeline.AudioWaveViewModel;
import app.editor.timeline.WaveListener;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.Windows;
import com.dorratec.editor.R;
import com.dorratec.editor.base.BaseEditFragment;
import com.dorratec.editor.home.VideoManagerModel;
import com.dorratec.editor.module.UiState;
import com.dorratec.editor.music.choosen.ChooseMusicDialog;
import com.dorratec.editor.music.edit.EditMusicFragment;
import com.dorratec.editor.music.thumb.CustomerMusicMediaView;
import com.dorratec.editor.widget.CustomerTimeView;
import com.dorratec.editor.widget.HorizontalRulerView;
import com.dorratec.playcommon.base.BaseDialogFragment;
import app.editor.PlaybackItem;
import video.VideoBitmap;
import app.editor.VideoFrame;
import editor.music.FragmentActionClickListener;
import editor.music.FragmentNoopClickListener;
import editor.music.MusicViewModel;
import app.thumb.VideoThumbPresenter;
import recycler.BaseRecyclerView;
import editor.template.ThumbnailUtils;
import thumbview.OnItemClickListener;
import app.muxer.FragmentNavigator;
import viewbinding.MusicFragmentBinding;
import viewmodel.ViewModelLocator;

import java.util.List;

public class MusicFragment extends BaseEditFragment implements MusicContract.MusicView {
    public static final String TAG = "MusicFragment";
    /**
     * Created in initPresenter and owns the decisions about audio tracks; the view methods below
     * are its outputs.
     */
    public MusicContract.MusicPresenter musicEditor;
    /**
     * Holds the VideoThumbPresenter created in initPresenter and receives scroll and selection
     * events.
     */
    public MusicContract.MusicEditCallback musicPresenter;
    public MusicViewModel volumeViewModel;
    /**
     * Running sum of horizontal scroll deltas of the thumbnail strip, in pixels; it is the strip's
     * distance from its start and the base for every position-to-scroll conversion.
     */
    public int scrollOffset;
    public AudioWaveViewModel musicViewModel;
    /**
     * Clip index last set by onVideoPlay through setIndex and returned by getIndex.
     */
    public int index;
    public LinearLayout mainContainer;
    public FrameLayout editContainer;
    public EditMusicFragment editFragment;
    public ImageButton closeButton;
    public ImageButton muteButton;
    public ImageButton cancelButton;
    public TextView replaceButton;
    public TextView editButton;
    public CustomerTimeView timeView;
    public CustomerMusicWaveView waveView;
    public HorizontalRulerView rulerView;
    public CustomerMusicMediaView musicMediaView;
    public OnEditMusicListener onEditMusicListener;
    /**
     * Set only when onVideoPlay paused playback itself, so the seek-complete listener resumes only
     * what this class stopped.
     */
    public boolean wasPlaying;
    public TextView tipView;
    /**
     * Last position seen from the position LiveData; refreshWave converts it to a distance to line
     * up the strip and the tip.
     */
    public long seekTime;
    /**
     * Last valid clip position the user tapped, or -1 for none; it is kept while clip selection is
     * disabled so it can be restored later.
     */
    public int selectedIndex = -1;
    /**
     * False while global volume is selected; clip taps then record selectedIndex but show no
     * selection.
     */
    public boolean volumeEnabled = true;
    public MusicFragmentBinding binding;

    /**
     * Posts the absolute position as time before the clip plus the offset inside it, for example
     * 3000 + 1200 = 4200, then makes that clip current.
     */
    private void seekVideo(int index, long time) {
        viewModel.getPositionLiveData().postValue(viewModel.getDurationBefore(index) + time);
        viewModel.setCurrentIndex(index);
    }

    /**
     * Reacts only to playback items named with this fragment's TAG; others are ignored, and a null
     * item does nothing.
     */
    private void onVideoPlay(PlaybackItem playbackItem) {
        if (playbackItem != null) {
            if (TAG.equals(playbackItem.getName())) {
                int newIndex = playbackItem.getIndex();
                // When the clip is already current only the stored index is updated; otherwise
                // playback pauses, jumps to the clip start and the strip scrolls to it.
                if (newIndex != getEditor().getCurrentIndex()) {
                    wasPlaying = getEditor().isPlaying();
                    if (wasPlaying) {
                        viewModel.pauseVideo();
                    }
                    viewModel.setCurrentIndex(newIndex);
                    // 对齐时，跳转到 0 处, 并执行 callback
                    viewModel.seekToFrame(newIndex, 0L, true);
                    // The screen width is passed so the strip can place the clip relative to the
                    // visible area.
                    musicMediaView.scrollToFrame(newIndex,
                        Windows.getScreenSize(requireContext()).getWidth());
                    // Each switch installs a new listener, replacing the previous one, and resumes
                    // playback only if it was paused above; wasPlaying is cleared so a later seek
                    // does not start it again.
                    viewModel.setSeekCompleteListener(new VideoManagerModel.OnSeekCompleteListener() {
                        @Override
                        public void onSeekCompleted() {
                            if (wasPlaying) { //  如果原来是在播放状态，则播放 video
                                viewModel.playVideo();
                                wasPlaying = false;
                            }
                        }
                    });
                }
                setIndex(newIndex);
            }
        }
    }

    /**
     * The argument bundle is always empty; nothing is read from it.
     */
    public static MusicFragment newInstance() {
        Bundle args = new Bundle();
        MusicFragment fragment = new MusicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_music;
    }

    /**
     * Caches the binding's children in fields that the rest of the class uses, and routes each
     * button to its handler method.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.createContentView(inflater, container, savedInstanceState);
        binding = MusicFragmentBinding.bind(view);
        closeButton = binding.titleBar.closeButton;
        muteButton = binding.titleBar.muteButton;
        cancelButton = binding.actionBar.cancelButton;
        replaceButton = binding.actionBar.replaceButton;
        editButton = binding.actionBar.editButton;
        mainContainer = binding.mainContainer;
        editContainer = binding.editContainer;
        musicMediaView = binding.musicMediaView;
        waveView = binding.waveView;
        rulerView = binding.timeline.rulerView;
        timeView = binding.timeline.timeView;
        tipView = binding.tipView;
        closeButton.setOnClickListener(new FragmentNoopClickListener(this));
        tipView.setOnClickListener(new FragmentActionClickListener(this));
        muteButton.setOnClickListener(this::onDeleteClick);
        cancelButton.setOnClickListener(this::onCancelClick);
        replaceButton.setOnClickListener(this::onReplaceClick);
        editButton.setOnClickListener(this::onEditClick);
        return view;
    }

    public void onTipClick(View view) {
    }

    @Override
    public void clearWave() {
        waveView.clearWaveData();
    }

    // 显示 replaceButton
    @Override
    public void showReplaceButton() {
        replaceButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void afterDestroy() {

    }

    /**
     * Drops the binding with the view; the cached view fields are left as they are.
     */
    @Override
    public void afterDestroyView() {
        binding = null;
    }

    @Override
    public void pauseVideo() {
        viewModel.pauseVideo();
    }

    /**
     * Stops any waveform loading while the fragment is paused; the null check covers a pause
     * before initPresenter has set the model.
     */
    @Override
    public void afterPause() {
        if (musicViewModel != null) {
            musicViewModel.cancelLoad();
        }
    }

    @Override
    public void hideTipView() {
        tipView.setVisibility(View.GONE);
    }

    @Override
    public void setWaveVolumeOpen(boolean open) {
        waveView.setVolumeOpen(open);
    }

    @Override
    public void afterResume() {

    }

    @Override
    public void resumeVideo() {
        viewModel.playVideo();
    }

    /**
     * Without audio tracks the strip and tip are aligned here; with tracks the same alignment
     * happens when the UI state reports the wave data fetched.
     */
    @Override
    public void afterStart() {
        if (!musicViewModel.hasAudioTracks()) {
            refreshWave();
        }
    }

    /**
     * Playback and wave loading stop before the dialog opens. The dismiss handler returns early if
     * the fragment was removed meanwhile, otherwise it seeks to the start and lets the presenter
     * rebuild the screen from whatever track is now set.
     */
    private void openChooseMusic() {
        viewModel.pauseVideo();
        musicViewModel.cancelLoad();
        // 弹出选择音乐的 dialog
        BaseDialogFragment fragment = ChooseMusicDialog.newInstance();
        fragment.showDialog(getActivity().getSupportFragmentManager());
        MusicFragment self = this;
        fragment.dismissListener = () -> {
            // 重置波形图
            if (!self.isAdded()) {
                return;
            }
            self.musicEditor.resetMusic();
            self.musicEditor.refreshView();
        };
    }

    /**
     * Scrolls to the start first and then forward by the current position's distance, so the wave
     * lines up with the playhead no matter where it was.
     */
    @Override
    public void resetWave() {
        waveView.scrollToPosition(0);
        long currentTime = viewModel.getPositionLiveData().getValue();
        waveView.scrollWaveBy((int) ThumbnailUtils.timeToDistance(currentTime));
    }

    public void onCancelClick(View view) {
        if (onBackListener != null) {
            onBackListener.onWaveUpdate();
        }
    }

    /**
     * Always false; this view never allows scrolling back.
     */
    @Override
    public boolean canScrollBack() {
        return false;
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void setIndex(int index) {
        this.index = index;
    }

    public void onReplaceClick(View view) {
        openChooseMusic();
    }

    public void onEditClick(View view) {
        // 进入编辑页
        mainContainer.setVisibility(View.GONE);
        editContainer.setVisibility(View.VISIBLE);
        editFragment = EditMusicFragment.newInstance();
        FragmentNavigator.addFragment(
            getActivity().getSupportFragmentManager(), editFragment,
            R.id.fl_music_edit_container
        );
        if (onEditMusicListener != null) {
            onEditMusicListener.onEditStateChanged(false);
        }
        MusicFragment self = this;
        editFragment.setBackListener(() -> {
            // save click
            self.musicEditor.resetMusic();
            self.musicViewModel.loadWaveData();
            // on save click
            self.musicEditor.refreshView();
            self.mainContainer.setVisibility(View.VISIBLE);
            self.editContainer.setVisibility(View.GONE);
            FragmentNavigator.removeFragment(
                getActivity().getSupportFragmentManager(),
                self.editFragment
            );

            if (self.onEditMusicListener !=
                null) {
                self.onEditMusicListener.onEditStateChanged(true);
            }
        });
    }

    /**
     * The order matters: the audio model is reset, then the presenter removes the tracks, clears
     * the wave and shows the tip, then both buttons hide and the wave is realigned to the current
     * position.
     */
    public void onDeleteClick(View view) {
        musicViewModel.reset();
        musicEditor.stopMusic();
        hideReplaceButton();
        hideEditButton();
        resetWave();
    }

    @Override
    public void hideReplaceButton() {
        replaceButton.setVisibility(View.GONE);
    }

    @Override
    public void showEditButton() {
        editButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEditButton() {
        editButton.setVisibility(View.GONE);
    }

    @Override
    public void onPlayStateChanged(boolean isPlay) {

    }

    /**
     * Positions within 100000 of the total duration wrap to the start, for example total
     * 10,000,000 and new position 9,950,000 give a gap of 50,000, so the video seeks to clip 0 at
     * 0 while the posted position is still 9,950,000.
     */
    @Override
    public void onVideoSeek(int index, long time, boolean isSeek) {
        // 跳转到此处, seek index, 到对应时间
        // 如果全局播放进行到了最后一段, 需要转成第一段
        long newPosition = viewModel.getDurationBefore(index) + time;
        if (Math.abs(newPosition - viewModel.getTotalDuration()) < 100000.0F) {
            viewModel.seekToFrame(0, 0L, false);
        } else {
            viewModel.seekToFrame(index, time, isSeek);
        }
        viewModel.getPositionLiveData().postValue(
            newPosition
        );
    }

    /**
     * Posted so it runs after the wave view's pending layout; it returns if the fragment is
     * detached by then. The strip scrolls by seekTime's distance and the presenter places the tip
     * for the same distance.
     */
    private void refreshWave() {
        waveView.post(new Runnable() {
            @Override
            public void run() {
                Context context = getContext();
                if (context == null) {
                    return;
                }
                musicMediaView.scrollBy(
                    (int) ThumbnailUtils.timeToDistance(seekTime),
                    0
                );
                musicEditor.scrollToPosition(context, (int)
                    ThumbnailUtils.timeToDistance(seekTime));
            }
        });
    }

    /**
     * Sets the button text and color and starts with the main panel shown and the edit container
     * hidden.
     */
    @Override
    public void initViews() {
        replaceButton.setTextColor(
            ResourceUtil.getColor(
                getResources(),
                R.color.com_color_white_b8,
                null
            )
        );
        replaceButton.setText(
            ResourceUtil.getString(getResources(), R.string.edit_music_replace)
        );
        editButton.setText(
            ResourceUtil.getString(getResources(), R.string.edit)
        );
        mainContainer.setVisibility(View.VISIBLE);
        editContainer.setVisibility(View.GONE);
    }

    /**
     * The offset is applied as the tip's horizontal translation; callers pass a negative value to
     * move it left.
     */
    @Override
    public void moveTip(int scrollOffset) {
        tipView.setTranslationX(scrollOffset);
    }

    /**
     * Wires the strip, wave and volume events; it uses the strip, wave, ruler and tip fields, so
     * it needs the view created first.
     */
    @Override
    public void initListeners() {
        MusicViewModel volumeModel =
            ViewModelLocator.get(
                getActivity(),
                MusicViewModel.class
            );
        // 选中编辑框,且选中框取消选中时,应该可以重新选中
        musicMediaView.setOnItemGobalVolumeClickListener((view, isEnable) -> {
            // Selecting global volume blocks clip selection and clears the shown clip; deselecting
            // it restores the remembered clip and its volume, for example 0.75 shown as 75
            // percent.
            if (isEnable) {
                volumeEnabled = false;
                musicPresenter.onScrollIdle();// 选中
                musicPresenter.onTimeChanged();
                volumeModel.getSelectedIndex().postValue(null);
            } else {
                volumeEnabled = true;
                musicPresenter.onTimeChanged(); // 选中
                if (selectedIndex >= 0) {
                    float videoVolume =
                        editData.getClips().get(
                            selectedIndex
                        ).getVolume();
                    musicMediaView.setVideoVolumePercent((int) (videoVolume * 100));
                    volumeModel.getSelectedIndex().postValue(selectedIndex); // 恢复剪辑框
                } else {
                    volumeModel.getSelectedIndex().postValue(null);
                }
            }
        });
        musicMediaView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Taps are still recorded while selection is blocked, bounded to the clip list or
                // -1, so deselecting global volume can bring them back.
                if (volumeEnabled == false) { // 不让选，就无法选中编辑框
                    volumeModel.getSelectedIndex().postValue(null);
                    selectedIndex = (position >= 0 && position < editData.getClips().size()) ? position : -1;
                } else {
                    // Out-of-range positions clear both the shown selection and selectedIndex.
                    if (position >= 0 && position < editData.getClips().size()) {
                        // 正常选中行为呀
                        selectedIndex = position;
                        musicPresenter.onScrollIdle();
                        musicMediaView.setVideoVolumePercent(
                            (int) (
                                editData.getClips().get(
                                    selectedIndex
                                ).getVolume() * 100)
                        );
                        volumeModel.getSelectedIndex().postValue(selectedIndex);
                    } else {
                        volumeModel.getSelectedIndex().postValue(null);
                        selectedIndex = -1;
                    }
                }
            }
        });
        MusicFragment self = this;
        waveView.setOnClickItemListener((view, item) -> {
            // Only position 0 toggles the music volume; the wave then shows the level the
            // presenter reports.
            if (item == 0) {
                boolean volumeOpen = self.musicEditor.toggleMusicVolume();
                self.waveView.setVolumeOpen(volumeOpen);
            }
        });
        // Null progress values are skipped before reaching applyVideoVolume.
        Observer<Integer> observer = videoSelectedVolumePercent -> {
            if (videoSelectedVolumePercent == null) {
                return;
            }
            applyVideoVolume(videoSelectedVolumePercent);
        };
        // Observed with the view lifecycle as owner, so it ends with this fragment's view.
        volumeModel.getProgress().observe(
            getViewLifecycleOwner(),
            observer
        );
        musicMediaView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(
                    recyclerView,
                    newState
                );
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(
                    recyclerView,
                    dx,
                    dy
                );
                // The wave's scrolling is enabled before scrollWaveBy because its layout manager
                // ignores scrollBy while disabled, which a touch on the wave leaves set.
                rulerView.setCenterPostion(dx);
                waveView.setMusicWaveViewCanScroll(true);
                waveView.scrollWaveBy(dx);
                scrollOffset += dx;
                // The tip follows the scroll until half the screen width and then stops: with
                // width 1080 the limit is 540, so an offset of 200 moves it by -200 and an offset
                // of 700 by -540.
                int startLineOffset = Windows.getScreenSize(requireContext()).getWidth() / 2;
                if (scrollOffset < startLineOffset) {
                    moveTip(-scrollOffset);
                } else {
                    moveTip(-startLineOffset);
                }
            }
        });
        musicMediaView.addHandScrollListener(
            new BaseRecyclerView.HandScrollListener() {
                @Override
                public void onHandScrollEnd() {
                    long time = musicMediaView.getCurTime();
                    Pair<Integer, Long> result = viewModel.findFrameAt(time);
                    if (result != null) {
                        MusicFragment.this.onVideoSeek(
                            result.first,
                            result.second, true
                        );
                    }
                }

                @Override
                public void onHandScrollIdle() {

                }

                @Override
                public void onHandScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    // Skipped while a seek is in progress, so a fast drag does not queue seeks.
                    // The accumulated offset is converted to time, the player seeks to it and the
                    // same time is posted as clip plus offset.
                    if (!viewModel.isSeeking()) {
                        long time = ThumbnailUtils.distanceToTime(scrollOffset);
                        viewModel.seekToTime(time, true);
                        Pair<Integer, Long> result = viewModel.findFrameAt(time);
                        if (result != null) {
                            MusicFragment.this.seekVideo(
                                result.first,
                                result.second
                            );
                        }
                    }
                }

                @Override
                public void onHandScrollStart() {
                    // Starting a drag pauses playback so the strip and the video do not move
                    // against each other.
                    MusicFragment.this.viewModel.pauseVideo();
                }
            }
        );
    }

    /**
     * Order matters here: super.initPresenter runs first, then the view models are fetched before
     * the presenter is built, because refreshView can already call refreshMusicEditor, which loads
     * wave data through musicViewModel.
     */
    @Override
    public void initPresenter() {
        super.initPresenter();
        getEditor().setContinuous(true);
        onToggle(false);
        FragmentActivity activity = requireActivity();
        ViewModelProvider viewModelProvider = new ViewModelProvider(activity);
        musicViewModel = viewModelProvider.get(AudioWaveViewModel.class);
        volumeViewModel = viewModelProvider.get(MusicViewModel.class);
        musicEditor = new MusicPresenterImpl(this, editData);
        musicPresenter = new VideoThumbPresenter(this, editData);
        musicPresenter.onScrollStart();
        musicEditor.refreshView();
        // 播放完成时间
        timeView.setTotalTime(viewModel.getTotalDuration());
        // 对齐视频帧到音乐波形图
        viewModel.getFrameLiveData().observe(
            this, frameObj -> this.onVideoPlay(frameObj)
        );
        // 刷新音量进度
        volumeViewModel.getProgress().observe(this, percent -> {
            applyVideoVolume(percent);
        });
        // 刷新 video thumb
        viewModel.getFrameListLiveData().observe(this, (frameStore) -> {
            if (frameStore == null) {
                return;
            }
            List<VideoFrame> frames = frameStore.getVideoFrames();
            List<VideoBitmap> bitmaps = frameStore.getVideoBitmaps();
            musicMediaView.setVideoData(frames, bitmaps);
        });
        // getViewLifecycleOwner requires the view to exist, so this has to run after the view is
        // created.
        waveView.observeWaveData(getViewLifecycleOwner());
        musicViewModel.getUiStateData().observe(
            this, uiState -> {
                if (uiState == null) {
                    return;
                }
                switch (uiState) {
                    case UI_STATE_FETCH_MUSIC_WAVE_DATA:
                        // The tip and alignment change only when tracks exist, so a fetch state
                        // without tracks leaves the tip showing.
                        if (musicViewModel.hasAudioTracks()) {
                            refreshWave();
                            setVolumeSelected(true);
                            hideTipView();
                        }
                        break;
                    default:
                        break;
                }
            }
        );
        // The strip scrolls by the difference between the target distance and scrollOffset, for
        // example 500 minus 300 gives 200; onScrolled then adds the delta it actually scrolled, so
        // scrollOffset reaches 500 when the strip can move that far.
        viewModel.getPositionLiveData().observe(this, positionObj -> {
            // 时间的移动
            // video thumb 的移动
            long position = positionObj;
            musicMediaView.scrollBy(
                (int)
                    ThumbnailUtils.timeToDistance(position) - scrollOffset, 0
            );

            seekTime = position;
        });
    }

    /**
     * Null percentages are ignored; the value is passed on unchanged as an integer percent.
     */
    private void applyVideoVolume(Integer percent) {
        if (percent != null) {
            musicMediaView.setVideoVolumePercent(
                percent
            );
        }
    }

    @Override
    public void setVolumeSelected(boolean isSelected) {
        muteButton.setSelected(isSelected);
    }

    public void chooseMusic() {
        openChooseMusic();
    }

    @Override
    public void refreshMusicEditor() {
        musicViewModel.loadWaveData();
    }

    @Override
    public void showTipView() {
        tipView.setVisibility(View.VISIBLE);
    }

    public void setOnBackListener(WaveListener listener) {
        onBackListener = listener;
    }

    @Override
    public void selectVideo(int index) {
        getEditor().selectIndex(index);
    }

    public void setOnEditMusicListener(OnEditMusicListener listener) {
        onEditMusicListener = listener;
    }

    @Override
    public void setMusicVolumeOpen(boolean open) {
        getEditor().setMusicVolumeOpen(open);
    }

    @Override
    public void setContinuous(boolean loop) {
        getEditor().setContinuous(loop);
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public void seekMusic(long seekTo) {
        getEditor().seekTo(seekTo);
    }

    @Override
    public void scrollWave(int dx) {
        musicMediaView.scrollByPixels(dx);
    }

    @Override
    public void setGlobalVolume(boolean open) {
        musicMediaView.setGlobalVolumeOpen(open);
    }

    /**
     * Scrolls the strip to clip 0, using the screen width as in onVideoPlay.
     */
    @Override
    public void resetVideoPosition() {
        musicMediaView.scrollToFrame(
            0,
            Windows.getScreenSize(requireContext()).getWidth()
        );
    }

    /**
     * Set through setOnBackListener; while it is null the cancel button does nothing.
     */
    public WaveListener onBackListener;

    /**
     * Receives false when the edit page opens and true when its back listener returns to the main
     * panel.
     */
    public interface OnEditMusicListener {
        void onEditStateChanged(boolean isCut);
    }

}
