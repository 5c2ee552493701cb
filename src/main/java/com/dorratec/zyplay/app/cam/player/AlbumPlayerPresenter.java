/*
 * Presents one album item, either a file already on the phone or a file on the camera, and drives
 * the player screen through PlayerView calls. bindAlbumData picks the path: local items are shown
 * or played at once, while remote items show a thumbnail and fetch a FileDetail. Once the
 * FileDetail arrives, dispatchAction plays the item, shows its info or downloads it. Public flags
 * are shared between player callbacks (onPlaybackPrepared, onPlayerInfo, onViewStopped) and user
 * actions, so showing info or starting a download pauses playback and onViewStopped restarts it.
 * For remote items, wifi, device and hotspot events track a lost connection and offer to continue
 * a cancelled download once all three links are back.
 */
package com.dorratec.zyplay.app.cam.player;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.dorratec.common.util.FileHelper;
import com.dorratec.common.util.FileUtil;
import com.dorratec.device.net.StabilizerApi;
import com.dorratec.image.Images;
import com.dorratec.net.api.entity.DownloadFile;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.album.data.CamAlbumData;

import album.AlbumInfo;
import appcontext.AppContextHolder;
import app.errors.BaseNetCallback;
import app.media.delete.MediaDeleteApi;
import app.media.delete.MediaDeleter;
import devicefile.FileDetail;
import app.muxer.Logger;
import appcontext.ContextProvider;
import target.BitmapTarget;

import java.io.File;

public class AlbumPlayerPresenter implements AlbumPlayerContract.PlayerPresenter {
    public static final int TYPE_PHOTO = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int SOURCE_REMOTE = 0;
    public static final int SOURCE_LOCAL = 1;
    public static final String CAMERA_BASE_URL = "http://192.168.2.1/";

    /**
     * True from onPlaybackPrepared until onPlayerInfo reports rendering start or buffering end;
     * while true, pause and resumePlayer leave the player alone.
     */
    public boolean suspended;
    /**
     * Set whenever the presenter pauses playback for info or download; onViewStopped consumes it
     * and restarts the player.
     */
    public boolean resumePending;
    /**
     * Set by startDownload and also by showInfo; while set, onPlayerInfo pauses playback when
     * rendering starts or buffering ends.
     */
    public boolean downloading;
    public boolean downloadStarted;
    public boolean buffering;
    public int mediaType;
    public int sourceType;
    public String resolution;
    public String filePath;
    /**
     * 文件下载到本地的缓存地址
     */
    public String cacheDir = FileUtil.getCacheDir().getAbsolutePath();

    public boolean pausedForResume = false;
    public boolean deviceConnected = true;
    public boolean wifiConnected = true;
    public boolean hotspotConnected = true;
    /**
     * Set by any of the three disconnect events and cleared only when all three links are back.
     */
    public boolean connectionLost = false;
    /**
     * True after cancelDownload; decides whether reconnecting offers the continue-download prompt.
     */
    public boolean downloadCancelled = false;
    /**
     * When true, startDownload pauses playback and onPlayerInfo pauses it again on render start
     * while downloading.
     */
    public boolean autoResumeDownload = true;
    /**
     * Destination of the running download; cancelDownload and clearPendingDownload delete it, and
     * downloadSuccess forgets it so a finished file is kept.
     */
    public Uri downloadUri;
    public String fileUrl;
    /**
     * Camera-side details for a remote item, fetched by loadAlbumItem and then reused; null until
     * that request succeeds.
     */
    public FileDetail albumItem;
    public CamAlbumData albumData;
    public AlbumPlayerContract.PlayerView view;

    public final MediaDeleteApi fileManager;

    public AlbumPlayerPresenter(AlbumPlayerContract.PlayerView view) {
        this.view = view;
        // Registers itself with the view so the view's events reach this presenter.
        view.setPresenter(this);
        fileManager = MediaDeleter.create(AppContextHolder.getInstance().getContext());
    }

    @Override
    public void start() {

    }


