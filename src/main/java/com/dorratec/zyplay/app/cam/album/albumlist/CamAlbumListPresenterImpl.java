/*
 * Loads album entries from one of two sources chosen by setAlbumType and turns them into sections,
 * each a date header followed by its items. Type 1 requests camera files in pages of PAGE_SIZE
 * through a callback API, gated by loadEnabled. nextPage and lastSectionDate carry over between
 * pages, so a header is not repeated across a page boundary. Type 2 cancels any running export,
 * then asks the MediaExporter obtained in start for grouped media and rebuilds albumDataList.
 * onItemClick uses that list to choose between a player launch and a plain selection. setAlbumType
 * must come before any load, and start before a type 2 load.
 */
package com.dorratec.zyplay.app.cam.album.albumlist;

import android.text.TextUtils;
import android.util.Size;

import app.repository.MediaExporter;

import app.muxer.Logger;
import app.muxer.MediaTypes;

import app.stabilizer.connect.ServiceProviders;

import com.dorratec.common.util.FileUtils2;
import com.dorratec.common.util.OrderedMultiMap;
import com.dorratec.common.util.TimeUtil;
import com.dorratec.device.net.entities.FileList;
import com.dorratec.zyplay.app.cam.album.data.CamAlbumData;
import com.dorratec.zyplay.app.cam.album.data.CamAlbumSection;
import com.dorratec.zyplay.app.data.db.entities.Media;

import java.util.ArrayList;
import java.util.List;

import camapi.CamFileListApi;

import appcontext.AppContextHolder;

public class CamAlbumListPresenterImpl implements CamAlbumListContract.CamAlbumListPresenter {

    public static final int PAGE_SIZE = 20;

    /**
     * Page to request on the next load-more; a forced reload resets it to 1, and otherwise only
     * the API's onStart callback changes it.
     */
    public int nextPage = 1;
    /**
     * Label of the last header emitted. It is shared across pages, so a page that continues the
     * same day adds items under the existing header.
     */
    public String lastSectionDate;
    public MediaExporter dataSource;
    public final String[] mediaTypes = MediaTypes.getMediaTypes();

    public int albumType;
    public boolean loadEnabled;

    public CamAlbumListContract.CamAlbumListView view;
    /**
     * Flat list of playable items in display order, filled only by buildLocalMediaSections in this
     * class; whether it is empty decides how onItemClick behaves.
     */
    public ArrayList<CamAlbumData> albumDataList = new ArrayList<>();

    @Override
    public void setLoadEnabled(boolean loadEnabled) {
        this.loadEnabled = loadEnabled;
    }

    @Override
    public void setAlbumType(int typeDevice) {
        this.albumType = typeDevice;
    }

    public CamAlbumListPresenterImpl(CamAlbumListContract.CamAlbumListView view) {
        this.view = view;
        // Registering here means creating the presenter is enough to connect it to the view.
        view.setPresenter(this);
    }

    @Override
    public void loadAlbums(boolean forceReload) {
        // Any other type value makes this call do nothing.
        if (albumType == CamAlbumListFragment.ALBUM_TYPE_LOCAL) {
            loadCameraFiles(forceReload);
        } else if (albumType == CamAlbumListFragment.ALBUM_TYPE_DEVICE) {
            loadLocalMedia();
        }
    }

    @Override
    public void onItemClick(CamAlbumSection item, int position) {
        // Header rows are ignored. With albumDataList empty, which holds for camera files, the
        // click goes to the view as a selection. Otherwise the item's index in the list becomes
        // the player start position, and an item not found there is dropped.
        if (!item.isHeader()) {
            CamAlbumData data = item.getData();
            if (albumDataList.size() == 0) {
                view.notifyAlbumSelected(data);
            } else {
                int index = albumDataList.indexOf(data);
                if (index != -1) {
                    view.showPlayer(albumDataList, index);
                }
            }
        }
    }

