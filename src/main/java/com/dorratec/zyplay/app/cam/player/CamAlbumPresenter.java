/*
 * Drives one album item on the camera player screen. setData decides whether the item is a local
 * file, which is shown or played at once, or a remote camera file, whose detail must be fetched
 * from the device first. Remote actions go through loadDetail, which fetches the FileDetail once,
 * caches it in cameraFile, then dispatches by option code (0 detail, 1 preview, 2 download).
 * Playback is paused while the info panel or download dialog is up, and resumeOnShow records that
 * onDetach must restart it. Three link flags plus pendingNetworkResume decide when an interrupted
 * download may resume.
 */
package com.dorratec.zyplay.app.cam.player;

import android.content.IntentSender;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;

import app.muxer.Logger;

import com.dorratec.common.util.FileUtils;
import com.dorratec.common.util.MediaUtils;
import com.dorratec.device.net.StabilizerApi;
import com.dorratec.image.Images;
import com.dorratec.net.api.entity.DownloadFile;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.album.data.CamAlbumData;

import album.AlbumInfo;

import java.io.File;

import appcontext.AppContextHolder;

import mediastore.Deleter;
import mediastore.DeleterFactory;

import app.net.ApiCallback;

import imageloader.ImageCallback;

import devicefile.FileDetail;

import appcontext.AppContext;

public class CamAlbumPresenter implements CamPlayerContract.Presenter {

    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 1;
    /**
     * Prefix joined with the camera file's relative path in dispatchOption to build downloadUrl.
     */
    public static final String DEVICE_BASE_URL = "http://192.168.2.1/";

    public static final int SOURCE_REMOTE = 0;
    public static final int SOURCE_LOCAL = 1;

    private CamPlayerContract.View view;
    private final Deleter deleter;

    private String filePath;
    private String resolution;
    private CamAlbumData albumData;
    private FileDetail cameraFile;
    private String downloadUrl;
    /**
     * 0 for a photo, 1 for any other type, as set in setData.
     */
    private int mediaType;
    private int sourceType;

    /**
     * Set while the info panel or a download is shown and cleared in onDetach; onInfo uses it to
     * keep video paused behind them.
     */
    private boolean downloadActive;
    private boolean downloadPaused;
    private boolean buffering;
    /**
     * Media store entry created for the current download; it is deleted on cancel or failure and
     * forgotten on success.
     */
    private Uri pendingUri;
    /**
     * True from onSwitching until onInfo reports buffering end or first frame; meanwhile pause and
     * onResume leave the player alone.
     */
    private boolean loading;
    private String cacheDir = FileUtils.getCacheDir().getAbsolutePath();

    private boolean pausedByUser = false;

    private boolean wifiConnected = true;
    private boolean deviceConnected = true;
    private boolean hotspotConnected = true;

    /**
     * Set by any link loss so tryResumeDownload only acts after a real drop.
     */
    private boolean pendingNetworkResume = false;
    /**
     * Set on download failure; cleared by success, cancel or a new download start.
     */
    private boolean downloadPending = false;

    /**
     * When true, startDownload pauses playback and onInfo re-pauses video even when downloadPaused
     * is set.
     */
    private boolean autoResume = true;
    private boolean resumeOnShow = false;

    public CamAlbumPresenter(CamPlayerContract.View view) {
        this.view = view;
        view.setPresenter(this);
        deleter = DeleterFactory.create(AppContextHolder.getInstance().getContext());
    }

    @Override public void start() {}

    @Override
    public void onSwitching() {
        view.refreshLoading();
        loading = true;
    }

    @Override
    public void onDownloadCancel() {
        downloadPending = false;
        if (pendingUri != null) {
            MediaUtils.deleteUri(pendingUri);
            pendingUri = null;
        }
    }

    @Override
    public void onVisibilityChanged(int visibility) {
        // 0 matches View.VISIBLE, so any other visibility hides both bars.
        if (visibility == 0)
            showControls();
        else
            hideControls();
    }

    @Override
    public void setData(CamAlbumData data) {
        this.albumData = data;
        // Any type other than "photo" is handled as video.
        this.mediaType = data.getType().equals("photo") ? 0 : 1;
        sourceType = albumData.getSourceType();
        if (sourceType == SOURCE_LOCAL) {
            resolution = albumData.getResolution();
            filePath = albumData.getFilePath();
            if (mediaType == 0)
                view.showLocalImage(filePath);
            else if (mediaType == 1)
                view.playLocalVideo(filePath);
        } else if (sourceType == SOURCE_REMOTE) {
            view.showThumbnail(albumData.getThumbnail());
            // Remote items show the thumbnail first and request the preview (option 1) once the
            // detail is available.
            loadDetail(albumData.getId(), 1);
        }
    }

    @Override
    public boolean isLocalSource() {
        return sourceType == SOURCE_LOCAL;
    }