    /**
     * Acts only when wifi, device and hotspot are all up and a loss was recorded. For example,
     * after wifi and device drop, restoring wifi alone does nothing, and restoring the device then
     * clears the lost state. The continue prompt appears only if the user had cancelled the
     * download.
     */
    private void resumeDownloadIfNeeded() {
        if (wifiConnected && deviceConnected && hotspotConnected && connectionLost) {
            connectionLost = false;
            // 连接全部恢复，显示继续下载弹窗
            view.hideDisconnectState();
            Logger.log("isNeedContinueDownload");
            if (downloadCancelled) {
                view.showContinueDownload();
            }

        }
    }

    @Override
    public void onPlaybackPrepared() {
        view.hideLoading();
        // Marks the player as prepared but not yet rendering; onPlayerInfo clears it.
        suspended = true;
    }

    @Override
    public void onViewStopped() {
        // Clears both download flags and restarts playback that resumePlayer or onPlayerInfo
        // paused, then drops the pending mark so the restart happens once.
        downloading = false;
        downloadStarted = false;
        if (resumePending) {
            startPlayer();
            resumePending = false;
        }
    }

    @Override
    public void clearPendingDownload() {
        // Unlike cancelDownload, this also resets the cancelled mark, so reconnecting no longer
        // offers to continue.
        downloadCancelled = false;
        if (downloadUri != null) {
            FileHelper.deleteUri(downloadUri);
            downloadUri = null;
        }
    }


    @Override
    public void onVisibilityChanged(int visibility) {
        if (visibility == View.VISIBLE) {
            showControls();
        } else {
            hideControls();
        }
    }

    @Override
    public void bindAlbumData(CamAlbumData albumData) {
        this.albumData = albumData;
        // Any type other than the exact string photo is treated as video.
        mediaType = albumData.getType().equals("photo") ? TYPE_PHOTO : TYPE_VIDEO;
        sourceType = albumData.getSourceType();
        // Local items use the stored path directly; filePath is assigned only here and only for
        // local items, and deleteFile parses it.
        if (sourceType == SOURCE_LOCAL) {
            resolution = albumData.getResolution();
            filePath = albumData.getFilePath();
            if (mediaType == TYPE_PHOTO) {
                view.showPhoto(filePath);
            } else if (mediaType == TYPE_VIDEO) {
                view.playVideo(filePath);
            }
        } else if (sourceType == SOURCE_REMOTE) {
            // A remote item starts with its thumbnail; action 1 makes dispatchAction play it once
            // the details arrive.
            view.showThumbnail(albumData.getThumbnail());
            // 加载相机上的文件信息
            loadAlbumItem(albumData.getId(), 1);
        }
    }

    @Override
    public boolean isLocalSource() {
        return sourceType == SOURCE_LOCAL;
    }

    public final void hideControls() {
        view.hideToolbar();
        view.hidePlayPauseButton();
    }

    /**
     * 显示控件视图
     */
    public final void showControls() {
        view.showToolbar();
        view.showPlayPauseButton();
    }


    @Override
    public void startDownload() {
        // Without details, this fetches them with action 2, which comes back here through
        // dispatchAction with albumItem set.
        if (albumItem == null) {
            loadAlbumItem(albumData.getId(), 2);
        } else {
            if (mediaType == TYPE_PHOTO) {
                // The destination name is the current time in milliseconds followed by the camera
                // file name, so repeated downloads of the same file get different names.
                downloadUri = FileUtil.createImageUri(System.currentTimeMillis() + albumItem.getName());
            } else {
                downloadUri = FileUtil.createVideoUri(System.currentTimeMillis() + albumItem.getName());
            }
            // The DownloadFile reads the clock again for its name, and its URL is fileUrl with the
            // download flag appended.
            DownloadFile downloadFile =
                    new DownloadFile(System.currentTimeMillis() + albumItem.getName(), fileUrl + "&download=1", downloadUri);
            downloadFile.setCacheDir(cacheDir);
            // Stops when free space is not larger than the file; with 100 bytes free and a
            // 100-byte file it still reports not enough space.
            if (FileUtil.getAvailableSize() <= albumItem.getSize()) {
                view.showNotEnoughSpace();
                return;
            }
            // Only after the space check is the cancelled mark cleared and the view asked to run
            // the download.
            downloadCancelled = false;
            view.downloadFile(downloadFile);
            downloading = true;
            downloadStarted = true;
            // Pauses current playback and marks it for restart in onViewStopped.
            if (autoResumeDownload) {
                resumePlayer();
            }
        }
    }


