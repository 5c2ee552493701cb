/*
 * Keeps the rotation chosen for each clip and for all clips together, and pushes the result to
 * VideoEditManager. Per-clip steps accumulate in rotations, keyed by clip index, and applyRotate
 * combines that entry with the clip's base mode before calling setClipRotation. All-clips steps
 * accumulate in rotateAllValue, and rotateAll combines it with clip 0's base mode before calling
 * setRotationMode. Each rotate button chooses between the two paths through view.isOver(). The
 * fragment persists rotations and rotateAllValue through saveRotations, applyRotateAll,
 * restoreRotations and setRotateAll.
 */
package com.dorratec.editor.clip.rotate;

import android.util.SparseArray;

import app.util.TimeFormatter;

import app.editor.VideoFrame;

import app.videoeditor.VideoEditManager;

public class RotatePresenter implements RotateContract.Presenter {
    public static final String TAG = "RotatePresenter";
    public RotateContract.RotateView view;
    /**
     * Accumulated per-clip mode by clip index. Entries are created by applyRotate and
     * restoreRotations, and applyRotate treats a missing entry as 0.
     */
    public SparseArray<Integer> rotations = new SparseArray<>();
    public VideoEditManager videoEditManager;
    /**
     * Step number of the last per-clip rotate button, 1 to 4, or 0 after reset.
     */
    public int rotateMode;

    /**
     * Step number of the last all-clips rotate button, consumed by rotateAll.
     */
    public int allRotateMode;
    /**
     * Accumulated all-clips mode before it is combined with clip 0's base mode; starts at 0.
     */
    public int rotateAllValue = 0;

    public RotatePresenter(RotateContract.RotateView mView, VideoEditManager videoEditManager) {
        view = mView;
        this.videoEditManager = videoEditManager;
    }

    @Override
    public void updateTime(long currentTime) {
        long totalDuration = videoEditManager.getTotalDuration();
        view.setTimeLine((int)currentTime, (int)totalDuration);
        view.setTvTime(TimeFormatter.format(currentTime, 1) + "s");
    }

    /**
     * rotate1 to rotate4 differ only in the step number they pass, 4 here.
     */
    @Override
    public void rotate4() {
        if (view.isOver()) {
            allRotateMode = 4;
            rotateAll();
        } else {
            rotateMode = 4;
            applyRotate();
        }
    }

    /**
     * Linear search by equals over the view's frames. A matching frame becomes the selected index,
     * is sought to offset 0 and shows its start time. In per-clip mode the clip's current rotation
     * mode is written back to the manager. notifyAdapter runs once at the end, even when nothing
     * matched.
     */
    @Override
    public void selectFrame(VideoFrame frame) {
        for (int i = 0; i < view.getFrames().size(); i++) {
            if (frame.equals(view.getFrames().get(i))) {
                view.setIndex(i);
                view.updateAdapterSelect(i);
                view.selectIndex(i);
                view.onSelectChanged(false);
                view.playVideo();
                view.pauseVideo();
                view.onSeekTo(i, 0, true);
                updateTimeAt(i);

                if (view.isOver()) {
                    view.setContinuous(view.isOver());
                } else {
                    view.setContinuous(view.isOver());
                    int rotateMode = videoEditManager.getClips().get(view.getIndex()).getRotationMode();
                    videoEditManager.setClipRotation(view.getIndex(), rotateMode);
                }
                view.syncSelection();
            }
        }
        view.notifyAdapter();
    }

    @Override
    public void rotate1() {
        if (view.isOver()) {
            allRotateMode = 1;
            rotateAll();
        } else {
            rotateMode = 1;
            applyRotate();
        }
    }

    @Override
    public void saveRotations() {
        view.saveRotations(rotations);
    }

    /**
     * All-clips mode clears the global mode, sets the rotation of each clip to 0, and zeroes the
     * stored entries and rotateAllValue. Per-clip mode zeroes only the selected clip.
     */
    @Override
    public void reset() {
        if (view.isOver()) {
            allRotateMode = 0;
            rotateMode = 0;

            videoEditManager.setRotationMode(rotateMode);
            for (int i = 0; i < videoEditManager.getClips().size(); i++) {
                videoEditManager.setClipRotation(i, 0);
                // Only existing entries are set to 0, so reset never adds entries for clips that
                // were never rotated.
                if (rotations.get(i) != null) {
                    rotations.put(i, 0);
                }
            }
            rotateAllValue = 0;
        } else {
            if (rotations.get(view.getIndex()) != null) {
                rotations.put(view.getIndex(), 0);
            }
            rotateMode = 0;

            videoEditManager.setClipRotation(view.getIndex(), rotateMode);
        }
        view.pauseVideo();
        view.playVideo();
        view.notifyAdapter();
    }

    @Override
    public void setRotateAll(int rotateAllValue) {
        this.rotateAllValue = rotateAllValue;
    }

    @Override
    public void rotate2() {
        if (view.isOver()) {
            allRotateMode = 2;
            rotateAll();
        } else {
            rotateMode = 2;
            applyRotate();
        }
    }

    @Override
    public void applyRotateAll() {
        view.setSaveRotateAll(rotateAllValue);
    }

