/*
 * Looks up a device's manufacturer and model in the app database to tell whether it is supported.
 * The lookup runs on the disk executor and the answer is posted to the main thread. One lazily
 * created instance serves all callers.
 */
package app.camera;

import app.camera.repository.PhoneSupportDataSource;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.zyplay.app.data.db.AppDatabase;
import com.dorratec.zyplay.app.data.db.entities.PhoneInfo;

import java.util.Objects;

public class PhoneInfoDataSource implements PhoneSupportDataSource {

    public static PhoneInfoDataSource mInstance;

    public final AppDatabase database;
    public final AppExecutors executors;

    public PhoneInfoDataSource(AppDatabase database, AppExecutors executors) {
        Objects.requireNonNull(database);
        this.database = database;
        Objects.requireNonNull(executors);
        this.executors = executors;
    }

    /**
     * The arguments matter only on the first call; later calls return the first instance.
     */
    public static PhoneInfoDataSource getInstance(AppDatabase database, AppExecutors executors) {
        if (mInstance == null) {
            mInstance = new PhoneInfoDataSource(database, executors);
        }
        return mInstance;
    }

    @Override
    public void queryPhoneSupport(final String manufacturer, final String model, final PhoneSupportCallback callback) {
        executors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                PhoneInfo info = database.getPhoneInfoDao().findByBrandAndModel(manufacturer, model);
                executors.mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        // A device counts as supported only when a record exists and its support
                        // value is 1. No record gives false with null, and a record with support 0
                        // gives false with that record.
                        callback.onResult(info != null && info.getSupport() == 1, info);
                    }
                });
            }
        });
    }

    @Override
    public void checkPhone(PhoneInfo phoneInfo, PhoneCheckCallback callback) {

    }

}