    /**
     * 相册文件处理操作
     *
     * @param type 0 显示相册信息，1 播放，2 下载
     */
    public final void dispatchAction(int type) {
        // Every action rebuilds fileUrl from CAMERA_BASE_URL and the item's URL path, so albumItem
        // must be set before this is called.
        fileUrl = CAMERA_BASE_URL + albumItem.getUrlPath();
        switch (type) {
            case 1:
                // 播放事件
                if (mediaType == TYPE_PHOTO) {
                    loadImage();
                } else {
                    // For video, the item's state selects the source: state 0 passes an empty URL,
                    // state 1 passes fileUrl, and any other state plays nothing.
                    if (albumItem.getState() == TYPE_PHOTO) {
                        view.playUrl("");
                    } else if (albumItem.getState() == TYPE_VIDEO) {
                        view.playUrl(fileUrl);
                    }
                }
                break;
            case 0:
                // 显示相册信息
                showInfo();
                break;
            case 2:
                // 下载
                startDownload();
                break;
        }
    }

    public final void loadAlbumItem(String id, int type) {
        // Once details are stored, later calls skip the request and dispatch straight away with
        // the cached item.
        if (albumItem == null) {
            view.showLoading();
            StabilizerApi.instance.getFileDetail(id)
                    .enqueue(new BaseNetCallback<FileDetail>(0) {
                        @Override
                        public void onSuccess(FileDetail data) {
                            Logger.log("get detail success: " + data.toString());
                            view.hideProgress();
                            albumItem = data;
                            // Stores the details before dispatching, since dispatchAction and the
                            // methods it calls read albumItem.
                            dispatchAction(type);
                        }

                        @Override
                        public void onError(Throwable t, int code, String message) {
                            if (t != null) {
                                t.printStackTrace();
                            }
                            Logger.log("get detail fail: " + message);
                            view.hideProgress();
                            // On failure albumItem stays null, so the next play, info or download
                            // request fetches again.
                            view.showLoadFailed();
                        }
                    });
        } else {
            dispatchAction(type);
        }
    }


    @Override
    public void onResumed() {
        // Restarts only playback that pause() stopped, and not while the player is prepared but
        // not yet rendering.
        if (pausedForResume && !suspended) {
            pausedForResume = false;
            startPlayer();
        }
    }

    /**
     * 加载相册图片
     */
    public final void loadImage() {
        view.showLoading();
        Logger.log("url = " + fileUrl);
        // Loads the camera URL as a file; both outcomes call hideProgress after the loading
        // indicator shown above.
        Images.loadFile(ContextProvider.getInstance().getContext(), fileUrl, new BitmapTarget<File>(0) {
            @Override
            public void onLoadFailed() {
                view.showErrorMessage(R.string.cam_album_load_image_fail);
                view.hideProgress();
            }

            @Override
            public void onResourceReady(File resource) {
                view.showImageFile(resource.getAbsolutePath());
                view.hideProgress();
            }
        });
    }

    @Override
    public void release() {
        releaseResources();
    }

    public final void pausePlayer() {
        view.pausePlayback();
    }

    public final void resumePlayer() {
        // Pauses playback when it is playing past the prepared state or while buffering, and marks
        // resumePending so onViewStopped restarts it.
        if ((view.isPlaying() && !suspended) || buffering) {
            resumePending = true;
            view.pausePlayback();
            showControls();

            // Clears the buffering state set by code 701 and hides its indicator.
            if (buffering) {
                buffering = false;
                view.hideLoading();
            }
        }
    }


    @Override
    public boolean handleError() {
        view.hideLoading();
        view.showFailure();
        // Always returns true after showing the failure.
        return true;
    }

    @Override
    public void downloadSuccess(String path) {
        downloadCancelled = false;
        // Forgetting the URI keeps a later cancelDownload or clearPendingDownload from deleting
        // the finished file.
        downloadUri = null;
    }


    public final void startPlayer() {
        view.startPlayback();
    }


    public final void releaseResources() {
        // Stops the player and leaves the toolbar and play button visible.
        view.stopPlayer();
        showControls();

    }