    /**
     * Reads the checkbox after the click has toggled it. When it is checked, all-clips mode starts
     * from the selected clip's current rotation mode, which becomes both the global mode and the
     * new rotateAllValue.
     */
    @Override
    public void toggleAll() {
        if (view.isSelectAllChecked()) {
            view.setTextColorPress();
            view.setOver(true);
            view.setPlayOver(true);
            view.setAllRotate(true);
            view.pauseVideo();
            view.setContinuous(true);
            view.syncSelection();
            view.notifyAdapter();
            int baseRotateMode = videoEditManager.getClips().get(view.getIndex()).getRotationMode();
            videoEditManager.setRotationMode(baseRotateMode);
            rotateAllValue = baseRotateMode;
        } else {
            view.setPlayOver(false);
            view.setTextColorNormal();
            view.setOver(false);
            view.setContinuous(false);
            view.pauseVideo();
            view.setAllRotate(false);
            view.updateAdapterSelect(view.getIndex());
            view.syncSelection();
            view.notifyAdapter();
            int rotateMode = videoEditManager.getCurrentSpeed();
            videoEditManager.setClipRotation(view.getIndex(), rotateMode);
            if (rotations.get(view.getIndex()) != null) {
                rotations.put(view.getIndex(), rotateMode);
            }
        }
    }

    /**
     * Replaces rotations with a new array holding the same key/value pairs, so later puts here
     * leave the caller's array unchanged.
     */
    @Override
    public void restoreRotations(SparseArray<Integer> rotateArray) {
        rotations = new SparseArray<>();
        for (int i = 0; i < rotateArray.size(); i++) {
            rotations.put(rotateArray.keyAt(i), rotateArray.valueAt(i));
        }
    }

    @Override
    public void rotate3() {
        if (view.isOver()) {
            allRotateMode = 3;
            rotateAll();
        } else {
            rotateMode = 3;
            applyRotate();
        }
    }

    // 将旋转操作叠加到已有的旋转模式上，未列出的组合保持原模式
    public final int combineRotate(int base, int rotate) {
        // Examples: combineRotate(0, 3) is 3 because base 0 passes the step through;
        // combineRotate(1, 1) is 7; combineRotate(7, 7) is 0; combineRotate(3, 5) is 3 because
        // base 3 has no case 5. A rotate of 0 with a non-zero base, or any base outside 0 to 7,
        // also returns base.
        switch (base) {
            case 0:
                return rotate;
            case 1:
                switch (rotate) {
                    case 1:
                        return 7;
                    case 2:
                        return 0;
                    case 3:
                        return 5;
                    case 4:
                        return 6;
                    case 5:
                        return 4;
                    case 6:
                        return 3;
                    case 7:
                        return 2;
                }
                break;
            case 2:
                switch (rotate) {
                    case 1:
                        return 0;
                    case 2:
                        return 7;
                    case 3:
                        return 6;
                    case 4:
                        return 5;
                    case 5:
                        return 3;
                    case 6:
                        return 4;
                    case 7:
                        return 1;
                }
                break;
            case 3:
                switch (rotate) {
                    case 1:
                        return 6;
                    case 2:
                        return 5;
                    case 3:
                        return 0;
                    case 4:
                        return 7;
                }
                break;
            case 4:
                switch (rotate) {
                    case 1:
                        return 5;
                    case 2:
                        return 6;
                    case 3:
                        return 7;
                    case 4:
                        return 0;
                }
                break;
            case 5:
                switch (rotate) {
                    case 1:
                        return 3;
                    case 2:
                        return 4;
                    case 3:
                        return 1;
                    case 4:
                        return 2;
                }
                break;
            case 6:
                switch (rotate) {
                    case 1:
                        return 4;
                    case 2:
                        return 3;
                    case 3:
                        return 2;
                    case 4:
                        return 1;
                }
                break;
            case 7:
                switch (rotate) {
                    case 1:
                        return 2;
                    case 2:
                        return 1;
                    case 3:
                        return 4;
                    case 4:
                        return 3;
                    case 5:
                        return 6;
                    case 6:
                        return 5;
                    case 7:
                        return 0;
                }
                break;
        }
        return base;
    }

    /**
     * Draws the timeline and the label at the start time the view reports for clip index.
     */
    public final void updateTimeAt(int index) {
        long startTime = view.getFrameTime(index);
        long totalDuration = videoEditManager.getTotalDuration();
        view.setTimeLine((int)view.getFrameTime(index), (int)totalDuration);
        view.setTvTime(TimeFormatter.format(view.getFrameTime(index), 1) + "s");

    }

    /**
     * Example: clip 2 with no entry and rotateMode 1 stores combineRotate(0, 1) = 1; if the clip's
     * base mode is 2, the manager gets combineRotate(2, 1) = 0. A second press stores
     * combineRotate(1, 1) = 7 and sends combineRotate(2, 7) = 1. The stored entry never includes
     * the base mode.
     */
    public final void applyRotate() {
        int index = view.getIndex();
        if (rotations.get(index) == null) {
            rotations.put(index, 0);
        }
        int targetMode = combineRotate(rotations.get(index), rotateMode);
        rotations.put(index, targetMode);
        int baseRotateMode = videoEditManager.getClips().get(index).getBaseRotateMode();
        int finalMode = combineRotate(baseRotateMode, targetMode);
        videoEditManager.setClipRotation(index, finalMode);
    }

    /**
     * Uses clip 0's base mode for all clips, so the clip list must not be empty. Example:
     * rotateAllValue 0 with rotate3 gives combineRotate(0, 3) = 3, which is sent unchanged when
     * clip 0's base mode is 0.
     */
    public final void rotateAll() {
        rotateAllValue = combineRotate(rotateAllValue, allRotateMode);
        int baseRotateMode = videoEditManager.getClips().get(0).getBaseRotateMode();
        int finalMode = combineRotate(baseRotateMode, rotateAllValue);
        videoEditManager.setRotationMode(finalMode);
    }

}
