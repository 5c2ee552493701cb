/*
 * Runs the frame-adjustment panel: five effect sliders, an apply-to-all checkbox, a reset control
 * and a time display. It implements FrameControl, so FramePresenter can push slider values and
 * drive the editor. Views are bound in createContentView; afterViewCreated then creates the
 * presenter and gives each slider a ValueChangeListener, which writes into editData globally or
 * for the current frame depending on checked. Playback frames and seek positions from the shared
 * view model update currentIndex and call the presenter, and effect values are posted to
 * UiStateViewModel and cleared two seconds after a drag ends.
 */
package com.dorratec.editor.clip.frame;

import viewmodel.ViewModelLocator;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.editor.R;
import com.dorratec.editor.base.BaseEditFragment;
import com.dorratec.editor.home.VideoManagerModel;
import com.dorratec.editor.widget.CustomerLine;

import ie.EffectValue;
import uistate.UiStateViewModel;

import editor.binding.ItemClipChildTitleBinding;
import editor.binding.FragmentClipFrameBinding;

import app.editor.PlaybackItem;

import app.util.Logger;

public class FrameFragment extends BaseEditFragment implements FrameCallbacks.FrameControl {

    private static final String TAG = "FrameFragment";

    /**
     * Indexed by the slider index passed in initListeners, 0 for exposure to 4 for hue, to name
     * the effect in each posted EffectValue.
     */
    private static final int[] effectNameResIds = {R.string.edit_media_frame_exposure, R.string.edit_media_frame_contrast,
            R.string.edit_media_frame_saturation, R.string.edit_media_frame_colorTemp,
            R.string.edit_media_frame_hue};
    /**
     * Whether playback was running when a frame change paused it, so that the seek-complete
     * listener resumes it once.
     */
    private boolean playingBeforeSeek;
    /**
     * Mirrors the apply-to-all checkbox; ValueChangeListener reads it through isCheckedState to
     * choose global or per-frame writes.
     */
    private boolean checked;

    private UiStateViewModel uiStateViewModel;
    FragmentClipFrameBinding binding;
    FrameEffectView exposureView, contrastView, saturationView, colorTempView, hueView;
    ImageButton exposureButton, contrastButton, saturationButton, colorTempButton;
    CheckBox applyCheckBox;
    TextView timeText, resetText;
    CustomerLine lineView;
    ImageButton resetButton;