    /**
     * @param what 3 开始渲染，701 开始缓冲，702 缓冲结束
     */
    @Override
    public boolean onPlayerInfo(int what) {
        switch (what) {
            // Other codes fall through unchanged; every code returns true.
            case 701:
                // 开始缓冲
                buffering = true;
                view.showBuffering();
                break;
            case 3:
            case 702:
                buffering = false;
                suspended = false;
                view.hideLoading();
                // Pauses when a download or the info view is open. showInfo sets downloading
                // without downloadStarted, so the first condition holds; after startDownload, only
                // autoResumeDownload decides. onViewStopped later restarts playback.
                if (downloading && (!downloadStarted || autoResumeDownload)) {
                    resumePending = true;
                    view.pausePlayback();
                }
                break;


        }
        return true;
    }


    @Override
    public void deleteFile() {
        // Stops a playing video before deleting its file.
        if (view.isPlaying()) {
            view.pausePlayback();
            view.stopPlayer();
        }
        view.showLoading();
        // The deleter may hand back an IntentSender, which the view launches; only result 1 shows
        // the success message and closes the screen.
        int result = fileManager.deleteUriWithCallback(Uri.parse(filePath), sender -> {
            view.startIntentSender(sender);
        });
        view.hideProgress();
        if (result == 1) {
            view.showMessage(R.string.cam_album_delete_success);
            view.finishAfterDelete();
        }
    }

    @Override
    public void cancelDownload() {
        // Marks the download as cancelled so restored connectivity offers to continue, and deletes
        // any partial output.
        downloadCancelled = true;
        if (downloadUri != null) {
            FileHelper.deleteUri(downloadUri);
            downloadUri = null;
        }
    }


    @Override
    public void onWifiChanged(Boolean connect) {
        // Connectivity events matter only for camera files; onDeviceChanged and onHotspotChanged
        // have the same guard.
        if (sourceType == SOURCE_LOCAL) return;
        if (connect) {
            wifiConnected = true;
            view.showWifiRestored();
            resumeDownloadIfNeeded();
        } else {
            wifiConnected = false;
            // Any single loss is enough to mark the connection lost.
            connectionLost = true;
            view.showWifiLost();
        }
    }


    @Override
    public void pause() {
        // Pauses only real playback and remembers it so onResumed can restart it.
        if ((view.isPlaying()) && !suspended) {
            pausedForResume = true;
            pausePlayer();
        }
    }


    @Override
    public void onDeviceChanged(Boolean connect) {
        if (sourceType == SOURCE_LOCAL) return;
        if (connect) {
            // 设备重新连接上
            deviceConnected = true;
            view.showDeviceRestored();
            resumeDownloadIfNeeded();
        } else {
            // 设备断开
            deviceConnected = false;
            connectionLost = true;
            view.showDeviceLost();
        }
    }


    @Override
    public void onHotspotChanged(Boolean connect) {
        if (sourceType == SOURCE_LOCAL) return;
        if (connect) {
            hotspotConnected = true;
            view.showHotspotRestored();
            resumeDownloadIfNeeded();
        } else {
            hotspotConnected = false;
            connectionLost = true;
            view.showHotspotLost();
        }
    }


    @Override
    public void showInfo() {
        // Pauses playback first so it can resume when the info view is stopped.
        resumePlayer();
        AlbumInfo info = new AlbumInfo(0);
        if (sourceType == SOURCE_LOCAL) {
            info.createAt = albumData.getCreateAt();
            info.resolution = resolution;
            info.fileFormat = albumData.getFileFormat();
        } else if (sourceType == SOURCE_REMOTE) {
            if (albumItem == null) {
                // 获取相机相册文件的基本信息
                loadAlbumItem(albumData.getId(), 0);
                return;
            }
            info.createAt = albumItem.getCreateAt();
            // The format is the upper-cased extension of the camera file name, left unset if there
            // is none.
            String extension = FileHelper.getExtension(albumItem.getName());
            if (!TextUtils.isEmpty(extension)) {
                info.fileFormat = extension.toUpperCase();
            }
            // Resolution is set only when both sides are non-zero, written as width, x, height.
            if (albumItem.getWidth() != 0.0 && albumItem.getHeight() != 0.0) {
                info.resolution = albumItem.getWidth() + "x" + albumItem.getHeight();
            }
        }
        // Setting downloading makes onPlayerInfo pause playback while the info view is showing;
        // onViewStopped clears it.
        downloading = true;
        view.showFileInfo(info);
    }
}
