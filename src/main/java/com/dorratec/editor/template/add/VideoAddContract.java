/*
 * Declares the two sides of the template-slot screen. Presenter adds slot loading, drag handling
 * and video placement to the device-video loader interface, so one object also takes setListener,
 * start and stop. View2 exposes the widgets the presenter drives. It also holds the drag state,
 * such as touch point, drag offset, selected slot and delete mode, which the presenter reads and
 * writes through its getters and setters.
 */
package com.dorratec.editor.template.add;

import androidx.annotation.StringRes;

import app.editor.VideoMedia;

import com.dorratec.editor.data.database.model.TemplateVideo;

import java.util.List;

import ui.ContextProvider;

import video.picker.VideoLoading;

public class VideoAddContract {

    /**
     * The drag methods are called in order by the activity: startDrag when a drag begins, onDrag
     * for each move, then updateVideo on release or cancel.
     */
    public interface Presenter extends VideoLoading.Loader {

        /**
         * 加载视频
         */
        List<TemplateVideo> loadVideos(int templateId);

        /**
         * Empties the video path of each of the template's slots and saves each one.
         */
        void clearVideos(int templateId);

        /**
         * 拖动结束时，根据是否处于删除区域还原或删除选中片段的视频
         */
        void updateVideo(List<TemplateVideo> videos, String touchPath);

        /**
         * 开始拖动选中片段，显示预览图
         */
        void startDrag(int position, String videoPath, int[] temLocation);

        /**
         * 拖动预览图，并判断是否进入删除区域
         */
        void onDrag(float x, float y);

        /**
         * 把视频添加到第一个空的模版片段
         */
        void addVideo(List<TemplateVideo> templateVideos, VideoMedia media);

        /**
         * 第一次显示tip
         */
        void showFirstTip();
    }

    /**
     * Implemented by the activity; getNonNullContext, inherited from ContextProvider, supplies the
     * context the presenter needs for its loader.
     */
    public interface View2 extends ContextProvider {

        /**
         * 设置是否正在拖动预览图
         */
        void setAnimating(boolean isAnimation);

        /**
         * 更新集合
         */
        void notifyListChanged();

        /**
         * 设置预览框是否显示
         */
        void setPreviewVisible(boolean visible);

        /**
         * 第一次添加素材时的 提示tip显示
         */
        void setTipVisible(boolean visible);

        /**
         * 是否正在拖动预览图
         */
        boolean isAnimating();

        /**
         * 高亮删除区域
         */
        void setDeleteAreaHighlight(boolean highlight);

        /**
         * 设置选中模版滚动位置
         */
        void scrollToPosition(int position);

        /**
         * 显示提示
         */
        void showToast(@StringRes int resId);

        /**
         * 设置选中模版的下标
         */
        void setSelectedIndex(int index);

        /**
         * 设置预览图的 x 坐标
         */
        void setPreviewX(int x);

        /**
         * 设置预览图的 y 坐标
         */
        void setPreviewY(int y);

        /**
         * 记录按下的 x 坐标
         */
        void setTouchX(int touchX);

        /**
         * 记录按下的 y 坐标
         */
        void setTouchY(int touchY);

        /**
         * 设置拖动 x 坐标的偏移
         */
        void setDragOffsetX(int dragOffset);

        /**
         * 设置拖动 y 坐标的偏移
         */
        void setDragOffsetY(int dragOffset);

        /**
         * 获取按下的 x 坐标
         */
        int getTouchX();

        /**
         * 获取按下的 y 坐标
         */
        int getTouchY();

        /**
         * 获取拖动 x 坐标的偏移
         */
        int getDragOffsetX();

        /**
         * 获取拖动 Y 坐标的偏移
         */
        int getDragOffsetY();

        /**
         * 获取预览图的高度
         */
        int getPreviewHeight();

        /**
         * 获取预览图的宽度
         */
        int getPreviewWidth();

        /**
         * 模版列表在屏幕上的 y 坐标
         */
        int getListScreenY();

        /**
         * 是否可以删除模版
         */
        boolean isDeleteMode();

        /**
         * 获取当前选中集合的下标
         */
        int getSelectedIndex();

        /**
         * 设置当前列表的索引
         */
        void setCurrentPosition(int position);

        /**
         * 获取当前列表的索引
         */
        int getCurrentPosition();

        /**
         * 设置是否可以删除选中模版
         */
        void setDeleteMode(boolean isDeleteMode);

        /**
         * 显示预览图
         */
        void showPreview(String url);

        /**
         * 设置是否按钮是否处于可操作状态
         */
        void setNextEnabled(boolean enabled);
    }
}
