/*
 * replaceAds clears the stored splash ads and downloads each new ad's file. Each finished download
 * is saved with its local path, a video flag, parsed start and end times and a watch record.
 * Reading goes through a chain of LiveData queries: type 1 ads, then type 2 ads queried with the
 * current time and the end of the day, then type 3 ads. One ad is picked at random from the first
 * non-empty list. Database work runs on the diskIO executor, and downloads are started from the
 * main executor.
 */
package app.camera.data;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.database.NullLiveData;

import app.data.dao.SplashAdDao;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.common.util.FileUtil;
import com.dorratec.common.util.FileUtils2;
import com.dorratec.common.util.TimeUtil;
import com.dorratec.net.download.DownLoadHelper;
import com.dorratec.zyplay.app.data.db.AppDatabase;
import com.dorratec.zyplay.app.data.db.entities.SplashAd;
import com.dorratec.zyplay.app.data.db.entities.SplashAdWatch;

import java.util.Objects;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import appdata.AccountInfoProvider;

public class SplashAdRepository {
    public static volatile SplashAdRepository INSTANCE;
    public final SplashAdDao splashAdDao;

    public final AppDatabase database;
    public final AppExecutors executors;

    public SplashAdRepository(@NonNull AppDatabase database, @NonNull AppExecutors executors) {
        this.database = Objects.requireNonNull(database);
        this.splashAdDao = database.getSplashAdDao();
        this.executors = Objects.requireNonNull(executors);
    }

    /**
     * Keeps the database and executors from the first call; arguments passed on later calls are
     * ignored.
     */
    public static SplashAdRepository getInstance(AppDatabase tempDb, @NonNull AppExecutors executors) {
        if (INSTANCE == null) {
            INSTANCE = new SplashAdRepository(tempDb, executors);
        }
        return INSTANCE;
    }

    public void replaceAds(ArrayList<SplashAd> response) {
        executors.diskIO().execute(() -> {
            // Downloads start on the main thread only after deleteAll has returned, so old rows
            // are gone before any new ad is saved. An ad whose download fails is never stored.
            splashAdDao.deleteAll();
            executors.mainThread().execute(() -> {

                if (response == null || response.isEmpty()) {
                    return;
                }

                for (SplashAd splashAd : response) {
                    downloadSplashImage(splashAd);
                }
            });
        });
    }

    public final synchronized void downloadSplashImage(SplashAd splashAd) {
        String imageUrl = splashAd.getImage();
        // The local name is splash plus the ad id plus the URL's extension; for example, ad 12
        // with extension jpg becomes splash12.jpg in the download directory.
        String filename = "splash" + splashAd.getId();
        String suffix = FileUtils2.getFileExtension(imageUrl);
        filename = filename + "." + suffix;
        File file = FileUtil.getDownloadDir();
        String dirPath = file.getAbsolutePath();
        DownLoadHelper.getInstance().startThreadPoolDownLoad(imageUrl, dirPath, filename, new DownLoadHelper.OnDownloadCallback() {
            @Override
            public void downloadProgress(int progress) {

            }

            @Override
            public void downloadSuccess(String filePath) {
                scheduleSave(splashAd, filePath);
            }

            @Override
            public void downloadFailed(Throwable e) {
            }
        });
    }

    public LiveData<SplashAd> getSplashAd() {
        return queryActiveSplashAd();
    }

    public final LiveData<SplashAd> queryActiveSplashAd() {
        String lang = getLanguage();
        long now = System.currentTimeMillis();

        LiveData<List<SplashAd>> activeAd = splashAdDao.getType1Ads(lang, now);
        // switchMap re-runs this choice whenever the type 1 list changes, so the type 2 and type 3
        // queries are observed only while there are no type 1 ads.
        return Transformations.switchMap(activeAd, ads -> {
            if (ads != null && !ads.isEmpty()) {
                return listToLiveData(SplashAdRepository.this, ads);
            }

            return queryTimedAd();
        });
    }

