/*
 * Turns either pages of camera files or grouped local media into one flat list of header and item
 * sections for the view. loadData picks the source from albumType. Camera loads page through
 * FileListApi, keeping nextPage and lastSectionTitle between calls so an appended page continues
 * the date headers of the previous one. Local loads go through the repository, which start()
 * assigns, so start() must run before any local load. albumItems is filled only by the local
 * conversion, and whether it is empty decides what a click opens.
 */
package com.dorratec.zyplay.app.cam.album.albumlist;

import android.text.TextUtils;
import android.util.Size;

import app.common.Logger;
import support.MediaColumns;

import app.viewmodel.RepositoryProvider;

import com.dorratec.common.util.FileUtils2;
import com.dorratec.common.util.MediaGroup;
import com.dorratec.common.util.TimeFormatter;
import com.dorratec.device.net.entities.FileList;
import com.dorratec.zyplay.app.cam.album.data.CamAlbumData;
import com.dorratec.zyplay.app.cam.album.data.CamAlbumSection;
import com.dorratec.zyplay.app.data.db.entities.Media;

import debug.DebugLogger;

import repository.DataResource;

import java.util.ArrayList;
import java.util.List;

import api.FileListApi;

import appcontext.AppContext;

public class AlbumListPresenterImpl implements AlbumListContract.AlbumListPresenter {

    
    /**
     * Column projection passed to the local media query.
     */
    public final String[] mediaColumns = MediaColumns.projection();
    public AlbumListContract.AlbumListView view;
    public DataResource repository;
    /**
     * Playlist rebuilt by toLocalSections; when non-empty, clicks open the list player with an
     * index into it.
     */
    public ArrayList<CamAlbumData> albumItems = new ArrayList<>();
    /**
     * Date of the last header emitted; it survives between pages so a page starting on the same
     * date adds no duplicate header.
     */
    public String lastSectionTitle;
    /**
     * Page requested by the next camera load; the API callback overwrites it through onNextPage.
     */
    public int nextPage = 1;
    
    
    public boolean loadEnabled;
    public int albumType;
    public static final int PAGE_SIZE = 20;
    
    public AlbumListPresenterImpl(AlbumListContract.AlbumListView view) {
        this.view = view;
        view.setPresenter(this);
    }
    
    @Override
    public void setLoadEnabled(boolean enableLoadData) {
        this.loadEnabled = enableLoadData;
    }
    
    @Override
    public void setAlbumType(int albumType) {
        this.albumType = albumType;
    }
    
    /**
     * Adds a header whenever a file's formatted date differs from lastSectionTitle, then the item.
     * For files dated A, A, B the result is header A, item, item, header B, item. It also updates
     * lastSectionTitle for the following page.
     */
    public final List<CamAlbumSection> toCameraSections(List<FileList.ExFile> files) {
        List<CamAlbumSection> sections = new ArrayList<>();
        for (FileList.ExFile exFile : files) {
            long createAtMills = TimeFormatter.parseMillis(exFile.getCreateAt());
            String date = TimeFormatter.formatDate(view.getNonNullContext(), createAtMills);
            if (!date.equals(lastSectionTitle)) {
                sections.add(new CamAlbumSection(true, date));
                lastSectionTitle = date;
            }
            CamAlbumData item = new CamAlbumData(exFile);
            item.setSourceType(0);//来自相机
            sections.add(new CamAlbumSection(item));
        }
        return sections;
    }
    
    /**
     * Clears and rebuilds albumItems. Each group key yields a header even if every media item in
     * that group is filtered out.
     */
    public final List<CamAlbumSection> toLocalSections(MediaGroup<String, Media> mediaGroupList) {
        List<CamAlbumSection> sections = new ArrayList<>();
        
        albumItems.clear();
        for (int i = 0; i < mediaGroupList.getKeys().size(); i++) {
            String title = mediaGroupList.getKey(i);
            sections.add(new CamAlbumSection(true, title));
            List<Media> mediaList = mediaGroupList.getValues(i);
            for (Media media : mediaList) {
                if (media.isVideo && media.duration == 0) continue;//过滤时长为0的视频
                CamAlbumData item = new CamAlbumData();
                item.setThumbnail(media.path);
                item.setSourceType(1);//来自本地
                item.setCreateAt(TimeFormatter.formatDateTime(media.addDate));
                // Converts milliseconds to whole seconds with rounding, for example 1499 to 1 and
                // 1500 to 2.
                int duration = Math.round(media.duration / 1000.0F);
                item.setDuration(TimeFormatter.formatDuration(duration));//s
                item.setType(media.isVideo ? "video" : "photo");
                // Size.toString yields width x height, such as 1920x1080.
                item.setResolution(new Size(media.width, media.height).toString());
                String format = FileUtils2.getExtension(media.displayName);
                if (!TextUtils.isEmpty(format)) item.setFileFormat(format.toUpperCase());
                item.setFilePath(media.path);
                item.setName(media.displayName);
                albumItems.add(item);
                sections.add(new CamAlbumSection(item));
            }
        }
        return sections;
    }
    
