/*
 * Loads grouped media through MediaLocalDataResource callbacks into selectedMediaMap, which holds
 * every loaded item and not just the selected ones, and hands that same map to the view. Selection
 * is kept in two places that must stay in step: the isChecked flag on each Media and the
 * selectedList. Saving moves selectedList to the configured extra path, reporting progress through
 * the shared exportTask. Deleting collects IntentSenders that need user confirmation into a FIFO
 * queue, and the view launches them one at a time. The view must accept setPresenter in the
 * constructor, and start() triggers the first load.
 */
package com.dorratec.zyplay.app.media;

import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;

import androidx.annotation.NonNull;

import app.core.DocumentHelper;
import app.camera.repository.MediaLocalDataResource;
import app.muxer.Logger;
import app.media3.StoragePaths;
import appcontext.AppContextHolder;
import settings.SettingPreference;

import com.dorratec.common.util.MultiValueMap;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.data.db.entities.Media;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * 媒体列表的呈现层实现，负责处理媒体列表的业务逻辑
 */
public class MediaListPresenter implements MediaListContract.Presenter {

    /**
     * 视图接口实例
     */
    public MediaListContract.View2 view;

    /**
     * 本地数据资源管理器
     */
    public MediaLocalDataResource dataResource;

    /**
     * 已加载的媒体映射，按分组存储
     */
    public MultiValueMap<String, Media> selectedMediaMap = new MultiValueMap<>();

    /**
     * 当前选中的媒体列表
     */
    public List<Media> selectedList = new ArrayList<>();

    /**
     * 当前媒体类型
     */
    public int mediaType = 0;

    /**
     * 是否处于选择模式
     */
    public boolean selectionMode = false;

    /**
     * 是否为相册内部模式
     */
    public boolean innerAlbum = false;

    /**
     * 是否有待用户确认的请求
     */
    public boolean pendingExport = false;

    /**
     * Filled by DeleteCallback.onPermissionRequired and drained one sender per call, oldest first,
     * by onExportClick and DeleteCallback.onComplete.
     */
    public LinkedList<IntentSender> pendingIntentSenders = new LinkedList<>();

    /**
     * 导出任务控制器
     */
    public DocumentHelper.CancelControl exportTask;

    /**
     * MediaListPresenter的构造函数
     * @param view 视图接口，不可为null
     * @param mediaLocalDataResource 本地数据资源管理器，不可为null
     */
    public MediaListPresenter(@NonNull MediaListContract.View2 view, @NonNull MediaLocalDataResource mediaLocalDataResource) {
        // Delegates with innerAlbum false, which is the main screen mode.
        this(view, mediaLocalDataResource, false);
    }
    
    /**
     * MediaListPresenter的构造函数（带innerAlbum参数）
     * @param view 视图接口，不可为null
     * @param mediaLocalDataResource 本地数据资源管理器，不可为null
     * @param innerAlbum 是否为相册内部模式
     */
    public MediaListPresenter(@NonNull MediaListContract.View2 view, 
            @NonNull MediaLocalDataResource mediaLocalDataResource, 
            boolean innerAlbum) {
        this.view = Objects.requireNonNull(view);
        this.dataResource = Objects.requireNonNull(mediaLocalDataResource);
        this.innerAlbum = innerAlbum;
        // Registers with the view only after every field is set, so the view never sees a
        // half-built presenter.
        this.view.setPresenter(this);
    }

    /**
     * Reloads with the last type stored by loadMedia; start() posts this with a delay.
     */
    private void reloadCurrent() {
        loadMedia(mediaType);
    }

    @Override
    public boolean isInnerAlbum() {
        return innerAlbum;
    }

    @Override
    public void onAlbumSelected(int type) {
        loadMedia(type);
    }

    @Override
    public void onBackClick() {
        // In selection mode, back only leaves selection. Outside it, the view closes only in
        // inner-album mode, and in main mode back does nothing here.
        if (selectionMode) {
            view.exitSelectionMode();
        } else if (isInnerAlbum()) {
            view.closeView();
        }
    }

    /**
     * 清除选择
     */
    public final void clearSelection() {
        // The flags live on the Media objects the view draws, so they must be reset before the
        // list is emptied or items would stay shown as checked.
        for (Media file : selectedList) {
            file.isChecked = false;
        }
        selectedList.clear();
    }

