/*
 * Music trimming screen: it binds the wave, drag handle, ruler, time and volume widgets, builds an
 * EditMusicPresenter over editData, and renders what the presenter pushes back through View2. Drag
 * moves replace the kept MusicModel and refresh the crop text, while scrolling moves the ruler and
 * ends playback once the scrolled time reaches the model's end. The play button's selected flag is
 * the play state the presenter reads when toggling. Confirm saves the volume, cancel re-applies
 * the model's range, and both then call the back listener.
 */
package com.dorratec.editor.music.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.editor.R;
import com.dorratec.editor.base.BaseEditFragment;
import com.dorratec.editor.music.MusicModel;
import com.dorratec.editor.widget.CustomerMusicLeveVoice;
import com.dorratec.editor.widget.CustomerTimeView;
import com.dorratec.editor.widget.CustomerWaveView;
import com.dorratec.editor.widget.HorizontalRulerView;

import databinding.EditMusicBinding;

import listener.OnDragChangeListener;

import recycler.BaseRecyclerView;

import editor.template.ThumbnailUtils;

import app.editor.timeline.AudioWaveViewModel;

import viewmodel.ViewModelLocator;

/**
 * 编辑音乐模块
 */
public class EditMusicFragment extends BaseEditFragment implements EditMusicContract.View2 {

    private static final String TAG = "EditMusicFragment";

    public interface BackListener {
        void onFinish();
    }

    private ImageButton playButton;
    private CustomerWaveView waveView;
    private DragEditMusicView dragView;
    private TextView cropTimeText;
    private TextView voiceText;
    private CustomerMusicLeveVoice voiceLevelView;
    private HorizontalRulerView rulerView;
    private CustomerTimeView timeView;
    /**
     * Running total of the wave list's horizontal scroll in pixels. onScrolled turns it into time
     * to detect the end of the clip.
     */
    private int scrollOffset;

    /**
     * Volume kept as a fraction, e.g. slider 53 is kept as 0.53. It is set from the first track in
     * initPresenter and from the slider.
     */
    private float voiceVolume;
    /**
     * Current clip range: set first by presenter.init through showMusicModel, then replaced on
     * each drag. While it is null, the end check in onScrolled is skipped.
     */
    private MusicModel musicModel;
    private BackListener backListener;
    private EditMusicContract.Presenter presenter;
    private AudioWaveViewModel audioWaveViewModel;

    public static EditMusicFragment newInstance() {
        Bundle arguments = new Bundle();
        EditMusicFragment fragment = new EditMusicFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void initViews() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_edit_music;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.createContentView(inflater, container, savedInstanceState);
        EditMusicBinding binding = EditMusicBinding.bind(view);
        waveView = binding.waveView;
        dragView = binding.dragView;
        cropTimeText = binding.cropTimeText;
        playButton = binding.playButton;
        voiceText = binding.musicPanel.voiceText;
        voiceLevelView = binding.musicPanel.voiceLevelView;
        rulerView = binding.timeline.rulerView;
        timeView = binding.timeline.timeView;

        playButton.setOnClickListener(this::onPlayClick);
        binding.buttons.confirmButton.setOnClickListener(this::onConfirmClick);
        binding.buttons.cancelButton.setOnClickListener(this::onCancelClick);
        return view;
    }

    @Override
    public void afterDestroy() {
        // stopPlayer frees the player only if it is currently playing.
        presenter.stopPlayer();
    }

    /**
     * releasePlayer frees the player, playing or paused. The button and auto scroll are reset so the UI
     * does not stay in the playing state.
     */
    @Override
    public void afterPause() {
        presenter.releasePlayer();
        if (playButton.isSelected()) {
            playButton.setSelected(false);
            onPlaybackStopped();
        }
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        onToggle(false);

        // Must be assigned before presenter.init, since init calls updateFromViewModel, which uses
        // audioWaveViewModel to load the wave data.
        audioWaveViewModel = ViewModelLocator.get(getActivity(), AudioWaveViewModel.class);
        presenter = new EditMusicPresenter(this, editData);
        presenter.init();
        // Read after init so the kept fraction starts from the first track's value, or 0 with no
        // track.
        voiceVolume = presenter.getInitialVolume();
        waveView.observeWaveData(getViewLifecycleOwner());
        audioWaveViewModel.getUiStateData().observe(this, uiState -> {
            // 在主线程更新 UI
            if (uiState == null)
                return;

            // Only the all-wave-data state is handled: once the data is fetched and tracks exist,
            // the list is scrolled back to its start.
            switch (uiState) {
                case UI_STATE_FETCH_MUSIC_ALL_WAVE_DATA:
                    if (audioWaveViewModel.hasAudioTracks()) {
                        refreshWaveData();
                    }
                    break;

                default:
                    break;
            }
        });

    }

    public void onPlayClick(View view) {
        togglePlayback();
    }

    @Override
    public void refreshWaveData() {
        // Posted, so the scroll runs later on the UI thread instead of inside the caller.
        waveView.post(() -> waveView.scrollToStart());
    }

