/*
 * Builds and hands out one process-wide Room database over the file db_room, exposes one DAO
 * getter per table group, and seeds reference tables in the background. The first getInstance call
 * builds the database, then posts TRUE to existsState if the file is already on disk, then queues
 * seeding on the IO executor. Later calls return the same object. Observers of getExistsState
 * learn of an existing file through LiveData, and the seed task reaches the database through
 * getInstance rather than a passed reference.
 */
package com.dorratec.zyplay.app.data.db;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import dao.DeviceDao;
import device.ActivationDao;
import app.data.dao.CamAlbumDao;
import app.data.dao.PelmeFenDao;
import app.data.dao.CameraDao;
import app.data.dao.FocusPresetDao;
import app.data.dao.FocusTlDao;
import app.data.dao.PanoramaPresetDao;
import app.data.dao.PhoneInfoDao;
import app.data.dao.RegionalRestrictionsDao;
import app.data.dao.SplashAdDao;
import app.data.dao.TimeLapsePresetDao;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.device.data.local.entity.ActivationData;
import com.dorratec.device.data.local.entity.AppDeviceInfo;
import com.dorratec.zyplay.app.data.db.entities.CamAlbum;
import com.dorratec.zyplay.app.data.db.entities.PelmeFen;
import com.dorratec.zyplay.app.data.db.entities.CameraCheckResult;
import com.dorratec.zyplay.app.data.db.entities.CameraLense;
import com.dorratec.zyplay.app.data.db.entities.CameraMode;
import com.dorratec.zyplay.app.data.db.entities.CameraSupport;
import com.dorratec.zyplay.app.data.db.entities.FocusPresetEntity;
import com.dorratec.zyplay.app.data.db.entities.FocusTl;
import com.dorratec.zyplay.app.data.db.entities.PanoramaPresetEntity;
import com.dorratec.zyplay.app.data.db.entities.PhoneInfo;
import com.dorratec.zyplay.app.data.db.entities.RegionalRestrictionsInfo;
import com.dorratec.zyplay.app.data.db.entities.SplashAd;
import com.dorratec.zyplay.app.data.db.entities.SplashAdWatch;
import com.dorratec.zyplay.app.data.db.entities.TimeLapsePresetEntity;

import java.util.List;

import appcontext.AppContextHolder;

import seed.FragmentSwitcher;
import yn.DatabaseMigrations;
import seed.SeedData;

/**
 * Room schema version 18. A change to any listed entity needs a version bump and a matching
 * migration. Only FragmentSwitcher.MIGRATION and DatabaseMigrations.MIGRATION_17_18 are registered
 * and there is no destructive fallback, so Room fails on open when no migration path exists.
 */
@Database(
        entities = {
                FocusTl.class,
                PhoneInfo.class,
                TimeLapsePresetEntity.class,
                SplashAd.class,
                SplashAdWatch.class,
                AppDeviceInfo.class,
                PanoramaPresetEntity.class,
                FocusPresetEntity.class,
                PelmeFen.class,
                CameraMode.class,
                CameraLense.class,
                CameraSupport.class,
                CameraCheckResult.class,
                CamAlbum.class,
                ActivationData.class,
                RegionalRestrictionsInfo.class,
        },
        version = 18
)
public abstract class AppDatabase extends RoomDatabase {

    // getInstance writes this inside its synchronized block; volatile makes a thread that reads a
    // non-null value also see the fully built object.
    public static volatile AppDatabase instance;
    // File name under the app's database directory; buildDatabase opens it and checkLegacyDatabase
    // tests for it, so both depend on this one name.
    public static final String DB_NAME = "db_room";

    // Holds no value until notifyExists posts TRUE, and nothing here posts FALSE, so observers see
    // either nothing or TRUE.
    public final MutableLiveData<Boolean> existsState = new MutableLiveData<>();

    public abstract FocusTlDao getFocusTlDao();

    public abstract PhoneInfoDao getPhoneInfoDao();

    public abstract TimeLapsePresetDao getTimeLapsePresetDao();

    public abstract SplashAdDao getSplashAdDao();

    public abstract PelmeFenDao getPelmeFenDao();

    public abstract PanoramaPresetDao getPanoramaPresetDao();

    public abstract FocusPresetDao getFocusPresetDao();

    public abstract CameraDao getCameraDao();

    public abstract CamAlbumDao getCamAlbumDao();

    public abstract ActivationDao getActivationDao();

    /** The app's device-use records waiting for their upload (AppDeviceManager). */
    public abstract DeviceDao getDeviceDao();

    public abstract RegionalRestrictionsDao getRegionalRestrictionsDao();

    public LiveData<Boolean> getExistsState() {
        return existsState;
    }

    // postValue rather than setValue, so any thread may call this; observers get the value later
    // on the main thread, and several posts before delivery collapse into one.
    public final void notifyExists() {
        existsState.postValue(Boolean.TRUE);
    }

    // Tests only that the file exists, not its contents or schema version; when it is absent
    // nothing is posted.
    public final void checkLegacyDatabase(final Context context) {
        if (context.getDatabasePath(DB_NAME).exists()) {
            notifyExists();
        }
    }

    public static AppDatabase getDefaultInstance() {
        return getInstance(AppContextHolder.getInstance().getContext(), AppExecutors.getInstance());
    }

    // Double-checked locking: the unlocked check keeps later calls cheap, and the second check
    // inside the lock stops two racing first callers from building twice. Each step uses the
    // application context, so the singleton keeps no reference to the caller's Activity. The
    // arguments matter only on the first call; later calls ignore them.
    public static AppDatabase getInstance(Context context, AppExecutors executors) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // instance is assigned before seeding is queued, so the seed task's own
                    // getInstance call returns this object instead of starting a second build.
                    instance = buildDatabase(context.getApplicationContext(), executors);
                    instance.checkLegacyDatabase(context.getApplicationContext());
                    instance.seedDatabase(context.getApplicationContext(), executors);
                }
            }
        }
        return instance;
    }

    // Upgrades can use only the two registered migrations; allowMainThreadQueries stops Room from
    // throwing when a DAO is called on the UI thread. The executors parameter is not used here.
    public static AppDatabase buildDatabase(final Context appContext, final AppExecutors executors) {
        return Room.databaseBuilder(appContext, AppDatabase.class, DB_NAME)
                .addMigrations(FragmentSwitcher.MIGRATION, DatabaseMigrations.MIGRATION_17_18)
                .allowMainThreadQueries()
                .build();
    }

    public final void seedDatabase(Context context, AppExecutors executors) {
        // Runs off the caller's thread, so getInstance returns before seeding finishes and early
        // readers may find the tables not yet seeded.
        executors.ioExecutor().execute(() -> {
            AppDatabase database = getInstance(context, executors);
            // 设备
            List<PhoneInfo> deviceInfos = SeedData.loadPhoneInfo(context, database.getPhoneInfoDao().getAll());
            if (!deviceInfos.isEmpty()) {
                // Clear and insert share one transaction, so if insertAll throws, the clear is
                // rolled back and the old rows stay.
                database.runInTransaction(() -> {
                    database.getPhoneInfoDao().clear();
                    database.getPhoneInfoDao().insertAll(deviceInfos);
                });
            }

            // 相机品牌
            if (database.getPelmeFenDao().getAll().size() == 0) {
                List<PelmeFen> cameraBrands = SeedData.loadCameraBrands(context);
                if (!cameraBrands.isEmpty()) {
                    database.runInTransaction(() -> database.getPelmeFenDao().insertAll(cameraBrands));
                }
            }
        });
    }
}
