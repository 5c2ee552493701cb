/*
 * Base for editing fragments. After the view is created it calls initViews, then initPresenter,
 * then initListeners, so subclass views exist before the view model is fetched. initPresenter gets
 * the VideoManagerModel for the host activity and its editor data. onToggle and syncSelection push
 * UI changes through that model.
 */
package com.dorratec.editor.base;

import viewmodel.ViewModelLocator;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;

import app.editor.timeline.TrackItem;
import app.videoeditor.VideoEditManager;

import com.dorratec.editor.home.VideoManagerModel;
import com.dorratec.playcommon.base.BaseFragment;

public abstract class BaseEditFragment extends BaseFragment {
    public static final String TAG11 = "BaseEditFragment";
    public VideoManagerModel viewModel;
    public VideoEditManager editData;
    public boolean isSelected;

    public TrackItem getEditor() {
        // Needs viewModel from initPresenter; before that, or when no activity was attached,
        // viewModel is null and this throws.
        return viewModel.getUiState();
    }

    @Override
    public void afterViewCreated(View view, Bundle savedInstanceState) {
        initViews();
        initPresenter();
        initListeners();
    }

    public void onToggle(boolean isSelected) {
        TrackItem state = getEditor();
        state.setCenterButtonSelected(isSelected);
        VideoManagerModel managerModel = viewModel;
        // 正在播放时先暂停视频
        if (managerModel.isPlaying()) {
            managerModel.pauseVideo();
        }
        // Notified after any pause, so a single UI refresh shows both the new selection and the
        // stopped playback.
        managerModel.notifyUiChanged();
    }

    public void syncSelection() {
        viewModel.notifyUiChanged();
    }

    @CallSuper
    public void initPresenter() {
        // Without an activity, viewModel and editData stay null and every method that uses them
        // fails.
        if (getActivity() == null) return;
        viewModel = ViewModelLocator.get(getActivity(), VideoManagerModel.class);
        editData = viewModel.getEditor();
    }

    @CallSuper
    public void initListeners() {
        getActivity();
    }

    public abstract void initViews();
}
