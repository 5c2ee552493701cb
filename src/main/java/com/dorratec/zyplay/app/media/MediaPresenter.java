/*
 * Drives the media album screen. It loads groups for the current media type through the
 * MediaExporter after a permission request, and keeps its own copy of them. In selection mode,
 * taps toggle each Media's isChecked flag and maintain selectedMedia, and the title, menu text and
 * bottom bar are recomputed from selectionMode, the selection size and the inner-album flag.
 * Selected media can be exported to the folder saved in SettingPreference, with progress and a
 * CancelControl, or deleted. Deletion goes to the view as uris on API level R and above; older
 * versions delete through the exporter and queue any consent senders it reports.
 */
package com.dorratec.zyplay.app.media;

import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.dorratec.common.util.OrderedMultiMap;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.data.db.entities.Media;

import appcontext.AppContextHolder;
import app.repository.MediaExporter;
import app.setting.SettingPreference;
import app.storage.SafHelper;
import app.util.Logger;
import app.muxer.MediaTypes;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class MediaPresenter implements MediaContract.Presenter {
    public MediaContract.View view;
    public MediaExporter dataResource;
    /**
     * Presenter copy of the loaded groups, cleared and refilled on each load; its indices must
     * line up with the adapter's so indices from the view reach the same items.
     */
    public OrderedMultiMap<String, Media> mediaGroups = new OrderedMultiMap<>();
    /**
     * Checked items in the order they were checked; clearSelection unchecks each one and empties
     * the list.
     */
    public List<Media> selectedMedia = new ArrayList<>();
    /**
     * Selects the permission request in loadMediaByType: 1 uses requestMediaPermission, 2
     * requestStoragePermission, any other value requestCameraPermission. It is kept so refresh,
     * resume and start reload the same type.
     */
    public int mediaType = 0;
    public boolean selectionMode = false;
    public boolean innerAlbum = false;
    /**
     * Created on the first export and reused afterwards, with clearCancel called before each run.
     */
    public SafHelper.CancelControl exportTask;

    /**
     * Set when the pre-R delete reports a sender needing consent; onComplete uses it to choose
     * between finishing and launching the first queued sender.
     */
    public boolean needsUserConsent = false;
    /**
     * FIFO queue of consent senders; poll removes from the head.
     */
    public LinkedList<IntentSender> intentSenders = new LinkedList<>();

    public MediaPresenter(@NonNull MediaContract.View mediaView, @NonNull MediaExporter mediaManager) {
        // Defaults to a non-inner album.
        this(mediaView, mediaManager, false);
    }

    public MediaPresenter(@NonNull MediaContract.View mediaView, @NonNull MediaExporter mediaManager, boolean innerAlbum) {
        view = Objects.requireNonNull(mediaView);
        dataResource = Objects.requireNonNull(mediaManager);
        this.innerAlbum = innerAlbum;
        // The view gets its presenter during construction, so it can call back as soon as this
        // object exists.
        view.setPresenter(this);
    }

    @Override
    public void processNextIntentSender() {
        // An empty queue means no consent is pending, so the selection is deleted; otherwise the
        // head sender is removed and launched.
        if (intentSenders.isEmpty()) {
            deleteSelected();
        } else {
            view.startIntentSender(intentSenders.poll());
        }
    }

    @Override
    public void onBackFromSelection() {
        // Outside selection mode this does nothing.
        if (selectionMode) {
            view.hideSelectionBar();
        }
    }

    @Override
    public boolean isInnerAlbum() {
        return innerAlbum;
    }

    @Override
    public void onItemChecked(int groupIndex, int mediaIndex) {
        // Indices outside the current groups are ignored without any effect.
        if (groupIndex < 0 || groupIndex >= mediaGroups.getKeys().size()) return;
        List<Media> media = mediaGroups.getValuesAt(groupIndex);
        if (media == null || mediaIndex < 0 || mediaIndex >= media.size()) return;
        Media mediaItem = media.get(mediaIndex);
        if (selectionMode) {
            mediaItem.isChecked = !mediaItem.isChecked;
            // The refresh uses the flat adapter position, which counts headers; see flatPosition.
            view.refresh(flatPosition(groupIndex, mediaIndex));
            // The list follows the new flag: added when now checked, removed when now unchecked.
            if (mediaItem.isChecked) {
                selectedMedia.add(mediaItem);
            } else {
                selectedMedia.remove(mediaItem);
            }
            updateSelectionTitle();
            updateBottomBar();
        } else {
            view.openMediaPreview(mediaItem);
        }
    }

    @Override
    public void cancelExport() {
        if (exportTask != null) {
            exportTask.cancel();
        }
    }

    @Override
    public void onDeleteConfirmed(int which) {
        if (which == -1) {
            exitSelectionMode();
            return;
        }

        // Reset before each delete attempt so a flag from an earlier run does not force the
        // consent branch.
        needsUserConsent = false;
        // On API level R and above, the view receives every selected uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            List<Uri> uris = selectedMedia.stream().map(MediaPresenter::getMediaUri).collect(Collectors.toList());
            view.requestDeleteMedia(uris);
        } else {
            view.showDeleteProgress();
            dataResource.deleteMedia(selectedMedia, new MediaExporter.IntentSenderCallback() {
                //仅Android11以下版本调用
                @Override
                public void onIntentSenderRequired(Uri uri, IntentSender intentSender) {
                    // Each item needing consent queues its sender and marks the run as needing
                    // consent.
                    needsUserConsent = true;
                    intentSenders.add(intentSender);
                }


                @Override
                public void onComplete() {
                    // Without consent the delete is finished: success shown, selection left,
                    // exporter export cancelled, current type reloaded. Otherwise only the first
                    // queued sender is launched and the rest wait for processNextIntentSender.
                    if (!needsUserConsent) {
                        view.showDeleteSuccess();
                        exitSelectionMode();
                        dataResource.cancelExport();
                        loadMediaByType(mediaType);
                    } else {
                        if (!intentSenders.isEmpty()) {
                            view.startIntentSender(intentSenders.poll());
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onMediaTypeSelected(int mediaType) {
        loadMediaByType(mediaType);
    }

    /**
     * Counts media in the groups before groupIndex, headers excluded, with groupIndex clamped to
     * the group count; sizes 4 and 2 with groupIndex 2 give 6.
     */
    public final int countMediaBefore(int groupIndex) {
        int count = 0;
        int groupCount = Math.min(mediaGroups.getKeys().size(), groupIndex);
        for (int i = 0; i < groupCount; i++) {
            List<Media> media = mediaGroups.getValuesAt(i);
            count += media.size();
        }
        return count;
    }

    /**
     * Maps a group index and item index to the adapter position, where each earlier group adds a
     * header plus its items. With group sizes 4 and 2, item 1 of group 1 gives (4 + 1) + 1 + 1 =
     * 7: header 0, items 1-4, header 5, items 6-7.
     */
    public final int flatPosition(int groupIndex, int mediaIndex) {
        int count = 0;

        int groupCount = Math.min(mediaGroups.getKeys().size(), groupIndex);
        for (int i = 0; i < groupCount; i++) {
            List<Media> media = mediaGroups.getValuesAt(i);
            count += media.size() + 1;
        }
        count += mediaIndex + 1;
        return count;
    }

    /**
     * Unchecks each selected item before emptying the list, so masks disappear on the next
     * refresh.
     */
    public final void clearSelection() {
        for (Media media : selectedMedia) {
            media.isChecked = false;
        }
        selectedMedia.clear();
    }

    public final void deleteSelected() {
        // Same exporter delete as the pre-R path, but consent callbacks are ignored and completion
        // always finishes and reloads.
        dataResource.deleteMedia(selectedMedia, new MediaExporter.IntentSenderCallback() {
            @Override
            public void onIntentSenderRequired(Uri uri, IntentSender intentSender) {

            }

            @Override
            public void onComplete() {
                view.showDeleteSuccess();
                exitSelectionMode();
                dataResource.cancelExport();
                loadMediaByType(mediaType);
            }
        });
    }


    @Override
    public void toggleSelectionMode() {
        if (selectionMode) {
            exitSelectionMode();
        } else {
            enterSelectionMode();
        }
    }

    /**
     * The type is stored first so later reloads reuse it. The permission callback then either
     * clears everything and shows the empty state, or replaces the groups and hands them to the
     * view.
     */
    public final void loadMediaByType(int mediaType) {
        this.mediaType = mediaType;

        MediaExporter.PermissionCallback onLoadCallback = new MediaExporter.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                mediaGroups.clear();
                view.clear();
                view.refresh();
                view.showContent();
                view.showEmptyState();
                view.hideProgress();
            }

            @Override
            public void onMediaLoaded(OrderedMultiMap<String, Media> loadedGroups) {
                // Cleared before refilling so groups from an earlier load or type do not linger.
                mediaGroups.clear();
                mediaGroups.putAll(loadedGroups);

                view.showContent();
                view.showMediaList();
                view.clear();
                view.showMediaGroups(mediaGroups);
                view.refresh();
                view.hideEmptyState();
            }
        };
        String[] readablePermissions = MediaTypes.getPermissions();

        switch (mediaType) {
            case 1:
                dataResource.requestMediaPermission(onLoadCallback, readablePermissions);
                break;
            case 2:
                dataResource.requestStoragePermission(onLoadCallback, readablePermissions);
                break;
            default:
                dataResource.requestCameraPermission(onLoadCallback, readablePermissions);
                break;
        }
    }


    /**
     * Entering keeps any existing selection; only exitSelectionMode clears it.
     */
    public final void enterSelectionMode() {
        selectionMode = true;
        updateBottomBar();
        updateSelectionTitle();
        updateTitle();
    }

    public final void exitSelectionMode() {
        selectionMode = false;
        updateBottomBar();
        updateSelectionTitle();
        updateTitle();
        // The selection is cleared and then the whole list redrawn so every mask and tick is
        // hidden.
        clearSelection();
        view.refresh();
    }

    public final void updateSelectionTitle() {
        if (selectionMode) {
            // The count fills the title's placeholder, e.g. three checked items pass 3.
            view.setTitle(R.string.media_selected, selectedMedia.size());
        } else {
            view.setTitle(R.string.media_album);
        }
    }

    @Override
    public void onRefreshRequested() {
        exitSelectionMode();
        dataResource.cancelExport();
        loadMediaByType(mediaType);
    }


    /**
     * In selection mode, delete and export icons are shown, with the action buttons enabled only
     * if something is selected. Outside it, an inner album shows return and save icons with
     * buttons enabled, and any other album hides the bar.
     */
    public final void updateBottomBar() {
        if (selectionMode) {
            view.setLeftIcon(isInnerAlbum() ? R.drawable.selector_yulan_delete : R.drawable.selector_album_delete);
            view.setRightIcon(isInnerAlbum() ? R.drawable.selector_album_export2 : R.drawable.selector_album_export);
            view.showBottomBar();
            if (selectedMedia.isEmpty()) {
                view.disableActionButtons();
            } else {
                view.enableActionButtons();
            }
        } else {
            if (isInnerAlbum()) {
                view.setLeftIcon(R.drawable.ic_return);
                view.setRightIcon(R.drawable.ic_yulan_save);
                view.showBottomBar();
                view.enableActionButtons();
            } else {
                view.hideBottomBar();
            }
        }
    }

    public final void updateTitle() {
        // With no groups only the empty state is shown and the menu text is left unchanged.
        if (mediaGroups.isEmpty()) {
            view.showEmptyState();
        } else {
            view.hideEmptyState();
            if (selectionMode) {
                view.setMenuText(R.string.media_cancel);
            } else {
                view.setMenuText(R.string.media_manager);
            }
        }
    }

    @Override
    public void onBottomButtonClicked() {
        if (selectionMode) {
            view.showExitSelectionDialog();
        } else if (isInnerAlbum()) {
            view.finishView();
        }
    }

    @Override
    public void start() { //有数据
        // A non-inner album that already holds groups keeps them and skips the reset; inner albums
        // always reload.
        if (mediaGroups != null && !mediaGroups.isEmpty() && !isInnerAlbum()) {
            return;
        }
        view.resetView();
        exitSelectionMode();
        view.prepareView();
        dataResource.cancelExport();
        // The no-argument Handler binds to the calling thread's Looper, so start must run on a
        // Looper thread; the load runs 500 ms later.
        new Handler().postDelayed(() -> loadMediaByType(mediaType), 500);
    }

    @Override
    public void onGroupChecked(int groupIndex, boolean isChecked) {
        if (groupIndex < 0 || groupIndex >= mediaGroups.getKeys().size()) return;

        List<Media> groupItems = mediaGroups.getValuesAt(groupIndex);
        if (groupItems == null) return;

        // Checking adds only items not yet checked, so selectedMedia gains no duplicates;
        // unchecking clears and removes every item of the group.
        for (Media item : groupItems) {
            if (isChecked) {
                if (!item.isChecked) {
                    item.isChecked = true;
                    selectedMedia.add(item);
                }
            } else {
                item.isChecked = false;
                selectedMedia.remove(item);
            }
        }
        updateSelectionTitle();
        updateBottomBar();
        // A full refresh is used because a whole section's items may change.
        view.refresh();
    }

    @Override
    public void exportSelectedMedia() {
        view.showProgress();
        if (exportTask == null) {
            exportTask = new SafHelper.CancelControl();
        }
        // Called before every run, including the first one after creation.
        exportTask.clearCancel();

        MediaExporter.ExportProgressListener progressListener = new MediaExporter.ExportProgressListener() {
            @Override
            public void onProgress(long progress, long total) {
                // A zero total shows 50 instead of dividing by zero; otherwise, for example, 30 of
                // 120 gives 3000 / 120 = 25, computed in long before the cast.
                if (total == 0) {
                    view.setExportProgress(50);
                } else {
                    view.setExportProgress((int) (progress * 100 / total));
                }
            }

            @Override
            public void onCancel() {
                view.showToast(R.string.cancel);
                view.dismissExportProgress();
                exitSelectionMode();
            }

            @Override
            public void onComplete() {
                view.showToast(R.string.save_success);
                view.dismissExportProgress();
                exitSelectionMode();
            }
        };
        Uri validPath = SettingPreference.getExtraPath();
        // The copy starts only when a saved export path exists.
        if (validPath != null) {
            this.dataResource.copyMedia(selectedMedia, validPath, progressListener, exportTask);
        }
    }

    @Override
    public void checkPathAndExport() {
        Uri path = SettingPreference.getExtraPath();
        // The check uses the application context from AppContextHolder, not the view.
        boolean writeable = SafHelper.hasReadWritePermission(AppContextHolder.getInstance().getContext(), path);
        if (writeable) {// 路径为空或者不支持写则提示用户设置一个可用路径
            exportSelectedMedia();
        } else {
            Logger.warn("MediaFragment",
                    path + "路径不可用!\r\n" +
                            " SettingPreference.getExtraPath(): " + path
            );
            view.showToast(R.string.media_path_invalid);
            view.showPathSettingPrompt();
        }
    }

    @Override
    public void onViewResumed() {
        // Any running export in the exporter is cancelled before the current type reloads.
        dataResource.cancelExport();
        loadMediaByType(mediaType);
    }

    @NonNull
    private static Uri getMediaUri(Media it) {
        return it.uri;
    }

    @Override
    public void release() {

    }

}