    /**
     * 处理取消按钮点击事件
     */
    @Override
    public void onCancelClick() {
        // Does nothing before the first save, because exportTask is only created in
        // saveMediaFiles.
        if (exportTask != null)
            exportTask.cancel();
    }

    @Override
    public void onToggleSelection() {
        if (selectionMode) {
            exitSelectionMode();
        } else {
            enterSelectionMode();
        }
    }

    @Override
    public void onRefresh() {
        // Clears the selection before the data is marked stale and reloaded, so no flags or
        // entries survive for items that may no longer exist.
        exitSelectionMode();
        dataResource.markStale();
        loadMedia(mediaType);
    }

    @Override
    public void start() {
        // Loads when nothing has been loaded yet, and every time in inner-album mode. Otherwise
        // the existing map is kept. The no-argument Handler posts to the calling thread's looper
        // after 500 ms.
        if (selectedMediaMap == null || selectedMediaMap.isEmpty() || isInnerAlbum()) {
            view.showContentView();
            exitSelectionMode();
            view.showStartLoading();
            dataResource.markStale();
            new Handler().postDelayed(() -> reloadCurrent(), 500);
        }
    }


    @Override
    public void onSectionCheckedChanged(int section, boolean isChecked) {
        // Checking a section adds each of its items once, and the contains check stops duplicates.
        // Unchecking removes them. The title count and the menu are refreshed afterwards.
        if (section >= 0 && section <= selectedMediaMap.keys().size()){
            for (Media file : selectedMediaMap.valuesAt(section)) {
                if (isChecked) {
                    file.isChecked = true;
                    if (!selectedList.contains(file)) selectedList.add(file);
                } else {
                    file.isChecked = false;
                    selectedList.remove(file);
                }
            }
            updateTitle();
            updateActions();
            view.notifyDataChanged();
        }
    }

    @Override
    public void onSaveClick() {
        // 检查权限和动态路径
        Uri uri = SettingPreference.getExtraPath();
        // Saving only goes ahead if the app holds a persisted write grant for the configured extra
        // path; otherwise it logs and shows the invalid-path hint.
        boolean isValid = DocumentHelper.hasPersistedWrite(AppContextHolder.getInstance().getContext(), uri);
        if(isValid) {
            saveMediaFiles();
        } else {
            Logger.log("MediaFragment", uri + "路径不可用!\r\n SettingPreference.getExtraPath(): " + uri);

            view.showToast(R.string.media_path_invalid);
            view.showPathInvalid();
        }
    }

    @Override
    public void onRetryClick() {
        // Same as onRefresh, but the current selection is kept.
        dataResource.markStale();
        loadMedia(mediaType);
    }

    /**
     * 保存媒体文件
     */
    @Override
    public void saveMediaFiles() {
        // 显示进度UI
        view.showProgress();
        // One CancelControl is created lazily and reused by later saves, and resume() is called on
        // it before each move.
        if (exportTask == null)
            exportTask = new DocumentHelper.CancelControl();
        exportTask.resume();

        MediaLocalDataResource.ProgressCallback callback = new MediaLocalDataResource.ProgressCallback() {

            @Override
            public void onProgress(long copied, long total) {
                // An unknown total of 0 would divide by zero, so a fixed 50 is shown instead.
                if (total == 0) {
                    // 总大小未知时显示固定进度
                    view.setProgress(50);
                } else {
                    // Multiplying before dividing keeps integer precision: 3 of 8 bytes gives 300
                    // / 8 = 37.
                    int progress = (int) ((copied * 100) / total);
                    view.setProgress(progress);
                }
            }

            @Override
            public void onCancel() {
                // 显示取消提示
                view.showToast(R.string.cancel);
                // 释放UI
                view.dismissProgress();
                // Both cancel and complete leave selection mode, which clears selectedList; the
                // list is not reloaded after a save.
                exitSelectionMode();
            }

            @Override
            public void onComplete() {
                // 显示完成提示
                view.showToast(R.string.save_success);
                // 释放UI
                view.dismissProgress();
                exitSelectionMode();

            }
        };
        Uri extraPath = SettingPreference.getExtraPath();
        // Nothing is moved when no extra path is configured.
        if (extraPath != null) {
            dataResource.moveMedia(selectedList, extraPath, callback, exportTask);
        }
    }