    /**
     * Frame whose effects the sliders show and edit in per-frame mode.
     */
    int currentIndex;
    private FramePresenter presenter;
    /**
     * Used only to schedule the delayed clearing of the posted effect value.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    public static FrameFragment newInstance() {

        Bundle args = new Bundle();

        FrameFragment fragment = new FrameFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_clip_frame;
    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.createContentView(inflater, container, savedInstanceState);
        binding = FragmentClipFrameBinding.bind(view);
        exposureView = binding.brightnessView;
        contrastView = binding.contrastView;
        saturationView = binding.saturationView;
        colorTempView = binding.colorTemperatureView;
        hueView = binding.tonalView;

        resetButton = binding.tonalButton;
        exposureButton = binding.brightnessButton;
        contrastButton = binding.contrastButton;
        saturationButton = binding.saturationButton;
        colorTempButton = binding.colorTemperatureButton;
        ItemClipChildTitleBinding controlsBinding = binding.itemClipChildTitle;
        applyCheckBox = controlsBinding.globalCheck;
        resetText = controlsBinding.titleRightBtn;
        lineView = binding.customerLine;
        timeText = controlsBinding.timeText;

        applyCheckBox.setOnClickListener(this::onApplyClick);
        resetText.setOnClickListener(this::onResetClick);

        return view;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void afterViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.afterViewCreated(view, savedInstanceState);

        // Runs after createContentView has bound the slider fields that initListeners
        // dereferences.
        initPresenter();

        initListeners();
    }

    @Override
    public void initPresenter() {
        super.initPresenter();

        if (null != getActivity()) {
            uiStateViewModel = ViewModelLocator.get(getActivity(), UiStateViewModel.class);

            // A position posted here is forwarded to presenter.onSeek; seekTo posts to this same
            // LiveData, so seeks made through FrameControl come back to the presenter this way.
            viewModel.getFrameLiveData().observe(this, this::onVideoPlay);
            viewModel.getPositionLiveData().observe(this, pos -> presenter.onSeek(pos));
        }

        presenter = new FramePresenter(this, editData);
    }

    private void onVideoPlay(PlaybackItem item) {
        // Frames that arrive while the view model is seeking are ignored, so a seek in progress
        // does not move currentIndex.
        if (null == item || viewModel.isSeeking()) {
            return;
        }
        setCurrentIndex(item.getIndex());
        // The frame switches only for items tagged with this fragment's name that land on a frame
        // other than the editor's current one. Playback is paused, the presenter reloads that
        // frame's values, and the listener resumes playback once the seek completes if it had been
        // playing.
        if ("FrameFragment".equals(item.getName()) && item.getIndex()!=getEditor().getCurrentIndex()) {
            playingBeforeSeek = getEditor().isPlaying();
            if (playingBeforeSeek) {
                viewModel.pauseVideo();
            }
            viewModel.setCurrentIndex(item.getIndex());
            presenter.onPlayFrameChanged(item.getIndex());
            viewModel.setSeekCompleteListener(new VideoManagerModel.OnSeekCompleteListener() {
                @Override
                public void onSeekCompleted() {
                    if (playingBeforeSeek) {
                        viewModel.playVideo();
                        playingBeforeSeek = false;
                    }
                }
            });
        }
    }

    @Override
    public void initListeners() {
        getActivity();

        bindEffectListener(exposureView, "Exposure", 0);
        bindEffectListener(contrastView, "Contrast", 1);
        bindEffectListener(saturationView, "Saturation", 2);
        bindEffectListener(colorTempView, "ColorTemp", 3);
        bindEffectListener(hueView, "Hue", 4);
    }

    private void bindEffectListener(FrameEffectView view, String effectName, int index) {
        view.setOnChangeListener(new ValueChangeListener(this, effectName, index));
    }

    abstract class BaseEffectListener implements FrameEffectView.EffectChangeListener {
        @Override
        public void onStartDrag() {
            // A new drag cancels any pending delayed clear, so the posted value is not cleared
            // while the finger is down.
            mainHandler.removeCallbacksAndMessages(null);
        }

        @Override
        public void onStopDrag() {
            // Two seconds after release, index -1 posts a null EffectValue.
            mainHandler.postDelayed(() -> setFrameValue(0, -1), 2000);
        }
    }

    void setFrameValue(int value, int index) {
        Logger.debug(TAG, "setFrameValue: " + value);
        // Index -1 posts null to clear the value; any other index must be 0 to 4 to fit
        // effectNameResIds. postValue lets this run off the main thread and delivers only the
        // latest value.
        EffectValue vaoAttr = index == -1 ? null : new EffectValue(value, effectNameResIds[index]);
        uiStateViewModel.getEffectValueLiveData().postValue(vaoAttr);
    }

    public void onApplyClick(View v) {
        onApplyChecked();
    }

    public void onApplyChecked() {
        // The click listener runs after the CheckBox has toggled, so isChecked reports the new
        // state.
        if (applyCheckBox.isChecked()) {
            applyCheckBox.setTextColor(ResourceUtil.getColor(requireContext(), R.color.com_edit_button_press));
            checked = true;
            // The frameOver flag persists in the view model, and onUserVisible uses it to restore
            // global mode.
            viewModel.setFrameOver(true);
            setContinuous(true);
            selectIndex(getIndex());
            setTime(0);
            setPreview(true);
            setSelected(false);
            syncSelection();
            pausePlayback();
            presenter.onApplyAll(getIndex());

        } else {
            // Leaving global mode returns the editor state to the current frame through resetFrame
            // before the presenter switches to per-frame values.
            resetFrame();
            pausePlayback();
            presenter.onApplySingle(getIndex());
            viewModel.setFrameOver(false);
        }

    }

    public void onResetClick(View v) {
        // setSzie does not notify listeners, so zeroing the sliders writes nothing to editData;
        // the resets below do that.
        exposureView.setSzie(0);
        contrastView.setSzie(0);
        saturationView.setSzie(0);
        colorTempView.setSzie(0);
        hueView.setSzie(0);

        // In global mode, every frame and the global effect are cleared and editData returns to
        // single, non-global mode, while checked and the checkbox stay set.
        if (checked) {
            editData.resetGlobalEffect();
            for (int i = 0; i < editData.getFrames().size(); i++) {
                editData.resetFrameEffect(i);
            }
            editData.setApplyGlobal(false);
            editData.setSingleMode(true);
        } else {
            editData.resetFrameEffect(currentIndex);
        }
    }

    public void resetFrame() {
        applyCheckBox.setTextColor(ResourceUtil.getColor(requireContext(), R.color.com_edit_button_and_text));
        checked = false;
        setContinuous(false);
        selectIndex(currentIndex);
        setTime(0);
        setPreview(true);
        setSelected(false);
        syncSelection();
    }

    @Override
    public void seekTo(int index, long position, boolean playSeek) {
        viewModel.seekToFrame(index, position, true);
        // The posted position is the duration of all frames before index, which is the start time
        // of that frame; the position observer then passes it to presenter.onSeek.
        long time = viewModel.getDurationBefore(index);
        viewModel.getPositionLiveData().postValue(time);
        viewModel.setCurrentIndex(index);
    }

    @Override
    public void setCurrentIndex(int index) {
        currentIndex = index;
    }

    @Override
    public int getIndex() {
        return currentIndex;
    }

    @Override
    public void pauseVideo() {
        // Stops only the view model's play timer, unlike pausePlayback, which pauses the video.
        viewModel.stopPlayTimer();
    }

    @Override
    public void pausePlayback() {
        viewModel.pauseVideo();
    }

    @Override
    public void onTimeChanged(int currentTime, int totalTime) {
        lineView.setTime(currentTime, totalTime);
    }

    @Override
    public void selectIndex(int index) {
        getEditor().selectIndex(index);
    }

    @Override
    public void setExposure(int value) {
        exposureView.setSzie(value);
    }

    @Override
    public void setContrast(int value) {
        contrastView.setSzie(value);
    }

    @Override
    public void setSaturation(int value) {
        saturationView.setSzie(value);
    }

    @Override
    public void setColorTemp(int value) {
        colorTempView.setSzie(value);
    }

    @Override
    public void setHue(int value) {
        hueView.setSzie(value);
    }

    @Override
    public void setApplyGlobal(boolean applyGlobal) {
        editData.setApplyGlobal(applyGlobal);
    }

    @Override
    public void setSingleMode(boolean singleMode) {
        editData.setSingleMode(singleMode);
    }

    @Override
    public void setPreview(boolean preview) {
        getEditor().setPreview(preview);
    }

    @Override
    public void setSelected(boolean selected) {
        getEditor().setSelected(selected);
    }

    @Override
    public void setTime(long time) {
        getEditor().setTime(time);
    }

    @Override
    public void setTimeText(@NonNull String text) {
        timeText.setText(text);
    }

    @Override
    public void setContinuous(boolean continuous) {
        getEditor().setContinuous(continuous);
    }

    @Override
    public long getFrameTime(int index) {
        return viewModel.getDurationBefore(index);
    }

    @Override
    public void onPlayStateChanged(boolean playing) {

    }

    @Override
    public boolean isCheckedState() {
        return checked;
    }

    @Override
    public boolean isVideoMode() {
        return false;
    }

    @Override
    public void onUserVisible() {
        if (null != viewModel && !viewModel.isSeeking()) {

            // Skipped while seeking; otherwise currentIndex is refreshed from the shared UI state
            // before values are loaded for it.
            setCurrentIndex(viewModel.getUiState().getIndex());
            Logger.debug(TAG, "onUserVisible: " + checked);

            // The frameOver flag set by onApplyChecked decides whether the panel reopens in
            // per-frame or global mode, and the checkbox, its text colour and checked are restored
            // to match.
            if (!viewModel.isFrameOver()) {
                applyCheckBox.setTextColor(ResourceUtil.getColor(requireContext(), R.color.com_edit_button_and_text));
                presenter.loadFrameValues(getIndex());
                checked = false;
                applyCheckBox.setChecked(false);
            } else {
                applyCheckBox.setTextColor(ResourceUtil.getColor(requireContext(), R.color.com_edit_button_press));
                applyCheckBox.setChecked(true);
                checked = true;
                presenter.loadGlobalValues(getIndex());
            }
        }
    }

    @Override
    public void afterPause() {
        // Clears any posted effect value at once when the fragment pauses.
        setFrameValue(0, -1);
    }

}
