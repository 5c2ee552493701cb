/*
 * Drives the transition list for one clip. createAdapter loads transition definitions from a JSON
 * file, sets clipIndex to the given index minus one, and routes item clicks into selectTransition.
 * selectTransition marks one bean selected, sends it to the edit manager with addTransition, and
 * returns its transition index. For the bean whose index is -1 it instead clears the clip's
 * transition, seeks playback and returns -1. syncSelection copies the clip's current transition
 * into both selectedIndex and appliedIndex. apply clears the clip, then commits selectedIndex
 * through applyTransition.
 */
package com.dorratec.editor.transition;

import androidx.annotation.NonNull;

import app.videoeditor.VideoClip;
import app.videoeditor.VideoEditManager;

import com.dorratec.common.util.gson.GsonUtils;

import editor.template.EditorConstants;

import java.util.List;

import app.util.TimeFormatter;

import transition.TransitionAdapter;

public class TransitionPresenter implements TransitionContract.Presenter {

    public TransitionAdapter adapter;
    public VideoEditManager videoEditManager;
    /**
     * -1 means no clip; the methods below skip their work while it holds this value.
     */
    public int clipIndex = -1;
    public List<TransitionBean> transitions;
    public TransitionContract.View2 view;
    /**
     * Holds a transition index as returned by getTransitionIndex, not a list position. -1 means
     * none selected.
     */
    public int selectedIndex = -1;
    public int appliedIndex = -1;

    public TransitionPresenter(TransitionContract.View2 mView,VideoEditManager videoEditManager) {
        this.view = mView;
        this.videoEditManager = videoEditManager;
    }

    @Override
    public void apply() {
        if (videoEditManager != null) {
            if (clipIndex != -1) {
                // Clears the clip's current transition and visually resets the list to the first
                // entry. It leaves selectedIndex untouched, so the value applied next is still the
                // user's choice.
                resetSelection();
                if (selectedIndex != -1) {
                    videoEditManager.applyTransition(clipIndex, selectedIndex, false);
                }
            }
        }
    }

    @Override
    public void finishSwitch() {
        videoEditManager.finishSwitch();
    }


    @Override
    public TransitionAdapter createAdapter(int index) {
        adapter = new TransitionAdapter();
        // A video index of 3 targets clip 2. A video index of 0 yields -1, the unset value.
        clipIndex = index - 1;
        TransitionFactoty transitionFactoty = GsonUtils.loadJsonFile(
                EditorConstants.TRANSITION_JSON, TransitionFactoty.class, true);
        // When the JSON fails to load, the adapter stays empty and transitions stays null.
        // syncSelection and resetSelection then do nothing, and selectTransition returns -1.
        if (transitionFactoty == null) {
            return adapter;
        }
        transitions = transitionFactoty.getTransition();
        adapter.setTransitions(transitions);
        // Each click stores selectTransition's return value, so a click on the -1 entry resets
        // selectedIndex to -1.
        adapter.setOnItemClickListener((v, bean) -> {
            selectedIndex = selectTransition(bean);
        });
        return adapter;
    }

    @Override
    public void syncSelection() {
        if ((videoEditManager != null) && (clipIndex != -1)&& (transitions != null)) {
            List<VideoClip> clips = videoEditManager.getClips();
            // Guards the clip lookup, so a clipIndex below -1 or past the last clip changes
            // nothing.
            if (clipIndex >= 0 && clipIndex < clips.size()) {
                int index = clips.get(clipIndex).getTransition();
                for (int i = 0; i < transitions.size(); i++) {
                    TransitionBean bean = transitions.get(i);
                    // Matches on the transition index stored in the clip, not on list position.
                    if (bean.getTransitionIndex() == index) {
                        bean.setSelect(true);
                        transitions.set(i, bean);
                        view.hideSelectionBorder();
                        view.setAddTextNormal();
                    } else {
                        bean.setSelect(false);
                    }
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                appliedIndex = index;
                selectedIndex = index;
                // The transition index is passed as the list position to scroll to.
                view.moveToPosition(index);
            }
        }
    }

    @Override
    public void resetSelection() {
        if (videoEditManager != null) {
            if (clipIndex != -1) {
                if (transitions != null) {
                    videoEditManager.clearTransition(clipIndex);
                    for (int i = 0; i < transitions.size(); i++) {
                        TransitionBean transition = transitions.get(i);
                        transition.setSelect(false);
                    }
                    // Requires at least one transition. After clearing, the first entry is shown
                    // as selected.
                    transitions.get(0).setSelect(true);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public int getAppliedIndex() {
        return appliedIndex;
    }

    /**
     * Callers must pass a non-null bean. The return value becomes the new selectedIndex.
     */
    public final int selectTransition(@NonNull TransitionBean bean) {
        if (transitions == null) {
            return -1;
        }

        // The -1 entry clears the clip's transition and seeks to the transition start time
        // relative to the clip start, clamped at 0. For example, a start time of 5000 with a clip
        // start of 2000 seeks to 3000, and a start time of 1000 seeks to 0.
        if (bean.getTransitionIndex() == -1) {
            VideoClip videoClip = videoEditManager.getClips().get(clipIndex);
            long time = TimeFormatter.getTransitionStartTime(
                    videoClip, videoEditManager.getSpeedValue());
            resetSelection();
            videoEditManager.seekVideo(clipIndex, time - videoClip.getStartTime() >= 0 ?
                    time - videoClip.getStartTime() : 0, true);
            view.onChange();
            return -1;
        }

        for (int i = 0; i < transitions.size(); i++) {
            // Uses the bean's equals to find its list slot; the clicked bean is stored back there
            // as selected.
            if (bean.equals(transitions.get(i))) {
                bean.setSelect(true);
                transitions.set(i, bean);
                view.hideSelectionBorder();
                view.setAddTextNormal();
            } else {
                transitions.get(i).setSelect(false);
            }
        }
        if (videoEditManager != null) {
            // Adds the transition to the clip at once, ahead of confirm; apply later re-commits it
            // with applyTransition.
            videoEditManager.addTransition(clipIndex, bean.getTransitionIndex());
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        view.onChange();
        return bean.getTransitionIndex();
    }

}
