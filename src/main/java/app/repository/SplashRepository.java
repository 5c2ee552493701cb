/*
 * Sits between the splash screen and two sources: a local store whose cached ad is exposed as
 * LiveData, and a remote source that fetchSplash queries to refresh that cache. The guide-shown
 * flag lives in SettingPreference rather than in either source.
 */
package app.repository;

import androidx.lifecycle.LiveData;

import com.dorratec.zyplay.app.api.entity.SplashEntity;
import com.dorratec.zyplay.app.data.db.entities.SplashAd;

import app.camera.data.SplashAdRepository;

import app.errors.BaseNetCallback;

import app.setting.SettingPreference;

public class SplashRepository {
    public final SplashAdRepository localDataSource;
    public final app.repository2.SplashRepository remoteDataSource;

    public static volatile SplashRepository instance;

    /**
     * Static accessor for the local source of a given repository; passing null fails with
     * NullPointerException.
     */
    public static SplashAdRepository getLocalDataSource(SplashRepository instance) {
        return instance.localDataSource;
    }

    /**
     * Only the first call's sources are used; later calls return that instance and ignore their
     * arguments.
     */
    public static SplashRepository getInstance(SplashAdRepository localDataSource,
                                               app.repository2.SplashRepository remoteDataSource) {
        if (instance == null) {
            synchronized (SplashRepository.class) {
                if (instance == null) {
                    instance = new SplashRepository(localDataSource, remoteDataSource);
                }
            }
        }
        return instance;
    }

    public SplashRepository(SplashAdRepository localDataSource, app.repository2.SplashRepository remoteDataSource) {
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
    }

    /*
     * 是否已经显示了引导页
     * @return 布尔值
     */
    public boolean isGuideShown() {
        return SettingPreference.isGuidePlayed();
    }

    /*
     * 设置是否已经显示掉引导页
     * @param 是否已经显示
     */
    public void setGuideShown(boolean isGuide) {
        SettingPreference.setGuidePlayed(isGuide);
    }

    /*
     * 获取 app 启动页广告信息
     * @returns 由 LiveData 修饰的广告信息
     */
    public LiveData<SplashAd> getSplashAd() {
        // Reads only the local cache; fetchSplash is what refreshes it from the server.
        return localDataSource.getSplashAd();
    }

    /*
     * 从网络获取 app 启动页广告信息
     */
    public void fetchSplash() {
        // 从服务器拉最新的广告信息
        remoteDataSource.getSplashContents().enqueue(new BaseNetCallback<SplashEntity>(0) {
            @Override
            public void onSuccess(SplashEntity response) {
                // 缓存到本地数据库
                localDataSource.replaceAds(response.splash_ad);
            }

            // Errors are ignored, so the previously cached ad stays in place.
            @Override
            public void onError(Throwable t, int code, String message) {
            }
        });
    }
}
