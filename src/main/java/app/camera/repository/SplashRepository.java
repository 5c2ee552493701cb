/*
 * Joins a remote splash source, a local ad store and the guide-shown flag in SettingPreference.
 * requestSplash fetches splash contents in the background and hands the splash_ad list to the
 * local store. getSplashAd reads the ad to show from that local store as LiveData.
 */
package app.camera.repository;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import app.net.ApiCallback;
import app.camera.SplashAdRepository;
import app.repository2.SplashRemoteDataSource;

import com.dorratec.zyplay.app.api.entity.SplashEntity;
import com.dorratec.zyplay.app.data.db.entities.SplashAd;

import settings.SettingPreference;

public class SplashRepository {
    public volatile static SplashRepository INSTANCE = null;

    public final SplashAdRepository localDataSource;
    public final SplashRemoteDataSource remoteDataSource;

    public SplashRepository(SplashAdRepository localDataSource, SplashRemoteDataSource remoteDataSource) {
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
    }

    /**
     * Only the first call's data sources are used; later calls return the existing instance and
     * ignore their arguments.
     */
    public static SplashRepository getInstance(SplashAdRepository localDataSource,
                                               SplashRemoteDataSource remoteDataSource) {
        if (INSTANCE == null) {
            synchronized (SplashRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new SplashRepository(localDataSource, remoteDataSource);
                }
            }
        }

        return INSTANCE;
    }

    /**
     * Read and written straight through SettingPreference, with no copy held here.
     */
    public boolean isGuideShown() {
        return SettingPreference.isGuidePlayed();
    }

    public void requestSplash() {
        // enqueue runs the request asynchronously, so this returns at once and caching happens
        // later in onSuccess.
        remoteDataSource.getSplashContents().enqueue(new ApiCallback<SplashEntity>() {
            @Override
            public void onSuccess(SplashEntity response) {
                localDataSource.cacheAds(response.splash_ad);
            }

            @Override
            public void onError(@Nullable Throwable t, int code, @Nullable String message) {

            }
        });
    }

    public void setGuideShown(boolean isGuide) {
        SettingPreference.setGuidePlayed(isGuide);
    }

    public LiveData<SplashAd> getSplashAd() {
        return localDataSource.getAdToShow();
    }
}