    @Override
    public void onItemClick(CamAlbumSection itemClicked, int position) {
        // Headers carry no album data, so clicks on them are ignored.
        if (itemClicked.isHeader()) return;//条目点击不就绪,可能为Headers
        
        CamAlbumData album = itemClicked.getAlbumData();
        // The section holds the same instance added to albumItems. If the album is not found,
        // nothing is opened.
        if (albumItems.size() != 0) {//播放列表
            int selected = albumItems.indexOf(album);
            if (selected != -1) {
                view.openAlbumListPlayer(albumItems, selected);
            }
        } else {
            view.onAlbumClicked(album);
        }
    }
    
    @Override
    public void loadData(boolean isRefresh) {
        // Any other album type loads nothing.
        if (albumType == CamAlbumListFragment.typeCamera) {
            loadCameraFiles(isRefresh);
        } else if (albumType == CamAlbumListFragment.typeLocal) {
            loadLocalAlbums();
        }
    }
    
    @Override
    public void start() {
        repository = RepositoryProvider.provideAccountRepository(
                AppContext.getInstance().getApplication());
    }
    
    @Override
    public void release() {
    
    }
    
    public final void loadCameraFiles(boolean isRefresh) {
        // With loading disabled, the view gets the same failure callback it would get on an error,
        // chosen by isRefresh, and no request is made.
        if (!loadEnabled) {
        	DebugLogger.log("获取相机文件数据失败,不支持获取.");
            view.hideLoading();
            if (isRefresh) {
                view.onLoadFailed();
            } else {
                view.onLoadMoreFailed();
            }
            return;
        }
        
        DebugLogger.log("准备获取相机文件数据");
        
        // A refresh resets header tracking and paging so the list is rebuilt from page 1.
        lastSectionTitle = isRefresh ? "" : lastSectionTitle;
        nextPage = isRefresh ? 1 : nextPage;
        
        FileListApi.getFileList(nextPage, PAGE_SIZE, "all", new FileListApi.FileListCallback() {
            @Override
            public void onNextPage(int startPage) {
                Logger.debug("start = " + startPage);
                nextPage = startPage;
            }
            
            @Override
            public void onError(String message) {
                Logger.debug("error " + message);
                
                view.hideLoading();
                if (isRefresh) {
                    view.onLoadFailed();
                } else {
                    view.onLoadMoreFailed();
                }
                
            }
            
            @Override
            public void onSuccess(List<FileList.ExFile> files) {
                // Conversion runs on success; a refresh replaces the shown sections, while a
                // load-more appends them.
                view.hideLoading();
                Logger.debug("get file list success  " + files.toString());
                List<CamAlbumSection> sections = toCameraSections(files);
                if (isRefresh) {
                    view.showAlbumSections(sections);
                } else {
                    view.appendAlbumSections(sections);
                }

            }
            
            @Override
            public void empty() {
                view.hideLoading();
                if (isRefresh) {
                    view.showEmpty();
                } else {
                    view.onLoadMoreEnd();
                }
            }
        });
    }
    
    public final void loadLocalAlbums() {
        // Resets the repository before each query, so every local load starts over.
        repository.reset();
        repository.queryLocalMedia(new DataResource.LocalMediaCallback() {
            @Override
            public void onFailed() {
                Logger.debug("local fail");
                view.showEmpty();
            }
            
            @Override
            public void onLoaded(MediaGroup<String, Media> mediaGroupList) {
                Logger.debug("local success = " + mediaGroupList.getAllValues().size());
                // Local results always replace the list; there is no paging for this source.
                List<CamAlbumSection> sections = toLocalSections(mediaGroupList);
                view.showAlbumSections(sections);
            }
        }, mediaColumns);
    }
}
