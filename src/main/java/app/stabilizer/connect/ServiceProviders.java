/*
 * Assembles repositories and data sources by fetching the singletons they depend on, such as the
 * default AppDatabase and the shared AppExecutors, and passing them into each result's getInstance
 * factory. No state is kept here, and each call repeats the lookups.
 */
package app.stabilizer.connect;

import android.content.Context;

import androidx.annotation.NonNull;

import app.camera.data.CameraDataRepository;
import app.camera.data.MediaLocalDataSource;
import app.camera.data.MediaRepository;
import app.camera.data.PhoneInfoRepository;
import app.camera.data.SplashAdRepository;
import app.repository.CameraInfoRepository;
import app.repository.MediaPresenter;
import app.repository.PhoneInfoDataSource;
import app.repository.SplashRepository;
import app.repository2.CameraRepository;
import app.repository2.ProductInfoRepository;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.zyplay.app.data.db.AppDatabase;
import com.dorratec.zyplay.app.data.source.DeviceRepository;

import java.util.Objects;

/**
 * Provides the repository and data source instances.
 */
public class ServiceProviders {

    public static DeviceRepository provideDataSource() {
        return DeviceRepository.getInstance(ProductInfoRepository.getInstance());
    }

    /**
     * Returns a CameraInfoRepository built from CameraRepository and a CameraDataRepository over
     * the default database.
     */
    public static CameraInfoRepository provideFeedbackRepository() {
        AppDatabase database = AppDatabase.getDefaultInstance();
        return CameraInfoRepository.getInstance(AppExecutors.getInstance(),
                CameraRepository.getInstance(), CameraDataRepository.getInstance(database));

    }

    /**
     * Two PhoneInfoRepository classes from different packages are combined, both given the same
     * database and executors.
     */
    public static PhoneInfoDataSource provideMediaRepository() {
        AppDatabase database = AppDatabase.getDefaultInstance();
        AppExecutors threadExecutor = AppExecutors.getInstance();
        return PhoneInfoDataSource.getInstance(
                PhoneInfoRepository.getInstance(database, threadExecutor),
                app.repository2.PhoneInfoRepository.getInstance(database, threadExecutor));
    }

    /**
     * The application context is passed down, not the caller's context.
     */
    public static MediaPresenter provideAccountService(@NonNull Context context) {
        Objects.requireNonNull(context);
        MediaRepository repository = MediaRepository.getInstance(context.getApplicationContext());
        return MediaPresenter.getInstance(MediaLocalDataSource.getInstance(AppExecutors.getInstance(), repository));
    }

    /**
     * Combines the database-backed SplashAdRepository with the SplashRepository from
     * app.repository2.
     */
    public static SplashRepository provideRecordRepository() {
        return SplashRepository.getInstance(SplashAdRepository
                .getInstance(AppDatabase.getDefaultInstance(), AppExecutors.getInstance()),
                app.repository2.SplashRepository.getInstance());
    }
}
