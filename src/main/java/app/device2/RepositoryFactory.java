/*
 * Static factory that builds repositories from process-wide singletons: AppDatabase, AppExecutors
 * and other repositories are each fetched with getInstance and passed to the getInstance of the
 * returned repository. Each call fetches its dependencies again, and the target's getInstance
 * decides what is returned. The method names do not follow the returned types, so callers should
 * choose a method by its return type.
 */
package app.device2;

import android.content.Context;

import androidx.annotation.NonNull;

import app.camera.MediaContext;
import app.camera.MediaLocalDataSource;
import app.camera.PhoneInfoDataSource;
import app.camera.SplashAdRepository;
import app.camera.repository.CameraCheckRepository;
import app.camera.repository.MediaRepository;
import app.camera.repository.PhoneSupportRepository;
import app.camera.repository.SplashRepository;

import app.repository2.CameraRepository;
import app.repository2.PhoneInfoRepository;
import app.repository2.ProductRepository;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.zyplay.app.data.db.AppDatabase;
import com.dorratec.zyplay.app.data.source.DeviceRepository;

import java.util.Objects;

public class RepositoryFactory {

    public static CameraCheckRepository provideMainRepository() {
        AppDatabase db = AppDatabase.getInstance();
        AppExecutors mAppExecutors = AppExecutors.getInstance();
        // Two CameraRepository classes meet here: the imported app.repository2 one takes no
        // arguments, while app.camera.CameraRepository is built from the database and spelled out
        // in full because the import already uses the simple name.
        return CameraCheckRepository.getInstance(
                mAppExecutors,
                CameraRepository.getInstance(),
                app.camera.CameraRepository.getInstance(db));
    }

    public static DeviceRepository provideSourceRepository() {
        return DeviceRepository.getInstance(ProductRepository.getInstance());
    }

    public static MediaRepository provideContextRepository(@NonNull Context context) {
        // A null context fails at once with NullPointerException; only the application context
        // reaches MediaContext, not the context that was passed in.
        Objects.requireNonNull(context);
        MediaContext mediaContext = MediaContext.create(context.getApplicationContext());
        return MediaRepository.getInstance(MediaLocalDataSource.getInstance(AppExecutors.getInstance(), mediaContext));
    }

    /**
     * Returns a PhoneSupportRepository that combines PhoneInfoDataSource and PhoneInfoRepository,
     * both given the same database and executors.
     */
    public static PhoneSupportRepository provideRecordRepository() {
        AppDatabase db = AppDatabase.getInstance();
        AppExecutors mAppExecutors = AppExecutors.getInstance();
        return PhoneSupportRepository.getInstance(PhoneInfoDataSource.getInstance(db, mAppExecutors),
                PhoneInfoRepository.getInstance(db, mAppExecutors));
    }

    public static SplashRepository provideCategoryRepository() {
        AppDatabase db = AppDatabase.getInstance();
        AppExecutors mAppExecutors = AppExecutors.getInstance();
        // As with CameraRepository, two SplashRepository classes meet: the returned
        // app.camera.repository one wraps SplashAdRepository and the fully qualified
        // app.repository2 one.
        return SplashRepository.getInstance(SplashAdRepository.getInstance(db, mAppExecutors),
                app.repository2.SplashRepository.getInstance());
    }

}
