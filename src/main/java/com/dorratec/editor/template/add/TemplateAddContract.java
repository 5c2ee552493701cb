/*
 * Groups a presenter interface and a view interface for a template screen. The presenter takes
 * template ids, video lists, media items and pointer coordinates. The view exposes paired getters
 * and setters for selection, touch-down, offset, drag and preview state, so a presenter can read
 * and change that state through the interface alone.
 */
package com.dorratec.editor.template.add;

import androidx.annotation.StringRes;

import app.logging.ContextProvider;
import com.dorratec.editor.data.database.model.TemplateVideo;
import video.MediaItem;
import ui.scan.ScanContract;

import java.util.List;

public class TemplateAddContract {

    /**
     * Also inherits every ScanContract.ScanController method, so any implementation must provide
     * those too.
     */
    public interface Presenter extends ScanContract.ScanController {
        List<TemplateVideo> getVideos(int id);

        void applyVideoPath(List<TemplateVideo> templateVideos, String draggedVideoPath);

        /**
         * The position array has no fixed length in this signature.
         */
        void startDrag(int index, String videoPath, int[] position);

        void checkFirstAdd();

        void moveDrag(float x, float y);

        void addVideo(List<TemplateVideo> templateVideos, MediaItem videoResource);

        void clearTemplate(int id);
    }

    /**
     * Extends ContextProvider, so implementations must also supply whatever that interface
     * declares.
     */
    public interface View2 extends ContextProvider {

        void notifyAdapterChanged();

        int getSelectedPosition();

        int getTouchDownX();

        int getPreviewWidth();

        void setTouchDownX(int pos);

        int getOffsetY();

        int getOffsetX();

        void setSelectedPosition(int pos);

        void setDragX(int pos);

        void setTouchDownY(int pos);

        void setDragY(int pos);

        boolean isDeleteHover();

        int getRecyclerTop();

        /**
         * The StringRes annotation lets lint check that resId names a string resource.
         */
        void showToast(@StringRes int resId);

        void setDeleteHover(boolean value);

        void selectPosition(int position);

        void setOffsetY(int pos);

        void showPreview(String videoPath);

        int getTouchDownY();

        int getCurrentPosition();

        void setDragActive(boolean value);

        void setPreviewVisible(boolean appear);

        void scrollToPosition(int position);

        int getPreviewHeight();

        boolean isDragActive();

        void setNextEnabled(boolean enabled);

        void setDropHighlight(boolean visible);

        void setOffsetX(int appear);

        void setTipVisible(boolean visible);
    }
}