    /**
     * 加载媒体文件
     * 
     * @param type 媒体类型
     */
    public final void loadMedia(int type) {
        // The type is stored first so that reloadCurrent, onRefresh and onRetryClick query the
        // same kind of media again.
        this.mediaType = type;
        MediaLocalDataResource.QueryCallback callback = new MediaLocalDataResource.QueryCallback() {
            @Override
            public void onEmpty() {

                // An empty map makes updateToolbar hide the menu later.
                selectedMediaMap.clear();

                view.clear();

                view.notifyDataChanged();
                view.showContent();
                view.hideMenu();
                view.showEmptyState();

            }

            @Override
            public void onLoaded(MultiValueMap<String, Media> media) {
                // The map is cleared and refilled in place rather than replaced, because the view
                // is handed this same instance.
                selectedMediaMap.clear();
                selectedMediaMap.putAll(media);
                view.showContent();
                view.showPlaceholder();
                view.clear();
                view.showMediaMap(selectedMediaMap);
                view.notifyDataChanged();
                view.showAlbumTitle();
            }
        };
        String[] paths = StoragePaths.getCameraAndAlbumPaths();
        // 1 queries images, 2 queries videos, and any other value queries all media, always over
        // the same camera and album paths.
        switch (type) {
            case 1:
                dataResource.queryImages(callback, paths);
                break;
            case 2:
                dataResource.queryVideos(callback, paths);
                break;
            default:
                dataResource.queryMedia(callback, paths);
                break;
        }
    }

    /**
     * 进入选择模式
     */
    public final void enterSelectionMode() {
        // selectionMode is set first, because all three update methods branch on it.
        selectionMode = true;
        updateActions();
        updateTitle();
        updateToolbar();
    }

    /**
     * 退出选择模式
     */
    public final void exitSelectionMode() {
        selectionMode = false;
        updateActions();
        updateTitle();
        updateToolbar();
        // The title and actions do not read selectedList outside selection mode, so clearing it
        // last is fine. notifyDataChanged then redraws the reset checkboxes.
        clearSelection();
        view.notifyDataChanged();
    }

    /**
     * 更新标题
     */
    public final void updateTitle() {
        if (selectionMode) {
            // For example, three selected items format media_selected with 3.
            view.setTitleFormat(R.string.media_selected, selectedList.size());
        } else {
            // 显示默认标题
            view.setTitleFormat(R.string.media_album);
        }
    }

    /**
     * 更新操作按钮显示状态
     */
    public final void updateActions() {
        if (selectionMode) {
            // 显示选择模式的操作按钮
            view.setLeftIcon(isInnerAlbum() ? R.drawable.selector_yulan_delete : R.drawable.selector_album_delete);
            view.setRightIcon(isInnerAlbum() ? R.drawable.selector_album_export2 : R.drawable.selector_album_export);
            view.showSelectionActions();

            // The selection menu stays hidden until at least one item is selected.
            if (selectedList.isEmpty()) {
                view.hideSelectionMenu();
            } else {
                view.showSelectionMenu();
            }
        } else {
            if (isInnerAlbum()) {
                // 显示非选择模式的操作按钮
                view.setLeftIcon(R.drawable.ic_return);
                view.setRightIcon(R.drawable.ic_yulan_save);
                view.showSelectionActions();
                view.showSelectionMenu();
            } else {
                view.hideActions();
            }
        }
    }

    /**
     * 更新工具栏显示
     */
    public final void updateToolbar() {
        // With nothing loaded, the menu is hidden and the title is left untouched.
        if (selectedMediaMap.isEmpty()){
            view.hideMenu();
        } else {
            // 显示菜单按钮
            view.showAlbumTitle();
            if (selectionMode) {
                view.setTitleRes(R.string.media_cancel);
            } else {
                view.setTitleRes(R.string.media_manager);
            }
        }
    }

