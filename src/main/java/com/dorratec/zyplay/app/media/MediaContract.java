/*
 * Defines the contract between the media album screen and its presenter. The View exposes display
 * operations that the presenter drives: progress, titles, bottom-bar icons, selection state, and
 * delete or export feedback. The Presenter exposes handlers that the View calls for user actions
 * and lifecycle events. Media groups cross the boundary as an ordered multimap keyed by group
 * label, and items are addressed by group index plus index within the group.
 */
package com.dorratec.zyplay.app.media;

import android.content.IntentSender;
import android.net.Uri;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.dorratec.common.util.OrderedMultiMap;
import com.dorratec.zyplay.app.data.db.entities.Media;

import mvp.BasePresenter;
import mvp.BaseView;
import ui.ContextProvider;

import java.util.List;

public interface MediaContract {
    interface View extends BaseView<Presenter>, ContextProvider {

        /**
         * 重置界面状态
         */
        void resetView();

        /**
         * 展示进度条
         */
        void showProgress();

        /**
         * 隐藏进度条
         */
        void hideProgress();

        void showMediaHint();

        /**
         * 显示文件夹媒体内容界面
         */
        void showContent();

        /**
         * 刷新界面（所有元素）
         */
        void refresh();

        /**
         * 刷新指定位置元素
         *
         * @param position 指定位置
         */
        void refresh(int position);

        /**
         * 清除界面数据
         */
        void clear();

        /**
         * Fills placeholders from formatArgs; the presenter passes the selected count with the
         * selection title and no arguments with the plain album title.
         */
        void setTitle(@StringRes int labelResId, Object... formatArgs);

        /**
         * The presenter calls this in start after resetView and before loading begins.
         */
        void prepareView();

        /**
         * 完成界面
         */
        void finishView();

        /**
         * 设置左侧图标
         */
        void setLeftIcon(@DrawableRes int leftIconResId);

        /**
         * 设置右侧图标
         */
        void setRightIcon(@DrawableRes int rightIconResId);

        /**
         * 显示底部栏
         */
        void showBottomBar();

        /**
         * 隐藏底部栏
         */
        void hideBottomBar();

        /**
         * 隐藏选择栏
         */
        void hideSelectionBar();

        /**
         * 设置媒体组列表
         *
         * @param mediaGroup 媒体组
         */
        void showMediaGroups(OrderedMultiMap<String, Media> mediaGroup);

        /**
         * Launches one consent request that the presenter took from the head of its queue during
         * pre-R deletion.
         */
        void startIntentSender(IntentSender intentSender);

        /**
         * Shown when the bottom button is pressed while selection mode is on.
         */
        void showExitSelectionDialog();

        /**
         * The presenter calls this on both export cancel and export completion.
         */
        void dismissExportProgress();

        void showDeleteProgress();

        void showDeleteSuccess();

        /**
         * Used while selection mode has nothing selected; enableActionButtons covers every other
         * state.
         */
        void disableActionButtons();

        void enableActionButtons();

        void showToast(@StringRes int resId);

        /**
         * Receives progress * 100 / total from the presenter, or 50 when the total is zero.
         */
        void setExportProgress(int progress);

        /**
         * Shown after checkPathAndExport finds the saved export path lacks read-write permission.
         */
        void showPathSettingPrompt();

        void showEmptyState();

        void hideEmptyState();

        /**
         * Receives either the cancel or the manager string resource, depending on selection mode.
         */
        void setMenuText(int resId);

        /**
         * Called when an item is tapped outside selection mode.
         */
        void openMediaPreview(Media media);

        void showMediaList();

        /**
         * On API level R and above the presenter hands every selected item's uri here and deletes
         * nothing itself.
         */
        void requestDeleteMedia(List<Uri> uriList);
    }

    interface Presenter extends BasePresenter {
        /**
         * 翻转当前选择模式
         */
        void toggleSelectionMode();

        /**
         * 进行返回时选择模式状态改变
         */
        void onBackFromSelection();

        /**
         * 处理底部按钮点击事件
         */
        void onBottomButtonClicked();

        /**
         * 处理媒体组被选择
         *
         * @param groupIndex 媒体组下标
         * @param isChecked  媒体组被选择或取消
         */
        void onGroupChecked(int groupIndex, boolean isChecked);

        /**
         * 处理媒体单元被选择/预览(视情况而定)
         *
         * @param groupIndex 媒体组下标
         * @param mediaIndex 媒体单元下标
         */
        void onItemChecked(int groupIndex, int mediaIndex);

        /**
         * 刷新（重新加载媒体文件）
         */
        void onRefreshRequested();

        /**
         * 导出选中媒体
         */
        void exportSelectedMedia();

        /**
         * Signals the current export's cancel control, and does nothing if no export has ever
         * started.
         */
        void cancelExport();

        /**
         * Export entry point that checks the saved destination's permission before copying.
         */
        void checkPathAndExport();

        /**
         * Launches the next queued consent request, or deletes the selection once the queue is
         * empty.
         */
        void processNextIntentSender();

        /**
         * 根据媒体类型刷新列表
         *
         * @param mediaType 媒体类型
         */
        void onMediaTypeSelected(int mediaType);

        /**
         * Inner albums keep the bottom bar visible outside selection mode and always reload on
         * start.
         */
        boolean isInnerAlbum();

        /**
         * Cancels any export in the exporter and reloads the current media type.
         */
        void onViewResumed();

        /**
         * A value of -1 leaves selection mode without deleting; any other value starts deletion.
         */
        void onDeleteConfirmed(int position);
    }
}
