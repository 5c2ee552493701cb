/*
 * Chooses the splash ad to show from a Room DAO, and caches newly received ads together with their
 * downloaded files. Choosing is a LiveData chain: type 1 ads for the current language and time
 * come first, then type 2 ads also filtered by today's date, then type 3 ads, and an absent
 * LiveData when all three are empty. The chosen ad is picked at random and marked watched. Caching
 * wipes the stored ads on the disk executor, downloads each image on the network executor, and
 * inserts each ad with its file path and watch record once its download succeeds.
 */
package app.camera;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.data.dao.SplashAdDao;
import app.community.converter.AbsentLiveData;

import com.dorratec.common.util.AppDirs;
import com.dorratec.common.util.AppExecutors;
import com.dorratec.common.util.FileUtils2;
import com.dorratec.common.util.TimeFormatter;
import com.dorratec.net.download.DownLoadHelper;
import com.dorratec.zyplay.app.data.db.AppDatabase;
import com.dorratec.zyplay.app.data.db.entities.SplashAd;
import com.dorratec.zyplay.app.data.db.entities.SplashAdWatch;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import app.context.LanguageHelper;

public class SplashAdRepository {
    /**
     * Created by the first getInstance call; later calls ignore their arguments and return that
     * same instance.
     */
    public static volatile SplashAdRepository instance;
    public final AppDatabase database;
    public final SplashAdDao splashAdDao;
    public final AppExecutors executors;

    public SplashAdRepository(AppDatabase database, AppExecutors executors) {
        this.database = Objects.requireNonNull(database);
        this.splashAdDao = database.getSplashAdDao();
        this.executors = Objects.requireNonNull(executors);
    }

    public static SplashAdRepository getInstance(AppDatabase database, AppExecutors executers) {
        if (instance == null) {
            instance = new SplashAdRepository(database, executers);
        }
        return instance;
    }

    public LiveData<SplashAd> getAdToShow() {
        return getCurrentAd();
    }

    public final LiveData<SplashAd> getCurrentAd() {
        // The time is read once here, so the query keeps filtering by the moment getCurrentAd was
        // called.
        LiveData<List<SplashAd>> currentAds = splashAdDao.getType1Ads(getLanguage(), System.currentTimeMillis());
        // Each list emission swaps in the LiveData of the resolved ad in place of the previous
        // one.
        return Transformations.switchMap(currentAds, this::resolveCurrentAd);
    }

    private LiveData<SplashAd> resolveCurrentAd(List<SplashAd> value) {
        if (value == null || value.isEmpty()) {
            return getAnyAd();
        } else {
            return pickRandomAd(value);
        }
    }

    public final LiveData<SplashAd> getFallbackAd() {
        LiveData<List<SplashAd>> fallbackAds = splashAdDao.getType3Ads(getLanguage(), System.currentTimeMillis());
        return Transformations.switchMap(fallbackAds, this::resolveFallbackAd);
    }

    private LiveData<SplashAd> resolveFallbackAd(List<SplashAd> value) {
        if (value != null && !value.isEmpty()) {
            return pickRandomAd(value);
        } else {
            return AbsentLiveData.absent();
        }
    }

    public final LiveData<SplashAd> getAnyAd() {
        LiveData<List<SplashAd>> globalAds = splashAdDao.getType2Ads(getLanguage(), System.currentTimeMillis(), TimeFormatter.getToday());
        return Transformations.switchMap(globalAds, this::resolveDefaultAd);
    }

    private LiveData<SplashAd> resolveDefaultAd(List<SplashAd> value) {
        if (value != null && !value.isEmpty()) {
            return pickRandomAd(value);
        } else {
            return getFallbackAd();
        }
    }

    public final String getLanguage() {
        return LanguageHelper.getLanguage();
    }

    public void cacheAds(ArrayList<SplashAd> response) {
        // The caller returns at once; the deletion runs on the disk executor, and the downloads
        // are queued from there.
        executors.diskIO().execute(() -> storeAds(response));
    }

    private void storeAds(ArrayList<SplashAd> response) {
        // All stored ads are deleted before any download is queued, so a cache refresh replaces
        // the stored ads rather than adding to them.
        splashAdDao.deleteAll();
        executors.networkIO().execute(() -> saveAds(response));
    }

    private void saveAds(ArrayList<SplashAd> value) {
        // A null or empty response leaves the ad table empty after the wipe.
        if (value != null && !value.isEmpty()) {
            for (SplashAd item : value) {
                downloadAdImage(item);
            }
        }
    }

    public final synchronized void downloadAdImage(final SplashAd ad) {
        String extension = FileUtils2.getExtension(ad.getImage());
        // Files are named "splash", then the ad id, a dot and the extension, so ad 7 with
        // extension "png" becomes splash7.png, and a later download for the same id targets the
        // same name.
        DownLoadHelper.getInstance().startThreadPoolDownLoad(ad.getImage(), AppDirs.getSplashDir().getAbsolutePath(), "splash" + ad.getId() + "." + extension, new DownLoadHelper.OnDownloadCallback() {
            @Override
            public void downloadSuccess(String path) {
                saveAdFile(ad, path);
            }

            @Override
            public void downloadProgress(int progress) {

            }

            // A failed download is ignored, so that ad is never inserted and cannot be chosen.
            @Override
            public void downloadFailed(Throwable e) {

            }
        });
    }

    public final void saveAdFile(SplashAd splashAd, String path) {
        // The insert runs on the disk executor instead of on the thread of the download callback.
        executors.diskIO().execute(() -> applySavedAd(splashAd, path));
    }

    private void applySavedAd(SplashAd ad, String path) {
        ad.setFilePath(path);
        ad.setVideo(FileUtils2.isVideo(path));
        ad.setAutoDisappear(ad.getPeriod() > 0);
        ad.setLang(getLanguage());
        ad.setStartUnix(TimeFormatter.toUnixTime(ad.getStartAt()));
        ad.setEndUnix(TimeFormatter.toUnixTime(ad.getEndAt()));
        // An existing watch record is reused so a re-cached ad keeps its watched state; a new
        // record starts unwatched, and it is stored before the ad that refers to it.
        SplashAdWatch splashAdWatch = splashAdDao.getWatchById(ad.getId());
        if (splashAdWatch == null) {
            splashAdWatch = new SplashAdWatch(ad.getId());
            splashAdWatch.setWatched(false);
        }
        splashAdDao.insertWatch(splashAdWatch);
        ad.setSplashAdWatch(splashAdWatch);
        splashAdDao.insert(ad);
    }

    public final void markAdWatchedAsync(int id) {
        executors.diskIO().execute(() -> markAdWatched(id));
    }

    private void markAdWatched(int id) {
        SplashAdWatch splashAdWatch = splashAdDao.getWatchById(id);
        if (splashAdWatch == null) {
            splashAdWatch = new SplashAdWatch(id);
        }
        splashAdWatch.setWatched(true);
        splashAdWatch.setWatchTime(System.currentTimeMillis());
        splashAdDao.insertWatch(splashAdWatch);
    }

    public final LiveData<SplashAd> pickRandomAd(List<SplashAd> value) {
        int size = value.size();
        // nextInt needs a size above 0; each resolver calls this only with a non-empty list.
        int i = new Random().nextInt(size);
        SplashAd ad = value.get(i);
        int id = ad.getId();
        // Picking the ad is enough to mark it watched, with the current time as its watch time.
        markAdWatchedAsync(id);
        // Returns the DAO's LiveData for the picked id rather than the list element itself.
        return splashAdDao.getLiveDataById(id);
    }
}
