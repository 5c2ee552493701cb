/*
 * Loads camera album entries, either page by page from a device file list or all at once from
 * local media. It turns them into a flat list of date header rows, each followed by its item rows,
 * and hands that list to the view. start must run before a local load because it sets mediaSource.
 * Device paging keeps nextStart and lastDateLabel across calls, so an appended page gets a header
 * only when its date differs from the last one shown. Local loads also fill playableItems, which
 * onItemClick uses to choose between selecting one item and opening a playable sequence.
 */
package com.dorratec.zyplay.app.cam.album.albumlist;

import android.text.TextUtils;
import android.util.Size;

import app.camera.repository.MediaLocalDataResource;

import com.dorratec.common.util.FileUtils2;
import com.dorratec.common.util.MultiValueMap;
import com.dorratec.common.util.TimeFormatter;
import com.dorratec.device.net.entities.FileList;
import com.dorratec.zyplay.app.cam.album.data.CamAlbumData;
import com.dorratec.zyplay.app.cam.album.data.CamAlbumSection;
import com.dorratec.zyplay.app.data.db.entities.Media;

import java.util.ArrayList;
import java.util.List;

import app.device2.RepositoryFactory;
import app.muxer.Logger;
import app.media3.StoragePaths;
import appcontext.AppContextHolder;
import filelist.FileListLoader;

public class AlbumListPresenter implements AlbumListContract.Presenter {
	/**
	 * Date label of the last header that buildDeviceSections emitted, carried across device pages.
	 */
	public String lastDateLabel;
	public AlbumListContract.View2 view;
	public MediaLocalDataResource mediaSource;
	public final String[] mediaTypes = StoragePaths.getAlbumPaths();
	public ArrayList<CamAlbumData> playableItems = new ArrayList<>();
	public static final int PAGE_SIZE = 20;
	/**
	 * Start index of the next device page: it begins at 1 and is replaced by whatever onCount
	 * reports.
	 */
	public int nextStart = 1;
	public int albumType;

	public AlbumListPresenter(AlbumListContract.View2 albumListView) {
		this.view = albumListView;
		albumListView.setPresenter(this);
	}

	@Override
	public void setAlbumType(int albumType) {
		this.albumType = albumType;
	}

	@Override
	public void loadAlbums(boolean refresh) {
		if (albumType == CamAlbumListFragment.TYPE_DEVICE) {
			loadDeviceAlbums(refresh);
		} else if (albumType == CamAlbumListFragment.TYPE_LOCAL) {
			loadLocalAlbums();
		}
	}

	public final void loadDeviceAlbums(boolean refresh) {
		// A refresh resets both paging fields; otherwise they carry over from the previous page.
		lastDateLabel = refresh ? "" : lastDateLabel;
		nextStart = refresh ? 1 : nextStart;
		FileListLoader.requestFiles(nextStart, PAGE_SIZE, "all", new FileListLoader.FileListCallback() {
			@Override
			public void onEmpty() {
				view.hideLoadingView();
				// An empty first page shows the error view, while an empty later page counts as a
				// successful load-more.
				if (refresh) view.showErrorView();
				else view.showLoadMoreSuccess();
			}

			@Override
			public void onCount(int nextStart) {
				Logger.log("start = " + nextStart);
				AlbumListPresenter.this.nextStart = nextStart;
			}

			@Override
			public void onMessage(String error) {
				Logger.log("error " + error);
				view.hideLoadingView();
				if (refresh) view.showLoadFailed();
				else view.showLoadMoreFailed();
			}

			@Override
			public void onFiles(List<FileList.ExFile> files) {
				view.hideLoadingView();
				Logger.log("get file list success  " + files.toString());
				final List<CamAlbumSection> albumSections = buildDeviceSections(files);
				if (refresh) view.showAlbumList(albumSections);
				else view.appendAlbumList(albumSections);
			}
		});
	}