    public final LiveData<SplashAd> queryTimedAd() {
        String lang = getLanguage();
        long now = System.currentTimeMillis();
        long endDate = TimeUtil.getEndOfDay();
        LiveData<List<SplashAd>> timedAd = splashAdDao.getType2Ads(lang, now, endDate);

        return Transformations.switchMap(timedAd, simpleTimedAds -> {
            if (simpleTimedAds != null && !simpleTimedAds.isEmpty()) {
                return listToLiveData(SplashAdRepository.this, simpleTimedAds);
            }
            return queryFallbackAd();
        });
    }

    public final LiveData<SplashAd> queryFallbackAd() {
        long now = System.currentTimeMillis();
        LiveData<List<SplashAd>> fallbackAd = splashAdDao.getType3Ads(getLanguage(), now);
        // This is the last step of the chain, so a null or empty list here yields NullLiveData.
        return Transformations.switchMap(fallbackAd, ads -> listToLiveData(SplashAdRepository.this, ads));
    }

    public static LiveData<SplashAd> listToLiveData(SplashAdRepository splashAdRepository, List<SplashAd> ads) {

        if (ads == null || ads.isEmpty()) {
            return new NullLiveData<>();
        }

        return splashAdRepository.pickRandomAd(ads);
    }

    public final LiveData<SplashAd> pickRandomAd(List<SplashAd> splashAds) {
        int adSize = splashAds.size();
        // nextInt(size) gives an index from 0 to size - 1, so each ad in the list is equally
        // likely. The callers pass only non-empty lists. The watch is recorded on the disk thread,
        // and the returned LiveData follows the chosen row by its id.
        int random = new Random().nextInt(adSize);
        SplashAd ad = splashAds.get(random);
        int id = ad.getId();
        markAdWatched(id);
        return splashAdDao.getLiveDataById(id);
    }

    public final @NonNull String getLanguage() {
        return AccountInfoProvider.getLanguage();
    }

    public final void scheduleSave(SplashAd ad, String filePath) {
        executors.diskIO().execute(() -> saveSplashAd(SplashAdRepository.this, ad, filePath));
    }

    public final void markAdWatched(int adId) {
        executors.diskIO().execute(() -> {
            SplashAdWatch watch = splashAdDao.getWatchById(adId);
            // The first view creates the watch record; an existing record is updated and written
            // back through insertWatch.
            if (watch == null) {
                watch = new SplashAdWatch(adId);
            }
            watch.setWatched(true);
            watch.setWatchTime(System.currentTimeMillis());

            splashAdDao.insertWatch(watch);
        });
    }

    /**
     * Runs on the disk thread, called from scheduleSave. A period above 0 marks the ad to
     * disappear automatically. An existing watch record is kept, so an ad already seen stays
     * watched, while a new record starts unwatched. The watch is written before the ad and is also
     * attached to it.
     */
    public static void saveSplashAd(SplashAdRepository repository, SplashAd splashAd, String filePath) {
        splashAd.setFilePath(filePath);
        boolean isVideo = FileUtils2.isVideoFile(filePath);
        splashAd.setVideo(isVideo);
        splashAd.setAutoDisappear(splashAd.getPeriod() > 0);
        String language = AccountInfoProvider.getLanguage();
        splashAd.setLang(language);

        String startAt = splashAd.getStartAt();
        splashAd.setStartUnix(TimeUtil.parseToUnixTime(startAt));
        splashAd.setEndUnix(TimeUtil.parseToUnixTime(splashAd.getEndAt()));

        SplashAdWatch watch = repository.splashAdDao.getWatchById(splashAd.getId());
        if (watch == null) {
            watch = new SplashAdWatch(splashAd.getId());
            watch.setWatched(false);
        }
        repository.splashAdDao.insertWatch(watch);
        splashAd.setSplashAdWatch(watch);
        repository.splashAdDao.insert(splashAd);
    }

}