    @Override
    public void pause() {
        // Ignored while loading so a switch is not recorded as a user pause; pausedByUser lets
        // onResume restart only what this method stopped.
        if (view.isPlaying() && !loading) {
            pausedByUser = true;
            pausePlayer();
        }
    }

    @Override
    public boolean onInfo(int what) {
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                buffering = true;
                view.showBuffering();
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
            case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                buffering = false;
                loading = false;
                view.refreshLoading();
                // If playback starts behind an open info or download view, it is paused again.
                // startDownload sets downloadPaused, so with autoResume true the video is still
                // paused there.
                if (downloadActive) {
                    if (!downloadPaused || autoResume) {
                        resumeOnShow = true;
                        pausePlayer();
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onDetach() {
        downloadActive = false;
        downloadPaused = false;
        // Playback is restarted only if pauseForDownload or onInfo paused it for the dialog.
        if (resumeOnShow) {
            resumePlayer();
            resumeOnShow = false;
        }
    }

    @Override
    public void onResume() {
        if (pausedByUser && !loading) {
            pausedByUser = false;
            resumePlayer();
        }
    }

    @Override
    public void release() {
        releaseView();
    }

    private void showControls() {
        view.showControlBar();
        view.showTitleBar();
    }

    private void hideControls() {
        view.hideControlBar();
        view.hideTitleBar();
    }

    private void pausePlayer() {
        view.pausePlayback();
    }

    private void resumePlayer() {
        view.play();
    }

    @Override
    public void onDeviceConnectChanged(Boolean connected) {
        // Local items do not depend on the device link, so connection events are ignored.
        if (sourceType == SOURCE_LOCAL) return;
        if (connected) {
            deviceConnected = true;
            view.showDeviceConnected();
            tryResumeDownload();
        } else {
            deviceConnected = false;
            pendingNetworkResume = true;
            view.showDeviceDisconnected();
        }
    }

    @Override
    public void onWifiChanged(Boolean connected) {
        if (sourceType == SOURCE_LOCAL) return;
        if (connected) {
            wifiConnected = true;
            view.showWifiConnected();
            tryResumeDownload();
        } else {
            wifiConnected = false;
            pendingNetworkResume = true;
            view.showWifiDisconnected();
        }
    }

    @Override
    public void onHotspotChanged(Boolean connected) {
        if (sourceType == SOURCE_LOCAL) return;
        if (connected) {
            hotspotConnected = true;
            view.showHotspotConnected();
            tryResumeDownload();
        } else {
            hotspotConnected = false;
            pendingNetworkResume = true;
            view.showHotspotDisconnected();
        }
    }

    private void tryResumeDownload() {
        // All three links must be up and one must have dropped. If the device drops and then wifi
        // drops, the device coming back alone leaves wifiConnected false; the single resume
        // happens once wifi returns as well.
        if (deviceConnected && wifiConnected && hotspotConnected && pendingNetworkResume) {
            pendingNetworkResume = false;
            view.resumeDownload();
            Logger.log("isNeedContinueDownload");
            // The continue prompt appears only when the last attempt failed.
            if (downloadPending) {
                view.showDownloadContinue();
            }
        }
    }

    private void releaseView() {
        view.stopPlayer();
        showControls();
    }

    private void dispatchOption(int type) {
        // Rebuilt on every dispatch from cameraFile, which loadDetail guarantees is non-null here.
        downloadUrl = DEVICE_BASE_URL + cameraFile.getRelativePath();
        switch (type) {
            // detail
            case 0:
                showDetail();
                break;
            // preview
            case 1:
                if (mediaType == 0) {
                    loadImage();
                } else {
                    // Storage type 0 plays with an empty URL, 1 with downloadUrl; other values
                    // start nothing.
                    if (cameraFile.getStorageType() == 0) {
                        view.playRemote("");
                    } else if (cameraFile.getStorageType() == 1) {
                        view.playRemote(downloadUrl);
                    }
                }
                break;
            // download
            case 2:
                startDownload();
                break;
            default:
                break;
        }
    }

    private void loadDetail(String fileId, int type) {
        // The detail is fetched only once. On error nothing is dispatched and cameraFile stays
        // null, so the next action fetches again.
        if (cameraFile == null) {
            view.showProgress();
            StabilizerApi.service.getFileDetail(fileId).enqueue(new ApiCallback<FileDetail>() {
                @Override
                public void onSuccess(FileDetail data) {
                    Logger.log("get detail success: " + data.toString());
                    view.hideProgress();
                    cameraFile = data;
                    dispatchOption(type);
                }

                @Override
                public void onError(Throwable throwable, int code, String message) {
                    if (throwable != null)
                        throwable.printStackTrace();
                    Logger.log("get detail fail: " + message);
                    view.hideProgress();
                    view.showLoadFail();
                }
            });
        } else {
            dispatchOption(type);
        }
    }

    // base option to show detail layout.
    @Override
    public void showDetail() {
        // Playback is paused before the info panel covers it.
        pauseForDownload();
        AlbumInfo info = new AlbumInfo();
        if (sourceType == SOURCE_LOCAL) {
            info.createAt = albumData.getCreateAt();
            info.resolution = this.resolution;
            info.format = albumData.getFileFormat();
        } else if (sourceType == SOURCE_REMOTE) {
            if (cameraFile == null) {
                // Fetching with option 0 calls showDetail again after cameraFile is set, taking
                // the else branch.
                loadDetail(albumData.getId(), 0);
                return;
            } else {
                info.createAt = cameraFile.getCreateAt();
                String suffix = MediaUtils.getExtension(cameraFile.getName());
                if (!TextUtils.isEmpty(suffix)) {
                    info.format = suffix.toUpperCase();
                }
                // Resolution is left out when either side is 0; width 1920 and height 1080 give
                // "1920x1080".
                if (cameraFile.getWidth() != 0 && cameraFile.getHeight() != 0) {
                    info.resolution = cameraFile.getWidth() + "x" + cameraFile.getHeight();
                }
            }
        }
        // Marked active so onInfo keeps video paused behind the panel and onDetach restores it.
        downloadActive = true;
        view.showInfo(info);
    }

    private void loadImage() {
        view.showProgress();
        Logger.log("url = " + downloadUrl);
        Images.download(AppContext.getInstance().getContext(), downloadUrl, new ImageCallback<File>() {
            @Override
            public void onLoadFailed() {
                view.showToast(R.string.cam_album_load_image_fail);
                view.hideProgress();
            }

            @Override
            public void onResourceReady(File file) {
                view.showImage(file.getAbsolutePath());
                view.hideProgress();
            }
        });
    }

    @Override
    public void startDownload() {
        if (cameraFile != null) {
            // The millisecond timestamp prefix keeps repeated downloads of the same name from
            // sharing a file name.
            if (mediaType == 0)
                pendingUri = FileUtils.getPhotoUri(System.currentTimeMillis() + cameraFile.getName());
            else
                pendingUri = FileUtils.getVideoUri(System.currentTimeMillis() + cameraFile.getName());
            DownloadFile downloadFile = new DownloadFile(System.currentTimeMillis() + cameraFile.getName(),
                    downloadUrl + "&download=1",
                    pendingUri);
            downloadFile.setCacheDir(cacheDir);
            // Free space equal to the file size also counts as insufficient.
            if (FileUtils.getAvailableSize() <= cameraFile.getSize()) {
                view.showStorageInsufficient();
            } else {
                // A fresh start clears any earlier failure so the continue prompt is not shown for
                // it.
                downloadPending = false;
                view.showDownload(downloadFile);
                downloadActive = true;
                downloadPaused = true;
                if (autoResume) {
                    pauseForDownload();
                }
            }
        } else {
            loadDetail(albumData.getId(), 2);
        }
    }

    @Override
    public void downloadSuccess(String path) {
        downloadPending = false;
        pendingUri = null;
    }

    @Override
    public void onDownloadFail() {
        // The failure is remembered so a later reconnect offers to continue, and the partial media
        // entry is removed.
        downloadPending = true;
        if (pendingUri != null) {
            MediaUtils.deleteUri(pendingUri);
            pendingUri = null;
        }
    }

    @Override
    public void deleteFile() {
        // The player is stopped first so the file is not in use while it is deleted.
        if (view.isPlaying()) {
            view.pausePlayback();
            view.stopPlayer();
        }
        view.showProgress();
        // filePath is set only for local items. The deleter may need user consent through an
        // IntentSender, which launchDeleteIntent passes to the view.
        int eventCode = deleter.delete(Uri.parse(filePath), intentSender -> launchDeleteIntent(intentSender));
        view.hideProgress();
        // Only result code 1 reports success and closes the screen; other codes just hide the
        // progress.
        if (eventCode == 1) {
            view.showSuccess(R.string.cam_album_delete_success);
            view.closeAfterDelete();
        }
    }

    private void launchDeleteIntent(IntentSender intentSender) {
        view.startIntentSender(intentSender);
    }

    private void pauseForDownload() {
        // Parsed as (playing and not loading) or buffering, so a buffering player is paused even
        // when it is not reported as playing.
        if (view.isPlaying() && !loading || buffering) {
            resumeOnShow = true;
            view.pausePlayback();
            showControls();
            // Paused playback no longer buffers, so the flag is cleared and the loading indicator
            // refreshed.
            if (buffering) {
                buffering = false;
                view.refreshLoading();
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // The loading indicator is refreshed before the view closes.
        view.refreshLoading();
        view.closeView();
        return true;
    }

}