	public final void loadLocalAlbums() {
		mediaSource.markStale();
		MediaLocalDataResource.QueryCallback callback = new MediaLocalDataResource.QueryCallback() {
			@Override
			public void onEmpty() {
				Logger.log("local fail");
				view.showErrorView();
			}

			@Override
			public void onLoaded(MultiValueMap<String, Media> data) {
				Logger.log("local success = " + data.values().size());
				final List<CamAlbumSection> albumSections = buildLocalSections(data);
				view.showAlbumList(albumSections);
			}
		};
		mediaSource.queryMedia(callback, mediaTypes);
	}

	public final List<CamAlbumSection> buildDeviceSections(List<FileList.ExFile> exFiles) {
		List<CamAlbumSection> albumSections = new ArrayList<>();
		for (FileList.ExFile exFile : exFiles) {
			long createAt = TimeFormatter.parseTimestamp(exFile.getCreateAt());
			final String createTime = TimeFormatter.formatDate(view.getNonNullContext(), createAt);
			// For example, files dated Mon, Mon, Tue give header Mon, item, item, header Tue,
			// item; a next page starting on Tue adds no new header.
			if (!createTime.equals(lastDateLabel)) {
				albumSections.add(new CamAlbumSection(true, createTime));
				lastDateLabel = createTime;
			}
			CamAlbumData albumData = new CamAlbumData(exFile);
			// Source type 0 marks device items and 1 marks local items.
			albumData.setSourceType(0);
			albumSections.add(new CamAlbumSection(albumData));
		}
		return albumSections;
	}

	public final List<CamAlbumSection> buildLocalSections(MultiValueMap<String, Media> onProgress) {
		List<CamAlbumSection> albumSections = new ArrayList<>();
		// Rebuilt on every local load, so indexes match the latest list only.
		playableItems.clear();
		for (int i = 0; i < onProgress.keys().size(); i++) {
			final String date = onProgress.keyAt(i);
			albumSections.add(new CamAlbumSection(true, date));
			for (Media local : onProgress.valuesAt(i)) {
				// Zero-duration videos are dropped from both the sections and playableItems. Their
				// date header is still added, so a date holding only such videos shows an empty
				// header.
				final boolean isEmptyVideo = local.isVideo && local.duration == 0;
				if (!isEmptyVideo) {
					CamAlbumData albumData = new CamAlbumData();
					albumData.setThumbnail(local.path);
					albumData.setSourceType(1);
					albumData.setCreateAt(TimeFormatter.formatDateTime(local.addDate));
					// The duration is divided by 1000 and rounded, so 1499 gives 1 and 1500 gives
					// 2.
					albumData.setDuration(TimeFormatter.formatDuration(Math.round(local.duration / 1000F)));
					albumData.setType(local.isVideo ? "video" : "photo");
					albumData.setResolution(new Size(local.width, local.height).toString());
					String format = FileUtils2.getExtension(local.displayName);
					if (!TextUtils.isEmpty(format)) {
						albumData.setFileFormat(format.toUpperCase());
					}
					albumData.setFilePath(local.path);
					albumData.setName(local.displayName);
					playableItems.add(albumData);
					albumSections.add(new CamAlbumSection(albumData));
				}
			}
		}
		return albumSections;
	}

	@Override
	public void release() {

	}

	@Override
	public void start() {
		// loadLocalAlbums dereferences mediaSource, so this must run before any local load.
		mediaSource = RepositoryFactory.provideContextRepository(AppContextHolder.getInstance().getContext());
	}

	@Override
	public void onItemClick(CamAlbumSection item, int position) {
		if (item.isHeader) return;
		final CamAlbumData album = item.t;
		// If playableItems is empty, as when only device loads have run, the item is passed to
		// onAlbumSelected. Otherwise its index in playableItems opens the sequence, and an item
		// not found there is ignored.
		if (playableItems.size() == 0) {
			view.onAlbumSelected(item.t);
		} else {
			int indexToPlay = playableItems.indexOf(album);
			if (indexToPlay != -1) {
				view.openDeviceAlbum(playableItems, indexToPlay);
			}
		}
	}
}