    @Override
    public void onItemClick(int section, int position) {
        if(section >= 0 && section <= selectedMediaMap.keys().size()) {

            // section picks the group from valuesAt, and position is the index inside that group.
            Media media = selectedMediaMap.valuesAt(section).get(position);

            // Converts to the view's flat index, which counts headers, so refresh targets the
            // right row.
            int index = getFlatPosition(section, position);

            if (selectionMode) {
                // 选择模式下，切换选择状态
                media.isChecked = !media.isChecked;

                view.refresh(index);

                if (media.isChecked) {
                    selectedList.add(media);
                } else {
                    selectedList.remove(media);
                }
                updateTitle();
                updateActions();

            } else {
                view.openMedia(media);
            }
        }
    }

    /**
     * Counts only items in earlier sections, without headers: sizes 3 and 2 give 5 for section 2.
     */
    public final int getItemCountBefore(int section) {
        int count = 0;
        for (int i = 0; i < section; i++) {
            count += selectedMediaMap.valuesAt(i).size();
        }
        return count;
    }

    /**
     * Each earlier section adds its items plus one header, then the current header is added. With
     * sizes 3 and 2, section 1 position 0 gives (3+1)+0+1 = 5: index 4 is the second header and 5
     * is its first item.
     */
    public final int getFlatPosition(int section, int position) {
        int flatPosition = 0;
        for (int i = 0; i < section; i++) {
           flatPosition += selectedMediaMap.valuesAt(i).size()+1;
        }
        flatPosition += position;
        // 加上当前分组的 Header 位置
        flatPosition = flatPosition+1;
        return flatPosition;
    }

    /**
     * 删除选中的媒体文件
     */
    public final void exportFiles() {
        // Deletes selectedList. On completion it hides progress, leaves selection mode and reloads
        // fresh data.
        MediaLocalDataResource.ActionCallback callback = new MediaLocalDataResource.ActionCallback() {
            @Override
            public void onPermissionRequired(Uri uri, IntentSender intentSender) {
            }

            @Override
            public void onComplete() {
                view.hideExportProgress();
                // 退出选择模式
                exitSelectionMode();
                // 刷新媒体列表
                dataResource.markStale();
                loadMedia(mediaType);
            }
        };
        dataResource.deleteMedia(selectedList, callback);

    }

    @Override
    public void onExportClick() {
        // Each click launches only one queued confirmation; deletion only runs once the queue is
        // empty.
        if(pendingIntentSenders.isEmpty()){
            exportFiles();
        }else
            view.startIntentSender(pendingIntentSenders.poll());

    }

    /**
     * 全选按钮点击，选择模式下显示选择栏
     */
    @Override
    public void onSelectAllClick() {
        if (selectionMode) {
            view.showSelectionBar();
        }
    }
    /**
     * 分享文件
     */
    @Override
    public void onShareClick(int index) {

        // -1 means the share was cancelled and just leaves selection.
        if (index == -1) {
            exitSelectionMode();
        } else {
            // Reset so that DeleteCallback.onComplete only reacts to permission requests from this
            // run.
            pendingExport = false;

            // From API 30 the selected URIs go to the view's share. Older versions show exporting
            // and run deleteMedia with DeleteCallback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                List<Uri> uris = selectedList.stream().map(media -> media.uri).collect(Collectors.toList());
                view.shareFiles(uris);
            } else {
                view.showExporting();
                dataResource.deleteMedia(selectedList, new DeleteCallback());
            }
        }
    }

    /**
     * Collects confirmation senders during a delete run. On completion it either finishes like
     * exportFiles or launches the first queued sender, leaving the rest for onExportClick.
     */
    class DeleteCallback implements MediaLocalDataResource.ActionCallback {
        @Override
        public void onPermissionRequired(Uri uri, IntentSender sender) {

            pendingExport = true;
            pendingIntentSenders.add(sender);

        }

        @Override
        public void onComplete() {
            // 根据pendingExport执行操作
            if (!pendingExport) {
                view.hideExportProgress();
                // 退出选择模式
                exitSelectionMode();
                // 刷新媒体列表
                dataResource.markStale();
                loadMedia(mediaType);

            } else {
                if (!pendingIntentSenders.isEmpty()) {

                    view.startIntentSender(pendingIntentSenders.poll());

                }
            }
        }
    }

    /**
     * The presenter holds no resources to free here.
     */
    @Override
    public void release() {

    }
}