    /**
     * captured data from the camera device
     */
    public final void loadCameraFiles(boolean forceReload) {
        // With loading disabled, nothing is requested; the failure goes to the full-list or
        // load-more handler, matching the kind of request.
        if (!loadEnabled) {
            tracelog.Logger.log("获取相机文件数据失败,不支持获取.");
            view.hideLoading();
            if (forceReload) {
                view.onLoadFailed();
            } else {
                view.onLoadMoreFailed();
            }
            return;
        }

        tracelog.Logger.log("准备获取相机文件数据");
        // A forced reload clears the header memory so its first file opens a new header; a
        // load-more keeps it.
        lastSectionDate = forceReload ? "" : lastSectionDate;

        // The page is recorded before the call; onStart may then replace it with the page the API
        // reports.
        int page = forceReload ? 1 : nextPage;
        nextPage = page;
        CamFileListApi.getFileList(page, PAGE_SIZE, "all", new CamFileListApi.FileListCallback() {
            @Override
            public void onSuccess(List<FileList.ExFile> fileList) {
                view.hideLoading();
                Logger.log("get file list success  " + fileList.toString());
                List<CamAlbumSection> sections = buildFileSections(fileList);
                // Page one replaces the list; later pages are appended.
                if (forceReload) {
                    view.showAlbums(sections);
                } else {
                    view.appendAlbums(sections);
                }
            }

            @Override
            public void onError(String errorMsg) {
                Logger.log("error " + errorMsg);
                view.hideLoading();
                if (forceReload) {
                    view.onLoadFailed();
                } else {
                    view.onLoadMoreFailed();
                }
            }

            @Override
            public void empty() {
                view.hideLoading();
                if (forceReload) {
                    view.showError();
                } else {
                    view.onLoadMoreEnd();
                }
            }

            @Override
            public void onStart(int startPage) {
                Logger.log("start = " + startPage);
                CamAlbumListPresenterImpl.this.nextPage = startPage;
            }
        });
    }

    /**
     * Emits a header whenever a file's relative date differs from the previous one, so files must
     * arrive grouped by date. Example: lastSectionDate is day A, and the files fall on A, A, B;
     * the result is item, item, header B, item, which is four sections.
     */
    public final List<CamAlbumSection> buildFileSections(List<FileList.ExFile> fileList) {
        List<CamAlbumSection> sections = new ArrayList<>();
        for (FileList.ExFile file : fileList) {
            long createAt = TimeUtil.toMillis(file.getCreateAt());
            String currentSectionDate = TimeUtil.formatRelativeDate(view.getNonNullContext(), createAt);
            if (!currentSectionDate.equals(lastSectionDate)) {
                lastSectionDate = currentSectionDate;
                sections.add(new CamAlbumSection(true, lastSectionDate));
            }
            CamAlbumData camAlbumData = new CamAlbumData(file);
            // Source type 0 marks camera files; local media uses 1.
            camAlbumData.setSourceType(0);
            CamAlbumSection section = new CamAlbumSection(camAlbumData);
            sections.add(section);
        }
        return sections;
    }

    /**
     * device saved files.
     */
    public final void loadLocalMedia() {
        // Any earlier export is cancelled first; dataSource stays null until start has run.
        dataSource.cancelExport();
        MediaExporter.PermissionCallback callback = new MediaExporter.PermissionCallback() {

            @Override
            public void onPermissionGranted() {
                Logger.log("local fail");
                view.showError();
            }

            @Override
            public void onMediaLoaded(OrderedMultiMap<String, Media> media) {
                Logger.log("local success = " + media.getAllValues().size());
                List<CamAlbumSection> sections = buildLocalMediaSections(media);
                view.showAlbums(sections);
            }
        };
        dataSource.requestCameraPermission(callback, mediaTypes);
    }

    public final List<CamAlbumSection> buildLocalMediaSections(OrderedMultiMap<String, Media> mediaMap) {
        List<CamAlbumSection> sections = new ArrayList<>();
        // Cleared before rebuilding so that indexes match the new sections.
        albumDataList.clear();
        for (int i = 0; i < mediaMap.getKeys().size(); i++) {
            String key = mediaMap.getKeyAt(i);
            // Each group key becomes a header, even if every entry under it is skipped below.
            sections.add(new CamAlbumSection(true, key));
            for (Media item : mediaMap.getValuesAt(i)) {
                // 跳过时长为0的视频
                if (item.isVideo && item.duration == 0) {
                    continue;
                }
                CamAlbumData data = new CamAlbumData();
                data.setThumbnail(item.path);
                data.setSourceType(1);
                data.setCreateAt(TimeUtil.formatCreateAt(item.addDate));
                // Divided by 1000 and rounded to whole seconds: 1499 becomes 1, and 1500 becomes
                // 2.
                data.setDuration(TimeUtil.formatDuration(Math.round(item.duration / 1000f)));
                data.setType(item.isVideo ? "video" : "photo");
                Size size = new Size(item.width, item.height);
                // android.util.Size prints as width x height, for example 1920x1080.
                data.setResolution(size.toString());
                String extension = FileUtils2.getExtension(item.displayName);
                // The format is left unset when the name has no extension.
                if (!TextUtils.isEmpty(extension)) {
                    data.setFileFormat(extension.toUpperCase());
                }
                data.setFilePath(item.path);
                data.setName(item.displayName);
                albumDataList.add(data);
                sections.add(new CamAlbumSection(data));
            }
        }
        return sections;
    }

    @Override
    public void start() {
        // Supplies the MediaExporter that loadLocalMedia needs, using the application-wide
        // context.
        dataSource = ServiceProviders.provideAccountService(AppContextHolder.getInstance().getContext());
    }

    @Override
    public void release() {
    }
}