    private void togglePlayback() {
        presenter.togglePlay(musicModel);
    }

    public void onConfirmClick(View view) {
        // Rounded, so a slider value of 53 kept as 0.53 is sent back as 53, not 52.
        presenter.setVoice(Math.round(voiceVolume * 100));
        clear();
    }

    public void onCancelClick(View view) {
        // Hands the current musicModel to the presenter. The presenter shows its crop time, writes
        // its start and end into the edit manager, and seeks an existing player before the screen
        // closes.
        presenter.seekTo(musicModel);
        clear();
    }

    private void clear() {
        // With no listener set, confirm and cancel do nothing beyond their presenter call.
        if (backListener != null) {
            backListener.onFinish();
        }
    }

    @Override
    public void initListeners() {
        getActivity();
        waveView.setHandScrollListener(new BaseRecyclerView.HandScrollListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onScrollChanged(@NonNull RecyclerView recyclerView, int dx, int dy) {
            }

            // When a hand scroll stops during playback, auto scroll, the player and the button are
            // all set to paused together.
            @Override
            public void onStop() {
                // isPlaying here is the button's selected flag, not the player's state.
                if (isPlaying()) {
                    onPlaybackStopped();
                    presenter.pausePlayer();
                    setPlayingState(false);
                }
            }
        });
        // The wave view reports the clip's pixel bounds and model, and the drag handle is moved to
        // match them.
        waveView.setDrugPositonListener((startX, endX, model) -> dragView.setClip(startX, endX, model));
        dragView.setOnChangeListener(new OnDragChangeListener() {
            @Override
            public void onDragStart() {
                waveView.enableNotify();
            }

            @Override
            public void onDragMove(MusicModel model, float deltaX, boolean direction) {
                // Each move and release makes the dragged model the current one and refreshes the
                // crop text. The edit manager's range changes only on cancel, through seekTo.
                waveView.applyDragMove(model, deltaX, direction);
                musicModel = model;
                presenter.updateCropTime(model);
            }

            @Override
            public void onDragRelease(MusicModel model, float deltaX, boolean direction) {
                waveView.applyDragRelease(model, deltaX, direction);
                musicModel = model;
                presenter.updateCropTime(model);
            }
        });
        waveView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dx is the pixel step of this scroll event: the ruler follows it, and
                // scrollOffset keeps the running total.
                rulerView.setCenterPostion(dx);
                scrollOffset += dx;

                // Once the scrolled distance, turned into time by ThumbnailUtils.distanceToTime,
                // reaches the model's end duration, the player is released, auto scroll stopped
                // and the button reset. With no model or no playing player, nothing is checked.
                if (musicModel != null && presenter.isPlaying()) {
                    if (ThumbnailUtils.distanceToTime(scrollOffset) >= musicModel.getEndDuration()) {
                        presenter.releasePlayer();
                        onPlaybackStopped();
                        playButton.setSelected(false);
                    }
                }
            }
        });

        voiceLevelView.setOnChangeListener(volume -> {
            // The slider reports whole percent: 40 is kept as 0.40 and sent to the presenter as
            // 40, which applies it at once.
            voiceVolume = volume / 100f;
            presenter.setVoice(volume);
        });
    }

    @Override
    public void setDragViewVisible(boolean visible) {
        dragView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateFromViewModel() {
        audioWaveViewModel.loadAllWaveData();
    }

    @Override
    public void showTotalTime(long time) {
        timeView.setTotalTime(time);
    }

    @Override

    public void showCropTime(String crop, String total) {
        // crop and total are joined as crop + "/" + total and filled into the edit_music_crop_time
        // string resource.
        cropTimeText.setText(ResourceUtil.getString(requireContext(), R.string.edit_music_crop_time, crop + "/" + total));
    }

    @Override
    public void onWaveUpdated() {
        waveView.startAutoScroll();
    }

    @Override
    public void showVoiceVolume(float volume) {
        // Posted to the level view, so the value is set on the UI thread after this call returns.
        voiceLevelView.post(() -> voiceLevelView.setVoice(volume));
    }

    @Override
    public void showVoiceText(String volume) {
        // The presenter sends a bare number, e.g. "75", which is shown as "75%".
        voiceText.setText(volume + "%");
    }

    @Override
    public void onPlaybackStopped() {
        waveView.stopAutoScroll();
    }

    @Override
    public void showMusicModel(MusicModel model) {
        // Kept so later toggles, cancel and the end check in onScrolled use this model. The wave
        // view receives it through setDataTime.
        musicModel = model;
        waveView.setDataTime(model);
    }

    @Override
    public void setPlayingState(boolean playing) {
        playButton.setSelected(playing);
    }

    public void setBackListener(BackListener backListener) {
        this.backListener = backListener;
    }

    @Override
    public boolean isPlaying() {
        // The button's selected flag is the play state. togglePlay reads it, while
        // setPlayingState, afterPause and the scroll end check write it.
        return playButton.isSelected();
    }

}
